package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import androidx.fragment.app.FragmentManager
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.dp.table.SleepNewTagRecordEntity
import kotlinx.coroutines.runBlocking

/** Told which tags the user confirmed in a [SleepQualityBottomSheet] (empty when cleared). */
interface SleepQualityCallback {
    fun onSleepTagSelectFinish(tags: List<SleepNewTagEntity>?)
}

/**
 * The tag picker of one sleep report ([reportId]). It opens [SleepTagBottomDialog]; with a stored
 * tag record ([records], first one used) the picker starts in re-edit mode with that record's tags
 * selected ("4,9,12" → 4, 9, 12).
 */
class SleepQualityBottomSheet(
    val reportId: Long,
    private val records: List<SleepNewTagRecordEntity>?
) {
    private var callback: SleepQualityCallback? = null

    fun setSleepQualityCallback(callback: SleepQualityCallback) {
        this.callback = callback
    }

    fun show(manager: FragmentManager, tag: String) {
        val record = records?.firstOrNull()
        val selected = record?.tags
            ?.split(",")
            ?.mapNotNull { it.trim().toLongOrNull() }
            // The record keeps tag ids; the dialog picks tags by cid.
            ?.mapNotNull { id -> runBlocking { SQLDatabase.getInstance().tagDao().queryTagByLocalId(id) }.firstOrNull()?.cid }
        SleepTagBottomDialog(
            isReEdit = record != null,
            initialTags = selected,
            onConfirm = { tags -> callback?.onSleepTagSelectFinish(tags) },
            onTagsChanged = null
        ).show(manager, tag)
    }
}
