package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import androidx.lifecycle.LifecycleOwner
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.dp.table.SleepNewTagRecordEntity
import com.health.sleeptracker.event.NotifyRefreshSleepTagRecord
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Saves [tags] (their local ids joined by commas, e.g. "4,9,12") as the tag record of the report
 * [recordId] chosen in [SleepTagBottomDialog], then tells every tag view to reload.
 *
 * The record to overwrite is the one held by [resultRef] (a record or a list of records loaded
 * with the view); without one the report's stored record is used, and when the report has none
 * (a first choice, [reEdit] false) a new record is inserted, stamped with now and its yyyy-MM-dd
 * date. A changed record is marked for sync.
 */
internal suspend fun attachRecordTags(
    recordId: Long,
    lifecycleOwner: LifecycleOwner,
    recordView: SleepTagRecordView,
    tags: List<SleepNewTagEntity>,
    resultRef: Ref.ObjectRef<*>,
    reEdit: Boolean
) {
    withContext(Dispatchers.IO) {
        val dao = SQLDatabase.getInstance().recordDao()
        val localTags = tags.joinToString(",") { it.id.toString() }
        val held = when (val element = resultRef.element) {
            is SleepNewTagRecordEntity -> element
            is List<*> -> element.firstOrNull() as? SleepNewTagRecordEntity
            else -> null
        }
        val existing = held ?: dao.queryRecordByReportId(recordId).firstOrNull()
        val now = System.currentTimeMillis()
        if (existing == null) {
            dao.insertOrUpdateTags(
                SleepNewTagRecordEntity(localTags, recordId, now, DateUtils.formatTimestamp(now, "yyyy-MM-dd"))
            )
        } else {
            existing.tags = localTags
            existing.updateTime = now
            existing.syncStatus = 1
            dao.updateEntity(existing)
        }
    }
    // Views bound to this report (recordView among them, through its NotifyRefreshSleepTagRecord
    // observer on lifecycleOwner) reload their tags.
    withContext(Dispatchers.Main) {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
            NotifyRefreshSleepTagRecord(), NotifyRefreshSleepTagRecord::class.java.name
        )
    }
}
