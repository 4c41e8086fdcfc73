/*
 * Single touch listener serving four screens; the constructor overload fixes kind and the target
 * object that onTouch casts back. Kind 0 forwards events to an InfoContentView's gesture detector,
 * and kind 1 starts dragging a rearrange row when it is pressed. Kinds 2 and 3 toggle password
 * masking when a lift lands on the end drawable of the login or sign-up password field.
 */
package app.course.info;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.torlania.java.components.interaction.common.views.RearrangeAnswerView;

import app.interaction.McqRearrangeView;
import app.adapter.RearrangeAdapter;
import app.rearrange.RearrangeListener;
import app.signup.LoginFragment;
import app.signup.SignUpEmailFragment;

public final class SwitchTouchListener implements View.OnTouchListener {

    /**
     * Set only by the constructors: 0 for InfoContentView, 1 for a RearrangeAdapter.ViewHolder, 2
     * for LoginFragment and 3 for SignUpEmailFragment, which onTouch reaches through its default
     * branch.
     */
    public final int kind;
    public final Object target;


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        switch (kind) {
            case 0:
                // The gesture detector's result decides whether the touch is consumed.
                return ((InfoContentView) target).gestureDetector.onTouchEvent(event);
            case 1: {
                RearrangeAdapter.ViewHolder holder = (RearrangeAdapter.ViewHolder) target;
                // Only a press starts a drag, which hands the holder to the answer view's
                // ItemTouchHelper if one is set. When the answer view has a rearrange listener,
                // that listener must be a McqRearrangeView.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    RearrangeAnswerView answerView = (RearrangeAnswerView) holder.parentView;
                    ItemTouchHelper touchHelper = answerView.itemTouchHelper;
                    if (touchHelper != null) {
                        touchHelper.startDrag(holder);
                    }
                    RearrangeListener listener = answerView.rearrangeListener;
                    if (listener != null) {
                        ((McqRearrangeView) listener).setInteractionEnabled(true);
                    }
                }
                // Returning false leaves the event unconsumed, so other touch handling on the row
                // still runs.
                return false;
            }
            case 2: {
                LoginFragment fragment = (LoginFragment) target;
                // index 2 is the end (right) compound drawable, the visibility toggle
                if (event.getAction() == MotionEvent.ACTION_UP && fragment.binding.edtPassword.getCompoundDrawables()[2] != null
                        && event.getX() >= fragment.binding.edtPassword.getWidth() - fragment.binding.edtPassword.getCompoundDrawables()[2].getBounds().width()) {
                    // The flag flips with the masking: a null transformation shows plain text, and
                    // a new PasswordTransformationMethod hides it again. For example, with a 600
                    // pixel wide field and a 48 pixel drawable, a lift at x of 552 or more
                    // toggles.
                    if (!fragment.isPasswordVisible) {
                        fragment.isPasswordVisible = true;
                        fragment.binding.edtPassword.setTransformationMethod(null);
                    } else {
                        fragment.isPasswordVisible = false;
                        fragment.binding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                    }
                } else {
                    handled = false;
                }
                // Only a lift on the drawable is consumed; every other event returns false, so
                // normal text editing still receives it.
                return handled;
            }
            default: {
                // Same toggle as kind 2, applied to the sign-up form's passwordInput field.
                SignUpEmailFragment fragment = (SignUpEmailFragment) target;
                if (event.getAction() == MotionEvent.ACTION_UP && fragment.binding.passwordInput.getCompoundDrawables()[2] != null
                        && event.getX() >= fragment.binding.passwordInput.getWidth() - fragment.binding.passwordInput.getCompoundDrawables()[2].getBounds().width()) {
                    if (!fragment.isPasswordVisible) {
                        fragment.isPasswordVisible = true;
                        fragment.binding.passwordInput.setTransformationMethod(null);
                    } else {
                        fragment.isPasswordVisible = false;
                        fragment.binding.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }

    public SwitchTouchListener(InfoContentView target) {
        kind = 0;
        this.target = target;
    }

    public SwitchTouchListener(LoginFragment target) {
        kind = 2;
        this.target = target;
    }

    public SwitchTouchListener(SignUpEmailFragment target) {
        kind = 3;
        this.target = target;
    }

    public SwitchTouchListener(RearrangeAdapter.ViewHolder target) {
        kind = 1;
        this.target = target;
    }

}
