/*
 * Turns sleep records into single-entry lists for animation. Each record that has classify events
 * becomes a ReportSleepEntity scored from those events, and records without events are skipped.
 * The list is padded with default entries up to seven, so it holds at least seven entries, or more
 * when more than seven records score.
 */
package com.health.sleeptracker.business.animal

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.toScore
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import kotlin.math.max

/**
 * 获取用于动画处理的数据进行分类成集合
 * @param mSleeps 睡眠数据
 */
suspend fun getSleepListByAnimal(mSleeps: ArrayList<SleepEntity>): List<List<ReportSleepEntity>> {
    val mLoadSleepClassifyList = ArrayList<List<ReportSleepEntity>>();
    mSleeps.forEach { item ->
        val sleepClassifyEvent =
            SQLDatabase.instance.sleepDao().querySleepClassifyEvent(item.id)
        if (sleepClassifyEvent.isNotEmpty()) {
            val toScore = sleepClassifyEvent.toScore()
            // The duration is clamped at zero, so a start of 500 with an end of 400 gives a
            // sleepTime of 0.
            val mReportSleepEntity =
                ReportSleepEntity(
                    item.id,
                    0,
                    0,
                    sleepStartTime = item.startTime,
                    sleepEndTime = item.endTime,
                    sleepTime = max(0L, item.endTime - item.startTime),
                    quality = toScore
                );
            mLoadSleepClassifyList.add(listOf(mReportSleepEntity))
        }
    }
    //不足7条时补充默认数据
    while (mLoadSleepClassifyList.size < 7) {
        // For example, three scored records get four default entries appended.
        val reportSleepEntity =
            listOf(ReportSleepEntity(0L, 0, 0, isDefault = true));
        mLoadSleepClassifyList.add(reportSleepEntity)
    }
    val letSleepListData = mLoadSleepClassifyList;
    return letSleepListData
}
