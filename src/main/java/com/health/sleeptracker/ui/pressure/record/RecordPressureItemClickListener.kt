/*
 * Opens the tapped pressure record in PressureAddActivity in edit mode, marked as coming from the
 * tracker, and passes the entity along; the fragment is held only for its context, and a click
 * while it has none is ignored.
 */
package com.health.sleeptracker.ui.pressure.record

import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.PressureAddActivity.Companion.DealType
import com.health.sleeptracker.ui.pressure.PressureAddActivity.Companion.FromType

class RecordPressureItemClickListener(private val recordPressureFragment: RecordPressureFragment) :
    RecordPressureAdapter.OnPressureClick {

    override fun onPressureClicked(pressureEntity: PressureEntity) {
        recordPressureFragment.context?.let {
            PressureAddActivity.start(
                it, DealType.Edit,
                FromType.TRAKER, pressureEntity
            )
        }
    }
}
