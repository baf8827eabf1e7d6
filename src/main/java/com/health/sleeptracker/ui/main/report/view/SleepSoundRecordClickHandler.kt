/*
 * Handles clicks for a SleepSoundAssemblyView in one of two modes, chosen by which constructor is
 * used: requesting the record-audio permission or showing a toast. The two public constructors
 * take the same arguments in opposite order: (context, view) gives kind 0 and (view, context)
 * gives kind 1.
 */
package com.health.sleeptracker.ui.main.report.view

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.track.EventReport
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * SleepSoundAssemblyView 的点击回调，通过 kind 区分不同的点击处理逻辑
 */
class SleepSoundRecordClickHandler private constructor(
    val kind: Int,
    val view: SleepSoundAssemblyView,
    val context: Context,
) : Function1<Any?, Any?> {

    constructor(context: Context, view: SleepSoundAssemblyView) : this(kind = 0, view = view, context = context)

    constructor(view: SleepSoundAssemblyView, context: Context) : this(kind = 1, view = view, context = context)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // 未授予录音权限时上报点击并申请权限
                if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                    if (view.source == 0) {
                        EventReport.reportEventToAll("Report_EnableRecord_Click")
                    } else {
                        EventReport.reportEventToAll("Report_RecordingPage_EnableRecord_Click")
                    }
                    XXPermissions.with(context)
                        .permission(Permission.RECORD_AUDIO).request(SleepSoundPermissionCallback(view, context))
                }
            }
            else -> {
                // Source 3 selects its own toast text, and every other source shares one string.
                val source = if (view.source == 3) {
                    context.getString(R.string.event_Remlog_VoicePlayPage_Record_Click)
                } else {
                    context.getString(R.string.event_Report_Click)
                }
                ToastUtils.showShort(source)
            }
        }
        return Unit
    }
}
