/*
 * A RecyclerView of answer options. The owner sets its McqAdapter through the public field, and
 * the selection is read back through that adapter.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.McqAdapter;

/** The option list of a multiple-choice question. */
public class MCQAnswerView extends RecyclerView {

    public McqAdapter adapter;

    public MCQAnswerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public List<String> getSelectedAnswer() {
        // Before adapter is set, this returns a new empty list rather than null, so callers can
        // test isEmpty() without a null check.
        return adapter == null ? new ArrayList<>() : adapter.getSelectedAnswer();
    }
}
