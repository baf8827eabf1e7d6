/*
 * Saves or soft-deletes a single pressure record on the IO dispatcher, then signals completion
 * through shared flows with no replay. Both paths write through insertOrUpdate with syncStatus 1.
 * Delete sets delStatus 2 rather than removing the row.
 */
package com.health.sleeptracker.ui.pressure.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.PressureEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PressureAddViewModel:ViewModel(){

    private val _saveEvents = MutableSharedFlow<Boolean>()
    val saveEventFlow = _saveEvents.asSharedFlow()
    private val _deleteEvents = MutableSharedFlow<Boolean>()
    val deleteEventFlow = _deleteEvents.asSharedFlow()

    fun delete(entity: PressureEntity) {
        viewModelScope.launch(Dispatchers.IO){
            // A cid of -1 means save never assigned an id, so nothing is written, but the delete
            // event is still emitted.
            if (entity.cid != (-1).toLong()){
                entity.delStatus = 2
                entity.syncStatus = 1
                SQLDatabase.getInstance().pressureDao().insertOrUpdate(entity)
            }
            _deleteEvents.emit(true)
        }
    }

    fun save(entity: PressureEntity) {

        viewModelScope.launch(Dispatchers.IO) {
            if (entity.cid == (-1).toLong()){
                // The current time in milliseconds becomes the new record's id.
                entity.cid = System.currentTimeMillis()
            }
            entity.syncStatus = 1
            SQLDatabase.getInstance().pressureDao().insertOrUpdate(entity)
            _saveEvents.emit(true)
        }
    }
}
