package app.pro.payment;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.Button;

/**
 * Watches the email field of the payment-failed sheet: the submit button is enabled only while
 * the typed text is a well-formed email address.
 */
public final class EmailTextWatcher implements TextWatcher {
    public final Activity activity;
    public final String email;
    public final Button submitButton;

    public EmailTextWatcher(Activity activity, String email, Button submitButton) {
        this.activity = activity;
        this.email = email;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        submitButton.setEnabled(Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches());
    }
}
