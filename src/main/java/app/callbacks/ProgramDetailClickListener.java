/*
 * Click handler for the program detail activity whose action depends on the type given at
 * construction. Type 0 closes the soft keyboard and then goes back; any other value only hides the
 * title text.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torlania.java.modules.course.programs.ProgramDetailActivity;

public final class ProgramDetailClickListener implements View.OnClickListener {

    public final ProgramDetailActivity activity;
    public final int type;

    public ProgramDetailClickListener(ProgramDetailActivity activity, int which) {
        this.type = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(this.type) {
            case 0:
                // Close the keyboard, then go back
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Both an active input method and a focused view are needed, because the window
                // token comes from the focused view.
                if (imm != null && imm.isActive() && activity.getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

                activity.onBackPressed();
                break;

            default:
                activity.binding.textTitle.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
