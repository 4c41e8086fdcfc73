/*
 * Typed preference row in Realm keyed by a unique string, with one slot each for a string,
 * boolean, int and double. Nothing records which slot is in use; unused slots keep their defaults
 * (null, false, 0, 0.0), so a reader has to know each key's type.
 */
package com.torlania.java.models.signup;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelPreferencesRealmProxyInterface;

public class ModelPreferences extends RealmObject implements ModelPreferencesRealmProxyInterface {

    /**
     * Primary key: one row per key, so writing the same key again either replaces or conflicts
     * with the old row, depending on the Realm call used.
     */
    @PrimaryKey
    private String key;
    private String stringVal;
    private boolean booleanVal;
    private int intVal;
    private double doubleVal;

    public ModelPreferences() {
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        key = value;
    }

    @Override
    public String realmGet$stringVal() {
        return stringVal;
    }

    @Override
    public void realmSet$stringVal(String value) {
        stringVal = value;
    }

    @Override
    public boolean realmGet$booleanVal() {
        return booleanVal;
    }

    @Override
    public void realmSet$booleanVal(boolean value) {
        booleanVal = value;
    }

    @Override
    public int realmGet$intVal() {
        return intVal;
    }

    @Override
    public void realmSet$intVal(int value) {
        intVal = value;
    }

    @Override
    public double realmGet$doubleVal() {
        return doubleVal;
    }

    @Override
    public void realmSet$doubleVal(double value) {
        doubleVal = value;
    }
}
