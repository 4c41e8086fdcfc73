/*
 * Handles the submit tap on the payment-failure email sheet shared by four offer screens. The
 * constructor used fixes kind: 0 for CleverTapOfferActivity, 1 for LifetimeOfferActivity, 2 for
 * ProOffer1Activity and 3 for ScratchCardOfferActivity. Each branch checks the typed email, then
 * sends a ModelPaymentFailureRequest holding the session user id or "", the trimmed email,
 * "android" and the current country. The request goes to a callback for that screen, which
 * receives the spinner, button and sheet to restore when the reply arrives. Every branch then
 * posts the payment-failed notification, whether or not the email was valid.
 */
package app.pro.payment;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.torlania.java.PhApplication;
import com.torlania.java.models.pro.ModelPaymentFailureRequest;
import com.torlania.java.modules.notification.NotificationHelper;
import com.torlania.java.modules.pro.CleverTapOfferActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.ProOffer1Activity;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.common.AppPrefs;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class PaymentSubmitClickListener implements View.OnClickListener {
    /**
     * One of the four offer activities, cast in onClick according to kind.
     */
    public final Object target;
    /**
     * Only checked for null before sending; the address actually sent is read from emailField.
     */
    public final String email;
    public final BottomSheetDialog dialog;
    /**
     * Its text is what gets validated and sent, after trimming.
     */
    public final android.widget.EditText emailField;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Button submitButton;
    /**
     * Set by the constructor that was called and never changed; 3 and any unknown value both run
     * the scratch-card branch.
     */
    public final int kind;

    @Override
    public void onClick(final View v) {
        switch (kind) {
            case 0:
                final CleverTapOfferActivity offerActivity = (CleverTapOfferActivity) this.target;
                final String email = this.email;
                final BottomSheetDialog dialog = this.dialog;
                final EditText editText = this.emailField;
                final android.widget.ProgressBar progressBar = this.progressBar;
                final android.widget.Button submitButton = this.submitButton;

                final boolean validEmail = email != null
                                           && Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
                if (validEmail) {
                    final String trimmedEmail = editText.getText()
                        .toString()
                        .trim();
                    // The spinner is shown and the button disabled before the request is sent, so
                    // a second tap cannot queue another call; the callback's hideProgress turns
                    // both back.
                    progressBar.setVisibility(android.view.View.VISIBLE);
                    submitButton.setEnabled(false);
                    // The session's user id is used when it is non-empty, otherwise an empty
                    // string; getLoginData() must not return null here.
                    final ModelPaymentFailureRequest paymentRequest = new ModelPaymentFailureRequest(
                        !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getUserid()) ? SessionManager.getInstance()
                            .getLoginData()
                            .getUserid() : "",
                        trimmedEmail,
                        "android",
                        AppPrefs.getCurrentCountry());
                    // enqueue sends the request asynchronously, so this branch goes on to the
                    // notification before any reply arrives.
                    PhApplication.instance.getApiRepository()
                        .paymentFailure(paymentRequest)
                        .enqueue(new CleverTapPaymentCallback(offerActivity, progressBar, submitButton, dialog));
                }
                else {
                    // The error is set only while the field is visible, so a hidden field gives
                    // the user no feedback.
                    if (editText.getVisibility() == android.view.View.VISIBLE) {
                        editText.setError(offerActivity.getString(R.string.err_invalid_email));
                    }
                }
                // Runs after both the valid and the invalid path.
                NotificationHelper.showPaymentFailedNotification(offerActivity, null);
                return;
            case 1:
                final LifetimeOfferActivity lifetimeOfferActivity = (LifetimeOfferActivity) this.target;
                final String email1 = this.email;
                final BottomSheetDialog dialog1 = this.dialog;
                final EditText editText1 = this.emailField;
                final android.widget.ProgressBar progressBar1 = this.progressBar;
                final android.widget.Button submitButton1 = this.submitButton;

                // Same rule as the CleverTap branch: a non-null stored email and a pattern match
                // on the trimmed field text.
                final boolean validEmail1 = email1 != null
                                            && Patterns.EMAIL_ADDRESS.matcher(editText1.getText().toString().trim()).matches();
                if (validEmail1) {
                    final String trimmedEmail1 = editText1.getText()
                        .toString()
                        .trim();
                    // The loading state is set first, and LifetimeOfferRequestCallback receives
                    // the same views so it can undo it.
                    progressBar1.setVisibility(android.view.View.VISIBLE);
                    submitButton1.setEnabled(false);
                    final ModelPaymentFailureRequest paymentRequest1 = new ModelPaymentFailureRequest(
                        !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getUserid()) ? SessionManager.getInstance()
                            .getLoginData()
                            .getUserid() : "",
                        trimmedEmail1,
                        "android",
                        AppPrefs.getCurrentCountry());
                    // The lifetime screen's reply goes to its own callback type; the request body
                    // is built the same way as in the other branches.
                    PhApplication.instance.getApiRepository()
                        .paymentFailure(paymentRequest1)
                        .enqueue(new LifetimeOfferRequestCallback(lifetimeOfferActivity, progressBar1, submitButton1, dialog1));
                }
                else {
                    // Invalid input sends nothing and leaves the button enabled, so the user can
                    // correct the text and tap again.
                    if (editText1.getVisibility() == android.view.View.VISIBLE) {
                        editText1.setError(lifetimeOfferActivity.getString(R.string.err_invalid_email));
                    }
                }
                // Posted whether or not the email was valid.
                NotificationHelper.showPaymentFailedNotification(lifetimeOfferActivity, null);
                return;
            case 2:
                final ProOffer1Activity proOfferActivity = (ProOffer1Activity) this.target;
                final String email2 = this.email;
                final BottomSheetDialog dialog2 = this.dialog;
                final EditText editText2 = this.emailField;
                final android.widget.ProgressBar progressBar2 = this.progressBar;
                final android.widget.Button submitButton2 = this.submitButton;

                // Validation for the ProOffer1 screen, with the same two conditions as the other
                // branches.
                final boolean validEmail2 = email2 != null
                                            && Patterns.EMAIL_ADDRESS.matcher(editText2.getText().toString().trim()).matches();
                if (validEmail2) {
                    final String trimmedEmail2 = editText2.getText()
                        .toString()
                        .trim();
                    progressBar2.setVisibility(android.view.View.VISIBLE);
                    submitButton2.setEnabled(false);
                    final ModelPaymentFailureRequest paymentRequest2 = new ModelPaymentFailureRequest(
                        !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getUserid()) ? SessionManager.getInstance()
                            .getLoginData()
                            .getUserid() : "",
                        trimmedEmail2,
                        "android",
                        AppPrefs.getCurrentCountry());
                    // OfferPaymentCallback restores the spinner, button and sheet for this screen
                    // once the reply arrives.
                    PhApplication.instance.getApiRepository()
                        .paymentFailure(paymentRequest2)
                        .enqueue(new OfferPaymentCallback(proOfferActivity, progressBar2, submitButton2, dialog2));
                }
                else {
                    if (editText2.getVisibility() == android.view.View.VISIBLE) {
                        editText2.setError(proOfferActivity.getString(R.string.err_invalid_email));
                    }
                }
                // Runs on both the valid and the invalid path.
                NotificationHelper.showPaymentFailedNotification(proOfferActivity, null);
                return;
            // Reached by kind 3 and by any other kind value, so the target must be a
            // ScratchCardOfferActivity.
            default:
                final ScratchCardOfferActivity scratchActivity = (ScratchCardOfferActivity) this.target;
                final String email3 = this.email;
                final BottomSheetDialog dialog3 = this.dialog;
                final EditText editText3 = this.emailField;
                final android.widget.ProgressBar progressBar3 = this.progressBar;
                final android.widget.Button submitButton3 = this.submitButton;

                final boolean validEmail3 = email3 != null
                                            && Patterns.EMAIL_ADDRESS.matcher(editText3.getText().toString().trim()).matches();
                if (validEmail3) {
                    final String trimmedEmail3 = editText3.getText()
                        .toString()
                        .trim();
                    progressBar3.setVisibility(android.view.View.VISIBLE);
                    submitButton3.setEnabled(false);
                    final ModelPaymentFailureRequest paymentRequest3 = new ModelPaymentFailureRequest(
                        !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getUserid()) ? SessionManager.getInstance()
                            .getLoginData()
                            .getUserid() : "",
                        trimmedEmail3,
                        "android",
                        AppPrefs.getCurrentCountry());
                    // ScratchCardRequestCallback receives the views that this branch put into the
                    // loading state.
                    PhApplication.instance.getApiRepository()
                        .paymentFailure(paymentRequest3)
                        .enqueue(new ScratchCardRequestCallback(scratchActivity, progressBar3, submitButton3, dialog3));
                }
                else {
                    if (editText3.getVisibility() == android.view.View.VISIBLE) {
                        editText3.setError(scratchActivity.getString(R.string.err_invalid_email));
                    }
                }
                // Like every other branch, this ends by posting the notification, whatever the
                // validation result.
                NotificationHelper.showPaymentFailedNotification(scratchActivity, null);
        }
    }

    /**
     * Builds the listener for the ProOffer1 screen with kind 2; the other three constructors
     * differ only in target type and kind.
     */
    public PaymentSubmitClickListener(final ProOffer1Activity proOffer1Activity, final String email, final BottomSheetDialog dialog, final android.widget.EditText emailField, final android.widget.ProgressBar progressBar, final android.widget.Button submitButton) {
        this.kind = 2;
        this.target = proOffer1Activity;
        this.email = email;
        this.dialog = dialog;
        this.emailField = emailField;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }

    public PaymentSubmitClickListener(final CleverTapOfferActivity cleverTapOfferActivity, final String email, final BottomSheetDialog dialog, final android.widget.EditText emailField, final android.widget.ProgressBar progressBar, final android.widget.Button submitButton) {
        this.kind = 0;
        this.target = cleverTapOfferActivity;
        this.email = email;
        this.dialog = dialog;
        this.emailField = emailField;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }

    public PaymentSubmitClickListener(final LifetimeOfferActivity lifetimeOfferActivity, final String email, final BottomSheetDialog dialog, final android.widget.EditText emailField, final android.widget.ProgressBar progressBar, final android.widget.Button submitButton) {
        this.kind = 1;
        this.target = lifetimeOfferActivity;
        this.email = email;
        this.dialog = dialog;
        this.emailField = emailField;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }

    /**
     * Kind 3 is never tested explicitly; onClick reaches this screen through its default branch.
     */
    public PaymentSubmitClickListener(final ScratchCardOfferActivity scratchCardOfferActivity, final String email, final BottomSheetDialog dialog, final android.widget.EditText emailField, final android.widget.ProgressBar progressBar, final android.widget.Button submitButton) {
        this.kind = 3;
        this.target = scratchCardOfferActivity;
        this.email = email;
        this.dialog = dialog;
        this.emailField = emailField;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }
}
