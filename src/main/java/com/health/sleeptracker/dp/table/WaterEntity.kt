/*
 * One drink per row, keyed by drinkTime. The date string is what the water queries match and group
 * by.
 */
package com.health.sleeptracker.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WaterEntity")
data class WaterEntity(
    @PrimaryKey
    val drinkTime: Long,
    val date: String,
    val capacity: Float,
    @ColumnInfo(defaultValue = "0")
    val waterType:Int,
    @ColumnInfo(defaultValue = "0")
    val typeValue:Float,
    @ColumnInfo(defaultValue = "0")
    var target:Float
)
