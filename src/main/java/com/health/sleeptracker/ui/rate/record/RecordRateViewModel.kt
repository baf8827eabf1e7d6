package com.health.sleeptracker.ui.rate.record

import androidx.lifecycle.ViewModel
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

class RecordRateViewModel : ViewModel() {
    val pageFlow = MutableSharedFlow<PageData>()
    /**
     * There is no replay, so only active collectors receive a list. A list emitted while nothing
     * is collecting is lost.
     */
    private val historyItemsFlow = MutableSharedFlow<List<MultiItem>>()
    val historyItems: Flow<List<MultiItem>> = historyItemsFlow
    val indexFlow = MutableSharedFlow<Triple<Int, Int, Int>>()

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
                            _data = BarData(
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
                        // With 7 records the list is R R R A1 R R R A2 R. adIndex numbers the ads
                        // from 1.
                        items.add(MultiItem(position = ++adIndex, dataType = BaseDataAdapter.DataType.AD1))
                    }
                }
            // With 1 or 2 records no ad has been added yet, so size equals the record count and
            // one trailing ad is appended. An empty result stays empty so the empty view can show.
            if (items.isNotEmpty() && items.size < 3) {
                items.add(MultiItem(position = ++adIndex, dataType = BaseDataAdapter.DataType.AD1))
            }
            historyItemsFlow.emit(items)
        }
    }

    suspend fun loadIndex() {
        withContext(Dispatchers.IO) {
            val calendar = Calendar.getInstance()
            // The start point is one calendar month before now.
            calendar.add(Calendar.MONTH, -1)
            // counts of normal, above-normal and below-normal records
            val indexData = SQLDatabase.getInstance().heartRateDao()
                .queryByTime(calendar.timeInMillis)
                .fold(Triple(0, 0, 0)) { triple, item ->
                    val statusResult =
                        RateData.getStatusResult(RateData.Status.values()[item.status], item.bpm)
                    when {
                        statusResult.code == RateData.StatusResult.REST_NORMAL.code -> triple.copy(first = triple.first + 1)
                        // StatusResult codes are ordered. Codes below REST_NORMAL count as
                        // below-normal and go in third. Codes above it go in second.
                        statusResult.code < RateData.StatusResult.REST_NORMAL.code -> triple.copy(third = triple.third + 1)
                        else -> triple.copy(second = triple.second + 1)
                    }
                }
            indexFlow.emit(indexData)
        }
    }

    suspend fun loadRecord() {
        withContext(Dispatchers.IO) {
            // Page -1 covers the same one-month range as loadIndex.
            pageFlow.emit(pageData(-1))
        }
    }

    /**
     * page is a month offset from now. This has no dispatcher switch, so the caller chooses the
     * thread for the query.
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
        // With no records every figure is 0. latest is the last record in query order. The average
        // is truncated: 60 and 61 give 60.
        return PageData(
            records,
            PageSimpleData(records.lastOrNull()?.bpm ?: 0),
            PageSimpleData(if (bpmList.isEmpty()) 0 else bpmList.average().toInt()),
            PageSimpleData(bpmList.maxOrNull() ?: 0),
            PageSimpleData(bpmList.minOrNull() ?: 0)
        )
    }

    class PageSimpleData(val bpm: Int)

    class PageData(
        val records: List<BarData>,
        val latest: PageSimpleData,
        val average: PageSimpleData,
        val max: PageSimpleData,
        val min: PageSimpleData
    )
}
