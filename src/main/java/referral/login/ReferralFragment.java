/*
 * The work happens in two lifecycle steps that share a ReferralHelper created in onCreate.
 * onResume builds the dialog parameters with a fresh random state and launches
 * CustomTabMainActivity with request code 1, or finishes the host with result 0 when that cannot
 * start. onActivityResult checks the returned URL against the redirect URI, matches its state
 * against the stored one, copies the query values into the result and finishes the host through
 * the helper.
 */
package referral.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookSdk;
import com.facebook.internal.CustomTab;
import com.facebook.internal.CustomTabUtils;
import com.facebook.internal.Utility;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

import app.social.auth.CustomTabsPrefetcher;
import n2.Checks;

/**
 * Opens the share referral dialog in a Chrome custom tab and passes its result back to the
 * hosting activity.
 */
public class ReferralFragment extends androidx.fragment.app.Fragment {
    public ReferralHelper helper;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReferralHelper helper = this.helper;
        boolean validState = true;
        // Only request code 1, the code used in onResume, is handled; other codes leave the host
        // running.
        if (requestCode == 1) {
            if (data != null) {
                String url = data.getStringExtra("CustomTabMainActivity.extra_url");
                // A URL that does not start with the redirect URI is passed back unchanged,
                // without a state check.
                if (url != null && url.startsWith(CustomTabUtils.getValidRedirectURI(ReferralHelper.buildRedirectUri()))) {
                    Bundle values = Utility.parseUrlQueryString(Uri.parse(url).getQuery());
                    // The state is checked only while one is stored, and it is cleared after this
                    // first comparison.
                    if (helper.challengeState != null) {
                        String state = values.getString("state");
                        validState = helper.challengeState.equals(state);
                        helper.challengeState = null;
                    }
                    if (validState) {
                        data.putExtras(values);
                    } else {
                        // 0 is Activity.RESULT_CANCELED, so a mismatched state turns the result
                        // into a cancellation.
                        resultCode = 0;
                        data.putExtra("error_message", "The referral response was missing a valid challenge string.");
                    }
                }
            }
            // A null data intent still ends the host with the original result code.
            helper.finishWithResult(resultCode, data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new ReferralHelper(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ReferralHelper helper = this.helper;
        FragmentActivity activity = helper.fragment.getActivity();
        boolean started = true;
        // 0 is PackageManager.PERMISSION_GRANTED; without the internet permission or an attached
        // activity, the dialog is not started.
        if (activity != null && helper.fragment.getActivity().checkCallingOrSelfPermission("android.permission.INTERNET") == 0) {
            // The package lookup is cached in the helper, and a null result means no custom tab
            // can be opened.
            if (helper.chromePackage == null) {
                helper.chromePackage = CustomTabUtils.getChromePackage();
            }
            if (helper.chromePackage != null) {
                Bundle params = new Bundle();
                Random random = new SecureRandom();
                // 100 random bits written in base 32 give at most 20 digits, since each digit
                // carries 5 bits.
                helper.challengeState = new BigInteger(100, random).toString(32);
                params.putString("redirect_uri", CustomTabUtils.getValidRedirectURI(ReferralHelper.buildRedirectUri()));
                Checks.ensureSdkInitialized();
                params.putString("app_id", FacebookSdk.getApplicationId());
                params.putString("state", helper.challengeState);
                // Prefetching the dialog URL is optional and is done only when the SDK enables it.
                if (FacebookSdk.hasCustomTabsPrefetching) {
                    CustomTabsPrefetcher.prefetchUrl(CustomTab.getURIForAction("share_referral", params));
                }
                Intent intent = new Intent(helper.fragment.getActivity(), CustomTabMainActivity.class);
                intent.putExtra("CustomTabMainActivity.extra_action", "share_referral");
                intent.putExtra("CustomTabMainActivity.extra_params", params);
                if (helper.chromePackage == null) {
                    helper.chromePackage = CustomTabUtils.getChromePackage();
                }
                intent.putExtra("CustomTabMainActivity.extra_chromePackage", helper.chromePackage);
                helper.fragment.startActivityForResult(intent, 1);
            } else {
                started = false;
            }
        } else {
            started = false;
        }
        if (!started) {
            Intent intent = new Intent();
            intent.putExtra("error_message",
                    "Failed to open Referral dialog: Chrome custom tab could not be started. Please make sure internet permission is granted and Chrome is installed");
            helper.finishWithResult(0, intent);
        }
    }

}
