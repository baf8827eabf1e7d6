/*
 * Handles a tap on a glucose record in the result page's list: it sends a click event to all
 * reporting targets, then opens that record in the add screen for editing.
 */
package com.health.sleeptracker.ui.glucose

import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.glucose.record.RecordGlucoseAdapter

class GlucoseRecordClickListener(private val activity: GlucoseResultActivity) :
    RecordGlucoseAdapter.OnGlucoseClick {
    override fun onGlucoseClick(entity: BloodGlucoseEntity) {
        EventReport.reportEventToAll("BS_Result_HistroryPage_Click")

        GlucoseAddActivity.start(
            activity,
            GlucoseAddActivity.Companion.DealType.Edit,
            GlucoseAddActivity.Companion.FromType.RESULT,
            entity
        )

    }
}
