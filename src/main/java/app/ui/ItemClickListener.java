/*
 * Toggles row selection for two list adapters, choosing the adapter by kind. Both kinds set the
 * adapter's selectedPosition and refresh the whole list. The FAQ kind also reports the clicked
 * position to the adapter's listener.
 */
package app.ui;

import android.view.View;

import app.pro.payment.FaqAdapter;
import app.util.OnIndexChangedListener;

public final class ItemClickListener implements View.OnClickListener {

  public final int kind;
  public final Object adapter;
  /**
   * Whether the row was selected when it was bound; clicking again clears the selection instead of
   * choosing the row again.
   */
  public final boolean isSelected;
  public final int position;

  public ItemClickListener(CourseIndexAdapter adapter, boolean isSelected, int position) {
    this.kind = 0;
    this.adapter = adapter;
    this.isSelected = isSelected;
    this.position = position;
  }

  public ItemClickListener(FaqAdapter adapter, boolean isSelected, int position) {
    this.kind = 1;
    this.adapter = adapter;
    this.isSelected = isSelected;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        CourseIndexAdapter indexAdapter = (CourseIndexAdapter) this.adapter;
        // A second click on the selected row collapses it
        indexAdapter.selectedPosition = !isSelected ? position : -1;
        indexAdapter.notifyDataSetChanged();
        return;
      }
      default: {
        FaqAdapter faqAdapter = (FaqAdapter) this.adapter;
        // Clicking row 2 while row 2 is selected sets -1; otherwise it sets 2.
        faqAdapter.selectedPosition = !isSelected ? position : -1;
        faqAdapter.notifyDataSetChanged();
        OnIndexChangedListener listener = faqAdapter.onIndexChangedListener;
        if (listener != null) {
          // This is called with the clicked position even when the click collapsed the row.
          listener.onIndexChanged(position);
        }
        return;
      }
    }
  }
}
