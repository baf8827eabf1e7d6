/*
 * Runs one of two fragment actions when invoked and returns its result. Index 0 returns a new
 * RecordPressureAdapter whose row taps open the add screen in edit mode for the tapped entity.
 * Other indices set the visibility of the notification guide on the fragment's binding, report an
 * event, and return Unit.
 */
package com.health.sleeptracker.ui.pressure.record

import android.view.View
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.pressure.PressureAddActivity

// index 0 builds the record list adapter, any other index refreshes the notification guide
class RecordPressureDeferredAction(
    private val fragment: RecordPressureFragment,
    private val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        with(fragment) {
            return when (index) {
                0 -> RecordPressureAdapter().apply {
                    clickListener = object : RecordPressureAdapter.OnPressureClick {
                        override fun onPressureClicked(data: PressureEntity) {
                            PressureAddActivity.start(
                                requireActivity(),
                                PressureAddActivity.Companion.DealType.EDIT,
                                PressureAddActivity.Companion.FromType.TRAKER,
                                data
                            )
                        }
                    }
                }
                else -> {
                    // The guide stays visible while notifications are not active for this context,
                    // and it hides once they are.
                    binding!!.noticeGuide.root.visibility =
                        if (!NotificationUtils.areNotificationsActive(requireContext())) View.VISIBLE else View.GONE
                    EventReport.reportEvent("AllowNotice_Opened",
                            "From" to "RecordPressure"
                        )
                    // Unit is returned so that both branches give the Any result the function type
                    // requires.
                    Unit
                }
            }
        }
    }
}
