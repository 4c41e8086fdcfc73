/*
 * Handles the reply to a progress upload. On status 200 with a SUCCESS message, the server's
 * updated time is saved in preferences. Every other outcome just ends, and transport failures are
 * printed.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.modules.language.ProgressSyncService;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.common.AppPrefs;
import retrofit2.Response;

public class SyncToServerCallback implements ApiCallback<SyncToServer> {

    public SyncToServerCallback(ProgressSyncService progressSyncService) {
    }

    @Override
    public void onFailure(@NonNull ApiCall<SyncToServer> call, @NonNull Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull ApiCall<SyncToServer> call,
        @NonNull Response<SyncToServer> response) {
        SyncToServer body;

        // Only exactly 200 counts here, not the whole 2xx range that isSuccessful accepts.
        if (response.code() == 200) {
            body = response.body();
            if (body != null && body.getMessage() != null && body.getMessage()
                .equals("SUCCESS")) {
                AppPrefs.setSyncUpdatedTime(body.getData().getUpdated_time());
            }
        }
    }
}
