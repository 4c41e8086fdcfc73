/*
 * Fragment that lists the program names for one language and category, both read from its
 * arguments in onCreate. initView queries Realm for the matching ModelProgram rows sorted by name,
 * copies them out and closes Realm. It then passes only the names to a ProgramNameAdapter, with
 * this fragment as the adapter's selection listener. While resumed, the fragment is registered on
 * the default EventBus and filters the list by each NameHolder it receives. When it is hidden or
 * shown, it posts event 601 carrying whether it is now visible.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.billing.internal.EventBusHelper;
import app.databinding.FragmentProgramListBinding2;
import app.course.ui.RealmQueryUtil;

import com.torlania.java.models.course.programs.ModelProgram;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import base.BaseFragment;

public class ProgramListFragment extends BaseFragment implements ProgramNameAdapter.SelectionListener {

    public ProgramNameAdapter adapter;
    public FragmentProgramListBinding2 binding;
    public int languageId;
    public String language;
    public String category;
    public ArrayList<String> programNames;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a key is missing from the arguments, languageId falls back to 0 and the strings to
        // null.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            languageId = bundle.getInt("languageId");
            language = bundle.getString("language");
            category = bundle.getString("category");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        RealmConfiguration config = Realm.getDefaultConfiguration();

        String spec = category;
        int langId = languageId;
        Sort order = Sort.ASCENDING;
        Realm realm = Realm.getInstance(config);
        List<ModelProgram> modelProgramRealmResults;
        // "all" lists every program of the language, otherwise only the given category
        if (spec.equalsIgnoreCase("all")) {
            RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelProgram.class);
            query.equalTo("language_id", langId);
            query.sort("name", order);
            modelProgramRealmResults = realm.copyFromRealm(query.findAll());
        } else {
            RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelProgram.class);
            query.equalTo("language_id", langId);
            query.equalTo("category", spec);
            query.sort("name", order);
            modelProgramRealmResults = realm.copyFromRealm(query.findAll());
        }

        realm.close();
        // Only the names are kept, in the order the query sorted them; for example, rows named
        // "Sum" and "Array" give the list ["Array", "Sum"].
        programNames = new ArrayList<>();
        for (int s = zero; s < modelProgramRealmResults.size(); s++) {
            programNames.add(modelProgramRealmResults.get(s).getName());
        }
        adapter = new ProgramNameAdapter(activity, programNames);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // On a click, the name adapter casts this listener back to ProgramListFragment to read
        // activity, languageId and language, so it has to be this fragment.
        adapter.listener = this;
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts true when the fragment becomes visible and false when it is hidden, including when
        // the name adapter hides it behind a program view.
        EventBus.getDefault().post(EventBusHelper.create(601, !hidden));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NameHolder nameHolder) {
        String programName = nameHolder.name;
        // A null name is ignored. An empty name makes the filter publish the full list it was
        // created with, which restores every name.
        if (programName != null) {
            adapter.getFilter().filter(programName);
        }
    }

    @Override
    public void onPause() {
        // Unregistering here and registering in onResume means NameHolder events arrive only while
        // the fragment is resumed.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    public static final int zero = 0;
}
