/*
 * Reports a finished load round to the loader's listener. It sends success with the manager's best
 * available ad for the placement, or failure with error -10006 when there is none.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMStatus

class WaterfallResultCoroutine(private val loadState: AbstractAdLoader<*>) {

    fun run() {
        val manager = loadState.manager
        val placementId = loadState.placementId
        val winner = manager.getBestAvailableAd(placementId)
        // With no listener, nothing is reported.
        val listener = loadState.listener
        if (winner != null) {
            listener?.onAdLoadStatusChanged(
                OMStatus.OM_SUCCESS,
                winner.publicInfo,
                null
            )
        } else {
            listener?.onAdLoadStatusChanged(
                OMStatus.OM_FAILED,
                null,
                OMAdError(
                    -10006,
                    "ERROR_LOAD_WATERFALL_NONE"
                )
            )
        }
    }
}
