/*
 * Room table holding one time span, linked to a sleep record by syncSleepCid and marked by
 * isUnDetect; delStatus defaults to 1 in both code and schema.
 */
package com.health.sleeptracker.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.sleeptracker.utils.UniqueIdGenerator

/**
 * Each instance built without a cid calls UniqueIdGenerator.generateId() for its primary key,
 * while copy() keeps the existing cid.
 */
@Entity
data class SleepSyncUnDetectEntity(
    var startTime: Long,
    var endTime: Long = 0,
    var isUnDetect: Boolean = false,
    val syncSleepCid: Long,
    @PrimaryKey
    var cid: Long = UniqueIdGenerator.generateId(),

    @ColumnInfo(defaultValue = "1")
    /**
     * 是否删除，1 否，2 是
     */
    var delStatus: Int = 1,
)
