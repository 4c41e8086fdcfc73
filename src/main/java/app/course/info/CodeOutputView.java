/*
 * Shows a code sample with a fixed output that the learner reveals on demand. init inflates the
 * layout and wires both buttons, and bindData must follow it to fill in the code, explanation text
 * and language. onClick then drives a two-step flow: the result button reveals the stored output
 * and swaps itself for the continue button, and a tap on that button reports completion to the
 * info event listener.
 */
package app.course.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.models.course.InfoContentData;

import java.util.Objects;

import app.info.BaseInfoView;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CodeOutputView extends BaseInfoView<InfoContentData> {
    public CodeHighlighterEditText codeEditor;
    public TextView outputText;
    public OutputView outputView;
    public Button continueButton, resultButton;


    public CodeOutputView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Clearing first lets init run again without stacking a second copy of the inflated
        // layout.
        removeAllViews();

        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_code_output, this);

        codeEditor = findViewById(R.id.text_code);
        outputText = findViewById(R.id.text_output);
        outputView = findViewById(R.id.output_view);
        continueButton = findViewById(R.id.button_continue);
        resultButton = findViewById(R.id.button_result);

        continueButton.setOnClickListener(this);
        resultButton.setOnClickListener(this);
    }

    public void bindData(@NonNull String language, @NonNull InfoContentData data) {
        setLanguage(language);
        this.content = data;
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        // Fails when init has not inflated the layout yet, since every view field used below would
        // still be null.
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }

        Objects.requireNonNull(content, "ComponentData data not provided, can not all view");

        // Empty or null text leaves the output label in whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(content.getContent())) {
            outputText.setVisibility(VISIBLE);
            outputText.setText(content.getContent());
        }

        if (this.content.getCode() != null) {
            codeEditor.setText(content.getCode());
            codeEditor.setLanguage(getLanguage());
        }

        FrameLayout viewBottom = findViewById(R.id.view_bottom);
        // In preview the bottom frame is hidden; otherwise its visibility is left as inflated.
        if (isPreview) {
            viewBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The continue button is disabled after its first tap, so onCompleted is reached once.
        if (view == continueButton) {
            continueButton.setEnabled(false);
            if (infoEventListener != null) {
                infoEventListener.onCompleted();
            }
        } else if (view == resultButton) {
            // The text shown is the content's stored output string; nothing here runs the code.
            outputView.setVisibility(View.VISIBLE);
            outputView.setOutputText(content.getOutput());

            continueButton.setVisibility(View.VISIBLE);
            resultButton.setVisibility(View.GONE);
        }
    }
}
