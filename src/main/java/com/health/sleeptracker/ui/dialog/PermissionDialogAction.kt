/*
 * Click handler for the rows of a PermissionDialog, chosen by kind: close, turn on notifications,
 * request activity-recognition or record-audio permission, or open the bedtime or wake-up alarm
 * settings. Each branch except close reports an enable event and then acts through the dialog's
 * host activity. Permission results go to callback objects that get the same dialog. The
 * notification branch sets the dialog's flag and refreshes the dialog itself.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Build
import android.view.View
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * kind 0 to 4 picks a fixed action; any other value, negative included, falls through to the
 * wake-up alarm branch.
 */
class PermissionDialogAction(val dialog: PermissionDialog, val kind: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                // The dialog is dismissed before onAllGranted runs, so the callback sees it
                // already closed; a null callback is skipped.
                dialog.dismiss()
                EventReport.reportEventToAll("SleepCheckIn_SetReminder_Close_Click")
                dialog.onAllGranted?.invoke()
            }

            1 -> {
                // Permission rows act only while their flag is false; a tap on a row that is
                // already enabled sends no event and does nothing.
                if (!dialog.notificationEnabled) {
                    EventReport.reportEvent("SleepCheckIn_SetReminder_Enable_Click", "From" to "Notification")
                    // Settings are opened only while the host activity exists and is neither
                    // finishing nor destroyed.
                    if (dialog.activity != null && !dialog.activity!!.isDestroyed && !dialog.activity!!.isFinishing) {
                        // The callback marks notifications as enabled and redraws the dialog's
                        // rows.
                        NotificationUtils.openNotificationSettings(dialog.requireActivity()) {
                            dialog.notificationEnabled = true
                            dialog.refreshState()
                        }
                    }
                }
            }

            2 ->  {
                if (!dialog.activityGranted) {
                    EventReport.reportEvent("SleepCheckIn_SetReminder_Enable_Click", "From" to "Health")
                    // 在Android 10或以上
                    if (dialog.activity != null && !dialog.activity!!.isDestroyed && !dialog.activity!!.isFinishing) {
                        // Below Android 10 the event is still reported but nothing is requested,
                        // since activity recognition is not a runtime permission there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ) {
                            XXPermissions.with(dialog.activity)
                                .permission(listOf(Permission.ACTIVITY_RECOGNITION))
                                .request(
                                    PermissionRecognitionCallback(
                                        dialog
                                    )
                                )
                        }
                    }
                }
            }

            3 -> {
                if (!dialog.recordAudioGranted) {
                    EventReport.reportEvent("SleepCheckIn_SetReminder_Enable_Click", "From" to "Recording")
                    if (dialog.activity != null && !dialog.activity!!.isDestroyed && !dialog.activity!!.isFinishing) {
                        XXPermissions.with(dialog.activity).permission(Permission.RECORD_AUDIO)
                            .request(PermissionRecordAudioCallback(dialog))
                    }
                }
            }

            4 -> {
                // 跳转入睡闹钟设置页
                EventReport.reportEvent("SleepCheckIn_SetReminder_Enable_Click", "From" to "BedtimeAlarm")
                SleepAlarmSettingActivity.start(
                    dialog.requireActivity(),
                    SleepAlarmSettingActivity.ClockType.Sleep
                )
            }

            else -> {
                EventReport.reportEvent("SleepCheckIn_SetReminder_Enable_Click", "From" to "WakeUpAlarm")
                // 跳转唤醒闹钟设置页
                SleepAlarmSettingActivity.start(
                    dialog.requireActivity(),
                    SleepAlarmSettingActivity.ClockType.WakeUp
                )
            }
        }
    }
}
