/*
 * Room table row and Parcelable model for one sleep event, either a regular one or an empty
 * placeholder. The constructor properties are stored columns whose Kotlin defaults match their
 * column defaults, and Room assigns the id on insert while it is 0.
 */
package com.health.sleeptracker.dp.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 睡眠事件
 * 1、常规睡眠事件
 * 2、空的睡眠事件
 */
@Entity
@Parcelize
data class SleepEntity(
    var startTime: Long,
    var endTime: Long,
    /**
     * 是否是为空事件
     */
    var isEmptyEvent: Boolean,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,

    //收藏了
    @ColumnInfo(defaultValue = "0")
    var isLiked: Boolean = false,



    //是否是短事件
    @ColumnInfo(defaultValue = "0")
    var isShort: Boolean = false,



    //是否已经参与统计
    @ColumnInfo(defaultValue = "0")
    var addStatistics: Int = 0,




    //删除状态
    @ColumnInfo(defaultValue = "1")
    var delStatus: Int = 1,


    //  云端同步状态
    @ColumnInfo(defaultValue = "1")
    var syncStatus: Int = 1,

    // 云端数据id
    var syncCid: Long? = null,


    // 处理状态
    @ColumnInfo(defaultValue = "0")
    var syncProcessStatus: Int = 0,

    ) : Parcelable {

    @IgnoredOnParcel
    @Ignore
    var animalBusinessEmpty = false

    @IgnoredOnParcel
    @Ignore
    var isFaker = false


    @IgnoredOnParcel
    @Ignore
    var isLongest = false


    @IgnoredOnParcel
    @Ignore
    var partIndex = 0
    //是否有下一个事件
    @IgnoredOnParcel
    @Ignore
    var hasNext: Boolean = true

    //是否有上一个事件
    @IgnoredOnParcel
    @Ignore
    var hasPre: Boolean = true


    @IgnoredOnParcel
    @Ignore
    var dateText = ""
}
