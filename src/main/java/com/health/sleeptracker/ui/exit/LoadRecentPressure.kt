/*
 * Extension that makes the same 30-day pressure check as bpInitView, but from a record list rather
 * than a count: it queries on the caller's dispatcher, then on Main opens the records or the add
 * page and calls closeAction.
 */
package com.health.sleeptracker.ui.exit

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.PressureRecordActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FuncBpFragment.loadRecentPressure() {
    val oneMonthAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30L)
    val data = SQLDatabase.getInstance().pressureDao().queryPressureByTime(oneMonthAgo)
    withContext(Dispatchers.Main) {
        // isNullOrEmpty treats a null result like an empty list, so both lead to the add page.
        if (!data.isNullOrEmpty()) {
            PressureRecordActivity.start(requireActivity())
        } else {
            PressureAddActivity.start(
                context = requireActivity(),
                dealType = PressureAddActivity.Companion.DealType.ADD,
                fromType = PressureAddActivity.Companion.FromType.Health
            )
        }
        closeAction()
    }
}
