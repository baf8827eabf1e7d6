/*
 * Extension that makes the same 30-day glucose check as bloodSugarInitView: it queries readings on
 * the caller's dispatcher, then on Main opens the tracker when any exist, otherwise the add page,
 * and then calls closeAction.
 */
package com.health.sleeptracker.ui.exit

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity
import com.health.sleeptracker.ui.glucose.GlucoseTrackerActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FuncBloodSugarFragment.loadRecentGlucose() {
    val oneMonthAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30L)
    val data = SQLDatabase.getInstance().bloodGlucoseDao().queryByTime(oneMonthAgo)
    withContext(Dispatchers.Main) {
        // isNullOrEmpty treats a null result like an empty list, so both lead to the add page.
        if (!data.isNullOrEmpty()) {
            GlucoseTrackerActivity.start(requireActivity())
        } else {
            GlucoseAddActivity.start(
                activity = requireActivity(),
                type = GlucoseAddActivity.Companion.DealType.ADD,
                from = GlucoseAddActivity.Companion.FromType.HOME
            )
        }
        closeAction()
    }
}
