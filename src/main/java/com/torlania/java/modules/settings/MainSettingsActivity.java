/*
 * Main settings screen. initView binds the layout and shows the account-only rows based on the
 * session. onClick sends each row to the pro screen, a web page in a Custom Tab, or
 * SubSettingsActivity. Sub-settings are started for a result with request code 1, and when
 * onActivityResult sees result code 2 it restarts the app at onboarding with the task cleared.
 */
package com.torlania.java.modules.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.torlania.java.modules.onboarding.OnBoardingActivity;

import app.databinding.ActivityMainSettingsBinding;

import app.pro.payment.NavigationClickListener;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import browser.CustomTabFallback;
import browser.CustomTabsHelper;

public class MainSettingsActivity extends BaseActivity {

    public static final int DEFAULT_RESULT = 0;

    public ActivityMainSettingsBinding binding;

    @Override
    public void initData() {
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_settings);
        binding.setClickListener(this);

        // Login state is read only once here, so the logged-in section and the logout row do not
        // update if the session changes while this screen stays open.
        binding.loggedInSection.setVisibility(
                SessionManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.containerLogout.setVisibility(
                SessionManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        // The beta row is hidden regardless of login state.
        binding.containerBeta.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Sub settings reported a logout: restart from onboarding
        if (requestCode == 1 && resultCode == 2) {
            Intent intent = new Intent(this, OnBoardingActivity.class);
            // NEW_TASK together with CLEAR_TASK makes onboarding the root of a fresh task.
            // finishAffinity then finishes this activity and those below it in the same affinity,
            // so Back cannot return to settings.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ActivityCompat.finishAffinity(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Rows are matched by comparing the view object itself with the binding's views, not by
        // id.
        if (view == binding.containerPro) {
            openProScreen("Settings", null, "Normal", null);
        } else if (view == binding.containerNotifications) {
            openSubSettings("Notifications");
        } else if (view == binding.containerSound) {
            openSubSettings("Sound");
        } else if (view == binding.containerFaq) {
            openUrl(getString(R.string.url_faq));
        } else if (view == binding.containerLearning) {
            openUrl(getString(R.string.url_learning));
        } else if (view == binding.containerBlog) {
            openUrl(getString(R.string.url_blog));
        } else if (view == binding.containerBeta) {
            openSubSettings("Programming Hub Beta");
        } else if (view == binding.containerTerms) {
            openSubSettings("Terms & Privacy Policy");
        } else if (view == binding.containerLogout) {
            openSubSettings("Logout");
        }
    }

    /**
     * The chosen name travels in the "settings" extra. Request code 1 is the value that
     * onActivityResult checks for the logout result.
     */
    public final void openSubSettings(String settingsName) {
        Intent intent = new Intent(this, SubSettingsActivity.class);
        intent.putExtra("settings", settingsName);
        startActivityForResult(intent, 1);
    }

    public final void openUrl(String url) {
        CustomTabsHelper.openCustomTab(this, new CustomTabsIntent.Builder().build(), Uri.parse(url),
                new CustomTabFallback());
    }
}
