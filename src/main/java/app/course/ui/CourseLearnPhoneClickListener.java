/*
 * Handles the send button of a phone-number prompt on the learn activity by posting a number to
 * the contact-update API with the logged-in user's id. The constructor chosen sets the mode. With
 * a country code picker, the number is checked first, and an invalid one shows an error snackbar
 * instead of a request. With a plain string, whitespace is stripped and the number is sent
 * unchecked. In both modes the progress bar is shown before the request, and the response goes to
 * a callback that gets the same progress bar and view.
 */
package app.course.ui;

import android.graphics.Color;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.UpdateContactRequest;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;

import ruby.learnruby.learn.coding.programming.development.web.website.R;
import session.SessionManager;

public final class CourseLearnPhoneClickListener implements View.OnClickListener {
   public final CourseLearnActivity activity;
   public final View view;
   public final ProgressBar progressBar;
   /**
    * Holds the CountryCodePicker (type 0) or the number string (type 1); onClick casts it by type,
    * so the two must match.
    */
   public final Object data;
   public final int type;

   public CourseLearnPhoneClickListener(CourseLearnActivity activity, CountryCodePicker picker, View view, ProgressBar progressBar) {
      this.type = 0;
      this.activity = activity;
      this.data = picker;
      this.view = view;
      this.progressBar = progressBar;
   }

   public CourseLearnPhoneClickListener(CourseLearnActivity activity, ProgressBar progressBar, String number, View view) {
      this.type = 1;
      this.activity = activity;
      this.progressBar = progressBar;
      this.data = number;
      this.view = view;
   }

   @Override
   public final void onClick(View v) {
      switch (this.type) {
         case 0: {
            CourseLearnActivity activity = this.activity;
            CountryCodePicker picker = (CountryCodePicker)this.data;
            View view = this.view;
            ProgressBar progressBar = this.progressBar;
            // An invalid number never reaches the API; the user only sees the snackbar.
            if (!picker.isValidFullNumber()) {
               View rootView = view.getRootView();
               Snackbar snackbar = Snackbar.make(rootView, activity.getString(R.string.err_invalid_phone), Snackbar.LENGTH_LONG);
               View snackbarView = snackbar.getView();
               FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
               ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
               snackbarView.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
               // The existing margins are read first so the navigation bar height is added to the
               // bottom margin rather than replacing it; for example, a 16 px bottom margin plus a
               // 48 px bar gives 64 px.
               int leftMargin = layoutParams.leftMargin;
               int topMargin = layoutParams.topMargin;
               int rightMargin = layoutParams.rightMargin;
               int bottomMargin = layoutParams.bottomMargin;
               // keep the snackbar above the navigation bar
               Resources resources = rootView.getContext().getResources();
               int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
               // When the platform dimension is not found, getIdentifier returns 0 and only the
               // original bottom margin remains.
               layoutParams.setMargins(leftMargin, topMargin, rightMargin,
                     (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0) + bottomMargin);
               snackbarView.setLayoutParams(layoutParams);
               snackbar.show();
            } else {
               progressBar.setVisibility(View.VISIBLE);
               PhApplication.instance.getApiRepository()
                     .updateContact(new UpdateContactRequest(SessionManager.getInstance().getLoginData().getUserid(),
                     picker.getFullNumberWithPlus())).enqueue(new OtpVerifyCallback(activity, progressBar, picker, view));
            }
            break;
         }
         default: {
            CourseLearnActivity activity = this.activity;
            ProgressBar progressBar = this.progressBar;
            String number = (String)this.data;
            View view = this.view;
            progressBar.setVisibility(View.VISIBLE);
            PhApplication.instance.getApiRepository()
                  .updateContact(new UpdateContactRequest(SessionManager.getInstance().getLoginData().getUserid(),
                  number.replaceAll("\\s+", ""))).enqueue(new SnackbarResponseCallback(activity, progressBar, view));
         }
      }
   }
}
