/*
 * Turns a BaseResponse HTTP reply into a ResultCallback outcome. Only a 200 reply whose message
 * equals "SUCCESS" ends in onSuccess. Transport errors, other 200 messages, 400 or 500-with-body
 * error payloads and any other status code all end in onFailure.
 */
package app.signup;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.util.ResultCallback;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class BaseResponseCallback implements app.network.ApiCallback<BaseResponse> {

    public final ResultCallback callback;

    public BaseResponseCallback(LoginViewModel viewModel, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull app.network.ApiCall<BaseResponse> apiCall, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        callback.onFailure(throwable);
    }

    @Override
    public void onResponse(@NonNull app.network.ApiCall<BaseResponse> apiCall, @NonNull Response<BaseResponse> response) {
        int statusCode = response.code();
        if (statusCode == HttpURLConnection.HTTP_OK) {
            BaseResponse genericResponse = response.body();
            if (genericResponse != null) {
                // The comparison is case-sensitive. A 200 reply with a null body calls neither
                // callback method.
                if (genericResponse.getMessage().equals("SUCCESS")) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(new Throwable(genericResponse.getReason()));
                }
            }
        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST || (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR && ((response.errorBody()) != null))) {
            // A 500 reply enters this branch only when it carries an error body; a 500 without one
            // falls to the unexpected-code branch. The error JSON is parsed with the same
            // BaseResponse shape to reuse its reason text.
            try {
                ResponseBody errorBody = response.errorBody();
                String errorString = errorBody.string();
                BaseResponse genericResponse = new Gson().fromJson(errorString, BaseResponse.class);
                // Gson returns null for an empty string, and then the HTTP status message is used
                // instead.
                callback.onFailure(new Throwable(genericResponse != null ? genericResponse.getReason() : response.message()));
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                callback.onFailure(e);
            }
        } else {
            // Any other code, for example 401, is reported as "Unexpected response code: 401".
            callback.onFailure(new Throwable("Unexpected response code: " + statusCode));
        }
    }
}
