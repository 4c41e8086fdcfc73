package app.adapter;

import app.lesson.view.LessonOption;

/** Selection callbacks of the option adapters. */
public final class SelectionAdapter {

    private SelectionAdapter() {
    }

    public interface OptionSelectionListener {
        void onItemChanged(LessonOption modifiedOption);
    }
}
