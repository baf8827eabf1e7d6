/*
 * Sends OMStatus.OM_SUCCESS and the current instance's public info to the load request's listener,
 * and does nothing when no listener is set.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener

internal class NotifyLoadSuccessCoroutine(private val instance: AdWorker, private val current: BaseAdInstance) {

    suspend fun notifyLoadSuccess() {
        (instance.loadRequest.listener as OMAdLoadListener?)?.onAdLoadFailed(OMStatus.OM_SUCCESS, current.publicInfo, null)
    }
}
