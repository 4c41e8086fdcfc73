/*
 * ServiceClient subclass that passes the context and string argument to its parent together with
 * three fixed integer values.
 */
package app.social.auth;

import android.content.Context;

import platform.ServiceClient;

public final class FacebookDialogWrapper extends ServiceClient {

    public FacebookDialogWrapper(Context context, String str) {
        super(context, 65536, 65537, 20121101, str);
    }
}
