/*
 * Click handler shared by two bottom sheets, where the constructor used fixes actionType and what
 * target and view hold. Action 0 checks a name typed on the certificate screen, saves it in
 * preferences and shows the download fragment; action 1 handles the rating sheet's decline button,
 * logging "Never" or "No" depending on a checkbox. Fields are typed Object and cast back in
 * onClick, so each branch relies on the matching constructor having stored the right types.
 */
package app.certificate;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import app.common.AppPrefs;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ruby.learnruby.learn.coding.programming.development.web.website.R;
import analytics.Analytics;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int actionType;
    /**
     * Holds a CertificateActivity for action 0 or a RatingActivity for action 1; onClick casts it
     * by actionType.
     */
    public final Object target;
    public final Object view;
    public final BottomSheetDialog bottomSheet;

    public DialogActionClickListener(CertificateActivity certificateActivity, EditText editText, BottomSheetDialog sheet) {
        this.actionType = 0;
        this.target = certificateActivity;
        this.view = editText;
        this.bottomSheet = sheet;
    }

    public DialogActionClickListener(RatingActivity ratingActivity, BottomSheetDialog sheet, CheckBox checkBox) {
        this.actionType = 1;
        this.target = ratingActivity;
        this.bottomSheet = sheet;
        this.view = checkBox;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CertificateActivity certificateActivity = (CertificateActivity) this.target;
                EditText editText = (EditText) this.view;
                BottomSheetDialog sheet = this.bottomSheet;
                boolean inForeground = CertificateActivity.isInForeground;
                // The keyboard is hidden only while the activity is not finishing; 2 is the
                // HIDE_NOT_ALWAYS flag of InputMethodManager.
                if (!certificateActivity.isFinishing()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) certificateActivity.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 2);
                    }
                }
                // An empty name stops here with a long toast, leaving the sheet open and the blur
                // on so the user can type again.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(certificateActivity, certificateActivity.getString(R.string.enter_name), 1).show();
                    return;
                }
                certificateActivity.blurView.setBlurEnabled(false);
                // The name is stored under "nameOnCertificate" with apply, which updates memory at
                // once and writes to disk in the background.
                AppPrefs.getPreferences().edit().putString("nameOnCertificate", editText.getText().toString()).apply();
                ModelLanguage language = certificateActivity.language;
                // Without a language no fragment is shown, but the sheet is still dismissed below.
                if (language != null) {
                    certificateActivity.replaceFragment(R.id.container_certificate, CertificateDownloadFragment.newInstance(language.getLanguageId(), certificateActivity.language.getName(), editText.getText().toString()));
                }
                if (sheet.isShowing()) {
                    sheet.dismiss();
                    return;
                }
                return;
            default:
                RatingActivity ratingActivity = (RatingActivity) this.target;
                BottomSheetDialog sheet2 = this.bottomSheet;
                CheckBox checkBox = (CheckBox) this.view;
                int flag = RatingActivity.DEFAULT_FLAG;
                ratingActivity.setRatingVisible(false);
                if (sheet2.isShowing()) {
                    sheet2.dismiss();
                }
                // A checked box logs "Never", marks the app as rated and closes the rating screen;
                // unchecked, only a "No" event is logged and the activity stays open.
                if (checkBox.isChecked()) {
                    Analytics.logEvent("GiveRatings", RatingActivity.buildRatingJson(ratingActivity.source, null, "Never"));
                    AppPrefs.setRated(true);
                    ratingActivity.finish();
                    return;
                }
                Analytics.logEvent("GiveRatings", RatingActivity.buildRatingJson(ratingActivity.source, null, "No"));
                return;
        }
    }
}
