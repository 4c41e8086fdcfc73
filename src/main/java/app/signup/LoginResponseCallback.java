/*
 * Turns the login HTTP reply into a ResultCallback outcome. A 200 body with message "SUCCESS"
 * hands the login data and the same callback to SessionManager.saveLoginData, so the caller learns
 * of success only through that save. "UNSUCCESS" and "Not Found" report the server's reason as a
 * failure. Status 400, or 500 carrying a body, is parsed as LoginResponse JSON for its reason,
 * while transport errors and other codes fail directly.
 */
package app.signup;

import androidx.annotation.NonNull;

import com.torlania.java.models.signup.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.util.ResultCallback;
import session.SessionManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Objects;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class LoginResponseCallback implements app.network.ApiCallback<LoginResponse> {

    public final ResultCallback callback;

    public LoginResponseCallback(LoginViewModel viewModel, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull app.network.ApiCall<LoginResponse> apiCall, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        callback.onFailure(throwable);
    }

    @Override
    public void onResponse(@NonNull app.network.ApiCall<LoginResponse> apiCall, @NonNull Response<LoginResponse> response) {
        int statusCode = response.code();
        if (statusCode == HttpURLConnection.HTTP_OK) {
            LoginResponse loginResponse = response.body();
            if (loginResponse != null) {
                // A 200 reply with a null body, a null message or a message outside the three
                // listed calls neither callback method, so the caller is never notified.
                if (loginResponse.getMessage() != null) {
                    String message = loginResponse.getMessage();
                    Objects.requireNonNull(message);
                    switch (message) {
                        case "SUCCESS":
                            session.SessionManager.getInstance().saveLoginData(loginResponse.getData(), callback);
                            break;

                        case "UNSUCCESS":
                        case "Not Found":
                            callback.onFailure(new Throwable(loginResponse.getReason()));
                            break;

                    }
                }
            }
        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST || (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR && ((response.errorBody()) != null))) {
            try {
                ResponseBody errorBody = response.errorBody();
                // With a null error body nothing is reported. Only a 400 can get here that way,
                // since a 500 needs a body to enter this branch.
                if (errorBody != null) {
                    String errorString = errorBody.string();
                    LoginResponse loginResponse = new Gson().fromJson(errorString, LoginResponse.class);
                    // Gson returns null for an empty string, and then the HTTP status message is
                    // used instead.
                    callback.onFailure(new Throwable(loginResponse != null ? loginResponse.getReason() : response.message()));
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
