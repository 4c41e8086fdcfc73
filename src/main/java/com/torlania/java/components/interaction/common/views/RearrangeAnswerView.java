/*
 * A RecyclerView whose adapter, host listener and touch helper are all set from outside through
 * public fields. It reads the rows' current order back as answer choices.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RearrangeAdapter;
import app.lesson.view.LessonChoice;
import app.rearrange.RearrangeListener;

/** The draggable rows of a re-arrange question. */
public class RearrangeAnswerView extends RecyclerView {

    public RearrangeAdapter adapter;
    public RearrangeListener rearrangeListener;
    public ItemTouchHelper itemTouchHelper;

    public RearrangeAnswerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public List<LessonChoice> getReArrangedAnswer() {
        List<LessonChoice> arranged = new ArrayList<>();
        for (RearrangeAdapter.ArrangedChoice choice : adapter.arrangedChoices) {
            // adapter must be set before this call. arranged.size() taken before each add is the
            // row's index, so rows A, B, C in their dragged order come out at positions 0, 1, 2;
            // the two flags are true and false for every row.
            arranged.add(new LessonChoice(choice.text, arranged.size(), true, false));
        }
        return arranged;
    }
}
