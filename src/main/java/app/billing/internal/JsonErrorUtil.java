/*
 * Appends the exception's message to the builder and returns the builder's whole text.
 */
package app.billing.internal;

import org.json.JSONException;

public final class JsonErrorUtil {
    public static String appendExceptionMessage(JSONException e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }
}
