/*
 * Handles a permission result for the alarm settings screen. On grant, it reports permissions and
 * then runs the granted action. On denial, it stores the never-ask flag and shows a guide dialog
 * whose result feeds AlarmPermissionCallback with code 1.
 */
package com.health.sleeptracker.ui.sleep.alarm

import com.health.sleeptracker.CTX
import com.health.sleeptracker.ui.dialog.NoticeGuideDialog
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class CheckAlarmPermissionCallback(
    private val grantedAction: AlarmPermissionCheck,
    private val activity: SleepAlarmSettingActivity,
    private val settingCallback: (Boolean) -> Unit
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        // Every denial overwrites the stored value with the latest doNotAskAgain.
        MMKVUtils.putBoolean("goToNotificationSetting_never", doNotAskAgain, false)
        NoticeGuideDialog(
            { AlarmPermissionCallback(grantedAction, settingCallback, 1).invoke(it) },
            false
        ).showIfNotAdded(activity.supportFragmentManager)
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext, false)
        grantedAction()
    }
}
