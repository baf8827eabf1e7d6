/*
 * Maps weight records dated before now plus one day (86,400,000 ms) by their date string and hands
 * the map to the view model.
 */
package com.health.sleeptracker.ui.bmi

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.WeightEntity
import java.util.LinkedHashMap

internal suspend fun loadWeightList(viewModel: BMIViewModel) {

    //key is yyyy-MM-dd, value is weight entity
    val values = LinkedHashMap<String, WeightEntity>()

    val tomorrow = System.currentTimeMillis() + 86400000

    // A repeated date keeps the last record returned.
    SQLDatabase.getInstance().weightDao().queryLessThan(tomorrow).forEach { entity ->
        values.put(entity.date, entity)
    }

    viewModel.weightMapLiveData.value = values
}
