/*
 * Stores, per subtopic key, a nullable Realm flag for whether ads show. The class has no getX or
 * setX methods, so both fields are read and written only through the realmGet$/realmSet$ pair.
 */
package com.torlania.java.models.course;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelCourseAdsRealmProxyInterface;

public class ModelCourseAds extends RealmObject implements ModelCourseAdsRealmProxyInterface {

    @PrimaryKey
    private String subtopicUriKey;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean showads;

    public ModelCourseAds() {
    }

    @Override
    public String realmGet$subtopicUriKey() {
        return subtopicUriKey;
    }

    @Override
    public void realmSet$subtopicUriKey(String value) {
        subtopicUriKey = value;
    }

    @Override
    public Boolean realmGet$showads() {
        return showads;
    }

    @Override
    public void realmSet$showads(Boolean value) {
        showads = value;
    }
}
