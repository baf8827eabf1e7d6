/*
 * A one-argument callback that re-posts the recording service's foreground notification. Kind 0
 * takes an Int as the notify id, and any other kind keeps the service's current one.
 */
package com.health.sleeptracker.record

import com.health.sleeptracker.event.SleepTimerEvent

class ServiceEventAction(private val service: SleepRecordService, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val manualState = param as Int
                service.showForeground(now = manualState)
            }

            else -> {
                param as SleepTimerEvent
                service.showForeground(now = service.notifyId)
            }
        }
    }
}
