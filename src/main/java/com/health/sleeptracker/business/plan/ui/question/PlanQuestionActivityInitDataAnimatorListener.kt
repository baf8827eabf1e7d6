/*
 * Hides the start layer once its fade-out animation ends, so it stops covering the questions, then
 * reports the plan step shown with From set to Goal.
 */
package com.health.sleeptracker.business.plan.ui.question

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.health.sleeptracker.track.EventReport

internal class PlanQuestionActivityInitDataAnimatorListener(private val activity: PlanQuestionActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.startBinding.root.visibility = View.GONE
        EventReport.reportEvent(arrayOf("From" to "Goal"), "SleepPlan_Step_Show", false)
    }
}
