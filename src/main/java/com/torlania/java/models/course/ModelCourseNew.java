/*
 * Groups one quiz with a list of course entries behind plain getters, and is not itself a Realm
 * object.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;

public class ModelCourseNew {

    private ModelQuiz quizContent;
    private RealmList<ModelCourse> courseContent;

    public ModelQuiz getQuizContent() {
        return quizContent;
    }

    public RealmList<ModelCourse> getCourseContent() {
        return courseContent;
    }
}
