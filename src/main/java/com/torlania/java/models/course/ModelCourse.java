/*
 * Realm-stored course in one language: a topic name, an order, a tag, an icon, a duration, its
 * ModelSubtopic list and two progress flags. uriKey is the primary key, so a Realm holds at most
 * one course per key. Public accessors go through realmGet$ and realmSet$, and visited and
 * learning are the only fields callers can change through public setters. tag, courseDuration and
 * ongoingSubtopic have no public getter and can be reached only through their Realm accessors.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelCourseRealmProxyInterface;

public class ModelCourse extends RealmObject implements ModelCourseRealmProxyInterface {

    @PrimaryKey
    private String uriKey;
    private String topicName;
    /**
     * sequence, languageId and courseDuration are boxed, so their getters can return null, and
     * unboxing a null throws NullPointerException.
     */
    private Integer sequence;
    private String tag;
    private Integer languageId;
    /**
     * The subtopic list is null until set, and getModelSubtopics() then returns null.
     */
    private RealmList<ModelSubtopic> modelSubtopics;
    private String iconName;
    /**
     * Plain booleans start false, so a new course is neither visited nor learning until a setter
     * changes that.
     */
    private boolean visited;
    private boolean learning;
    private Integer courseDuration;
    private String ongoingSubtopic;

    public ModelCourse() {
    }

    public String getUriKey() {
        return realmGet$uriKey();
    }

    public String getTopicName() {
        return realmGet$topicName();
    }

    public Integer getSequence() {
        return realmGet$sequence();
    }

    public Integer getLanguageId() {
        return realmGet$languageId();
    }

    public RealmList<ModelSubtopic> getModelSubtopics() {
        return realmGet$modelSubtopics();
    }

    public String getIconName() {
        return realmGet$iconName();
    }

    public boolean isVisited() {
        return realmGet$visited();
    }

    /**
     * Writes through realmSet$visited, so an object that overrides that accessor stores the change
     * there; setLearning works the same way.
     */
    public void setVisited(boolean visited) {
        realmSet$visited(visited);
    }

    public boolean isLearning() {
        return realmGet$learning();
    }

    public void setLearning(boolean learning) {
        realmSet$learning(learning);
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
    public String realmGet$topicName() {
        return topicName;
    }

    @Override
    public void realmSet$topicName(String value) {
        topicName = value;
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
    public RealmList<ModelSubtopic> realmGet$modelSubtopics() {
        return modelSubtopics;
    }

    @Override
    public void realmSet$modelSubtopics(RealmList<ModelSubtopic> value) {
        modelSubtopics = value;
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
    public boolean realmGet$visited() {
        return visited;
    }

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
    public Integer realmGet$courseDuration() {
        return courseDuration;
    }

    @Override
    public void realmSet$courseDuration(Integer value) {
        courseDuration = value;
    }

    @Override
    public String realmGet$ongoingSubtopic() {
        return ongoingSubtopic;
    }

    @Override
    public void realmSet$ongoingSubtopic(String value) {
        ongoingSubtopic = value;
    }
}
