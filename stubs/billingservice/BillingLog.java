// Stand-in for Play Billing's internal logger/bundle helper (zza): log lines and read code/message from a service response bundle.
package billingservice;

import android.os.Bundle;
import android.util.Log;

public final class BillingLog {
    public static int poolSize = Runtime.getRuntime().availableProcessors();

    private BillingLog() {
    }

    /**
     * Logs every call. The library's helper first asks Log.isLoggable for the tag before logging,
     * both here and for warnings.
     */
    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarning(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            logVerbose(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        logWarning(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarning(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}
