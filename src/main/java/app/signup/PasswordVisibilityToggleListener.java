/*
 * Toggles whether a password field shows its text when a touch ends on the field's trailing
 * drawable. The shown state lives in element 0 of a shared one-element array, so it persists
 * between touches and can be read by whoever passed the array in.
 */
package app.signup;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class PasswordVisibilityToggleListener implements View.OnTouchListener {
    public final LoginFragment fragment;
    public final boolean[] visibleState;
    public final EditText passwordInput;

    public PasswordVisibilityToggleListener(LoginFragment fragment, boolean[] visibleState, EditText passwordInput) {
        this.fragment = fragment;
        this.visibleState = visibleState;
        this.passwordInput = passwordInput;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int defaultMode = LoginFragment.DEFAULT_STATUS;
        boolean visible = false;
        // Only ACTION_UP counts, and only when x falls within the drawable's width of the right
        // edge: on a 600px field with a 48px icon, x must be at least 552. Those touches return
        // true; all others return false so the field handles them as usual.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch landed on the trailing drawable of the password field
            if (event.getX() >= (passwordInput.getWidth() - fragment.binding.edtPassword.getCompoundDrawables()[2].getBounds().width())) {
                visible = true;
                if (!visibleState[0]) {
                    visibleState[0] = true;
                    // A null transformation shows plain text; a new PasswordTransformationMethod
                    // masks it again.
                    passwordInput.setTransformationMethod(null);
                } else {
                    visibleState[0] = false;
                    passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        }
        return visible;
    }
}
