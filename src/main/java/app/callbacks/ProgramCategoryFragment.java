/*
 * Fragment that shows the categories of one language as a two-column grid. initView takes the
 * language id from the activity-scoped QuizViewModel. It then queries Realm for ModelProgram rows
 * of that language, keeping one row per distinct category, and copies them out. Realm is closed
 * before the adapter is built. A CallbackDispatcher built from this fragment and the adapter
 * receives the category clicks, and the button gets a ClickHandler.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torlania.java.models.course.programs.ModelProgram;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.FragmentProgramCategoryListBinding2;
import app.ui2.QuizViewModel;
import app.course.ui.RealmQueryUtil;
import app.common.ClickHandler;
import base.BaseFragment;

public class ProgramCategoryFragment extends BaseFragment {
    public FragmentProgramCategoryListBinding2 binding;
    public QuizViewModel viewModel;
    public List<ModelProgram> programs;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_category_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Scoped to the activity, so position holds the value shared with everything else that
        // gets this ViewModel from the same activity.
        viewModel = new ViewModelProvider(activity).get(QuizViewModel.class);
        RealmConfiguration config = Realm.getDefaultConfiguration();
        int languageId = viewModel.position;
        Realm realm = Realm.getInstance(config);
        // One entry per category of the language, sorted by category
        RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelProgram.class);
        query.equalTo("language_id", languageId);
        query.distinct("category");
        query.sort("category", Sort.ASCENDING);
        // copyFromRealm detaches the objects, so they stay readable after the close below; the
        // live results would not.
        programs = realm.copyFromRealm(query.findAll());
        realm.close();

        // When there are no categories, the list gets no layout manager or adapter and stays
        // empty, but the button is still wired.
        if (programs.size() > zero) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            ProgramCategoryAdapter programCategoryAdapter = new ProgramCategoryAdapter(activity, programs);
            binding.recyclerView.setAdapter(programCategoryAdapter);
            programCategoryAdapter.listener = new CallbackDispatcher(this, programCategoryAdapter);
        }
        binding.button.setOnClickListener(new ClickHandler(this));
    }

    public static final int zero = 0;
}
