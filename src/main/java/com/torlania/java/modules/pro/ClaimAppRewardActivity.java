/*
 * Shows a reward-claim screen and reports to analytics whether the reward was claimed. A result
 * for the update request code logs "Yes" on RESULT_OK and "No" otherwise, then closes the screen.
 * A back press logs "No".
 */
package com.torlania.java.modules.pro;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import org.json.JSONException;
import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.ClaimBindingBase;

import analytics.Analytics;

import base.BaseActivity;

public class ClaimAppRewardActivity extends BaseActivity {

    private final int REQUEST_UPDATE = 10001;

    /**
     * Builds the "AppReward" event payload. The callers in this class pass "Yes" or "No" as
     * claimed.
     */
    public static JSONObject buildClaimData(@Nullable String source, String claimed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Source", null);
            jsonObject.put("Claimed", claimed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void initView() {
        // The layout's click bindings call back into this activity.
        ClaimBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_claim_app_reward);
        binding.setClickHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the screen goes back to immersive full-screen after another
        // window or screen has shown the system bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code get only the base class handling.
        if (requestCode == REQUEST_UPDATE) {
            if (resultCode == RESULT_OK) {
                Analytics.logEvent("AppReward", buildClaimData(null, "Yes"));
            } else {
                Analytics.logEvent("AppReward", buildClaimData(null, "No"));
            }
            // The guard avoids calling finish again on an activity that is already closing.
            if (!isFinishing())
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The event is logged after the base class has handled the back press.
        super.onBackPressed();
        Analytics.logEvent("AppReward", buildClaimData(null, "No"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
    }
}
