// Stand-in for the Facebook SDK (com.facebook.internal.Utility): the members the code names.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public final class Utility {

    private Utility() {
    }

    /** The granted, declined and expired permissions of a login. */
    public static final class PermissionsLists {
        public final List<String> grantedPermissions;
        public final List<String> declinedPermissions;
        public final List<String> expiredPermissions;

        public PermissionsLists(List<String> grantedPermissions, List<String> declinedPermissions, List<String> expiredPermissions) {
            this.grantedPermissions = grantedPermissions;
            this.declinedPermissions = declinedPermissions;
            this.expiredPermissions = expiredPermissions;
        }
    }

    public static Bundle parseUrlQueryString(String queryString) {
        Bundle params = new Bundle();
        if (queryString == null || queryString.isEmpty()) {
            return params;
        }
        for (String parameter : queryString.split("&")) {
            // With a limit of 2, "a=b=c" keeps "b=c" as the value, which the SDK drops; Uri.decode
            // also leaves "+" as it is, where the SDK's URLDecoder turns it into a space.
            String[] keyValue = parameter.split("=", 2);
            if (keyValue.length == 2) {
                params.putString(Uri.decode(keyValue[0]), Uri.decode(keyValue[1]));
            } else if (keyValue.length == 1) {
                params.putString(Uri.decode(keyValue[0]), "");
            }
        }
        return params;
    }
}
