package poly.ad.callback

import com.google.gson.JsonObject
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback

interface IAdPolyInitCallback {
    fun onInitComplete()

    fun onInitSuccess(initJson: JsonObject)

    fun onInitError(error: SleepMonitorEventCallback)

    /**
     * Extra data arrives as key-value pairs whose values may be null.
     */
    fun onEvent(event: String, vararg data: Pair<Any, Any?>)
}
