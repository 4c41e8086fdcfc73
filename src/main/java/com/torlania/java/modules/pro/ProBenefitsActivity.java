/*
 * Shows a full-screen benefits page that cannot be dismissed with Back. Close finishes it, and
 * Continue opens the pro screen before finishing.
 */
package com.torlania.java.modules.pro;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityProBenefitsBinding;

import base.BaseActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ProBenefitsActivity extends BaseActivity {

    public ActivityProBenefitsBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_benefits);
        binding.setClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Prevents back
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.buttonClose) {
            finish();
        } else if (v == binding.buttonContinue) {
            // The pro screen is opened with source "ProMemberBenefits" and type "Normal" before
            // this activity closes, so the user moves straight to it.
            openProScreen("ProMemberBenefits", null, "Normal", null);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume because the system bars can be restored while the activity is
        // paused. Sticky immersive mode lets bars appear briefly on swipe, then hide again.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
    }
}
