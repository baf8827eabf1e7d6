/*
 * Writes single glucose readings to the database on the IO dispatcher and reports completion
 * through two shared flows. Each flow emits true after its work is done. The flows have no replay,
 * so a collector that subscribes later misses the signal.
 */
package com.health.sleeptracker.ui.glucose.viewmodel

import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BloodGlucoseAddViewModel : BaseViewModel() {

    private val saveSignal = MutableSharedFlow<Boolean>()
    val saveSignalFlow = saveSignal.asSharedFlow()

    private val deleteSignal = MutableSharedFlow<Boolean>()
    val deleteSignalFlow = deleteSignal.asSharedFlow()

    /**
     * A cid of -1 marks a reading that was never stored, so nothing is written for it, yet
     * deleteSignal still emits true.
     */
    fun delete(entity: BloodGlucoseEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            //历史数据
            if (entity.cid != -1L) {
                //逻辑删除、上传数据
                entity.delStatus = 2
                entity.syncStatus = 1
                SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(arrayOf(entity))
            }
            deleteSignal.emit(true)
        }
    }

    fun save(entity: BloodGlucoseEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // A new reading takes the current time in milliseconds as its cid, and a stored one
            // keeps its own. Both paths then set syncStatus to 1.
            if (entity.cid == -1L) {
                entity.cid = System.currentTimeMillis()
            }
            entity.syncStatus = 1
            SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(arrayOf(entity))
            saveSignal.emit(true)
        }
    }
}
