/*
 * Builds a fill-in-the-blanks question. render splits the question into lines, and each line
 * becomes a wrapping flexbox row in which read-only text pieces alternate with edit fields at each
 * "%s". Each edit field is capped at the length of its expected answer. A watcher enables the
 * validation listener once every field has text, and checkAnswers compares the trimmed input with
 * the answers picked through blankIndexes. editable and language are read while fields are
 * created, so setEditable must be called before render.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.callbacks2.TaskDispatcher;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.widget.ThrottledClickFrame;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class BlanksView extends LinearLayout {

    /**
     * Holds one field per blank, in order across all lines; entry i is checked against
     * answers[blankIndexes[i]].
     */
    public final ArrayList<CodeHighlighterEditText> answerViews = new ArrayList<>();
    public LinearLayout.LayoutParams layoutParams;
    public List<String> answers = new ArrayList<>();
    public List<Integer> blankIndexes = new ArrayList<>();
    /**
     * Counts blanks across all lines. render neither resets it nor removes views, so a second call
     * adds rows after the first ones.
     */
    public int blankIndex = 0;
    public boolean editable = true;
    public boolean hasLanguage = false;
    public String language = "";
    public ThrottledClickFrame.ClickListener validationListener;

    public BlanksView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        removeAllViews();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int dp16 = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_16);
        setPadding(dp16, dp16, dp16, dp16);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlueAshBg));
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
    }

    public void render(final String question, final List<String> answers, List<Integer> blankIndexes, String language) {
        // Lines are split on either "\n" or "\r\n".
        final String[] separatedQuestion = question.split("\\r?\\n");

        this.answers = answers;
        this.blankIndexes = blankIndexes;


        // A null or empty language leaves the earlier value in place.
        if (!TextUtils.isEmpty(language)) {
            hasLanguage = true;
            this.language = language;
        }

        for (String durty : separatedQuestion) {
            // The markers are counted apart from this split, which keeps trailing empty pieces.
            // For example, "a %s %s" splits to ["a ", " ", ""] with total 2, giving text, blank,
            // text, blank, text.
            String[] container = durty.split("%s", -1);
            int total = 0;
            // The escaped pattern matches the literal two characters "%s".
            final Pattern p = Pattern.compile("\\%s");
            Matcher m = p.matcher(durty);
            while (m.find())
                total++;


            FlexboxLayout flexboxLayout = new FlexboxLayout(getContext(), null);
            flexboxLayout.setFlexDirection(FlexDirection.ROW);
            flexboxLayout.setFlexWrap(FlexWrap.WRAP);
            addView(flexboxLayout, layoutParams);


            // Each piece gets a read-only text view, even an empty one.
            for (int i = 0; i < container.length; i++) {

                CodeHighlighterEditText codeView = (CodeHighlighterEditText) LayoutInflater.from(getContext()).inflate(R.layout.comp_child_code_text_view, flexboxLayout, false);
                codeView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlueAshBg));

                configureEditText(codeView, false);

                flexboxLayout.addView(codeView, layoutParams);
                codeView.setText(container[i]);


                // An edit field follows every piece except the last.
                if (i < total) {
                    CodeHighlighterEditText edtView = (CodeHighlighterEditText) LayoutInflater.from(getContext()).inflate(R.layout.comp_child_code_edit_view, flexboxLayout, false);

                    // Example: with blankIndexes [2, 0], the second blank is capped at the length
                    // of answers[0]. If either list is too short, the field has no length cap.
                    if (answers != null && answers.size() > blankIndex && blankIndexes.size() > blankIndex) {
                        int strLength = answers.get(blankIndexes.get(blankIndex)).length();
                        edtView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(strLength)});
                    }

                    edtView.setBackgroundResource(R.drawable.ch_default_underline_bg);
                    edtView.setLineSpacing(0, 1);
                    // i counts pieces within one line, so this asks for focus on a blank that
                    // comes right after a line's first piece.
                    if (i == 0)
                        edtView.requestFocus();

                    edtView.addTextChangedListener(new AnswerTextWatcher());
                    // With editable false the field loses its key listener and focus, so it cannot
                    // be typed in.
                    configureEditText(edtView, editable);

                    flexboxLayout.addView(edtView, layoutParams);
                    answerViews.add(edtView);

                    blankIndex++;
                }

            }

        }
    }

    // Returns 2 when there are no blank indexes, 4 on a wrong answer and 3 when all answers match
    public int checkAnswers() {
        if (blankIndexes == null)
            return 2;
        // Trimming makes " x " match "x". answerViews must have at least as many entries as
        // blankIndexes.
        for (int index = 0; index < blankIndexes.size(); index++)
            if (!answerViews.get(index).getText().toString().trim().equals(answers.get(blankIndexes.get(index)).trim())) {
                return 4;
            }
        return 3;
    }

    /**
     * The language is applied only when one was given and it is not "javascript", compared without
     * regard to case.
     */
    public final void configureEditText(CodeHighlighterEditText editText, boolean editable) {
        if (!editable) {
            editText.setKeyListener(null);
            editText.setFocusable(false);
        }

        if (hasLanguage && !language.equalsIgnoreCase("javascript"))
            editText.setLanguage(language);
    }

    public ArrayList<CodeHighlighterEditText> getEdtAnswerList() {
        return answerViews;
    }

    public ThrottledClickFrame.ClickListener getValidationListener() {
        return validationListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Does nothing with its argument.
     */
    public void setExactWidth(boolean enable) {

    }

    public void setValidationListener(ThrottledClickFrame.ClickListener validationListener) {
        this.validationListener = validationListener;
    }

    /**
     * Every field shares this check, so typing in any one field re-checks them all.
     */
    public final class AnswerTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean valid = true;
            for (CodeHighlighterEditText edittext : answerViews) {
                // Whitespace-only text counts as filled; only an empty field blocks validation.
                if (TextUtils.isEmpty(edittext.getEditableText().toString())) {
                    valid = false;
                    break;
                }
            }

            // The validation listener must be a TaskDispatcher, or this cast throws.
            if (validationListener != null)
                ((TaskDispatcher) validationListener).applyEnabled(valid);
        }
    }
}
