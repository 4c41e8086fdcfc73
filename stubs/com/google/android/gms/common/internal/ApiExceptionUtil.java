// Stand-in for Google Play services (com.google.android.gms.common.internal.ApiExceptionUtil).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionUtil {
    /**
     * Never gives ResolvableApiException, as Play services can.
     */
    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }
}
