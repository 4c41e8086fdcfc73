/*
 * Offers two actions. The start button hides the content, shows progress, disables both buttons
 * and requests the top courses through the API repository with a TopCoursesCallback for this
 * activity. The search button logs an event and opens SearchCourseActivity.
 */
package com.torlania.java.modules.onboarding;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.home.SearchCourseActivity;

import app.databinding.ActivityUserType2Binding;

import app.onboarding.TopCoursesCallback;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class UserTypeActivity2 extends BaseActivity {

    public ActivityUserType2Binding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(UserTypeActivity2.this, R.layout.activity_user_type2);
        binding.setClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.buttonStart) {
            // Both buttons are disabled so that another tap cannot queue a second request while
            // this one is pending.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.GONE);
            binding.buttonStart.setEnabled(false);
            binding.buttonSearch.setEnabled(false);
            PhApplication.instance
                    .getApiRepository()
                    .getTopCourse()
                    .enqueue(new TopCoursesCallback(UserTypeActivity2.this));
        } else if (view == binding.buttonSearch) {
            PhApplication.instance.cleverTapApi.pushEvent("SearchInitialCourse");
            // This activity stays on the back stack, so pressing back from search returns here.
            startActivity(new Intent(UserTypeActivity2.this, SearchCourseActivity.class));
        }
    }
}
