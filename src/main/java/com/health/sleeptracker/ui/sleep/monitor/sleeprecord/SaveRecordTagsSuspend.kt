/*
 * Saves a chosen set of tags onto a sleep tag record: the tag ids are joined into one
 * comma-separated string, the record is written back to the database on the caller's dispatcher,
 * and then, on the main thread, a refresh event is posted and the adapter's refresh callback is
 * invoked.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.event.NotifyRefreshSleepTagRecord
import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagRecordListView.CombineBean
import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagRecordListView.ListTagAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveRecordTags(tagIds: List<SleepNewTagEntity>, bean: CombineBean, adapter: ListTagAdapter) {
    val allTagIds = StringBuilder()

    if (tagIds.isNotEmpty()) {
        tagIds.forEach {
            allTagIds.append(it.id)
            allTagIds.append(",")
        }
        // Drops the trailing comma, so ids 3 and 7 give "3,7". An empty list skips this and stores
        // an empty string, which clears the record's tags.
        allTagIds.deleteCharAt(allTagIds.length - 1)
    }


    // The record inside the bean is changed in place, so the bean already on screen holds the new
    // tags.
    val record = bean.tagRecord.apply {
        tags = allTagIds.toString()
    }
    SQLDatabase.getInstance().sleepNewTagRecordDao().updateEntity(record)

    withContext(Dispatchers.Main) {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
            NotifyRefreshSleepTagRecord(), NotifyRefreshSleepTagRecord::class.java.name
        )
        adapter.onItemRefresh?.invoke()
    }
}
