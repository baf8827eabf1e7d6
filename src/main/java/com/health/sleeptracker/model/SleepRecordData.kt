/*
 * Describes one row for a multi-type list adapter, with optional playback or size data.
 */
package com.health.sleeptracker.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.ui.adapter.BaseDataAdapter

data class SleepRecordData(
    val type: BaseDataAdapter.DataType,
    val recordPlayBean: SleepRecordPlayBean? = null,
    var myRecordSizeBean: MyRecordSizeBean? = null,
    val isExpand: Boolean = false,
) : MultiItemEntity {
    /**
     * Delegates to the DataType, so every row of one DataType reports the same item type.
     */
    override val itemType: Int
        get() = type.itemType
}
