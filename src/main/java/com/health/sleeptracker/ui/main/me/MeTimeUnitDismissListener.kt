/*
 * After the time-unit dialog closes, rewrites the hint of the time-unit row in fragment.mineItems
 * from CacheControl.timeUnit and tells the adapter to redraw.
 */
package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ui.dialog.TimeUnitSelectDialog

class MeTimeUnitDismissListener(
    private val fragment: MeBaseFragment,
    private val dialog: TimeUnitSelectDialog
) : TimeUnitSelectDialog.OnDismissListener {

    override fun onDismiss() {
        // Every item is checked, so each row named txt_time_unit is updated, not only the first.
        for (item in fragment.mineItems) {
            if (item.name == R.string.txt_time_unit) {
                // timeUnit 0 fills txt_g_hour_system with "12"; any other value, e.g. 1, fills it
                // with "24".
                if (CacheControl.timeUnit == 0) {
                    item.hint = String.format(
                        dialog.requireActivity()
                            .getString(R.string.txt_g_hour_system),
                        "12"
                    )
                } else {
                    item.hint = String.format(
                        dialog.requireActivity()
                            .getString(R.string.txt_g_hour_system),
                        "24"
                    )
                }
            }
        }

        // Redraws the whole list; nothing is redrawn if itemAdapter is null.
        fragment.itemAdapter?.notifyDataSetChanged()
    }
}
