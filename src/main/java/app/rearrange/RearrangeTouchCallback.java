/*
 * Lets ItemTouchHelper drag re-arrange rows only up and down, and hands each step of a drag to the
 * adapter, which reorders its rows. Swiping is switched off, so a row can't be swiped away.
 */
package app.rearrange;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RearrangeAdapter;

/** Vertical drag of re-arrange rows; rows swap as they pass each other. */
public class RearrangeTouchCallback extends ItemTouchHelper.Callback {

    public final RearrangeAdapter adapter;

    public RearrangeTouchCallback(RearrangeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so onSwiped below is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                          @NonNull RecyclerView.ViewHolder to) {
        // Each time the dragged row crosses another, one pair of positions is passed; for example,
        // dragging row 0 past row 1 gives move(0, 1). Returning true tells ItemTouchHelper the
        // move happened, so it keeps following the dragged row.
        adapter.move(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
