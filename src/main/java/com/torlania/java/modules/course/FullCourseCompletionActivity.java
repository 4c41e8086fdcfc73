/*
 * Shows a course-complete message with the course title and a horizontal list of similar
 * languages. createIntent stores the title and course id as extras, and initView reads them back.
 * While the request runs, a shimmer list of four blank placeholder languages is shown. The fetch
 * goes through a LanguageSimilarCallback, and showCourseList swaps the shimmer for the real list.
 */
package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import app.course.ui.LanguageAdapter;
import app.course.ui.LanguageSimilarCallback;

import app.databinding.ActivityCourseCompletedBinding;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;

import java.util.ArrayList;
import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class FullCourseCompletionActivity extends BaseActivity {

    public ActivityCourseCompletedBinding binding;
    public int courseId = 0;

    /**
     * The keys "currTitle" and "currId" must match the ones initView reads.
     */
    public static Intent createIntent(Context context, String title, int courseId) {
        final Intent intent = new Intent(context, FullCourseCompletionActivity.class);
        final Bundle data = new Bundle();
        data.putString("currTitle", title);
        data.putInt("currId", courseId);
        intent.putExtras(data);
        return intent;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_completed);
        binding.rvSimilarLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.setClickListener(this);
        binding.shimmerList.setNestedScrollingEnabled(false);
        binding.shimmerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Four empty ModelLanguage objects fill the shimmer list as loading placeholders.
        final List<ModelLanguage> list2 = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list2.add(new ModelLanguage());
        }
        final LanguageAdapter adapter = new LanguageAdapter(this, list2, true, null);
        binding.shimmerList.setAdapter(adapter);

        final Bundle data = getIntent().getExtras();
        if (data != null) {
            final String title = data.getString("currTitle");
            courseId = data.getInt("currId");

            // The title fills the format placeholder in the congratulations string; a missing
            // extra gives a null title there.
            binding.tvCongrats.setText(String.format(getString(R.string.congrats_course_completed), title));

            // A course id of 0, which is also the default when the extra is absent, skips the
            // similar-languages request.
            if (courseId != 0) {
                // The shimmer is started only while the activity is active. The request is queued
                // either way.
                if (!isFinishing()) {
                    binding.shimmerLayout.startShimmer();
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                    binding.rvSimilarLanguages.setVisibility(View.GONE);
                }
                PhApplication.instance.getApiRepository()
                        .fetchSimilarLanguages(courseId)
                        .enqueue(new LanguageSimilarCallback(this));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.image_close) {
            finish();
        }
    }

    /**
     * Show the course list.
     */
    public void showCourseList() {
        // Does nothing if the activity is already finishing, so a late response doesn't touch the
        // views.
        if (!isFinishing()) {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.rvSimilarLanguages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
    }

}
