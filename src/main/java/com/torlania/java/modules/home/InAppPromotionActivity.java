/*
 * Shows a full-screen promotion card whose title formats in_app_promotion_desc with the
 * app_initial string. The btnNewExp and ivClose buttons both just close the card. Back presses are
 * ignored, so those two buttons are the only way out, and immersive fullscreen is reapplied on
 * every resume.
 */
package com.torlania.java.modules.home;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.ActionCardBindingBase;

public class InAppPromotionActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        ActionCardBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_inapp_pramotion);
        binding.setClickHandler(this);
        binding.titleText.setText(String.format(getString(R.string.in_app_promotion_desc), getString(R.string.app_initial)));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any other click reaches only the base handler.
        switch (v.getId()) {
            case R.id.btnNewExp:
            case R.id.ivClose:
                finish();
                break;

        }
    }

    /**
     * The empty body without super means the system back action does nothing here.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN));
    }
}
