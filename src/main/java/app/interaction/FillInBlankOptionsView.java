/*
 * Shows a fill-in-the-blank question whose blanks are always read only and whose candidate answers
 * appear as tappable chips in a FlexboxLayout. init inflates the layout and caches the child
 * views. bindData must follow it, since it throws when there are no children. bindData then
 * renders the question and blanks, adds one chip per tap option, attaches a TaskDispatcher as
 * validation listener and queues a DispatchRunnable. The result button grades through
 * blanksView.checkAnswers and passes an explanation to the interaction listener.
 */
package app.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.ActionClickListener;
import app.callbacks2.TaskDispatcher;
import app.lesson.view.InteractiveView;
import runnables.DispatchRunnable;

import com.torlania.java.components.interaction.common.views.BlanksView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class FillInBlankOptionsView extends InteractiveView<InteractionContentData> {

    public QuestionView questionView;
    public BlanksView blanksView;
    public Button resultButton;
    public FlexboxLayout optionsLayout;
    public final SparseArray<EditText> optionViews = new SparseArray<>();
    public static final int DEFAULT_VALUE = 0;
    /**
     * Incremented by BlankAnimationListener each time one of its animations ends.
     */
    public int animatedCount = 0;
    
    public FillInBlankOptionsView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Clearing first lets init run again without stacking a second copy of the layout.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_fill_in_blank_options, this);
        questionView = findViewById(R.id.view_question);
        blanksView = findViewById(R.id.view_blanks);

        resultButton = findViewById(R.id.button_result);
        optionsLayout = findViewById(R.id.view_options);
        resultButton.setOnClickListener(this);
    }

    public void bindData(@NonNull String headerTxt, @NonNull InteractionContentData data) {
        setLanguage(headerTxt);
        content = data;
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        // A view with no children means init has not run yet, so the cached view fields would
        // still be null.
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }
        Objects.requireNonNull(content, "ComponentData data not provided, can not all view");

        questionView.showQuestion(content.getQuestionText(),
                                    content.getType(),getLanguage());

        // Unlike FillInBlankView, editing stays off even outside preview.
        blanksView.setEditable(false);
        blanksView.setExactWidth(true);
        blanksView.render(content.getContent(), content.getTapOption(),
                content.getAnswerList(), getLanguage());

        
        // Adds one chip per tap option, in list order; duplicate strings give duplicate chips and
        // an empty list gives none.
        for (String s : content.getTapOption()) {
            View child = LayoutInflater.from(getContext())
                    .inflate(R.layout.comp_child_text_option, optionsLayout, false);
            TextView textView = child.findViewById(R.id.text_option);
            textView.setText(s);
            child.setOnClickListener(new ActionClickListener(this, child));
            optionsLayout.addView(child);
        }
        
        blanksView.setValidationListener(new TaskDispatcher(this));
        
        // Posting queues the runnable on the UI thread instead of running it inline, so it runs
        // after bindData returns.
        blanksView.post(new DispatchRunnable(this));

        if (isPreview) {
            resultButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.button_result) {
            int result = blanksView.checkAnswers();
            // 3 marks a correct answer, 2 gives no feedback, any other result is incorrect
            if (result != 2) {
                // For example, 3 sends the correct explanation to onTextEntered, while 0 or 1
                // sends the incorrect one to onAnswerSelected; with no listener set, nothing is
                // reported.
                if (result == 3) {
                    if (interactionEventListener != null) {
                        interactionEventListener.onTextEntered(content.getCorrectExplanation());
                    }
                } else {
                    if (interactionEventListener != null) {
                        interactionEventListener.onAnswerSelected(content.getIncorrectExplanation());
                    }
                }
            }
        }
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        // Only the result button is toggled; the option chips keep their click listeners.
        resultButton.setEnabled(enabled);
    }
}
