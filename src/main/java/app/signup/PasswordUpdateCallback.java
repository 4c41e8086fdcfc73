/*
 * Handles the result of saving a new password from the reset bottom sheet. Success shows a toast
 * on the login fragment's activity, hides the sheet's progress bar, dismisses the sheet and turns
 * the background blur off. Failure hides the progress bar and shows the error in a Snackbar
 * anchored to the sheet's root view, raised above the system navigation bar.
 */
package app.signup;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torlania.java.PhApplication;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import base.BaseActivity;
import app.common.ColorHelper;
import app.util.ResultCallback;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class PasswordUpdateCallback implements ResultCallback {

    public final LoginFragment fragment;
    public final ProgressBar progressBar;
    public final BottomSheetDialog sheet;
    public final View rootView;

    public PasswordUpdateCallback(LoginFragment fragment, ProgressBar progressBar, BottomSheetDialog sheet, View rootView) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.sheet = sheet;
        this.rootView = rootView;
    }

    @Override
    public void onSuccess() {
        LoginFragment f = fragment;

        BaseActivity activity = f.activity;
        if (activity != null) {
            String string = activity.getString(R.string.msg_password_update);
            // The toast is skipped when there is no activity, but the sheet is still closed below.
            Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
        }

        progressBar.setVisibility(View.GONE);
        sheet.dismiss();

        // Turns off the blur that was enabled when the sheet opened.
        fragment.binding.blurView.setBlurEnabled(false);
    }

    @Override
    public void onFailure(Throwable throwable) {
        progressBar.setVisibility(View.GONE);

        // getRootView() is the top of the dialog window's hierarchy, so the Snackbar is placed
        // inside the sheet's window.
        View contentView = rootView.getRootView();
        Snackbar snackbar = Snackbar.make(contentView, throwable.getMessage(), Snackbar.LENGTH_LONG);
        View mView = snackbar.getView();
        // The cast requires the Snackbar view to carry FrameLayout parameters; any other type
        // throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();

        TextView textView = mView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, mView);
        // Lift the snackbar above the navigation bar
        Resources resources = contentView.getContext().getResources();
        // getIdentifier returns 0 when the platform defines no navigation_bar_height, and then no
        // extra margin is added. For example, a 48px bar plus a 16px bottom margin gives 64px.
        int navBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                (navBarHeightId > 0 ? resources.getDimensionPixelSize(navBarHeightId) : 0) + params.bottomMargin);
        mView.setLayoutParams(params);
        snackbar.show();
    }
}
