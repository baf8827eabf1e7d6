/*
 * Reads the per-day step totals for the recent window from the walk table on the IO dispatcher.
 * Both branches build yyyy-MM-dd date keys from the local calendar. The result is mutable because
 * loadPageData appends zero days to it.
 */
package com.health.sleeptracker.ui.walk.viewmodel

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.walk.model.DayWalkInfo
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * 获取 daysBefore 之前的 步行数据列表
 */
internal suspend fun WalkViewModel.getDurDayEntityList(needToday : Boolean,daysBefore: Int): MutableList<DayWalkInfo> =
    withContext(Dispatchers.IO) {
        val db = SQLDatabase.getInstance()
        val dayDao = db.walkDao()
        if (needToday) {
            // Moves 1 - daysBefore days from today. For example, daysBefore 7 gives the date six
            // days ago, so that date and today span seven calendar days.
            val startDate = DateUtils.formatTimestamp(
                Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1 - daysBefore) }.timeInMillis,
                "yyyy-MM-dd"
            )
            dayDao.queryStepList(startDate).toMutableList()
        } else {
            // This branch passes both a start and an end key. The start is daysBefore days before
            // today and the end is today itself.
            val endDate = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
            val startDate = DateUtils.formatTimestamp(
                Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysBefore) }.timeInMillis,
                "yyyy-MM-dd"
            )
            dayDao.queryStepList(startDate, endDate).toMutableList()
        }

    }
