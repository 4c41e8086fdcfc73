// Stand-in for the Facebook SDK (com.facebook.GraphRequest): no Graph API server is reachable here; the
// "me" request answers from the access token of the signed-in device account (id, name, email).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, String graphPath, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The answer is built at once on the calling thread and only the callback is posted to the
     * main thread, and nothing is returned; the SDK returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        JSONObject me = me();
        GraphResponse response = new GraphResponse(this, me);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(me, response);
            }
        });
    }

    private JSONObject me() {
        if (accessToken == null || !"me".equals(graphPath)) {
            return null;
        }
        try {
            String token = accessToken.getToken();
            JSONObject claims = new JSONObject(new String(Base64.decode(token.substring(token.indexOf('.') + 1), Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8));
            JSONObject me = new JSONObject();
            me.put("id", accessToken.getUserId());
            String fields = parameters == null ? null : parameters.getString("fields");
            if (fields == null || fields.contains("name")) {
                me.put("name", claims.optString("name"));
            }
            if (fields != null && fields.contains("email")) {
                me.put("email", claims.optString("email"));
            }
            return me;
        } catch (JSONException | IllegalArgumentException | StringIndexOutOfBoundsException e) {
            // A failure, like any path other than "me", gives a null object and a response that
            // carries no error; the SDK's response would report a FacebookRequestError.
            return null;
        }
    }
}
