/*
 * Reads pressure records in a time range page by page and inserts ad placeholders for a multi-type
 * list. Each loadData call runs under a mutex, reads the page at pageNumber and advances it only
 * when rows come back. A first page goes to firstPageEventFlow and later pages go to
 * morePagesEventFlow. An empty read emits false on emptyEventFlow.
 */
package com.health.sleeptracker.ui.pressure.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import poly.ad.core.NativeType

class PressureHistoryViewModel :ViewModel(){

    private val _firstPageEvents = MutableSharedFlow<List<MultiItem>>()
    val firstPageEventFlow = _firstPageEvents.asSharedFlow()
    private val _morePagesEvents = MutableSharedFlow<List<MultiItem>>()
    val morePagesEventFlow = _morePagesEvents.asSharedFlow()
    private val _emptyEvents = MutableSharedFlow<Boolean>()
    val emptyEventFlow = _emptyEvents.asSharedFlow()

    /**
     * Starts at 1 and is reset by a first-page load.
     */
    private var pageNumber = 1
    private val pageSize = 12
    /**
     * Keeps overlapping loads from reading the same page or racing on the increment.
     */
    private val pageMutex = Mutex()

    fun loadData(isFirst: Boolean,startTime:Long,endTime:Long) {
        viewModelScope.launch(Dispatchers.IO) {
          pageMutex.withLock {
            if (isFirst) {
                pageNumber = 1
            }

            // Example: page 3 with size 12 gives offset 24.
            val offset = (pageNumber -1)*pageSize
            val dataList = SQLDatabase.getInstance().pressureDao().queryPressureByTime(startTime,endTime,pageSize,offset)
            logDebug("dataList=============" + dataList.size+"=="+dataList)
            if (dataList.isNotEmpty()){
                val newDataList = ArrayList<MultiItem>()

                // an ad item after every third entry
                var index = 0
                dataList.forEachIndexed { i, entity ->
                    newDataList.add(MultiItem(entity = entity))
                    // Twelve records get ads after entries 3, 6, 9 and 12, with positions 1 to 4.
                    // The index restarts at 0 on each page.
                    if ((i + 1) % 3 == 0) {
                        newDataList.add(MultiItem(NativeType.Native1, position = ++index))
                    }
                }

                if (pageNumber == 1){
                    // This only happens with one or two records, since three already yield an ad.
                    // A single ad with position 1 is appended.
                    if (newDataList.isNotEmpty() && newDataList.size <3){
                        index += 1
                        newDataList.add(MultiItem(NativeType.Native1,position = index))
                    }
                    _firstPageEvents.emit(newDataList)
                }else{
                    _morePagesEvents.emit(newDataList)
                }
                pageNumber++

            }else{
                // An empty result leaves pageNumber unchanged. On page 1, an empty list is also
                // emitted so first-page collectors still receive a list.
                _emptyEvents.emit(false)
                if (pageNumber == 1){
                    _firstPageEvents.emit(ArrayList())
                }
            }

        }
        }
    }

    data  class MultiItem(
        val nativeType: NativeType ?= null,
        val entity: PressureEntity? = null,
        val position:Int = 0
    ): MultiItemEntity{
        /**
         * Ad items use their NativeType ordinal as the view type, and record items use 100.
         */
        override val itemType: Int
            get() = nativeType?.ordinal ?: 100

    }
}
