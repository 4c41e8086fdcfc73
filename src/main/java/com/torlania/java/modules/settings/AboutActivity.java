/*
 * Shows an about screen with the app version text and a set of social and store links. Each link
 * opens in a Custom Tab through CustomTabsHelper, with a CustomTabFallback.
 */
package com.torlania.java.modules.settings;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import app.databinding.ActivityAboutBinding;

import app.pro.payment.NavigationClickListener;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import browser.CustomTabFallback;
import browser.CustomTabsHelper;

public class AboutActivity extends BaseActivity {

    public static final int DEFAULT_RESULT = 0;

    public ActivityAboutBinding binding;

    @Override
    public void initData() {
        // Reads binding, which initView assigns, so initView must have run before this.
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // Registers the activity as the layout's click handler, which sends taps to onClick.
        binding.setClickListener(this);

        String versionName = String.format(getString(R.string.app_version_name), "2.1.38");
        binding.tvVersion.setText(versionName);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();
        // Each container id maps to one URL string resource. Any other id gets only the base
        // handling in super.onClick.
        if (id == R.id.container_instagram) {
            openUrl(getString(R.string.url_insta_page));
        } else if (id == R.id.container_facebook) {
            openUrl(getString(R.string.url_fb_page));
        } else if (id == R.id.container_linkedin) {
            openUrl(getString(R.string.url_linkedin_page));
        } else if (id == R.id.container_twitter) {
            openUrl(getString(R.string.url_tw_page));
        } else if (id == R.id.container_play_store) {
            openUrl(getString(R.string.url_play_store));
        }
    }

    public final void openUrl(String url) {
        // A new default CustomTabsIntent is built for every link.
        CustomTabsHelper.openCustomTab(this, new CustomTabsIntent.Builder().build(), Uri.parse(url),
                new CustomTabFallback());
    }
}
