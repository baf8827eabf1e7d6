package com.mitavio.sdk

import com.mitavio.sdk.api.listener.OMAdRenderShowListener

private class ShowListenerTask(private val owner: BannerAd) {
    /**
     * showListener is read when run() is called, so a listener cleared by isExpired is seen as
     * null.
     */
    fun run() {
        val listener = owner.showListener
        if (listener is OMAdRenderShowListener) {
            // No render callback is invoked here
        }
    }
}
