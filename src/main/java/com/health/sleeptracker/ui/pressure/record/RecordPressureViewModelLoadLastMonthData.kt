/*
 * Queries readings by a time one month before now, counts them by level, and emits the counts as a
 * Triple of low, normal and high.
 */
package com.health.sleeptracker.ui.pressure.record

import com.health.sleeptracker.data.PressureData
import com.health.sleeptracker.dp.SQLDatabase
import java.util.Calendar

suspend fun RecordPressureViewModel.loadLastMonthData() {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, -1)
    val time = calendar.timeInMillis
    val pressureDao = SQLDatabase.getInstance().pressureDao()
    val lastMonthList = pressureDao.queryPressureByTime(time)

    var low = 0
    var normal = 0
    var high = 0

    // Any level other than LOW or NORMAL counts as high, so levels LOW, LOW and one other give (2,
    // 0, 1), and an empty list gives (0, 0, 0).
    lastMonthList.forEach {
        when (PressureData.getLevel(it.systolic, it.diastole)) {
            PressureData.Level.LOW -> low++
            PressureData.Level.NORMAL -> normal++
            else -> high++
        }
    }

    lastMonthFlow.emit(Triple(low, normal, high))
}
