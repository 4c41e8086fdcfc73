// Stand-in for CleverTap's PushProviders (shrunk name): h = available providers, o = their push types, i = the event queue, n() = the config, b(type) = the cached token of a type.
package com.clevertap.android.sdk.pushnotification;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class g_2 {
    public final List<b_2> h = new ArrayList<>();
    public final List<d.a_2> o = new ArrayList<>();
    public final Object i;
    private final CleverTapInstanceConfig config;
    private final Map<d.a_2, String> tokens = new EnumMap<>(d.a_2.class);

    public g_2(CleverTapInstanceConfig config, Object eventQueue) {
        this.config = config;
        this.i = eventQueue;
    }

    public CleverTapInstanceConfig n() {
        return config;
    }

    public synchronized String b(d.a_2 type) {
        return tokens.get(type);
    }
}
