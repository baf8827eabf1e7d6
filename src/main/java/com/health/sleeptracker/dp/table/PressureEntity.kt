/*
 * Room table row for one blood-pressure reading keyed by cid, defaulting to not deleted and not
 * yet synced.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PressureEntity")
data class PressureEntity (
    @PrimaryKey var cid :Long = 0,
    var sid :Long = 0,
    var systolic: Int,
    var diastole: Int,
    var pulse:Int,
    var addTime:Long,
    var delStatus:Int = 1, //1 正常 2 删除
    var syncStatus:Int = 1,//1. 本地已记录云侧未记录
)
