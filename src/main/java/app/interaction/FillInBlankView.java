/*
 * Shows a fill-in-the-blank question that the user types into, with the blanks editable unless
 * previewing. init inflates and caches the views. bindData must follow it; it renders the question
 * and blanks and attaches a TaskDispatcher as validation listener. The result button grades
 * through blanksView.checkAnswers and reports the correct or incorrect explanation.
 */
package app.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.callbacks2.TaskDispatcher;
import app.lesson.view.InteractiveView;

import com.torlania.java.components.interaction.common.views.BlanksView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;

import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class FillInBlankView extends InteractiveView<InteractionContentData> {

    public QuestionView questionView;
    public BlanksView blanksView;
    public Button resultButton;
    
    public FillInBlankView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Clearing first makes a repeated init replace the layout rather than add to it.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_fill_in_blank, this);
        questionView = findViewById(R.id.view_question);
        blanksView = findViewById(R.id.view_blanks);
        resultButton = findViewById(R.id.button_result);
        resultButton.setOnClickListener(this);
    }

    public void bindData(@NonNull String headerTxt, @NonNull InteractionContentData data) {
        setLanguage(headerTxt);
        content = data;
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        // Guards the init-before-bindData order; without init the cached fields are null.
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }
        Objects.requireNonNull(content, "ComponentData data not provided, can not all view");

        questionView.showQuestion(content.getQuestionText(),content.getType(),getLanguage());

        // Preview renders read-only blanks and, further down, also hides the result button.
        blanksView.setEditable(!isPreview);

        blanksView.render(content.getContent(), content.getTapOption(),
                content.getAnswerList(), getLanguage());
        // Each bind installs a new TaskDispatcher that wraps this view.
        blanksView.setValidationListener(new TaskDispatcher(this));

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
                // For example, 3 calls onTextEntered with the correct explanation, while 0 or 1
                // calls onAnswerSelected with the incorrect one; nothing happens when no listener
                // is set.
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
        // Only the result button is toggled; blank editability is set once, in bindData.
        resultButton.setEnabled(enabled);
    }
}
