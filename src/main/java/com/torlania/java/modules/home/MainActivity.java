/*
 * Entry screen that leads into the course for language id 11. It first tries home data cached as
 * JSON in preferences; if that gives languages, it gathers the distinct course entries from all
 * groups and opens each one with id 11. Otherwise it requests language 11 from the API, or offers
 * a retry when offline. Opening a language goes straight to CourseLearnActivity when Realm already
 * holds its courses. If not, it marks the language as learning, schedules a download-service
 * intent and shows a downloading dialog.
 */
package com.torlania.java.modules.home;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;
import com.google.gson.Gson;

import helpers.SyncHelper;

import app.ui2.LanguageViewModel;
import app.ui2.MainRetryListener;
import app.ui2.LanguageCallback;
import app.ui2.DownloadingDialog;

import app.common.AppPrefs;
import app.common.DialogUtils;

import app.data.realm.LanguageRepository;

import app.course.ui.RealmQueryUtil;

import app.databinding.ActivityMainBinding;

import dialog.BaseDialogFragment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public LanguageViewModel viewModel;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // N_MR1 is API 25, so this applies only from API 26 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setClickHandler(this);
        binding.loadingView.playAnimation();

        viewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
        // Restore the cached home data, if any
        try {
            // The "homeData" value is parsed as a ModelLanguageResponse. A malformed value throws
            // inside the try, is printed, and leaves viewModel.languageData unchanged; that field
            // then decides between opening a language and fetching.
            String homeData = AppPrefs.getPreferences().getString("homeData", "");
            if (!TextUtils.isEmpty(homeData)) {
                ModelLanguageResponse response = new Gson().fromJson(homeData, ModelLanguageResponse.class);
                if (response != null) {
                    viewModel.languageData = response.getData();
                    // The cached languages are stored again, with no callback.
                    viewModel.languageSync.syncLanguages(viewModel.languageData, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, ModelLanguageData> languageData = viewModel.languageData;
        // DEFAULT_VALUE is 0, so any non-empty map counts as cached data.
        if (languageData != null && languageData.size() > DEFAULT_VALUE) {

            // Merges the course lists of every map value into a set, which drops entries that are
            // equal under ModelLanguage's equals and hashCode. The list built from it follows the
            // HashSet's order.
            Set<ModelLanguage> deDup = new HashSet<>();
            for (Map.Entry<String, ModelLanguageData> pair : languageData.entrySet()) {
                List<ModelLanguage> languages = pair.getValue().getCourses();
                deDup.addAll(languages);
            }
            List<ModelLanguage> languages = new ArrayList<>(deDup);

            for (int i = 0; i < languages.size(); i++) {
                // Every entry with id 11 is opened; if none has that id, nothing further happens
                // in initView.
                if (languages.get(i).getLanguageId() == 11) {
                    openLanguage(languages.get(i));
                }
            }

        } else {
            fetchHomeData();
        }

        // The second MainRetryListener argument is 0 for this button and 1 for the snackbar action
        // in fetchHomeData.
        binding.retryButton.setOnClickListener(new MainRetryListener(this, 0));
    }

    public final void fetchHomeData() {

        if (DialogUtils.isNetworkAvailable(MainActivity.this)) {
            // The request is enqueued, so the result arrives later in LanguageCallback, which
            // receives this activity.
            PhApplication.instance.getApiRepository().fetchLanguageById(11).enqueue(new LanguageCallback(MainActivity.this));
        } else {
            DialogUtils.showSnackbar(binding.rootLayout, getString(R.string.err_no_internet), true,
                    null, new MainRetryListener(MainActivity.this, 1), null, false);
        }
    }

    public final void openLanguage(ModelLanguage homeItem) {

        PhApplication.instance.backgroundGradient = homeItem.getBackgroundGradient();

        RealmConfiguration configuration = Realm.getDefaultConfiguration();
        int languageId = homeItem.getLanguageId();
        // This Realm instance is used only for the count and is closed right after, before any
        // dialog or activity starts.
        Realm localRealm = Realm.getInstance(configuration);
        RealmQuery<ModelCourse> query = RealmQueryUtil.createQuery(localRealm, localRealm, ModelCourse.class);
        query.equalTo("languageId", languageId);
        query.sort("sequence", Sort.ASCENDING);
        // A count of 0 takes the download path; a count of, say, 5 opens CourseLearnActivity and
        // finishes.
        long courseCount = query.count();
        localRealm.close();
        // No course content stored yet: download it first
        if (courseCount == 0) {

            int languageKey = homeItem.getLanguageId();

            final LanguageRepository repository = new LanguageRepository(Realm.getDefaultConfiguration());
            List<Integer> objectKeys1 = new ArrayList<>();
            List<ModelReference> objectKeys2 = new ArrayList<>();

            repository.markLearningLanguage(languageKey);

            ModelLanguage modelLanguage = repository.getLanguageById(languageKey);
            if (modelLanguage != null) {

                // A reference entry is queued when the language has a non-empty reference or is a
                // program. Its id is queued separately when it is a course, so one language can
                // end up in both lists or in neither.
                if (!TextUtils.isEmpty(modelLanguage.getReference()) || modelLanguage.isProgram()) {
                    objectKeys2.add(new ModelReference(modelLanguage.getReference(), modelLanguage.isProgram(), modelLanguage.getLanguageId(), modelLanguage.getName()));
                }
                if (modelLanguage.isCourse()) {
                    objectKeys1.add(modelLanguage.getLanguageId());
                }
            }

            // updateUserData receives 10 and the list of course ids, which may be empty.
            SessionManager.getInstance().updateUserData(10, objectKeys1, null);

            Pair pair = new Pair<>(objectKeys1, objectKeys2);
            Intent intent = new Intent(this, LanguageDataDownloadService.class);
            // Each extra is added only when its list is non-empty, so the service intent may carry
            // one, both or neither.
            if (((List<Integer>) pair.first).size() > 0) {
                intent.putIntegerArrayListExtra("language", (ArrayList<Integer>) pair.first);
            }
            if (((List<ModelReference>) pair.second).size() > 0) {
                intent.putExtra("courses.ref", (Serializable) pair.second);
            }

            // The intent goes to SyncHelper 300 ms later, through a Handler bound to the calling
            // thread's looper.
            new Handler().postDelayed(new SyncHelper(this, intent), 300);

            BaseDialogFragment dialog = DownloadingDialog.newInstance(homeItem.getLanguageId(), homeItem.getName(), true, "Learn");
            // The dialog is not shown once the activity is finishing or destroyed, where a
            // fragment transaction would fail.
            if (!isFinishing() && !isDestroyed())
                dialog.show(getSupportFragmentManager(), "dialog");
        } else {

            PhApplication.instance.backgroundGradient = homeItem.getBackgroundGradient();

            startActivity(CourseLearnActivity.newIntent(MainActivity.this, homeItem.getLanguageId(), homeItem.getName(), "Learn"));
            // Finishing removes this screen, so back from the course screen does not return here.
            finish();
        }
    }
}
