package com.torlania.java.modules.learn;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.AppPrefs;
import app.databinding.ActivityNightModeTutorialBinding;
import base.BaseActivity;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Points the user at the night-mode switch of the drawer, once (the course home opens it on the
 * third visit until it has been seen).
 */
public class NightModeTutorialActivity extends BaseActivity {

    public ActivityNightModeTutorialBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_night_mode_tutorial);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        AppPrefs.setVisitedNightModeTutorial(true);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivClose) {
            finish();
        }
    }
}
