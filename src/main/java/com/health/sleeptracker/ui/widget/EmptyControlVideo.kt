/*
 * Wraps the GSY standard player in its own layout, with double tap and swipe-to-seek, volume and
 * brightness turned off. Hosts hook in through callbacks: surface ready, prepared, completion, and
 * errors other than code 1004. Code 1004 is retried instead, with up to three delayed restarts in
 * the host activity's lifecycleScope. The pending retry job is cancelled when the view leaves its
 * window.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.health.sleeptracker.R
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class EmptyControlVideo : StandardGSYVideoPlayer {

    var job: Job? = null

    /**
     * Number of the next retry, starting at 1; it reaches 4 after three retries, which ends the
     * cycle.
     */
    private var retryCount = 1

    /**
     * True only while a retry is calling startPlayLogic, so startPrepare can tell a retry from a
     * fresh start.
     */
    private var retrying = false

    /**
     * When true, onAutoCompletion runs the completion callback but skips the parent's completion
     * handling.
     */
    var notReleaseWhenComplete = false
    /**
     * When true, startPrepare runs the steps in its first branch instead of the parent's.
     */
    var notRequestFocuse = false

    var callback: (() -> Unit)? = null

    private var startPlayCallback: (() -> Unit)? = null

    private var preparedCallback: (() -> Unit)? = null

    private var errorCallback: ((what: Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_vod_player
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    fun setCompleteListener(callback: () -> Unit) {
        this.callback = callback
    }

    fun setStartPlayCallback(callback: (() -> Unit)?) {
        this.startPlayCallback = callback
    }

    fun setPreparedCallback(callback: (() -> Unit)?) {
        preparedCallback = callback
    }

    fun setErrorCallback(callback: (what: Int) -> Unit) {
        this.errorCallback = callback
    }

    final override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // For render types other than texture, an available surface is enough. Texture rendering
        // waits for onSurfaceUpdated, which can fire more than once and so can run the callback
        // repeatedly.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            startPlayCallback?.invoke()
        }
    }

    final override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        startPlayCallback?.invoke()
    }

    final override fun touchDoubleUp(e: MotionEvent?) {
        // 不响应双击
    }

    final override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    final override fun onPrepared() {
        super.onPrepared()
        preparedCallback?.invoke()
    }

    final override fun startPrepare() {
        // A fresh start restores the full three retries; a start made by a retry keeps the count.
        if (!retrying) retryCount = 1
        if (notRequestFocuse) {
            if (getGSYVideoManager().listener() != null) {
                // Any player already registered with the shared manager is completed before this
                // view replaces it as listener.
                getGSYVideoManager().listener().onCompletion()
            }
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onStartPrepared")
                mVideoAllCallBack.onStartPrepared(mUrl, mTitle)
            }
            getGSYVideoManager().setListener(this)
            //设置播放tag
            getGSYVideoManager().setPlayTag(mPlayTag)
            //设置播放位置
            getGSYVideoManager().setPlayPosition(mPlayPosition)
            //设置中断播放问题
            mBackUpPlayingBufferState = -1
            //设置接口
            getGSYVideoManager()
                .prepare(mUrl, mMapHeadData ?: HashMap(), mLooping, mSpeed, mCache, mCachePath, mOverrideExtension)
            //设置在LOADING的状态
            setStateAndUi(1)
        } else {
            super.startPrepare()
        }
    }

    final override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // 网络错误，则重试
        if (what == 1004) {
            // If the context is not an AppCompatActivity, no retry is scheduled and job becomes
            // null. Each new error replaces job, so detaching cancels only the latest one.
            job = (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                if (retryCount > 3) {
                    retryCount = 1
                    return@launch
                }

                // Delays grow 500, 1000 and 1500 ms. On a fourth error in a row retryCount is 4,
                // so it is reset to 1 and nothing is retried; errorCallback is never called for
                // this code.
                delay(retryCount.toLong() * 500)
                retryCount++

                withContext(Dispatchers.Main) {
                    // The restart runs on the main thread, and finally clears the flag even if
                    // startPlayLogic throws.
                    retrying = true
                    try {
                        startPlayLogic()
                    } finally {
                        retrying = false
                    }
                }
            }
        } else {
            errorCallback?.invoke(what)
        }
    }

    final override fun onAutoCompletion() {
        callback?.invoke()
        if (notReleaseWhenComplete) {
            return
        }
        super.onAutoCompletion()
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }
}
