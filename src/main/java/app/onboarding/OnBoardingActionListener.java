/*
 * Handles the launcher buttons by kind. The kind is fixed at construction, and one listener class
 * serves all three buttons.
 */
package app.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torlania.java.modules.onboarding.OnBoardingActivity;

import app.common.DialogUtils;

/**
 * Launcher buttons: 0 uninstalls the app and 1 opens its store page (the unverified-source
 * dialog), 2 retries the lifetime-offer request (the no-internet message).
 */
public final class OnBoardingActionListener implements View.OnClickListener {

    public final OnBoardingActivity activity;
    public final int kind;

    public OnBoardingActionListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The package URI asks the system to uninstall this app itself.
                activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.getPackageName())));
                break;
            case 1:
                DialogUtils.openPlayStore(activity);
                break;
            // Covers kind 2 and any other value, so an unknown kind also retries the offer
            // request.
            default:
                activity.fetchLifetimeOffer();
                break;
        }
    }
}
