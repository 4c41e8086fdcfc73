/*
 * Lets a first-time user choose between the intro course and sign-up. The new-user button loads
 * the intro subtopic through the API repository with a SubtopicLoadCallback for this activity,
 * hiding the content and disabling both buttons while the request runs. Once selectedSubtopic is
 * set, the same button calls openIntroCourse, which passes it to IntroCourseActivity as JSON under
 * "model_subtopic". The returning-user button records user properties, opens SignUpActivity and
 * finishes this screen.
 */
package com.torlania.java.modules.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import analytics.Analytics;

import base.BaseActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.databinding.ActivityUserTypeBinding;

import app.onboarding.SubtopicLoadCallback;

import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class UserTypeActivity extends BaseActivity {
    public ActivityUserTypeBinding binding;
    /**
     * Null until the intro subtopic has loaded. The new-user button requests it only while it is
     * null.
     */
    public ModelSubtopic selectedSubtopic;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(UserTypeActivity.this, R.layout.activity_user_type);
        binding.setClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.buttonNewUser) {
            if (selectedSubtopic == null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.buttonNewUser.setEnabled(false);
                binding.buttonReturningUser.setEnabled(false);
                PhApplication.instance
                        .getApiRepository()
                        .getIntroCourse()
                        .enqueue(new SubtopicLoadCallback(UserTypeActivity.this));
            } else {
                openIntroCourse();
            }
        } else if (view == binding.buttonReturningUser) {
            openSignUp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility and enabled state are restored on every resume, so returning here re-enables
        // buttons that were disabled during loading.
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.buttonNewUser.setEnabled(true);
        binding.buttonReturningUser.setEnabled(true);
    }

    public final void openSignUp() {
        PhApplication.instance.cleverTapApi.pushEvent("ReturningUser");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProUser", "FALSE");
            jsonObject.put("ProStatus", "NotPurchased");
            Analytics.setUserProperties(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(UserTypeActivity.this, SignUpActivity.class);
        // Fetch status 0 means no fetch yet and 1 means the last fetch failed; both force skip to
        // true. Only for any other status is the "is_show_skip_login" value used.
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Skipping stays allowed until the remote config has been fetched
        intent.putExtra("skip.status", FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 0 || FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 1 ? true : remoteConfig.getBoolean("is_show_skip_login"));
        intent.putExtra("source", "ReturningUser");
        startActivity(intent);
        // finish takes this chooser off the back stack. openIntroCourse, by contrast, leaves it in
        // place, so back returns here.
        finish();
    }

    public final void openIntroCourse() {
        PhApplication.instance.cleverTapApi.pushEvent("FirstTimeUser");
        Intent intent = new Intent(UserTypeActivity.this, IntroCourseActivity.class);
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // Gson serialises selectedSubtopic here, and CourseLearnFragment reads the same key back
        // into a ModelSubtopic.
        bundle.putString("model_subtopic", gson.toJson(selectedSubtopic));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
