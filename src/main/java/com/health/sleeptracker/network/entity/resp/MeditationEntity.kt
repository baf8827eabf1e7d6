/*
 * A meditation item from the server adds sorting data, a cached cover and the "new" badge logic.
 * The lock rules match MeditationBarEntity, except that the unlock time is stored under this
 * item's id, not a url. lock() reads the time that saveUnlockTime() writes.
 */
package com.health.sleeptracker.network.entity.resp

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.model.BaseSortBean
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

class MeditationEntity(@SerializedName("id") val id:Int,
                       @SerializedName("icon_url") val iconUrl:String,
                       @SerializedName("name") val name:String,
                       @SerializedName("type") val type:Int,
                       @SerializedName("introduction") val introduction:String,
                       @SerializedName("pay_status") val payStatus:Int,
                       @SerializedName("upload_time") val uploadTime:Long
) :BaseSortBean{

    /** The server's ordering weight and "most played" mark (MeditationSorter sorts by both). */
    @SerializedName("sort_weight")
    var sortWeightCJY: Int = 0
    @SerializedName("is_most_hot")
    var isMostHot: Int = 0

    /**
     * Held through a SoftReference so the garbage collector can free the bitmap when memory is
     * low. Readers must allow get() to return null and reload the cover.
     */
    var coverBmp: SoftReference<Bitmap>? = null

    fun isFree():Boolean{
        return payStatus == 0
    }

    /**
     * uploadTime is in seconds and is multiplied by 1000 to match milliseconds. Example: with a
     * 7-day duration, an item uploaded 3 days ago is new.
     */
    fun isShowNew(): Boolean {
        return System.currentTimeMillis() - uploadTime * 1000 <
                TimeUnit.DAYS.toMillis(FirebaseHelper.getUploadDuration())
    }

    /**
     * Adds a 48-hour limit on top of isShowNew. Example: an item uploaded 3 days ago fails, while
     * one uploaded 30 hours ago passes, provided the remote duration is at least 2 days.
     */
    fun isShowNewAndLess48Hour(): Boolean {
        return isShowNew() &&
                System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.HOURS.toMillis(48)
    }

    override fun isSortFree(): Boolean {
        return isFree()
    }


    /**
     * Uses the same order of checks as MeditationBarEntity.lock(): VIP or free first, then a
     * same-day unlock, then AD for payStatus 2 and VIP for everything else.
     */
    fun lock(): LockType {
        if(UserControl.isVip() || payStatus == 0){
            return LockType.SKIP
        }
        if(payStatus == 2 || payStatus ==1){
            if (DateUtils.isSameDay(lastUnlockTime(), System.currentTimeMillis())) {
                return LockType.SKIP
            }
        }

        return if (payStatus ==2) LockType.AD else LockType.VIP
    }


    /**
     * The key is per id, so an unlock applies only to this item.
     */
    fun lastUnlockTime(): Long {
        return MMKVUtils.getLong("MeditationEntity_${id}", false)
    }


    fun saveUnlockTime() {
        MMKVUtils.putLong(System.currentTimeMillis(), "MeditationEntity_${id}", false)
    }
}
