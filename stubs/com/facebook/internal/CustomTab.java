// Stand-in for the Facebook SDK (com.facebook.internal.CustomTab): the web address of a dialog.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

public final class CustomTab {

    private CustomTab() {
    }

    public static Uri getURIForAction(String action, Bundle parameters) {
        // The SDK puts the Graph API version ahead of "dialog" in the path; this stub leaves it
        // out.
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("m.facebook.com").appendPath("dialog").appendPath(action);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
        }
        return builder.build();
    }
}
