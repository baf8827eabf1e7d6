/*
 * Persists one sleep-aid material row in Room and also carries transient UI state, such as
 * selection, play status, video size and an override pay status, that Room ignores. A material's
 * remote video URL maps to a file of the same name in the shared sleep-video cache directory,
 * which the existence check and the asset copier both use. lock() combines VIP status, the pay
 * status and a per-material unlock time kept in MMKV. The companion holds play-status constants, a
 * fill-and-crop scale calculation and a one-time copy of a bundled asset into the cache.
 */
package com.health.sleeptracker.dp.table

import android.content.Context
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 助眠素材表
 */
@Entity
@TypeConverters(SleepMaterialConverter::class)
data class SleepMaterialEntity(
    @PrimaryKey
    val id: Int,
    @SerializedName("video_url") val videoUrl: String,
    @SerializedName("cover_url") val coverUrl: String,
    val name: String,
    @SerializedName("pay_status") val payStatus: Int,
    @SerializedName("default_flag") val defaultFlag: Int = 0,
    @SerializedName("upload_time") val uploadTime: Long,
    @SerializedName("music_type") val musicType: Int,//音乐类型：1--助眠音乐，2--混音
    @SerializedName("music_id") val musicId: Int,
    @SerializedName("sound_list") val soundList: List<SleepSoundItem>? = null,

    var lang: String = "",
    var createTime: Long = 0L,
    var sequence: Int,
) {

    @Ignore
    var noiseMixed: NoiseMixed? = null//当前选中的混音type
    @Ignore
    var musicCategory: MusicCategory? = null//当前选中的music
    @Ignore
    var isEmpty: Boolean = false//true--走默认的封面图
    @Ignore
    var isSelected = false
    @Ignore
    var playStatus:Int = 0
    @Ignore
    var videoWidth:Int = 0
    @Ignore
    var videoHeight:Int = 0
    /**
     * Once set to 0 or above, lock() uses it instead of the stored payStatus.
     */
    @Ignore
    var combinePayStatus = -1 //-1 未计算，  0免费  1会员  2限时
    /**
     * Takes everything after the last '/', so "a/b/c.mp4" gives "c.mp4". A URL with no slash gives
     * the whole string, because lastIndexOf returns -1.
     */
    fun getVideoFileNameFromUrl(): String {
        if(videoUrl.isEmpty()){
            return ""
        }
        return videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length)
    }

    /**
     * An empty URL gives an empty name, so the File points at the cache directory itself.
     */
    fun getSleepVideoNameFile(): File {
        return File(sleepVideoDir, getVideoFileNameFromUrl())
    }
    @Ignore
    var musicList: List<MusicData>? = null
    // 上次解锁时间点
    fun lastUnlockTime() = MMKVUtils.getLongWithDefault(0L, "key_sleep_bg_look_ad_$id", false)

    /**
     * VIP users and free items (0) get SKIP. Statuses 1 and 2 get SKIP only if saveUnlockTime ran
     * on the same day. Otherwise 2 gives AD and 1 gives VIP, and any other value gives VIP. For
     * example, combinePayStatus 2 with a last unlock yesterday gives AD.
     */
    fun lock(): LockType {
        var payStatusTem = if(combinePayStatus> -1) combinePayStatus else payStatus
        return when {
            UserControl.isVip() || payStatusTem == 0-> LockType.SKIP
            payStatusTem == 2 || payStatusTem == 1 -> {
                // Before any saveUnlockTime call, the stored time defaults to 0.
                val isSameDay = DateUtils.isSameDay(lastUnlockTime(), System.currentTimeMillis())
                // 1天内只需要解锁一次
                if (isSameDay) LockType.SKIP else if (payStatusTem == 2) LockType.AD else LockType.VIP
            }

            else -> LockType.VIP
        }
    }
    // 保存上次解锁时间点
    fun saveUnlockTime() = MMKVUtils.putLong(System.currentTimeMillis(), "key_sleep_bg_look_ad_$id", false)

    /**
     * A zero-length file counts as missing, the same test copyAssetToCache uses.
     */
    fun sleepVideoFileExist() = this.getSleepVideoNameFile().let { it.exists() && it.length() > 0 }

    /**
     * Compares only constructor properties. Two items that differ only in Ignore fields such as
     * isSelected or playStatus are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepMaterialEntity) return false

        if (id != other.id) return false
        if (videoUrl != other.videoUrl) return false
        if (coverUrl != other.coverUrl) return false
        if (name != other.name) return false
        if (payStatus != other.payStatus) return false
        if (defaultFlag != other.defaultFlag) return false
        if (uploadTime != other.uploadTime) return false
        if (musicType != other.musicType) return false
        if (musicId != other.musicId) return false
        if (soundList != other.soundList) return false
        if (lang != other.lang) return false
        if (createTime != other.createTime) return false
        if (sequence != other.sequence) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, so equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + payStatus
        result = 31 * result + defaultFlag
        result = 31 * result + uploadTime.hashCode()
        result = 31 * result + musicType
        result = 31 * result + musicId
        result = 31 * result + (soundList?.hashCode() ?: 0)
        result = 31 * result + lang.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + sequence.hashCode()
        return result
    }

    companion object {

        const val MUSIC_TYPE_AIDS = 1
        const val MUSIC_TYPE_MIX = 2
        const val EMPTY_VIDEO = "sleep_default_video3.mp4"

        const val VIDEO_PLAY_STATUS_UN = 0 //未播放
        const val VIDEO_PLAY_STATUS_MUSIC_LOADING = 1// 音乐在下载中
        const val VIDEO_PLAY_STATUS_PLAY = 2// 视频播放

        /**
         * 计算视频缩放比例（放大铺满，允许裁切）
         * @return 缩放比例
         */
        fun calculateVideoScale(
            videoWidth: Float,
            videoHeight: Float,
            viewWidth: Float,
            viewHeight: Float
        ): Float {
            // 任一尺寸为0时不缩放
            if (videoHeight == 0f || videoWidth == 0f || viewHeight == 0f || viewWidth == 0f) {
                // Any zero dimension returns 1, which avoids division by zero below.
                return 1f
            }
            val videoRatio = videoWidth / videoHeight
            val viewRatio = viewWidth / viewHeight
            // Video 16x9 in a 1080x1920 view gives ratio 1.78 > 0.5625, so the result is 1920 /
            // (1080*9/16) = 1920 / 607.5 ≈ 3.16. Video 9x16 in a 1920x1080 view takes the first
            // branch: 1920 / (0.5625*1080) ≈ 3.16.
            val result = when {
                videoRatio < viewRatio -> viewWidth / (videoRatio * viewHeight) // 以宽度为基准放大
                videoRatio > viewRatio -> viewHeight / (viewWidth * videoHeight / videoWidth) // 以高度为基准放大
                else -> 1f // 比例完全匹配
            }
            return result
        }

        val emptyCover: Int
            get() = R.mipmap.ic_sleep_empty_cover
        /**
         * Shared across all instances and mutable. Each starts at 0 until assigned.
         */
        var defaultVideoWidth = 0
        var defaultVideoHeight = 0


        private const val SLEEP_VIDEO_DIR = "/sleep_video"
        /**
         * Resolved again on every access through BreatheSoundCacheUtil.
         */
        val sleepVideoDir: String
            get() = BreatheSoundCacheUtil.getStorageDirPath(SLEEP_VIDEO_DIR)

        fun getEmptyVideo(): String {
            return "${sleepVideoDir}/$EMPTY_VIDEO"
        }

        /**
         * assetPath is joined directly to fileName, so it needs its own trailing separator.
         */
        fun copyAssetToCache(context: Context, assetPath:String, fileName: String) {
            val targetFile = File(sleepVideoDir, fileName)
            // A non-empty existing copy is kept, so repeated calls copy the asset at most once.
            if (targetFile.exists() && targetFile.length() > 0){
                return
            }

            try {
                context.assets.open(assetPath + fileName).use { input ->
                    FileOutputStream(targetFile).use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var read: Int
                        // read returns -1 at end of stream. Each chunk of up to 8 KB is written as
                        // read.
                        while ((input.read(buffer).also { read = it }) >= 0) {
                            output.write(buffer, 0, read)
                        }
                    }
                }
            } catch (e: IOException) {
                // Errors are logged and any partial file is removed; the caller gets no signal that the copy failed.
                e.printStackTrace()
                // Deleting a partial file stops the non-empty check from accepting a truncated
                // copy later.
                targetFile.delete()
            }
        }
    }
}
