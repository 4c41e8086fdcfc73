package app.course.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Keeps the continue button of the course index in step with the list: hidden while the current
 * course row (with its own start card) is on screen, shown once it scrolls out of sight.
 */
public class SyncHelper extends RecyclerView.OnScrollListener {

    public final CourseIndexFragment fragment;

    public SyncHelper(CourseIndexFragment fragment, List<Integer> rowTypes) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int first = fragment.layoutManager.findFirstVisibleItemPosition();
        int last = fragment.layoutManager.findLastVisibleItemPosition();
        boolean rowVisible = fragment.currentPosition >= first && fragment.currentPosition <= last;
        int visibility = rowVisible ? View.GONE : View.VISIBLE;
        fragment.binding.buttonAction.setVisibility(visibility);
        fragment.binding.viewBottomGradient.setVisibility(visibility);
    }
}
