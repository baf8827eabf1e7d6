/*
 * Wraps the stored code and message in an OMAdError and passes it, with owner.publicInfo, to the
 * owner's show listener, if any.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError

internal class ShowErrorNotifier(private val owner: BaseAdInstance, private val code: Int, private val message: String) {
    fun report() {
        val error = OMAdError(code, message)
        owner.showListener?.onAdShowFailed(owner.publicInfo,error)
    }
}
