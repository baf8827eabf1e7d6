/*
 * Handles the result of a permission request made from the sleep report view. On denial it sets
 * the view's showDel flag and opens the record permission settings screen. On grant it reports the
 * permission state, starts sleep monitoring for the cached current sleep entity, and posts a
 * ReportPermissionOpen event on the app-wide bus.
 */
package com.health.sleeptracker.ui.main.report.view

import android.content.Context
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.ReportPermissionOpen
import com.health.sleeptracker.record.SleepRecordManager
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.ui.sleep.monitor.PermissionRecordSettingActivity
import com.hjq.permissions.OnPermissionCallback

internal class ReportPermissionCallback(
    private val view: SleepRecordAssemblyView,
    private val context: Context
) : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        view.showDel = true
        PermissionRecordSettingActivity.open(context)
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        PermissionReportHelper.uploadPermission(CTX.appContext, false)
        SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurEntityId)

        val event = ReportPermissionOpen()
        (ApplicationScopeViewModelProvider.eventBus as EventBusCore).emitNormal(event, ReportPermissionOpen::class.java.name)
    }
}
