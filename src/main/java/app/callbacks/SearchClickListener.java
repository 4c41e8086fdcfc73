/*
 * One click handler serves two buttons of SearchProgramActivity, chosen by the action fixed at
 * construction. It reaches into the activity's data binding for the search input field, so that
 * binding must exist before a click arrives.
 */
package app.callbacks;

import android.view.View;

import com.torlania.java.modules.course.programs.SearchProgramActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchProgramActivity searchActivity;

    public SearchClickListener(SearchProgramActivity searchActivity, int action) {
        this.action = action;
        this.searchActivity = searchActivity;
    }

    // action 0 clears the search text, any other action closes the screen
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Only the input text is cleared, and the screen stays open.
                this.searchActivity.binding.searchBar.searchInput.setText("");
                return;
            default:
                this.searchActivity.finish();
        }
    }
}
