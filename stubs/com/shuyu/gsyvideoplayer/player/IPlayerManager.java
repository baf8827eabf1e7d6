// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, JitPack only, not served by any
// registry): a plain player over android.media.MediaPlayer drawing into a TextureView.
// Marker for the playback engines a screen may choose; this stand-in always plays through
// MediaPlayer. Own code.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
