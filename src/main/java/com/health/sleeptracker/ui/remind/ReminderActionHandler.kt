/*
 * Handles the reminder-editing actions of ReminderEditActivity through one callable class, where
 * the action code given to the constructor picks the branch that invoke runs. A back click logs an
 * event for Water only and closes the activity. An add click logs the current reminder type and
 * opens a time-only DateTimeDialog whose confirm callback is a new handler with code 2. The picked
 * time therefore re-enters invoke through the else branch. That branch rejects duplicates, appends
 * a RemindTime to the CacheControl list for the current type, writes the list back, redraws it and
 * shows a toast.
 */
package com.health.sleeptracker.ui.remind

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.network.entity.model.RemindTime
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.DateTimeDialog

/**
 * The argument type depends on action: codes 0 and 1 cast it to View, and any other code casts it
 * to Long, so a mismatched argument throws ClassCastException at the cast.
 */
class ReminderActionHandler constructor(private val activity: ReminderEditActivity, private val action: Int) : Function1<Any?,Unit>{

    // 0: back click, 1: add click, otherwise: time picked in the dialog
    override fun invoke(action1: Any?) {
        when (action) {
            0 -> {
                val it = action1 as View
                if (activity.articlesType == ArticlesType.Water) {
                    EventReport.reportEventToAll("Sum_Drank_SetReminder_Back_Click")
                }
                activity.finish()
            }
            1 -> {
                val it = action1 as View
                // Throws if the current type has no entry in reportRemindType.
                ReminderEditActivity.reportRemindType[activity.articlesType]!!.let { type ->
                    EventReport.reportEvent("Me_NoticeSetting_Add_Click", "Function" to type)
                }
                // The dialog opens at the current time, and because its onConfirm is
                // ReminderActionHandler(activity, 2), the confirmed value is handled by the else
                // branch below.
                DateTimeDialog(
                    System.currentTimeMillis(),
                    DateTimeDialog.Type.TimeHM,
                    onConfirm = ReminderActionHandler(activity, 2)
                ).show(activity.supportFragmentManager, "DateTimeDialog")
            }
            else -> {
                // Duplicate detection is left to activity.isTimeAdded, and a duplicate returns
                // before anything is stored, redrawn or logged.
                val time = action1 as Long
                // Only these four types store a reminder; any other articlesType does nothing,
                // with no toast and no event.
                when (activity.articlesType) {
                    ArticlesType.Sugar -> {
                        if (activity.isTimeAdded(time)) {
                            ToastUtils.showShort(R.string.time_exists)
                            return
                        }
                        // The current time is passed as the first RemindTime argument, alongside
                        // the picked time and true.
                        val now = System.currentTimeMillis()
                        val newTimeList =
                                CacheControl.sugarMeasureTimes
                        newTimeList.add(RemindTime(now, time, true))
                        // Assigning the list back hands it to CacheControl's setter, while the add
                        // alone only changes the list object that the getter returned.
                        CacheControl.sugarMeasureTimes = newTimeList
                        // showReminders gets the whole updated list, not just the new entry.
                        activity.showReminders(newTimeList, false)
                        ToastUtils.showShort(R.string.add_success)
                    }
                    // Follows the same steps as Sugar, but also logs a heart-rate event after
                    // success, which the Sugar branch does not do.
                    ArticlesType.Rate -> {
                        if (activity.isTimeAdded(time)) {
                            ToastUtils.showShort(R.string.time_exists)
                            return
                        }
                        val now = System.currentTimeMillis()
                        val newTimeList =
                                CacheControl.rateMeasureTimes
                        newTimeList.add(RemindTime(now, time, true))
                        CacheControl.rateMeasureTimes = newTimeList
                        activity.showReminders(newTimeList, false)
                        ToastUtils.showShort(R.string.add_success)
                        EventReport.reportEventToAll("HR_Reminder_Add_Click")
                    }
                    ArticlesType.Pressure -> {
                        if (activity.isTimeAdded(time)) {
                            ToastUtils.showShort(R.string.time_exists)
                            return
                        }
                        val now = System.currentTimeMillis()
                        val newTimeList =
                                CacheControl.pressureMeasureTimes
                        newTimeList.add(RemindTime(now, time, true))
                        CacheControl.pressureMeasureTimes = newTimeList
                        activity.showReminders(newTimeList, false)
                        ToastUtils.showShort(R.string.add_success)
                        EventReport.reportEventToAll("BP_Reminder_Add_Click")
                    }
                    ArticlesType.Water -> {
                        if (activity.isTimeAdded(time)) {
                            ToastUtils.showShort(R.string.time_exists)
                            return
                        }
                        val now = System.currentTimeMillis()
                        val newTimeList = CacheControl.waterTimes
                        newTimeList.add(RemindTime(now, time, true))
                        CacheControl.waterTimes = newTimeList
                        activity.showReminders(newTimeList, false)
                        ToastUtils.showShort(R.string.add_success)
                        EventReport.reportEventToAll("Sum_Drank_SetReminder_Add_Click")
                    }
                    else -> {}
                }
            }
        }
    }
}
