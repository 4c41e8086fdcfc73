package app.signup;

import androidx.annotation.NonNull;

import com.torlania.java.models.signup.RecoverInitiateResponse;
import com.google.gson.Gson;

import app.session.SessionManager;
import app.util.ResultCallback;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class RecoverInitiateCallback implements pf.b_2<RecoverInitiateResponse> {

    public final ResultCallback callback;

    public RecoverInitiateCallback(LoginViewModel viewModel, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(@NonNull pf.a_2<RecoverInitiateResponse> apiCall, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        callback.onFailure(throwable);
    }

    @Override
    public void b(@NonNull pf.a_2<RecoverInitiateResponse> apiCall, @NonNull Response<RecoverInitiateResponse> response) {
        int statusCode = response.a.o;
        if (statusCode == HttpURLConnection.HTTP_OK) {
            RecoverInitiateResponse recoverInitiateResponse = response.b;
            if (recoverInitiateResponse != null) {
                if (recoverInitiateResponse.getMessage().equals("SUCCESS")) {
                    SessionManager.getInstance().storeValue(4, recoverInitiateResponse.getUserId(), callback);
                } else {
                    callback.onFailure(new Throwable(recoverInitiateResponse.getReason()));
                }
            }
        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST || (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR && ((response.c) != null))) {
            try {
                ResponseBody errorBody = response.c;
                String errorString = errorBody.g();
                RecoverInitiateResponse recoverInitiateResponse = new Gson().c(errorString, RecoverInitiateResponse.class);
                callback.onFailure(new Throwable(recoverInitiateResponse.getReason()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
