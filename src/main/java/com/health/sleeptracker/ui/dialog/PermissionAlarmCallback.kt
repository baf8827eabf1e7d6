/*
 * Receives the SCHEDULE_EXACT_ALARM request result for a PermissionAlarmDialog and closes that
 * dialog either way. On a denial it closes the dialog before resultCallback(false). On a grant it
 * calls resultCallback(true) before closing. Each close goes through the dialog's dismiss
 * override, which also fires dismissCallback and an event.
 */
package com.health.sleeptracker.ui.dialog

import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class PermissionAlarmCallback(private val dialog: PermissionAlarmDialog) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        with(dialog) {
            if (doNotAskAgain) {
                // The system page opens only after a permanent denial, and the dialog still closes
                // straight after.
                XXPermissions.startPermissionActivity(requireContext(), Permission.SCHEDULE_EXACT_ALARM)
            }
            dismiss()
            resultCallback?.invoke(false)
        }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        with(dialog) {
            // The grant is uploaded before the caller hears of it.
            PermissionReportHelper.uploadPermission(requireContext(), false)
            resultCallback?.invoke(true)
            dismiss()
        }
    }
}
