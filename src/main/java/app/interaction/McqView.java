/*
 * Shows a multiple-choice question: single answer when the type is "MCQSS", one or more answers
 * otherwise. bindData must follow init. It shows the question entries, sets the instruction text
 * and builds indexed options for a McqAdapter, laid out in a two-column grid for image options. A
 * check grades the selection against answerIndex or multiAnswer and reports the correct or
 * incorrect explanation. In multi-answer mode, wrong checks are counted, and from the second one
 * onward every option is marked with its result.
 */
package app.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.McqAdapter;
import app.adapter.SelectionAdapter.OptionSelectionListener;
import app.lesson.view.InteractiveView;
import app.lesson.view.LessonOption;
import io.realm.RealmList;

import com.torlania.java.components.interaction.common.views.MCQAnswerView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.QuestionData;

import java.util.ArrayList;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class McqView extends InteractiveView<InteractionContentData> implements OptionSelectionListener {

    public QuestionView questionView;

    public MCQAnswerView answerView;

    public Button checkButton;

    public TextView explanationText;

    /**
     * Raised only by wrong multi-answer checks; the reveal starts once it passes 1.
     */
    public int wrongAttempts =0;

    public McqView(Context context) {
        super(context);
    }

    @Override
    public void onItemChanged(LessonOption modifiedOption) {
        // Any selection change re-applies the view's own enabled state to the check button.
        setInteractionEnabled(isEnabled());
    }

    @Override
    public void init() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_mcquestoin_answer, this);
        questionView = findViewById(R.id.question_view);

        answerView = findViewById(R.id.mcq_answer_view);
        checkButton = findViewById(R.id.btn_check_result);
        explanationText = findViewById(R.id.text_option_explanation);
        checkButton.setOnClickListener(this);
    }

    public void bindData(@NonNull String language, @NonNull InteractionContentData data) {
        setLanguage(language);
        content = data;
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }
        Objects.requireNonNull(content, "ComponentData data not provided, can not all view");
        
        for(int i = 0; i < content.getQuestionData().size(); i++) {
            QuestionData tempQuestionData = content.getQuestionData().get(i);
            
            // Null entries are skipped rather than shown.
            if(tempQuestionData!=null) {
                questionView.showQuestion(tempQuestionData.getInfoText(),
                                            tempQuestionData.getQuestionType(),getLanguage());
            }
        }

        // With a null type, the instruction text keeps whatever the layout gives it.
        if(content!=null && content.getType()!=null) {
            // An exact match on "MCQSS" picks the single-answer wording; any other type gets the
            // one-or-more wording.
            if (content.getType().equals("MCQSS")) {
                explanationText.setText(getContext().getString(R.string.select_correct_Answer));
            }
            else {
                explanationText.setText(getContext().getString(R.string.select_one_or_more_Answer));
            }
        }

        // In preview, the adapter gets null instead of this view as its selection listener.
        McqView selectionListener = isPreview ? null : this;
        Objects.requireNonNull(answerView);
        if (content != null) {
            ArrayList<LessonOption> options = new ArrayList<>();
            int index = 0;
            for (String option : content.getOption()) {
                // index is the option's position in content.getOption(); it is later matched
                // against multiAnswer.
                options.add(new LessonOption(option, index, false, true, false));
                index++;
            }
            // Image options are shown in a two column grid
            if (content.getOptionType() != null && content.getOptionType().equals("IMG")) {
                answerView.setLayoutManager(new GridLayoutManager(answerView.getContext(), 2));
            } else {
                answerView.setLayoutManager(new LinearLayoutManager(answerView.getContext()));
            }
            answerView.setAdapter(answerView.adapter = new McqAdapter(content, options, selectionListener));
            answerView.adapter.notifyDataSetChanged();
        }

        if (isPreview) {
            checkButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if(content!=null && content.getType()!=null) {

            if (content.getType().equals("MCQSS")) {
                // In single-answer mode, answerIndex must lie inside the options and the first
                // selected text must equal that option. For example, options [x, y, z] with
                // answerIndex 1 and selection [y] is correct. It expects a non-empty selection for
                // get(0).
                if ((content.getAnswerIndex() < content.getOption().size()) && (answerView.getSelectedAnswer().get(0).equals(content.getOption().get(content.getAnswerIndex())))) {
                    if (interactionEventListener != null) {
                        interactionEventListener.onTextEntered(content.getCorrectExplanation());
                    }
                } else {
                    if (interactionEventListener != null) {
                        interactionEventListener.onAnswerSelected(content.getIncorrectExplanation());
                    }
                }
            }
            else {
                // The expected texts are built in multiAnswer order.
                ArrayList<String> arrayList = new ArrayList<>();
                for(Integer integerValue : content.getMultiAnswer())
                {
                    arrayList.add(content.getOption().get(integerValue));
                }

                boolean result = false;
                ArrayList<String> selectedAnsList = new ArrayList<>(answerView.getSelectedAnswer());
                // The answer is correct only when the sizes match and each position holds the same
                // text. multiAnswer [0, 2] on [x, y, z] expects [x, z], so a selection returned as
                // [z, x] fails.
                if (arrayList.size() == selectedAnsList.size()) {
                    result = true;
                    for (int index = 0; index < arrayList.size(); index++) {
                        if (!arrayList.get(index).equals(selectedAnsList.get(index))) {
                            result = false;
                            break;
                        }
                    }
                }

                if (result) {
                    if (interactionEventListener != null) {
                        interactionEventListener.onTextEntered(content.getCorrectExplanation());
                    }
                } else {
                    // Only this branch counts attempts; single-answer misses are not counted.
                    wrongAttempts++;
                    if (interactionEventListener != null) {
                        interactionEventListener.onAnswerSelected(content.getIncorrectExplanation());
                    }

                }
                // After more than one wrong attempt the correct options are revealed
                if (wrongAttempts > 1) {
                    // After two wrong checks wrongAttempts is 2, so every option is flagged; the
                    // flags are applied again on every later check, right or wrong.
                    RealmList<Integer> multiAnswer = content.getMultiAnswer();
                    McqAdapter adapter = answerView.adapter;
                    // options and displayOptions are walked with one index, so they must share
                    // size and order.
                    for (int index = 0; index < adapter.options.size(); index++) {
                        if (multiAnswer.contains(adapter.options.get(index).index)) {
                            adapter.displayOptions.get(index).isCorrect = true;
                        } else {
                            adapter.displayOptions.get(index).isCorrect = false;
                        }
                        adapter.displayOptions.get(index).showResult = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
        else {
            // A null type skips grading and takes the same callback as a correct answer, with an
            // empty explanation.
            if (interactionEventListener != null) {
                interactionEventListener.onTextEntered("");
            }
        }
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        // Only the check button is toggled; the answer list is not touched.
        checkButton.setEnabled(enabled);
    }
}
