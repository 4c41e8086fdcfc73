/*
 * Key-value setting stored in Realm with the string key as primary key, so each key maps to at
 * most one stored value. All reads and writes go through the realmGet$/realmSet$ accessors of the
 * proxy interface.
 */
package com.torlania.java.models.settings;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelAppSettingsRealmProxyInterface;

public class ModelAppSettings extends RealmObject implements ModelAppSettingsRealmProxyInterface {

    @PrimaryKey
    private String key;
    private String value;

    public ModelAppSettings() {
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
}
