/*
 * Holds a user's place in one language: the current course and subtopic, each by sequence number
 * and URI, a quiz status, and counts and flags kept as ints. Most fields have a getter and a
 * setter; quizStatus, coursePurchased and totalTopics can only be read, while courseCompleted and
 * wasPro can only be written, so those last two leave the object only through serialization.
 */
package com.torlania.java.models.progresssync;

import java.io.Serializable;

/**
 * The progress of a user in one language, as the server stores it and as it is sent back on sync.
 */
public class LanguageItem implements Serializable {

    private int languageId;
    private int currentCourseSequence;
    private String currentCourseUri;
    private int currentSubtopicSequence;
    private String currentSubtopicUri;
    private QuizStatus quizStatus;
    private int languagePursuing;
    /**
     * Boxed Integer, unlike the other counters, so it is null when unset; a caller that unboxes it
     * into an int then throws NullPointerException.
     */
    private Integer coursePurchased;
    private int totalTopics;
    /**
     * No getter exists for courseCompleted or wasPro; setting them only matters for what gets
     * serialized.
     */
    private int courseCompleted;
    private int wasPro;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getCurrentCourseSequence() {
        return currentCourseSequence;
    }

    public void setCurrentCourseSequence(int currentCourseSequence) {
        this.currentCourseSequence = currentCourseSequence;
    }

    public String getCurrentCourseUri() {
        return currentCourseUri;
    }

    public void setCurrentCourseUri(String currentCourseUri) {
        this.currentCourseUri = currentCourseUri;
    }

    public int getCurrentSubtopicSequence() {
        return currentSubtopicSequence;
    }

    public void setCurrentSubtopicSequence(int currentSubtopicSequence) {
        this.currentSubtopicSequence = currentSubtopicSequence;
    }

    public String getCurrentSubtopicUri() {
        return currentSubtopicUri;
    }

    public void setCurrentSubtopicUri(String currentSubtopicUri) {
        this.currentSubtopicUri = currentSubtopicUri;
    }

    public QuizStatus getQuizStatus() {
        return quizStatus;
    }

    public int getLanguagePursuing() {
        return languagePursuing;
    }

    public void setLanguagePursuing(int languagePursuing) {
        this.languagePursuing = languagePursuing;
    }

    public Integer getCoursePurchased() {
        return coursePurchased;
    }

    public int getTotalTopics() {
        return totalTopics;
    }

    public void setCourseCompleted(int courseCompleted) {
        this.courseCompleted = courseCompleted;
    }

    public void setWasPro(int wasPro) {
        this.wasPro = wasPro;
    }

    /**
     * Quiz status and score as ints, read-only. It must be Serializable because a non-null,
     * non-serializable quizStatus would make Java serialization of the outer object fail.
     */
    public static class QuizStatus implements Serializable {
        private int status;
        private int score;

        public int getStatus() {
            return status;
        }

        public int getScore() {
            return score;
        }
    }
}
