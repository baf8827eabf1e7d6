/*
 * Permission callback for the audio check. Once permission is granted, it reports the permission
 * state and starts recording for the cached current sleep entity.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.record.SleepRecordManager
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.hjq.permissions.OnPermissionCallback

internal class CheckAudioPermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext,false)
        // The entity id is read from CacheControl when permission is granted, not when the
        // callback was created.
        SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurEntityId)
    }
}
