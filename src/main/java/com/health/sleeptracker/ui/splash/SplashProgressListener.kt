/*
 * Updates the splash progress on every animation frame. It reads the animator's Int value and
 * sends it to the activity's onWaitTick. It stores the value in the shared IntRef, so whoever
 * created the ref can read the last progress. Then it posts the activity's callback on the root
 * layout. Both mode branches run the same steps.
 */
package com.health.sleeptracker.ui.splash

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

// 启动页进度动画的更新回调, 同步进度条并记录当前进度
class SplashProgressListener(
    private val activity: SplashBaseActivity,
    private val progress: Ref.IntRef,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // The value is divided by 100 and multiplied by 100 again, e.g. 50 → 0.5 → 50.0 →
                // 50.
                val tick = (animation.animatedValue as Int / 100f * 100f).toInt()
                activity.onWaitTick(tick)
                progress.element = tick
                // The callback is posted once per frame, so it runs on the UI thread after each
                // progress update.
                activity.binding.rootLayout.post(activity.callback)
            }
            else -> {
                val tick = (animation.animatedValue as Int / 100f * 100f).toInt()
                activity.onWaitTick(tick)
                progress.element = tick
                activity.binding.rootLayout.post(activity.callback)
            }
        }
    }
}
