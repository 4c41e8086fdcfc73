// Stand-in for an ExoPlayer source-package type under its shrunk name (m_2); its listener a_2 has no member the code calls.
package com.google.android.exoplayer2.source;

public interface m_2 {
    interface a_2 {
    }
}
