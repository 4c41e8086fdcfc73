// Stand-in for an ExoPlayer value known only by its shrunk name (l_2), passed with an EventTime to an AnalyticsListener callback.
package com.google.android.exoplayer2;

public final class l_2 {
}
