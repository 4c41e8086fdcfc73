package com.torlania.java;

import android.app.Application;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.repository.network.ApiRepository;

import io.realm.Realm;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** The app's Application: holds the shared instance and sets up the app-wide services. */
public class PhApplication extends Application {

    public static PhApplication instance;

    public CleverTapAPI cleverTapApi;
    public FirebaseCrashlytics crashlytics;
    /** Colours of the language on screen, set when a language is opened. */
    public BackgroundGradient backgroundGradient;
    /** The subtopic last shown in the course index. */
    public ModelSubtopic subtopic;

    private ApiRepository apiRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        FirebaseApp.initializeApp(this);
        crashlytics = FirebaseCrashlytics.getInstance();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        cleverTapApi = CleverTapAPI.getDefaultInstance(this);
    }

    /** The backend's calls; built on first use, so the base URL setting is read then. */
    public synchronized ApiRepository getApiRepository() {
        if (apiRepository == null) {
            apiRepository = ApiRepository.create(this);
        }
        return apiRepository;
    }
}
