package app.billing.internal;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Builds the property objects of analytics events; a null value leaves its key out. */
public final class EventParams {

    private static final String TAG = "EventParams";

    public static JSONObject forLanguage(String language) {
        return put(new JSONObject(), "Language", language);
    }

    public static JSONObject forLanguage(List<String> languages) {
        return put(new JSONObject(), "Language", languages == null ? null : new JSONArray(languages));
    }

    /** A certificate event: its type (e.g. "Locked", "Demo") and the course. */
    public static JSONObject create(String type, String language) {
        JSONObject json = put(new JSONObject(), "Type", type);
        return put(json, "Language", language);
    }

    /** A sign-in event: where it started, the sign-in type, and whether it is the button tap. */
    public static JSONObject create(String source, String type, boolean clicked) {
        JSONObject json = put(new JSONObject(), "Source", source);
        put(json, "Type", type);
        return put(json, "Clicked", clicked);
    }

    /** A "Go Pro" event. */
    public static JSONObject create(String source, String language, String type, String lifeTime) {
        JSONObject json = put(new JSONObject(), "Source", source);
        put(json, "Language", language);
        put(json, "Type", type);
        return put(json, "LifeTime", lifeTime);
    }

    /** A purchase event. */
    public static JSONObject createPurchaseEvent(String source, String flavor, String status, String productId,
                                                 String error, String userType, String renew) {
        JSONObject json = put(new JSONObject(), "Source", source);
        put(json, "Flavor", flavor);
        put(json, "Status", status);
        put(json, "ProductId", productId);
        put(json, "Error", error);
        put(json, "UserType", userType);
        return put(json, "Renew", renew);
    }

    public static void addLanguage(JSONObject json, String language) {
        put(json, "Language", language);
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        return json;
    }
}
