// Stand-in for the Facebook SDK's checks (com.facebook.internal.Validate), under the name the code uses.
package n2;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

public final class Checks {

    private Checks() {
    }

    public static void ensureSdkInitialized() {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }

    public static void ensureNotNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
