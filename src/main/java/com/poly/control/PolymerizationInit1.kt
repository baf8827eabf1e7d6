package com.poly.control

import com.google.gson.JsonObject
import com.mitavio.sdk.api.listener.OMAdReportListener
import poly.ad.callback.IAdPolyInitCallback

class PolymerizationInit1(private val callback: poly.ad.callback.IAdPolyInitCallback) : com.mitavio.sdk.api.listener.OMAdReportListener {
    /**
     * Forwards the report unchanged; a null json arrives as an empty object.
     */
    override fun onReport(json: JsonObject?) {
        json.toString()
        callback.onConfigLoaded(json ?: JsonObject())
    }
}
