/*
 * Reveals a code sample one part at a time and then shows its stored output. bindData splits the
 * code into one CodeLine per line, marks the lines named by the first code part, and hands them to
 * a CodeLineAdapter on the CodeIncrementView. Each tap on the next button calls highlightStep with
 * the next part index, and once the last part is reached the button label becomes Run. onClick
 * reads that label to decide whether to show the output and the continue button, whose tap reports
 * completion.
 */
package app.course.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.info.common.views.codeIncrement.CodeIncrementView;
import com.torlania.java.models.course.InfoContentData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.info.BaseInfoView;
import app.info.code.CodeLine;
import app.info.code.CodeLineAdapter;
import app.info.code.CodeView;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CodeStepView extends BaseInfoView<InfoContentData> {
    public ScrollView scrollContainer;
    public OutputView outputView;
    public Button continueButton, nextButton;
    public CodeIncrementView codeIncrement;


    public CodeView currentCodeView;
    /**
     * Index into the content's code parts of the part last highlighted; it starts at 0 because
     * bindData reveals part 0 directly.
     */
    public int currentPartIndex = 0;

    public CodeStepView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        removeAllViews();

        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_code_increment, this);

        codeIncrement = findViewById(R.id.code_increment);
        outputView = findViewById(R.id.output_view);
        scrollContainer = findViewById(R.id.scroll_container);

        continueButton = findViewById(R.id.button_continue);
        nextButton = findViewById(R.id.button_next);

        continueButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    public void bindData(@NonNull String language, @NonNull InfoContentData data) {
        setLanguage(language);
        this.content = data;

        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }

        // Fails when init has not inflated the layout, since codeIncrement and the buttons would
        // still be null.
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }

        Objects.requireNonNull(content, "ComponentData data not provided, can not all view");

        if (this.content.getCode() != null) {
            currentCodeView = codeIncrement;
            codeIncrement.setLanguage(getLanguage());

            if (content != null) {
                codeIncrement.contentData = content;
                // one entry per source line of the code block
                ArrayList<String> lines = new ArrayList<>(Arrays.asList(content.getCode().split("\n")));
                codeIncrement.setLayoutManager(new LinearLayoutManager(codeIncrement.getContext()));
                codeIncrement.codeLines = new ArrayList<>();
                // String.split drops trailing empty strings, so code ending in a newline gets no
                // blank last line; for example the text a, newline, b, newline yields two
                // CodeLines.
                for (int i = 0; i < lines.size(); i++) {
                    codeIncrement.codeLines.add(new CodeLine(lines.get(i), false, false));
                }

                // the first code part lists the line indices shown from the start
                if (content.getCodeParts() != null && content.getCodeParts().size() > 0) {
                    String firstPart = (String) content.getCodeParts().get(0);
                    if (firstPart != null) {
                        for (String lineIndex : firstPart.split(",")) {
                            codeIncrement.codeLines.get(Integer.parseInt(lineIndex)).highlighted = true;
                            codeIncrement.codeLines.get(Integer.parseInt(lineIndex)).visible = true;
                        }
                    }
                }

                content.getCodeParts();
                codeIncrement.adapter = new CodeLineAdapter(codeIncrement.codeLines, codeIncrement.getLanguage());
                codeIncrement.setAdapter(codeIncrement.adapter);
            }
        }

        FrameLayout viewBottom = findViewById(R.id.view_bottom);
        if (isPreview) {
            viewBottom.setVisibility(View.GONE);
            // In preview one extra part is revealed right away when there is more than one; with
            // two parts, index 0 becomes 1 and, because that is the last part, the label switches
            // to Run.
            if (content.getCodeParts() != null && (content.getCodeParts().size() - 1) > currentPartIndex) {
                ((CodeIncrementView) currentCodeView).highlightStep(++currentPartIndex);
                if (content.getCodeParts().size() - 1 == currentPartIndex) {
                    nextButton.setText(R.string.action_run);
                }
            }
        }
        // Covers the non-preview case and code with one part or none: with no further part to
        // reveal, the first tap already runs.
        if (content.getCodeParts() == null || content.getCodeParts().size() - 1 <= currentPartIndex) {
            nextButton.setText(R.string.action_run);
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == continueButton) {
            continueButton.setEnabled(false);
            if (infoEventListener != null) {
                infoEventListener.onCompleted();
            }
        } else if (view == nextButton) {

            if (content == null) {
                return;
            }

            // The button's label, matched against the Run string resource, decides between running
            // and advancing.
            if (nextButton.getText().toString().equals(getResources().getString(R.string.action_run))) {
                outputView.setVisibility(View.VISIBLE);
                outputView.setOutputText(content.getOutput());

                continueButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.GONE);
                nextButton.setText("");
                // Posting defers the scroll until the newly visible output has been laid out, so
                // the scroll reaches the real bottom.
                scrollContainer.post(() -> scrollContainer.fullScroll(ScrollView.FOCUS_DOWN));
            } else {
                if (content.getCodeParts() != null) {
                    // With three parts, taps move currentPartIndex from 0 to 1 and then from 1 to
                    // 2, the second tap sets the label to Run, and a third tap shows the output.
                    if ((content.getCodeParts().size() - 1) > currentPartIndex) {
                        ((CodeIncrementView) currentCodeView).highlightStep(++currentPartIndex);
                        if (content.getCodeParts().size() - 1 == currentPartIndex) {
                            nextButton.setText(R.string.action_run);
                        }
                    }
                }
            }
        }
    }
}
