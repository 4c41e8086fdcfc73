/*
 * Click handler for SearchCourseActivity: kind 0 clears the search input, and any other kind
 * finishes the activity.
 */
package app.ui2;

import android.view.View;

import com.torlania.java.modules.home.SearchCourseActivity;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * Set at construction; only 0 is treated specially, and every other value closes the screen.
     */
    public final int kind;

    public final SearchCourseActivity activity;

    public SearchClickListener(SearchCourseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.binding.searchBar.searchInput.setText("");
                break;
            default:
                SearchCourseActivity searchActivity = activity;
                int i = SearchCourseActivity.DEFAULT_VALUE;

                searchActivity.finish();
                break;
        }
    }
}
