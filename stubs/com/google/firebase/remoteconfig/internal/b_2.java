// Stand-in for Firebase Remote Config's ConfigContainer (b_2): the fetched config values.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class b_2 {
    public final JSONObject configs;

    public b_2(JSONObject configs) {
        this.configs = configs;
    }
}
