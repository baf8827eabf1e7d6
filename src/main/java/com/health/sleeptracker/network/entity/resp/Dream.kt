/*
 * Gson model for one dream that also decides its own access. lock() reads the VIP flag, payStatus
 * and a per-dream unlock time kept in MMKV under "Dream_<id>", which saveUnlockTime() writes, so
 * one unlock lasts the rest of that calendar day.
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

/*
id	int	梦境id
pay_status	int	0=全员可见 1=VIP可见(当天解锁过则可见) 2=需要看广告后观看(当天解锁过则可见) 其余=仅VIP可见
upload_time	long	秒
*/
/**
 * 梦境
 */
data class Dream(
    @SerializedName("id") var id: Long,
    @SerializedName("img_url") var imgUrl: String,
    @SerializedName("title") var title: String,
    @SerializedName("update_time") var updateTime: Long,
    @SerializedName("pay_status") val payStatus: Int,
    val content: String,//详情
    @SerializedName("upload_time")val uploadTime:Long
):BaseSortBean{
    fun isFree(): Boolean {
        return payStatus == 0
    }

    /**
     * Cached cover bitmap. The soft reference can be cleared by the GC, so readers must handle
     * null or a cleared reference and reload.
     */
    var coverBmp: SoftReference<Bitmap>? = null

    /**
     * uploadTime is in seconds, hence the ×1000. With a duration of 3, the dream counts as new for
     * 3 days after upload.
     */
    fun isShowNew() =
        System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.DAYS.toMillis(
            FirebaseHelper.getUploadDuration()
        )

    /**
     * Both windows must hold, so a 7-day upload duration still shows this for only 48 hours.
     */
    fun isShowNewAndLess48Hour() =
        isShowNew() && System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.HOURS.toMillis(
            48
        )


    override fun isSortFree() = isFree()

    fun lastUnlockTime() = MMKVUtils.getLong("Dream_${id}", false)

    fun saveUnlockTime() {
        MMKVUtils.putLong(System.currentTimeMillis(), "Dream_${id}", false)
    }

    /**
     * Order matters. VIP or payStatus 0 skips first. Then payStatus 1 or 2 unlocked today skips.
     * Otherwise 2 gives AD and any other value gives VIP, so 2 unlocked yesterday gives AD.
     */
    fun lock(): LockType {
        if (UserControl.isVip() || payStatus == 0) {
            return LockType.SKIP
        }
        if (payStatus == 2 || payStatus == 1) {
            if (DateUtils.isSameDay(lastUnlockTime(), System.currentTimeMillis())
            ) return LockType.SKIP
        }

        return if (payStatus == 2) LockType.AD else LockType.VIP
    }
}
