/*
 * Room table row storing a volume reading for one sleep session, linked to a sound file, with
 * mutation and sync bookkeeping fields.
 */
package com.health.sleeptracker.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign the key on insert; column defaults apply only to SQL inserts that
 * omit those columns.
 */
@Entity
data class SleepSoundVolumeEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var soundFileId: Long? = null,
    @androidx.room.ColumnInfo(defaultValue = "-1")
    var sleepId: Long?,
    var volume: Int, // 音量
    var sleepIndex: Int, // 第几次
    var time: Long, // 时间
    @ColumnInfo(defaultValue = "0")
    var mutation: Int = 0,
    var syncCid: Long? = null,
    @ColumnInfo(defaultValue = "0")
    var syncFileCid: Long = 0L,
    @ColumnInfo(defaultValue = "0")
    var syncProcessStatus: Int = 0,
    @ColumnInfo(defaultValue = "1") var delStatus: Int = 1, // 删除状态
    @ColumnInfo(defaultValue = "1") var syncStatus: Int = 1
)
