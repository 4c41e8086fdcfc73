/*
 * Realm-stored subtopic of a course, keyed by uriKey. It holds a name and sequence, a type and
 * unlock rule, video links, scoring settings and three nested lists: screens, content items and
 * quiz items. The visited and learning flags are the only fields with setX methods; everything
 * else is exposed read-only. Every public accessor calls the matching realmGet$ or realmSet$
 * method rather than touching the field, which lets a Realm-managed proxy serve and store the
 * values.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelSubtopicRealmProxyInterface;

public class ModelSubtopic extends RealmObject implements ModelSubtopicRealmProxyInterface {

    /**
     * Realm rejects a second stored subtopic with the same uriKey unless the save call updates the
     * existing one.
     */
    @PrimaryKey
    private String uriKey;
    private String subtopicName;
    /**
     * Boxed Integer, so sequence may be null; code that sorts or compares by it must handle null
     * before unboxing.
     */
    private Integer sequence;
    private String type;
    private Integer unlockType;
    private String youTubeLink;
    private String videoLink;
    private Integer languageId;
    private Integer time;
    private Integer passingScore;
    private Integer eachQuestionScore;
    /**
     * Primitive booleans default to false, so a subtopic that was never marked reads as not
     * visited and not learning, never as null.
     */
    private boolean visited;
    private boolean learning;
    /**
     * These RealmLists are null on an unmanaged object until they are assigned, and are live
     * database lists once the object is managed.
     */
    private RealmList<ModelScreensContent> modelScreensContent;
    private RealmList<InteractionContentData> psContentData;
    private RealmList<InteractionContentData> psQuizContentData;

    public ModelSubtopic() {
    }

    public String getUriKey() {
        return realmGet$uriKey();
    }

    public String getSubtopicName() {
        return realmGet$subtopicName();
    }

    public Integer getSequence() {
        return realmGet$sequence();
    }

    public String getType() {
        return realmGet$type();
    }

    public Integer getUnlockType() {
        return realmGet$unlockType();
    }

    public String getYouTubeLink() {
        return realmGet$youTubeLink();
    }

    public String getVideoLink() {
        return realmGet$videoLink();
    }

    public Integer getLanguageId() {
        return realmGet$languageId();
    }

    public Integer getTime() {
        return realmGet$time();
    }

    public Integer getPassingScore() {
        return realmGet$passingScore();
    }

    public Integer getEachQuestionScore() {
        return realmGet$eachQuestionScore();
    }

    public boolean isVisited() {
        return realmGet$visited();
    }

    /**
     * On a managed object this writes to the database, so it must be called inside a Realm write
     * transaction or Realm throws IllegalStateException.
     */
    public void setVisited(boolean visited) {
        realmSet$visited(visited);
    }

    public boolean isLearning() {
        return realmGet$learning();
    }

    /**
     * The same transaction rule as setVisited applies here.
     */
    public void setLearning(boolean learning) {
        realmSet$learning(learning);
    }

    /**
     * Returns the list itself, not a copy, so adding to or removing from it on a managed object
     * changes the stored subtopic.
     */
    public RealmList<ModelScreensContent> getModelScreensContent() {
        return realmGet$modelScreensContent();
    }

    public RealmList<InteractionContentData> getPsContentData() {
        return realmGet$psContentData();
    }

    /**
     * Keeps the quiz items apart from psContentData, although both lists hold the
     * InteractionContentData type.
     */
    public RealmList<InteractionContentData> getPsQuizContentData() {
        return realmGet$psQuizContentData();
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
    public String realmGet$subtopicName() {
        return subtopicName;
    }

    @Override
    public void realmSet$subtopicName(String value) {
        subtopicName = value;
    }

    @Override
    public Integer realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$sequence(Integer value) {
        sequence = value;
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
    public Integer realmGet$unlockType() {
        return unlockType;
    }

    @Override
    public void realmSet$unlockType(Integer value) {
        unlockType = value;
    }

    @Override
    public String realmGet$youTubeLink() {
        return youTubeLink;
    }

    @Override
    public void realmSet$youTubeLink(String value) {
        youTubeLink = value;
    }

    @Override
    public String realmGet$videoLink() {
        return videoLink;
    }

    @Override
    public void realmSet$videoLink(String value) {
        videoLink = value;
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
    public Integer realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(Integer value) {
        time = value;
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
    public boolean realmGet$visited() {
        return visited;
    }

    /**
     * Backs isVisited and setVisited; a Realm-managed subclass overrides this pair to read and
     * write the stored column.
     */
    @Override
    public void realmSet$visited(boolean value) {
        visited = value;
    }

    @Override
    public boolean realmGet$learning() {
        return learning;
    }

    @Override
    public void realmSet$learning(boolean value) {
        learning = value;
    }

    @Override
    public RealmList<ModelScreensContent> realmGet$modelScreensContent() {
        return modelScreensContent;
    }

    @Override
    public void realmSet$modelScreensContent(RealmList<ModelScreensContent> value) {
        modelScreensContent = value;
    }

    @Override
    public RealmList<InteractionContentData> realmGet$psContentData() {
        return psContentData;
    }

    @Override
    public void realmSet$psContentData(RealmList<InteractionContentData> value) {
        psContentData = value;
    }

    @Override
    public RealmList<InteractionContentData> realmGet$psQuizContentData() {
        return psQuizContentData;
    }

    @Override
    public void realmSet$psQuizContentData(RealmList<InteractionContentData> value) {
        psQuizContentData = value;
    }
}
