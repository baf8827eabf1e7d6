package com.health.sleeptracker.ui.glucose.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.dp.SQLDatabase
import java.util.Calendar
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RecordGlucoseViewModel : ViewModel() {

    /**
     * No replay and a one-slot buffer that drops the oldest value: emit never suspends, and a
     * collector that subscribes after an emit misses it.
     */
    val pageFlow =
        MutableSharedFlow<PageData>(0, 1, BufferOverflow.DROP_OLDEST)

    val countFlow =
        MutableSharedFlow<Triple<Int, Int, Int>>(0, 1, BufferOverflow.DROP_OLDEST)

    fun loadData(page: Int, loadMore: Boolean,size: Int) {
        viewModelScope.launch {
            val result = pageData(page, loadMore, size)

            pageFlow.emit(result)
        }
    }

    fun loadLastMonthData() {
        viewModelScope.launch {
            val calendar = Calendar.getInstance()
            // The window starts one calendar month before now.
            calendar.add(Calendar.MONTH, -1)

            val list = SQLDatabase.getInstance().bloodGlucoseDao().queryByTime(calendar.timeInMillis)

            var low = 0
            var normal = 0
            var high = 0

            for (item in list) {
                when {
                    BloodGlucoseData.getLevel(item.value, item.statusId) == BloodGlucoseData.Level.LOW -> {
                        low++
                    }

                    BloodGlucoseData.getLevel(item.value, item.statusId) == BloodGlucoseData.Level.NORMAL -> {
                        normal++
                    }

                    else -> {
                        // Any level other than LOW or NORMAL is counted as high.
                        high++
                    }
                }
            }
            // The triple is ordered low, normal, high.
            countFlow.emit(Triple(low, normal, high))
        }
    }
}
