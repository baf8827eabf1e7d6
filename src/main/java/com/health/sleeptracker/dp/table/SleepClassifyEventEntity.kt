/*
 * Room entity holding one stored sleep classify event per row, linked to a sleep record by
 * sleepId, with flags for deletion and sync progress. The companion builds a row from a location
 * API event and works out actual sleep time from a list of stored rows.
 */
package com.health.sleeptracker.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.location.SleepClassifyEvent

@Entity
data class SleepClassifyEventEntity(
    val sleepId: Long,//睡眠id
    var confidence: Int,
    var light: Int,
    var timestamp: Long,
    var motion: Int,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    /**
     * 数据状态 1 有效 0 无效
     */
    @ColumnInfo(defaultValue = "1")
    var delStatus :Int = 1,

    /**
     * 同步状态 1=待同步、0=同步失败、-1=同步成功
     */
    @ColumnInfo(defaultValue = "1")
    var syncStatus :Int = 1,

    /**
     * 同步数据库的ID
     */
    var syncCid :Long ?= null,

    /**
     * 同步睡眠数据线程处理状态 1 已处理（成功） 0 未处理 -1 失败
     */
    @ColumnInfo(defaultValue = "0")
    var syncProcessStatus :Int = 0,
) {

    companion object{

        /**
         * Copies the four readings from the API event; id 0 lets Room generate the key, and the
         * status fields keep their defaults (valid, waiting to sync, not processed).
         */
        fun from(sleepId: Long, event: SleepClassifyEvent): SleepClassifyEventEntity {
            return SleepClassifyEventEntity(
                sleepId = sleepId,
                confidence = event.confidence,
                light = event.light,
                timestamp = event.timestampMillis,
                motion = event.motion
            )
        }

        /**
         * Sorts by timestamp and adds each gap from the previous timestamp (start for the first
         * event) only when the event closing the gap has confidence 33 or more; an empty list
         * gives 0. Example: start 0, events at 10 (50), 20 (10), 30 (40) give 10 + 0 + 10 = 20.
         */
        fun getActualSleepDuration(
            events: List<SleepClassifyEventEntity>,
            start: Long
        ): Long {
            var totalDuration: Long = 0
            var previousTimestamp: Long = start

            // 遍历每个事件
            for (entity in events.sortedBy { it.timestamp }) {
                // 如果事件不是中断，则累加到总时长中
                if (entity.confidence >= 33){
                    totalDuration += (entity.timestamp - previousTimestamp)
                }
                // 更新上一个事件时间戳为当前事件的时间戳
                previousTimestamp = entity.timestamp
            }

            return totalDuration
        }
    }
}
