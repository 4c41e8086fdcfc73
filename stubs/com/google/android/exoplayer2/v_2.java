// Stand-in for an ExoPlayer component known only by its shrunk name (v_2), whose f() is posted as a runnable.
package com.google.android.exoplayer2;

public interface v_2 {
    void f();
}
