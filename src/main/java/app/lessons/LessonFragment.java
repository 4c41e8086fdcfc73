package app.lessons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Beta page of the settings: a list of lessons, each opening its link when tapped. The code names
 * no source for the beta lessons (and the settings row is hidden), so the list starts empty.
 */
public class LessonFragment extends Fragment implements LessonAdapter.LessonClickListener {

    public final List<LessonItem> lessons = new ArrayList<>();
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new LessonAdapter(lessons, this));
        return recyclerView;
    }
}
