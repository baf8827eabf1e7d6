package com.mitavio.sdk

import android.util.Log
import com.google.gson.JsonObject
import com.mitavio.sdk.api.bean.OMAdInfoInner
import java.util.concurrent.LinkedBlockingDeque

/**
 * The SDK's ad event log: should-show, show request and result, load ping-backs, instance
 * requests, creative bundles and the events BaseAdInstance builds itself. Events are kept (the
 * latest [MAX_EVENTS]) and logged; the code names no upload endpoint for them.
 */
object AdEventReporter {
    private const val TAG = "OMAdEvent"
    private const val MAX_EVENTS = 200

    @JvmField
    val events = LinkedBlockingDeque<JsonObject>()

    /** Numeric placement id of [placementId] ("1004180" → 1004180); 0 when it is not a number. */
    @JvmStatic
    fun parsePlacementId(placementId: String?): Long =
        placementId?.filter { it.isDigit() }?.toLongOrNull() ?: 0L

    @JvmStatic
    fun sendEvent(event: JsonObject) {
        while (events.size >= MAX_EVENTS) events.pollFirst()
        events.addLast(event)
        Log.d(TAG, event.toString())
    }

    private fun event(name: String, adInfo: OMAdInfoInner?): JsonObject = JsonObject().apply {
        addProperty("event", name)
        addProperty("timestamp", System.currentTimeMillis())
        addProperty("ad_app_id", SdkState.appId)
        if (adInfo != null) {
            addProperty("instance_id", adInfo.timestamp)
            addProperty("adn_id", adInfo.format)
            addProperty("sub_adn_id", adInfo.state)
            addProperty("price", adInfo.price)
            addProperty("placement_id", parsePlacementId(adInfo.extraData))
        }
    }

    /** The app asked to show at [scene]; [format] is the reporting worker's format code. */
    @JvmStatic
    fun reportShouldShow(placementId: String?, scene: String?, format: Int) {
        sendEvent(JsonObject().apply {
            addProperty("event", "should_show")
            addProperty("timestamp", System.currentTimeMillis())
            addProperty("placement_id", parsePlacementId(placementId))
            addProperty("scene_name", scene ?: "")
            addProperty("ad_type", format)
        })
    }

    @JvmStatic
    fun reportShowRequest(adInfo: OMAdInfoInner) {
        sendEvent(event("show_request", adInfo).apply { addProperty("scene_name", adInfo.requestId) })
    }

    /** [result] 1 shown, 0 failed. */
    @JvmStatic
    fun reportShowResult(requestId: String, result: Int, adInfo: OMAdInfoInner) {
        sendEvent(event("show_result", adInfo).apply {
            addProperty("request_id", requestId)
            addProperty("result", result)
        })
    }

    /** [bidding] 1 when the price came from bidding. */
    @JvmStatic
    fun reportPingBack(requestId: String, bidding: Int, adInfo: OMAdInfoInner) {
        sendEvent(event("ping_back", adInfo).apply {
            addProperty("request_id", requestId)
            addProperty("bidding", bidding)
        })
    }

    /** One load of an instance took [seconds]; [result] 1 loaded, 0 failed. */
    @JvmStatic
    fun reportInstanceRequest(seconds: Long, result: Int, adInfo: OMAdInfoInner) {
        sendEvent(event("instance_request", adInfo).apply {
            addProperty("load_time", seconds)
            addProperty("result", result)
        })
    }

    /** The creative of a shown ad ([bundle]) with its network [platform] and [networkId]. */
    @JvmStatic
    fun reportCreativeBundle(bundle: Any, placementId: String, adType: Int, platform: Int, networkId: Int) {
        sendEvent(JsonObject().apply {
            addProperty("event", "creative")
            addProperty("timestamp", System.currentTimeMillis())
            addProperty("placement_id", placementId)
            addProperty("ad_type", adType)
            addProperty("platform", platform)
            addProperty("adn_id", networkId)
            addProperty("creative", bundle.toString())
        })
    }
}
