/*
 * Realm-stored quiz keyed by uriKey, holding its scoring settings, its question list and a status
 * and score. Public getters and setters call the realmGet$/realmSet$ methods rather than the
 * fields, so a Realm-managed proxy can read and write the stored values. On a managed object,
 * setQuizStatus and setScore must therefore run inside a Realm write transaction. Only the list,
 * status and score have getX/setX methods; the other fields are reached through the
 * realmGet$/realmSet$ methods alone.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelQuizRealmProxyInterface;

public class ModelQuiz extends RealmObject implements ModelQuizRealmProxyInterface {

    /**
     * Realm keeps uriKey unique among stored quizzes, so saving a second quiz with the same key
     * either fails or replaces the first, depending on the insert call used.
     */
    @PrimaryKey
    private String uriKey;
    private String tag;
    private Integer languageId;
    private String iconName;
    private Integer passingScore;
    private Integer eachQuestionScore;
    private RealmList<InteractionContentData> psQuizContentData;
    /**
     * These Integer fields are boxed, so any of them may be null until set; unboxing a null one
     * into an int throws NullPointerException.
     */
    private Integer quizStatus;
    private Integer totalQuestion;
    private Integer score;

    public ModelQuiz() {
    }

    public RealmList<InteractionContentData> getPsQuizContentData() {
        return realmGet$psQuizContentData();
    }

    public Integer getQuizStatus() {
        return realmGet$quizStatus();
    }

    public void setQuizStatus(Integer quizStatus) {
        realmSet$quizStatus(quizStatus);
    }

    public Integer getScore() {
        return realmGet$score();
    }

    public void setScore(Integer score) {
        realmSet$score(score);
    }

    @Override
    public String realmGet$uriKey() {
        return uriKey;
    }

    @Override
    public void realmSet$uriKey(String value) {
        uriKey = value;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$tag(String value) {
        tag = value;
    }

    @Override
    public Integer realmGet$languageId() {
        return languageId;
    }

    @Override
    public void realmSet$languageId(Integer value) {
        languageId = value;
    }

    @Override
    public String realmGet$iconName() {
        return iconName;
    }

    @Override
    public void realmSet$iconName(String value) {
        iconName = value;
    }

    @Override
    public Integer realmGet$passingScore() {
        return passingScore;
    }

    @Override
    public void realmSet$passingScore(Integer value) {
        passingScore = value;
    }

    @Override
    public Integer realmGet$eachQuestionScore() {
        return eachQuestionScore;
    }

    @Override
    public void realmSet$eachQuestionScore(Integer value) {
        eachQuestionScore = value;
    }

    @Override
    public RealmList<InteractionContentData> realmGet$psQuizContentData() {
        return psQuizContentData;
    }

    @Override
    public void realmSet$psQuizContentData(RealmList<InteractionContentData> value) {
        psQuizContentData = value;
    }

    @Override
    public Integer realmGet$quizStatus() {
        return quizStatus;
    }

    @Override
    public void realmSet$quizStatus(Integer value) {
        quizStatus = value;
    }

    @Override
    public Integer realmGet$totalQuestion() {
        return totalQuestion;
    }

    @Override
    public void realmSet$totalQuestion(Integer value) {
        totalQuestion = value;
    }

    @Override
    public Integer realmGet$score() {
        return score;
    }

    @Override
    public void realmSet$score(Integer value) {
        score = value;
    }
}
