/*
 * Runnable that logs a login heartbeat event with the stored bundle through the LoginLogger's
 * event logger. ErrorReporter guards wrap the work: the run is skipped when this object is
 * flagged, and any Throwable goes to handleThrowable instead of propagating.
 */
package app.social.auth;

import crash.ErrorReporter;
import events.EventLogger;

import com.facebook.login.LoginLogger;

import android.os.Bundle;

public class LoginHeartbeatTask implements Runnable {

    public final LoginLogger loginClient;
    public final Bundle bundle;

    public LoginHeartbeatTask(LoginLogger loginClient2, Bundle bundle2) {
        loginClient = loginClient2;
        bundle = bundle2;
    }

    @Override
    public void run() {
        if (ErrorReporter.isCrashing(this)) {
            return;
        }
        try {
            LoginLogger loginClient = this.loginClient;
            boolean crashing = ErrorReporter.isCrashing(LoginLogger.class);
            EventLogger logger = null;
            // The logger field is read only when LoginLogger is not flagged as crashing; otherwise
            // logger stays null and the outer catch reports what follows.
            if (!crashing) {
                try {
                    logger = loginClient.logger;
                } catch (Throwable th) {
                    ErrorReporter.handleThrowable(th, LoginLogger.class);
                }
            }
            logger.logEvent("fb_mobile_login_heartbeat", bundle);
        } catch (Throwable th) {
            ErrorReporter.handleThrowable(th, this);
        }
    }
}
