package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMStatus

internal class z7(
    private val loader: u7,
    private val request: j,
    private val errorCode: Int,
    private val errorMessage: String
) {

    operator fun invoke() {
        loader.b.c?.d(
            OMStatus.OM_FAILED,
            request.o,
            OMAdError(errorCode, errorMessage)
        )
    }

}
