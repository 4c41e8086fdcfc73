/*
 * Click handler for three bottom-sheet submit buttons; the constructor used fixes the mode. Mode 0
 * joins the digits in a code layout and, when there are exactly four, sends them to the OTP-verify
 * API for the learn activity. Mode 1 sends a feedback field's text to the feedback API for the
 * rate-us screen. Mode 2 joins six digits into a password-recovery code request for the login
 * fragment. Each mode shows the progress bar before its request and hands it, the sheet and the
 * anchor view to the response callback; bad input shows a styled snackbar above the navigation bar
 * instead.
 */
package app.course.ui;

import android.graphics.Color;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.ModelRecoverCode;
import com.torlania.java.models.signup.VerifyOtpRequest;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.settings.RateUsActivity;
import com.torlania.java.repository.network.ApiRepository;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import app.common.AppPrefs;
import app.signup.LoginFragment;
import app.signup.LoginViewModel;
import app.signup.RecoverCodeCallback;
import app.signup.ResetSheetCallback;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import session.SessionManager;
import settings.FeedbackCallback;

/**
 * Each constructor sets every field once; progressBar, bottomSheet and anchorView are used by
 * every mode.
 */
public final class OtpClickListener implements View.OnClickListener {
   /**
    * Typed as Object and cast in onClick by type, so it must be the activity or fragment that
    * matches the constructor used.
    */
   public final Object owner;
   public final View anchorView;
   public final ProgressBar progressBar;
   public final BottomSheetDialog bottomSheet;
   /**
    * A LinearLayout of code fields in modes 0 and 2, or an EditText in mode 1.
    */
   public final Object input;
   public final int type;

   public OtpClickListener(CourseLearnActivity activity, LinearLayout codeLayout, ProgressBar progressBar, BottomSheetDialog bottomSheet, View anchorView) {
      this.type = 0;
      this.owner = activity;
      this.input = codeLayout;
      this.progressBar = progressBar;
      this.bottomSheet = bottomSheet;
      this.anchorView = anchorView;
   }

   public OtpClickListener(RateUsActivity activity, EditText feedbackText, View anchorView, ProgressBar progressBar, BottomSheetDialog bottomSheet) {
      this.type = 1;
      this.owner = activity;
      this.input = feedbackText;
      this.anchorView = anchorView;
      this.progressBar = progressBar;
      this.bottomSheet = bottomSheet;
   }

   public OtpClickListener(LoginFragment fragment, LinearLayout codeLayout, ProgressBar progressBar, BottomSheetDialog bottomSheet, View anchorView) {
      this.type = 2;
      this.owner = fragment;
      this.input = codeLayout;
      this.progressBar = progressBar;
      this.bottomSheet = bottomSheet;
      this.anchorView = anchorView;
   }

   @Override
   public final void onClick(View v) {
      switch (this.type) {
         case 0: {
            CourseLearnActivity activity = (CourseLearnActivity)this.owner;
            LinearLayout codeLayout = (LinearLayout)this.input;
            ProgressBar progressBar = this.progressBar;
            BottomSheetDialog bottomSheet = this.bottomSheet;
            View anchorView = this.anchorView;
            // join the digits typed into the separate fields
            StringBuilder builder = new StringBuilder();
            // Every child must be an EditText or the cast fails; empty fields are skipped, so
            // fields holding "1", "", "2", "3" give "123", length 3, and fail the check.
            for (int index = 0; index < codeLayout.getChildCount(); index++) {
               if (!TextUtils.isEmpty(((EditText) codeLayout.getChildAt(index)).getText().toString())) {
                  // The emptiness test above uses the untrimmed text, so a field holding only a
                  // space passes it yet adds nothing after trimming.
                  builder.append(((EditText) codeLayout.getChildAt(index)).getText().toString().trim());
               }
            }
            // Length counts characters, not fields: one field holding "12" plus two single digits
            // also reaches 4.
            if (builder.length() == 4) {
               progressBar.setVisibility(View.VISIBLE);
               // Login data must be present here; the user id is read from it without a check.
               PhApplication.instance.getApiRepository()
                     .verifyOTP(new VerifyOtpRequest(SessionManager.getInstance().getLoginData().getUserid(), String.valueOf(builder)))
                     .enqueue(new MobileVerifyCallback(activity, progressBar, bottomSheet, anchorView));
            } else {
               View rootView = anchorView.getRootView();
               // Any length other than four, including zero, gets the empty-OTP message.
               Snackbar snackbar = Snackbar.make(rootView, activity.getString(R.string.err_empty_otp), Snackbar.LENGTH_LONG);
               View snackbarView = snackbar.getView();
               FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
               ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
               snackbarView.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
               // The bottom margin becomes the old bottom margin plus the navigation bar height,
               // or the old margin alone when the platform dimension is missing.
               int leftMargin = layoutParams.leftMargin;
               int topMargin = layoutParams.topMargin;
               int rightMargin = layoutParams.rightMargin;
               int bottomMargin = layoutParams.bottomMargin;
               Resources resources = rootView.getContext().getResources();
               int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
               layoutParams.setMargins(leftMargin, topMargin, rightMargin,
                     (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0) + bottomMargin);
               snackbarView.setLayoutParams(layoutParams);
               snackbar.show();
            }
            break;
         }
         case 1: {
            RateUsActivity activity = (RateUsActivity)this.owner;
            EditText feedbackText = (EditText)this.input;
            View anchorView = this.anchorView;
            ProgressBar progressBar = this.progressBar;
            BottomSheetDialog bottomSheet = this.bottomSheet;
            // Only fully empty text is rejected; whitespace-only text passes here and is then sent
            // as an empty string after trimming.
            if (TextUtils.isEmpty(feedbackText.getText().toString())) {
               View rootView = anchorView.getRootView();
               Snackbar snackbar = Snackbar.make(rootView, activity.getString(R.string.err_empty_feedback), Snackbar.LENGTH_LONG);
               View snackbarView = snackbar.getView();
               FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
               ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
               snackbarView.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
               int leftMargin = layoutParams.leftMargin;
               int topMargin = layoutParams.topMargin;
               int rightMargin = layoutParams.rightMargin;
               int bottomMargin = layoutParams.bottomMargin;
               Resources resources = rootView.getContext().getResources();
               int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
               layoutParams.setMargins(leftMargin, topMargin, rightMargin,
                     (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0) + bottomMargin);
               snackbarView.setLayoutParams(layoutParams);
               snackbar.show();
            } else {
               progressBar.setVisibility(View.VISIBLE);
               ApiRepository repository = PhApplication.instance.getApiRepository();
               // A null or empty account email is sent as an empty string.
               String email = TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getEmail()) ? "" : SessionManager.getInstance().getLoginData().getEmail();
               // The request holds the app name, a fixed version string, the email, the trimmed
               // feedback, the client name and the stored current country.
               repository.addFeedback(new FeedbackRequest(activity.getString(R.string.app_name), "2.1.38", email,
                     feedbackText.getText() != null && !TextUtils.isEmpty(feedbackText.getText().toString().trim())
                     ? feedbackText.getText().toString().trim() : "", "android", AppPrefs.getCurrentCountry()))
                     .enqueue(new FeedbackCallback(activity, bottomSheet, progressBar));
            }
            break;
         }
         default: {
            // Every type other than 0 and 1 lands here and is cast to LoginFragment.
            LoginFragment fragment = (LoginFragment)this.owner;
            LinearLayout codeLayout = (LinearLayout)this.input;
            ProgressBar progressBar = this.progressBar;
            BottomSheetDialog bottomSheet = this.bottomSheet;
            View anchorView = this.anchorView;
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < codeLayout.getChildCount(); index++) {
               if (!TextUtils.isEmpty(((EditText) codeLayout.getChildAt(index)).getText().toString())) {
                  builder.append(((EditText) codeLayout.getChildAt(index)).getText().toString().trim());
               }
            }
            // Recovery codes need six characters, against four in mode 0.
            if (builder.length() == 6) {
               progressBar.setVisibility(View.VISIBLE);
               LoginViewModel viewModel = fragment.viewModel;
               // The response goes to a RecoverCodeCallback, which is given the fragment's view
               // model and the ResetSheetCallback built here.
               ResetSheetCallback callback = new ResetSheetCallback(fragment, progressBar, bottomSheet, anchorView);
               String code = builder.toString();
               ModelRecoverCode recoverCode = new ModelRecoverCode();
               // The request carries the client, the logged-in user id, a fixed version string and
               // the joined code.
               recoverCode.setClient("android");
               recoverCode.setUserId(SessionManager.getInstance().getLoginData().getUserid());
               recoverCode.setVersion("123");
               recoverCode.setCode(code);
               PhApplication.instance.getApiRepository().recoverPasswordCode(recoverCode).enqueue(new RecoverCodeCallback(viewModel, callback));
            } else {
               View rootView = anchorView.getRootView();
               // The error text comes from the fragment rather than from an activity.
               Snackbar snackbar = Snackbar.make(rootView, fragment.getString(R.string.err_empty_code), Snackbar.LENGTH_LONG);
               View snackbarView = snackbar.getView();
               FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
               ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
               snackbarView.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
               int leftMargin = layoutParams.leftMargin;
               int topMargin = layoutParams.topMargin;
               int rightMargin = layoutParams.rightMargin;
               int bottomMargin = layoutParams.bottomMargin;
               Resources resources = rootView.getContext().getResources();
               int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
               layoutParams.setMargins(leftMargin, topMargin, rightMargin,
                     (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0) + bottomMargin);
               snackbarView.setLayoutParams(layoutParams);
               snackbar.show();
            }
         }
      }

   }
}
