/*
 * Handles the server's reply to the week trigger. Only a 200 reply whose body says SUCCESS sets
 * the boolean "one.topic" in AppPrefs. Any other reply, and a failed call, leaves the flag as it
 * was.
 */
package notification;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;

import app.common.AppPrefs;
import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;

/** Answer to the "week" notification trigger sent after the first topic: marks it as sent. */
public class WeekNotificationCallback implements ApiCallback<BaseResponse> {

    @Override
    public void onResponse(@NonNull ApiCall<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        BaseResponse body = response.body();
        if (response.code() == 200 && body != null && "SUCCESS".equals(body.getMessage())) {
            AppPrefs.getPreferences().edit().putBoolean("one.topic", true).apply();
        }
    }

    @Override
    public void onFailure(@NonNull ApiCall<BaseResponse> call, @NonNull Throwable t) {
        // A failure is only logged, so the flag is not set.
        t.printStackTrace();
    }
}
