/*
 * Forwards Pangle's init result to the wrapper and drops the failure code.
 */
package com.mitavio.sdk

import com.bytedance.sdk.openadsdk.api.init.PAGSdk

class PangleInitCallback(val callback: InitCallbackWrapper) : PAGSdk.PAGInitCallback {

    override fun fail(code: Int, message: String?) {
        callback.onInitFailed(message)
    }

    override fun success() {
        callback.onInitSuccess()
    }
}
