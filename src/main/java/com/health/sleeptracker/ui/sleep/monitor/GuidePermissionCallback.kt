/*
 * Handles the result of the activity-recognition request made by the guide screen. On grant it
 * uploads the permission state and passes control to SleepMonitorActivity.handleStart, and on
 * denial it stores whether the user chose never to be asked again.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.CTX
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class GuidePermissionCallback(private val activity: SleepPermissionGuideActivity) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext, false)

        // The guide's "key_from" extra holds an OpenFrom ordinal and defaults to 2; an ordinal
        // outside OpenFrom.values() throws.
        SleepMonitorActivity.handleStart(
            activity,
            SleepMonitorActivity.OpenFrom.values()[activity.intent.getIntExtra(
                "key_from",
                2
            )],
            MonitorActionRunner(activity, 3)
        )
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        super.onDenied(permissions, never)
        MMKVUtils.putBoolean("ACTIVITY_RECOGNITION_NEVER", never, false)
    }

}
