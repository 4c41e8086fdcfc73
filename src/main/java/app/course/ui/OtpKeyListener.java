/*
 * Handles key presses in a row of one-character digit boxes held in a LinearLayout. Each child
 * carries its position as an Integer tag. Both kind values run the same steps; the kind only picks
 * which branch runs. The listener never consumes the key.
 */
package app.course.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torlania.java.modules.course.CourseLearnActivity;

import app.signup.LoginFragment;

public final class OtpKeyListener implements View.OnKeyListener {
    public final int kind;
    public final LinearLayout layout;

    public OtpKeyListener(LinearLayout linearLayout, int kind2) {
        this.kind = kind2;
        this.layout = linearLayout;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        LinearLayout linearLayout;
        switch (this.kind) {
            case 0:
                linearLayout = this.layout;
                int i2 = CourseLearnActivity.DEFAULT_INDEX;
                // Backspace on an empty digit box moves focus to the previous box
                if (i == 67 && ((EditText) linearLayout.getFocusedChild()).getText().toString().trim().length() == 0) {
                    // This relies on the position tag set when the boxes are built, as
                    // OtpVerifyCallback does. The focused child must also be an EditText for the
                    // cast above.
                    int intValue = ((Integer) linearLayout.getFocusedChild().getTag()).intValue();
                    // The first box, tag 0, has no previous box, so focus stays put. For example,
                    // backspace in empty box 3 moves focus to box 2.
                    if (intValue != 0) {
                        linearLayout.getChildAt(intValue - 1).requestFocus();
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // key itself.
                return false;
            default:
                linearLayout = this.layout;
                int i3 = LoginFragment.DEFAULT_STATUS;
                // These are the same steps as kind 0, applied to the login screen's digit row.
                if (i == 67 && ((EditText) linearLayout.getFocusedChild()).getText().toString().trim().length() == 0) {
                    int intValue2 = ((Integer) linearLayout.getFocusedChild().getTag()).intValue();
                    if (intValue2 != 0) {
                        linearLayout.getChildAt(intValue2 - 1).requestFocus();
                    }
                }
                return false;
        }
    }
}
