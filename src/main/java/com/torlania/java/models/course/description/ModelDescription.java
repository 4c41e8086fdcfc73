/*
 * Realm-stored titled block of description text, with the body kept as a list of strings. Its
 * getters read through realmGet$, so a managed proxy serves the stored values.
 */
package com.torlania.java.models.course.description;

import io.realm.RealmList;
import io.realm.RealmObject;
import realmcore.ModelDescriptionRealmProxyInterface;

public class ModelDescription extends RealmObject implements ModelDescriptionRealmProxyInterface {

    /**
     * Realm stores a RealmList of String as a list of primitive values, not of linked objects.
     */
    private RealmList<String> description;
    private String title;

    public ModelDescription() {
    }

    public RealmList<String> getDescription() {
        return realmGet$description();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public RealmList<String> realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(RealmList<String> value) {
        description = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        title = value;
    }
}
