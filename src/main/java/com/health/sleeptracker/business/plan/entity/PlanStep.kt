/*
 * Enumerates the stages of a sleep plan, each carrying a numeric id from one to five.
 */
package com.health.sleeptracker.business.plan.entity

enum class PlanStep(var stepId:Int) {
    stepNone(1),stepPlanSolution(2),stepSleepUnlock(3),stepPlanIng(4),stepPlanReport(5);

    companion object {
        /**
         * An id with no matching stage falls back to stepNone instead of failing, so 9 yields
         * stepNone.
         */
        fun fromStepId(stepId: Int): PlanStep {
            return entries.find { it.stepId == stepId } ?: stepNone
        }
    }
}
