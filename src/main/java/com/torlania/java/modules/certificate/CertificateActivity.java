/*
 * Shows the certificate screen for one course language, chosen by a `languageId` passed in the
 * intent. `initView` loads that language from Realm as a detached copy and prepares a blur overlay
 * that starts disabled. When the network is up, it calls `loadCertificateStatus`, which sends
 * logged-out users to sign-up. For logged-in users it asks the API for the certificate status and,
 * by the returned reason string, swaps a preview, unlock or download fragment into
 * `container_certificate` or shows a get-pro bottom sheet. The static `isInForeground` flag, set
 * in `onStart` and cleared in `onStop`, decides whether that response may change the UI at all.
 */
package com.torlania.java.modules.certificate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import base.BaseActivity;

import blur.ActivityDecorCallback;
import blur.BlurSetup;
import app.certificate.BottomSheetDismissListener;
import app.certificate.CertificateClickListener;
import app.certificate.CertificateDialogShowListener;
import app.certificate.CertificateDownloadFragment;
import app.certificate.CertificatePreviewFragment;
import app.certificate.CertificateUnlockFragment;
import app.certificate.CurrentUserIdProvider;
import app.certificate.RealmQueryUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.data.realm.QuizRepository;
import app.common.DialogUtils;

import com.torlania.java.PhApplication;
import com.torlania.java.models.certificate.ModelCertificateStatus;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import eightbitlab.com.blurview.BlurView;

import io.realm.Realm;

import session.SessionManager;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CertificateActivity extends BaseActivity {

    /**
     * Holds a detached copy of the Realm row, or null when no row matches the intent's id;
     * `loadCertificateStatus` checks for null before anything reads it.
     */
    public ModelLanguage language;
    public BlurView blurView;
    public ProgressBar progressBar;
    public boolean isFromShowCertificate;
    /**
     * Static, so one flag is shared by every instance of this activity; the status callback reads
     * it to skip UI changes while the activity is stopped.
     */
    public static boolean isInForeground;
    /**
     * Kept in a field only for the get-pro sheet; the two unlock sheets keep their dialogs local
     * and hand them to their listeners instead.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Reads only the first entry of the response data and passes its PDF link, image link, the
     * language name and the entry flag to `CertificateDownloadFragment` as arguments. It
     * dereferences `activity.language` directly, so the caller must already have passed the null
     * check in `loadCertificateStatus`. A null or empty data list shows the generic error and
     * closes the activity instead.
     */
    public static void showCertificate(CertificateActivity activity, ModelCertificateStatus modelCertificateStatus) {
        if (modelCertificateStatus.getData() != null && modelCertificateStatus.getData().size() > 0) {
            ModelCertificateStatus.Data data = modelCertificateStatus.getData().get(0);
            String name = activity.language.getName();
            boolean isFromShowCertificate = activity.isFromShowCertificate;
            Fragment fragment = new CertificateDownloadFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pdfUrl", data.getCertPDFLink());
            bundle.putString("imgUrl", data.getCertImgLink());
            bundle.putString("currTitle", name);
            bundle.putBoolean("isFromShowCertificate", isFromShowCertificate);
            fragment.setArguments(bundle);
            activity.replaceFragment(R.id.container_certificate, fragment);
        } else {
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
            activity.finish();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_certificate);

        blurView = findViewById(R.id.blur_view);
        progressBar = findViewById(R.id.progress_bar);

        // The blur view blurs the activity's content view, clears each frame with the window
        // background and uses radius 10; it is left disabled until something enables it.
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        BlurSetup blurSetup = (BlurSetup) blurView.setupWith(rootView);
        blurSetup.frameClearDrawable = windowBackground;
        blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
        blurSetup.blurRadius = 10f;

        blurView.setBlurEnabled(false);

        // A missing extra yields 0, which then matches only a language row whose id is 0.
        int languageId = getIntent().getIntExtra("languageId", 0);
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        ModelLanguage modelLanguage = (ModelLanguage) RealmQueryUtils.queryByIntField(languageId,
                realm.where(ModelLanguage.class), "languageId");
        if (modelLanguage != null) {
            // `copyFromRealm` detaches the object so it stays readable after `realm.close()`
            // below; a managed object cannot be read once its Realm is closed.
            modelLanguage = realm.copyFromRealm(modelLanguage);
        }
        realm.close();

        language = modelLanguage;
        isFromShowCertificate = getIntent().getBooleanExtra("isFromShowCertificate", false);

        // Offline, nothing is requested; the cancelable message carries a
        // `CertificateClickListener` with action 0.
        if (!DialogUtils.isNetworkAvailable(this)) {
            DialogUtils.showMessage(this, getString(R.string.err_no_internet), true, new CertificateClickListener(this, 0));
        } else
            loadCertificateStatus();
    }

    @Override
    public void initData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView menuBackButton = toolbar.findViewById(R.id.toolbar_menu_back);
        // The back slot shows a close icon, and its clicks go through `onClick`, which calls
        // `onBackPressed`.
        menuBackButton.setImageResource(R.drawable.ic_close_light);
        toolbar.findViewById(R.id.toolbar_menu_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.toolbar_menu_back) {
            onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isInForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isInForeground = false;
    }

    /**
     * Steps run in a fixed order. A missing language shows an error and finishes. A logged-out
     * user is sent to sign-up with `skip.status` false and source "Certificate", and this activity
     * finishes. Otherwise the progress bar shows and the request carries the current user id, the
     * language id and the quiz status read from the local Realm repository.
     */
    public final void loadCertificateStatus() {
        if (language == null) {
            DialogUtils.showMessage(this, getString(R.string.msg_error), false, null);
            finish();
            return;
        }
        if (!SessionManager.getInstance().isLoggedIn()) {
            Intent signUpIntent = new Intent(this, SignUpActivity.class);
            signUpIntent.putExtra("skip.status", false);
            signUpIntent.putExtra("source", "Certificate");
            startActivity(signUpIntent);
            finish();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            PhApplication.instance.getApiRepository()
                    .checkCertificateStatus(
                            CurrentUserIdProvider.getCurrentUserId(),
                            language.getLanguageId(),
                            new QuizRepository(Realm.getDefaultConfiguration()).getQuizStatus(language.getLanguageId()))
                    .enqueue(new ApiCallback<ModelCertificateStatus>() {
                        @Override
                        public void onFailure(@NonNull ApiCall<ModelCertificateStatus> call, @NonNull Throwable t) {
                            // On failure the progress bar is hidden and an error is shown, but the
                            // activity stays open with an empty container.
                            progressBar.setVisibility(View.GONE);
                            t.printStackTrace();
                            DialogUtils.showMessage(CertificateActivity.this, getString(R.string.msg_error), false, null);
                        }

                        @Override
                        public void onResponse(@NonNull ApiCall<ModelCertificateStatus> call, @NonNull Response<ModelCertificateStatus> response) {
                            progressBar.setVisibility(View.GONE);
                            ModelCertificateStatus modelCertificateStatus = response.body();
                            // A missing body, as Retrofit gives for non-2xx responses, shows the
                            // generic error.
                            if (modelCertificateStatus == null) {
                                DialogUtils.showMessage(CertificateActivity.this, getString(R.string.msg_error), false, null);
                                return;
                            }

                            // A response arriving while stopped is dropped, and nothing in this
                            // class requests it again when the activity returns to the foreground.
                            if (CertificateActivity.isInForeground) {
                                // Reasons are compared case-insensitively; the two "not completed"
                                // reasons open the preview, with the boolean true only for an
                                // unfinished quiz.
                                if (modelCertificateStatus.getReason().equalsIgnoreCase("course_not_completed")) {
                                    replaceFragment(R.id.container_certificate, CertificatePreviewFragment.newInstance(
                                            language.getLanguageId(),
                                            language.getName(),
                                            false
                                    ));
                                } else if (modelCertificateStatus.getReason().equalsIgnoreCase("quiz_not_completed")) {
                                    replaceFragment(R.id.container_certificate, CertificatePreviewFragment.newInstance(
                                            language.getLanguageId(),
                                            language.getName(),
                                            true
                                    ));
                                } else if (modelCertificateStatus.getReason().equalsIgnoreCase("certificate_already_created")) {
                                    // Both an existing certificate and a purchased course go
                                    // straight to the download fragment via `showCertificate`.
                                    showCertificate(CertificateActivity.this, modelCertificateStatus);
                                } else if (modelCertificateStatus.getReason().equalsIgnoreCase("course_purchased")) {
                                    showCertificate(CertificateActivity.this, modelCertificateStatus);
                                } else if (modelCertificateStatus.getReason().equalsIgnoreCase("certificate_not_created")) {
                                    // A certificate not yet created opens the unlock fragment,
                                    // which receives only the language name as its title.
                                    String name = language.getName();
                                    Fragment fragment = new CertificateUnlockFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("currTitle", name);
                                    fragment.setArguments(bundle);
                                    replaceFragment(R.id.container_certificate, fragment);
                                } else if (modelCertificateStatus.getReason().equalsIgnoreCase("user_not_pro")) {
                                    // The get-pro sheet is non-cancelable, so only its continue
                                    // button (action 1) and close image (action 2) dismiss it; the
                                    // show listener gets action 3.
                                    blurView.setBlurEnabled(false);

                                    @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.bs_certificate_get_pro, null);
                                    bottomSheetDialog = new BottomSheetDialog(CertificateActivity.this, R.style.StyleBottomSheetDialog);
                                    bottomSheetDialog.setCancelable(false);
                                    bottomSheetDialog.setContentView(view);
                                    // The sheet's container exists only after `setContentView`, so
                                    // `BottomSheetBehavior.from` must come after it; the peek
                                    // height comes from `dimen_460`, without animation.
                                    BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
                                    mBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

                                    ImageView imageClose = view.findViewById(R.id.image_close);
                                    view.findViewById(R.id.button_continue).setOnClickListener(new CertificateClickListener(CertificateActivity.this, 1));
                                    imageClose.setOnClickListener(new CertificateClickListener(CertificateActivity.this, 2));
                                    bottomSheetDialog.setOnShowListener(new CertificateDialogShowListener(CertificateActivity.this, 3));
                                    // Skips showing the sheet once the activity is finishing, so
                                    // no dialog is attached to a closing window.
                                    if (!CertificateActivity.this.isFinishing()) {
                                        bottomSheetDialog.show();
                                    }
                                } else {
                                    // Any reason not matched above falls back to the preview with
                                    // the boolean false.
                                    replaceFragment(R.id.container_certificate, CertificatePreviewFragment.newInstance(
                                            language.getLanguageId(),
                                            language.getName(),
                                            false
                                    ));
                                }
                            }
                        }
                    });
        }
    }

    @SuppressLint("InflateParams")
    public void showUnlockCertificateSheet() {
        blurView.setBlurEnabled(false);

        View view = getLayoutInflater().inflate(R.layout.bs_unlock_certificate, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

        ImageView imageClose = view.findViewById(R.id.image_close);
        view.findViewById(R.id.button_continue).setOnClickListener(new BottomSheetDismissListener(this, dialog, 1));
        imageClose.setOnClickListener(new BottomSheetDismissListener(this, dialog, 2));
        dialog.setOnShowListener(new CertificateDialogShowListener(this, 1));

        if (!CertificateActivity.this.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Reuses the unlock layout but replaces its title with the complete-test text. The numbers 3
     * and 4 for the dismiss listeners and 2 for the show listener are what set it apart from
     * `showUnlockCertificateSheet`.
     */
    public void showUnlockCertificateTestSheet() {
        blurView.setBlurEnabled(false);

        View view = getLayoutInflater().inflate(R.layout.bs_unlock_certificate, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

        ImageView imageClose = view.findViewById(R.id.image_close);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        Button buttonContinue = view.findViewById(R.id.button_continue);

        tvTitle.setText(R.string.unlock_certificate_complete_test);
        buttonContinue.setOnClickListener(new BottomSheetDismissListener(this, dialog, 3));
        imageClose.setOnClickListener(new BottomSheetDismissListener(this, dialog, 4));
        dialog.setOnShowListener(new CertificateDialogShowListener(this, 2));

        if (!CertificateActivity.this.isFinishing()) {
            dialog.show();
        }
    }
}
