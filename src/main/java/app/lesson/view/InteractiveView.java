package app.lesson.view;

import android.content.Context;

import ui.widget.ThrottledClickFrame;

/**
 * Base class for lesson views that report user interaction to an
 * {@link InteractionEventListener}.
 */
public abstract class InteractiveView<T> extends ThrottledClickFrame {

    /**
     * Content shown by the view; this base class never reads it.
     */
    public T content;
    /**
     * Starts null and may stay null; the setter stores any value without checking.
     */
    public InteractionEventListener interactionEventListener;

    /**
     * No content or listener is set here, so both start null.
     */
    public InteractiveView(Context context) {
        super(context);
    }

    /**
     * Enables or disables user interaction for this view.
     */
    public abstract void setInteractionEnabled(boolean enabled);

    /**
     * Marks whether the view is shown as part of a quiz.
     */
    public void setQuiz(boolean isQuiz) {
        // Optional for implementations.
    }

    public InteractionEventListener getInteractionEventListener() {
        return interactionEventListener;
    }

    public void setInteractionEventListener(InteractionEventListener
                                                    interactionEventListener) {

        this.interactionEventListener = interactionEventListener;
    }
}
