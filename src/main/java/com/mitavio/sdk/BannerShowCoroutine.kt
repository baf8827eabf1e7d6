package com.mitavio.sdk

import android.app.Activity
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows a loaded banner in its container on the main thread; an adapter that declines to show
 * is reported to the banner as a show failure (-20012).
 */
class BannerShowCoroutine(
    private val adapter: BannerAdapter2,
    private val activity: Activity,
    private val container: ViewGroup,
    private val banner: BannerAd
) {
    fun run() {
        if (!adapter.showAd(activity, container)) {
            banner.onShowFailed(-20012, "ERROR_AD_SHOW_CALL")
        }
    }

    fun launch(): Job = GlobalScope.launch(Dispatchers.Main) { run() }
}
