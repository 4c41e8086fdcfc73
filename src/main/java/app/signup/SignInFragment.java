/*
 * Sign-in screen offering Facebook, Google and local sign-in. Each click branch either posts a
 * StringHolder event on EventBus or starts a provider flow. The Facebook flow builds a login
 * request, logs its start, launches FacebookActivity, and registers result callbacks keyed by
 * request code in both the instance and the static callback maps; onActivityResult resolves them
 * in that order. The Google flow builds a GoogleAccountClient once, picks an intent action from
 * the client's implementation mode, and launches it through signInLauncher. Fragment arguments
 * decide at view creation whether Google sign-in starts at once or an alert appears first. The
 * binding from onCreateView must exist before any click or argument handling.
 */
package app.signup;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.torlania.java.PhApplication;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.ImageProgressBindingBase;
import app.callbacks2.TaskDispatcher;
import app.payload.StringHolder;
import app.billing.internal.EventParams;
import app.common.AppPrefs;
import app.certificate.QuizDialogListener;
import analytics.Analytics;
import session.SessionManager;
import crash.ErrorReporter;
import r.EnumMappings;
import n2.ActivityCallbackManagerImpl;
import n2.Checks;
import z1.ActivityCallbackManager;
import app.social.auth.ActivityResultAdapter;
import h7.GoogleAccountClient;
import i7.SignInIntentFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

/**
 * Overrides hooks of base.BaseFragment, whose inherited activity field is used as the host
 * activity throughout.
 */
public class SignInFragment extends base.BaseFragment {

    public static final int REQUEST_NONE = 0;

    /**
     * Holds this fragment's result callbacks keyed by request code; onActivityResult casts it to
     * ActivityCallbackManagerImpl, which the final field always is.
     */
    public final ActivityCallbackManager callbackManager;
    /**
     * Built by the first startGoogleSignIn call and reused afterwards; onPause disconnects it but
     * keeps the reference.
     */
    public GoogleAccountClient googleClient;
    public ImageProgressBindingBase binding;
    public SocialLoginViewModel viewModel;
    /**
     * Starts empty and is replaced by the "source" argument; the local sign-in event carries it as
     * its label.
     */
    public String source = "";
    /**
     * Registered in the constructor to satisfy the androidx rule that result launchers be
     * registered before the fragment is created; results go to a TaskDispatcher holding this
     * fragment.
     */
    public ActivityResultLauncher<Intent> signInLauncher;

    public SignInFragment() {
        this.callbackManager = new ActivityCallbackManagerImpl();
        this.signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new TaskDispatcher(this));
    }

    /**
     * Expects a signed-in session with login data. It logs SignedIn, refreshes the location on the
     * analytics client, pushes a profile, then pushes rubyFlavorSignIn with the source, login type
     * and user id.
     */
    public static void trackSignedIn(SignInFragment signInFragment, String source) {
        Analytics.logEvent("SignedIn", EventParams.create(source, source, false));

        Location location = PhApplication.instance.cleverTapApi.getLocation();
        PhApplication.instance.cleverTapApi.setLocation(location);

        HashMap<String, Object> profile = new HashMap<>();
        // Profile fields are filled only for a logged-in session with login data; otherwise an
        // empty map is pushed.
        if (SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getLoginData() != null) {
            profile.put("Name", SessionManager.getInstance().getLoginData().getName());
            profile.put("Email", SessionManager.getInstance().getLoginData().getEmail());
            profile.put("ProUser", AppPrefs.isPremiumUser());
        }
        PhApplication.instance.cleverTapApi.pushProfile(profile);

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Source", source);
        properties.put("Type", AppPrefs.getLoginType());
        properties.put("UserId", SessionManager.getInstance().getLoginData().getUserid());
        // UserEmail is left out when the email is null or empty, since TextUtils.isEmpty covers
        // both.
        if (!TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getEmail())) {
            properties.put("UserEmail", SessionManager.getInstance().getLoginData().getEmail());
        }
        PhApplication.instance.cleverTapApi.pushEvent("rubyFlavorSignIn", properties);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityCallbackManagerImpl.ResultCallback callback =
                ((ActivityCallbackManagerImpl) this.callbackManager).callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        } else {
            // Fall back to the callbacks registered for all instances
            Integer code = requestCode;
            ActivityCallbackManagerImpl.ResultCallback staticCallback;
            // The static map is shared by all instances, so the read is done under the
            // ActivityCallbackManagerImpl class lock.
            synchronized (ActivityCallbackManagerImpl.class) {
                staticCallback = (ActivityCallbackManagerImpl.ResultCallback) ActivityCallbackManagerImpl.staticCallbacks.get(code);
            }
            if (staticCallback != null) {
                staticCallback.onActivityResult(resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.titleText) {
            EventBus.getDefault()
                    .post(new StringHolder(11));
        } else if (v == binding.leftIcon) {
            this.trackEvent("FB");
            binding.loadingBar.setVisibility(View.VISIBLE);
            startFacebookLogin();
        } else if (v == binding.rightIcon) {
            this.trackEvent("Google");
            startGoogleSignIn();
        } else if (v == binding.subtitleText) {
            this.trackEvent("Local");

            // Code 10 carries the source so subscribers know where local sign-in began.
            StringHolder stringHolder = new StringHolder(10);
            stringHolder.label = source;
            EventBus.getDefault().post(stringHolder);
        } else if (v == binding.actionText) {
            EventBus.getDefault()
                    .post(new StringHolder(12));
        }
    }

    // Starts the Facebook read-permission login and registers the callback for its result
    private void startFacebookLogin() {
        ComponentActivity activity = this.activity;
        ActivityCallbackManager callbackManager = this.callbackManager;
        FacebookSignUpCallback callback = new FacebookSignUpCallback(this);
        // Only read permissions are allowed; the loop throws FacebookException on any publish or
        // manage permission before any logging or launch happens.
        Collection<String> permissions = Arrays.asList("public_profile", "email");
        LoginManager loginManager = LoginManager.getInstance();
        if (permissions != null) {
            for (String permission : permissions) {
                if (LoginManager.isPublishPermission(permission)) {
                    String message = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission);
                    throw new FacebookException(message);
                }
            }
        }
        // Copied into an unmodifiable set so the request's permissions stay fixed after it is
        // built.
        Set<String> permissionSet = Collections.unmodifiableSet(
                permissions != null ? new HashSet<>(permissions) : new HashSet<String>());
        DefaultAudience audience = DefaultAudience.FRIENDS;
        Checks.ensureSdkInitialized();
        String applicationId = FacebookSdk.getApplicationId();
        String authId = UUID.randomUUID().toString();
        // Uses the rerequest auth type and a fresh random authId, which ties the start log below
        // to this attempt; the application id needs the SDK initialized first.
        LoginClient.Request request = new LoginClient.Request(1, permissionSet, audience, "rerequest", applicationId, authId);
        // Marked as a reauthorization when an access token is already active.
        request.isRerequest = AccessToken.isCurrentAccessTokenActive();
        Checks.ensureNotNull(activity, "activity");

        LoginLogger loginLogger = LoginManager.LoginLoggerHolder.getLogger(activity);
        // Start logging is skipped when there is no logger or the error reporter flags it; any
        // throwable inside goes to ErrorReporter, so it cannot stop the login.
        if (loginLogger != null && !ErrorReporter.isCrashing(loginLogger)) {
            try {
                Bundle bundle = LoginLogger.newAuthorizationLoggingBundle(request.authId);
                // A JSON failure only drops the 6_extras entry; the start event is still logged
                // with the rest of the bundle.
                try {
                    JSONObject extras = new JSONObject();
                    extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                    extras.put("request_code", LoginClient.getLoginRequestCode());
                    extras.put("permissions", TextUtils.join(",", request.permissions));
                    extras.put("default_audience", request.defaultAudience.toString());
                    extras.put("isReauthorize", request.isRerequest);
                    String facebookVersion = loginLogger.facebookVersion;
                    if (facebookVersion != null) {
                        extras.put("facebookVersion", facebookVersion);
                    }
                    bundle.putString("6_extras", extras.toString());
                } catch (JSONException ignored) {
                }
                // The implicit start event is sent only when automatic app-event logging is
                // enabled.
                if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
                    loginLogger.logger.loggerImpl.logImplicitEvent("fb_mobile_login_start", null, bundle);
                }
            } catch (Throwable e) {
                ErrorReporter.handleThrowable(e, loginLogger);
            }
        }

        // Registers the login manager's handler in the static map, which onActivityResult falls
        // back to when no instance callback matches.
        ActivityCallbackManagerImpl.registerStaticCallback(EnumMappings.toRequestCode(1),
                new com.facebook.login.h_2(loginManager));
        Intent intent = new Intent();
        Checks.ensureSdkInitialized();
        // Targets FacebookActivity explicitly, with the action named after the request's login
        // behavior and the request nested in a bundle extra.
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
        intent.setAction(EnumMappings.loginBehaviorName(request.loginBehavior));
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        Checks.ensureSdkInitialized();
        PackageManager packageManager = FacebookSdk.getApplicationContext().getPackageManager();
        boolean started = false;
        // If no activity resolves, or starting it throws ActivityNotFoundException, the attempt is
        // logged as an ERROR completion and the exception is rethrown to the caller.
        if (packageManager.resolveActivity(intent, 0) != null) {
            try {
                activity.startActivityForResult(intent, LoginClient.getLoginRequestCode());
                started = true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        if (!started) {
            FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            loginManager.logCompleteLogin(activity, LoginClient.Result.Code.ERROR, null, exception, false, request);
            throw exception;
        }

        // Pairs the view model, assigned in initView, with the sign-up callback built above.
        FacebookLoginHandler loginHandler = new FacebookLoginHandler(viewModel, callback);
        // Since callbackManager is final and built as ActivityCallbackManagerImpl in the
        // constructor, this check passes for every instance.
        if (!(callbackManager instanceof ActivityCallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ActivityCallbackManagerImpl callbackManagerImpl = (ActivityCallbackManagerImpl) callbackManager;
        int requestCode = EnumMappings.toRequestCode(1);
        ActivityResultAdapter resultCallback = new ActivityResultAdapter(loginManager, loginHandler);
        // The request code is the same on each attempt, so put replaces the adapter left by an
        // earlier Facebook login.
        callbackManagerImpl.callbacks.put(requestCode, resultCallback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the container attaches the root; binding is set
        // here, before onViewCreated and any click.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disconnects on every pause while keeping the client, so the next startGoogleSignIn
        // reuses it instead of rebuilding the options.
        GoogleAccountClient client = googleClient;
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With skip.status true, the action text shows and Google sign-in starts at once. With
        // false, it is hidden and either a non-cancelable alert appears or Google sign-in starts.
        // Without the key, nothing starts.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("skip.status")) {
                boolean showSkipButton = bundle.getBoolean("skip.status");
                if (showSkipButton) {
                    binding.actionText.setVisibility(View.VISIBLE);
                    startGoogleSignIn();
                } else {
                    binding.actionText.setVisibility(View.INVISIBLE);
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    // No fetched value yet (status 0) or failed fetch (status 1) shows the alert
                    boolean isDefaultValue = FirebaseRemoteConfig.getInstance()
                            .getInfo().getLastFetchStatus() == 1 || FirebaseRemoteConfig.getInstance()
                            .getInfo().getLastFetchStatus() == 0;
                    // The alert shows whenever the fetch status is 0 or 1; is_show_skip_login
                    // decides only after any other status.
                    boolean isShowSkip = isDefaultValue || remoteConfig
                            .getBoolean("is_show_skip_login");
                    if (isShowSkip) {
                        // Skips the dialog when the activity is finishing, so no window is shown
                        // on a closing activity; the OK listener receives this fragment.
                        if (!activity.isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                                    .setTitle(R.string.app_name)
                                    .setMessage(R.string.msg_login_alert);
                            builder.setPositiveButton(R.string.action_ok, new QuizDialogListener(this));
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        startGoogleSignIn();
                    }
                }
            }
            // Read after the skip.status branch, so a Google sign-in started there begins before
            // source is set.
            if (bundle.containsKey("source")) {
                source = bundle.getString("source");
            }
        }
    }

    @Override
    public void initView() {
        binding.setClickHandler(this);
        // Scoped to this fragment, so the view model lives as long as the fragment and survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(SocialLoginViewModel.class);
    }

    public void hideProgress() {
        // The isAdded check keeps a late callback from touching the binding after the fragment is
        // detached.
        if (isAdded()) {
            binding.loadingBar.setVisibility(View.GONE);
        }
    }

    public final void trackEvent(String providerName) {
        // Logs SignIn with the provider name as both values; the flag is true here and false in
        // trackSignedIn.
        Analytics.logEvent("SignIn", EventParams.create(providerName, providerName, true));
    }

    public final void startGoogleSignIn() {
        binding.loadingBar.setVisibility(View.VISIBLE);
        if (googleClient == null) {
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
            java.util.Objects.requireNonNull(defaultOptions, "null reference");
            // Copies the default options' fields into locals so new options can be built with the
            // app's server client id.
            HashSet<Scope> scopes = new HashSet<>(defaultOptions.getScopes());
            boolean serverAuthCodeRequested = defaultOptions.isServerAuthCodeRequested();
            boolean forceCodeForRefreshToken = defaultOptions.isForceCodeForRefreshToken();
            String serverClientId = defaultOptions.getServerClientId();
            Account account = defaultOptions.getAccount();
            String hostedDomain = defaultOptions.getHostedDomain();
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.e0(defaultOptions.getExtensions());
            String logSessionId = defaultOptions.getLogSessionId();
            Scope requestedScope = GoogleSignInOptions.x;
            scopes.add(requestedScope);
            String clientId = getString(R.string.server_client_id);
            // The server client id must be non-empty, and it may not differ from any id already
            // set in the defaults; either violation throws.
            Preconditions.checkNotEmpty(clientId);
            Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId),
                    "two different server client ids provided");
            scopes.add(requestedScope);
            // When scope A is present, scope z is removed, so the two never appear together.
            if (scopes.contains(GoogleSignInOptions.A)) {
                Scope overlappingScope = GoogleSignInOptions.z;
                if (scopes.contains(overlappingScope)) {
                    scopes.remove(overlappingScope);
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.y);
            }
            // Rebuilds options from the copied fields, with the scope set and the app's server
            // client id in place of the defaults.
            GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                    serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
            googleClient = new GoogleAccountClient(activity, gso);
        }

        GoogleAccountClient client = googleClient;
        Context context = client.context;
        // The mode is treated as one-based. Mode 3 gives modeIndex 2 and the APPAUTH fallback
        // action, mode 4 gives index 3 and the plain intent, and other modes get the NO_IMPL
        // action.
        int mode = client.getImplementationMode();
        int modeIndex = mode - 1;
        // A mode of 0 throws NullPointerException through throw null, so the client must report a
        // mode of 1 or more.
        if (mode == 0) {
            throw null;
        }
        Intent intent;
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions options = client.options;
                SignInIntentFactory.logger.log("getNoImplementationSignInIntent()");
                intent = SignInIntentFactory.createSignInIntent(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = SignInIntentFactory.createSignInIntent(context, client.options);
            }
        } else {
            GoogleSignInOptions options = client.options;
            SignInIntentFactory.logger.log("getFallbackSignInIntent()");
            intent = SignInIntentFactory.createSignInIntent(context, options);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }

        // Launches only while attached to a non-finishing activity; otherwise the built intent is
        // dropped.
        if (this.getActivity() != null && !activity.isFinishing()) {
            signInLauncher.launch(intent);
        }
    }

    @Override
    public void initData() {
    }
}
