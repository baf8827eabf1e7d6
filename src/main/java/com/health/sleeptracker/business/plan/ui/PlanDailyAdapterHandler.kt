package com.health.sleeptracker.business.plan.ui

import android.view.View

/**
 * Taps of the daily page's date strip. Kind 1 ("today" in the header) selects today's date in
 * [adapter] and loads its plan day, as a tap on that date would; nothing happens when today is
 * not in the strip or already selected.
 */
class PlanDailyAdapterHandler(
    private val adapter: PlanDailyFragment.DateInfoAdapter,
    private val fragment: PlanDailyFragment,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> {
                val dates = adapter.data
                val today = dates.indexOfFirst { it.isToday }
                if (today < 0 || dates[today].isSelect) return
                dates.forEachIndexed { index, info -> info.isSelect = index == today }
                adapter.notifyDataSetChanged()
                fragment.bindPlanInfo(dates[today])
                fragment.headerBinding.recyclerView.scrollToPosition(today)
            }
        }
    }
}
