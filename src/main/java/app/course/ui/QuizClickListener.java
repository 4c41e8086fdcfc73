/*
 * Forwards a click to the quiz activity's dismissFeedbackSheet with the stored listener, the
 * bottom sheet and the clicked view; both switch branches make the same call, so the type has no
 * effect.
 */
package app.course.ui;

import android.view.View;

import com.torlania.java.modules.course.QuizActivity;

public final class QuizClickListener implements View.OnClickListener {
   public final QuizActivity activity;
   /**
    * Not run here; it is passed along to dismissFeedbackSheet together with the sheet.
    */
   public final View.OnClickListener listener;
   public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
   public final int type;

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            QuizActivity quizActivity = this.activity;
            View.OnClickListener clickListener = this.listener;
            com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.bottomSheet;
            quizActivity.dismissFeedbackSheet(clickListener, sheet, view);
            break;
         default:
            // The default branch reuses locals declared in case 0, which is legal because a switch
            // body is one scope.
            quizActivity = this.activity;
            clickListener = this.listener;
            sheet = this.bottomSheet;
            quizActivity.dismissFeedbackSheet(clickListener, sheet, view);
      }
   }

   public QuizClickListener(QuizActivity activity, View.OnClickListener listener, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, int type) {
      this.type = type;
      this.activity = activity;
      this.listener = listener;
      this.bottomSheet = bottomSheet;
   }
}
