package com.torlania.java;

import android.app.Application;

/** The app's Application: holds the shared instance and sets up the app-wide services. */
public class PhApplication extends Application {

    public static PhApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
