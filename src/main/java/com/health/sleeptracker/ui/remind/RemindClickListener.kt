package com.health.sleeptracker.ui.remind

import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.network.entity.model.RemindTime
import com.health.sleeptracker.ui.dialog.DateTimeDialog

/**
 * The reminder rows' clicks: a time click opens the time picker for that reminder, a switch click
 * turns it on or off. Either change is written back into the screen's stored list (the one its
 * type reads, as ReminderActionHandler does for additions) and the list is redrawn.
 */
class RemindClickListener(
    val activity: ReminderEditActivity,
    val adapter: ReminderEditActivity.RemindAdapter
) :
    ReminderEditActivity.RemindAdapter.OnRemindClick {

    override fun onTimeClick(remindTime: RemindTime) {
        DateTimeDialog(
            remindTime.time,
            DateTimeDialog.Type.TimeHM,
            onConfirm = { time ->
                // Picking a time another row already has (same HH:mm) changes nothing.
                if (activity.isTimeAdded(time)) {
                    ToastUtils.showShort(R.string.time_exists)
                } else {
                    remindTime.time = time
                    save()
                }
            }
        ).show(activity.supportFragmentManager, "DateTimeDialog")
    }

    /** [isClose] is the switch's new state (the adapter passes !isOpen). */
    override fun onSwitchChange(remindTime: RemindTime, isClose: Boolean) {
        remindTime.isOpen = isClose
        save()
    }

    private fun save() {
        val items = adapter.items ?: return
        when (activity.articlesType) {
            ArticlesType.Sugar -> CacheControl.sugarMeasureTimes = items
            ArticlesType.Rate -> CacheControl.rateMeasureTimes = items
            ArticlesType.Pressure -> CacheControl.pressureMeasureTimes = items
            ArticlesType.Water -> CacheControl.waterTimes = items
            else -> {}
        }
        activity.showReminders(items, false)
    }
}
