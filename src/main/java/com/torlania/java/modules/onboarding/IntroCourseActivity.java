/*
 * Hosts the intro lesson in a full-screen activity. initData places CourseLearnFragment with the
 * activity's extras, and while the activity is started it listens on EventBus for the lesson's
 * end. Answers appear through showFeedbackSheet, whose buttons go through onSheetButtonClick to
 * dismiss the sheet, run the caller's listener and hide the system bars again. The blur view and
 * bottom-sheet behavior set up in initView are shared with those paths and with the back key.
 */
package com.torlania.java.modules.onboarding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ActionClickListener;
import app.common.AppPrefs;
import app.course.ui.DialogShowListener;
import com.torlania.java.modules.signup.SignUpActivity;
import app.databinding.ActivityCourseBinding2;
import app.payload.BundleHolder;
import base.BaseActivity;
import content.ContentTypeUtils;
import eightbitlab.com.blurview.RenderScriptBlur;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * A new user's first lesson (extra "model_subtopic", the subtopic as JSON), played by
 * onboarding.CourseLearnFragment. At its end (event 24) the intro counts as visited and sign-up
 * opens.
 */
public class IntroCourseActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public ActivityCourseBinding2 binding;
    public BottomSheetBehavior<View> bottomSheetBehavior;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course);
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        // The blur view samples the content root, clearing each frame with the window background
        // before blurring at radius 10. Blurring is switched off right after setup.
        binding.blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(10f);
        binding.blurView.setBlurEnabled(false);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutHighlight.layoutBottomSheet);
    }

    @Override
    public void initData() {
        Fragment fragment = new CourseLearnFragment();
        // Handing over the activity's own extras gives the fragment the "model_subtopic" JSON it
        // plays.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, fragment).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so the end-of-lesson event is handled only
        // while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
    }

    @Subscribe
    public void onEvent(BundleHolder bundleHolder) {
        // Only index 24 acts; any other BundleHolder posted while the activity is started is
        // ignored.
        if (bundleHolder.index == 24) {
            AppPrefs.setVisitedIntroCourse(true);
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            int lastFetchStatus = remoteConfig.getInfo().getLastFetchStatus();
            Intent intent = new Intent(this, SignUpActivity.class);
            // In Remote Config, last fetch status 0 means no fetch yet and 1 means the last fetch
            // failed. In either case skipping is offered; otherwise the is_show_skip_login flag
            // decides. For example, a successful fetch with the flag false gives skip.status
            // false.
            intent.putExtra("skip.status", lastFetchStatus == 0 || lastFetchStatus == 1 || remoteConfig.getBoolean("is_show_skip_login"));
            intent.putExtra("source", "IntroCourse");
            startActivity(intent);
            // Finishing takes the intro off the back stack, so back from sign-up does not return
            // to it.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // An open highlight sheet is collapsed first.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    public final void hideSystemUi() {
        // Immersive sticky mode hides the status and navigation bars. The LAYOUT flags lay the
        // content out as if the bars were absent, so it does not shift when a swipe briefly brings
        // them back.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * The answer sheet: result index 0 explains, 2 says correct and 3 incorrect. Continue or a tap
     * closes it and runs the listener; close only closes it.
     */
    @SuppressLint("InflateParams")
    public void showFeedbackSheet(int result, String message, boolean hideCloseButton, View.OnClickListener clickListener) {
        LayoutInflater inflater = getLayoutInflater();
        View sheetView;
        // ordinal subtracts one, so result 1 gives the explanation layout, 3 the correct one and 4
        // the incorrect one. Any other value, such as 0 or 2, returns without showing a sheet.
        switch (ContentTypeUtils.ordinal(result)) {
            case 0:
                sheetView = inflater.inflate(R.layout.bs_explanation, null);
                break;
            case 2:
                sheetView = inflater.inflate(R.layout.bs_correct, null);
                break;
            case 3:
                sheetView = inflater.inflate(R.layout.bs_incorrect, null);
                break;
            default:
                return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        // Not cancelable: back and outside taps do not close it, so it ends only through its own
        // views.
        sheet.setCancelable(false);
        sheet.setContentView(sheetView);
        // The sheet's container opens at the dimen_520 peek height, set without animation.
        BottomSheetBehavior.from((View) sheetView.getParent())
                .setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_520), false);

        TextView textMessage = sheetView.findViewById(R.id.text_label_message);
        ImageView closeButton = sheetView.findViewById(R.id.image_close);
        Button continueButton = sheetView.findViewById(R.id.button_continue);
        LottieAnimationView animationView = sheetView.findViewById(R.id.animation_view);
        View tapView = sheetView.findViewById(R.id.layout_tap);

        textMessage.setText(message);
        continueButton.setOnClickListener(view -> onSheetButtonClick(clickListener, sheet, view));
        tapView.setOnClickListener(view -> onSheetButtonClick(clickListener, sheet, view));
        if (hideCloseButton) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setOnClickListener(new ActionClickListener(this, sheet));
        }
        sheet.setOnShowListener(new DialogShowListener(this, animationView));
        sheet.show();
    }

    public final void onSheetButtonClick(View.OnClickListener clickListener, BottomSheetDialog sheet, View view) {
        binding.blurView.setBlurEnabled(false);
        // The isShowing check lets continue and the tap area share this handler even when the
        // sheet is already gone.
        if (sheet.isShowing()) {
            sheet.dismiss();
        }
        // The listener is optional; a null one still closes the sheet and restores the bars.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        // Runs last, after the dialog is dismissed, so the activity's window returns to full
        // screen.
        hideSystemUi();
    }
}
