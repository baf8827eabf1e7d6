/*
 * Initializes the Google Mobile Ads SDK with the context from OMAdSdk and reports to the callback.
 * When SdkState.muted is set, the app is muted with zero ad volume.
 */
package com.mitavio.sdk

import com.google.android.gms.ads.MobileAds
import com.mitavio.sdk.api.OMAdSdk

class AdMobInitCoroutine(private val callback: InitCallbackWrapper) {

    fun run() {
        try {
            val context = OMAdSdk.getAppContext()
            if (context != null) {
                MobileAds.initialize(context)
                if (SdkState.muted) {
                    MobileAds.setAppMuted(true)
                    MobileAds.setAppVolume(0F)
                }
                callback.onInitSuccess()
            } else {
                callback.onInitFailed("init error by context is null")
            }
        } catch (e: Throwable) {
            callback.onInitFailed(e.message)
        }
    }
}
