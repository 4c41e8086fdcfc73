/*
 * Moves focus forward through a row of digit boxes as they fill. It uses the same Integer position
 * tags that OtpKeyListener reads.
 */
package app.course.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.torlania.java.modules.course.CourseLearnActivity;

public class OtpTextWatcher implements TextWatcher {
    public final LinearLayout layout;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public OtpTextWatcher(CourseLearnActivity courseLearnActivity, LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    // Moves focus to the next digit box once a digit is entered
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Focus advances only when a box's text becomes exactly one character. The last box, tag
        // childCount - 1, keeps focus. With four boxes, typing in box 3 moves nowhere.
        if (charSequence.length() == 1) {
            int intValue = ((Integer) this.layout.getFocusedChild().getTag()).intValue();
            if (intValue < this.layout.getChildCount() - 1) {
                this.layout.getChildAt(intValue + 1).requestFocus();
            }
        }
    }
}
