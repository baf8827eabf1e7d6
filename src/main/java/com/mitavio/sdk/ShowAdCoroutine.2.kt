package com.mitavio.sdk

import android.app.Activity
import java.util.Timer

private fun ShowAdCoroutine(
    owner: InterstitialShowManager,
    showDelegate: RewardedAdapter<*>,
    activity: Activity
) {
    // Cancelling first keeps only one timeout task pending.
    owner.cancelExpireTimer()
    owner.expireTimer = Timer().also {
        // The timeout is armed before showAd, so it is already running when the show call returns.
        it.schedule(
            ShowTimeoutTask(owner),
            owner.retryInterval
        )
    }
    if (!showDelegate.showAd(activity)) {
        owner.onShowFailed(-20012, "ERROR_AD_SHOW_CALL")
    }
}
