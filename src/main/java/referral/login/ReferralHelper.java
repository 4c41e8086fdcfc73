package referral.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.d;
import com.facebook.j_2;

import java.util.HashSet;

import n2.s_2;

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
        HashSet<j_2> behaviors = d.a;
        s_2.g();
        uri.append(d.c);
        uri.append("://authorize");

        return uri.toString();
    }
}
