/*
 * Applies a batch of edited weight records by date: a zero weight deletes that date, otherwise an
 * existing row for the date is updated or a new row is inserted.
 */
package com.health.sleeptracker.ui.bmi

import com.blankj.utilcode.util.TimeUtils
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.WeightEntity

internal suspend fun saveWeight(values: List<WeightEntity>) {

    TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")

    values.forEach { v ->
        val action = SQLDatabase.getInstance().weightDao()
        // Only exactly 0f counts as removal; any other value, even a negative one, is stored.
        if (v.weight == 0f) {
            //删除
            action.delete(v.date)
        } else {
            //插入/更新
            val queryResult = action.query(v.date)
            //增量更新 数据或新增插入数据
            if (queryResult.isNotEmpty()) {
                action.update(v)
            } else {
                action.insert(arrayOf(v))
            }
        }
    }
}
