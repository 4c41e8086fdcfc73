// Stand-in for a GMS GoogleApiManager part (shrunk name): c_3 = a connection-failure receiver, b(result) reports it.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public final class c_2 {
    private c_2() {
    }

    public interface c_3 {
        void b(ConnectionResult result);
    }
}
