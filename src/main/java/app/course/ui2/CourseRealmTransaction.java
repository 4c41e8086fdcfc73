package app.course.ui2;

import com.torlania.java.models.course.ModelCourse;

import io.realm.Realm;

/**
 * Starts a language's first course when the course index opens and nothing is being learned yet
 * (a fresh download), so the index has a current course and subtopic.
 */
public final class CourseRealmTransaction implements Realm.Transaction {

    public final CourseRealmHelper helper;
    public final int languageId;

    public CourseRealmTransaction(CourseRealmHelper helper, int languageId) {
        this.helper = helper;
        this.languageId = languageId;
    }

    @Override
    public void execute(Realm realm) {
        ModelCourse course = helper.findCourseToStart(realm, languageId);
        if (course != null) {
            helper.startCourse(realm, course);
        }
    }
}
