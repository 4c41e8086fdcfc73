/*
 * Returns the logged-in user's id from the session singleton's login data.
 */
package app.certificate;

import session.SessionManager;

public final class CurrentUserIdProvider {

    public static String getCurrentUserId() {
        return SessionManager.getInstance().getLoginData().getUserid();
    }
}
