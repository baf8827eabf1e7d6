/*
 * Handles the outcome of a permission request for the walk activity. On denial it reports the
 * close event and saves the never flag, and it shows RecognitionPerDialog only when never is true.
 * On grant it uploads the permission state, reports the open event, calls registerSensor and
 * reloads the walk data.
 */
package com.health.sleeptracker.ui.walk

import com.health.sleeptracker.CTX
import com.health.sleeptracker.StepCountControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.RecognitionPerDialog
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class HealthPermissionCallback(private val activity: WalkActivity) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        EventReport.reportEventToAll("Sum_HealthPermissionDialoge_Close_Click")
        MMKVUtils.putBoolean("ACTIVITY_RECOGNITION_NEVER", never, false)
        if (never) {
            RecognitionPerDialog().show(activity.supportFragmentManager)
        }
    }

    /**
     * The all flag is not read, so this path runs even when only some permissions were granted.
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.instance.appContext, false)
        EventReport.reportEventToAll("Sum_HealthPermissionDialoge_Open_Click")
        StepCountControl.control.registerSensor()
        activity.refreshData()
    }
}
