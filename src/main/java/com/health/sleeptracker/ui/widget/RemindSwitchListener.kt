/*
 * Reacts to a reminder switch being toggled. It acts only while the shared guard flag is set, and
 * clears the flag at once. Turning a reminder off reports a close event and runs the RemindAction
 * directly. Turning it on wraps that action in a UiActionHandler, then runs checks in order: first
 * notification permission, via a runtime request or a NotifyRemindDialog, then the exact-alarm
 * check in AlarmPermissionCallback mode 0. Each path ends in the same handler.
 */
package com.health.sleeptracker.ui.widget

import android.os.Build
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.dialog.NotifyRemindDialog
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.remind.ReminderEditActivity
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref

class RemindSwitchListener(
    private val guard: Ref.BooleanRef,
    private val remindView: RemindView,
    private val remindType: ArticlesType,
    private val callback: ((Boolean) -> Any?)?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Consumes the guard, so later toggles are ignored until the owner of the BooleanRef sets
        // it to true again.
        if(guard.element){
            guard.element = false
            remindView.isChecked = isChecked
            val type = remindType
            if(!isChecked){
                // Every remind type that reaches here must be a key of reportRemindType, because
                // the !! throws otherwise.
                EventReport.reportEvent("Me_NoticeSetting_Close" , "Function" to ReminderEditActivity.Companion.reportRemindType[type]!!)
            }
            // Built before the branch so the on path and the off path share the same callback,
            // state and type.
            val action = RemindAction(callback, isChecked, type)
            if (isChecked) {
                // This one handler is passed to the alarm check, the permission request and the
                // dialog, so whichever path finishes drives the same action.
                val handler = UiActionHandler(action, remindView, 21)
                val alarmCallback = AlarmPermissionCallback(remindView, handler, 0)
                    if(!NotificationUtils.areNotificationsActive(remindView.context)) {
                        // The runtime POST_NOTIFICATIONS request exists from Android 13 (TIRAMISU)
                        // on. On older versions, or when the stored
                        // "goToNotificationSetting_never" flag is true, the dialog is shown
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !MMKVUtils.getBoolean("goToNotificationSetting_never",false)) {
                            XXPermissions.with(remindView.context)
                                .permission(Permission.POST_NOTIFICATIONS)
                                .request(CheckAlarmPermissionCallback(alarmCallback, remindView, handler))
                        }else{
                            // The dialog gets the mode-1 callback, which reports false while
                            // notifications stay off, and a PermissionSkipAction that holds the
                            // mode-0 alarm check.
                            val dialog: BaseBottomDialogFragment = NotifyRemindDialog(
                                NotifyRemindDialog.FromType.DRINK_WATER,
                                AlarmPermissionCallback(remindView, handler, 1),
                                com.health.sleeptracker.ui.widget.PermissionSkipAction(alarmCallback, 0))
                            dialog.show((CtxActivityManger.topActivity as AppCompatActivity).supportFragmentManager, "NotifyRemindDialog")
                        }
                    }else {
                            // Notifications are already on, so the flow goes straight to the
                            // exact-alarm check.
                            alarmCallback.invoke()
                    }
            } else {
                action.invoke()
            }

        }
    }
}
