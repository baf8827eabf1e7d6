/*
 * Fills the in-progress panel. If today's entry is present, it shows how many days the plan has
 * run and how many of today's four tasks are done, each number coloured. The day rows always go to
 * the adapter, even when there is no entry for today.
 */
package com.health.sleeptracker.business.plan.widget

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.utils.DateUtils

internal fun PlanEnterView.updatePlaningDetails(planStart: SleepPlanEntity?, items: ArrayList<PlanDateInfo>) {
    planStart?.run {
        val start = DateUtils.formatWithPattern(planStartTime, "yyyy-MM-dd")
        val end = DateUtils.formatWithPattern(taskTime, "yyyy-MM-dd")
        // Adds one to the value DateUtils.daysBetween returns for the plan-start date and today's
        // task date.
        val days = DateUtils.daysBetween(start, end) + 1
        val content = resources.getString(R.string.planDays, days.toString())
        val spannable = SpannableString(content)
        val s = content.indexOf(days.toString())
        val e = s + days.toString().length
        val color = getColor(R.color.colorPrimary)
        spannable.setSpan(ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        planingBinding().thinText1.text = spannable
        val complete = arrayOf(wakeUp, sleep, music, mobile).count { it == TaskStatus.Success }
        val completeText = resources.getString(R.string.planComplete, "$complete/4")
        val spannable2 = SpannableString(completeText)
        // The search uses "n/" so the match lands on the count itself. The coloured span then
        // covers the whole "n/4".
        val s2 = completeText.indexOf("$complete/")
        val e2 = s2 + "$complete/4".length
        spannable2.setSpan(ForegroundColorSpan(color), s2, e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        planingBinding().thinText2.text = spannable2
    }
    planAdapter().update(items)
}
