/*
 * A history list row in which type supplies the view type through itemType. Only rows with barData
 * open the edit screen on click.
 */
package com.health.sleeptracker.ui.rate.record.widget

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.ui.adapter.BaseDataAdapter

/**
 * 多类型列表
 */
data class MultiItem(
    val type: BaseDataAdapter.DataType = BaseDataAdapter.DataType.DATA,
    val barData: BarData? = null,
    val position: Int = 0
) : MultiItemEntity {

    override val itemType: Int
        get() = type.itemType

}
