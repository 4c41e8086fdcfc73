// Stand-in for the Facebook SDK (com.facebook.FacebookSdk): the app id and context; no Facebook server
// or app is reachable here.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;

public final class FacebookSdk {
    private static Context applicationContext;
    private static String applicationId;
    private static final HashSet<LoggingBehavior> loggingBehaviors = new HashSet<>();
    /** Whether dialogs shown in Custom Tabs are prefetched; off here. */
    public static boolean hasCustomTabsPrefetching;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            ApplicationInfo info = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            Object id = info.metaData == null ? null : info.metaData.get("com.facebook.sdk.ApplicationId");
            // An integer value is read here as a string resource id, and a value beginning "fb"
            // keeps that prefix; the SDK strips the prefix and rejects a bare number.
            applicationId = id instanceof Integer ? applicationContext.getString((Integer) id) : id == null ? null : id.toString();
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    /**
     * Returns the live set, which callers can change; the SDK returns an unmodifiable copy.
     */
    public static HashSet<LoggingBehavior> getLoggingBehaviors() {
        return loggingBehaviors;
    }

    public static synchronized String getApplicationId() {
        getApplicationContext();
        return applicationId;
    }
}
