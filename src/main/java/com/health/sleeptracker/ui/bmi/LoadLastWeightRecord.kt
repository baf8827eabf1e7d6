/*
 * Fetches the latest weight record and posts it to the view model on the main thread.
 */
package com.health.sleeptracker.ui.bmi

import com.health.sleeptracker.dp.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取最后一次记录
 */
internal suspend fun loadLastWeightRecord(viewModel: BMIViewModel) {
    val last = SQLDatabase.getInstance().weightDao().queryLast()
    withContext(Dispatchers.Main){
        // A null result leaves the previous value in place.
        if (last != null) {
            viewModel.lastWeightLiveData.value = last
        }
    }

}
