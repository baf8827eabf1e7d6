/*
 * Decides, each time it runs, whether the splash countdown can end early because ads are ready. It
 * reads the availability and readiness of the open, interstitial and native ads from AdControl. It
 * shares progressRef and the start time with the countdown and with SplashProgressAnimTask. Once
 * progress reaches 100 or the time in durationRef has passed, it posts a DispatchRunnable to the
 * root layout. Separately, when everything is loaded, or when an open or interstitial ad is ready
 * after shortTimeout, it stops the countdown and runs fallbackTask to finish the progress.
 */
package com.health.sleeptracker.ui.splash

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ui.main.health.DispatchRunnable
import com.health.sleeptracker.utils.logDebugWithTag
import kotlin.jvm.internal.Ref
import poly.ad.core.ADType

class SplashAdLoadChecker(
    val adRef: Ref.ObjectRef<*>,
    val startTimeMs: Long,
    val progressRef: Ref.IntRef,
    val durationRef: Ref.IntRef,
    val activity: SplashBaseActivity,
    val fallbackTask: SplashProgressAnimTask
) : Runnable {

    override fun run() {
        if (adRef.element == null) return
        val now = System.currentTimeMillis()
        val elapsed = now - startTimeMs
        val canShowAny = Ref.BooleanRef()
        val openAvailable = AdControl.isAdAvailable(ADType.OPEN)
        val openReady = AdControl.isAdReady(ADType.OPEN)
        val interAvailable = AdControl.isAdAvailable(ADType.INTER)
        val interReady = AdControl.isAdReady(ADType.INTER)
        val nativeAvailable = AdControl.isAdAvailable(ADType.NATIVE)
        val nativeReady = AdControl.isAdReady(ADType.NATIVE)
        // Only open and interstitial readiness count here; native readiness matters only for
        // allLoaded.
        canShowAny.element = openReady || interReady
        val allLoaded = openAvailable && interAvailable &&
                openReady && interReady && nativeReady && nativeAvailable
        if (progressRef.element >= 100 || elapsed > durationRef.element) {
            activity.binding.rootLayout.post(DispatchRunnable(activity, adRef, 4, canShowAny))
        }
        when {
            allLoaded && activity.countdownAnimator != null -> {
                logDebugWithTag("全部加载完成，用时：$elapsed", "SplashAd")
                activity.cancelAnimators()
                AdControl.refreshAd(null, 3)
                fallbackTask.run()
            }
            canShowAny.element && activity.countdownAnimator != null &&
                elapsed > activity.shortTimeout -> {
                logDebugWithTag(
                    "超过${activity.shortTimeout}s还没有全部加装完，用时：$elapsed",
                    "SplashAd"
                )
                AdControl.refreshAd(null, 3)
                activity.cancelAnimators()
                fallbackTask.run()
            }
        }
    }
}
