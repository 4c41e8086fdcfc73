/*
 * Handles the reply to starting password recovery. A 200 body with message "SUCCESS" passes its
 * user ID to SessionManager.updateUserData with key 4 and leaves the caller's callback to that
 * update. Any other message reports the server's reason. Status 400, or 500 with an error body, is
 * parsed as RecoverInitiateResponse JSON for its reason. Transport errors and other codes go
 * straight to onFailure, with the throwable or an "Unexpected response code" message.
 */
package app.signup;

import androidx.annotation.NonNull;

import com.torlania.java.models.signup.RecoverInitiateResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import session.SessionManager;
import app.util.ResultCallback;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class RecoverInitiateCallback implements app.network.ApiCallback<RecoverInitiateResponse> {

    public final ResultCallback callback;

    public RecoverInitiateCallback(LoginViewModel viewModel, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull app.network.ApiCall<RecoverInitiateResponse> apiCall, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        callback.onFailure(throwable);
    }

    @Override
    public void onResponse(@NonNull app.network.ApiCall<RecoverInitiateResponse> apiCall, @NonNull Response<RecoverInitiateResponse> response) {
        int statusCode = response.code();
        if (statusCode == HttpURLConnection.HTTP_OK) {
            RecoverInitiateResponse recoverInitiateResponse = response.body();
            if (recoverInitiateResponse != null) {
                // Equality is case-sensitive, so "success" counts as a failure and surfaces
                // getReason().
                if (recoverInitiateResponse.getMessage().equals("SUCCESS")) {
                    SessionManager.getInstance().updateUserData(4, recoverInitiateResponse.getUserId(), callback);
                } else {
                    callback.onFailure(new Throwable(recoverInitiateResponse.getReason()));
                }
            }
        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST || (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR && ((response.errorBody()) != null))) {
            try {
                ResponseBody errorBody = response.errorBody();
                // A failed read or JSON parse is caught below and passed to onFailure as the
                // exception itself, so the caller sees its message rather than a server reason.
                String errorString = errorBody.string();
                RecoverInitiateResponse recoverInitiateResponse = new Gson().fromJson(errorString, RecoverInitiateResponse.class);
                callback.onFailure(new Throwable(recoverInitiateResponse != null ? recoverInitiateResponse.getReason() : response.message()));
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                callback.onFailure(e);
            }
        } else {
            callback.onFailure(new Throwable("Unexpected response code: " + statusCode));
        }
    }
}
