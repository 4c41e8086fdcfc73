package app.course.ui2;

import androidx.annotation.NonNull;

import com.torlania.java.models.progresssync.SyncToServer;

import app.common.AppPrefs;
import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;

/**
 * Answer to the final completion sync of the certificate row: a "SUCCESS" records the server's
 * sync time; either way the course is finished and the certificate opens.
 */
public class SyncProgressCallback implements ApiCallback<SyncToServer> {

    public final CourseIndexFragment fragment;

    public SyncProgressCallback(CourseIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull ApiCall<SyncToServer> call, @NonNull Response<SyncToServer> response) {
        SyncToServer body = response.body();
        if (response.code() == 200 && body != null && "SUCCESS".equals(body.getMessage())) {
            AppPrefs.setSyncUpdatedTime(body.getData().getUpdated_time());
        }
        fragment.finishCourse();
    }

    @Override
    public void onFailure(@NonNull ApiCall<SyncToServer> call, @NonNull Throwable t) {
        t.printStackTrace();
        fragment.finishCourse();
    }
}
