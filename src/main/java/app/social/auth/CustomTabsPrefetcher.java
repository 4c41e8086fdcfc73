/*
 * Connects to a Custom Tabs service and keeps the client and one session in static fields so
 * prefetchUrl can hint a URL from anywhere. The connection callback stores the client, calls
 * warmup and creates the session; prefetchUrl creates a session lazily if a client exists without
 * one, and does nothing before the service connects.
 */
package app.social.auth;

import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public class CustomTabsPrefetcher extends CustomTabsServiceConnection {

    /**
     * Static, so all instances and callers share one client and session; onServiceDisconnected
     * leaves both set.
     */
    public static CustomTabsClient client;
    public static CustomTabsSession session;

    public static void prefetchUrl(Uri uri) {
        if (session == null && session == null && client != null) {
            session = client.newSession(null);
        }
        if (session != null) {
            session.mayLaunchUrl(uri, null, null);
        }
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        client = customTabsClient;
        client.warmup(0L);
        if (session == null && client != null) {
            session = client.newSession(null);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
