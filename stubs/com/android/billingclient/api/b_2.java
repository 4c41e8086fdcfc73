// Stand-in for Play Billing's BillingClientImpl internals (shrunk name): f = the bound service (null when not connected), e = context, b = library version, l = consume-with-params flag, a_5 = state; h posts a result to the main thread.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    public billingservice.BillingService f;
    public Context e;
    public String b;
    public boolean l;
    public int a_5;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b_2(String version, Context context) {
        this.b = version;
        this.e = context;
    }

    public void h(Runnable runnable) {
        if (Thread.currentThread() == handler.getLooper().getThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
