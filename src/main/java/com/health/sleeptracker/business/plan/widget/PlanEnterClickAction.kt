package com.health.sleeptracker.business.plan.widget

import android.content.Context
import android.view.View
import com.health.sleeptracker.business.plan.entity.PlanTabType
import com.health.sleeptracker.business.plan.ui.PlanActivity
import com.health.sleeptracker.business.plan.ui.question.PlanQuestionActivity
import com.health.sleeptracker.track.EventReport

/**
 * Clicks on the plan card: kind 0 the plan in progress (opens today's tasks), 1 "start" with no
 * plan yet (opens the questionnaire), 2 the finished plan (opens its report).
 */
class PlanEnterClickAction(
    private val view: PlanEnterView,
    private val context: Context,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(clicked: View) {
        val from = arrayOf<Pair<String, String>?>("From" to view.source.name)
        when (kind) {
            0 -> {
                EventReport.reportEvent(from, "SleepPlan_In_Progress_Click", false)
                PlanActivity.start(context)
            }
            1 -> {
                EventReport.reportEvent(from, "SleepPlan_Not_Started_Click", false)
                PlanQuestionActivity.start(context, PlanQuestionActivity.Source.CardView)
            }
            else -> {
                EventReport.reportEvent(from, "SleepPlan_View_Report_Click", false)
                PlanActivity.start(context, PlanTabType.Report)
            }
        }
    }
}
