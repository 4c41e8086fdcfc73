// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.internal.
// GoogleSignInOptionsExtensionParcelable): an extension of the sign-in options, by type.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
    private final int type;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
