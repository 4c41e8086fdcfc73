/*
 * Moves focus along a row of code boxes. After a change leaves a box holding one character, focus
 * goes to the next child of the layout, using the focused box's integer tag as its index.
 */
package app.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

public class CodeInputWatcher implements TextWatcher {
    public final LinearLayout layout;

    public CodeInputWatcher(LoginFragment fragment, LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequenc, int start, int before, int count) {
        // Move focus to the next code box once a digit is typed
        if (charSequenc.length() == 1) {
            // Tags must already hold each child's index; the last box keeps focus because it has
            // no next child.
            int currentFocusIndex = (int) layout.getFocusedChild().getTag();
            if (currentFocusIndex < layout.getChildCount() - 1) {
                layout.getChildAt(currentFocusIndex + 1).requestFocus();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
