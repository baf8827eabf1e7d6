/*
 * Room row for one day's sleep-plan task, holding the plan's time span and the four task statuses
 * that SleepPlanDao resolves.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.health.sleeptracker.utils.UniqueIdGenerator

/**
 * Every status starts as None, and seeMobileTimes -1 means no count. The id is generated when the
 * object is created, so REPLACE inserts update the same row.
 */
@Entity
data class SleepPlanEntity(
    val taskTime: Long,
    val taskDate: String,
    val planStartTime: Long,
    val planEndTime : Long,
    var wakeUp: TaskStatus = TaskStatus.None,
    var sleep: TaskStatus = TaskStatus.None,
    var music: TaskStatus = TaskStatus.None,
    var mobile: TaskStatus = TaskStatus.None,
    // 看手机次数
    var seeMobileTimes : Int = -1,
    @PrimaryKey
    val id: Long = UniqueIdGenerator.generateId()
)
