package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMStatus

/** Tells the app's load listener of [loader] that the load of [ad] failed. */
internal class AdLoadFailureNotifier(
    private val loader: AdPlacementLoader<*>,
    private val ad: BaseAdInstance,
    private val code: Int,
    private val reason: String?
) {
    fun run() {
        loader.params.listener?.onAdLoadFailed(OMStatus.OM_FAILED, ad.publicInfo, OMAdError(code, reason ?: ""))
    }
}
