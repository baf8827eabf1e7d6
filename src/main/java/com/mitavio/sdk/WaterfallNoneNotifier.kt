/*
 * Reports an empty waterfall to the loader's listener as an OM_FAILED status with error -10006 and
 * a null second argument; nothing happens when no listener is set.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener

/**
 * 瀑布流为空的通知工具：
 * 通过状态回调返回 OMAdError 标记ERROR_LOAD_WATERFALL_NONE
 */
internal class WaterfallNoneNotifier(private val loader: AbstractAdLoader<*>) {
    /**
     * 通知外部“瀑布流为空”失败（OMAdLoadListener）。
     */
    fun notifyNone() {
        val callback = loader.listener
        if (callback != null) {
            // The cast requires the listener to be an OMAdLoadListener; any other type throws
            // ClassCastException.
            val listener: OMAdLoadListener = callback as OMAdLoadListener
            val status: OMStatus = OMStatus.OM_FAILED
            val error: OMAdError =
                OMAdError(
                    -10006,
                    "ERROR_LOAD_WATERFALL_NONE"
                )
            listener.onAdLoadStatusChanged(status, null, error)
        }
    }
}
