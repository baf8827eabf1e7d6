/*
 * Measures heart rate through the rear camera with the torch on. setRunning(true) opens camera 0,
 * registers this object as both the surface callback and the XinjingLib update listener, and
 * starts a buffered preview. The surface callbacks then call configureCamera, which queues the
 * callback buffers and attaches the display, so setRunning(true) must come first. Each
 * onPreviewFrame samples brightness and chroma to set isFingerPressed, hands the frame to the
 * library and returns the buffer. Readings arrive through the HeartRateCallback methods, which
 * forward them to listener and drive the 60-second progressAnimator; setRunning(false) releases
 * the camera.
 */
package com.health.sleeptracker.ui.rate.analyzer

import animation.AnimatorUpdateSwitchListener
import animation.RateProgressListener
import app.action.ActionFunction0
import app.provider.ServiceProvider
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.hardware.Camera
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.animation.LinearInterpolator
import com.chongchong.cardioface.XinjingLib
import com.health.sleeptracker.CTX
import com.health.sleeptracker.ui.rate.HeartRateViewCallback
import com.health.sleeptracker.utils.logDebug
import com.health.sleeptracker.utils.logDebugWithTag

/**
 * 相机帧分析器。
 *
 * 持有 [XinjingLib] 实例，通过 Camera Preview Callback 持续获取 NV21 格式的帧数据，
 * 送入原生 SDK 进行心率检测，并将检测结果和手指按压状态回调给 [listener]。
 * 同时维护 60 秒的采样进度动画 progressAnimator。
 */
class RateAnalyzer : HeartRateCallback, SurfaceHolder.Callback, Camera.PreviewCallback {
    /** 原生心率检测 SDK 实例。 */
    val heartRateLib: XinjingLib
    /** 当前心率值。 */
    var heartRate: Int
    /** 检测到的各次心率值缓存列表，用于 onAnalyzerUpdate 中的异常值过滤。 */
    val rateHistory: ArrayList<Int>
    /** 上次震动反馈的时间戳。 */
    var lastVibrateTime: Long
    /** 震动间隔（毫秒），避免过于频繁震动。 */
    val vibrateInterval: Long
    /** 单次震动时长（毫秒）。 */
    val vibrateDuration: Long
    /** 震动器服务懒加载引用。 */
    val vibrator: Lazy<Vibrator>

    /** 是否检测到手指按压。 */
    var isFingerPressed: Boolean
    /** 连续未检测到手指的帧计数。 */
    var fingerNoCount: Int
    /** 检测结果回调。 */
    var listener: HeartRateViewCallback?
    /** 采样进度动画，时长 60 秒。 */
    val progressAnimator: ValueAnimator

    /** 手机相机实例。 */
    var camera: Camera?
    /** 已通过筛选的预览分辨率。 */
    var previewSize: Camera.Size?
    /** 承载预览的 SurfaceView。 */
    var surfaceView: SurfaceView?
    /** 当前采样进度百分比。 */
    var progress: Int
    /** 本次采样已收到的视频帧数。 */
    var frameCount: Int
    /** 本次采样的第一帧时间戳（毫秒），用于计算视频帧率。 */
    var firstFrameTime: Long

    companion object {
        /** 从支持的预览尺寸列表中筛选合适的分辨率，优先选择 640x480。 */
        fun findPreviewSize(list: List<Camera.Size>?, w: Int, h: Int): Camera.Size? {
            // list!! throws NullPointerException on a null list; an empty list skips every loop
            // and returns null.
            list!!
            for (i in list.indices) {
                // An exact 640x480 entry wins outright, matching the fixed 640x480 buffer size
                // that configureCamera allocates.
                if (list[i].width == 640 && list[i].height == 480) {
                    return list[i]
                }
            }
            var last: Camera.Size? = null
            var min = Double.MAX_VALUE
            val ratio = w.toDouble() / h.toDouble()
            var dif = Double.MAX_VALUE
            for (i in list.indices) {
                var current = list[i]
                val currentRatio = current.width.toDouble() / current.height.toDouble()
                // Otherwise a candidate's width/height ratio must be within 0.1 of the surface's.
                // Among those, the smallest height gap wins, and the first one wins on ties
                // because the test is strict.
                if (Math.abs(currentRatio - ratio) <= 0.1) {
                    var abs = Math.abs(current.height - h).toDouble()
                    if (abs < dif) {
                        last = current
                        dif = abs
                    }
                }
            }
            // With no ratio match, the closest height overall is taken: for a 1080x1920 surface
            // offering 1280x720 and 1920x1080, both ratios (1.78) miss 0.5625, and height gaps of
            // 1200 and 840 pick 1920x1080.
            if (last == null) {
                for (i in list.indices) {
                    var current = list[i]
                    var abs = Math.abs(current.height - h).toDouble()
                    if (abs < min) {
                        last = current
                        min = abs
                    }
                }
            }
            return last
        }
    }

    init {
        heartRateLib = XinjingLib(CTX.appContext)
        heartRate = 0
        rateHistory = ArrayList()
        lastVibrateTime = 0L
        vibrateInterval = 1000L
        vibrateDuration = 50L
        // The vibrator is looked up only on the first vibration, inside onAnalyzerUpdate.
        vibrator = lazy { ServiceProvider(6).invoke() as Vibrator }
        isFingerPressed = false
        fingerNoCount = 0
        listener = null
        // Progress runs from 0 to 100 linearly over 60000 ms, one step per 600 ms. It is paused,
        // resumed and rewound, never recreated.
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 60000
            interpolator = LinearInterpolator()
            addUpdateListener(AnimatorUpdateSwitchListener(this@RateAnalyzer, this, 0))
        }
        camera = null
        previewSize = null
        surfaceView = null
        progress = 0
        frameCount = 0
        firstFrameTime = 0
    }

    /**
     * The value sent to the view listener is isFingerPressed, which onPreviewFrame sets on every
     * frame; the state argument is not read. Losing the finger pauses progress until a valid
     * reading resumes it.
     */
    override fun onAnalyzerPressState(state: Boolean) {
        logDebugWithTag("=onAnalyzerPressState= $isFingerPressed", "RateAnalyzer")
        var result = listener
        result?.onPressState(isFingerPressed)
        if (!isFingerPressed) {
            progressAnimator.pause()
        }
    }

    override fun onAnalyzerUpdate(rate: Int) {
        logDebugWithTag("=onAnalyzerUpdate= $rate", "RateAnalyzer")
        // Values below 500 carry no usable rate, so only the press state is refreshed.
        if (rate < 500) {
            listener?.onPressState(isFingerPressed)
        } else {
            // Library values are ten times the rate: 723 becomes 72 by integer division.
            var value = rate / 10
            // After at least four readings, a value above 100 right after one below 65 is halved.
            // For example, a last value of 60 and a raw 1300 give 130, which is stored as 65.
            if (rateHistory.size >= 4 && value > 100 && rateHistory[rateHistory.size - 1] < 65) {
                value /= 2
            }
            heartRate = value
            rateHistory.add(value)
            if (!isFingerPressed) {
                listener?.onPressState(false)
            }
            var animator = progressAnimator
            // A valid reading keeps progress moving: the animator resumes after a pause or starts
            // if it never ran, and a running animator is left alone.
            if (animator.isPaused) {
                animator.resume()
            } else if (!animator.isRunning) {
                animator.start()
            }
            if (isFingerPressed) {
                listener?.onUpdate(heartRate)
                var currentTimeMillis = System.currentTimeMillis()
                // Haptic feedback is limited to one 50 ms pulse per 1000 ms, and only while a
                // finger is detected.
                if (currentTimeMillis - lastVibrateTime >= vibrateInterval) {
                    vibrator.value.vibrate(vibrateDuration)
                    lastVibrateTime = currentTimeMillis
                }
            }
        }
    }

    override fun onAnalyzerEnd(rate: Int) {
        logDebugWithTag("=onAnalyzerEnd= $rate", "RateAnalyzer")
        // Main progress is frozen here, and the remaining distance is then played out quickly
        // before finishing.
        progressAnimator.pause()
        val finish = ActionFunction0(this, 4)
        var progress = progress
        if (progress < 100) {
            // The catch-up takes one second per remaining ten percent, by integer division, capped
            // at five seconds: progress 37 gives 63/10 = 6, so 6000 ms, capped to 5000; progress
            // 95 gives 0 ms.
            var duration = (100 - progress) / 10 * 1000L
            val animator = ValueAnimator.ofInt(progress, 105)
            animator.duration = Math.min(duration, 5000L)
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener(RateProgressListener(this, { finish() }, animator))
            animator.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    finish.invoke()
                    animator.cancel()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            animator.start()
        } else {
            // At or past 100 the measurement finishes at once, with no catch-up animation.
            finish.invoke()
        }
    }

    override fun onAnalyzerRunningState() {
        logDebugWithTag("=onAnalyzerRunningState=", "RateAnalyzer")
    }

    /**
     * 开启 / 关闭相机采样。
     *
     * 先清空心率缓存。
     * 开启时：初始化心率检测 SDK、打开相机并开始预览。
     * 关闭时：关闭闪光灯、停止预览、释放相机资源。
     *
     * @param open true = 开启采样，false = 关闭采样
     * @param surfaceView 承载相机预览的 SurfaceView，为空时按关闭处理
     */
    fun setRunning(open: Boolean, surfaceView: SurfaceView?) {
        try {
            // Every call, whether start or stop, discards cached readings and the frame count, so
            // the next session's outlier check and frame-rate timing start fresh.
            rateHistory.clear()
            heartRate = 0
            frameCount = 0
            logDebug("setRunning == $open")
        } catch (e: Exception) {
            return
        }
        var animator = progressAnimator
        try {
            // A null surface is handled as a stop even when open is true.
            if (!open || surfaceView == null) {
                var camera = camera
                if (camera != null) {
                    try {
                        // Switching the torch off and stopping preview may throw; such errors are
                        // ignored so that release below still runs.
                        var newParams = camera.parameters
                        newParams?.flashMode = "off"
                        camera.parameters = newParams
                        camera.stopPreview()
                    } catch (e: Exception) {
                    }
                    animator.pause()
                    camera.release()
                    var view = this.surfaceView
                    if (view != null) {
                        var holder = view.holder
                        holder?.removeCallback(this@RateAnalyzer)
                    }
                }
                // camera is cleared even when none was open, so the null-safe calls in the surface
                // callbacks and in onPreviewFrame's buffer return do nothing afterwards.
                this.camera = null
            } else {
                this.surfaceView = surfaceView
                // The library is set up and given this object as its listener before the camera
                // starts delivering frames.
                heartRateLib.handlerInitialize(20, 220, 180, 200, 90)
                var listener = this@RateAnalyzer
                heartRateLib.setUpdateListener(listener)
                heartRateLib.setIsFingerMode(1)
                var holder = surfaceView.holder
                holder?.addCallback(this@RateAnalyzer)
                camera = Camera.open(0)
                var parameters = camera?.getParameters()
                var supportedSizes = parameters?.supportedPreviewSizes
                // previewSize is only stored here; surfaceChanged applies it later, while this
                // start uses a fixed 640x480.
                previewSize = findPreviewSize(
                    supportedSizes, surfaceView.width, surfaceView.height)
                var params = camera?.getParameters()
                params?.setPreviewSize(640, 480)
                progress = 0
                // The torch stays on for the whole session and is switched off only in the stop
                // branch.
                params?.flashMode = "torch"
                params?.focusMode = "continuous-picture"
                camera?.parameters = params
                // Rewinding to time 0 restarts progress for a new session; it moves only once
                // onAnalyzerUpdate receives its first valid reading.
                animator.setCurrentPlayTime(0L)
                // With the buffered callback, frames arrive only while buffers are queued, and
                // configureCamera supplies them once the surface exists.
                camera?.setPreviewCallbackWithBuffer(this)
                camera?.startPreview()
            }

            // Both branches end by telling the library whether a session is running.
            heartRateLib.setIsRunning(if (!open) { 0 }else{1})
            heartRateLib.setIsMixMode(0)
        } catch (e: Exception) {
            // A camera that cannot be opened or set up fails the start, whose caller closes the screen.
            if (open && surfaceView != null) throw e
        }
    }

    /**
     * 为相机分配预览回调缓冲区、设置显示方向并绑定预览 Surface。
     *
     * 在 surfaceCreated / surfaceChanged 中调用。
     */
    fun configureCamera(holder: SurfaceHolder) {
        // Any failure here is swallowed, which can leave the camera without queued buffers, so no
        // frames reach onPreviewFrame.
        try {
            var params = camera?.getParameters()
            var format = params?.previewFormat ?: 0
            try {
                format = ImageFormat.getBitsPerPixel(format)
            } catch (e: Exception) {
                var info = PixelFormat()
                PixelFormat.getPixelFormatInfo(format, info)
                format = info.bitsPerPixel
            }
            // Bits per pixel are rounded up to whole bytes: NV21's 12 becomes 16, so each buffer
            // holds 16 * 307200 / 8 = 614400 bytes, more than the 460800 that a 640x480 NV21 frame
            // needs.
            if (format % 8 != 0) {
                format = (format / 8 + 1) * 8
            }
            var sizeOfAvatar = format * (480 * 640) / 8
            // Three buffers let the camera fill one while onPreviewFrame works on another. Every
            // call to this method queues three more.
            camera?.addCallbackBuffer(ByteArray(sizeOfAvatar))
            camera?.addCallbackBuffer(ByteArray(sizeOfAvatar))
            camera?.addCallbackBuffer(ByteArray(sizeOfAvatar))
            camera?.startPreview()
            camera?.setPreviewCallbackWithBuffer(this)
            camera?.getParameters()?.getPreviewFpsRange(IntArray(2))
            // A 90-degree rotation shows the landscape sensor image upright in a portrait layout.
            camera?.setDisplayOrientation(90)
            camera?.setPreviewDisplay(holder)
            // Type 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS.
            holder.setType(3)
        } catch (e: Exception) {
        }
    }

    /**
     * Surface 尺寸变化时按筛选出的预览分辨率重新配置相机。
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // This runs only when setRunning found a preview size and the camera is open. The chosen
        // size replaces the fixed 640x480, and configureCamera then queues more buffers and
        // rebinds the display.
        previewSize?.let {
            logDebugWithTag("=surfaceChanged=", "RateAnalyzer")
            if (camera != null) {
                var parameters = camera?.parameters
                parameters?.setPreviewSize(it.width, it.height)
                parameters?.flashMode = "torch"
                parameters?.focusMode = "continuous-picture"
                camera?.parameters = parameters
                configureCamera(holder)
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        logDebugWithTag("=surfaceCreated=", "RateAnalyzer")
        configureCamera(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        var camera = camera
        // Only the preview stops here; the camera stays open until setRunning(false) releases it.
        camera?.stopPreview()
    }

    /**
     * 相机逐帧回调。
     *
     * NV21 数据结构：前 640*480 字节为 Y 分量，之后为交错的 VU 分量。
     * 检测逻辑：
     * - 从 Y 分量采样 5575 个点计算平均亮度
     * - 从 VU 分量采样 9 个点计算 V、U 均值
     * - 平均亮度大于 1.1 且满足以下条件之一即判定为有手指：
     *   avgV < -8 && avgU > 65
     *   avgV < -110 && avgU > -90
     *   avgV < 0 && avgU > 40
     *   avgV > -10 && avgU > -10
     * - 否则判定为手指离开
     * - 从第 21 帧起每 4 帧更新一次预览帧率
     * - 最后将数据送入 SDK 处理，并把缓冲区归还相机
     */
    override fun onPreviewFrame(bytes: ByteArray?, camera: Camera?) {
        // Without data there is no buffer to hand back, so the frame is skipped.
        if (bytes == null) {
            return
        }
        logDebugWithTag("=onPreviewFrame=", "RateAnalyzer")
        var currentTime = System.currentTimeMillis()
        var currentFrame = frameCount
        // The first frame of a session, after setRunning resets frameCount, marks the start time
        // for the frame-rate estimate.
        if (currentFrame == 0) {
            firstFrameTime = currentTime
        }
        //视频帧加一
        var nextFrame = currentFrame + 1
        frameCount = nextFrame
        //从第 21 帧起每 4 帧计算一次采样帧率
        if (nextFrame >= 21 && nextFrame and 3 == 0) {
            // The infix and binds tighter than ==, so updates come at multiples of four, first at
            // frame 24: 23 intervals over, say, 767 ms give 23*1000/767 ≈ 30 fps.
            heartRateLib.handlerUpdatePreviewFreq(currentFrame * 1000.0f / (currentTime - firstFrameTime))
        }
        //Y 分量亮度累加
        var sumY = 0.0f
        try {
            //第 0、120、240、360、479 行取整行，其余行取 5 个点
            var row = 0
            while (row < 480) {
                var offset = row * 640
                var col = 0
                while (col < 640) {
                    // Kotlin bytes are signed, so luma values of 128 and above add in as
                    // negatives, and the 1.1 threshold applies to this signed average.
                    sumY += bytes[col + offset]
                    // Rows 0, 120, 240, 360 and 479 are read in full (5 x 640 = 3200 bytes). The
                    // other 475 rows read columns 0, 160, 320, 480 and 639 (2375 bytes), for 5575
                    // in total, the divisor below.
                    if (row % 120 != 0 && row != 479) {
                        col += if (col == 480) 159 else 160
                    } else {
                        col++
                    }
                }
                row++
            }
            var avgY = sumY / 5575.0f
            //在 VU 分量上按 3x3 采样
            var sumV = 0
            var sumU = 0
            row = 0
            while (row < 240) {
                var col = 0
                while (col < 640) {
                    // Chroma starts at byte 307200, right after the 640x480 Y plane, and NV21
                    // stores each pair as V then U.
                    var index = row * 640 + 307200 + col
                    sumV += bytes[index]
                    sumU += bytes[index + 1]
                    // Columns 0, 320 and 638 and rows 0, 120 and 238 form the 3x3 grid of nine
                    // samples. The last index read is 307200 + 238*640 + 639 = 460159, inside a
                    // 460800-byte frame.
                    col = when (col) {
                        0 -> col + 320
                        320 -> col + 318
                        else -> col + 2
                    }
                }
                row = when (row) {
                    0 -> row + 120
                    120 -> row + 118
                    else -> row + 2
                }
            }
            // The averages also use signed bytes and are truncated toward zero by toInt.
            var avgV = (sumV / 9.0f).toInt()
            var avgU = (sumU / 9.0f).toInt()
            // The four colour ranges are alternatives, and brightness must pass as well.
            if (!(avgY <= 1.1f) && (avgV < -8 && avgU > 65 || avgV < -110 && avgU > -90 || avgV < 0 && avgU > 40 || avgV > -10 && avgU > -10)) {
                fingerNoCount = 0
                isFingerPressed = true
            } else {
                fingerNoCount = fingerNoCount + 1
                // The counter is at least 1 after the increment, so a single failing frame clears
                // the press flag.
                if (fingerNoCount >= 1) {
                    isFingerPressed = false
                }
            }
            // Every frame is passed on, whether or not a finger was seen.
            heartRateLib.handleVideoFrame(bytes)
        } finally {
            // The buffer is returned even if sampling or the library throws; otherwise the queue
            // would shrink until frames stop. After setRunning(false), camera is null and nothing
            // is returned.
            this.camera?.addCallbackBuffer(bytes)
        }
    }
}
