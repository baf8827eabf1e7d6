/*
 * Opens the glucose add screen in edit mode for a tapped record, marked as coming from the
 * tracker; if the fragment has no context, the tap does nothing.
 */
package com.health.sleeptracker.ui.glucose.record

import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity

class GlucoseEditClickListener(
    private val fragment: RecordGlucoseFragment
) : RecordGlucoseAdapter.OnGlucoseClick {
    override fun onGlucoseClick(item: BloodGlucoseEntity) {
        fragment.context?.let {
            GlucoseAddActivity.start(
                it,
                GlucoseAddActivity.Companion.DealType.Edit,
                GlucoseAddActivity.Companion.FromType.TRAKER,
                item
            )
        }
    }
}
