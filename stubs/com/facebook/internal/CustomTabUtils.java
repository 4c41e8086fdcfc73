// Stand-in for the Facebook SDK (com.facebook.internal.CustomTabUtils): the browser that can show a
// Custom Tab, and the redirect URI of a browser dialog.
package com.facebook.internal;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.facebook.FacebookSdk;

import java.util.List;

public final class CustomTabUtils {

    private CustomTabUtils() {
    }

    /** The package of the first installed browser offering the Custom Tabs service, or null. */
    public static String getChromePackage() {
        List<ResolveInfo> services = FacebookSdk.getApplicationContext().getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        return services == null || services.isEmpty() ? null : services.get(0).serviceInfo.packageName;
    }

    public static String getValidRedirectURI(String developerDefinedRedirectURI) {
        return developerDefinedRedirectURI;
    }
}
