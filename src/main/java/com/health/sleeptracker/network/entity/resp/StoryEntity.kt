/*
 * Models a story parsed from JSON and decides whether the user may open it. lock combines VIP
 * status, payStatus and a per-story timestamp stored in MMKV under StoryEntity_<id>.
 * saveUnlockTime writes that timestamp and lastUnlockTime reads it, so a save must come before
 * lock for a same-day skip. uploadTime, given in seconds, drives the new-item checks.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.model.BaseSortBean
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.util.concurrent.TimeUnit

class StoryEntity(
    @SerializedName("id")
    val id: Int,

    @SerializedName("img_url")
    val coverUrl: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("author")
    val author: String,

    @SerializedName("introduce")
    val introduce: String,

    @SerializedName("chapter_count")
    val chapterCount: Int,

    @SerializedName("pay_status")
    val payStatus: Int,

    @SerializedName("upload_time")
    val uploadTime: Long,
):BaseSortBean {
    /** The server's ordering weight (MeditationSorter sorts by it). */
    @SerializedName("sort_weight")
    var sortWeightCJY: Int = 0

    fun isFree(): Boolean {
        return payStatus == 0
    }

    fun isShowNew(): Boolean {
        // uploadTime is in seconds, so it is scaled to millis. The window is
        // FirebaseHelper.getUploadDuration() taken as a count of days.
        return (System.currentTimeMillis() - uploadTime * 1000) < TimeUnit.DAYS.toMillis(
            FirebaseHelper.getUploadDuration()
        )
    }

    fun isShowNewAndLess48Hour(): Boolean {
        // Both windows must hold, so the result is true only within the shorter one. With a 7-day
        // duration, a story uploaded 3 days ago is new but fails the 48-hour test.
        return isShowNew() && (System.currentTimeMillis() - uploadTime * 1000) < TimeUnit.HOURS.toMillis(
            48
        )
    }

    override fun isSortFree(): Boolean  {
        return isFree()
    }

    fun lastUnlockTime(): Long {
        return MMKVUtils.getLong("StoryEntity_$id", false)
    }

    fun saveUnlockTime() {
        MMKVUtils.putLong(System.currentTimeMillis(), "StoryEntity_$id", false)
    }

    fun lock(): LockType {
        if (UserControl.isVip()) {
            return LockType.SKIP
        }
        if (payStatus == 0) {
            return LockType.SKIP
        }
        // Paid stories unlocked earlier the same day stay unlocked
        if (payStatus == 2 || payStatus == 1) {
            if (DateUtils.isSameDay(lastUnlockTime(), System.currentTimeMillis())) {
                return LockType.SKIP
            }
        }
        // Any other payStatus, such as 1 or 3, falls through to VIP.
        return if (payStatus == 2) LockType.AD else LockType.VIP
    }
}
