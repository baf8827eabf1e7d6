/*
 * Function object used as a callback by the record screen, its type code choosing the work. Code 0
 * shows the notification guide only while notifications are inactive, reports an
 * AllowNotice_Opened event and returns Unit. Any other code builds and returns a record adapter
 * whose taps go to GlucoseEditClickListener.
 */
package com.health.sleeptracker.ui.glucose.record

import androidx.core.view.isVisible
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport

class RecordGlucoseSetup(private val host: RecordGlucoseFragment, private val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        when(type) {
            0 -> {
                host.binding!!.noticeGuideBinding.root.isVisible =
                    !NotificationUtils.areNotificationsActive(host.requireContext())

                EventReport.reportEvent(
                    Pair("From", "RecordGlucose"),
                    eventName = "AllowNotice_Opened"
                )
            }
            else -> {
                return RecordGlucoseAdapter().apply {
                    clickListener = GlucoseEditClickListener(host)
                }
            }
        }

        return Unit
    }
}
