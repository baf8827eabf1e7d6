/*
 * Loads glucose readings between startTime and endTime in pages of twelve and turns them into
 * adapter items, adding an ad slot after every third reading. The first page goes to
 * firstPageSignal and later pages to nextPageSignal, while an empty query emits false on
 * emptySignal. A mutex wraps each load so that overlapping calls cannot read or advance the page
 * counter at the same time.
 */
package com.health.sleeptracker.ui.glucose.viewmodel

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import poly.ad.core.NativeType

class GlucoseHistoryViewModel : BaseViewModel() {

    private val firstPageSignal = MutableSharedFlow<MutableList<MultiItem>>()
    val firstPageSignalFlow = firstPageSignal.asSharedFlow()

    private val nextPageSignal = MutableSharedFlow<MutableList<MultiItem>>()
    val nextPageSignalFlow = nextPageSignal.asSharedFlow()

    private val emptySignal = MutableSharedFlow<Boolean>()
    val emptySignalFlow = emptySignal.asSharedFlow()

    /**
     * One-based number of the next page to load. It advances only when a query returns rows.
     */
    private var page = 1
    private val pageSize: Int = 12
    private val pageLock = Mutex()

    fun loadData(firstPage: Boolean, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            pageLock.withLock {
            if (firstPage) {
                page = 1
            }
            // Page 3 gives offset 24, which skips the first two pages of twelve.
            val offset = (page - 1) * pageSize
            val dataList = SQLDatabase.getInstance().bloodGlucoseDao().queryByTime(startTime, endTime, pageSize, offset)
            logDebug("dataList=============${dataList.size}==$dataList")
            val mList = mutableListOf<MultiItem>()
            if (dataList.isNotEmpty()) {
                var index = 0
                dataList.forEachIndexed { i, t ->
                    mList.add(MultiItem(entity = t))
                    // Twelve rows yield ad items after rows 3, 6, 9 and 12, with positions 1 to 4,
                    // for sixteen items in all. Positions restart at 1 on every page.
                    if ((i + 1) % 3 == 0) {
                        index++
                        mList.add(MultiItem(position = index, nativeType = NativeType.Native1))
                    }
                }
                if (page == 1) {
                    // A first page of one or two rows gets no ad from the loop, so one is appended
                    // with position 1.
                    if (mList.isNotEmpty() && mList.size < 3) {
                        index++
                        mList.add(MultiItem(position = index, nativeType = NativeType.Native1))
                    }
                    firstPageSignal.emit(mList)
                } else {
                    nextPageSignal.emit(mList)
                }
                page++
            } else {
                emptySignal.emit(false)
                // The page counter stays unchanged, and on the first page an empty list is still
                // sent to firstPageSignal.
                if (page == 1) {
                    firstPageSignal.emit(mList)
                }
            }
            }
        }
    }

    /**
     * itemType is the NativeType ordinal for ad slots and 100 for reading rows.
     */
    data class MultiItem(val nativeType: NativeType? = null, val entity: BloodGlucoseEntity? = null, val position: Int = 0) : MultiItemEntity {
        override val itemType: Int
            get() = nativeType?.ordinal ?: 100
    }

}
