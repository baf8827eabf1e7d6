package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMStatus

/** Tells the app's load listener of [loader] that the load of [request] failed. */
internal class LoaderFailureNotifier(
    private val loader: AbstractAdLoader<*>,
    private val request: BaseAdInstance,
    private val errorCode: Int,
    private val errorMessage: String
) {

    operator fun invoke() {
        loader.listener?.onAdLoadFailed(
            OMStatus.OM_FAILED,
            request.publicInfo,
            OMAdError(errorCode, errorMessage)
        )
    }

}
