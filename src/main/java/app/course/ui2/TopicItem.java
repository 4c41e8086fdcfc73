package app.course.ui2;

import app.course.ui.UnlockProBottomSheet;

/**
 * The course index fragment in the roles its list and sheets know it by: kind 0 opens a tapped
 * subtopic; kinds 1 to 4 (list callbacks and the unlock sheet) are cast back to reach fragment.
 */
public final class TopicItem implements CourseSubtopicAdapter.OnSubtopicSelectedListener,
        CourseListAdapter.AdapterCallback, CourseListAdapter.ScrollCallback,
        CourseListAdapter.CourseActionListener, UnlockProBottomSheet.UnlockListener {

    public final CourseIndexFragment fragment;
    public final int kind;

    public TopicItem(CourseIndexFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSubtopicSelected(String courseUri, String subtopicUri, String youtubeUri, String videoUri, int position) {
        fragment.startCourseActivity(courseUri, subtopicUri, youtubeUri, videoUri);
    }
}
