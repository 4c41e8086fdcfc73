// Stand-in for CleverTap's CleverTapInstanceConfig, under the member names the app reads: f = account id, A = its logger, a(tag) = the log suffix for a tag.
package com.clevertap.android.sdk;

public class CleverTapInstanceConfig {
    public final String f;
    public final Logger A = new Logger();

    public CleverTapInstanceConfig(String accountId) {
        this.f = accountId;
    }

    public String a(String tag) {
        return "[" + (tag == null ? "" : tag) + ":" + f + "]";
    }
}
