/*
 * Room table row holding one classified sleep event, with its confidence, light and motion values,
 * linked to a synced sleep by syncSleepCid.
 */
package com.health.sleeptracker.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.sleeptracker.utils.UniqueIdGenerator

/**
 * UniqueIdGenerator, not Room, supplies the key when each instance is built.
 */
@Entity
data class SleepSyncClassifyEventEntity(
    var confidence: Int, // 置信度
    var light: Int,
    var timestamp: Long,
    var motion: Int, // 是否活动
    @PrimaryKey
    var cid: Long = UniqueIdGenerator.generateId(),
    val syncSleepCid: Long,
    @androidx.room.ColumnInfo(defaultValue = "1") var delStatus: Int = 1,//删除状态
)
