// Stand-in for ExoPlayer's MediaItem under its shrunk name (m_2): the item a player moves to.
package com.google.android.exoplayer2;

public final class m_2 {
}
