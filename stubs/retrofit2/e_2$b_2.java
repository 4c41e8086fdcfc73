// Stand-in for Retrofit's ExecutorCallbackCall: a call whose delegate (h) tells whether it was cancelled (h()).
package retrofit2;

import java.util.concurrent.Executor;

import app.network.ApiCall;

public class e_2$b_2<T> extends ApiCall<T> {
    public final Delegate h;

    public e_2$b_2(Call<T> call, Executor executor) {
        super(call, executor);
        this.h = call::isCanceled;
    }

    public interface Delegate {
        boolean h();
    }
}
