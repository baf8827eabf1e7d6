package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room does not auto-generate cid, so each row needs its own server-assigned cid before insert.
 * With the default of 0, a second row would collide on the same key. delStatus uses 1 or 2, and
 * syncProcessStatus runs 0 to 3.
 */
@Entity
data class SleepSyncSoundFileEntity(
    /**
     * 声音文件地址
     */
    var filePath: String? = null,
    /**
     * 创建 时间
     */
    var createTime: Long,
    /**
     * 打分
     */
    var snoreScore: Float = 0.0f,
    /**
     * 是否上传过
     */
    var isUpload: Boolean = false,
    /**
     * 原始的声音类型
     */
    var originSnoreType: Int = 4,
    /**
     * 是否有打呼噜发生，声音类型
     */
    var snoreType: Int = 1,
    /**
     * 是否检测
     */
    var isDetect: Boolean = true,
    /**
     * 是否收藏
     */
    var isCollect: Boolean = false,
    /**
     * 是否已读
     */
    var isRead: Boolean = true,
    /**
     * 服务器存储的文件 ID
     */
    @PrimaryKey
    var cid: Long = 0,
    var syncSoundCid: Long = 0,
    /**
     * oss 上传地址
     */
    var syncUploadUrl: String? = null,
    /**
     * 是否删除，1 否，2 是
     */
    var delStatus: Int = 1,
    /**
     * 同步至服务器状态，0，待同步，1 同步中， 2，同步完成，3 同步失败
     */
    var syncProcessStatus: Int = 0,
)
