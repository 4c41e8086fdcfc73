/*
 * Turns off the blur view on the learn activity when a dialog is dismissed, and also finishes the
 * activity when the listener was built with finishOnDismiss set.
 */
package app.course.ui;

import android.content.DialogInterface;

import com.torlania.java.modules.course.CourseLearnActivity;

public final class CourseLearnDismissListener implements DialogInterface.OnDismissListener {
   public final CourseLearnActivity activity;
   public final boolean finishOnDismiss;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      CourseLearnActivity activity = this.activity;
      activity.binding.blurView.setBlurEnabled(false);
      // The blur is cleared first, so it is off even when the activity then finishes.
      if(this.finishOnDismiss) {
         activity.finish();
      }

   }

   public CourseLearnDismissListener(CourseLearnActivity activity, boolean finishOnDismiss) {
      this.activity = activity;
      this.finishOnDismiss = finishOnDismiss;
   }
}
