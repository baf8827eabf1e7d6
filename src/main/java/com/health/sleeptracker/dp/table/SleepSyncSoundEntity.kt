/*
 * Defines a Room row for a sleep sound record. It is linked to a sleep record through
 * syncSleepCid, and its endTime may stay null.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SleepSyncSoundEntity(
    var startTime: Long,
    var endTime: Long? = null,
    //唯一Id
    @PrimaryKey
    var cid: Long = 0,
    //关联表sleep cid
    var syncSleepCid: Long = 0,
    var delStatus: Int = 1,
    var syncProcessStatus: Int = 0,
) {
    override fun toString(): String {
        return "SleepSyncSoundEntity(startTime=$startTime, endTime=$endTime, cid=$cid, syncSleepCid=$syncSleepCid, delStatus=$delStatus, syncProcessStatus=$syncProcessStatus)"
    }
}
