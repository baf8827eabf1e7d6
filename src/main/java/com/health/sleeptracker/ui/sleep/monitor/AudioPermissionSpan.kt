/*
 * Makes a span of text act as a link: a tap reports an analytics event and opens
 * PermissionRecordSettingActivity from the monitor activity.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.track.EventReport

class AudioPermissionSpan(private val activity: SleepMonitorActivity) : ClickableSpan() {

    override fun onClick(view: View) {
        // 埋点 - 跳转"开启录音权限"
        EventReport.reportEventToAll("RecordeSleep_EnableRecord_Click")
        PermissionRecordSettingActivity.open(activity)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the default link color and underline first, and the two lines
        // after it override both with the flavor's main color and no underline.
        super.updateDrawState(ds)
        ds.color = CustomApp.flavor.getMainColor(activity)
        ds.isUnderlineText = false
    }
}
