/*
 * Shows one program's source in a read-only code view, with a toolbar share action and a run
 * button that opens CompilerActivity. newInstance stores the language id, language and program
 * name as arguments, and onCreate copies them into fields. onViewCreated then queries Realm for
 * the first ModelProgram matching that language id and name. It keeps a detached copy in program
 * and closes the Realm. The run and share handlers do nothing while program is null. Sharing opens
 * a chooser with request code 201, and that result opens the rating screen if the app has not been
 * rated yet.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics.Analytics;
import app.common.AppPrefs;
import app.common.ClickHandler;
import app.course.ui.RealmQueryUtil;
import app.databinding.FragmentProgramViewBinding;
import app.billing.internal.EventParams;
import app.billing.internal.EventBusHelper;
import runnables.DispatchRunnable;

import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.course.compiler.CompilerActivity;

import io.realm.RealmQuery;

import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ProgramViewFragment extends Fragment
        implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public FragmentProgramViewBinding binding;
    public String language;
    public String programName;
    public ModelProgram program;


    public int languageId;

    /**
     * The argument keys here must match the keys read back in onCreate, or those fields stay at
     * their defaults.
     */
    public static ProgramViewFragment newInstance(int id, String language, String program_name) {
        Bundle arguments = new Bundle();
        arguments.putInt("languageId", id);
        arguments.putString("language", language);
        arguments.putString("program.name", program_name);
        ProgramViewFragment fragment = new ProgramViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code used by the share chooser in onMenuItemClick. The result code
        // and data are not checked, so the rating screen opens even when the share is cancelled.
        switch (requestCode) {
            case 201:
                if (!AppPrefs.isRated())
                    startActivity(
                            RatingActivity.createIntent(getContext(), "ProgramShare"));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_run) {
            // program stays null if no row matched the language id and name.
            if (program != null) {
                Intent intent = new Intent(getContext(), CompilerActivity.class);
                intent.putExtra("language", language);
                intent.putExtra("program.id", program.getId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, languageId stays 0 and programName and language stay null, so the
        // query later matches on those defaults.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            languageId = bundle.getInt("languageId");
            programName = bundle.getString("program.name");
            language = bundle.getString("language");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts event 601 with the hidden flag on the default EventBus each time this fragment is
        // shown or hidden.
        org.greenrobot.eventbus.EventBus.getDefault().post(EventBusHelper.create(601, hidden));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // Sharing needs both a loaded program and program text, because that text starts the
            // shared message.
            if (program != null && program.getProgram() != null) {
                Intent intentShare = new Intent();
                intentShare.setAction(Intent.ACTION_SEND);
                intentShare.setType("text/plain");
                intentShare.putExtra(Intent.EXTRA_TEXT,
                        program.getProgram()
                                + "\n\n"
                                + "My lesson highlights! Check it out on your phone in Code Sample Studio: "
                                + "https://share.app.example/program"
                );
                startActivityForResult(
                        Intent.createChooser(intentShare, "Share"),
                        201
                );
            }
        }
        // Returns false for every item, including share, so the click is not reported as handled.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = binding.toolbar.findViewById(R.id.toolbar_title);
        // The title comes straight from the program name argument and may be null.
        title.setText(programName);
        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this));
        binding.toolbar.inflateMenu(R.menu.menu_program_view);
        binding.toolbar.setOnMenuItemClickListener(ProgramViewFragment.this);

        // load a detached copy of the program from Realm
        io.realm.RealmConfiguration configuration = io.realm.Realm.getDefaultConfiguration();
        int languageId = this.languageId;
        String programName = this.programName;
        io.realm.Realm realm = io.realm.Realm.getInstance(configuration);
        RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelProgram.class);
        query.equalTo("language_id", languageId);
        query.equalTo("name", programName);
        ModelProgram found = (ModelProgram) query.findFirst();
        // copyFromRealm makes an unmanaged copy that can still be read after realm.close() on the
        // next line, whereas a managed object would be unusable once the Realm closes.
        ModelProgram detached = found != null ? realm.copyFromRealm(found) : null;
        realm.close();
        program = detached;

        binding.codeView.setLanguage(language);

        // to make editable false
        binding.codeView.setKeyListener(null);

        Activity activity = getActivity();
        // Throws NullPointerException if the fragment is not attached to an activity here.
        Objects.requireNonNull(activity);
        // onViewCreated runs on the UI thread, so runOnUiThread runs this runnable immediately
        // rather than queueing it.
        activity.runOnUiThread(new DispatchRunnable(ProgramViewFragment.this));

        getContext();
        Analytics.logEvent("OpenPrograms", EventParams.forLanguage(language));

        // Routes presses on the layout's bound views, such as button_run, to onClick.
        binding.setClickListener(this);
    }
}
