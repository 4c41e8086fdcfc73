package com.torlania.java.modules.home.topbanner;

import androidx.databinding.DataBindingUtil;

import app.common.ClickHandler;
import app.databinding.ActivityAvailOfferBinding;
import base.BaseActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Info screen on the offer of the home top banner; its close button finishes it. */
public class AvailOfferActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ActivityAvailOfferBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avail_offer);
        binding.ivClose.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void initData() {
    }
}
