// Stand-in for a Play Core asset-pack task (shrunk name): s() runs its pending work.
package com.google.android.play.core.assetpacks;

public interface c_2 {
    void s();
}
