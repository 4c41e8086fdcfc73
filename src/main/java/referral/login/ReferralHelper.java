/*
 * Keeps the cached custom tab package, the pending state string and the owning fragment, and ends
 * the host activity with a result.
 */
package referral.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.util.HashSet;

import n2.Checks;

/**
 * Holds the state of a browser based referral request started from a {@link ReferralFragment}.
 */
public class ReferralHelper {
    public String chromePackage;
    public String challengeState;
    public Fragment fragment;

    public ReferralHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void finishWithResult(int resultCode, Intent data) {
        // If the fragment is detached or has no activity, the result is dropped and nothing
        // finishes.
        if (fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(resultCode, data);
                activity.finish();
            }
        }
    }

    public static String buildRedirectUri() {
        StringBuilder uri = new StringBuilder("");
        HashSet<LoggingBehavior> behaviors = FacebookSdk.getLoggingBehaviors();
        Checks.ensureSdkInitialized();
        uri.append(FacebookSdk.getApplicationId());
        uri.append("://authorize");

        return uri.toString();
    }
}
