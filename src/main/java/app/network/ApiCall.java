/*
 * Wraps a Retrofit Call so that asynchronous results are delivered through the Retrofit instance's
 * callback executor. FACTORY matches only return types whose raw type is ApiCall, takes the
 * response type from the type argument and wraps each created Call with that executor. enqueue
 * forwards both outcomes through the executor, while execute runs synchronously on the caller's
 * thread.
 */
package app.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The call every ApiRepository method returns: a Retrofit call whose callbacks run on the
 * repository's callback executor (the main thread).
 */
public class ApiCall<T> {

    /** Lets ApiRepository methods be declared as returning ApiCall. */
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            // Returning null makes Retrofit try its other adapter factories for any other return
            // type.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // For ApiCall<Foo>, Foo is the body type; a raw ApiCall is not a ParameterizedType and
            // fails this cast.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            final Executor executor = retrofit.callbackExecutor();
            return new CallAdapter<Object, ApiCall<Object>>() {
                @NonNull
                @Override
                public Type responseType() {
                    return responseType;
                }

                @NonNull
                @Override
                public ApiCall<Object> adapt(@NonNull Call<Object> call) {
                    return new ApiCall<>(call, executor);
                }
            };
        }
    };

    private final Call<T> call;
    private final Executor executor;

    public ApiCall(Call<T> call, Executor executor) {
        this.call = call;
        this.executor = executor;
    }

    public void enqueue(final ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> c, @NonNull final Response<T> response) {
                // The response is posted to the executor, so the callback runs there and receives
                // this ApiCall rather than the raw Call.
                executor.execute(() -> callback.onResponse(ApiCall.this, response));
            }

            @Override
            public void onFailure(@NonNull Call<T> c, @NonNull final Throwable t) {
                // Failures take the same path, so exactly one of the two callback methods runs per
                // call.
                executor.execute(() -> callback.onFailure(ApiCall.this, t));
            }
        });
    }

    /**
     * Blocks the calling thread and skips the executor; like a Retrofit Call, an ApiCall can be
     * executed or enqueued only once.
     */
    public Response<T> execute() throws IOException {
        return call.execute();
    }
}
