package app.network;

import androidx.annotation.NonNull;

import retrofit2.Response;

/** Receives the outcome of an ApiCall: exactly one of the two methods is called. */
public interface ApiCallback<T> {

    void onResponse(@NonNull ApiCall<T> call, @NonNull Response<T> response);

    void onFailure(@NonNull ApiCall<T> call, @NonNull Throwable t);
}
