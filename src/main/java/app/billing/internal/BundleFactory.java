/*
 * Returns a new Bundle holding only the given key and string value.
 */
package app.billing.internal;

import android.os.Bundle;

/** A Bundle holding one string value. */
public final class BundleFactory {

    private BundleFactory() {
    }

    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
