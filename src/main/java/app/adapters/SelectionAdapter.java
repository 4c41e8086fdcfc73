package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.view.LessonOption;

/**
 * Row of an option list whose item can be expanded; a tap (ClickHandler type 1) expands or
 * collapses it and reports the item to the listener.
 */
public class SelectionAdapter extends RecyclerView.ViewHolder {

    public interface ItemClickListener {
        void onItemClick(LessonOption item);
    }

    public final LessonOption item;
    public final ItemClickListener listener;

    public SelectionAdapter(@NonNull View itemView, LessonOption item, ItemClickListener listener) {
        super(itemView);
        this.item = item;
        this.listener = listener;
    }

    public void setExpanded(boolean expanded) {
        item.expanded = expanded;
    }
}
