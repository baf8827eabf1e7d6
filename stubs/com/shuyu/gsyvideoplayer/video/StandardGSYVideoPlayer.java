// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, JitPack only, not served by any
// registry): a plain player over android.media.MediaPlayer drawing into a TextureView.
// The standard player view; touch gestures (seek, volume, brightness) are not built, only the
// flags subclasses switch them off with. Own code, only the members this app uses.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class StandardGSYVideoPlayer extends GSYVideoView {

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIsTouchWiget = true;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    protected void touchDoubleUp(MotionEvent e) {
        if (getGSYVideoManager().isPlaying()) onVideoPause(); else onVideoResume();
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = mIsTouchWiget && absDeltaX >= absDeltaY;
        mChangeVolume = mIsTouchWiget && absDeltaY > absDeltaX;
        mBrightness = false;
    }
}
