// Stand-in for the Facebook SDK (com.facebook.login.DefaultAudience): who sees posts made by the app.
package com.facebook.login;

public enum DefaultAudience {
    NONE, ONLY_ME, FRIENDS, EVERYONE
}
