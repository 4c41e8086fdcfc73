// Stand-in for Firebase Remote Config's ConfigMetadataClient (shrunk name): a = its preferences, b = the lock guarding them.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class d {
    public final SharedPreferences a;
    public final Object b = new Object();

    public d(SharedPreferences preferences) {
        this.a = preferences;
    }
}
