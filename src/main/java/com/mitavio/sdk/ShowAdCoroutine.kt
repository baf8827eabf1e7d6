package com.mitavio.sdk

import android.app.Activity
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Restarts the show timeout and asks the adapter to show; reports a show failure if it declines. */
fun showAdCoroutine(ad: BiddingInstance, showChecker: AdapterBase, activity: Activity) {
    // Cancels any earlier timer first, so each ad has at most one pending show timeout.
    ad.cancelExpireTimer()
    val t = Timer()
    ad.expireTimer = t
    t.schedule(ShowTimeoutTask(ad), ad.retryInterval)
    // The timeout stays scheduled whether or not the adapter agrees to show.
    if (!showChecker.show(activity)) {
        ad.onShowFailed(-20012, "ERROR_AD_SHOW_CALL")
    }
}

/** The same for a rewarded instance and its adapter. */
fun showAdCoroutine(
    owner: InterstitialShowManager,
    showDelegate: RewardedAdapter,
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

/** Runs [showAdCoroutine] for an app-open instance on the main thread. */
fun launchShowAd(ad: BiddingInstance, showChecker: AdapterBase, activity: Activity) {
    GlobalScope.launch(Dispatchers.Main) { showAdCoroutine(ad, showChecker, activity) }
}

/** Runs [showAdCoroutine] for a rewarded instance on the main thread. */
fun launchShowAd(owner: InterstitialShowManager, showDelegate: RewardedAdapter, activity: Activity) {
    GlobalScope.launch(Dispatchers.Main) { showAdCoroutine(owner, showDelegate, activity) }
}
