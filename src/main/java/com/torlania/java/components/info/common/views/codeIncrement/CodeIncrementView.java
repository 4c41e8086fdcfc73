/*
 * Shows code lines one step at a time in a RecyclerView. highlightStep reads comma-separated line
 * indexes for the previous step and the current step from contentData's code parts. It clears the
 * highlight on the previous step's lines and highlights the current step's lines, keeping both
 * sets visible, then refreshes the adapter. The adapter, contentData and codeLines fields must be
 * set before highlightStep is called.
 */
package com.torlania.java.components.info.common.views.codeIncrement;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.InfoContentData;

import java.util.List;

import app.info.code.CodeLineAdapter;
import app.info.code.CodeView;
import app.info.code.CodeLine;

public class CodeIncrementView extends RecyclerView implements CodeView {

    public CodeLineAdapter adapter;
    public InfoContentData contentData;
    public List<CodeLine> codeLines;
    public String language;

    public CodeIncrementView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        removeAllViews();
    }


    @Override
    public void highlightStep(final int step) {
        // The step must be at least 1, because step - 1 is read here; a step of 0 asks for index
        // -1, which a java.util.List rejects.
        String prevCode = contentData.getCodeParts().get(step - 1);
        if (prevCode != null) {
            String[] prev = prevCode.split(",");
            for (String p : prev) {
                codeLines.get(Integer.parseInt(p)).highlighted = false;
                codeLines.get(Integer.parseInt(p)).visible = true;
            }
        }

        String activeCode = contentData.getCodeParts().get(step);
        if (activeCode != null) {
            String[] main = activeCode.split(",");
            for (String m : main) {
                codeLines.get(Integer.parseInt(m)).highlighted = true;
                codeLines.get(Integer.parseInt(m)).visible = true;
            }
            // The adapter is refreshed only when the current step has a part, so flags changed for
            // the previous step alone are not redrawn here.
            adapter.notifyDataSetChanged();
        }
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
