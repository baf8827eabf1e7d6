package com.google.android.material.carousel

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.business.plan.ui.PlanDailyFragment
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.ui.main.report.SleepDayReportActivity
import com.health.sleeptracker.ui.main.report.view.ReportAnimalView
import com.health.sleeptracker.ui.main.report.view.SleepRecordAssemblyView

/**
 * App row-click listeners the shrinker merged into one class under this name; [kind] picks the
 * list and what [target] is:
 * - 12: the day strip of the sleep plan (PlanDailyFragment): selects the tapped day and binds it (number, hint, rows);
 * - 18: the nights of a sleep animal (ReportAnimalView): opens the tapped night's report;
 * - 19: the sound labels of the night report (SleepRecordAssemblyView): switches to the label.
 */
class ItemClickDispatcher(private val target: Any, private val kind: Int) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = handle(adapter, position)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = handle(adapter, position)

    private fun handle(adapter: BaseQuickAdapter<*, *>, position: Int) {
        when (kind) {
            12 -> {
                val fragment = target as PlanDailyFragment
                val dates = adapter.data.filterIsInstance<PlanDateInfo>()
                val item = dates.getOrNull(position) ?: return
                if (item.isSelect) return
                dates.forEachIndexed { index, info -> info.isSelect = index == position }
                adapter.notifyDataSetChanged()
                fragment.bindPlanInfo(item)
                fragment.headerBinding.recyclerView.scrollToPosition(position)
            }
            18 -> {
                val view = target as ReportAnimalView
                val entity = adapter.data.getOrNull(position) as? SleepEntity ?: return
                if (entity.isEmptyEvent) return
                SleepDayReportActivity.start(view.context, entity.endTime)
            }
            19 -> (target as SleepRecordAssemblyView).changeLabel(position)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
