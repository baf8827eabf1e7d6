/*
 * Models a server-defined mix of several noise tracks, parsed by Gson. It follows the same newness
 * and lock rules as a single track but uses its own MMKV key prefix and player key.
 * getNameWithLanguage builds the display name from the child tracks, and mixIdStr gives the
 * prefixed id that is looked up in MultiplePlayersManager. sortWeightCJY and noiseIds are declared
 * in the class body, outside the constructor, so equals, hashCode, copy and toString ignore them.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.model.BaseSortBean
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.util.concurrent.TimeUnit

data class NoiseMixed(
    val id: Int,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("bg_url") val bgUrl: String?,
    val name: String?,
    val type: Int,
    val title: String,
    @SerializedName("pay_status") val payStatus: Int,
    val list: List<NoiseData>,
    @SerializedName("upload_time") val uploadTime: Long,
) : BaseSortBean{
    /** The server's ordering weight (MeditationSorter sorts by it). */
    @SerializedName("sort_weight")
    var sortWeightCJY: Int = 0

    fun getNameWithLanguage(): String{
        val sb = StringBuilder()
        // Each child adds its name for the current language. It falls back to its plain name when
        // the map is empty or has no entry for that language. Names are joined with commas.
        list.forEach {
            if(it.nameMap.isNullOrEmpty()) sb.append(it.name).append(",")
            else sb.append(it.nameMap[LanguageUtils.currentLanguage()] ?: it.name).append(",")
        }
        // Example: children named Rain and Wind give "Rain,Wind,", which is trimmed to
        // "Rain,Wind". An empty list leaves the builder empty, so the mix's own name is returned,
        // or an empty string if that is null.
        if (sb.isNotEmpty()){
            if (sb.lastIndexOf(",") == sb.length-1){
                sb.deleteCharAt(sb.length-1)
            }
           return sb.toString()
        }else{
            return name ?: ""
        }
    }

    var noiseIds: String = ""

    fun isShowNew(): Boolean {
        return  (System.currentTimeMillis() - (uploadTime * 1000)) < TimeUnit.DAYS.toMillis(FirebaseHelper.getUploadDuration())
    }

    fun isShowNewAndLess48Hour(): Boolean {
        return isShowNew() && (System.currentTimeMillis() - (uploadTime * 1000) < TimeUnit.HOURS.toMillis(48))
    }

    fun mixIdStr(): String{
        // The prefix keeps a mix's key apart from a single track's key, which is its bare id.
        return "mix__${id}"
    }

    fun isFree(): Boolean {
        return payStatus == NoiseMixed.PAY_STATUS_FREE
    }

    override fun isSortFree(): Boolean {
        return isFree()
    }
    /**
     * Uses the same gating as a single track. A paid mix unlocked today skips the gate. Otherwise
     * status 2 asks for an ad, and any other status needs VIP.
     */
    fun lock(): LockType {
        if (UserControl.isVip()) return LockType.SKIP
        return if (payStatus == NoiseMixed.PAY_STATUS_FREE){
            LockType.SKIP
        }else if (payStatus == NoiseMixed.PAY_STATUS_LOCK
            || payStatus == NoiseMixed.PAY_STATUS_VIP
        ) {
            if (DateUtils.isSameDay(
                    lastUnlockTime(),
                    System.currentTimeMillis()
                )
            ) LockType.SKIP else {
                if (payStatus == NoiseMixed.PAY_STATUS_LOCK){
                    LockType.AD
                }else{
                    LockType.VIP
                }
            }
        } else LockType.VIP
    }

    fun isDownloading(): Boolean {
        return MultiplePlayersManager.playedKeys.contains(this.mixIdStr())
    }

    fun lastUnlockTime(): Long {
        // The key prefix differs from the one single tracks use, so a mix and a track with the
        // same id keep separate unlock times.
        return MMKVUtils.getLongWithDefault(
            0,
            "key_noise_mixes_ad_show_time_${this.id}",
            false
        )
    }

    fun saveUnlockTime() {
        MMKVUtils.putLong(
            System.currentTimeMillis(),
            "key_noise_mixes_ad_show_time_${this.id}",
            false
        )
    }

    companion object {
        const val PAY_STATUS_FREE = 0
        const val PAY_STATUS_LOCK = 2
        const val PAY_STATUS_VIP = 1
    }
}
