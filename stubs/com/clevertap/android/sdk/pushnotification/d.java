// Stand-in for CleverTap's PushConstants (shrunk name): a_2 = PushType.
package com.clevertap.android.sdk.pushnotification;

public final class d {
    private d() {
    }

    public enum a_2 {
        FCM, XPS, HPS, BPS, ADM
    }
}
