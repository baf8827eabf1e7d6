package com.health.sleeptracker.business.plan.ui.question

// The names the question pages build their handlers by.

/** Tap on a sleep-time option (fragment, binding, option index). */
typealias SleepTimeItemClick = PlanQuestionSleepTimeOptionClick

/** Tap on a goal option (binding, fragment, option index). */
typealias TargetItemClick = PlanQuestionTargetOptionClick

/** Closes the question flow once the interstitial is done. */
class PlanQuestionAdFinish(private val activity: PlanQuestionActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
