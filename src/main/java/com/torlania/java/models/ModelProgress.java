/*
 * Realm record of a learner's place in one language: course, subtopic and content URIs. languageId
 * is the primary key, so a Realm holds at most one record per language. Public accessors go
 * through realmGet$ and realmSet$ rather than the fields. contentUri and languageId have public
 * setters but can be read only through their realmGet$ accessors.
 */
package com.torlania.java.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelProgressRealmProxyInterface;

public class ModelProgress extends RealmObject implements ModelProgressRealmProxyInterface {

    @PrimaryKey
    private int languageId;
    private String courseUri;
    private String subtopicUri;
    private String contentUri;

    public ModelProgress() {
    }

    /**
     * Set this before the object is stored; as the primary key, it decides which stored record
     * this one matches.
     */
    public void setLanguageId(int languageId) {
        realmSet$languageId(languageId);
    }

    public String getCourseUri() {
        return realmGet$courseUri();
    }

    public void setCourseUri(String courseUri) {
        realmSet$courseUri(courseUri);
    }

    public String getSubtopicUri() {
        return realmGet$subtopicUri();
    }

    public void setSubtopicUri(String subtopicUri) {
        realmSet$subtopicUri(subtopicUri);
    }

    public void setContentUri(String contentUri) {
        realmSet$contentUri(contentUri);
    }

    @Override
    public int realmGet$languageId() {
        return languageId;
    }

    @Override
    public void realmSet$languageId(int value) {
        languageId = value;
    }

    @Override
    public String realmGet$courseUri() {
        return courseUri;
    }

    @Override
    public void realmSet$courseUri(String value) {
        courseUri = value;
    }

    @Override
    public String realmGet$subtopicUri() {
        return subtopicUri;
    }

    @Override
    public void realmSet$subtopicUri(String value) {
        subtopicUri = value;
    }

    @Override
    public String realmGet$contentUri() {
        return contentUri;
    }

    @Override
    public void realmSet$contentUri(String value) {
        contentUri = value;
    }
}
