// Stand-in for the Facebook SDK (com.facebook.login.LoginLogger): the login events, written to the
// app-events logger.
package com.facebook.login;

import android.os.Bundle;

import events.EventLogger;

public class LoginLogger {
    public final EventLogger logger = new EventLogger();
    /** The installed Facebook app's version; none is installed here. */
    public String facebookVersion;
    public final String applicationId;

    public LoginLogger(String applicationId) {
        this.applicationId = applicationId;
    }

    public static Bundle newAuthorizationLoggingBundle(String authId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }
}
