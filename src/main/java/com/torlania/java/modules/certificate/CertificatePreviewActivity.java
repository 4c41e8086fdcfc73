/*
 * Fetches a sample certificate image for the logged-in user and one language and displays it.
 * `initView` binds the layout, reads `languageId` and, when online, calls `showSampleCertificate`;
 * offline it shows a message instead. `showSampleCertificate` fills a request with the user id,
 * name, language id and today's date, posts it, and decodes the returned byte stream into the
 * certificate image. The back image finishes the activity, and the bottom action button is handled
 * by `CertificatePreviewClickListener` with action 1.
 */
package com.torlania.java.modules.certificate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import app.certificate.CertificatePreviewClickListener;
import app.databinding.ActivityCertificatePreviewBinding;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.common.DialogUtils;

import com.torlania.java.PhApplication;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.google.android.material.snackbar.Snackbar;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import session.SessionManager;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import http.CertificateImageBody;

public class CertificatePreviewActivity extends BaseActivity {

    /**
     * Used when the intent has no `languageId`; it then replaces the field's initial value of 1.
     */
    public static final int DEFAULT_LANGUAGE_ID = 0;

    /**
     * The initial 1 holds only until `initView` overwrites it from the intent.
     */
    public int languageId = 1;
    public ActivityCertificatePreviewBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The binding must be set first, because `onClick` and the network callbacks all read
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_certificate_preview);
        languageId = getIntent().getIntExtra("languageId", DEFAULT_LANGUAGE_ID);

        if (!DialogUtils.isNetworkAvailable(this)) {
            DialogUtils.showMessage(this, getString(R.string.err_no_internet), true, new CertificatePreviewClickListener(this, 0));
        } else {
            showSampleCertificate();
        }

        // Listeners are attached in both the online and offline cases; the back image goes through
        // `onClick`, which finishes the activity.
        binding.imageBack.setOnClickListener(this);
        binding.layoutBottom.buttonAction.setOnClickListener(new CertificatePreviewClickListener(this, 1));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.imageBack) {
            finish();
        }
    }

    public final void showSampleCertificate() {
        ModelCertificateRequest certificateRequest = new ModelCertificateRequest();
        // Reads the login data without a null check, so a logged-in session is a precondition
        // here.
        certificateRequest.getData().setUserId(SessionManager.getInstance().getLoginData().getUserid());

        String name = SessionManager.getInstance().getLoginData().getName();
        // A null or empty name is sent as an empty string.
        name = TextUtils.isEmpty(name) ? "" : name;
        certificateRequest.getData().setName(name);
        certificateRequest.getData().setLanguageId(languageId);

        // Formats today's date as two-digit month and day and a four-digit year, separated by
        // slashes; `Locale.ENGLISH` keeps the digits ASCII whatever the device locale is.
        String pattern = "MM/dd/yyyy";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        certificateRequest.getData().setDate(format.format(Calendar.getInstance().getTime()));

        binding.progressBar.setVisibility(View.VISIBLE);
        PhApplication.instance.getApiRepository()
                .createSampleCertificate(certificateRequest)
                .enqueue(new ApiCallback<CertificateImageBody>() {
                    @Override
                    public void onFailure(@NonNull ApiCall<CertificateImageBody> call, @NonNull Throwable t) {
                        binding.progressBar.setVisibility(View.GONE);
                        t.printStackTrace();
                        DialogUtils.showMessage(CertificatePreviewActivity.this, getString(R.string.msg_error), false, null);
                    }

                    @Override
                    public void onResponse(@NonNull ApiCall<CertificateImageBody> call, @NonNull Response<CertificateImageBody> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        CertificateImageBody certificateImageBody = response.body();
                        // A null body hides the progress bar and shows the generic error message.
                        if (certificateImageBody == null) {
                            DialogUtils.showMessage(CertificatePreviewActivity.this, getString(R.string.msg_error), false, null);
                            return;
                        }

                        // `BitmapFactory.decodeStream` returns null for bytes that are not an
                        // image, which clears the image view without throwing. A read error lands
                        // in the catch block, which shows the exception message in a long snackbar
                        // with white text on the gray-blue color.
                        try {
                            InputStream inputStream = certificateImageBody.byteStream();
                            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                            binding.imageCertificate.setImageBitmap(bmp);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppCompatActivity activity = CertificatePreviewActivity.this;
                            String message = e.getMessage();
                            if (activity != null) {
                                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                                View snackbarView = snackbar.getView();
                                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                                snackbar.show();
                            }
                        }
                    }
                });
    }
}
