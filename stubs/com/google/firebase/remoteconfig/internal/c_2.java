// Stand-in for Firebase Remote Config's ConfigFetchHandler (shrunk name): g = the fetch metadata; a_2 = a fetch response.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class c_2 {
    public final d g;

    public c_2(d metadata) {
        this.g = metadata;
    }

    public static final class a_2 {
        public final Date a;
        public final int b;

        public a_2(Date fetchTime, int status) {
            this.a = fetchTime;
            this.b = status;
        }
    }
}
