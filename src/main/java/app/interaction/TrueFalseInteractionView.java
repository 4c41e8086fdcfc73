/*
 * Shows a two-choice question and checks the pick against the content's answer index. init
 * inflates the layout and routes clicks on both option labels and the result button to onClick.
 * bindData then fills the question and both labels, so init must run first. Tapping a label stores
 * its index in selectedIndex and enables the result button. Tapping the result button reports the
 * correct or the incorrect explanation to the listener. In preview mode clicks stop after the
 * superclass handler and the result button is hidden.
 */
package app.interaction;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.lesson.view.InteractiveView;

import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.QuestionData;

import java.util.Objects;

import io.realm.RealmList;
import runnables.DispatchRunnable;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class TrueFalseInteractionView extends InteractiveView<InteractionContentData> {
    public QuestionView questionView;
    public View optionsView;
    public Button resultButton;
    public TextView leftOptionView;
    public TextView rightOptionView;
    /**
     * Starts at -1 and becomes 0 or 1 when a label is tapped; while it is -1 the result button
     * does nothing.
     */
    public int selectedIndex = -1;

    public TrueFalseInteractionView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Clearing first means a repeated init replaces the inflated layout instead of adding a
        // second copy.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_true_false, this);
        questionView = findViewById(R.id.view_question);
        optionsView = findViewById(R.id.view_options);
        leftOptionView = (TextView) findViewById(R.id.text_option_left);
        rightOptionView = (TextView) findViewById(R.id.text_option_right);
        resultButton = (Button) findViewById(R.id.button_result);

        leftOptionView.setOnClickListener(this);
        rightOptionView.setOnClickListener(this);
        resultButton.setOnClickListener(this);
    }

    public void bindData(@NonNull InteractionContentData data) {
        this.content = data;
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }

        // A view whose init has not run has no children, so this check enforces the
        // init-then-bindData order.
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }

        Objects.requireNonNull(content, "ComponentData data not provided, can not all view");
        // Each entry is passed to showQuestion in list order; a null or empty list leaves the
        // question view as it was.
        if (content.getQuestionData() != null && content.getQuestionData().size() > 0) {
            for (QuestionData questionData : content.getQuestionData()) {
                questionView.showQuestion(questionData.getInfoText(), questionData.getQuestionType(), getLanguage());
            }
        }

        RealmList<String> optionList = content.getOption();
        // Only the first two options are used, so a third entry is ignored; tags 0 and 1 match the
        // values onClick stores in selectedIndex.
        if (optionList != null && optionList.size() > 1) {
            leftOptionView.setText(optionList.get(0));
            leftOptionView.setTag(0);
            rightOptionView.setText(optionList.get(1));
            rightOptionView.setTag(1);
            post(new DispatchRunnable(this));
        } else {
            // With fewer than two options the whole row is hidden, so selectedIndex can never leave -1.
            optionsView.setVisibility(View.GONE);
        }

        if (isPreview) {
            resultButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (isPreview) return;

        if (view == resultButton) {
            if (selectedIndex == -1) return;
            // With answer index 1, picking the right label gives 1 and sends the correct
            // explanation to onTextEntered; picking the left gives 0 and sends the incorrect one
            // to onAnswerSelected.
            if (selectedIndex == content.getAnswerIndex()) {
                if (interactionEventListener != null) interactionEventListener.onTextEntered(content.getCorrectExplanation());
            } else {
                if (interactionEventListener != null) interactionEventListener.onAnswerSelected(content.getIncorrectExplanation());
            }
        } else if (view == leftOptionView) {
            // The tapped label turns filled with white text and the other goes back to the
            // bordered style, so only one looks selected.
            setInteractionEnabled(true);
            selectedIndex = 0;
            leftOptionView.setBackgroundResource(R.drawable.drawable_txt_option_bg_filled);
            leftOptionView.setTextColor(Color.WHITE);
            rightOptionView.setBackgroundResource(R.drawable.drawable_txt_option_bg_border);
            rightOptionView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextSelectedDN));
        } else if (view == rightOptionView) {
            setInteractionEnabled(true);
            selectedIndex = 1;
            rightOptionView.setBackgroundResource(R.drawable.drawable_txt_option_bg_filled);
            rightOptionView.setTextColor(Color.WHITE);
            leftOptionView.setBackgroundResource(R.drawable.drawable_txt_option_bg_border);
            leftOptionView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextSelectedDN));
        }
    }

    /**
     * Only the result button changes; both option labels stay clickable.
     */
    @Override
    public void setInteractionEnabled(boolean isEnabled) {
        resultButton.setEnabled(isEnabled);
    }
}
