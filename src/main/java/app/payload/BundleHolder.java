/*
 * Serializable holder pairing a fixed index with an optional Bundle of extras.
 */
package app.payload;

import android.os.Bundle;

import java.io.Serializable;

public class BundleHolder implements Serializable {
    public final int index;
    public Bundle extras;

    public BundleHolder(int index) {
        this.index = index;
    }
}
