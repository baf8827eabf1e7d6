package com.health.sleeptracker.ui.glucose.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.R
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.ui.glucose.record.widget.BarChartData
import com.health.sleeptracker.ui.glucose.record.widget.BarData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
    val pageData: MutableSharedFlow<PageData> get() = pageFlow
    val pageDataFlow: MutableSharedFlow<PageData> get() = pageFlow

    val countFlow =
        MutableSharedFlow<Triple<Int, Int, Int>>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The low / normal / high counts of the last month (see [loadLastMonthData]). */
    val statisticsFlow: MutableSharedFlow<Triple<Int, Int, Int>> get() = countFlow

    /** Loads the page; isResult is the result screen's form of [loadData]'s isForce. */
    fun loadPage(pageSize: Int, barCount: Int, isResult: Boolean) = loadData(pageSize, barCount, isResult)

    /** Reloads the records page (after a date-format or account change). */
    fun refreshRecords(pageSize: Int, barCount: Int, isForce: Boolean) = loadData(pageSize, barCount, isForce)

    /** Recounts the last month's levels. */
    fun refresh() = loadLastMonthData()

    fun loadData(pageSize: Int, pageIndex: Int, isForce: Boolean) {
        viewModelScope.launch {
            val result = pageData(pageSize, pageIndex, isForce)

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

    /**
     * The tracker page: up to [pageSize] newest records, a chart of the last [barCount] readings
     * (padded), and the latest / max / min / average figures.
     */
    suspend fun pageData(pageSize: Int, barCount: Int, isForce: Boolean): PageData = withContext(Dispatchers.IO) {
        val records = SQLDatabase.getInstance().bloodGlucoseDao()
            .queryByTime(0L, Long.MAX_VALUE, pageSize, 0)
        val bars = ArrayList<BarData>()
        records.take(barCount).reversed().forEach {
            bars.add(BarData(it.value, BloodGlucoseData.statusById(it.statusId), it.addTime, false))
        }
        while (bars.size < barCount) {
            bars.add(BarData(0f, BloodGlucoseData.Status.BEFORE_MEAL, 0L, true))
        }
        val max = maxOf(11.1f, (records.maxOfOrNull { it.value } ?: 0f) + 1f)
        val map = HashMap<Int, PageSimpleData>()
        records.firstOrNull()?.let { latest ->
            map[DataType.Newest.key] = PageSimpleData(latest.value, BloodGlucoseData.statusById(latest.statusId))
            records.maxByOrNull { it.value }?.let { map[DataType.Max.key] = PageSimpleData(it.value, BloodGlucoseData.statusById(it.statusId)) }
            records.minByOrNull { it.value }?.let { map[DataType.Min.key] = PageSimpleData(it.value, BloodGlucoseData.statusById(it.statusId)) }
            map[DataType.Aver.key] = PageSimpleData(
                (records.map { it.value }.average() * 10).toInt() / 10f,
                BloodGlucoseData.Status.RANDOM
            )
        }
        PageData(records, BarChartData(max, 0f, bars), map)
    }

    /** The figure shown in the tracker's switcher, in switching order. */
    enum class DataType(val value: Int, val labelRes: Int) {
        Newest(0, R.string.bs_latest),
        Max(1, R.string.bs_max),
        Min(2, R.string.bs_min),
        Aver(3, R.string.bs_average);

        val key: Int get() = value

        companion object {
            fun fromType(value: Int): DataType? = values().firstOrNull { it.value == value }
        }
    }

    /** One figure (stored mmol/L value) with the state it was measured in. */
    class PageSimpleData(val value: Float, val status: BloodGlucoseData.Status)

    class PageData(
        val records: List<BloodGlucoseEntity>,
        val barData: BarChartData,
        val dataMap: HashMap<Int, PageSimpleData>
    ) {
        /** True when there is nothing to show yet (the empty state covers the page). */
        val showContent: Boolean get() = records.isEmpty()
    }
}
