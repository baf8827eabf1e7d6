/*
 * Runs one action of the plan solution screen per case index, as parameterless callbacks. Index 1
 * is the unlock path. It stores the start time of the sleep unlock in memory and in MMKV, advances
 * the plan step and shows the unlocking dialog. The dialog's three callbacks repeat the actions of
 * indexes 0, 3 and the default.
 */
package com.health.sleeptracker.business.plan.ui

import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanStep
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.utils.MMKVUtils

class PlanSolutionActionHandler(
    private val activity: PlanSolutionActivity,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> activity.savePlan()
            1 -> {
                // Epoch milliseconds, recorded and persisted before the plan step changes.
                PlanRepository.startSleepUnlockTime = System.currentTimeMillis()
                MMKVUtils.putLong(PlanRepository.startSleepUnlockTime,"KEY_START_SLEEP_UNLOCK_TIME", false)
                PlanRepository.updateStep(PlanStep.stepSleepUnlock)
                PlanSolutionUnlockingDialog({
                    activity.savePlan()
                },{
                    SleepMonitorActivity.handleStart(activity, SleepMonitorActivity.OpenFrom.SleepPlanUnlocking)
                },{
                    activity.finish()
                }).showIfNotAdded(activity.supportFragmentManager)
            }

            2 -> activity.savePlan()
            3 -> SleepMonitorActivity.handleStart(activity, SleepMonitorActivity.OpenFrom.SleepPlanUnlocking)
            else -> activity.finish()
        }
    }
}
