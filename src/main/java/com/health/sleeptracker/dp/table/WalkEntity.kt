package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WalkEntity")
data class WalkEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var month: String,//月份
    var date: String,//日期
    var hour: Int,//小时
    var step: Int,
    var updateTime: Long

)
