/*
 * Shows a sample certificate image fetched from the server for the current user, with download and
 * share buttons that both open an unlock sheet on the host CertificateActivity and log the
 * attempt. newInstance packs the title, language id and quiz flag into the arguments. initView
 * reads them back, wires the click handlers and, when a network is available, calls
 * loadCertificate, which posts a request and decodes the returned image into the view. Without a
 * network, a message offers a retry that either loads the certificate or closes the activity. The
 * binding set in onCreateView must exist before initView and the network callbacks use it.
 */
package app.certificate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.PhApplication;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.google.android.material.snackbar.Snackbar;

import app.billing.internal.EventParams;
import app.common.DialogUtils;
import app.databinding.FragmentCertificatePreviewBinding2;

import base.BaseFragment;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import session.SessionManager;

import app.network.ApiCall;
import app.network.ApiCallback;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import analytics.Analytics;

import http.CertificateImageBody;

public class CertificatePreviewFragment extends BaseFragment {
    /**
     * Fallback language id used when arguments exist but carry no languageId entry; the field's
     * initial 1 is kept only when there are no arguments at all.
     */
    public final static int DEFAULT_VALUE = 0;
    public FragmentCertificatePreviewBinding2 binding;
    public int languageId = 1;
    public String currTitle = "";
    /**
     * Picks which unlock sheet download and share open: the test sheet when true, the plain
     * certificate sheet otherwise.
     */
    public boolean isQuiz;

    /**
     * The values go into arguments rather than constructor parameters so they survive the fragment
     * being recreated; initView reads them back under the same three keys.
     */
    public static CertificatePreviewFragment newInstance(final int languageId, final String currTitle,
                                                         final boolean isQuiz) {
        CertificatePreviewFragment fragment = new CertificatePreviewFragment();
        Bundle args = new Bundle();
        args.putString("currTitle", currTitle);
        args.putInt("languageId", languageId);
        args.putBoolean("isQuiz", isQuiz);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(final View view) {
        // Neither action button downloads or shares anything here: each shows the unlock sheet and
        // logs which action was attempted, with the title marked Locked.
        switch (view.getId()) {
            case R.id.ivClose:
                activity.finish();
                break;
            case R.id.button_download:
                if (isQuiz) {
                    ((CertificateActivity) Objects.requireNonNull(getActivity())).showUnlockCertificateTestSheet();
                } else {
                    ((CertificateActivity) Objects.requireNonNull(getActivity())).showUnlockCertificateSheet();
                }
                Analytics.logEvent("CertificateDownload", EventParams.create("Locked", currTitle));
                break;
            case R.id.button_share:
                if (isQuiz) {
                    ((CertificateActivity) Objects.requireNonNull(getActivity())).showUnlockCertificateTestSheet();
                } else {
                    ((CertificateActivity) Objects.requireNonNull(getActivity())).showUnlockCertificateSheet();
                }
                Analytics.logEvent("CertificateShare", EventParams.create("Locked", currTitle));
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The binding is kept in a field because initView and the asynchronous callbacks of
        // loadCertificate all reach the views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate_preview, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.ivClose.setOnClickListener(this);
        binding.buttonDownload.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            currTitle = arguments.getString("currTitle");
            languageId = arguments.getInt("languageId", DEFAULT_VALUE);
            isQuiz = arguments.getBoolean("isQuiz");
            // When the title is null the header keeps its layout text; the view event is logged
            // either way.
            if (currTitle != null) {
                binding.tvDesc.setText(String.format(getString(R.string.certificate_header), currTitle));
            }
            Analytics.logEvent("ViewCertificate", EventParams.create("Demo", currTitle));
        }

        // The retry handler checks the network again, so a tap while still offline closes the
        // activity instead of showing the message a second time.
        if (DialogUtils.isNetworkAvailable(activity)) {
            loadCertificate();
        } else {
            DialogUtils.showMessage(activity, getString(R.string.err_no_internet), true, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (DialogUtils.isNetworkAvailable(activity)) {
                        loadCertificate();
                    } else {
                        activity.finish();
                    }
                }
            });
        }

        // The info link closes the screen only when the host is a CertificateActivity; under any
        // other host the tap does nothing.
        binding.layoutInfo.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof CertificateActivity) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Builds the request from the session's login data, the language id read in initView and
     * today's date, then sends it asynchronously; the progress bar stays visible until one of the
     * callbacks hides it.
     */
    public final void loadCertificate() {
        ModelCertificateRequest modelCertificateRequest = new ModelCertificateRequest();
        modelCertificateRequest.getData().setUserId(SessionManager.getInstance().getLoginData().getUserid());
        modelCertificateRequest.getData().setName(SessionManager.getInstance().getLoginData().getName());
        modelCertificateRequest.getData().setLanguageId(languageId);

        // Produces a zero-padded month, day and four-digit year; the fixed English locale keeps
        // the digits and pattern independent of the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        modelCertificateRequest.getData().setDate(dateFormat.format(cal.getTime()));

        binding.progressBar.setVisibility(View.VISIBLE);
        PhApplication.instance.getApiRepository().createSampleCertificate(modelCertificateRequest).enqueue(new ApiCallback<CertificateImageBody>() {
            @Override
            public void onResponse(@NonNull ApiCall<CertificateImageBody> call, @NonNull Response<CertificateImageBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                // A response without a body only hides the progress bar; no image or message is
                // shown.
                if (response.body() != null) {
                    try {
                        InputStream inputStream = response.body().byteStream();
                        // decodeStream returns null for data it cannot decode instead of throwing,
                        // and a null bitmap leaves the image view empty; the catch covers
                        // exceptions raised while reading the body or decoding it.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        binding.ivCertificate.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The exception text is shown as a long Snackbar on the activity's content
                        // view, with white text on the gray-blue color, and only while the
                        // fragment still has a host activity.
                        AppCompatActivity hostActivity = CertificatePreviewFragment.this.activity;
                        String message = e.getMessage();
                        if (hostActivity != null) {
                            Snackbar snackbar = Snackbar.make(hostActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                            View snackbarView = snackbar.getView();
                            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                            snackbarView.setBackgroundColor(hostActivity.getResources().getColor(R.color.colorGrayBlue));
                            snackbar.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull ApiCall<CertificateImageBody> call, @NonNull Throwable throwable) {
                binding.progressBar.setVisibility(View.GONE);
                throwable.printStackTrace();
                // Transport failures get a generic error dialog rather than the exception text
                // used for decoding errors.
                DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
            }
        });
    }

    @Override
    public void initData() {
    }
}
