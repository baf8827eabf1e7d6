/*
 * Chooses how the plan entry view should appear from the stored plan step and, where needed, the
 * latest plan entries from the database. It may also report a show event, refresh the plan state,
 * or advance the stored step. The chosen type and entries are then applied on the main thread.
 * When no branch sets a type, the view falls back to NoCustom with an empty list.
 */
package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanStep
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlanEnterView.requestShowType() {
    var items: List<SleepPlanEntity> = mutableListOf()
    var showType = PlanEnterView.ShowType.NoCustom
    when (PlanRepository.getStep()) {
        PlanStep.stepNone, PlanStep.stepPlanSolution -> {
            EventReport.reportEvent(arrayOf(Pair("From", source.name)), "SleepPlan_Not_Started_Show", false)
        }

        PlanStep.stepSleepUnlock -> {
            if (UserControl.isLoggedIn()) {
                // The plan state is refreshed only for logged-in users, but the unlocking panel is
                // shown in every case.
                refreshPlanState(false)
            }
            showType = PlanEnterView.ShowType.Unlocking
        }

        PlanStep.stepPlanReport -> {
            if (PlanRepository.hideReport) {
                showType = PlanEnterView.ShowType.Hide
            } else {
                items = SQLDatabase.getInstance().sleepPlanDao().queryLatestSleepPlanList()
                EventReport.reportEvent(arrayOf(Pair("From", source.name)), "SleepPlan_View_Report_Show", false)
                showType = PlanEnterView.ShowType.PlanOver
            }
        }

        else -> {
            //查询最新一期的计划
            items = SQLDatabase.getInstance().sleepPlanDao().queryLatestSleepPlanList()
            if (!items.isNullOrEmpty()) {
                val now = System.currentTimeMillis()
                when {
                    // The first entry's plan start and end times stand for the whole period. Once
                    // the end has passed, the stored step moves to the report stage, so later
                    // calls take the stepPlanReport branch.
                    now > items[0].planEndTime -> {
                        EventReport.reportEvent(arrayOf(Pair("From", source.name)), "SleepPlan_View_Report_Show", false)
                        showType = PlanEnterView.ShowType.PlanOver
                        PlanRepository.setStep(PlanStep.stepPlanReport)
                    }

                    // If now is still before the plan start, neither case matches and the type
                    // stays NoCustom.
                    now >= items[0].planStartTime -> {
                        EventReport.reportEvent(arrayOf(Pair("From", source.name)), "SleepPlan_In_Progress_Show", false)
                        showType = PlanEnterView.ShowType.Planing
                    }
                }
            } else {
                PlanRepository.getStep()
            }
        }
    }
    withContext(Dispatchers.Main) {
        applyShowType(showType, items)
    }
}
