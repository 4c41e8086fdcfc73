/*
 * Treats the session as a guest when the stored login user id is null or empty.
 */
package app.course.ui;

import android.text.TextUtils;

import session.SessionManager;

public final class GuestChecker {

    public static boolean isGuest() {
        return TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getUserid());
    }
}
