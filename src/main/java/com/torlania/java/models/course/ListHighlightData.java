/*
 * Realm-stored entry of a highlight list: a data string, its own HighlightData list and an audio
 * string, each read through its realmGet$ accessor. There are no public setters, and filePath has
 * only the Realm accessors, not even a public getter. InfoContentData keeps these entries in
 * listHighlightData, which gives a second level of highlights below the block's own.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import realmcore.ListHighlightDataRealmProxyInterface;

public class ListHighlightData extends RealmObject implements ListHighlightDataRealmProxyInterface {

    private String data;
    private RealmList<HighlightData> highlightData;
    private String audio;
    private String filePath;

    public ListHighlightData() {
    }

    public String getData() {
        return realmGet$data();
    }

    public RealmList<HighlightData> getHighlightData() {
        return realmGet$highlightData();
    }

    public String getAudio() {
        return realmGet$audio();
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
    public RealmList<HighlightData> realmGet$highlightData() {
        return highlightData;
    }

    @Override
    public void realmSet$highlightData(RealmList<HighlightData> value) {
        highlightData = value;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public void realmSet$audio(String value) {
        audio = value;
    }

    /**
     * The only way to read filePath.
     */
    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public void realmSet$filePath(String value) {
        filePath = value;
    }
}
