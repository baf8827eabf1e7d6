package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * New rows default to live (delStatus 1) and unsynced (syncStatus 1).
 */
@Entity(tableName = "BloodGlucoseEntity")
data class BloodGlucoseEntity(
    @PrimaryKey var cid: Long = 0,
    var sid: Long = 0,
    var value: Float,
    var statusId: Int,
    var addTime: Long,
    var delStatus: Int = 1, //1-正常 2-删除
    var syncStatus: Int = 1,
) {
    /**
     * The note typed for this reading. The table has no column for it (the generated DAO stores
     * none), so it lives only as long as this object.
     */
    @Ignore
    var remark: String = ""
}
