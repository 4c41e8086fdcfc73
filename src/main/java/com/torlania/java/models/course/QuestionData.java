/*
 * Realm-stored question item: its info text, question type, a URL, a data string and a list of
 * highlight entries. Public getters read through realmGet$, so managed proxies return stored
 * values. There are no setX methods, so values are written only through the realmSet$ methods.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import realmcore.QuestionDataRealmProxyInterface;

public class QuestionData extends RealmObject implements QuestionDataRealmProxyInterface {

    private String infoText;
    private String questionType;
    /**
     * highlightData has no getX method; it is reached only through realmGet$highlightData and is
     * null on an unmanaged object until assigned.
     */
    private RealmList<HighlightData> highlightData;
    private String url;
    private String data;

    public QuestionData() {
    }

    public String getInfoText() {
        return realmGet$infoText();
    }

    public String getQuestionType() {
        return realmGet$questionType();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public String getData() {
        return realmGet$data();
    }

    @Override
    public String realmGet$infoText() {
        return infoText;
    }

    @Override
    public void realmSet$infoText(String value) {
        infoText = value;
    }

    @Override
    public String realmGet$questionType() {
        return questionType;
    }

    @Override
    public void realmSet$questionType(String value) {
        questionType = value;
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
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(String value) {
        data = value;
    }
}
