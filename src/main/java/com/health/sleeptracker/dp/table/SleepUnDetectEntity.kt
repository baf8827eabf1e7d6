package com.health.sleeptracker.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 未检测到睡眠时间的记录表
 */
@Entity
data class SleepUnDetectEntity(
    val sleepId: Long,
    var startTime: Long,
    var endTime: Long = 0,
    var isUnDetect: Boolean = false,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(defaultValue = "1") var delStatus: Int = 1,
    @ColumnInfo(defaultValue = "1") var syncStatus: Int = 1,
    var syncCid: Long? = null,
    @ColumnInfo(defaultValue = "0") var syncProcessStatus: Int = 0,
)
