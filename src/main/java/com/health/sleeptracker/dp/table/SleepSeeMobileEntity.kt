package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.sleeptracker.utils.UniqueIdGenerator

/**
 * 睡眠数据SleepSeeMobileEntity
 */
@Entity(tableName = "SleepSeeMobileEntity")
data class SleepSeeMobileEntity(
    var sleepId: Long = 0,//SleepEntity id
    var startTime: Long,//开始时间
    var endTime: Long,//结束时间
    var date: String,//参考日期yyyy-MM-dd
    @PrimaryKey
    var cid: Long = UniqueIdGenerator.generateId(),
    var syncSleepCid: Long? = null,//SleepEntity syncCid
    var delStatus: Int = 1,//2:源数据已删除
    var syncStatus: Int = 1,//0:已同步 1:未同步
)
