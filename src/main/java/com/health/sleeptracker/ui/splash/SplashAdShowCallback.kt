/*
 * Handles splash ad events for a SplashBaseActivity. Each event removes the backTask posted on the
 * root layout; show start and close also run it directly. The shown and closed events store the
 * time under "key_last_show_splash_ad_time".
 */
package com.health.sleeptracker.ui.splash

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class SplashAdShowCallback(
    private val activity: SplashBaseActivity,
    private val backTask: SplashDispatchTask,
    private val placement: String
) : SimpleAdShowCallBack() {

    override fun onShowStart() {
        activity.pendingResume = false//广告弹出,修改标志
        AdControl.pendingPlacements.add(placement)
        // The posted backTask is removed before the direct run, so it cannot run a second time
        // when its delay ends.
        activity.binding.rootLayout.removeCallbacks(backTask)
        backTask.run()
    }

    override fun onResult(result: Boolean) {
        MMKVUtils.putLong(
            System.currentTimeMillis(),
            "key_last_show_splash_ad_time", true
        )
        activity.pendingResume = false//重置标志
        logDebugWithTag(
            "闪屏:广告被关闭 " + (System.currentTimeMillis() - CtxActivityManger.lastActiveTime),
            "SplashAd"
        )
        activity.binding.rootLayout.removeCallbacks(backTask)

        if (!FirebaseHelper.isAdEnabled(ADType.OPEN, "")) {
            AdControl.pendingPlacements.add("SplashScreen")//闪屏开关关闭，添加标志
        }

        // On close, backTask runs only after a last active time has been recorded; while that
        // value is still 0 it is not run here.
        if (CtxActivityManger.lastActiveTime != 0L) {
            logDebugWithTag("闪屏:广告被关闭，执行进入首页", "SplashAd")
            backTask.run()
        }
    }

    override fun onShown(
        platform: Platform,
        adUnitId: String,
        valueUSD: Double,
        revenue7Day: Boolean,
        adType: ADType
    ) {
        MMKVUtils.putLong(
            System.currentTimeMillis(),
            "key_last_show_splash_ad_time", true
        )
        logDebugWithTag("闪屏广告已显示", "SplashAd")
        activity.binding.rootLayout.removeCallbacks(backTask)
        // onStop reads this: with true, pendingResume stays false, so onResume does not restart
        // the launch flow after the ad.
        activity.adDisplayed = true
    }
}
