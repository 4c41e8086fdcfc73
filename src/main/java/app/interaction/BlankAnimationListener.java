/*
 * Reacts to the end of an animation by copying the text of textView into editText, removing
 * childView from the owner's optionsLayout and incrementing the owner's animatedCount; the start,
 * cancel and repeat callbacks do nothing.
 */
package app.interaction;

import android.animation.Animator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class BlankAnimationListener implements Animator.AnimatorListener{
    public final TextView textView;
    public final EditText editText;
    public final FillInBlankOptionsView owner;
    public final View childView; 
    
    public BlankAnimationListener(FillInBlankOptionsView owner,
                           TextView textView,
                           EditText editText,
                           View childView) {
        this.owner = owner;
        this.textView = textView;
        this.editText = editText;
        this.childView = childView;
    }
    
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The text is read when the animation ends, not when the listener is built, so editText
        // gets whatever textView shows at that moment.
        String associatedText = textView.getText().toString();
        editText.setText(associatedText);
        owner.optionsLayout.removeView(childView);
        owner.animatedCount++;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
