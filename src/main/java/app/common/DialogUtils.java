/*
 * Static helpers used across screens: snackbar messages in white on grey-blue, a toast,
 * connectivity and Play services checks, keyboard hiding, the time in seconds, opening the store
 * page, and finding the signed-in user's entry for a language. The showMessage overloads narrow
 * down to showSnackbar, filling in defaults and skipping activities that are gone. The helpers
 * keep no state of their own.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.signup.LoginData;

import ruby.learnruby.learn.coding.programming.development.web.website.R;
import session.SessionManager;

/** Messages (grey snackbars with an optional retry action), connectivity and small UI helpers. */
public final class DialogUtils {

    public static void showMessage(Activity activity, String message) {
        // Defaults: a long-duration message with no action, at the normal position.
        showMessage(activity, message, false, null);
    }

    /** indefinite keeps the message up until the action or a dismiss; a listener adds a retry action. */
    public static void showMessage(Activity activity, String message, boolean indefinite, View.OnClickListener listener) {
        showMessage(activity, message, indefinite, null, listener, false);
    }

    public static void showMessage(Activity activity, String message, boolean indefinite, String actionText,
                                   View.OnClickListener listener, boolean aboveNavigationBar) {
        // A missing or finishing activity gets no message, rather than one on a window that is
        // being torn down.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Anchored on the activity's content view; showSnackbar handles a null view by returning.
        showSnackbar(activity.findViewById(android.R.id.content), message, indefinite, actionText, listener, null,
                aboveNavigationBar);
    }

    /**
     * The message on the given root view. With a listener the action (actionText, else "Retry")
     * dismisses the message and runs it; aboveNavigationBar lifts it over the navigation bar.
     */
    public static void showSnackbar(View root, String message, boolean indefinite, String actionText,
                                    View.OnClickListener listener, Snackbar.Callback callback,
                                    boolean aboveNavigationBar) {
        if (root == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(root, message,
                indefinite ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        view.setBackgroundColor(root.getResources().getColor(R.color.colorGrayBlue));
        if (listener != null) {
            // A null or empty actionText falls back to the retry string. With no listener, there
            // is no action at all.
            snackbar.setAction(TextUtils.isEmpty(actionText) ? root.getContext().getString(R.string.retry) : actionText,
                    listener);
            snackbar.setActionTextColor(Color.WHITE);
        }
        if (callback != null) {
            snackbar.addCallback(callback);
        }
        if (aboveNavigationBar && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // Asks the platform for its navigation_bar_height dimension. An id of 0 means there is
            // none, and the margin is left unchanged. If the dimension resolves to 48 px, a bottom
            // margin of 0 becomes 48.
            int id = root.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin += id > 0 ? root.getResources().getDimensionPixelSize(id) : 0;
            // Set again so that the changed margin is applied.
            view.setLayoutParams(params);
        }
        snackbar.show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** True when some network reports connected. */
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Checks every network, so a connected mobile network gives true even when Wi-Fi is
            // down.
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when Google Play services are installed. */
    public static boolean isPlayServicesAvailable(Context context) {
        try {
            // If the package is missing, the result is false. An installed but disabled package
            // also gives false, through its enabled flag.
            return context.getPackageManager().getApplicationInfo("com.google.android.gms", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the content view still supplies the window token for the
            // hide request.
            view = activity.findViewById(android.R.id.content);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Now in seconds since the epoch, the unit of the server's offer deadlines. */
    public static int getCurrentTimeSeconds() {
        // Integer division drops the milliseconds: 1,700,000,999 ms becomes 1,700,000 s.
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /** The app's store page: the store app when there is one, else the web page. */
    public static void openPlayStore(Activity activity) {
        Intent intent;
        if (AppUtils.isPlayStoreAvailable(activity)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_play_store)));
        }
        // If starting the chosen intent throws, the web address is tried instead.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_play_store))));
        }
    }

    /** The signed-in user's status in one language (purchase, progress), or null. */
    public static LanguageItem getLanguageItem(int languageId) {
        LoginData loginData = SessionManager.getInstance().getLoginData();
        // A null status list, or no matching languageId, gives null; otherwise the first matching
        // item is returned.
        if (loginData.getUserCurrentStatus() != null) {
            for (LanguageItem item : loginData.getUserCurrentStatus()) {
                if (item.getLanguageId() == languageId) {
                    return item;
                }
            }
        }
        return null;
    }
}
