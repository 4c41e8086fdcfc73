/*
 * Turns on the blur view of the learn activity's binding when a dialog is shown; both switch
 * branches do the same thing, so the type passed in does not change the effect.
 */
package app.course.ui;

import android.content.DialogInterface;

import com.torlania.java.modules.course.CourseLearnActivity;

public final class CourseLearnShowListener implements DialogInterface.OnShowListener {
   public final int type;
   public final CourseLearnActivity activity;

   @Override
   public final void onShow(DialogInterface dialog) {
      switch (this.type) {
         case 0:
            this.activity.binding.blurView.setBlurEnabled(true);
            break;
         default:
            this.activity.binding.blurView.setBlurEnabled(true);
      }
   }

   public CourseLearnShowListener(CourseLearnActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }
}
