/*
 * Setting stored in Realm under a boxed Integer id, holding a language code, a key, a string value
 * and an int type. Because the primary key is the id and not the key, the same key may appear in
 * several rows, for instance once per language code.
 */
package com.torlania.java.models.settings;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelSettingsRealmProxyInterface;

public class ModelSettings extends RealmObject implements ModelSettingsRealmProxyInterface {

    /**
     * Being a boxed Integer, the id may be null, and Realm allows at most one object with a null
     * primary key.
     */
    @PrimaryKey
    private Integer id;
    private String languageCode;
    private String key;
    private String value;
    private int type;

    public ModelSettings() {
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer value) {
        id = value;
    }

    @Override
    public String realmGet$languageCode() {
        return languageCode;
    }

    @Override
    public void realmSet$languageCode(String value) {
        languageCode = value;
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
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }
}
