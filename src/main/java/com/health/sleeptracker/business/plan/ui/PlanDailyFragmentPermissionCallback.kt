/*
 * Handles the outcome of a permission request made for PlanDailyFragment. A grant reports it,
 * registers the step sensor and records the walk recommendation. A denial reports it, stores
 * whether it was permanent, and for a permanent one shows RecognitionPerDialog.
 */
package com.health.sleeptracker.business.plan.ui

import com.health.sleeptracker.CTX
import com.health.sleeptracker.StepCountControl
import com.health.sleeptracker.business.plan.entity.HealthRecommendType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.RecognitionPerDialog
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class PlanDailyFragmentPermissionCallback(private val fragment: PlanDailyFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext, false)
        EventReport.reportEventToAll("Sum_HealthPermissionDialoge_Open_Click")
        StepCountControl.control.registerSensor()
        fragment.recordRecommend(HealthRecommendType.WALK)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        EventReport.reportEventToAll("Sum_HealthPermissionDialoge_Close_Click")
        // Written on every denial, so a later denial that is not permanent sets the stored flag
        // back to false.
        MMKVUtils.putBoolean("ACTIVITY_RECOGNITION_NEVER", never, false)
        if (never) {
            RecognitionPerDialog().showDialog(fragment.parentFragmentManager)
        }
    }
}
