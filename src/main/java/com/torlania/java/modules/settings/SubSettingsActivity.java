/*
 * Shows one settings page, picked by the "settings" intent extra, which either swaps a fragment
 * into the container or opens a URL in a custom tab and finishes. initView inflates the binding,
 * builds a Google sign-in client once, and sets toolbarTitle. initData reads both of those, so it
 * depends on initView having run first. While the activity is started it is registered on
 * EventBus, and a Bundle event of type 201 clears the stored login data, signs out of the login
 * provider and resets local app state.
 */
package com.torlania.java.modules.settings;

import android.accounts.Account;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import base.BaseActivity;

import browser.CustomTabFallback;
import browser.CustomTabsHelper;

import callbacks.EmptyCompleteListener;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.torlania.java.models.signup.LoginData;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import app.common.AppPrefs;

import app.databinding.ActivitySettingsBinding;

import app.billing.MultiCallback;

import app.lessons.LessonFragment;
import fragments.LogoutFragment;
import fragments.NotificationsFragment;
import fragments.SoundFragment;
import fragments.TermsPrivacyFragment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import app.pro.payment.NavigationClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import session.SessionManager;

import app.callbacks2.TaskDispatcher;

import app.util.ResultCallback;

public class SubSettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shown by initData; initView replaces it with the intent extra when one is present, otherwise
     * "Settings" remains.
     */
    public String toolbarTitle = "Settings";
    public ActivitySettingsBinding binding;

    /**
     * Built at most once per activity instance in initView; used by signOut during logout and by
     * revokeAccess in onDestroy.
     */
    public GoogleSignInClient authClient;

    @Override
    public void initData() {
        // Looks the title view up under the binding root, so binding must already be set by
        // initView.
        TextView toolbarTitleTextView = binding.getRoot().findViewById(R.id.toolbar_title);
        toolbarTitleTextView.setText(toolbarTitle);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    @Override
    public void initView() {

        // Data binding inflates and sets the content view in one call; initData and the fragment
        // swaps below need this view to exist.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        // The null check keeps an existing client if initView runs again on the same instance.
        if (authClient == null) {
            // Sign-in options based on the defaults, bound to the server client id
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
            new HashSet<>();
            new HashMap<>();
            Objects.requireNonNull(defaultOptions, "null reference");
            // Copied into a new set so adding and removing scopes below leaves the shared
            // DEFAULT_SIGN_IN options unchanged.
            HashSet scopes = new HashSet<>(defaultOptions.getScopes());
            // The remaining settings are copied from the defaults so the rebuilt options keep them
            // as they are.
            boolean firstFlag = defaultOptions.isServerAuthCodeRequested();
            boolean secondFlag = defaultOptions.isForceCodeForRefreshToken();
            String existingClientId = defaultOptions.getServerClientId();
            Account account = defaultOptions.getAccount();
            String hostedText = defaultOptions.getHostedDomain();
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.e0(defaultOptions.getExtensions());
            String trailingText = defaultOptions.getLogSessionId();
            scopes.add(GoogleSignInOptions.x);
            // The id must be non-empty and, if the defaults already carry a server client id,
            // equal to it; otherwise Preconditions throws and the client is never built.
            String serverClientId = getString(R.string.server_client_id);
            Preconditions.checkNotEmpty(serverClientId);
            Preconditions.checkArgument(existingClientId == null || existingClientId.equals(serverClientId),
                    "two different server client ids provided");
            if (scopes.contains(GoogleSignInOptions.A)) {
                Scope scopeToDrop = GoogleSignInOptions.z;
                if (scopes.contains(scopeToDrop)) {
                    scopes.remove(scopeToDrop);
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.y);
            }
            GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                    firstFlag, secondFlag, serverClientId, hostedText, extensions, trailingText);
            // The client is tied to this activity, and the later completion listeners are also
            // registered against it.
            authClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, signInOptions);
        }

        Intent intent = getIntent();
        // The extra is both the toolbar title and the route key; a title matching no case keeps
        // the title but places nothing in the container.
        if (intent.hasExtra("settings")) {
            String title = intent.getStringExtra("settings");
            if (title != null) {
                toolbarTitle = title;
                switch (title) {
                    case "Notifications":
                        replaceFragment(R.id.container, new NotificationsFragment());
                        break;
                    case "Sound":
                        replaceFragment(R.id.container, new SoundFragment());
                        break;
                    case "Science Behind Learning":
                        // URL entries open the tab and finish at once, so closing the tab returns
                        // to the caller rather than to an empty settings page.
                        openUrl(getString(R.string.url_learning));
                        finish();
                        break;
                    case "Official Blog":
                        openUrl(getString(R.string.url_blog));
                        finish();
                        break;
                    case "Programming Hub Beta":
                        replaceFragment(R.id.container, new LessonFragment());
                        break;
                    case "Help & FAQ":
                        openUrl(getString(R.string.url_faq));
                        finish();
                        break;
                    case "Terms & Privacy Policy":
                        replaceFragment(R.id.container, new TermsPrivacyFragment());
                        break;
                    case "Logout":
                        replaceFragment(R.id.container, new LogoutFragment());
                        break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Google grant goes with the session (logout), not with leaving a settings page.
        if (!SessionManager.getInstance().isLoggedIn()) {
            authClient.revokeAccess().addOnCompleteListener(this, EmptyCompleteListener.INSTANCE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so logout events are only received while the
        // activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final Bundle eventData) {
        // Bundle.getInt returns 0 for a missing key, so bundles without a "type" are ignored along
        // with every other type.
        if (eventData.getInt("type") == 201) {
            LoginData loginData = SessionManager.getInstance().getLoginData();
            // The session's own LoginData object is blanked and saved; provider sign-out waits for
            // a successful save, and nothing happens when the save fails.
            loginData.setToken(null);
            loginData.setUserid(null);
            loginData.setEmail(null);
            loginData.setName(null);
            loginData.setPremium(false);
            loginData.setStudent(0);
            loginData.setActive(false);
            SessionManager.getInstance().saveLoginData(loginData, new ResultCallback() {
                @Override
                public void onSuccess() {
                    if (AppPrefs.getLoginType().equals("Facebook")) {
                        LoginManager loginManager = LoginManager.getInstance();
                        // Facebook's token and profile are dropped and express login is turned off
                        // in its preferences before local state is reset.
                        AccessToken.setCurrentAccessToken(null);
                        Profile.setCurrentProfile(null);
                        SharedPreferences.Editor editor = loginManager.sharedPreferences.edit();
                        editor.putBoolean("express_login_allowed", false);
                        editor.apply();
                        resetAppState();
                    } else if (AppPrefs.getLoginType().equals("Google")) {
                        // Google sign-out completes asynchronously and its result goes to
                        // TaskDispatcher; this branch does not call resetAppState itself.
                        authClient.signOut().addOnCompleteListener(SubSettingsActivity.this, new TaskDispatcher(SubSettingsActivity.this));
                    } else {
                        // Any other login type, for example email, resets immediately.
                        resetAppState();
                    }
                }

                @Override
                public void onFailure(Throwable error) {

                }
            });
        }
    }

    /**
     * Used by the URL cases in initView, each of which calls finish() right after.
     */
    public final void openUrl(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        CustomTabsHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), new CustomTabFallback());
    }

    // Clears preferences but keeps the tutorial flags, theme and visit count
    public final void resetAppState() {
        // Read before clear() wipes them; with no stored value, the intro course flag restores as
        // true and the two tutorial flags as false.
        boolean isVisitedFirstTime = AppPrefs.getPreferences().getBoolean("isVisitedIntroCourse", true);
        boolean isTutorialVisited = AppPrefs.getPreferences().getBoolean("isVisitedLearnTutorial", false);
        boolean isNightModeTutorialVisited = AppPrefs.getPreferences().getBoolean("isVisitedNightModeTutorial", false);
        String dayNightMode = AppPrefs.getDayNightMode();
        int visitCount = AppPrefs.getAppVisitCount();

        // apply() updates the in-memory preferences at once, so the writes that follow take effect
        // after the clear.
        AppPrefs.getPreferences()
                .edit()
                .clear()
                .apply();

        AppPrefs.setVisitedIntroCourse(isVisitedFirstTime);
        AppPrefs.getPreferences()
                .edit()
                .putBoolean("isVisitedLearnTutorial", isTutorialVisited)
                .apply();
        AppPrefs.setVisitedNightModeTutorial(isNightModeTutorialVisited);
        AppPrefs.setDayNightMode(dayNightMode);
        AppPrefs.getPreferences().edit().putInt("app.visit.count", visitCount).apply();

        // Set after the clear so it survives it.
        AppPrefs.setComingBack(true);

        RealmConfiguration configuration = Realm.getDefaultConfiguration();
        Objects.requireNonNull(configuration);
        Realm realm = Realm.getInstance(configuration);
        // The finally block closes the Realm instance even if the transaction throws.
        try {
            realm.executeTransaction(MultiCallback.ZERO_KIND);
        } finally {
            realm.close();
        }

        // getSystemService can return null, hence the check before cancelling every shown
        // notification.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        // The result is set before finish() so the calling activity receives code 2.
        setResult(2);
        finish();
    }
}
