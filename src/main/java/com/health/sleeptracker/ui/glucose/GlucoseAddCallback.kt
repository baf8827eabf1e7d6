/*
 * Runs the confirmed actions of GlucoseAddActivity's dialogs in chained pairs: selector 0 reports
 * an event and then runs selector 1 to finish, and selector 2 reports an event and then runs the
 * delete branch.
 */
package com.health.sleeptracker.ui.glucose

import com.health.sleeptracker.ui.glucose.viewmodel.BloodGlucoseAddViewModel

class GlucoseAddCallback(private val activity: GlucoseAddActivity, private val selector: Int): Function0<Any>{
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                activity.runAfterEvent("BS_Record_Back", GlucoseAddCallback(activity, selector = 1))
            }
            1 -> {
                activity.finish()
            }
            2 -> {  // GlucoseAddAction - delete
                activity.runAfterEvent("BS_Record_Delete", GlucoseAddCallback(activity, selector = 3))
            }
            else -> (activity.requireViewModel() as BloodGlucoseAddViewModel).delete(activity.entity!!)
        }
        return Unit
    }
}
