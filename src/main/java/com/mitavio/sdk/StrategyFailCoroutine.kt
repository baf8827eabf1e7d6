package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMStatus

/** Tells the app's load listener of [worker] that the load of [strategy] failed. */
internal class StrategyFailCoroutine(
    private val worker: AdWorker,
    private val strategy: BaseAdInstance?,
    private val errorCode: Int,
    private val errorMsg: String
) {
    fun run() {
        worker.loadRequest.listener?.onAdLoadFailed(
            OMStatus.OM_FAILED,
            strategy?.publicInfo,
            OMAdError(errorCode, errorMsg)
        )
    }
}
