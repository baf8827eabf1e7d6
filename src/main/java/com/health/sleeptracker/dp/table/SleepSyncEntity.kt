/*
 * Defines a Room table row for a sleep sync record with start and end times and flag columns, and
 * makes it Parcelable so a row can be passed between Android components.
 */
package com.health.sleeptracker.dp.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.sleeptracker.utils.UniqueIdGenerator
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class SleepSyncEntity(
    var startTime: Long,
    var endTime: Long,
    var isEmptyEvent: Boolean,
    @ColumnInfo(defaultValue = "0") var isLiked: Boolean = false,
    @ColumnInfo(defaultValue = "0") var isShort: Boolean = false,
    @ColumnInfo(defaultValue = "0") var addStatistics: Int = 0,
    @ColumnInfo(defaultValue = "1") var delStatus: Int = 1,
    @PrimaryKey()
    var cid: Long = UniqueIdGenerator.generateId()
) : Parcelable {


}
