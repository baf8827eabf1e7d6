/*
 * Drives the clicks and callbacks of the heart-rate edit screen, picking one behaviour per
 * instance by the methodIndex given at construction. Index 2 opens a date dialog whose confirm
 * callback is another handler with index 0, which stores the chosen birthday and refreshes the age
 * text. Indexes 1 and 3 open text pickers that write the choice back through
 * HeartRateEditPickListener. Index 4 asks before deleting, and any other index saves through
 * HeartRateEditAction index 2, sometimes after a notification prompt.
 */
package com.health.sleeptracker.ui.rate

import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.RateData
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.CommonTipsDialog
import com.health.sleeptracker.ui.dialog.DateTimeDialog
import com.health.sleeptracker.ui.dialog.NotifyRemindDialog
import com.health.sleeptracker.ui.dialog.TextPickerDialog
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.pressure.PressureDispatchAction
import java.util.Calendar

class HeartRateEditHandler(
    private val activity: HeartRateEditActivity,
    private val methodIndex: Int
) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (methodIndex) {
            0 -> {
                // The input must be a Long timestamp, as sent by the date dialog below; any other
                // type throws ClassCastException.
                val birthday = p1 as Long
                CacheControl.birthTime = birthday
                // The age is read back from UserInfoManager only after the new birthday has been
                // stored in CacheControl.
                activity.binding.thinTextView.text = UserInfoManager.getUserAge().toString()
            }

            1 -> {
                val v = p1 as View
                val statusList = arrayListOf(
                    activity.getString(R.string.male),
                    activity.getString(R.string.female)
                )
                // Every gender other than Male selects index 1, which matches the male-then-female
                // order of the list above.
                val curr = if (UserInfoManager.getGender() == UserInfoManager.Gender.Male) 0 else 1
                TextPickerDialog(curr, statusList, HeartRateEditPickListener(activity, statusList, 0)).show(
                    activity.supportFragmentManager,
                    "TextPickerDialog"
                )
            }

            2 -> {
                val v = p1 as View
                // Without a stored birthday, derive one from the user's age.
                val birthday =
                    CacheControl.birthTime.takeIf { it != 0L } ?: (Calendar.getInstance().apply {
                        // For example, an age of 30 with no stored birthday gives today's date
                        // moved back 30 years.
                        add(Calendar.YEAR, UserInfoManager.getUserAge() * -1)
                    }.timeInMillis)
                // The confirm callback is a handler with index 0, so the chosen time arrives there
                // as a Long; maxTime is the current time.
                DateTimeDialog(
                    time = birthday,
                    type = DateTimeDialog.Type.Date,
                    maxTime = System.currentTimeMillis(),
                    onConfirm = HeartRateEditHandler(activity, 0)
                ).show(activity.supportFragmentManager, "DateTimeDialog")
            }

            3 -> {
                val v = p1 as View
                val statusList = arrayListOf<String>().apply {
                    for (status in RateData.Status.entries) {
                        add(activity.getString(status.nameRes))
                    }
                }
                // The entity must not be null here, or this line throws. Its status is used as an
                // ordinal into RateData.Status.entries, and the picker index is found by matching
                // the label text, so two statuses with the same label would both select the first.
                val curr = statusList.indexOf(activity.getString(RateData.Status.entries[activity.entity!!.status].nameRes))
                TextPickerDialog(curr, statusList, HeartRateEditPickListener(activity, statusList, 1)).show(
                    activity.supportFragmentManager,
                    "TextPickerDialog"
                )
            }

            4 -> {
                val v = p1 as View
                // A cid of -1 logs the result-screen delete event with its source. Any other cid,
                // and also a null entity, logs the edit-page event.
                if (activity.entity?.cid == -1L) {
                    EventReport.reportEvent(
                        arrayOf(Pair("From", HeartRateResultActivity.getReportSource(activity.source))),
                        "HR_MeasureResult_Delete_Click",
                        false
                    )
                } else {
                    EventReport.eventToAll("HR_EditePage_Delete_Click")
                }
                CommonTipsDialog(
                    activity.getString(R.string.delete_query),
                    activity.getString(R.string.delete_rate_warning)
                ).apply {
                    setCancelButton(
                        this@HeartRateEditHandler.activity.getString(R.string.cancel),
                        PressureDispatchAction(3)
                    )
                    // Deletion itself happens only through HeartRateEditAction index 1 on confirm.
                    setConfirmButton(
                        this@HeartRateEditHandler.activity.getString(R.string.delete),
                        HeartRateEditAction(this@HeartRateEditHandler.activity, 1)
                    )
                }.showDialog(activity.supportFragmentManager)

            }

            else -> {
                val onSave = HeartRateEditAction(activity, 2)
                // On the first save, ask for notifications before saving if they are off.
                if (CacheControl.firstAddRate) {
                    // The flag is cleared in memory and in MMKV before the dialog shows, so the
                    // prompt appears at most once even if the user leaves it.
                    CacheControl.firstAddRate = false
                    MMKVUtils.putBoolean("KEY_FIRST_ADD_RATE", false, false)
                    if (!NotificationUtils.areNotificationsActive(activity)) {
                        // Both the setup path and the skip path wrap onSave, so saving still goes
                        // ahead whichever one the user picks.
                        NotifyRemindDialog(
                            fromType = NotifyRemindDialog.FromType.HR_SAVE,
                            onSetupNotification = HomeSetupAction(onSave, 6),
                            onSkip = DispatchingLambda(onSave, 9)
                        ).show(
                            activity.supportFragmentManager,
                            "NotifyRemindDialog"
                        )
                    } else {
                        onSave()
                    }
                } else {
                    onSave()
                }
            }
        }
    }


}
