package app.signup;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.google.gson.Gson;

import app.util.ResultCallback;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class BaseResponseCallback implements pf.b_2<BaseResponse> {

    public final ResultCallback callback;

    public BaseResponseCallback(LoginViewModel viewModel, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(@NonNull pf.a_2<BaseResponse> apiCall, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        callback.onFailure(throwable);
    }

    @Override
    public void b(@NonNull pf.a_2<BaseResponse> apiCall, @NonNull Response<BaseResponse> response) {
        int statusCode = response.a.o;
        if (statusCode == HttpURLConnection.HTTP_OK) {
            BaseResponse genericResponse = response.b;
            if (genericResponse != null) {
                if (genericResponse.getMessage().equals("SUCCESS")) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(new Throwable(genericResponse.getReason()));
                }
            }
        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST || (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR && ((response.c) != null))) {
            try {
                ResponseBody errorBody = response.c;
                String errorString = errorBody.g();
                BaseResponse genericResponse = new Gson().c(errorString, BaseResponse.class);
                callback.onFailure(new Throwable(genericResponse.getReason()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
