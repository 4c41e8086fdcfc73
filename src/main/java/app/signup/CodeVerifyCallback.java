/*
 * Handles the result of a password-recovery start request. On success it hides the progress bar
 * and builds a bottom sheet with a row of code boxes, a verify button and a close icon. It then
 * turns on the fragment's blur, shows that sheet and dismisses the sheet it was given. On failure
 * it shows a long snackbar with the error message in white text, lifted above the system
 * navigation bar.
 */
package app.signup;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.common.ColorHelper;
import app.course.ui.OtpClickListener;
import app.course.ui.OtpKeyListener;
import app.util.ResultCallback;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CodeVerifyCallback implements ResultCallback {
    public final LoginFragment fragment;
    public final ProgressBar progressBar;
    public final BottomSheetDialog bottomSheet;
    public final View rootView;

    public CodeVerifyCallback(LoginFragment fragment, ProgressBar progressBar, BottomSheetDialog bottomSheet, View rootView) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.bottomSheet = bottomSheet;
        this.rootView = rootView;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
        int defaultMode = LoginFragment.DEFAULT_STATUS;
        View view = fragment.getLayoutInflater().inflate(R.layout.bs_code_verify, null);
        if (view != null) {
            // Back presses and outside taps cannot close this sheet; the close icon's
            // BottomSheetDismissListener closes it and also turns the blur off.
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity, R.style.StyleBottomSheetDialog);
            dialog.setCancelable(false);
            dialog.setContentView(view);

            ImageView closeImage = view.findViewById(R.id.img_cross);
            LinearLayout codeContainer = view.findViewById(R.id.container_code);
            // Each box's index becomes its tag, which CodeInputWatcher reads to find the next box;
            // select-all-on-focus lets a typed digit replace what the box held.
            for (int i = 0; i < codeContainer.getChildCount(); i++) {
                codeContainer.getChildAt(i).setTag(i);
                ((EditText) codeContainer.getChildAt(i)).addTextChangedListener(new CodeInputWatcher(fragment, codeContainer));
                codeContainer.getChildAt(i).setOnKeyListener(new OtpKeyListener(codeContainer, 1));
                ((EditText) codeContainer.getChildAt(i)).setSelectAllOnFocus(true);
            }

            Button verifyButton = view.findViewById(R.id.btn_verify);
            // This local progress bar belongs to the new sheet and hides the field of the same
            // name, so verify progress shows inside that sheet.
            ProgressBar progressBar = view.findViewById(R.id.progress_sync);
            verifyButton.setOnClickListener(new OtpClickListener(fragment, codeContainer, progressBar, dialog, view));
            closeImage.setOnClickListener(new BottomSheetDismissListener(fragment, dialog, 1));
            fragment.binding.blurView.setBlurEnabled(true);
            dialog.show();
        }
        // The earlier sheet is dismissed even when inflation returns null.
        bottomSheet.dismiss();
    }

    @Override
    public void onFailure(Throwable t) {
        progressBar.setVisibility(View.GONE);
        View rootView = this.rootView.getRootView();
        Snackbar snackbar = Snackbar.make(rootView, t.getMessage(), Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, view);
        // Keep the snackbar above the navigation bar
        Resources resources = rootView.getContext().getResources();
        // The platform's navigation_bar_height dimen is looked up by name; if it is absent the
        // identifier is 0 and the margin stays the same. For example, a 48px bar on a bottom
        // margin of 0 gives 48.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        params.setMargins(params.leftMargin
                , params.topMargin
                , params.rightMargin
                , params.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0));
        view.setLayoutParams(params);
        snackbar.show();
    }
}
