package com.mitavio.sdk

import com.mitavio.sdk.api.listener.OMAdShowListener

/** Notifies the show listener that the ad was closed. */
internal class AdCloseNotifyCoroutine(val adController: BaseAdInstance) {
    /**
     * Does nothing when showListener is null.
     */
    fun run() {
        val listener: OMAdShowListener? = adController.showListener
        listener?.onAdClose()
    }
}
