/*
 * Loads blood-pressure records off the main thread and publishes them as one PageData. That covers
 * the records, a summary map keyed by DataType.key and the bar chart model, followed by last
 * month's counts. loadPageData remembers its sizes so refresh can repeat the last request. Both
 * flows are MutableSharedFlow without replay, so a value emitted while nothing collects is
 * dropped.
 */
package com.health.sleeptracker.ui.pressure.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.R
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.ui.pressure.record.widget.BarChartData
import com.health.sleeptracker.ui.pressure.record.widget.BarData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Blood-pressure tracker data: the latest records, the bar chart of the last readings, the
 * latest/max/min/average figures, and last month's low/normal/high counts.
 */
class RecordPressureViewModel : ViewModel() {
    /**
     * Receives one PageData per load. Collectors started after an emission do not get it.
     */
    val pageFlow = MutableSharedFlow<PageData>()
    val pageDataFlow: MutableSharedFlow<PageData> get() = pageFlow

    /** Last month's counts: low, normal, high. */
    val lastMonthFlow = MutableSharedFlow<Triple<Int, Int, Int>>()
    val valuesFlow: MutableSharedFlow<Triple<Int, Int, Int>> get() = lastMonthFlow

    /**
     * Defaults used by refresh before any load: up to 1000 records and 8 bars.
     */
    private var lastPageSize = 1000
    private var lastPageIndex = 8

    /**
     * Loads the page and last month's counts. [pageSize] is how many records are read at most,
     * [pageIndex] how many bars the chart shows (missing ones are padded).
     */
    fun loadPageData(pageSize: Int, pageIndex: Int, isForce: Boolean) {
        // Remembered before launching so refresh repeats this request.
        lastPageSize = pageSize
        lastPageIndex = pageIndex
        viewModelScope.launch {
            // The page is emitted first, and last month's counts are loaded afterwards in the same
            // coroutine.
            pageFlow.emit(pageData(pageSize = pageSize, pageIndex = pageIndex, isForce = isForce))
            loadLastMonthData()
        }
    }

    fun loadPage(pageSize: Int, pageIndex: Int, isForce: Boolean) = loadPageData(pageSize, pageIndex, isForce)

    /** Same as loadPageData, for callers outside a coroutine. */
    fun loadData(pageSize: Int, pageIndex: Int, isForce: Boolean) = loadPageData(pageSize, pageIndex, isForce)

    /** Loads again with the last sizes. */
    fun refresh() {
        loadPageData(lastPageSize, lastPageIndex, true)
    }

    /**
     * Runs the query and all arithmetic on the IO dispatcher.
     */
    suspend fun pageData(pageSize: Int, pageIndex: Int, isForce: Boolean): PageData =
        withContext(Dispatchers.IO) {
            // Newest first.
            val records = SQLDatabase.getInstance().pressureDao().queryPressure(pageSize, 0)
            // Stays empty when there are no records, so callers must expect missing keys.
            val summary = HashMap<Int, PageSimpleData>()
            records.firstOrNull()?.let {
                summary[DataType.Newest.key] = PageSimpleData(it.systolic, it.diastole, it.pulse)
                // Each column is maximised separately, so one entry can mix readings: 130/80 and
                // 120/90 give 130/90.
                summary[DataType.Max.key] = PageSimpleData(
                    records.maxOf { r -> r.systolic }, records.maxOf { r -> r.diastole }, records.maxOf { r -> r.pulse }
                )
                summary[DataType.Min.key] = PageSimpleData(
                    records.minOf { r -> r.systolic }, records.minOf { r -> r.diastole }, records.minOf { r -> r.pulse }
                )
                // Averages are truncated: systolic 120 and 121 average 120.5 and show 120.
                summary[DataType.Aver.key] = PageSimpleData(
                    records.map { r -> r.systolic }.average().toInt(),
                    records.map { r -> r.diastole }.average().toInt(),
                    records.map { r -> r.pulse }.average().toInt()
                )
            }
            PageData(records, summary, chartData(records, pageIndex))
        }

    /** The last [barCount] readings, oldest on the left, padded with placeholder bars. */
    private fun chartData(records: List<PressureEntity>, barCount: Int): BarChartData {
        val bars = ArrayList<BarData>()
        // Records arrive newest first, so the newest barCount are taken and reversed. Records r3,
        // r2, r1 with 8 bars give r1, r2, r3 and then 5 placeholders.
        records.take(barCount).reversed().forEach {
            bars.add(BarData(it.systolic, it.diastole, it.addTime, false))
        }
        while (bars.size < barCount) {
            bars.add(BarData(0, 0, 0L, true))
        }
        // The top of the axis is at least 160, or the highest systolic plus 20: 150 gives 170.
        val max = maxOf(160, (records.maxOfOrNull { it.systolic } ?: 0) + 20)
        // The bottom is at most 40 and never below 0. A lowest diastolic of 50 gives 30, 10 gives
        // 0, and no records give 20.
        val min = minOf(40, ((records.minOfOrNull { it.diastole } ?: 40) - 20).coerceAtLeast(0))
        return BarChartData(bars, max, min)
    }

    enum class DataType(val value: Int, val titleResId: Int) {
        Newest(0, R.string.bp_latest),
        Max(1, R.string.bp_max),
        Min(2, R.string.bp_min),
        Aver(3, R.string.bp_average);

        /**
         * The summary map key, equal to value.
         */
        val key: Int get() = value

        companion object {
            val GeneralAverage = Aver

            /**
             * Returns null for a value that matches no constant.
             */
            fun fromType(value: Int): DataType? = values().firstOrNull { it.value == value }
        }
    }

    class PageSimpleData(val systolic: Int, val diastole: Int, val pulse: Int)

    class PageData(
        val records: List<PressureEntity>,
        val summary: HashMap<Int, PageSimpleData>,
        val chartData: BarChartData
    ) {
        /**
         * True when the query returned no records, in which case the summary is also empty.
         */
        val isEmpty: Boolean get() = records.isEmpty()
        val pressureMap: HashMap<Int, PageSimpleData> get() = summary
        val barChartData: BarChartData get() = chartData
    }
}
