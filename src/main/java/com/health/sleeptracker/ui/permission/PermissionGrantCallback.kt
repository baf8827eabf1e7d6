/*
 * Handles the result of asking for one row's permissions. It either updates that row's status and
 * saves it on an IO coroutine in the activity's lifecycle scope, or opens the system permission
 * page when the user chose not to be asked again.
 */
package com.health.sleeptracker.ui.permission

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.CTX
import com.health.sleeptracker.track.EventReport
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PermissionGrantCallback(
    private val permissionInfo: PermissionInfo,
    private val activity: PermissionManagerActivity
) :
    OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        if (doNotAskAgain) {
            // No status change or save happens on this path; the activity's onResume asks for the
            // shown rows to be rechecked when it comes back.
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            permissionInfo.status = 0
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.viewModel.resetPermission(permissionInfo, false)
            }
        }
    }

    /**
     * Status is set to 1 only when allGranted is true.
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Runs for partial grants too, as does the notice event below.
        PermissionReportHelper.uploadPermission(CTX.getAppContext(), false)
        if (allGranted) {
            permissionInfo.status = 1
            activity.lifecycleScope.launch(Dispatchers.IO) { activity.viewModel.resetPermission(permissionInfo, false) }
        }

        if (permissionInfo.name == PermissionInfoName.NoticeAllow) {
            EventReport.reportEvent(
                "AllowNotice_Opened", Pair("From", "Me")
            )
        }
    }
}
