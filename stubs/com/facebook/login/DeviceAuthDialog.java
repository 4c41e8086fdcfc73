// Stand-in for the Facebook SDK (com.facebook.login.DeviceAuthDialog): device login can't be reached
// here; the completion the code calls (q) records the login on the dialog.
package com.facebook.login;

import com.facebook.internal.Utility;

import java.util.Date;

public class DeviceAuthDialog {
    public String userId;
    public Utility.PermissionsLists permissions;
    public String accessToken;
    public Date expires;
    public Date dataAccessExpires;

    public static void q(DeviceAuthDialog dialog, String userId, Utility.PermissionsLists permissions, String accessToken,
                         Date expires, Date dataAccessExpires) {
        dialog.userId = userId;
        dialog.permissions = permissions;
        dialog.accessToken = accessToken;
        dialog.expires = expires;
        dialog.dataAccessExpires = dataAccessExpires;
    }
}
