/*
 * Shows a sleep-recording notification for SleepRecordService. Every layout is filled by
 * fillRecord with the current decibel text and the time elapsed since
 * CacheControl.sleepMonitorStartTime, so the shown duration is only as fresh as the last build.
 * Unlike the other pushes here, it returns null for the target activity and an empty extras
 * Bundle.
 */
package com.health.sleeptracker.notify.item

import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.record.SleepRecordService

class RecordPush(
    val service: SleepRecordService,
    val decibelText: String // 分贝文案
) : BaseNotification(service) {

    override fun buildBigView(): RemoteViews? {
        return RemoteViews(service.packageName, R.layout.notify_v33_record_big_ver2)
            .apply {
                fillRecord(this)
            }
    }

    override fun buildCompatView(): RemoteViews? {
        return RemoteViews(service.packageName, R.layout.notify_v33_record_small)
            .apply {
                fillRecord(this)
            }
    }

    override fun getTargetActivity(): Class<*>? {
        return null
    }

    override fun buildExtras(): Bundle? {
        return Bundle()
    }

    override fun buildHeadsUpView(): RemoteViews? {
        return RemoteViews(service.packageName, R.layout.notify_v33_record_heandsup)
            .apply {
                fillRecord(this)
            }
    }

    override fun buildCollapsedView(): RemoteViews? {
        return RemoteViews(service.packageName, R.layout.notify_v33_record_collapsed_ver2)
            .apply {
                fillRecord(this)
            }
    }

    fun fillRecord(it: RemoteViews) {
        it.setTextViewText(R.id.notify_push_decibel, "$decibelText" + "dB")
        // Elapsed milliseconds are split into whole hours and leftover minutes: 5,400,000 ms gives
        // 5,400,000 / 3,600,000 = 1 hour, and 1,800,000 / 60,000 = 30 minutes.
        it.setTextViewText(
            R.id.notify_push_time_value,
            (System.currentTimeMillis() - CacheControl.sleepMonitorStartTime).let { time ->
                service.resources.getString(
                    R.string.sleep_recording_duration,
                    (time / 3600000L).toString(),
                    (time % 3600000L / 60000).toString()
                )
            }
        )
    }
}
