/*
 * Handles clicks and picker results on the add/edit pressure screen, chosen by an integer action
 * code. Dialogs get new instances of this class as their callbacks: the date-time picker from code
 * 4 reports back as code 1, and the birth date picker from code 5 reports back as code 0. Edit
 * events are reported only when dealType is Edit.
 */
package com.health.sleeptracker.ui.pressure

import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.CommonTipsDialog
import com.health.sleeptracker.ui.dialog.DateTimeDialog
import com.health.sleeptracker.ui.dialog.TextPickerDialog
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.utils.DateFormatUtil
import java.util.Calendar
import java.util.Date

class PressureAddClickListener(val activity: PressureAddActivity, val action: Int): Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when(action) {
            0 -> {
                // The picker passes the chosen time as epoch milliseconds, and the cast fails for
                // any other type. The value is stored as the birth time before the age text is
                // refreshed from UserInfoManager.
                val timeInMillis = it as Long
                CacheControl.birthTime = timeInMillis
                activity.binding.thinTextView1.text = UserInfoManager.getUserAge().toString()
            }

            1 -> {
                val timeInMillis = it as Long
                if (activity.dealType == PressureAddActivity.Companion.DealType.Edit) {
                    EventReport.reportEventToAll("BP_EditePage_SelectTime_Save_Click")
                }
                activity.binding.thinTextView3.text = DateFormatUtil.formatDateTimeFromDate(Date(timeInMillis))
                // Updates the shown time and the entry's addTime. With no entry loaded, only the
                // text changes.
                activity.pressureEntity?.addTime = timeInMillis
            }

            2 -> {
                activity.onBackPressed()
            }

            3 -> {
                CommonTipsDialog(
                    activity.getString(2130772772),
                    activity.getString(R.string.bp_delete_hint)
                ).apply {
                    setCancelButton(this@PressureAddClickListener.activity.getString(R.string.cpd_cancel), PressureDispatchAction(0))
                    // Confirm deletes through PressureAddActionListener code 2, which requires
                    // pressureEntity to be non-null.
                    setConfirmButton(this@PressureAddClickListener.activity.getString(2130772996), PressureAddActionListener(this@PressureAddClickListener.activity, 2))
                    show(this@PressureAddClickListener.activity.supportFragmentManager)
                }
                if (activity.dealType == PressureAddActivity.Companion.DealType.Edit) {
                    EventReport.reportEventToAll("BP_EditePage_Delete_Click")
                }
            }

            4 -> {
                if (activity.dealType == PressureAddActivity.Companion.DealType.Edit) {
                    EventReport.reportEventToAll("BP_EditePage_SelectTime_Show")
                }
                // The picker always starts at the current time, not at the entry's existing
                // addTime.
                DateTimeDialog(
                    time = System.currentTimeMillis(),
                    type = DateTimeDialog.Type.DateHM,
                    onConfirm = PressureAddClickListener(activity, 1)
                )
                    .show(activity.supportFragmentManager, "DateTimeDialog")
            }

            5 -> {
                // A stored birth time of 0 counts as unset, so the picker starts at today minus
                // the user's age in whole years. For example, an age of 30 opens it on the same
                // day 30 years back.
                val birthTime = CacheControl.birthTime.takeIf { it != 0L } ?: run {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, -1 * UserInfoManager.getUserAge())
                    calendar.timeInMillis
                }

                // maxTime keeps a birth date from being in the future.
                DateTimeDialog(
                    time = birthTime,
                    type = DateTimeDialog.Type.Date,
                    maxTime = System.currentTimeMillis(),
                    onConfirm = PressureAddClickListener(activity, 0)
                )
                    .show(activity.supportFragmentManager, "DateTimeDialog")
            }

            else -> {
                val valueList = arrayListOf(activity.getString(R.string.rp_male), activity.getString(R.string.rp_female))
                // Preselects index 0 for male and 1 otherwise, matching the order of valueList.
                // The pick is handled by UiActionHandler with code 7.
                TextPickerDialog(
                    if (UserInfoManager.getGender() == UserInfoManager.Gender.Male) 0 else 1,
                    valueList,
                    UiActionHandler(activity, valueList, 7),
                )
                    .show(activity.supportFragmentManager, "TextPickerDialog")
            }
        }
    }
}
