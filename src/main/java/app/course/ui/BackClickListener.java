/*
 * Routes a quiz click by the type fixed at construction: types 0, 1 and 2 all call onCompleted on
 * the fragment, and any other type makes the fragment's activity handle a back press.
 */
package app.course.ui;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
   public final int type;
   public final QuizFragment fragment;

   public BackClickListener(QuizFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      QuizFragment quizFragment;
      // Each instance always takes the same branch, because type is final.
      switch (this.type) {
         case 0:
            quizFragment = this.fragment;
            quizFragment.onCompleted();
            break;
         case 1:
            quizFragment = this.fragment;
            quizFragment.onCompleted();
            break;
         case 2:
            quizFragment = this.fragment;
            quizFragment.onCompleted();
            break;
         default:
            this.fragment.activity.onBackPressed();
      }

   }
}
