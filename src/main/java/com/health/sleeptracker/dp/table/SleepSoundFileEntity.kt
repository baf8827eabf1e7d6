/*
 * Room table row for one recorded sleep-audio file, carrying snore scoring, read, collect and
 * delete flags and its server sync state, and also passed between components as a Parcelable. Only
 * the constructor properties are stored and parceled. The helper checks combine the local file at
 * filePath with syncUploadUrl to tell whether the audio is on the device, only on the server, or
 * nowhere. A running download is looked up in DownLoadPool by syncCid.
 */
package com.health.sleeptracker.dp.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.health.sleeptracker.network.download.DownLoadPool
import java.io.File
import kotlinx.coroutines.isActive
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class SleepSoundFileEntity constructor(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,

    /**关联时间详情id*/
    var soundId: Long,
    /**音频文件地址*/
    var filePath: String? = null,
    /**创建时间*/
    var createTime: Long,
    /**鼾声最高分*/
    @ColumnInfo(defaultValue = "0.0")
    var snoreScore: Float = 0.0f,
    /**已经上传到服务器*/
    @ColumnInfo(defaultValue = "0")
    var isUpload: Boolean = false,
    /**原始分类打标*/
    @ColumnInfo(defaultValue = "1")
    var originSnoreType: Int = 4,
    /**分类打标*/
    @ColumnInfo(defaultValue = "1")
    var snoreType: Int = 1,

    /**是否开启检测*/
    @ColumnInfo(defaultValue = "1")
    var isDetect: Boolean = true,
    /**收藏狀態*/
    @ColumnInfo(defaultValue = "0")
    var isCollect: Boolean = false,
    @ColumnInfo(defaultValue = "1")
    /**已阅读*/
    var isRead: Boolean = true,
    @ColumnInfo(defaultValue = "1")
    /**标记是否删除打鼾*/
    var delSnore: Int = 1,
    /**同步到服务器的录制记录id*/
    var syncCid: Long? = null,
    /**同步到服务器的录制的录音文件列表id*/
    @ColumnInfo(defaultValue = "0")
    var syncSoundCid: Long = 0,
    /**音频文件上传后的地址*/
    var syncUploadUrl: String? = null,
    /**同步上传状态*/
    @ColumnInfo(defaultValue = "0")
    var syncProcessStatus: Int = 0,
    /**服务器删除标记*/
    @ColumnInfo(defaultValue = "1")
    var delStatus: Int = 1,
    /**服务器上传标志状态*/
    @ColumnInfo(defaultValue = "1")
    var syncStatus: Int = 1,
) : Parcelable {
    @Ignore
    var diffTime: Long? = null

    /**对应录音片段集合*/
    @Ignore
    var soundVolumeEntity: List<SleepSoundVolumeEntity>? = null

    /**
     * Starts at -1 on every new instance and is never saved or parceled.
     */
    @IgnoredOnParcel
    @Ignore
    var downloadStatus: Int = -1

    /**
     * 音频文件本地是否存在
     */
    fun fileExistLocal(): Boolean {
        // A null path becomes "", which names no existing file, so the result is false.
        val fPath = this.filePath ?: ""
        val f = File(fPath)
        // 存在
        return f.exists() && f.length() > 0
    }

    /**
     * 音频文件本地或者网络存在
     */
    fun fileExistLocalOrNet(): Boolean {
        // True when the file is on the device or a non-empty upload URL is recorded.
        return fileExistLocal() || !(syncUploadUrl.isNullOrEmpty())
    }

    /**
     * 原始文件只文件网络地址
     */
    fun fileOnlyExistNet(): Boolean {
        // True only when the local file is missing or empty and an upload URL exists.
        return !fileExistLocal() && !(syncUploadUrl.isNullOrEmpty())
    }

    /**
     * 是否下载中
     */
    fun isDownloading(): Boolean{
        // The key is syncCid as text, so a null id is looked up as "null". A missing entry or a
        // finished scope gives false.
        return DownLoadPool.downloadScopes[this.syncCid.toString()]?.isActive == true
    }

}
