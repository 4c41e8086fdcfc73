/*
 * Shows a fill-in-the-blank code question that the user types into and then runs. bindData must
 * follow init; it renders the question and the blanks, which are editable unless previewing.
 * Pressing run freezes the blanks, swaps the run button for the continue button and shows output
 * built from the answer template and the first blank. Pressing continue disables that button and
 * reports completion.
 */
package app.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.lesson.view.InteractiveView;

import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.components.interaction.common.views.BlanksView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;

import java.util.Objects;

import app.callbacks2.TaskDispatcher;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class FillInBlankRunView extends InteractiveView<InteractionContentData> {

    public QuestionView questionView;
    public BlanksView blanksView;
    public OutputView outputView;
    public Button runButton;
    public Button continueButton;
    public FrameLayout bottomLayout;

    public FillInBlankRunView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Removing old children first means a repeated init replaces the layout rather than adding
        // to it.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_fill_in_blank_run, this);
        questionView = findViewById(R.id.view_question);
        blanksView = findViewById(R.id.view_blanks);
        outputView = findViewById(R.id.view_output);
        bottomLayout = findViewById(R.id.view_bottom);
        runButton = findViewById(R.id.button_run);
        runButton.setOnClickListener(this);
        continueButton = findViewById(R.id.button_continue);
        continueButton.setOnClickListener(this);
    }

    public void bindData(@NonNull String headerTxt, @NonNull InteractionContentData data) {
        setLanguage(headerTxt);
        content = data;
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        // No children means init has not run and the cached views are still null.
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }
        Objects.requireNonNull(content, "ComponentData data not provided, can not all view");
        
        questionView.showQuestion(content.getQuestionText(),content.getType(),getLanguage());

        blanksView.setEditable(!isPreview);

        blanksView.render(content.getContent(), content.getTapOption(), content.getAnswerList(), getLanguage());

        blanksView.setValidationListener(new TaskDispatcher(this));

        // Preview hides the whole bottom bar, so neither run nor continue can be pressed.
        if (isPreview) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.button_run) {
            // Dropping the key listener and focus stops further typing, so the shown output
            // matches the frozen answer.
            for (EditText edtAnswer : blanksView.getEdtAnswerList()) {
                edtAnswer.setOnKeyListener(null);
                edtAnswer.setFocusable(false);
            }
            runButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
            outputView.setVisibility(View.VISIBLE);
            // Every "%s" in the answer text is replaced by the text of the first blank only; for
            // example, "puts %s" with the blank holding "5" gives "puts 5". This needs at least
            // one blank, and that blank must be a CodeHighlighterEditText for the cast.
            String output = content.getAnswerText()
                    .replace("%s", ((CodeHighlighterEditText)blanksView.getEdtAnswerList().get(0)).getText().toString());
            outputView.setOutputText(output);
        } else if (v.getId() == R.id.button_continue) {
            // Disabled before notifying, so a second tap cannot report completion again.
            continueButton.setEnabled(false);
            if (interactionEventListener != null) {
                interactionEventListener.onCompleted();
            }
        }
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        // Only the run button follows this flag; the continue button keeps its own state.
        runButton.setEnabled(enabled);
    }
}
