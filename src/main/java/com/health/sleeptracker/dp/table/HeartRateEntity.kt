package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 心率
 */
@Entity(tableName = "HeartRateEntity")
data class HeartRateEntity(
    @PrimaryKey
    var cid: Long = 0,
    var sid: Long = 0,
    var bpm: Int,    //心率
    var status: Int, //状态
    var addTime: Long, //添加时间

    /**
     * 1 普通，2 已删除
     */
    var delStatus: Int = 1,
    /**
     * 1 未同步
     */
    var syncStatus: Int = 1,
) {
}
