package poly.ad.callback

import com.google.gson.JsonObject
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback

interface IAdPolyInitCallback {
    /** The ad system is started; the app goes on with its launch. */
    fun onInitComplete()

    /** The SDK's init report (its configuration as JSON) has arrived. */
    fun onConfigLoaded(platform: JsonObject)

    /**
     * An analytics event from the ad system. Extra data arrives as key-value pairs whose values may
     * be null.
     */
    fun onReportEvent(eventName: String, vararg params: Pair<String, Any?>)

    /**
     * The SDK asks for the device ids; the app answers through [callback] with a
     * Pair(gaid, AppsFlyer id).
     */
    fun getDeviceID(callback: SleepMonitorEventCallback)
}
