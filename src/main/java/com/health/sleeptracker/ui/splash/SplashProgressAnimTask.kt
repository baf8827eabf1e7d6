/*
 * Ends the splash progress early: it drops the running countdown and animates the shared progress
 * value from where it stands up to 100 within the time left.
 */
package com.health.sleeptracker.ui.splash

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import kotlin.jvm.internal.Ref

class SplashProgressAnimTask(
    val activity: SplashBaseActivity,
    val progressRef: Ref.IntRef,
    val durationMs: Int,
    val startTimeMs: Long
) : Runnable {

    override fun run() {
        activity.countdownAnimator?.removeAllListeners()
        activity.countdownAnimator?.cancel()
        val fade = ValueAnimator.ofInt(progressRef.element, 100)
        // The time left is durationMs minus the time since startTimeMs, floored at 0; for example,
        // 3000 with 1200 elapsed gives 1800 ms.
        fade.setDuration(maxOf(durationMs - (System.currentTimeMillis() - startTimeMs), 0L))
        fade.setInterpolator(LinearInterpolator())
        fade.addUpdateListener(SplashProgressListener(activity, progressRef, 1))
        activity.fadeAnimator = fade
        fade.start()
    }
}
