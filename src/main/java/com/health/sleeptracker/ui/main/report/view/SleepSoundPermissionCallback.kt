/*
 * Handles the result of the microphone permission request for the sound report. A grant reports
 * the permission, starts recording for the sleep entity cached in CacheControl and posts
 * ReportPermissionOpen on the application-wide event bus. A denial flags the view and opens
 * PermissionRecordSettingActivity.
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

/**
 * view is used only to set its flag on denial; context opens the settings screen.
 */
class SleepSoundPermissionCallback constructor(private val view: SleepSoundAssemblyView, private val context: Context) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // 切换到录音模式
        PermissionReportHelper.uploadPermission(CTX.getAppContext(), false)
        // Recording starts for the entity id that CacheControl currently holds.
        SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurEntityId)
        val event = ReportPermissionOpen()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(event, ReportPermissionOpen::class.java.name)
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)

        //  修改当前状态、点击后需要跳转到系统设置界面
        view.requestAudioPermission = true
        PermissionRecordSettingActivity.open(context)
    }
}
