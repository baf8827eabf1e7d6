/*
 * Receives the outcome of the record-audio request made from PermissionRecordSettingActivity. On
 * grant, it reports the permission, starts sleep-monitor recording for
 * CacheControl.sleepCurEntityId and closes the screen. On denial, it flags the activity so that
 * its onResume can finish the job when the user returns from the system permission page.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.record.SleepRecordManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class PermissionRecordCallback(private val activity: PermissionRecordSettingActivity) :
    OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
        super.onDenied(permissions, never)
        // Must be set before leaving for settings, because onResume acts only when this flag is
        // true and the permission is granted.
        activity.permissionRequested = true
        XXPermissions.startPermissionActivity(
            activity, Permission.RECORD_AUDIO
        )
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext, false)
        EventReport.reportEventToAll("Sum_RecordingPermission_Opened")
        SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurEntityId)
        activity.finish()
    }
}
