/*
 * Loads heart-rate records from the database and turns them into three results published on shared
 * flows: a history list with ad items between the records, a page of summary figures and chart
 * bounds, and counts of records per level. Each loader queries the DAO on the IO dispatcher and
 * emits once. None of the flows replays, so only collectors already subscribed receive a result.
 * load builds the page first and counts the levels after it.
 */
package com.health.sleeptracker.ui.rate.record

import androidx.lifecycle.ViewModel
import com.health.sleeptracker.R
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.ui.rate.record.widget.BarChartData
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.data.RateData
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.rate.record.widget.BarData
import com.health.sleeptracker.ui.rate.record.widget.MultiItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

open class RecordRateViewModel : ViewModel() {
    /**
     * pageFlow carries the PageData from loadRecord, and indexFlow carries the level counts from
     * loadIndex.
     */
    val pageFlow = MutableSharedFlow<PageData>()
    private val historyItemsFlow = MutableSharedFlow<List<MultiItem>>()
    val historyItems: Flow<List<MultiItem>> = historyItemsFlow
    val indexFlow = MutableSharedFlow<Triple<Int, Int, Int>>()

    /**
     * Each record's status is looked up by its stored ordinal, so item.status must be a valid
     * index into Status.values(). Seven records give nine items, with ads numbered 1 and 2 after
     * the third and sixth records.
     */
    fun loadHistory(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = ArrayList<MultiItem>()
            var adIndex = 0

            SQLDatabase.getInstance()
                .heartRateDao()
                .query(startTime, endTime)
                .forEachIndexed { index, item ->
                    items.add(
                        MultiItem(
                            barData = BarData(
                                item.cid,
                                item.bpm,
                                RateData.Status.values()[item.status],
                                RateData.getStatusResult(
                                    RateData.Status.values()[item.status],
                                    item.bpm
                                ),
                                item.addTime,
                                false
                            )
                        )
                    )
                    // an ad item after every third record
                    if ((index + 1) % 3 == 0) {
                        items.add(MultiItem(position = ++adIndex, type = BaseDataAdapter.DataType.AD1))
                    }
                }
            // One or two records get a single ad at the end, numbered 1; with no records an empty
            // list is emitted, which the history screen shows as its empty view.
            if (items.isNotEmpty() && items.size < 3) {
                items.add(MultiItem(position = ++adIndex, type = BaseDataAdapter.DataType.AD1))
            }
            historyItemsFlow.emit(items)
        }
    }

    suspend fun loadIndex() {
        withContext(Dispatchers.IO) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -1)
            // counts of normal, above-normal and below-normal records
            val indexData = SQLDatabase.getInstance().heartRateDao()
                .queryByTime(calendar.timeInMillis)
                .fold(Triple(0, 0, 0)) { triple, item ->
                    val statusResult =
                        RateData.getStatusResult(RateData.Status.values()[item.status], item.bpm)
                    // Verdicts are ordered by code, so a code below REST_NORMAL is counted in
                    // third and a code above it in second.
                    when {
                        statusResult.code == RateData.StatusResult.REST_NORMAL.code -> triple.copy(first = triple.first + 1)
                        statusResult.code < RateData.StatusResult.REST_NORMAL.code -> triple.copy(third = triple.third + 1)
                        else -> triple.copy(second = triple.second + 1)
                    }
                }
            indexFlow.emit(indexData)
        }
    }

    suspend fun loadRecord() {
        withContext(Dispatchers.IO) {
            // Page -1 starts the query one month before now.
            pageFlow.emit(pageData(-1))
        }
    }

    /**
     * page moves the start by that many months from now, and the DAO is queried from that moment.
     */
    suspend fun pageData(page: Int): PageData {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, page)
        val records = ArrayList<BarData>()
        for (item in SQLDatabase.getInstance().heartRateDao().queryByTime(calendar.timeInMillis)) {
            val status = RateData.Status.values()[item.status]
            records.add(
                BarData(
                    item.cid,
                    item.bpm,
                    status,
                    RateData.getStatusResult(status, item.bpm),
                    item.addTime,
                    false
                )
            )
        }
        val bpmList = records.map { it.bpm }
        // With no records every figure is 0. latest is the first record in query order (newest
        // first). The average is truncated: 60 and 61 give 60.
        val latest = records.firstOrNull()
        val summary = HashMap<Int, PageSimpleData>()
        // Newest falls back to REST_NORMAL when there is no record, while Max, Min and Aver are
        // judged by simple.
        summary[DataType.Newest.value] = PageSimpleData(latest?.bpm ?: 0, latest?.statusResult ?: RateData.StatusResult.REST_NORMAL)
        summary[DataType.Max.value] = simple(bpmList.maxOrNull() ?: 0)
        summary[DataType.Min.value] = simple(bpmList.minOrNull() ?: 0)
        summary[DataType.Aver.value] = simple(if (bpmList.isEmpty()) 0 else bpmList.average().toInt())
        // The chart's value axis spans the readings with 10 bpm of room, at least 40..120.
        val chartData = BarChartData(
            records,
            maxOf(120, (bpmList.maxOrNull() ?: 0) + 10),
            minOf(40, ((bpmList.minOrNull() ?: 40) - 10).coerceAtLeast(0))
        )
        // The range label runs from the shifted start to this moment, with both dates in MM/dd
        // form.
        val end = System.currentTimeMillis()
        return PageData(
            records,
            summary,
            chartData,
            DateUtils.formatTimestamp(calendar.timeInMillis, "MM/dd") + " - " + DateUtils.formatTimestamp(end, "MM/dd")
        )
    }

    /** Loads the month page and last month's level counts. */
    fun load() {
        // loadRecord finishes before loadIndex starts, so the page is always emitted before the
        // counts; each switches to IO only for its own work.
        viewModelScope.launch {
            loadRecord()
            loadIndex()
        }
    }

    fun refresh() {
        // Calls load, which builds the page and counts the levels again.
        load()
    }

    /**
     * Each figure other than Newest is judged as a resting reading, whatever the status of the
     * records it came from.
     */
    private fun simple(bpm: Int) = PageSimpleData(bpm, RateData.getStatusResult(RateData.Status.Resting, bpm))

    /** The figure shown in the tracker's switcher, in switching order. */
    enum class DataType(val value: Int, val titleRes: Int) {
        Newest(0, R.string.hr_latest),
        Max(1, R.string.hr_max),
        Min(2, R.string.hr_min),
        Aver(3, R.string.hr_average);

        val key: Int get() = value

        companion object {
            /**
             * Returns null for a value that no entry has.
             */
            fun fromType(value: Int): DataType? = values().firstOrNull { it.value == value }
        }
    }

    /** One figure with the verdict that colours and labels it. */
    class PageSimpleData(val value: Int, val result: RateData.StatusResult)

    class PageData(
        val records: List<BarData>,
        val summary: HashMap<Int, PageSimpleData>,
        val chartData: BarChartData,
        val dateRange: String
    ) {
        /**
         * True when the queried span had no records, in which case every summary value is 0.
         */
        val isEmpty: Boolean get() = records.isEmpty()
    }
}
