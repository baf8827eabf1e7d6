/*
 * Waits one minute, then switches to the main thread and passes the loading popup to
 * timeoutLoading.
 */
package com.health.sleeptracker.business.pay.ui

import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun awaitLoadingTimeout(loadingPopupView: LoadingPopupView) {
    delay(60 * 1000)
    withContext(Dispatchers.Main) {
        timeoutLoading(loadingPopupView)
    }
}
