/*
 * Loads one heart-rate record, either a new unsaved one or a stored one, into a replaying flow,
 * keeps it in entity, and lets the page change its status, save it or mark it deleted. Saving and
 * deleting read entity, so a load must come first; with nothing loaded they report -1 on cidFlow
 * or false on deleteFlow. Database work runs on the IO dispatcher, then a RateChange event goes to
 * the application event bus and the result is emitted on cidFlow or deleteFlow.
 */
package com.health.sleeptracker.ui.rate.viewmodel

import androidx.lifecycle.viewModelScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.HeartRateEntity
import com.health.sleeptracker.event.RateChange
import com.health.sleeptracker.ui.rate.record.RecordRateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeartRateEditVM : RecordRateViewModel() {

    /**
     * The last record is replayed, so one emitted while the page is still being created (before it
     * collects) is shown once it does.
     */
    private val  heartRateEvents = MutableSharedFlow<HeartRateEntity>(replay = 1)
    val heartRateFlow : SharedFlow<HeartRateEntity> = heartRateEvents.asSharedFlow()

    /** The record being edited, as last emitted on heartRateFlow. */
    var entity: HeartRateEntity? = null
        private set

    /** The record the result page shows. */
    var resultCid: Long = -1L

    /** Result page: the record of resultCid, then the month page and level counts. */
    fun loadData() {
        // The record is read on IO, and entity is set and emitted on Main so the page sees both
        // together.
        viewModelScope.launch(Dispatchers.IO) {
            val found = SQLDatabase.instance.heartRateDao().query(resultCid).firstOrNull()
            withContext(Dispatchers.Main) {
                if (found != null) {
                    entity = found
                    heartRateEvents.emit(found)
                }
            }
        }
        // load() runs right away, without waiting for the query above.
        load()
    }

    /** Sets the measuring state (a RateData.Status ordinal) and shows the record again. */
    fun updateStatus(status: Int) {
        // Nothing happens before a record is loaded. The same instance is changed and emitted
        // again, which a SharedFlow delivers even though it equals the last value.
        val current = entity ?: return
        current.status = status
        viewModelScope.launch { heartRateEvents.emit(current) }
    }

    fun saveHeartRate() = save(entity)

    fun deleteHeartRate() = delete(entity)

    /**
     * With no replay or buffer, a result emitted while nothing collects is not delivered.
     */
    private val deleteEvents = MutableSharedFlow<Boolean>()
    val deleteFlow : SharedFlow<Boolean> = deleteEvents.asSharedFlow()

    private val cidEvents = MutableSharedFlow<Long>()
    val cidFlow : SharedFlow<Long> = cidEvents.asSharedFlow()

    fun loadHeartRate(clockTime: Int, time: Long) {
        // A positive clockTime creates a record; otherwise time is passed to the same query as
        // resultCid and the first match, if any, is shown.
        if (clockTime > 0) {
            viewModelScope.launch {
                // New, not yet stored record (cid -1) for the given clock time
                val created = HeartRateEntity(-1L, 0L, clockTime, 0, System.currentTimeMillis())
                entity = created
                heartRateEvents.emit(created)
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val execute = SQLDatabase.instance.heartRateDao().query(time)
                withContext(Dispatchers.Main) {
                    execute.firstOrNull()?.let {
                        entity = it
                        heartRateEvents.emit(it)
                    }
                }
            }
        }
    }

    fun save(entity: HeartRateEntity?) {
        // A missing record is reported as cid -1 instead of being written.
        if (entity == null) {
            viewModelScope.launch {
                cidEvents.emit(-1L)
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A cid of -1 marks a record that was never stored, so it gets the save moment in
            // milliseconds as its cid; a stored record keeps its cid and is overwritten.
            if (entity.cid == -1L) {
                entity.cid = System.currentTimeMillis()
            }
            entity.syncStatus = 1
            SQLDatabase.instance.heartRateDao().insertOrUpdate(entity)

            (ApplicationScopeViewModelProvider.eventViewModel as EventBusCore)
                .postEvent(RateChange(), RateChange::class.java.name)

            withContext(Dispatchers.Main) {
                cidEvents.emit(entity.cid)
            }
        }
    }

    fun delete(entity: HeartRateEntity?) {
        if (entity == null) {
            viewModelScope.launch {
                deleteEvents.emit(false)
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A never-stored record is not written. RateChange and true are still sent. A stored
            // one is kept and rewritten with delStatus 2 rather than removed.
            if (entity.cid != -1L) {
                entity.delStatus = 2
                entity.syncStatus = 1

                SQLDatabase.instance.heartRateDao().insertOrUpdate(entity)
            }
            withContext(Dispatchers.Main) {

                (ApplicationScopeViewModelProvider.eventViewModel as EventBusCore)
                    .postEvent(RateChange(), RateChange::class.java.name)

                deleteEvents.emit(true)
            }
        }
    }
}
