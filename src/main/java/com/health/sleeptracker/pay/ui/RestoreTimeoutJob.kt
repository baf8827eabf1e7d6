/*
 * Dismisses the given loading popup on the main thread after sixty seconds, even if nothing else
 * has closed it by then.
 */
package com.health.sleeptracker.pay.ui

import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RestoreTimeoutJob(private val view: LoadingPopupView) {
    suspend fun run() {
        delay(60000L)
        withContext(Dispatchers.Main) {
            view.dismiss()
        }
    }
}
