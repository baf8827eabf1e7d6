/*
 * Handles the result of a permission request made through XXPermissions' OnPermissionCallback.
 * When the permission is granted, it calls PermissionReportHelper.uploadPermission and then runs
 * grantedAction. When it is denied, it stores the doNotAskAgain flag and shows NotifyRemindDialog
 * over the top activity, wiring the dialog's two buttons to AlarmPermissionCallback and
 * PermissionSkipAction.
 */
package com.health.sleeptracker.ui.widget

import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CTX
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.ui.dialog.NotifyRemindDialog
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class CheckAlarmPermissionCallback(
    private val grantedAction: AlarmPermissionCallback, //成功之后的回调
    private val view: RemindView,//RemindView 提示 UI处理
    private val checkedListener: UiActionHandler,
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext, false)
        grantedAction.invoke()
    }

    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        // The doNotAskAgain result is persisted under this key before the dialog appears.
        MMKVUtils.putBoolean("goToNotificationSetting_never", doNotAskAgain, false)
        //引导打开弹框
        val dialog = NotifyRemindDialog(
            NotifyRemindDialog.FromType.DRINK_WATER,
            AlarmPermissionCallback(view, checkedListener, 2),
            PermissionSkipAction(grantedAction, 1)
        )
        // The top activity must be an AppCompatActivity; otherwise, including a null result, the
        // cast throws.
        dialog.show(
            (CtxActivityManger.getTopActivity() as AppCompatActivity).supportFragmentManager,
            "NotifyRemindDialog"
        )

    }

}
