package com.mitavio.sdk

import android.app.Activity
import java.util.Timer

/** Restarts the show timeout and asks the adapter to show; reports a show failure if it declines. */
internal fun showAdCoroutine(ad: BiddingInstance, showChecker: AdapterBase, activity: Activity) {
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
