/*
 * Room table row for one sleep tag record, keyed by a generated cid, with the delete, sync and
 * remote report fields that the DAO merge compares.
 */
package com.health.sleeptracker.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.health.sleeptracker.utils.UniqueIdGenerator

@Entity
data class SleepNewTagRecordEntity(
    var tags: String,
    var reportId: Long,
    var updateTime: Long = 0,
    var date: String,
    @PrimaryKey var cid: Long = UniqueIdGenerator.generateId(),
    var delStatus: Int = 1,
    var syncStatus: Int = 1,
    @ColumnInfo(defaultValue = "0")
    var syncReportId: Long = 0,
)
