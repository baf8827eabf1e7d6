/*
 * Routes the plan question screen's events to one of four actions chosen by kind. A back press
 * either steps back one page or leaves the flow through an interstitial. A close click reuses that
 * back path, and a next click moves forward through the activity's fragments list. Every path
 * reads and changes state the activity owns: currentStep, currentFragment, fragmentStack and
 * loadingAnimator, and the step and the stack must move together. On the last page, next saves the
 * answers to the repository and through MMKVUtils, then starts the loading animation.
 */
package com.health.sleeptracker.business.plan.ui.question

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.OnBackPressedCallback
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanCurAnswer
import com.health.sleeptracker.business.plan.entity.PlanStep
import com.health.sleeptracker.business.plan.viewmodel.PlanQuestionViewModel
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.MMKVUtils

// kind 0: back press, 1: close click, 2: next click, otherwise: next button enabled state
class PlanQuestionCallback(
    private val activity: PlanQuestionActivity,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * The argument's type depends on kind: an OnBackPressedCallback for 0, a View for 2 and a
     * Boolean for any other kind, while kind 1 ignores it. If the wrong type arrives, the cast
     * throws ClassCastException.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> performClose(it as OnBackPressedCallback)
            // The close click goes through the same handling as a hardware back press; nothing
            // happens if the activity holds no callback.
            1 -> activity.backPressedCallback?.handleOnBackPressed()
            2 -> performClickNext(it as View)
            else -> activity.mViewBind.titleText.run { isEnabled = it as Boolean }
        }
    }


    /**
     * Decides between leaving the flow and popping one page off fragmentStack.
     */
    private fun performClose(onBackPressedCallback: OnBackPressedCallback) {
        // A ViewStub loses its parent once it is inflated, so a null parent means the end layout
        // is already showing; back then leaves through the interstitial instead of popping pages.
        if (activity.mViewBind.stubView.parent == null) {
            AdControl.showInter(
                activity, adId = "SleepPlan_Step_Close", doNext = PlanQuestionAdFinish(activity)
            )
        } else {
            val backList = activity.fragmentStack
            // With one page or none on the stack there is nothing to pop, so back from the first
            // page leaves the flow once the interstitial is done.
            if (backList.size <= 1) {
                EventReport.reportEvent(
                    arrayOf("From" to "Goal"), "SleepPlan_Step_Back_Click", false
                )
                AdControl.showInter(
                    activity, adId = "SleepPlan_Step_Close", doNext = PlanQuestionAdFinish(activity)
                )
            } else {
                // Pops the visible page. Example: with the stack [goal, bedtime, duration] and
                // currentStep 2, this drops duration, reports SleepDuration, sets the step to 1
                // and shows bedtime.
                val cur = backList.removeAt(backList.lastIndex)
                // The event names the page being left, so it is read before the step is
                // decremented.
                when (activity.currentStep) {
                    1 -> EventReport.reportEvent(
                        arrayOf("From" to "Bedtime"),
                        "SleepPlan_Step_Back_Click",
                        false
                    )

                    2 -> EventReport.reportEvent(
                        arrayOf("From" to "SleepDuration"),
                        "SleepPlan_Step_Back_Click",
                        false
                    )

                    3 -> EventReport.reportEvent(
                        arrayOf("From" to "DifficultySleep"),
                        "SleepPlan_Step_Back_Click",
                        false
                    )

                    4 -> EventReport.reportEvent(
                        arrayOf("From" to "SleepQuality"),
                        "SleepPlan_Step_Back_Click",
                        false
                    )
                }
                activity.currentStep = activity.currentStep - 1
                // Redraws the progress bar against the last index of fragments, using the already
                // decremented step.
                activity.mViewBind.progressView.updateProgress(activity.fragments.lastIndex, activity.currentStep)
                val last = backList.last()
                // The popped page is removed rather than hidden, so a later next can add the same
                // instance again. The four animation resources are enter, exit, pop-enter and
                // pop-exit, in that order.
                activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                    2130837563, 2130837566,
                    2130837564, 2130837565
                )
                    .remove(cur)
                    .show(last).commit()
                // The page being returned to was already passed with next, so next is enabled
                // again without checking its answer.
                activity.currentFragment = last
                (activity.viewModel as PlanQuestionViewModel).postNextEnabled(true)
            }
        }
    }

    /**
     * Advances one page while pages remain; on the last page it saves the answers and starts the
     * loading animation instead.
     */
    private fun performClickNext(view: View) {
        // currentStep indexes fragments, so the else branch runs once it points at the last entry.
        // Example: with five pages, steps 0 to 3 advance and step 4 finishes.
        if (activity.currentStep < activity.fragments.size - 1) {
            // Reports the page being left, before the step is incremented.
            when (activity.currentStep) {
                0 -> EventReport.reportEvent(
                    arrayOf("From" to "Goal"), "SleepPlan_Step_Next_Click", false
                )

                1 -> EventReport.reportEvent(
                    arrayOf("From" to "Bedtime"), "SleepPlan_Step_Next_Click", false
                )

                2 -> EventReport.reportEvent(
                    arrayOf("From" to "SleepDuration"), "SleepPlan_Step_Next_Click", false
                )

                3 -> EventReport.reportEvent(
                    arrayOf("From" to "DifficultySleep"), "SleepPlan_Step_Next_Click", false
                )
            }
            // The pre-increment moves the step and picks the page at the new index in a single
            // expression.
            val next = activity.fragments[++activity.currentStep]
            val last = activity.currentFragment
            // With no current page, nothing is hidden and the next page is not added, yet it still
            // becomes current and is pushed onto the stack.
            if (last != null) {
                // The old page is hidden rather than removed so that back can show it again. The
                // new page is added to the container view whose id is passed to add.
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(2130837564, 2130837565)
                    .hide(last).add(2131428403, next)
                    .commit()
            }
            activity.currentFragment = next
            // Pushing here keeps fragmentStack in step with currentStep, which performClose relies
            // on when it pops.
            activity.fragmentStack.add(next)
            activity.mViewBind.progressView.updateProgress(activity.fragments.lastIndex, activity.currentStep)
            // Reports the page now shown, read after the increment.
            when (activity.currentStep) {
                1 -> EventReport.reportEvent(
                    arrayOf("From" to "Bedtime"), "SleepPlan_Step_Show", false
                )

                2 -> EventReport.reportEvent(
                    arrayOf("From" to "SleepDuration"), "SleepPlan_Step_Show", false
                )

                3 -> EventReport.reportEvent(
                    arrayOf("From" to "DifficultySleep"), "SleepPlan_Step_Show", false
                )

                4 -> EventReport.reportEvent(
                    arrayOf("From" to "SleepQuality"), "SleepPlan_Step_Show", false
                )
            }
        } else {
            EventReport.reportEvent(
                arrayOf("From" to "SleepQuality"), "SleepPlan_Step_Next_Click", false
            )
            val viewModel = activity.viewModel
            // A launch from Report28 is the only source that skips moving the repository to the
            // plan-solution step.
            val isCreate = activity.source != PlanQuestionActivity.Source.Report28
            val answer = PlanCurAnswer(
                targetTypeList = viewModel.selectedTargets,
                sleepLong = viewModel.sleepLong,
                timeType = viewModel.sleepTimeType,
                hardType = viewModel.sleepHardType,
                qualityType = viewModel.sleepQualityType
            )
            // The answer is kept in the repository's memory and also written through MMKVUtils
            // under key_plan_cur_answer.
            PlanRepository.curAnswer = answer
            MMKVUtils.putObject(answer, "key_plan_cur_answer", false)
            if (isCreate) {
                PlanRepository.setStep(PlanStep.stepPlanSolution)
            }
            EventReport.logEvent("SleepPlan_CustomizeLoading_Show")
            // Listeners are removed before cancel so that cancelling the earlier animation cannot
            // fire their callbacks next to the new one.
            activity.loadingAnimator?.removeAllListeners()
            activity.loadingAnimator?.cancel()
            // Counts from 0 to 100 over 1200 ms, speeding up as it goes, and passes each frame to
            // the dispatcher built with kind 2.
            activity.loadingAnimator = ValueAnimator.ofInt(
                0, 100
            ).apply {
                duration = 1200
                interpolator = AccelerateInterpolator()
                addUpdateListener(
                    com.google.android.material.motion.AnimatorUpdateDispatcher(
                        activity, 2
                    )
                )
            }.also {
                it.start()
            }
        }
    }

}
