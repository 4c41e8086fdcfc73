/*
 * Realm-stored pair of gradient colors, top and bottom, kept as strings. The public getters read
 * through the realmGet$ accessors rather than the fields, so an object that overrides those
 * accessors supplies its own values. Values come in only through realmSet$, and Serializable
 * allows Java serialization.
 */
package com.torlania.java.models;

import io.realm.RealmObject;
import java.io.Serializable;
import realmcore.BackgroundGradientRealmProxyInterface;

public class BackgroundGradient extends RealmObject implements BackgroundGradientRealmProxyInterface, Serializable {

    private String topcolor;
    private String bottomcolor;

    public BackgroundGradient() {
    }

    public String getTopcolor() {
        return realmGet$topcolor();
    }

    public String getBottomcolor() {
        return realmGet$bottomcolor();
    }

    @Override
    public String realmGet$topcolor() {
        return topcolor;
    }

    @Override
    public void realmSet$topcolor(String value) {
        topcolor = value;
    }

    @Override
    public String realmGet$bottomcolor() {
        return bottomcolor;
    }

    @Override
    public void realmSet$bottomcolor(String value) {
        bottomcolor = value;
    }
}
