/*
 * Server chapter model with a lock rule choosing SKIP, AD or VIP. saveUnlockTime stores the
 * current time in MMKV under a key built from storyId and idx, and lock reads it back, so storyId
 * must be set first.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils

class ChapterEntity(

    @SerializedName("idx")
    val idx: Int,

    @SerializedName("sound_url")
    val soundUrl: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("duration")
    val duration: Long,

    @SerializedName("pay_status")
    val payStatus: Int,

    ) {
    /**
     * Gson does not fill this; left at 0, chapters of different stories with the same idx share
     * one unlock key.
     */
    var storyId = 0

    fun lastUnlockTime() = MMKVUtils.getLong("ChapterEntity_${storyId}_$idx", false)

    fun saveUnlockTime() {
        val key = "ChapterEntity_${storyId}_$idx"
        MMKVUtils.putLong(System.currentTimeMillis(), key, false)
    }

    fun lock(): LockType {
        if (UserControl.isVip()) {
            return LockType.SKIP
        }

        // Example: payStatus 2 last unlocked yesterday gives AD; 0 is always free, and unknown
        // values give VIP.
        return when (payStatus) {
            0 -> LockType.SKIP
            1, 2 -> {
                // an unlock stays valid for the rest of the day
                return if (DateUtils.isSameDay(lastUnlockTime(), System.currentTimeMillis())
                ) {
                    LockType.SKIP
                } else if (payStatus == 2) LockType.AD else LockType.VIP

            }

            else -> LockType.VIP
        }
    }

}
