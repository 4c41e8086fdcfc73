package app.course.ui2;

import com.torlania.java.models.course.ModelCourse;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import app.data.realm.CourseRepository;

/**
 * Course rows of one language, read and started inside the caller's transaction.
 */
public class CourseRealmHelper {

    private final CourseRepository repository = new CourseRepository(Realm.getDefaultConfiguration());

    /** The language's first course when none of its courses is being learned yet; else null. */
    public ModelCourse findCourseToStart(Realm realm, int languageId) {
        RealmQuery<ModelCourse> learning = realm.where(ModelCourse.class);
        learning.equalTo("languageId", languageId);
        learning.equalTo("learning", Boolean.TRUE);
        if (learning.count() > 0) {
            return null;
        }
        RealmQuery<ModelCourse> courses = realm.where(ModelCourse.class);
        courses.equalTo("languageId", languageId);
        courses.sort("sequence", Sort.ASCENDING);
        return courses.findFirst();
    }

    /** Marks the course and its first subtopic as being learned. */
    public void startCourse(Realm realm, ModelCourse course) {
        repository.startCourse(realm, course);
    }
}
