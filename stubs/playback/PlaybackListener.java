// Stand-in for ExoPlayer's AnalyticsListener (the pools only cast to it).
package playback;

public interface PlaybackListener {
}
