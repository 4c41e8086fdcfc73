/*
 * Logs the outcome of a course status update at error level under the tag updateCourseStatus and
 * does nothing else; the view model passed in is not kept.
 */
package app.course.ui;

import android.util.Log;

import app.util.ResultCallback;

public class CourseStatusCallback implements ResultCallback {

    public CourseStatusCallback(CourseViewModel courseViewModel) {
    }

    @Override // app.util.ResultCallback
    public void onSuccess() {
        Log.e("updateCourseStatus", "Finished");
    }

    @Override // app.util.ResultCallback
    public void onFailure(Throwable throwable) {
        Log.e("updateCourseStatus", "Error");
    }
}
