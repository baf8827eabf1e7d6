/*
 * Turns a tap on a sleep-record view into one of two actions, chosen by type. Type 0 logs an event
 * and opens the sleep sound screen for the record's sleep id and time range. Any other type asks
 * for microphone permission when it is not yet granted. Sleep id, times and source are read from
 * the view at tap time, not when the action is built.
 */
package com.health.sleeptracker.ui.main.report.view

import android.Manifest
import android.content.Context
import android.view.View
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.record.activity.SleepSoundActivity
import com.hjq.permissions.XXPermissions

class SleepRecordClickAction(
    private val profile: Context,
    private val view: SleepRecordAssemblyView,
    private val type: Int
) : (View) -> Any? {
    override fun invoke(outer: View): Any? {
        // Type 0 passes the view's current sleepId, startTime and endTime, so the screen opens on
        // the record the view shows now.
        if (type == 0) {
            EventReport.reportEventToAll("Report_Recording_More_Click")
            SleepSoundActivity.open(
                profile,
                view.sleepId,
                view.startTime,
                view.endTime
            )
        } else {
            val isGranted = XXPermissions.isGranted(profile, Manifest.permission.RECORD_AUDIO)
            // When permission is already granted, nothing happens and no event is logged.
            if (!isGranted) {
                // A view source of 0 logs the report-page event; any other source logs the
                // recording-page event.
                if(view.source == 0) {
                    EventReport.reportEventToAll("Report_EnableRecord_Click")
                } else {
                    EventReport.reportEventToAll("Report_RecordingPage_EnableRecord_Click")
                }
                XXPermissions.with(profile)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .request(
                        ReportPermissionCallback(
                            view,
                            profile
                        )
                    )
            }
        }
        // Always returns Unit.
        return Unit
    }
}
