/*
 * Shows a congratulations screen with the user's name and the completed title, and makes its
 * download button the entry point to the certificate download. On a tap, a name already stored in
 * AppPrefs leads straight to CertificateDownloadFragment in the activity's certificate container.
 * Otherwise a bottom sheet asks for the name first; its buttons are handled by listeners that
 * receive the activity and the dialog.
 */
package app.certificate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.common.AppPrefs;
import app.databinding.FragmentCertificateUnlockBinding2;

import base.BaseFragment;

import java.util.Objects;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CertificateUnlockFragment extends BaseFragment {

    public FragmentCertificateUnlockBinding2 binding;

    @Override
    public void onClick(final View view) {
        // Compares the clicked view with the bound button, so only the download button does
        // anything and any other view routed here is ignored.
        if (view == binding.buttonDownload) {

            CertificateActivity certificateActivity = (CertificateActivity) Objects.requireNonNull(getActivity());

            String nameOnCertificate = AppPrefs.getNameOnCertificate();
            if (TextUtils.isEmpty(nameOnCertificate)) {
                // No name stored yet: ask for it in a bottom sheet first
                View bottomSheetView = certificateActivity.getLayoutInflater().inflate(R.layout.bs_unlock_name, null);
                BottomSheetDialog certificateDialog = new BottomSheetDialog(certificateActivity, R.style.StyleBottomSheetDialog);
                // Not cancelable, so back presses and outside taps do not close the sheet.
                certificateDialog.setCancelable(false);
                certificateDialog.setContentView(bottomSheetView);

                // BottomSheetBehavior is looked up on the parent that setContentView wraps the
                // inflated view in; the false argument sets the peek height without animating.
                BottomSheetBehavior.from((View) bottomSheetView.getParent()).setPeekHeight(certificateActivity.getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

                ImageView imageClose = bottomSheetView.findViewById(R.id.image_close);
                EditText editText = bottomSheetView.findViewById(R.id.edt_name);

                Button buttonContinue = bottomSheetView.findViewById(R.id.button_continue);
                // The continue handler gets the text field and the dialog, while the close and
                // show handlers get the same integer 0 as an extra argument.
                buttonContinue.setOnClickListener(new DialogActionClickListener(certificateActivity, editText, certificateDialog));
                imageClose.setOnClickListener(new BottomSheetDismissListener(certificateActivity, certificateDialog, 0));
                certificateDialog.setOnShowListener(new CertificateDialogShowListener(certificateActivity, 0));

                // Showing a dialog on an activity that is finishing can fail, so the sheet is
                // skipped in that case.
                if (!certificateActivity.isFinishing()) {
                    certificateDialog.show();
                }
            } else {
                ModelLanguage languageJava = certificateActivity.language;
                // Without a loaded language the tap does nothing, because the download fragment
                // needs the language id and name.
                if (languageJava != null) {
                    certificateActivity.replaceFragment(R.id.container_certificate,
                            CertificateDownloadFragment.newInstance(languageJava.getLanguageId(), certificateActivity.language.getName(), nameOnCertificate));
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate_unlock, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.buttonDownload.setOnClickListener(this);

        // The title gets the user's name only when login data exists; otherwise it keeps its
        // layout text.
        if (SessionManager.getInstance().getLoginData() != null) {
            binding.tvTitle.setText(String.format(getString(R.string.congratulations_user), SessionManager.getInstance().getLoginData().getName()));
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            String currTitle = arguments.getString("currTitle");
            binding.tvSubTitle.setText(String.format(getString(R.string.you_have_successfully_completed), currTitle));
        }
    }

    @Override
    public void initData() {
    }
}
