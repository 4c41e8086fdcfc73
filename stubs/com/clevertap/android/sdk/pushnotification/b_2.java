// Stand-in for CleverTap's CTPushProvider (shrunk name): a push service that can be asked for a token.
package com.clevertap.android.sdk.pushnotification;

public interface b_2 {
    void requestToken();
}
