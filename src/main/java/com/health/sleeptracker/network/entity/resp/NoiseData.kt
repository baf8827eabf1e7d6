/*
 * Models one noise track that Gson parses from the server and that can be written to a Parcel. Its
 * helpers work out display state from the server fields: whether the track is recently uploaded,
 * whether it is free, and which gate (none, ad or VIP) applies. The gate reads a per-track unlock
 * time from MMKV. saveUnlockTime writes that time, so after saveUnlockTime runs, lock returns SKIP
 * for the rest of that day.
 */
package com.health.sleeptracker.network.entity.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.model.BaseSortBean
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.android.parcel.Parcelize
import java.util.concurrent.TimeUnit

@Parcelize
data class NoiseData(
    @SerializedName("category_id") val categoryId: Int,
    val desc: String,
    val duration: Int,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("icon_url2") val iconUrl2: String,
    val id: Int,
    val name: String? = null,
    @SerializedName("pay_status") val payStatus: Int,
    val size: String,
    val url: String,
    var isSelect: Boolean = false,
    @SerializedName("name_map") val nameMap: HashMap<String, String>?,
    @SerializedName("upload_time") val uploadTime: Long
) : Parcelable, BaseSortBean {
    fun isShowNew(): Boolean {
       // uploadTime is in seconds, so it is scaled to milliseconds. The window length in days
       // comes from FirebaseHelper. Example: with a window of 7, a track uploaded 3 days ago
       // counts as new.
       return  (System.currentTimeMillis() - (uploadTime * 1000)) < TimeUnit.DAYS.toMillis(FirebaseHelper.getUploadDuration())
    }

    fun isShowNewAndLess48Hour(): Boolean {
        // Narrows isShowNew to the first 48 hours, so a track uploaded 3 days ago is new but
        // returns false here.
        return isShowNew() && (System.currentTimeMillis() - (uploadTime * 1000) < TimeUnit.HOURS.toMillis(48))
    }


    fun isFree(): Boolean {
        return payStatus == PAY_STATUS_FREE
    }

    override fun isSortFree(): Boolean {
        return isFree()
    }

    /**
     * Checks run in order. VIP users and free tracks skip the gate first. A paid track with an
     * unlock stamped today also skips. Otherwise status 2 needs an ad, and status 1 or any unknown
     * status needs VIP.
     */
    fun lock(): LockType {
        if (UserControl.isVip()) return LockType.SKIP
        return if (payStatus == PAY_STATUS_FREE){
           LockType.SKIP
        }else if (payStatus == PAY_STATUS_LOCK
            || payStatus == PAY_STATUS_VIP
        ) {
            if (DateUtils.isSameDay(
                    lastUnlockTime(),
                    System.currentTimeMillis()
                )
            ) LockType.SKIP else {
                if (payStatus == PAY_STATUS_LOCK){
                    LockType.AD
                }else{
                    LockType.VIP
                }
            }
        } else LockType.VIP
    }

    fun isDownloading(): Boolean {
        return MultiplePlayersManager.playedKeys.contains(this.id.toString())
    }

    fun lastUnlockTime(): Long {
        return MMKVUtils.getLongWithDefault(
            0,
            "key_noise_all_ad_show_time_${this.id}",
            false
        )
    }

    fun saveUnlockTime() {
        MMKVUtils.putLong(
            System.currentTimeMillis(),
            "key_noise_all_ad_show_time_${this.id}",
            false
        )
    }

    // Hash code from the id only, so it stays consistent with equals
    override fun hashCode(): Int {
        return id
    }

    companion object {
        const val PAY_STATUS_FREE = 0
        const val PAY_STATUS_LOCK = 2
        const val PAY_STATUS_VIP = 1
    }

}
