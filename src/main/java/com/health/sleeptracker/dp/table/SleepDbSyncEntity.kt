/*
 * Room entity describing one date's sleep database kept for sync: a local cid key, a server sid,
 * start time, date, download URL, validity and sync status. The date doubles as the database file
 * name, and the -shm and -wal names match SQLite's companion files for that database.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.CTX
import com.health.sleeptracker.utils.UniqueIdGenerator

@Entity
data class SleepDbSyncEntity(
    @PrimaryKey
    var cid: Long = UniqueIdGenerator.generateId(),
    var sid: Long = 0,  // 后台数据库ID
    @SerializedName("data_time")
    var dataTime: Long, // 开始睡眠时段（时间戳长度13位）
    @SerializedName("day_time")
    var date: String,  // 数据日期
    @SerializedName("data_url")
    var dataUrl: String = "", // 下载数据地址
    @SerializedName("delete_status")
    var delStatus: Int = 1, // 0 无效 1 有效 2 已删除
    var syncStatus: Int = 1, // 0 失败 1 待同步 -1 成功
    val version: Int?, //版本号
) {
    /**
     * Not stored in the table, so every row loaded from the database starts at -1.
     */
    @Ignore
    var downloadStatus: Int = -1 // 0 下载失败 -1 未下载 1 下载成功 2 下载中

    fun dbName(): String {
        return date.toString()
    }

    fun dbShmName(): String {
        return "$date-shm"
    }

    fun dbWalName(): String {
        return "$date-wal"
    }

    companion object {
        private const val SLEEP_SYNC_DIR = "sleep_sync_db"
        /**
         * Takes the app's database path for "syncdb" and returns its parent folder, or an empty
         * string if that path has no parent.
         */
        fun getSleepSyncDir(): String {
            return CTX.appContext.getDatabasePath("syncdb").parent ?: ""
        }
    }
}
