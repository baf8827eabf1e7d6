/*
 * Room table row for one listen, holding time, date text and a mutable duration, keyed by
 * generateId() by default.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.sleeptracker.utils.UniqueIdGenerator

@Entity(tableName = "MusicListenEntity")
data class MusicListenEntity(
    val time: Long,
    val date: String,
    var listenDur: Long,
    @PrimaryKey val id: Long = UniqueIdGenerator.generateId()
)
