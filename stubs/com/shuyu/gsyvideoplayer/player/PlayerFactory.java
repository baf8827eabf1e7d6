// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, JitPack only, not served by any
// registry): a plain player over android.media.MediaPlayer drawing into a TextureView.
// Remembers which engine was chosen; this stand-in always plays through MediaPlayer. Own code.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static Class<? extends IPlayerManager> getPlayManager() {
        return playManager;
    }
}
