/*
 * Runs one of two splash steps, picked by kind. Kind 0 resets the activity's ad flags, picks how
 * long to wait for ads, and starts a linear 0 to 100 countdown. Its progress IntRef and start time
 * are shared with a SplashAdLoadChecker, kept as activity.callback, and with a
 * SplashProgressAnimTask that finishes the progress early. Any other kind leaves for the main
 * screen: directly when opened from a notice or when no open ad may show, after waiting when the
 * app is in the background, or after showing the best-priced ad with a 3000 ms fallback.
 */
package com.health.sleeptracker.ui.splash

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ad.ShowSplashAdCallback
import com.health.sleeptracker.ui.sleep.article.ActivityCallback2
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.RetentionControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.utils.logDebugWithTag
import com.health.sleeptracker.CustomApp
import com.poly.control.Polymerization
import poly.ad.core.ADType
import kotlin.jvm.internal.Ref

class SplashShowAction(val activity: SplashBaseActivity, val newUser: Boolean, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        val isNew = newUser
        when (kind) {
            0 -> {
                val activity = activity
                val callback = ActivityCallback2(isNew, activity, 1)
                // The checker returns at once while this Ref is empty, so it is filled before the
                // checker is built.
                val adRef = Ref.ObjectRef<ActivityCallback2?>()
                adRef.element = callback
                val timeout = if (isNew) {
                    activity.adTimeoutLong
                } else {
                    activity.adTimeout
                }
                val requestTimeout = Ref.IntRef()
                requestTimeout.element = timeout
                // Once the install age reaches the remote ad_no_pre_load_after_day value, the wait
                // becomes 14000 ms whatever the user type; for example, a threshold of 3 on day 5
                // gives 14000.
                if (CustomApp.installDay(System.currentTimeMillis()) >= FirebaseHelper.getIntConfig("ad_no_pre_load_after_day")) {
                    requestTimeout.element = 14000
                    logDebugWithTag("没有后台预加载，闪屏最长可到14s", "SplashAd")
                }
                activity.initAds()
                val requestStartTime = System.currentTimeMillis()
                activity.pendingResume = false
                activity.adDisplayed = false
                activity.startTimeMillis = System.currentTimeMillis()
                val progress = Ref.IntRef()
                activity.cancelAnimators()
                // The finish-animation length is initialDelay, halved with integer division unless
                // the intent has isForeground true, so 4001 becomes 2000.
                var duration = activity.initialDelay
                val fromNotification = activity.intent.getBooleanExtra("isForeground", false)
                if (!fromNotification) {
                    duration /= 2
                }
                val timeoutTask: Runnable = SplashProgressAnimTask(activity, progress, duration, requestStartTime)
                val checker = SplashAdLoadChecker(adRef, requestStartTime, progress, requestTimeout, activity, timeoutTask as SplashProgressAnimTask)
                activity.callback = checker
                activity.countdownAnimator?.cancel()
                val countdown = ValueAnimator.ofInt(0, 100)
                // The countdown runs for requestTimeout, the same value the checker compares
                // elapsed time against.
                countdown.setDuration(requestTimeout.element.toLong())
                countdown.setInterpolator(LinearInterpolator())
                countdown.addUpdateListener(SplashProgressListener(activity, progress, 0))
                activity.countdownAnimator = countdown
                countdown.start()
            }
            else -> {
                val activity = activity
                // When opened from a notice, no ad is shown: the placement is queued in
                // pendingPlacements and the main screen starts at once.
                if (!activity.intent.getBooleanExtra("From_Notice", false)) {
                    val task = SplashDispatchTask(activity, 0)
                    // In the background the step waits: pendingResume is set and onWaitTick(0) is
                    // called instead of leaving.
                    if (!CtxActivityManger.isAppInForeground(true)) {
                        logDebugWithTag("闪屏:退到后台了", "SplashAd")
                        activity.pendingResume = true
                        activity.onWaitTick(0)
                    } else if (!AdControl.canShowAd(ADType.OPEN, activity.getAdPlacement())) {
                        task.run()
                    } else if (activity.adDisplayed != true) {
                        AdControl.refreshAd(null, 3)
                        activity.adDisplayed = true
                        val placement = activity.getAdPlacement()
                        val elapsed = System.currentTimeMillis() - activity.startTimeMillis
                        logDebugWithTag("显示开屏插页广告 time:$elapsed", "SplashAd")
                        EventReport.reportEvent(
                            arrayOf(
                                "Times" to elapsed.toString(),
                                "From" to if (isNew) "NewUser" else "Normal"
                            ),
                            "Splash_WaitTime",
                            false
                        )
                        // The main screen is posted to start 3000 ms later whatever happens below;
                        // the same task is also handed to the callback holder.
                        activity.binding.rootLayout.postDelayed(task, 3000)
                        RetentionControl.clear()
                        val callback = ShowSplashAdCallbackHolder(activity, task, placement)
                        when {
                            !AdControl.canShowAd(ADType.OPEN, "") -> callback.onShowResult(false)
                            !FirebaseHelper.canShowAd(ADType.OPEN, placement) -> callback.onShowResult(false)
                            else -> {
                                EventReport.reportAdShouldShow(ADType.OPEN, placement, isNew)
                                val polyAdPrice = Polymerization.getPrice(ADType.OPEN)
                                val polyInterPrice = Polymerization.getPrice(ADType.INTER)
                                val splashRevenue = mapOf(
                                    ADType.OPEN to polyAdPrice,
                                    ADType.INTER to polyInterPrice
                                )
                                logDebugWithTag("SplashAd Revenue:$splashRevenue", "AdControl")
                                // Picks the higher price; mapOf keeps insertion order and maxBy
                                // keeps the first entry on a tie, so equal prices choose OPEN. For
                                // example, OPEN 0.8 and INTER 1.2 shows INTER. Only when both
                                // prices are -1.0 is the max -1.0, which closes the open ad and
                                // reports it unavailable.
                                val bestAd = splashRevenue.maxBy { it.value }
                                if (bestAd.value == -1.0) {
                                    Polymerization.closeAd(ADType.OPEN, placement)
                                    callback.onAdUnavailable()
                                } else {
                                    logDebugWithTag("SplashAd show:${bestAd.key.name}", "AdControl")
                                    Polymerization.showAd(
                                        activity,
                                        bestAd.key,
                                        placement,
                                        ADType.OPEN,
                                        null,
                                        ShowSplashAdCallback(callback, placement, bestAd)
                                    )
                                }
                            }
                        }
                    }
                } else {
                    AdControl.pendingPlacements.add(activity.getAdPlacement())
                    activity.startMain()
                }
            }
        }
    }
}
