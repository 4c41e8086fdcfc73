package com.torlania.java.modules.home.topbanner;

import androidx.databinding.DataBindingUtil;

import app.common.ClickHandler;
import app.databinding.ActivityWhyLearnBinding;
import base.BaseActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Info screen on why to learn to code, from the home top banner; its close button finishes it. */
public class WhyLearnActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ActivityWhyLearnBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_why_learn);
        binding.ivClose.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void initData() {
    }
}
