// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, JitPack only, not served by any
// registry): a plain player over android.media.MediaPlayer drawing into a TextureView.
// What the shared player reports to the view that plays through it. Own code.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    /** Another view took the player over, or playback was released. */
    void onCompletion();

    void onError(int what, int extra);

    /** The first video frame was drawn. */
    void onVideoRenderingStart();
}
