/*
 * Holds the course screen's subtopic list and position indexes, and looks up topic details through
 * Realm repositories built on the default configuration when the view model is created.
 */
package app.course.ui;

import android.util.Pair;

import androidx.lifecycle.ViewModel;

import app.data.realm.CourseRepository;
import app.data.realm.ProgressRepository;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import java.util.List;

public class CourseViewModel extends ViewModel {
    public List<ModelSubtopic> subtopics;
    /**
     * -1 in topicIndex and in both subtopic indexes marks the value as not set.
     */
    public int topicIndex = -1;
    public String courseName = null;
    public int currentSubtopicIndex = -1;
    public int nextSubtopicIndex = -1;
    public final CourseRepository courseRepository = new CourseRepository(io.realm.Realm.getDefaultConfiguration());
    public final ProgressRepository progressRepository = new ProgressRepository(io.realm.Realm.getDefaultConfiguration());

    public Pair<String, String> getTopicInfo(String uri) {
        // Returns the course sequence as a string paired with its topic name, or null when no
        // course matches. For example, sequence 3 gives ("3", topic name).
        ModelCourse courseByUri = this.courseRepository.getCourseByUri(this.topicIndex, uri);
        if (courseByUri != null) {
            return new Pair<>(String.valueOf(courseByUri.getSequence()), courseByUri.getTopicName());
        }
        return null;
    }

    public String getCurrentSubtopicName() {
        int index = this.currentSubtopicIndex;
        if (index != -1) {
            // Any index other than -1 needs subtopics to be set and the index to be in range, or
            // get throws.
            return this.subtopics.get(index).getSubtopicName();
        }
        return null;
    }

    public String getNextSubtopicName() {
        int index = this.nextSubtopicIndex;
        if (index != -1) {
            return this.subtopics.get(index).getSubtopicName();
        }
        return null;
    }
}
