/*
 * Realm-stored highlight inside lesson content: a key title, a type, an image, data text and a
 * URL, all strings. Each public getter reads through its realmGet$ accessor rather than the field,
 * so an object that overrides those accessors supplies the values. There are no public setters, so
 * values arrive only through realmSet$. With no primary key, identical highlights can be stored
 * side by side; InfoContentData and ListHighlightData hold them in lists.
 */
package com.torlania.java.models.course;

import io.realm.RealmObject;
import realmcore.HighlightDataRealmProxyInterface;

public class HighlightData extends RealmObject implements HighlightDataRealmProxyInterface {

    private String keyTitle;
    private String highlightType;
    private String image;
    private String data;
    private String url;

    public HighlightData() {
    }

    public String getKeyTitle() {
        return realmGet$keyTitle();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getHighlightType() {
        return realmGet$highlightType();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public String getData() {
        return realmGet$data();
    }

    @Override
    public String realmGet$keyTitle() {
        return keyTitle;
    }

    @Override
    public void realmSet$keyTitle(String value) {
        keyTitle = value;
    }

    @Override
    public String realmGet$highlightType() {
        return highlightType;
    }

    @Override
    public void realmSet$highlightType(String value) {
        highlightType = value;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        image = value;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(String value) {
        data = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }
}
