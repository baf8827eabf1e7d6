package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener

/** Notifies the placement's load listener that [adInfo] has loaded. */
internal class LoadSuccessCoroutine(private val holder: AdPlacementLoader<*>, private val adInfo: BaseAdInstance) {

    /**
     * Does nothing when the listener is null; a listener of another type makes the cast throw.
     */
    suspend fun invokeSuspend() {
        (holder.params.listener as OMAdLoadListener?)?.onAdLoadFailed(OMStatus.OM_SUCCESS, adInfo.publicInfo, null)
    }
}
