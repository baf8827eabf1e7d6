/*
 * Defines a Room table row for a sound event linked to a sleep record by sleepId, with a start
 * time, an optional end time, and sync and deletion status flags.
 */
package com.health.sleeptracker.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id null lets Room generate the key on insert, and the column defaults match the Kotlin
 * defaults.
 */
@Entity
data class SleepSoundEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var sleepId: Long,
    var startTime: Long,
    var endTime: Long? = null,  //事件结束时间
    var syncCid: Long? = null,
    @ColumnInfo(defaultValue = "0")
    var syncProcessStatus: Int = 0,
    @ColumnInfo(defaultValue = "1")
    var delStatus: Int = 1,
    @ColumnInfo(defaultValue = "1")
    var syncStatus: Int = 1
)
