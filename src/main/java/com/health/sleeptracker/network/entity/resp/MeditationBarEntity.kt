/*
 * A meditation audio bar decides whether it may play. lock() reads the unlock time stored under
 * this bar's url, and saveUnlockTime() writes that time.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils

class MeditationBarEntity(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("pay_status")
    val payStatus: Int,
    @SerializedName("upload_time")
    val uploadTime: Long
) {
    /**
     * Returns SKIP for VIPs and for payStatus 0. For payStatus 1 or 2, it also returns SKIP on the
     * same day as the stored unlock. Any other case gives AD for 2 and VIP otherwise. Example:
     * payStatus 2, unlocked yesterday, gives AD.
     */
    fun lock(): LockType {
        if (UserControl.isVip() || payStatus == 0) {
            return LockType.SKIP
        }
        if (payStatus == 2 || payStatus == 1) {
            if (DateUtils.isSameDay(lastUnlockTime(), System.currentTimeMillis())) {
                return LockType.SKIP
            }
        }

        return if (payStatus == 2) LockType.AD else LockType.VIP
    }


    /**
     * The key is derived from url, so bars that share a url also share one unlock time.
     */
    fun lastUnlockTime(): Long {
        return MMKVUtils.getLong("BarEntity_${url}", false)
    }


    /**
     * Call after an unlock succeeds, so that lock() returns SKIP for the rest of that day.
     */
    fun saveUnlockTime() {
        MMKVUtils.putLong(System.currentTimeMillis(), "BarEntity_${url}", false)
    }
}
