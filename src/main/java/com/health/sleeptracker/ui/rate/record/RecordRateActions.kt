/*
 * Click handler for the heart-rate record screens that picks one of three actions by the integer
 * mode. Mode 0 opens notification settings with an AllowNoticeCheck, mode 1 logs a click event and
 * starts HeartRateActivity, and any other mode opens a date-range dialog for
 * RecordRateHistoryActivity. The target and binding are cast to different types in each mode, so
 * the caller must pass the pair that matches the mode or a ClassCastException is thrown when the
 * view is clicked.
 */
package com.health.sleeptracker.ui.rate.record

import android.view.View
import androidx.viewbinding.ViewBinding
import com.health.sleeptracker.databinding.ActivityRecordRateHistoryBinding
import com.health.sleeptracker.databinding.FragmentRateRecordBinding
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.DateRangeSelectDialog
import com.health.sleeptracker.ui.rate.HeartRateActivity

class RecordRateActions(
    private val target: Any,
    private val binding: ViewBinding,
    private val mode: Int
) : (View) -> Unit {

    /**
     * Fragment shortcut that always builds the mode 1 add-record action.
     */
    constructor(binding: FragmentRateRecordBinding, target: RecordRateFragment) : this(target, binding, 1)

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as RecordRateFragment
                NotificationUtils.openNotificationSettings(
                    fragment.requireActivity(),
                    AllowNoticeCheck(binding as FragmentRateRecordBinding, fragment)
                )
            }
            1 -> {
                // 空状态下的添加按钮单独上报
                if ((binding as FragmentRateRecordBinding).contentLayout.visibility == View.VISIBLE) {
                    EventReport.logEvent("HR_Tracker_Empty_Add_Click")
                } else {
                    EventReport.logEvent("HR_Tracker_Add_Click")
                }
                HeartRateActivity.start(
                    (target as RecordRateFragment).requireActivity(),
                    source = HeartRateActivity.Companion.Source.Tracker
                )
            }
            else -> {
                val activity = target as RecordRateHistoryActivity
                // The dialog opens at the activity's current startTime and endTime, and each
                // chosen range is passed to a new HistoryRangeListener for that activity and
                // binding.
                DateRangeSelectDialog(
                    activity.startTime,
                    activity.endTime,
                    { start, end -> HistoryRangeListener(activity, binding as ActivityRecordRateHistoryBinding).invoke(start, end) }
                ).show(activity.supportFragmentManager)
            }
        }
    }

}
