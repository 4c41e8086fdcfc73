/*
 * Realm-stored block of lesson content, where type names the kind of block and the other fields
 * carry its text, code, output, media references and highlights. All public getters and setters
 * pass through the realmGet$ and realmSet$ accessors, so an object that overrides those accessors
 * is read and written through them. Only type, code, output and content have public setters; every
 * other field is written only through realmSet$. Highlights come two ways: highlightData holds
 * HighlightData items directly, while listHighlightData holds ListHighlightData entries, each with
 * its own highlights.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import realmcore.InfoContentDataRealmProxyInterface;

public class InfoContentData extends RealmObject implements InfoContentDataRealmProxyInterface {

    private String type;
    /**
     * Boxed, so getDisplayOrder() can return null; unboxing a null to int, as a numeric sort
     * would, throws NullPointerException.
     */
    private Integer displayOrder;
    private String url;
    private String code;
    private String data;
    /**
     * The three lists are null until realmSet$ fills them, so a caller looping over one that was
     * never set gets a NullPointerException.
     */
    private RealmList<HighlightData> highlightData;
    private RealmList<ListHighlightData> listHighlightData;
    private RealmList<String> codeParts;
    private String output;
    private String content;
    private String audio;
    /**
     * filePath has only Realm accessors, with no public getter or setter.
     */
    private String filePath;
    private String thumbnailPng;

    public InfoContentData() {
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public Integer getDisplayOrder() {
        return realmGet$displayOrder();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getData() {
        return realmGet$data();
    }

    public RealmList<HighlightData> getHighlightData() {
        return realmGet$highlightData();
    }

    public RealmList<ListHighlightData> getListHighlightData() {
        return realmGet$listHighlightData();
    }

    public RealmList<String> getCodeParts() {
        return realmGet$codeParts();
    }

    public String getOutput() {
        return realmGet$output();
    }

    public void setOutput(String output) {
        realmSet$output(output);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getAudio() {
        return realmGet$audio();
    }

    /**
     * thumbnailPng, like url and audio, has a getter but no public setter.
     */
    public String getThumbnailPng() {
        return realmGet$thumbnailPng();
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }

    @Override
    public Integer realmGet$displayOrder() {
        return displayOrder;
    }

    @Override
    public void realmSet$displayOrder(Integer value) {
        displayOrder = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        code = value;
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
    public RealmList<ListHighlightData> realmGet$listHighlightData() {
        return listHighlightData;
    }

    @Override
    public void realmSet$listHighlightData(RealmList<ListHighlightData> value) {
        listHighlightData = value;
    }

    @Override
    public RealmList<String> realmGet$codeParts() {
        return codeParts;
    }

    @Override
    public void realmSet$codeParts(RealmList<String> value) {
        codeParts = value;
    }

    @Override
    public String realmGet$output() {
        return output;
    }

    @Override
    public void realmSet$output(String value) {
        output = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        content = value;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public void realmSet$audio(String value) {
        audio = value;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public void realmSet$filePath(String value) {
        filePath = value;
    }

    @Override
    public String realmGet$thumbnailPng() {
        return thumbnailPng;
    }

    @Override
    public void realmSet$thumbnailPng(String value) {
        thumbnailPng = value;
    }
}
