/*
 * Callbacks for the program detail activity. An index change hides the dropdown, reloads the
 * category icon and shows the program fragment, while closing the search view shows the title
 * again.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.util.OnIndexChangedListener;

import com.torlania.java.modules.course.programs.ProgramDetailActivity;

public final class ProgramSearchCloseListener implements OnIndexChangedListener, SearchView.OnCloseListener {

    public final ProgramDetailActivity activity;

    public ProgramSearchCloseListener(ProgramDetailActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        activity.hideDropdown();
        activity.loadCategoryIcon();
        activity.showProgramFragment();
    }

    @Override
    public boolean onClose() {
        activity.binding.textTitle.setVisibility(View.VISIBLE);
        // Returning false leaves the SearchView to do its default close handling.
        return false;
    }
}
