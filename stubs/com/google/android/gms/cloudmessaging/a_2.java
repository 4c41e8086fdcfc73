// Stand-in for GMS cloud-messaging Rpc (shrunk name): h = the running request id counter.
package com.google.android.gms.cloudmessaging;

public final class a_2 {
    public static int h;

    private a_2() {
    }
}
