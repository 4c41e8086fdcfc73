/*
 * Runs a course introduction screen for one language named by intent extras. It shows a gradient
 * header, a two-page pager with the description and the index, a row of similar languages, and
 * handles enrollment. initView builds placeholder cards and colors, reads languageId and language,
 * and when online starts two independent requests. Each request shows a shimmer until its callback
 * calls showDescriptionContent or showSimilarContent. showCourseDialog, enrollLanguage and the
 * index adapter later read languageId and language. enrollLanguage marks the language as learning
 * in the local Realm store, updates the session and queues LanguageDataDownloadService with the
 * course ids and references.
 */
package com.torlania.java.modules.getstarted;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.billing.internal.EventParams;
import app.common.DialogUtils;
import app.common.GradientUtil;
import app.course.ui.LanguageAdapter;
import app.data.realm.LanguageRepository;
import app.databinding.ActivityCourseGetStartedBinding;
import dialog.BaseDialogFragment;
import app.ui.ActivityClickListener;
import app.ui.CourseIndexAdapter;
import app.ui.PageChangeListener;
import app.ui2.DownloadingDialog;
import analytics.Analytics;

import base.BaseActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelDescriptionResponse;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.getstarted.ModelIndex;
import com.torlania.java.models.getstarted.ModelLanguageSimilarResponse;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import views.ViewInflater;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import session.SessionManager;

import app.network.ApiCall;
import app.network.ApiCallback;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import runnables.DispatchRunnable;

public class GetStartedActivity extends BaseActivity {

    /**
     * Stays -1 when the intent has no "languageId" extra; in that case no request is made.
     */
    public int languageId = -1;
    public static final int DEFAULT_VALUE = 0;
    public String language;
    public ActivityCourseGetStartedBinding binding;

    @Override
    public void initData() {
    }

    public void showSimilarContent() {
        // Callbacks can arrive after the activity starts finishing, so view changes are skipped
        // then.
        if (!isFinishing()) {
            binding.loadingSimilar.stopShimmer();
            binding.loadingSimilar.setVisibility(View.GONE);
            binding.rvSimilarLanguages.setVisibility(View.VISIBLE);
        }

    }

    public void showDescriptionContent() {
        if (!isFinishing()) {
            binding.loadingDescription.stopShimmer();
            binding.loadingDescription.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_get_started);
        setSupportActionBar(binding.toolbar);
        binding.rvPlaceholder.setNestedScrollingEnabled(false);
        binding.rvPlaceholder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<ModelLanguage> languages = new ArrayList<>();
        // Gives the placeholder row four blank ModelLanguage items.
        for (int i = 0; i < 4; i++) {
            ModelLanguage modelLanguage = new ModelLanguage();
            languages.add(modelLanguage);
        }
        LanguageAdapter adapter = new LanguageAdapter(this, languages, true,
                "RelatedCourseDescription");
        binding.rvPlaceholder.setAdapter(adapter);
        BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
        // The gradient is optional; when it is null, the header and status bar keep their layout
        // defaults.
        if (backgroundGradient != null) {
            GradientDrawable drawable = GradientUtil.createGradient(backgroundGradient.getTopcolor(), backgroundGradient.getBottomcolor());
            binding.layoutHeader.setBackground(drawable);
            String darkMutedColor = backgroundGradient.getTopcolor();
            final Window window = getWindow();
            // Clearing the translucent flag and enabling system bar backgrounds is what lets
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The status bar takes the gradient's top color string, so it matches the top of the
            // header.
            window.setStatusBarColor(Color.parseColor(darkMutedColor));
        }
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 0));
        // Everything below depends on this extra; without it, nothing loads and the get-started
        // button gets no listener.
        if (getIntent() != null && getIntent().hasExtra("languageId")) {

            languageId = getIntent().getIntExtra("languageId", 0);
            language = getIntent().getStringExtra("language");
            String icon = getIntent().getStringExtra("imgUrl");
            ((app.util.GlideRequestManager) com.bumptech.glide.Glide.with(this))
                    .asBitmap()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .load(icon)
                    .into(binding.ivLanguage);
            binding.tvLanguage.setText(language);
            binding.btnGetStarted.setOnClickListener(new ActivityClickListener(this, 1));
            // Offline, both requests are skipped and a message is shown with the activity's
            // listener instead.
            if (DialogUtils.isNetworkAvailable(this)) {
                loadDescription();
                loadSimilarLanguages();
            } else {
                DialogUtils.showMessage(this, getString(R.string.err_no_internet), true,
                        new ActivityClickListener(this, 2));
            }
        }
    }

    public final void loadDescription() {
        // Only the view changes are guarded; the request is sent even while the activity is
        // finishing.
        if (!isFinishing()) {
            binding.viewPager.setVisibility(View.GONE);
            binding.loadingDescription.startShimmer();
            binding.loadingDescription.setVisibility(View.VISIBLE);
        }
        PhApplication.instance.getApiRepository()
                .getDescriptionAndIndex(languageId)
                .enqueue(new ApiCallback<ModelDescriptionData>() {
                    @Override
                    public void onFailure(@NonNull ApiCall<ModelDescriptionData> call, @NonNull Throwable t) {
                        showDescriptionContent();
                        t.getMessage();
                        DialogUtils.showMessage(GetStartedActivity.this, getString(R.string.msg_error),
                                false, null);
                    }

                    @Override
                    public void onResponse(@NonNull ApiCall<ModelDescriptionData> call, @NonNull Response<ModelDescriptionData> response) {
                        // The content is revealed before success is checked, so the shimmer stops
                        // on every outcome. On error, or with an empty body, the pager is left
                        // without an adapter.
                        showDescriptionContent();
                        if (response.isSuccessful()) {
                            ModelDescriptionData dataResponse = response.body();
                            if (dataResponse == null || dataResponse.getData() == null) return;
                            // The response data feeds the two-page DescriptionPagerAdapter defined
                            // below.
                            binding.viewPager.setAdapter(new DescriptionPagerAdapter(GetStartedActivity.this, dataResponse.getData()));
                            // The tabs take their labels from the adapter's getPageTitle.
                            binding.tabLayout.setupWithViewPager(binding.viewPager);
                            // Schedules a DispatchRunnable on the pager 500 ms after the adapter
                            // is attached.
                            binding.viewPager.postDelayed(new DispatchRunnable(GetStartedActivity.this), 500);
                            binding.viewPager.addOnPageChangeListener(new PageChangeListener(GetStartedActivity.this));
                        }
                    }
                });
    }

    public final void loadSimilarLanguages() {
        if (!isFinishing()) {
            binding.rvSimilarLanguages.setVisibility(View.GONE);
            binding.loadingSimilar.startShimmer();
            binding.loadingSimilar.setVisibility(View.VISIBLE);
        }
        PhApplication.instance.getApiRepository()
                .fetchSimilarLanguages(languageId)
                .enqueue(new ApiCallback<ModelLanguageSimilarResponse>() {
                    @Override
                    public void onFailure(@NonNull ApiCall<ModelLanguageSimilarResponse> call, @NonNull Throwable t) {
                        showSimilarContent();
                        // Unlike the description request, a failure here is only logged; no dialog
                        // is shown.
                        t.printStackTrace();
                    }

                    @Override
                    public void onResponse(@NonNull ApiCall<ModelLanguageSimilarResponse> call, @NonNull Response<ModelLanguageSimilarResponse> response) {
                        showSimilarContent();
                        if (response.isSuccessful()) {
                            ModelLanguageSimilarResponse languages = response.body();
                            if (languages == null) return;
                            populateSimilarLanguages(languages.getModelLanguages());
                        }
                    }
                });
    }

    private void populateSimilarLanguages(List<ModelLanguage> languages) {
        if (languages == null) return;
        // An empty list leaves the similar-languages list visible but with no adapter, so it shows
        // nothing.
        if (languages.size() > 0) {
            binding.rvSimilarLanguages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            LanguageAdapter adapter = new LanguageAdapter(this, languages, false,
                    "RelatedCourseDescription");
            binding.rvSimilarLanguages.setAdapter(adapter);
        }
    }

    public final void showCourseDialog() {
        BaseDialogFragment dialog = DownloadingDialog.newInstance(languageId, language, true,
                "CourseDescription");
        // The dialog is built first but shown only while the activity is alive, since showing a
        // fragment on an activity that is going away can fail.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    public final void enrollLanguage() {
        HashMap<String, Object> prop = new HashMap<>();
        prop.put("Language", language);
        PhApplication.instance.cleverTapApi.pushEvent("rubyFlavorEnrollCourse", prop);

        LanguageRepository repository = new LanguageRepository(io.realm.Realm.getDefaultConfiguration());
        ArrayList<Integer> languageIds = new ArrayList<>();
        ArrayList<ModelReference> references = new ArrayList<>();
        // The language is marked as learning before it is looked up, so the lookup reads the
        // updated record.
        repository.markLearningLanguage(languageId);
        // If the language is not in the local store, both lists stay empty and the service is
        // queued with neither extra.
        ModelLanguage modelLanguage = repository.getLanguageById(languageId);
        if (modelLanguage != null) {
            // A reference is queued when the language has a non-empty reference string or is a
            // program.
            if (!TextUtils.isEmpty(modelLanguage.getReference()) || modelLanguage.isProgram()) {
                references.add(new ModelReference(modelLanguage.getReference(), modelLanguage.isProgram(),
                        modelLanguage.getLanguageId(), modelLanguage.getName()));
            }
            if (modelLanguage.isCourse()) {
                languageIds.add(modelLanguage.getLanguageId());
            }
        }

        // The session receives the course id list, which holds either one id or none.
        SessionManager.getInstance().updateUserData(10,
                languageIds,
                null);
        Pair<ArrayList<Integer>, ArrayList<ModelReference>> stringListPair = new Pair<>(languageIds, references);
        Intent i = new Intent(this, LanguageDataDownloadService.class);
        // Extras are added only for non-empty lists, so the service sees a missing extra rather
        // than an empty one.
        if (stringListPair.first.size() > 0)
            i.putIntegerArrayListExtra("language", stringListPair.first);

        if (stringListPair.second.size() > 0)
            i.putExtra("courses.ref", (Serializable) stringListPair.second);


        LanguageDataDownloadService.enqueueWork(this, i);
        ArrayList<String> labels = new ArrayList<>();
        labels.add(language);
        // Logs the enrollment with a one-item list holding the language name.
        Analytics.logEvent("AddLanguage", EventParams.forLanguage(labels));
    }

    /**
     * Pages the description response as exactly two pages: position 0 is the description and
     * position 1 is the course index.
     */
    @SuppressLint("RtlHardcoded")
    public class DescriptionPagerAdapter extends PagerAdapter {

        @NonNull
        public final Context context;
        @NonNull
        public final ModelDescriptionResponse response;

        public DescriptionPagerAdapter(@NonNull Context context, @NonNull ModelDescriptionResponse response) {
            this.context = context;
            this.response = response;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // instantiateItem returns the page View itself as its key, so the key can be cast back
            // to a View here and compared directly in isViewFromObject.
            View view = (View) object;
            container.removeView(view);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            // Only positions 0 and 1 have titles; any other position gets an empty title.
            switch (position) {
                case 0:
                    title = context.getString(R.string.title_description);
                    break;
                case 1:
                    title = context.getString(R.string.title_index);
                    break;
                default:
                    title = "";
                    break;
            }
            return title;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A position other than 0 or 1 would return null without adding a view; getCount keeps
            // positions to those two.
            View view = null;
            switch (position) {
                case 0:
                    view = ViewInflater.inflate(container, R.layout.fragment_description, container, false);
                    ModelLanguageDescriptions languageDescriptions = response.getLanguageDescriptions();
                    populateDescription((LinearLayout) view.findViewById(R.id.layoutMain), languageDescriptions);
                    break;
                case 1:
                    view = ViewInflater.inflate(container, R.layout.layout_enroll_index, container, false);
                    RecyclerView rvIndex = view.findViewById(R.id.rvIndexes);
                    View certificationLayout = view.findViewById(R.id.layoutCertificate);
                    View emptyView = view.findViewById(R.id.layoutEmptyView);
                    populateIndexes(rvIndex, certificationLayout, emptyView, response.getIndexData());
                    break;
            }
            if (view != null) container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view.equals(object);
        }

        private void populateDescription(@NonNull LinearLayout parent,
                                         ModelLanguageDescriptions languageDescriptions) {

            if (languageDescriptions != null && languageDescriptions.getDescription() != null) {
                // Each description adds its title and then each of its text items in order.
                for (ModelDescription description : languageDescriptions.getDescription()) {
                    GradientUtil.addTitle(parent, description.getTitle());
                    io.realm.RealmList<String> items = description.getDescription();
                    // A description with no items adds its title alone.
                    if (items != null) {
                        for (String descriptionItem : items) {
                            GradientUtil.addText(parent, descriptionItem);
                        }
                    }
                }
            } else {
                // A missing description list yields a single "no description" title.
                GradientUtil.addTitle(parent, getString(R.string.no_description));
            }
        }

        private void populateIndexes(@NonNull RecyclerView rvIndex,
                                     @NonNull View certificationLayout,
                                     @NonNull View emptyView,
                                     List<ModelIndex> indexes) {

            // With no index entries, only the empty view shows; the list and certificate section
            // are hidden.
            if (indexes == null || indexes.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                rvIndex.setVisibility(View.GONE);
                certificationLayout.setVisibility(View.GONE);
            } else {
                rvIndex.setNestedScrollingEnabled(false);
                // The index adapter receives languageId, so the intent must have supplied it.
                rvIndex.setAdapter(new CourseIndexAdapter(GetStartedActivity.this, languageId,
                        indexes));
                rvIndex.setVisibility(View.VISIBLE);
                certificationLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // The certificate and certificate-benefits images get activity listeners with
                // codes 4 and 5.
                certificationLayout.findViewById(R.id.ivCerti).setOnClickListener(
                        new ActivityClickListener(GetStartedActivity.this, 4));
                certificationLayout.findViewById(R.id.ivBenefitsOfCerti).setOnClickListener(
                        new ActivityClickListener(GetStartedActivity.this, 5));
            }
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two positions that instantiateItem and getPageTitle
            // handle.
            return 2;
        }
    }
}
