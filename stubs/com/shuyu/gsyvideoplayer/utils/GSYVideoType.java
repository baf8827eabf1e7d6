// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, JitPack only, not served by any
// registry): a plain player over android.media.MediaPlayer drawing into a TextureView.
// Rendering and scaling settings. Own code, only the members this app uses.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int TEXTURE = 0;
    public static final int SURFACE = 1;

    private static int renderType = TEXTURE;
    private static int showType = 0;

    private GSYVideoType() {
    }

    public static int getRenderType() {
        return renderType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }

    public static int getShowType() {
        return showType;
    }

    /** 0: keep the video's aspect ratio inside the view. */
    public static void setShowType(int type) {
        showType = type;
    }
}
