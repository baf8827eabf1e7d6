/*
 * Builds today's sleep report for the push activity. It reads the latest long and short sleep
 * records that end today, and closes the page when the database is empty or neither record exists.
 * Otherwise it turns the long sleep's classify events and undetected ranges into consecutive chart
 * segments, where undetected stretches carry confidence -1. The database work runs on the caller's
 * context, and only the final view updates switch to the main thread, which set the chart, the
 * start and end times, and the snore records.
 */
package com.health.sleeptracker.ui.sleep.alarm

import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.toScore
import com.health.sleeptracker.model.SleepStagesBean
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

internal suspend fun SleepReportPushActivity.queryReport() {
    val sleepDao = SQLDatabase.getInstance().sleepDao()
    val hasRecordsInDatabase = sleepDao.loadCountAll() > 0
    if (!hasRecordsInDatabase) {
        // Databases are empty, close the page.
        withContext(Dispatchers.Main) { finish() }
        return
    }
    val currentMillis = System.currentTimeMillis()
    val dayStart = DateUtils.getStartOfDay(currentMillis)
    val dayEnd = DateUtils.getEndOfDay(currentMillis)

    val sleepEntity: SleepEntity?
    val sleepEntityShort: SleepEntity?

    sleepEntity = sleepDao.queryLatestSleepDataByEndTime(
        dayStart, dayEnd, 0, 1
    ).firstOrNull()

    sleepEntityShort = sleepDao.queryLatestSleepDataByEndTimeShort(
        dayStart, dayEnd
    ).firstOrNull()
    logDebug("sleepEntityShort $sleepEntityShort")


    // If there is no sleep data.
    if (sleepEntity == null && sleepEntityShort == null) {
        withContext(Dispatchers.Main) { finish() }
        return
    }
    // Query a sleep.

    val startTime: Long
    val endTime: Long
    // With only a short sleep, start and end stay 0 and classifyEvents is null, so the segment
    // list stays empty and totalDuration is 0.
    startTime = sleepEntity?.startTime ?: 0L
    endTime = sleepEntity?.endTime ?: 0L
    val classifyEvents = if (sleepEntity != null) sleepDao.querySleepClassifyEvent(
            sleepEntity.id
        ) else null


    // The id falls back to -1 when there is no long sleep. The result may be null, so the lookup
    // below uses a safe call.
    val unDetects = SQLDatabase.getInstance().sleepDao().querySleepUnDetect(sleepEntity?.id ?: -1L)

    val realDataList = ArrayList<SleepStagesBean>()
    // Holds the start of the next segment. Each segment runs from here up to the current event, so
    // an event's confidence fills the time leading up to it.
    var thisTimeInterval = startTime
    if (classifyEvents != null) {
        classifyEvents.toScore()
        classifyEvents.forEachIndexed { cei: Int, bean ->
            // Events outside the sleep period are skipped.
            if (!(startTime <= bean.timestamp && bean.timestamp <= endTime)) return@forEachIndexed
            val eventTimestamp = bean.timestamp
            val tempUnDetect = unDetects?.find {
                // Only ranges with a positive length that contain the event, with inclusive
                // bounds, qualify, and the first match is used.
                it.endTime > it.startTime && it.startTime <= eventTimestamp && eventTimestamp <= it.endTime
            }
            // Undetected period
            if (tempUnDetect != null) {
                // Example: thisTimeInterval 1000 and an event at 2000 inside the undetected range
                // 1800–2600 give the stage segment 1000–2000.
                val endEventTime: Long = min(bean.timestamp, endTime)
                realDataList.add(
                    SleepStagesBean(thisTimeInterval, endEventTime, bean.confidence)
                )

                thisTimeInterval = bean.timestamp

                // The last event's undetected slice may run past the event to the period's end;
                // otherwise it runs to the period's end, capped at the next event.
                val unDetectEndTime =
                    if (cei == classifyEvents.size - 1) max(tempUnDetect.endTime, endEventTime)
                    else max(endEventTime, min(tempUnDetect.endTime, classifyEvents[cei + 1].timestamp))

                // Continuing the example with the next event at 3000, the undetected slice is
                // 2000–max(2000, min(2600, 3000)) = 2000–2600, and the next segment starts at
                // 2600.
                realDataList.add(
                    SleepStagesBean(
                        thisTimeInterval, unDetectEndTime, -1 // Undetected
                    )
                )
                thisTimeInterval = unDetectEndTime

            } else {
                // The last event is stretched to the end of the sleep.
                val endEventTime: Long = if (cei == classifyEvents.size - 1) max(
                    bean.timestamp, endTime
                )
                else min(bean.timestamp, endTime)

                // "Last" means the last index in the full list, so the stretch applies only when
                // that final event lies inside the period. For example, in the period 1000–5000 a
                // last event at 4000 yields a slice ending at 5000.
                realDataList.add(
                    SleepStagesBean(
                        thisTimeInterval,
                        endEventTime,
                        bean.confidence
                    )
                )
                thisTimeInterval = bean.timestamp
            }
        }
    }


    // Only when the long sleep ended after the short one.
    if (sleepEntity != null && sleepEntity.endTime > (sleepEntityShort?.endTime ?: 0L))
        getRecordList(sleepEntity.id)

    val snoreList = querySnoreReport()

    withContext(Dispatchers.Main) {
        val totalDuration = (endTime - startTime)

        mViewBind.sleepChart.isVisible = true
        mViewBind.sleepChart.stages.clear()
        mViewBind.sleepChart.stages.addAll(realDataList)
        mViewBind.sleepChart.totalDuration = totalDuration

        mViewBind.sleepChart.invalidate()
        // The height animation waits for the next pre-draw so the chart has its laid-out size.
        mViewBind.sleepChart.doOnPreDraw { mViewBind.sleepChart.animateHeight() }

        mViewBind.valueText.text = DateFormatUtil.formatTimeShort(startTime)
        mViewBind.subtitleText.text = DateFormatUtil.formatTimeShort(endTime)

        // When there are no snores, the loader keeps whatever records it already had.
        if (snoreList != null && snoreList.isNotEmpty()) {
            recordLoader.value.records = snoreList
        }
    }
}
