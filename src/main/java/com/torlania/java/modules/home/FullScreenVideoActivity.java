/*
 * Plays a video full screen from the "videoUrl" intent extra, and offers a close button and a pro
 * button. initView inflates the binding, stores the URL and checks the network. onStart gives that
 * URL to the video view and attaches prepared, completion and error listeners built with this
 * activity. onStop stops playback, and onResume reapplies the immersive flags each time the screen
 * comes back.
 */
package com.torlania.java.modules.home;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import app.util.CompletionHandler;

import app.ui2.MediaErrorListener;
import app.ui2.MediaPreparedListener;

import app.common.ClickHandler;
import app.common.DialogUtils;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.ActivityFullScreenVideoBinding;

public class FullScreenVideoActivity extends BaseActivity {

    public ActivityFullScreenVideoBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays empty unless the intent carries a non-empty "videoUrl" extra.
     */
    public String videoUrl = "";

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_video);
        binding.setClickHandler(this);

        if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getStringExtra("videoUrl")))
            videoUrl = getIntent().getStringExtra("videoUrl");

        checkConnection();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == binding.closeButton) {
            finish();
        } else if (v == binding.proButton) {
            // The activity finishes after opening the pro screen, so this screen leaves the back
            // stack.
            openProScreen("BenefitOfCertiBanner", null, "Normal", null);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the status and navigation bars, and sticky immersive mode lets a swipe show them
        // for a moment. It is reapplied on every resume because leaving and returning can bring
        // the bars back.
        getWindow().getDecorView().setSystemUiVisibility(
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN));
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so after onStop has stopped playback the video is set up
        // again. It needs binding and videoUrl to be set in initView first.
        binding.videoView.setVideoURI(Uri.parse(videoUrl));

        binding.videoView.setOnPreparedListener(new MediaPreparedListener(this));
        binding.videoView.setOnCompletionListener(new CompletionHandler(this));
        binding.videoView.setOnErrorListener(new MediaErrorListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.videoView.stopPlayback();
    }

    public final void checkConnection() {

        if (DialogUtils.isNetworkAvailable(FullScreenVideoActivity.this)) {

            // The progress bar is shown only when online; offline, a message dialog appears
            // instead.
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {

            DialogUtils.showMessage(FullScreenVideoActivity.this, getString(R.string.connect_to_internet), true, new ClickHandler(this));
        }
    }
}
