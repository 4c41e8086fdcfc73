// Stand-in for Firebase Installations (com.google.firebase.installations.FirebaseInstallations): an
// installation id made once per install and kept in the app's preferences.
package com.google.firebase.installations;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;

    private final FirebaseApp app;

    private FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseInstallations getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstallations(app);
        }
        return instance;
    }

    public Task<String> getId() {
        return Tasks.forResult(installationId());
    }

    /** Registers the installation (here: makes sure its id exists); no server, so forceRefresh changes nothing. */
    public void doRegistrationOrRefresh(boolean forceRefresh) {
        installationId();
    }

    private synchronized String installationId() {
        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences("PersistedInstallation", 0);
        String fid = prefs.getString("Fid", null);
        if (fid == null) {
            fid = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            prefs.edit().putString("Fid", fid).apply();
        }
        return fid;
    }
}
