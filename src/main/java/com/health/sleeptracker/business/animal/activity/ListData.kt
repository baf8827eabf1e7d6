/*
 * Wraps either a sleep animal entity or a text label as a multi-item row whose itemType comes from
 * its DataType, so adapters pick each row's layout by type.
 */
package com.health.sleeptracker.business.animal.activity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.ui.adapter.BaseDataAdapter.DataType

class ListData(
    val type: DataType,
    val entity: SleepAnimalEntity? = null,
    val text: String = ""
) :MultiItemEntity{
    override val itemType: Int
        get() {
            return type.itemType
        }
}
