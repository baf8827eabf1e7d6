/*
 * Receives the result of the activity-recognition request made by SleepPermissionGuideDialog. It
 * reports the outcome through the dialog's resultCallback and closes the dialog.
 */
package com.health.sleeptracker.ui.sleep.monitor.dialog

import com.health.sleeptracker.CTX
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class SleepPermissionGuideCallback(private val dialog: SleepPermissionGuideDialog) :
    OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        // 记录是否永久拒绝了授权
        MMKVUtils.putBoolean("ACTIVITY_RECOGNITION_NEVER", doNotAskAgain, false)
        dialog.resultCallback.invoke(false)
        dialog.dismiss()
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext, false)
        dialog.dismiss()
        dialog.resultCallback.invoke(true)
    }

}
