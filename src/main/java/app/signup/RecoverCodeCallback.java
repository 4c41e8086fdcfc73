/*
 * Handles the reply to a recovery-code request. A 200 body whose message is "SUCCESS" stores its
 * token through SessionManager.updateUserData with key 7 and passes the caller's callback to that
 * update. Other messages fail with the server's reason. Status 400, or 500 with a body, has its
 * error JSON read as a LoginResponse for the reason text, and any other code or transport error
 * also ends in onFailure.
 */
package app.signup;

import androidx.annotation.NonNull;

import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.RecoverCodeResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import session.SessionManager;
import app.util.ResultCallback;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class RecoverCodeCallback implements app.network.ApiCallback<RecoverCodeResponse> {

    public final ResultCallback callback;

    public RecoverCodeCallback(LoginViewModel viewModel, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull app.network.ApiCall<RecoverCodeResponse> apiCall, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        callback.onFailure(throwable);
    }

    @Override
    public void onResponse(@NonNull app.network.ApiCall<RecoverCodeResponse> apiCall, @NonNull Response<RecoverCodeResponse> response) {
        int statusCode = response.code();
        if (statusCode == HttpURLConnection.HTTP_OK) {
            RecoverCodeResponse recoverCodeResponse = response.body();
            if (recoverCodeResponse != null) {
                // Case-sensitive match; a 200 reply with a null body calls neither callback
                // method.
                if (recoverCodeResponse.getMessage().equals("SUCCESS")) {
                    SessionManager.getInstance().updateUserData(7, recoverCodeResponse.getToken(), callback);
                } else {
                    callback.onFailure(new Throwable(recoverCodeResponse.getReason()));
                }
            }
        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST || (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR && ((response.errorBody()) != null))) {
            try {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    String errorString = errorBody.string();
                    // The error payload is parsed with the LoginResponse shape, and only its
                    // reason is read.
                    LoginResponse genericResponse = new Gson().fromJson(errorString, LoginResponse.class);
                    // Falls back to the HTTP status message when Gson yields null, for example for
                    // an empty error body.
                    callback.onFailure(new Throwable(genericResponse != null ? genericResponse.getReason() : response.message()));
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                callback.onFailure(e);
            }
        } else {
            callback.onFailure(new Throwable("Unexpected response code: " + statusCode));
        }
    }
}
