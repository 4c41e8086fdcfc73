/*
 * Shows an intro screen for a lifetime offer, but only when both a remote config flag and a flag
 * held by ExtraProData are true; otherwise the activity finishes at once. initView copies the
 * incoming extras into an intent for LifetimeOfferActivity and fills the greeting, background,
 * title, action text and action image from the offer's OfferVideo. The video view gets its URI and
 * listeners in onStart and is stopped in onStop, and it is made visible only while a network is
 * available. Back and close both log a "not watched" analytics event built by buildWatchEventJson.
 */
package com.torlania.java.modules.pro;

import com.bumptech.glide.request.target.CustomTarget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.bumptech.glide.RequestBuilder;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.OfferVideo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import base.BaseActivity;


import com.bumptech.glide.request.transition.Transition;

import app.util.GlideRequestManager;
import app.util.CompletionHandler;

import app.util.ImageLoader;

import app.common.ClickHandler;
import app.common.DialogUtils;
import app.common.GradientUtil;

import app.pro.payment.LifetimeIntroListener;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import app.databinding.ActivityLifetimeIntroBinding;

import app.ui2.MediaErrorListener;
import app.ui2.MediaPreparedListener;

import analytics.Analytics;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Lifetime Offer Intro File
 */
public class LifetimeIntroActivity extends BaseActivity {

    /**
     * Immersive sticky full-screen flags, applied again on every resume so the screen returns to
     * full screen each time the activity comes back.
     */
    public static final int DEFAULT_FLAG = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    public ActivityLifetimeIntroBinding binding;
    /**
     * Intent for LifetimeOfferActivity that carries a copy of every extra this activity was
     * started with.
     */
    public Intent lifetimeOfferIntent;
    /**
     * Taken from the "source" extra and stays null when the activity starts without extras; it
     * becomes the analytics "Source" value.
     */
    public String source;
    public OfferVideo offerVideo;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lifetime_intro);
        // A null Boolean from ExtraProData counts as false, so the value is never unboxed from
        // null.
        boolean isLifetimeOfferEnabled = ExtraProData.getInstance().getIsLifetimeOfferEnabled() == null ? false : ExtraProData.getInstance().getIsLifetimeOfferEnabled();
        // Both the remote config key and the stored flag must be true; if either is false, the
        // else branch finishes the activity.
        boolean isOfferEnabled = FirebaseRemoteConfig.getInstance().getBoolean("is_lifetime_offer_enabled") && isLifetimeOfferEnabled;
        if (isOfferEnabled) {
            binding.setHandler(this);
            lifetimeOfferIntent = new Intent(this, LifetimeOfferActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                lifetimeOfferIntent.putExtras(extras);
                source = (String) extras.get("source");
            }
            offerVideo = ExtraProData.getInstance().getLifetimeOffer().getOfferVideo();

            // Only the first space-separated word is greeted, so a three-word name yields "Hi "
            // plus its first word and a comma.
            if (!TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getName())) {
                binding.greetingText.setText(String.format("Hi %s,", SessionManager.getInstance().getLoginData().getName().split(" ")[0]));
            }

            // The gradient shows until the Glide request below delivers the background drawable,
            // which then replaces it.
            binding.backgroundView.setBackground(GradientUtil.createGradient(this, R.color.color21, R.color.color22));

            RequestBuilder glideRequest = ((GlideRequestManager) ImageLoader.withActivity(this)).load(offerVideo.getBackgroundImageUrl());
            glideRequest.into(new CustomTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    binding.backgroundView.setBackground((Drawable) resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

            // The loader is picked by substring checks in the order png, gif, json, so a URL
            // containing both "png" and "json" loads as a static image. A URL matching none of
            // them leaves actionImage unchanged.
            if (offerVideo.getActionImageUrl().contains("png")) {
                ImageLoader.withActivity(this).load(offerVideo.getActionImageUrl()).into(binding.actionImage);
            } else if (offerVideo.getActionImageUrl().contains("gif")) {
                ImageLoader.withActivity(this).asGif().load(offerVideo.getActionImageUrl()).into(binding.actionImage);
            } else if (offerVideo.getActionImageUrl().contains("json")) {

                // The Lottie animation is only fetched while some network is connected
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean connected = false;
                if (connectivityManager != null) {
                    // Scanning stops at the first network that reports itself connected.
                    for (Network network : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            connected = true;
                            break;
                        }
                    }
                }

                // The animation is requested only when some network is connected and the URL is
                // valid. Success and failure each go to their own LifetimeIntroListener, told
                // apart by the second argument. Otherwise the static play icon is shown.
                if (connected && URLUtil.isValidUrl(offerVideo.getActionImageUrl())) {
                    LottieTask<LottieComposition> lottieTask = LottieCompositionFactory.fromUrl(this, offerVideo.getActionImageUrl());
                    lottieTask.addListener(new LifetimeIntroListener(this, 0));
                    lottieTask.addFailureListener(new LifetimeIntroListener(this, 1));
                } else {
                    binding.actionImage.setImageResource(R.drawable.ic_lifetime_offer_play);
                }
            }
            binding.titleText.setText(offerVideo.getTitle());
            binding.actionText.setText(offerVideo.getActionText());
            // Clicks on the action image reach this activity's onClick, which tries again to show
            // the video.
            binding.actionImage.setOnClickListener(this);
            showVideoOrNoInternet();
        } else {
            finish();
        }
    }

    /**
     * Builds the analytics payload. "Error" is added only for a non-null error, and with org.json
     * a null source leaves "Source" out entirely. A JSONException is printed, and whatever was
     * filled in so far is still returned.
     */
    public static JSONObject buildWatchEventJson(String source, String watched, String error) {
        JSONObject report = new JSONObject();
        try {
            report.put("Source", source);
            report.put("Watched", watched);
            if (error != null) {
                report.put("Error", error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return report;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after the default back handling, always with Watched set to "No".
        Analytics.logEvent("LifetimeOfferVideo", buildWatchEventJson(source, "No", null));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Views are matched by identity against the bound views, so only the close button and the
        // action image are handled here.
        if (v == binding.closeButton) {
            Analytics.logEvent("LifetimeOfferVideo", buildWatchEventJson(source, "No", null));
            finish();
        } else if (v == binding.actionImage) {
            showVideoOrNoInternet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(DEFAULT_FLAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a URL that URLUtil accepts is attached. The URI and listeners are set again on each
        // start, because onStop halts playback.
        if (URLUtil.isValidUrl(offerVideo.getVideoUrl())) {
            binding.videoView.setVideoURI(Uri.parse(offerVideo.getVideoUrl()));
            binding.videoView.setOnPreparedListener(new MediaPreparedListener(this));
            binding.videoView.setOnCompletionListener(new CompletionHandler(this));
            binding.videoView.setOnErrorListener(new MediaErrorListener(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the activity leaves the screen, and onStart prepares the video
        // again on return.
        binding.videoView.stopPlayback();
    }

    public final void showVideoOrNoInternet() {
        // The overlay, the controls and the video view are shown together. Without a network, a
        // message asks the user to connect and uses a ClickHandler bound to this activity.
        if (DialogUtils.isNetworkAvailable(this)) {
            binding.videoOverlay.setVisibility(View.VISIBLE);
            binding.controls.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.VISIBLE);
        } else {
            DialogUtils.showMessage(this, getString(R.string.connect_to_internet), true, new ClickHandler(this));
        }
    }
}
