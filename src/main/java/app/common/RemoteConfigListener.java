package app.common;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Remote Config fetch succeeded (kind 0, the launcher's fetch): the fetched values are made active. */
public final class RemoteConfigListener implements OnSuccessListener<Void> {

    public final FirebaseRemoteConfig remoteConfig;
    public final int kind;

    public RemoteConfigListener(FirebaseRemoteConfig remoteConfig, int kind) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Void unused) {
        remoteConfig.activate();
    }
}
