/*
 * Handles the camera permission result. On grant it reports the permission state through
 * PermissionReportHelper and then runs the callback. On denial it runs the default handling and
 * stores under a key whether the denial is permanent. The callback runs only on grant.
 */
package com.health.sleeptracker.ui.rate

import com.health.sleeptracker.CTX
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class HeartRateHowCameraPermissionCallback(private val callback: () -> Any) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext, false)
        callback()
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        MMKVUtils.putBoolean("checkCameraPermission_never_", never, false)
    }
}
