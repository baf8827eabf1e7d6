/*
 * Relays the camera permission result to the heart rate screen: a denial opens its dialog, and a
 * grant reports the permission and runs the optional callback.
 */
package com.health.sleeptracker.ui.rate

import com.health.sleeptracker.CTX
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.hjq.permissions.OnPermissionCallback

class CheckCameraPermissionCallback(
    private val grantedCallback: (() -> Unit)?,
    private val activity: HeartRateActivity
) : OnPermissionCallback {


    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        // Passes the permanent-denial flag and the grant callback through unchanged.
        activity.showDeniedDialog(doNotAskAgain, grantedCallback)
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext, false)
        grantedCallback?.invoke()
    }
}
