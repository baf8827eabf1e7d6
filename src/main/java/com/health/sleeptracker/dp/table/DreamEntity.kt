package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 梦境数据
 */

@Entity(tableName = "DreamEntity")
data class DreamEntity(
    /**
     * 梦境id
     */
    @PrimaryKey
    val dreamId: Long = 0,
    /**
     * 梦境详情
     */
    val dreamDetail: String,
    /**
     * 更新时间
     */
    val updateTime: Long,
    /**
     * 语言
     */
    val language: String
)
