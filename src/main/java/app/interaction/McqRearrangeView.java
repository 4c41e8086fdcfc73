/*
 * Shows an ordering question. The options are listed in a RecyclerView through a RearrangeAdapter
 * and, outside preview, can be dragged via an ItemTouchHelper. bindData must follow init; it shows
 * every question entry and builds the choices. A check compares the arranged texts with the
 * expected order from multiAnswer and reports the correct or incorrect explanation. It then flags
 * each row with its result and refreshes the list.
 */
package app.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.RearrangeAdapter;
import app.lesson.view.InteractiveView;
import app.lesson.view.LessonChoice;
import app.rearrange.RearrangeListener;
import app.rearrange.RearrangeTouchCallback;
import io.realm.RealmList;

import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.components.interaction.common.views.RearrangeAnswerView;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.QuestionData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class McqRearrangeView extends InteractiveView<InteractionContentData> implements RearrangeListener {

    public QuestionView questionView;
    public RearrangeAnswerView rearrangeView;
    public Button checkButton;

    public McqRearrangeView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_mcq_rearrange, this);
        questionView = findViewById(R.id.question_view);
        rearrangeView = findViewById(R.id.rearrange_answer_view);
        checkButton = findViewById(R.id.btn_check_result);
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

        // showQuestion is called once per question entry, in list order.
        for(QuestionData tempQuestionData : content.getQuestionData()) {
            questionView.showQuestion(tempQuestionData.getInfoText(),tempQuestionData.getQuestionType(),getLanguage());
        }

        // Preview yields a null listener, which skips the drag wiring below.
        McqRearrangeView rearrangeListener = isPreview ? null : this;
        Objects.requireNonNull(rearrangeView);
        if (content != null) {
            ArrayList<LessonChoice> choices = new ArrayList<>();
            // Choice i pairs option i with multiAnswer entry i, so multiAnswer must be at least as
            // long as the option list.
            for (int index = 0; index < content.getOption().size(); index++) {
                choices.add(new LessonChoice(content.getOption().get(index),
                        content.getMultiAnswer().get(index).intValue(), true, false));
            }
            rearrangeView.setLayoutManager(new LinearLayoutManager(rearrangeView.getContext()));
            // The adapter is stored on rearrangeView.adapter in the same expression, and onClick
            // reads it back from there.
            rearrangeView.setAdapter(rearrangeView.adapter =
                    new RearrangeAdapter(rearrangeView.getContext(), choices, rearrangeView));
            // Dragging is only enabled when the view is not read only
            if (rearrangeListener != null) {
                rearrangeView.rearrangeListener = rearrangeListener;
                // The touch callback wraps the same adapter that holds the displayed rows.
                RearrangeTouchCallback touchCallback = new RearrangeTouchCallback(rearrangeView.adapter);
                (rearrangeView.itemTouchHelper = new ItemTouchHelper(touchCallback)).attachToRecyclerView(rearrangeView);
            }
        }

        if (isPreview) {
            checkButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // There is no id check, so any click delivered here is graded; in this class only
        // checkButton is registered.
        List<LessonChoice> rearrangeOptions = rearrangeView.getReArrangedAnswer();

        boolean result = true;
        // The answer is correct only if every position matches. For options [a, b, c] and
        // multiAnswer [2, 0, 1], the expected order is c, a, b. A mismatch clears result, but the
        // loop keeps going.
        for(int index = 0; index < rearrangeOptions.size(); index++) {
            if(!content.getOption().get(content.getMultiAnswer().get(index)).equals(rearrangeOptions.get(index).text)) {
                result = false;
            }
        }

        if (result) {
            if (interactionEventListener != null) {
                interactionEventListener.onTextEntered(content.getCorrectExplanation());
            }
        } else {
            if (interactionEventListener != null) {
                interactionEventListener.onAnswerSelected(content.getIncorrectExplanation());
            }

        }

        // Mark every arranged choice by comparing its original position with the expected one
        RealmList<Integer> multiAnswer = content.getMultiAnswer();
        RearrangeAdapter adapter = rearrangeView.adapter;
        // For example, with arranged [c, b, a] against multiAnswer [2, 0, 1], c came from position
        // 2 and is correct, while b came from 1 and a from 0, so neither is.
        for (int index = 0; index < adapter.originalChoices.size(); index++) {
            String text = adapter.arrangedChoices.get(index).text;
            // Stays 0 when no original text matches; with duplicate texts, the last match wins.
            int originalPosition = 0;
            for (int position = 0; position < adapter.originalChoices.size(); position++) {
                if (text.equals(adapter.originalChoices.get(position).text)) {
                    originalPosition = position;
                }
            }
            if (originalPosition == multiAnswer.get(index).intValue()) {
                adapter.arrangedChoices.get(index).isCorrect = true;
            } else {
                adapter.arrangedChoices.get(index).isCorrect = false;
            }
            // Results are shown on every row whether or not the whole answer was right.
            adapter.arrangedChoices.get(index).showResult = true;
        }
        // A full refresh is used because the flags on every row may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        checkButton.setEnabled(enabled);
    }
}
