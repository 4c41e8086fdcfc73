/*
 * Shows a match-the-following question by filling MatchView's public fields directly rather than
 * through a MatchView method. bindData must follow init. It hands over the left and right texts,
 * parses the expected pairs and inflates one tagged option view per item in each column, each
 * wired to MatchView's own click listeners. The validation listener is attached in init. The
 * result button does no grading here; it only disables itself and reports completion.
 */
package app.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callbacks2.TaskDispatcher;
import io.realm.RealmList;
import app.lesson.view.InteractiveView;

import com.torlania.java.components.interaction.common.views.MatchView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;

import java.util.ArrayList;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class MatchTheFollowingView extends InteractiveView<InteractionContentData> {

    public QuestionView questionView;
    public MatchView matchView;
    public Button resultButton;

    public MatchTheFollowingView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_match_the_following, this);
        questionView = findViewById(R.id.view_question);
        matchView = findViewById(R.id.view_match_options);
        // Attached during init, so it is in place before bindData fills the columns.
        matchView.setValidationListener(new TaskDispatcher(this));


        resultButton = findViewById(R.id.button_result);
        resultButton.setOnClickListener(this);
    }

    public void bindData(@NonNull String headerTxt, @NonNull InteractionContentData data) {
        setLanguage(headerTxt);
        content = data;
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }
        Objects.requireNonNull(content, "ComponentData data not provided, can not all view");

        questionView.showQuestion(content.getQuestionText(),content.getType(),getLanguage());

        //Bind options and answer pairs to the Matching View composite
        RealmList<String> lhs = content.getLhs();
        RealmList<String> rhs = content.getRhs();
        RealmList<String> answerPairs = content.getAnswerPairs();
        // The lists are assigned by reference, so MatchView reads the same RealmList objects that
        // content holds.
        matchView.leftTexts = lhs;
        matchView.rightTexts = rhs;
        // Each answer pair is written as "lhsIndex,rhsIndex"
        for (String answerPair : answerPairs) {
            // For example, "0,2" adds the pair (0, 2). "3" has no comma and is skipped, any fields
            // after the second are ignored, and a non-number throws NumberFormatException.
            String[] indices = answerPair.split(",");
            if (indices.length > 1) {
                matchView.matchedPairs.add(new Pair<>(Integer.parseInt(indices[0]), Integer.parseInt(indices[1])));
            }
        }
        // A fresh list is created on every bind and then filled in step with the views added to
        // each container.
        matchView.leftViews = new ArrayList<>();
        for (int i = 0; i < lhs.size(); i++) {
            String text = lhs.get(i);
            View child = LayoutInflater.from(matchView.getContext())
                    .inflate(R.layout.comp_child_text_option, matchView.leftContainer, false);
            ((TextView) child.findViewById(R.id.text_option)).setText(text);
            // The tag holds the item's index in lhs, which is the same numbering the answer pairs
            // use.
            child.setTag(i);
            child.setOnClickListener(matchView.leftClickListener);
            // All items share matchView.itemParams as their layout parameters.
            matchView.leftContainer.addView(child, matchView.itemParams);
            matchView.leftViews.add(child);
        }
        matchView.rightViews = new ArrayList<>();
        for (int i = 0; i < rhs.size(); i++) {
            String text = rhs.get(i);
            View child = LayoutInflater.from(matchView.getContext())
                    .inflate(R.layout.comp_child_text_option, matchView.rightContainer, false);
            ((TextView) child.findViewById(R.id.text_option)).setText(text);
            // Right items are tagged with their index in rhs.
            child.setTag(i);
            child.setOnClickListener(matchView.rightClickListener);
            matchView.rightContainer.addView(child, matchView.itemParams);
            matchView.rightViews.add(child);
        }

        // Preview both hides the result button and disables interaction inside MatchView.
        if (isPreview) {
            resultButton.setVisibility(View.GONE);
            matchView.setInteractionEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.button_result) {
            // Disabled before notifying, so repeated taps cannot report completion twice unless
            // setInteractionEnabled turns the button back on.
            resultButton.setEnabled(false);
            if (interactionEventListener != null) {
                interactionEventListener.onCompleted();
            }
        }
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        resultButton.setEnabled(enabled);
    }

}
