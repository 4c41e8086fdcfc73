/*
 * Moves password recovery from the first bottom sheet to a reset sheet once the earlier step
 * succeeds. On success it builds a new non-cancelable bs_reset_password sheet on the login
 * fragment. It wires a password visibility toggle, an update button served by
 * RecoverPasswordClickListener with status 1 and a cross button. It then turns the blur on, shows
 * the new sheet and only then dismisses the old one. On failure it hides the old sheet's progress
 * bar and shows the message in a Snackbar lifted above the navigation bar, leaving the old sheet
 * open for another try.
 */
package app.signup;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.common.ColorHelper;
import app.util.ResultCallback;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ResetSheetCallback implements ResultCallback {

    public final LoginFragment fragment;

    public final ProgressBar progressBar;
    public final BottomSheetDialog sheet;
    public final View rootView;

    public ResetSheetCallback(LoginFragment fragment, ProgressBar progressBar, BottomSheetDialog sheet, View rootView) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.sheet = sheet;
        this.rootView = rootView;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);

        LoginFragment f = fragment;

        int mStatus = LoginFragment.DEFAULT_STATUS;

        View sheetView = f.getLayoutInflater().inflate(R.layout.bs_reset_password, null);
        if (sheetView != null) {
            // Uses the fragment's activity as the dialog context; the new sheet is a separate
            // dialog from the one being replaced.
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(f.activity, R.style.StyleBottomSheetDialog);
            mBottomSheetDialog.setCancelable(false);
            mBottomSheetDialog.setContentView(sheetView);

            ImageView imgCross = sheetView.findViewById(R.id.img_cross);
            EditText edtPassword = sheetView.findViewById(R.id.edt_password);

            // A one-element array gives PasswordVisibilityToggleListener a mutable flag that
            // starts at false.
            final boolean[] isEyePressed = {false};
            edtPassword.setOnTouchListener(new PasswordVisibilityToggleListener(f, isEyePressed, edtPassword));

            Button btnUpdatePassword = sheetView.findViewById(R.id.btn_update_password);
            ProgressBar progressBar1 = sheetView.findViewById(R.id.progress_sync);
            // Status 1 sets this sheet apart from the email sheet's DEFAULT_STATUS; the new
            // sheet's own progress bar is passed, not the old one.
            btnUpdatePassword.setOnClickListener(new RecoverPasswordClickListener(f, edtPassword, sheetView, progressBar1, mBottomSheetDialog, 1));
            // The cross listener gets 2 here, while the first sheet's cross gets 0.
            imgCross.setOnClickListener(new BottomSheetDismissListener(f, mBottomSheetDialog, 2));

            // Blur is turned on for the new sheet before the old sheet is dismissed below.
            f.binding.blurView.setBlurEnabled(true);
            mBottomSheetDialog.show();

        }

        // Dismissed after the new sheet is shown, so a sheet stays on screen throughout; if
        // inflation yields null, the old sheet still closes.
        sheet.dismiss();
    }

    @Override
    public void onFailure(Throwable throwable) {
        progressBar.setVisibility(View.GONE);

        // Anchored on the root of the old sheet's hierarchy, so the message appears within that
        // dialog's window.
        View contentView = rootView.getRootView();
        Snackbar snackbar = Snackbar.make(contentView, throwable.getMessage(), Snackbar.LENGTH_LONG);
        View mView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
        TextView textView = mView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, mView);
        // Lift the snackbar above the navigation bar
        Resources resources = contentView.getContext().getResources();
        // Adds the navigation bar height to the existing bottom margin, or nothing when the
        // platform lacks that dimension.
        int navBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                (navBarHeightId > 0 ? resources.getDimensionPixelSize(navBarHeightId) : 0) + params.bottomMargin);

        mView.setLayoutParams(params);

        snackbar.show();
    }
}
