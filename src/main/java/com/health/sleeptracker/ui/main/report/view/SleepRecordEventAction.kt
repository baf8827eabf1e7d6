/*
 * Applies a collect or delete event to the cached records for one sleep id and day part. It looks
 * up the list in view.recordCache and matches entries by file id. Type 0 copies the collect flag
 * into the cached entry; any other type removes the match from the cached list.
 */
package com.health.sleeptracker.ui.main.report.view

import com.health.sleeptracker.event.RecordCollectChangeEvent
import com.health.sleeptracker.event.RecordDeleteEvent
import com.health.sleeptracker.model.SleepRecordData

class SleepRecordEventAction(
    private val view: SleepRecordAssemblyView,
    private val sleepId: Long,
    private val dayPartType: Int,
    private val eventBean: Any?,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Null when either the sleep id or the day part is missing from the cache; then nothing
        // changes.
        val recordList = view.recordCache[sleepId]?.get(dayPartType)
        if(type == 0) {
            // eventBean must be a RecordCollectChangeEvent for type 0 and a RecordDeleteEvent
            // otherwise, or the cast throws.
            val collectEvent = eventBean as RecordCollectChangeEvent
            // Returns Unit when a matching entry was updated and null when none matched.
            return recordList?.find {
                it.recordPlayBean?.fileEntity?.id == collectEvent.record.fileEntity.id
            }?.let {
                it.recordPlayBean?.fileEntity?.isCollect = collectEvent.record.fileEntity.isCollect
            }
        } else {
            val deleteEvent = eventBean as RecordDeleteEvent
            val result = recordList?.find {
                it.recordPlayBean?.fileEntity?.id == deleteEvent.record.fileEntity.id
            }
            if (result != null) {
                (recordList as? MutableList<SleepRecordData>)?.remove(result)
            }
            // Reports whether a matching record was found.
            return result != null
        }
    }
}
