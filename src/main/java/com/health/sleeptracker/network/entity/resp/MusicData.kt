/*
 * Gson-mapped, Parcelable sleep-music track that adds derived values to the server fields: a
 * download key, a local file path, a lock state and "new" badges. Lock state depends on VIP status
 * and on a per-track unlock time kept in MMKV under "MusicData_<id>", which saveUnlockTime writes
 * and lastUnlockTime reads. Download state combines the isDownloaded flag with
 * MusicRepository.downloadingIds.
 */
package com.health.sleeptracker.network.entity.resp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.model.BaseSortBean
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MusicData(
    @SerializedName("category_id") val categoryId: Int,
    val desc: String,
    val duration: Int,
    @SerializedName("icon_url") val iconUrl: String,
    val id: Int,
    val name: String,
    @SerializedName("pay_status") var payStatus: Int,
    val size: String,
    val url: String,
    @SerializedName("upload_time") val uploadTime: Long,
    var isDownloaded: Boolean = false,
) : Parcelable, BaseSortBean {

    @IgnoredOnParcel
    var item: Any = this

    /** How many times users downloaded this track, as the server reports it (0 when absent). */
    @IgnoredOnParcel
    @SerializedName("user_download_count")
    var userDownloadCount: Int = 0

    /**
     * Id and url joined by an underscore, e.g. 7 and "x/rain.mp3" give "7_x/rain.mp3".
     */
    val downloadTag: String
        get() = "${id}_${url}"

    val saveFullPath: String
        get() = "${BreatheSoundCacheUtil.getStorageDirPath("music_aids")}${File.separator}${saveName}"

    val saveName: String
        get() {
            // The extension is whatever follows the last dot in url, e.g. name "Rain", id 5,
            // "x/rain.mp3" gives "Rain_5.mp3"; with no dot the name ends in a bare dot.
            val lastPointIndex = url.lastIndexOf(".")
            return "${name}_$id.${if (lastPointIndex == -1) "" else url.substring(lastPointIndex + 1, url.length)}"
        }

    /**
     * Checks run in order: VIP or payStatus 0 skip the lock; 1 and 2 are open when the saved
     * unlock and now are the same day, otherwise 2 needs an ad and 1 needs VIP; any other value
     * needs VIP.
     */
    fun lock(): LockType = when {
        UserControl.isVip() -> LockType.SKIP
        payStatus == 0 -> LockType.SKIP
        payStatus == 2 || payStatus == 1 -> if (DateUtils.isSameDay(
                lastUnlockTime(),
                System.currentTimeMillis()
            )
        ) LockType.SKIP else
            if (payStatus == 2) LockType.AD else LockType.VIP
        else -> LockType.VIP
    }

    val isUnDownload: Boolean
        get() = !isDownloaded && !isDownloading

    val isDownloading: Boolean
        get() = MusicRepository.downloadingIds.contains(id)

    val isFree: Boolean
        get() = payStatus == 0

    val isShowNew: Boolean
        get() {
            // uploadTime is in seconds, so it is scaled to milliseconds.
            val time = System.currentTimeMillis() - uploadTime * 1000
            // The "new" window length in days comes from FirebaseHelper.
            return time < TimeUnit.DAYS.toMillis(FirebaseHelper.getUploadDuration().toLong())
        }

    val isShowNewAndLess48Hour: Boolean
        get() = isShowNew && System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.HOURS.toMillis(
            48
        )

    /**
     * 最后一次解锁时间
     */
    fun lastUnlockTime(): Long {
        // Returns the value saveUnlockTime stored under the same per-id key.
        return MMKVUtils.getLong("MusicData_${id}", false)
    }

    fun saveUnlockTime() {
        MMKVUtils.putLong(System.currentTimeMillis(), "MusicData_${id}", false)
    }

    override fun isSortFree(): Boolean {
        return isFree
    }
}
