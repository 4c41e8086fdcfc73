/*
 * Decides where a launch of the app goes, and shows a four-page intro when one is needed. initView
 * first checks whether the required APK splits are installed. If they are not, it tears down the
 * app's tasks and exits the process. Otherwise it checks the installer package and either shows a
 * blocking unverified-source dialog or starts network work: extra pro data, purchase sync, a
 * remote config fetch, push reminder alarms and Appsee. It then sends logged-in users with a
 * failed sync to ProgressSyncActivity, shows the pager to first-time users, and runs an async
 * Realm progress transaction for returning users. The Realm callback and the extra-data response
 * share dataLoaded and extraDataLoaded, so whichever finishes second calls openNextScreen, which
 * picks the next activity.
 */
package com.torlania.java.modules.onboarding;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.appsee.Appsee;
import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.pro.ModelBillingResponse;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.ProgressSyncActivity;
import com.torlania.java.modules.notification.TransparentActivity;
import com.torlania.java.modules.pro.CleverTapOfferActivity;
import com.torlania.java.modules.pro.ProOffer1Activity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import analytics.Analytics;

import base.BaseActivity;

import app.billing.PurchaseVerifier;

import app.util.ResultCallback;

import app.common.AppPrefs;
import app.common.ConverterSet;
import app.common.DialogUtils;
import app.common.RemoteConfigListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

import app.databinding.ActivityOnboardingBinding;

import app.course.ui.DialogShowListener;

import io.realm.Realm;
import io.realm.RealmQuery;

import app.network.ApiCall;
import app.network.ApiCallback;

import notifications.PushEnableReceiver;

import app.onboarding.OnBoardingActionListener;
import app.onboarding.OnBoardingFragment;
import app.onboarding.OnBoardingPageChangeListener;
import onboarding.OnBoardingWelcomeFragment;
import app.onboarding.PremiumBillingListener;

import app.callbacks2.PreferenceStore;

import app.data.realm.CallbackTransaction;
import app.data.realm.CourseProgressTransaction;
import app.data.realm.CourseRepository;

import session.SessionManager;

import splits.ComponentToggler;
import splits.PlayComponentsChecker;
import splits.SplitsState;

import app.settings.LocalSettings;
import storage.PushStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class OnBoardingActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in initView; every other method that touches the views dereferences it, so initView
     * has to have run before them.
     */
    public ActivityOnboardingBinding binding;
    /**
     * Snapshot of the "firstTime" preference taken once in initView; when the preference is absent
     * the default true makes the launch count as a first run. Later writes to the preference do
     * not update this field.
     */
    public boolean isFirstTime;
    /**
     * Snapshot of the session state used by openNextScreen. The sync-failed check further down
     * asks SessionManager again instead of reading this field.
     */
    public boolean isLoggedIn;
    /**
     * Set in onCreate and replaced in onNewIntent, so openNextScreen reads the most recent intent
     * when looking for a deep-link path.
     */
    public Intent launchIntent;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);

        binding.setActivity(this);
        isFirstTime = AppPrefs.getPreferences().getBoolean("firstTime", true);
        isLoggedIn = SessionManager.getInstance().isLoggedIn();


        // Shared static holder for the split check. A null value means the check has not run yet
        // in this process, so the PackageManager lookups below happen at most once per process.
        AtomicReference<Boolean> missingSplitsState = SplitsState.missingSplits;
        PlayComponentsChecker checker = new PlayComponentsChecker(this, Runtime.getRuntime(), new ComponentToggler(this, getPackageManager()), missingSplitsState);

        // Required APK splits are missing when the manifest demands them but none are installed
        boolean isMissingSplits;
        // Locking on the shared reference means two activities starting together cannot both run
        // the check and race to set the result.
        synchronized (missingSplitsState) {
            if (missingSplitsState.get() == null) {
                boolean splitsRequired = false;
                try {
                    ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    // Only a meta-data value that is a Boolean true counts. A String "true" fails
                    // Boolean.TRUE.equals, so splitsRequired stays false and the check ends as not
                    // missing.
                    splitsRequired = applicationInfo != null && applicationInfo.metaData != null
                            && Boolean.TRUE.equals(applicationInfo.metaData.get("com.android.vending.splits.required"));
                } catch (PackageManager.NameNotFoundException e) {
                    PlayComponentsChecker.logger.log(5, "App '%s' is not found in the PackageManager",
                            new Object[]{checker.context.getPackageName()});
                }
                boolean splitsMissing = false;
                if (splitsRequired) {
                    Set<String> splitNames;
                    try {
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        splitNames = new HashSet<>();
                        if (packageInfo != null && packageInfo.splitNames != null) {
                            Collections.addAll(splitNames, packageInfo.splitNames);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        PlayComponentsChecker.logger.log(5, "App '%s' is not found in PackageManager",
                                new Object[]{checker.context.getPackageName()});
                        // A failed package lookup yields an empty set, which the next test treats
                        // as missing splits.
                        splitNames = Collections.emptySet();
                    }
                    // Splits count as missing when no split names are installed, or when the only
                    // name is empty. Examples: {} gives true, {""} gives true, and {"config.en"}
                    // gives false.
                    splitsMissing = splitNames.isEmpty() || (splitNames.size() == 1 && splitNames.contains(""));
                }
                missingSplitsState.set(splitsMissing);
            }
            isMissingSplits = checker.missingSplits.get();
        }

        boolean splitsHandled;
        if (isMissingSplits) {
            boolean missingSplitsScreenShown = false;
            // If some task already has PlayCoreMissingSplitsActivity as its base, the
            // missing-splits screen is already up. The teardown below is then skipped and only
            // splitsHandled is set.
            for (ActivityManager.AppTask task : checker.getAppTasks()) {
                if (task.getTaskInfo() != null && task.getTaskInfo().baseIntent != null
                        && task.getTaskInfo().baseIntent.getComponent() != null
                        && PlayCoreMissingSplitsActivity.class.getName().equals(task.getTaskInfo().baseIntent.getComponent().getClassName())) {
                    missingSplitsScreenShown = true;
                    break;
                }
            }
            if (!missingSplitsScreenShown) {
                // Check whether any task was started by an activity of this app
                boolean hasActivityTask = false;
                taskLoop:
                for (ActivityManager.AppTask task : checker.getAppTasks()) {
                    ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                    if (taskInfo == null || taskInfo.baseIntent == null || taskInfo.baseIntent.getComponent() == null) {
                        continue;
                    }
                    ComponentName component = taskInfo.baseIntent.getComponent();
                    String className = component.getClassName();
                    Class<?> taskClass;
                    try {
                        taskClass = Class.forName(className);
                    } catch (ClassNotFoundException e) {
                        PlayComponentsChecker.logger.log(5, "ClassNotFoundException when scanning class hierarchy of '%s'",
                                new Object[]{className});
                        try {
                            if (checker.context.getPackageManager().getActivityInfo(component, 0) != null) {
                                hasActivityTask = true;
                                break;
                            }
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        continue;
                    }
                    while (taskClass != null) {
                        if (taskClass.equals(Activity.class)) {
                            hasActivityTask = true;
                            break taskLoop;
                        }
                        Class<?> superclass = taskClass.getSuperclass();
                        // getSuperclass returns null at Object, which ends the walk. The
                        // inequality guard also stops the loop if a class ever reported itself as
                        // its own superclass.
                        taskClass = superclass != taskClass ? superclass : null;
                    }
                }

                ComponentToggler componentToggler = checker.componentToggler;
                ComponentToggler.logger.log(4, "Disabling all non-activity components", new Object[0]);
                // Services, receivers and similar components are disabled first, so nothing but
                // activities can start while splits are missing. Every task of the app is then
                // finished and removed.
                componentToggler.setComponentsEnabledState(componentToggler.getNonActivityComponents(),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
                for (ActivityManager.AppTask task : checker.getAppTasks()) {
                    task.finishAndRemoveTask();
                }
                // The missing-splits screen is enabled and started only when an activity task
                // existed. Without one, the process just exits after the teardown.
                if (hasActivityTask) {
                    checker.context.getPackageManager()
                            .setComponentEnabledSetting(new ComponentName(checker.context, PlayCoreMissingSplitsActivity.class),
                                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    Intent intent = new Intent(checker.context, PlayCoreMissingSplitsActivity.class).addFlags(884998144);
                    checker.context.startActivity(intent);
                }
                // Runtime.exit ends the process, so nothing after this line in initView runs in
                // this branch.
                checker.runtime.exit(0);
            }
            // Reached only when the missing-splits screen was already showing. Setting true here
            // skips the installer check, so the unverified-source dialog is shown on this path.
            splitsHandled = true;
        } else {
            ComponentToggler componentToggler = checker.componentToggler;
            // Splits are present. If every non-activity component is still disabled, that is taken
            // as leftover state from an earlier missing-splits run, so their state is reset to the
            // manifest default and the process exits for a clean restart. With an empty component
            // list, allDisabled stays true and this reset-and-exit also happens.
            boolean allDisabled = true;
            for (ComponentInfo info : componentToggler.getNonActivityComponents()) {
                if (componentToggler.packageManager.getComponentEnabledSetting(new ComponentName(info.packageName, info.name))
                        != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    ComponentToggler.logger.log(3, "Not all non-activity components are disabled", new Object[0]);
                    allDisabled = false;
                    break;
                }
            }
            if (allDisabled) {
                ComponentToggler.logger.log(3, "All non-activity components are disabled", new Object[0]);
                ComponentToggler.logger.log(4, "Resetting enabled state of all non-activity components", new Object[0]);
                componentToggler.setComponentsEnabledState(componentToggler.getNonActivityComponents(),
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
                checker.runtime.exit(0);
            }
            splitsHandled = false;
        }

        boolean isGooglePlayInstalled = false;
        if (!splitsHandled) {
            // Despite the variable name, the list holds installer package names. The launch counts
            // as a store install only when getInstallerPackageName returns one of them; a null
            // installer counts as not installed from the store.
            List<String> expectedSplitPermissions =
                    new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
            isGooglePlayInstalled = installerPackageName != null
                    && expectedSplitPermissions.contains(installerPackageName);
        }

        if (!isGooglePlayInstalled) {
            // Neither button gets a click listener from the builder. The dialog is handed to
            // DialogShowListener when it is shown, and setCancelable(false) stops it from being
            // dismissed by back or by touching outside.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.alert_unverified_source_title)
                    .setMessage(getString(R.string.alert_unverified_source_msg))
                    .setPositiveButton(R.string.uninstall, null)
                    .setNegativeButton(R.string.goto_play_store, null)
                    .create();
            dialog.setOnShowListener(new DialogShowListener(this,dialog));
            dialog.show();
        } else {
            // Connection check, fetch api call
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;
            if (connManager != null) {
                // The device counts as online as soon as any network reports isConnected. If the
                // ConnectivityManager is null, the device counts as offline.
                for (Network network : connManager.getAllNetworks()) {
                    NetworkInfo networkInfo = connManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isConnected = true;
                        break;
                    }
                }
            }
            if (isConnected) {
                // fetchExtraProData runs its own connectivity check and starts the response chain
                // that may call openNextScreen.
                fetchExtraProData();
                PurchaseVerifier.syncPurchases(this);
                // The stored timing is passed to fetch as the minimum fetch interval in seconds.
                // The default 0 asks for a fresh fetch instead of a cached result.
                long remoteConfigTiming = AppPrefs.getPreferences().getLong("remote_config_fetch_timing", 0L);
                FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
                firebaseRemoteConfig.fetch(remoteConfigTiming).addOnSuccessListener(new RemoteConfigListener(firebaseRemoteConfig, 0)).addOnFailureListener(ConverterSet.VARIANT_ZERO);
            } else if (!isFirstTime) {
                openNextScreen();
            }
            // Reminder alarms are scheduled only while push is unregistered and "pushverify" is
            // unset, so each launch in that state sets them again.
            if (!PushStatus.isRegistered() && !AppPrefs.getPreferences().getBoolean("pushverify",false)) {

                Context context = getBaseContext();


                final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                Intent intent = new Intent(context, PushEnableReceiver.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                // Request code 1 for the broadcast and 3 for the activity keep the two
                // PendingIntents distinct, so the second alarm does not replace the first.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, 0);
                if (am != null) {
                    // 9 * 60 * 60 * 1000 = 32,400,000 ms, which fits in an int.
                    // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes
                    // the device.
                    am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (9 * 60 * 60 * 1000), pendingIntent); //9 hrs
                }



                Intent intent1 = new Intent(context, TransparentActivity.class);
                intent1.setAction(Intent.ACTION_MAIN);
                intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent1.putExtra("action","alarm");

                PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 3, intent1, 0);
                if (am != null) {
                    // 32,400,000 + 30,000 = 32,430,000 ms, so TransparentActivity opens 30 seconds
                    // after the broadcast fires, with "action" set to "alarm".
                    am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (9 * 60 * 60 * 1000) + (30 * 1000), pendingIntent1); //9 hrs
                }
            }

            try {
                FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                firebaseRemoteConfig.getString("ph_appsee");
                // The key is read from remote config while the fetch above is still pending, so it
                // comes from defaults or from earlier activated values. Any failure is reported to
                // Crashlytics and does not stop the launch.
                Appsee.start(firebaseRemoteConfig.getString("ph_appsee"));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // A logged-in user whose last progress sync failed goes straight to ProgressSyncActivity.
        // Before that, "firstTime" is cleared so later launches skip the intro.
        if (SessionManager.getInstance().isLoggedIn() && AppPrefs.getPreferences().getBoolean("sync.failed", false)) {
            AppPrefs.getPreferences().edit().putBoolean("firstTime", false).apply();
            startActivity(new Intent(this, ProgressSyncActivity.class));
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            boolean inLockTask;
            // getLockTaskModeState exists from API 23; older versions use the deprecated
            // isInLockTaskMode. In lock-task mode only this activity is finished; otherwise
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity.
            if (Build.VERSION.SDK_INT >= 23) {
                inLockTask = manager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
            } else {
                inLockTask = manager.isInLockTaskMode();
            }
            if (inLockTask) {
                finish();
            } else {
                ActivityCompat.finishAffinity(this);
            }
        } else {
            if (isFirstTime) {
                // "coming.back" is set on the returning-user path, so an earlier launch that
                // already went that way skips the pager. Setting dataLoaded instead lets the
                // extra-data response navigate directly.
                if (!AppPrefs.getPreferences().getBoolean("coming.back", false)) {
                    binding.viewPager.setAdapter(new OnBoardingPagerAdapter(getSupportFragmentManager()));
                    binding.waveAnimation.setAnimation(R.raw.onboarding_wave);
                    binding.animation1.setAnimation(R.raw.onboarding_1);
                    binding.animation2.setAnimation(R.raw.onboarding_2);
                    binding.animation3a.setAnimation(R.raw.onboarding_3a);
                    binding.animation3b.setAnimation(R.raw.onboarding_3b);
                    binding.animation4.setAnimation(R.raw.onboarding_4);

                    setupAnimations();

                    AnimationUtils.loadAnimation(this, R.anim.enter);

                    // The button starts invisible in terms of alpha and becomes fully visible at
                    // 3.8 s: a 3000 ms delay plus an 800 ms fade.
                    binding.getStartedButton.animate().alpha(1.0f).setStartDelay(3000).setDuration(800).start();

                    // The listener gets the activity, which gives it access to binding and the
                    // play and stop helpers for page changes.
                    binding.viewPager.addOnPageChangeListener(new OnBoardingPageChangeListener(this));
                } else {
                    dataLoaded = true;
                }
            } else {
                // The loading view covers the screen while the course progress transaction runs.
                binding.loadingView.setVisibility(View.VISIBLE);
                AppPrefs.setComingBack(true);
                try {
                    // Success and failure both set dataLoaded and navigate only if the extra-data
                    // response already arrived. Example: if the response comes first, it sets
                    // extraDataLoaded, and this callback then calls openNextScreen; if this
                    // callback comes first, the response sees dataLoaded and navigates itself.
                    ResultCallback resultCallback = new ResultCallback() {
                        @Override
                        public void onSuccess() {
                            dataLoaded = true;
                            if (extraDataLoaded) {
                                openNextScreen();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            FirebaseCrashlytics.getInstance().recordException(throwable);
                            dataLoaded = true;
                            if (extraDataLoaded) {
                                openNextScreen();
                            }
                        }
                    };

                    CourseRepository courseRepository = new CourseRepository(Realm.getDefaultConfiguration());

                    Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
                    realm.checkIfValid();

                    RealmQuery<ModelLanguage> query = new RealmQuery<>(realm, ModelLanguage.class);
                    query.equalTo("course", Boolean.TRUE);
                    query.equalTo("learning", Boolean.TRUE);
                    // copyFromRealm returns detached objects, so the list stays usable after
                    // realm.close and can be handed to the background transaction.
                    List<ModelLanguage> languageList = realm.copyFromRealm(query.findAll());
                    realm.close();

                    // Realm's executeTransactionAsync takes the transaction, then a success
                    // callback, then an error callback. Both callbacks wrap the same
                    // resultCallback.
                    courseRepository.openRealm()
                            .executeTransactionAsync(new CourseProgressTransaction(courseRepository, languageList, 1),
                                    new CallbackTransaction(resultCallback, 0),
                                    new CallbackTransaction(resultCallback, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If setup throws, dataLoaded is still set, so a later extra-data response can
                    // navigate instead of leaving the loading view up.
                    dataLoaded = true;
                }
            }
        }
    }

    /**
     * This flag gates openNextScreen inside the extra-data response. If it is false at that
     * moment, that response leaves navigation to the load's callback.
     */
    public boolean dataLoaded = false;

    /** Set when the extra-data response, with the trial decided, came before the load ended. */
    public boolean extraDataLoaded = false;

    /**
     * Starts the pager state: the intro layout is hidden, only the first animation plays, and the
     * wave and the later pages' animations are stopped and hidden.
     */
    public final void setupAnimations() {
        binding.introLayout.setVisibility(View.GONE);

        stopAnimation(binding.waveAnimation);

        playAnimation(binding.animation1);

        stopAnimation(binding.animation2);
        stopAnimation(binding.animation3a);
        stopAnimation(binding.animation3b);
        stopAnimation(binding.animation4);
    }

    /**
     * A hardware layer is used only while the animation runs; stopAnimation drops it again.
     */
    public final void playAnimation(LottieAnimationView animationView) {
        animationView.setVisibility(View.VISIBLE);
        animationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animationView.playAnimation();
    }

    /**
     * Hiding, cancelling and returning to LAYER_TYPE_NONE frees the offscreen buffer held by a
     * stopped animation.
     */
    public final void stopAnimation(LottieAnimationView animationView) {
        animationView.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.btnGetStarted) {
            // Page 3 is the last of the four pages the adapter reports (indices 0 to 3), so the
            // button navigates there and otherwise advances one page, for example from page 1 to
            // page 2.
            if (binding.viewPager.getCurrentItem() == 3) {
                openNextScreen();
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            }
        }
    }

    /**
     * Filled from the lifetime-offer response just before the billing client is created; it stays
     * null until then.
     */
    public ModelBillingResponse billingResponse = null;
    /**
     * Set from the extra-data response's no-trial currency codes; empty until that response
     * arrives.
     */
    public String currencyCode = "";

    /**
     * Created only after a non-null lifetime-offer body arrives.
     */
    public BillingClient billingClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the launching intent for deep-link routing; onNewIntent replaces it when the
        // activity is reused.
        launchIntent = getIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchIntent = intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive sticky full screen is applied again on every resume, so the bars stay hidden
        // after returning from another screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Fetches the lifetime offer, passing whether the trial period is enabled. A successful
     * non-null body is stored and a billing connection is started with PremiumBillingListener. An
     * HTTP error logs the status code and shows a generic error; a transport failure hides the
     * loading view first. With no network, the message offers an action through
     * OnBoardingActionListener, and without Play services a message is shown.
     */
    public final void fetchLifetimeOffer() {
        if (DialogUtils.isNetworkAvailable(OnBoardingActivity.this)) {
            if (DialogUtils.isPlayServicesAvailable(OnBoardingActivity.this)) {
                PhApplication.instance.getApiRepository()
                        .fetchBillingLifetimeOffer(AppPrefs.isTrialPeriodEnabled())
                        .enqueue(new ApiCallback<ModelBillingResponse>() {
                            @Override
                            public void onResponse(@NonNull ApiCall<ModelBillingResponse> call, @NonNull Response<ModelBillingResponse> response) {
                                try {
                                    if (response.isSuccessful()) {
                                        if ((billingResponse = response.body()) != null) {
                                            com.android.billingclient.api.BillingClientImpl client = new com.android.billingclient.api.BillingClientImpl(null, OnBoardingActivity.this, ConverterSet.VARIANT_ONE);
                                            billingClient = client;
                                            client.startConnection(new PremiumBillingListener(OnBoardingActivity.this));
                                        }
                                    } else {
                                        // Only the numeric HTTP code is logged, for example 503
                                        // becomes "503".
                                        PhApplication.instance.crashlytics.log(new StringBuilder("").append(response.code()).toString());
                                        DialogUtils.showMessage(OnBoardingActivity.this, getString(R.string.msg_error), false, null);
                                    }
                                } catch (Throwable t) {
                                    // sneakyRethrow always throws, so this throw statement is
                                    // never reached. It only satisfies the compiler that the
                                    // method ends in a throw.
                                    RuntimeException exception = sneakyRethrow(t);
                                    throw exception;
                                }
                            }

                            @Override
                            public void onFailure(@NonNull ApiCall<ModelBillingResponse> call, @NonNull Throwable t) {
                                binding.loadingView.setVisibility(View.GONE);
                                t.printStackTrace();
                                DialogUtils.showMessage(OnBoardingActivity.this, getString(R.string.msg_error), false, null);
                            }

                            @SuppressWarnings("unchecked")
                            private <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
                                // The unchecked cast to the type variable lets a checked Throwable
                                // pass through onResponse without being wrapped or declared.
                                throw (T) thrown;
                            }
                        });
            } else {
                DialogUtils.showMessage(this, getString(R.string.missing_play_services));
            }
        } else {
            DialogUtils.showMessage(this, getString(R.string.connect_to_internet), true, new OnBoardingActionListener(this, 2));
        }
    }

    /**
     * Offline, nothing is requested, so navigation then depends on the Realm callbacks or on the
     * offline branch in initView.
     */
    public final void fetchExtraProData() {
        boolean isConnected = false;
        Context context = getApplicationContext();
        if (context != null) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                for (Network network : connManager.getAllNetworks()) {
                    NetworkInfo networkInfo = connManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }

        if (isConnected) {
            PhApplication.instance.getApiRepository()
                    .extraProData("android", AppPrefs.getCurrentCountry())
                    .enqueue(new ApiCallback<ExtraProData>() {
                        @Override
                        public void onResponse(@NonNull ApiCall<ExtraProData> call, @NonNull Response<ExtraProData> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                // The full response is saved as JSON under "pro.extra.data" before
                                // any field is read from it.
                                PreferenceStore.putString2("pro.extra.data", new Gson().toJson(response.body()));
                                currencyCode = response.body().getCurrencyCodesOfNoTrialPeriod();
                                // The offer is enabled only when the offer codes contain the
                                // current country, the user is not premium, and the server flag is
                                // on. Example: codes "IN,BR" and country "BR" use the server flag;
                                // an empty country always disables the offer.
                                if (TextUtils.isEmpty(response.body().getCurrencyCodesForOffer()) || TextUtils.isEmpty(AppPrefs.getCurrentCountry())) {
                                    AppPrefs.setOfferEnabled(false);
                                } else if (response.body().getCurrencyCodesForOffer().contains(AppPrefs.getCurrentCountry())) {
                                    AppPrefs.setOfferEnabled(!AppPrefs.isPremiumUser() && response.body().getOfferEnabled());
                                } else {
                                    AppPrefs.setOfferEnabled(false);
                                }

                                // With no stored trial setting yet, the lifetime offer is fetched
                                // and navigation is left to it. Otherwise this response either
                                // navigates, if the progress load finished, or records that it
                                // arrived.
                                if (!AppPrefs.getPreferences().contains("is.trial.period.enable")) {
                                    fetchLifetimeOffer();
                                } else if (dataLoaded) {
                                    openNextScreen();
                                } else {
                                    extraDataLoaded = true;
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull ApiCall<ExtraProData> call, @NonNull Throwable t) {
                            // A failed request navigates at once, whether or not the progress load
                            // has finished.
                            openNextScreen();
                        }
                    });
        }
    }

    public final void openNextScreen() {
        // This is written through LocalSettings, while initView reads "firstTime" through
        // AppPrefs.
        LocalSettings.putBoolean("firstTime", false);
        if (isLoggedIn) {
            Intent intent;
            int notificationFlag = 0;
            if (AppPrefs.isPremiumUser()) {
                intent = new Intent(this, MainActivity.class);
            } else {
                // Only ACTION_VIEW intents with data are checked, and only the URI path is
                // examined. The first matching test wins: a path containing both "clevertap" and
                // "ph_pro_screen" gives 1.
                if (launchIntent != null && launchIntent.getAction() != null && launchIntent.getAction().equals(Intent.ACTION_VIEW) && launchIntent.getData() != null) {
                    String url = launchIntent.getData().getPath();
                    if (url != null) {
                        if (url.contains("clevertap") || url.contains("ph_oilt_offer")) {
                            // Example: the path "/ph_oilt_offer" gives 1 and opens
                            // CleverTapOfferActivity.
                            notificationFlag = 1;
                        } else if (url.contains("proOffer1") || url.contains("ph_dynamic_offer_1")) {
                            notificationFlag = 2;
                        } else if (url.contains("ph_pro_screen")) {
                            notificationFlag = 3;
                        }
                    }
                }
                if (notificationFlag == 1) {
                    intent = new Intent(this, CleverTapOfferActivity.class);
                } else if (notificationFlag == 2) {
                    intent = new Intent(this, ProOffer1Activity.class);
                } else if (notificationFlag == 3) {
                    intent = new Intent(this, MainActivity.class);
                    // For flag 3 the data URI is forwarded, so MainActivity gets the same deep
                    // link. Premium users skip all path checks and open MainActivity without it.
                    intent.setData(launchIntent.getData());
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            }
            startActivity(intent);
            finish();
        } else {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // When getLastFetchStatus returns 0 or 1, skip is allowed whatever the remote value
            // is; for any other status the "is_show_skip_login" flag decides.
            boolean isShowSkip = (FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 1 || FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 0) ? true : firebaseRemoteConfig.getBoolean("is_show_skip_login");
            // A logged-out user goes straight to MainActivity only when skip is allowed and this
            // is not a first run; every other case goes to sign-up.
            if (isShowSkip && !isFirstTime) {
                startActivity(new Intent(this, MainActivity.class));
                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                boolean inLockTask;
                if (Build.VERSION.SDK_INT >= 23) {
                    inLockTask = manager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
                } else {
                    inLockTask = manager.isInLockTaskMode();
                }
                if (inLockTask) {
                    finish();
                } else {
                    ActivityCompat.finishAffinity(this);
                }
            } else {
                // Marks the logged-out user as not pro in analytics before sign-up. A JSON error
                // is printed and does not block navigation.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ProUser", "FALSE");
                    jsonObject.put("ProStatus", "NotPurchased");
                    Analytics.setUserProperties(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, SignUpActivity.class);
                FirebaseRemoteConfig skipRemoteConfig = FirebaseRemoteConfig.getInstance();
                // The same skip decision is recomputed and passed as "skip.status", so it can be
                // true here when the user is on a first run.
                boolean showSkip = (FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 1 || FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 0) ? true : skipRemoteConfig.getBoolean("is_show_skip_login");
                intent.putExtra("skip.status", showSkip);
                intent.putExtra("source", "Onboarding");
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Four pages: position 0 is the welcome fragment, and positions 1 to 3 are OnBoardingFragment
     * with their position in the "position" argument. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves
     * only the visible page to the resumed state.
     */
    public static class OnBoardingPagerAdapter extends FragmentPagerAdapter {

        public OnBoardingPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new OnBoardingWelcomeFragment();
            } else {
                Fragment fragment;
                fragment = new OnBoardingFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * The override does not call super, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
