package com.mitavio.sdk

/** Notifies listener that the ad has been displayed. */
internal class AdShowCallbackCoroutine(
    val adController: BaseAdInstance,
    val showCode: Int,
) {
    /**
     * showCode is not passed on; the listener receives only publicInfo.
     */
    fun run() {
        adController.showListener?.onAdOpened(adController.publicInfo)
    }
}
