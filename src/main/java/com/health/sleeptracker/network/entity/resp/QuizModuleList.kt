/*
 * Holds one quiz module parsed from JSON and writable to a Parcel. Its type code selects a fixed
 * English label and a localized title; any other code falls back to the server title. lock()
 * weighs VIP status, payStatus and a per-module unlock time kept in MMKV, which saveUnlockTime()
 * writes, to decide whether an ad, VIP or nothing gates the module.
 */
package com.health.sleeptracker.network.entity.resp

import android.graphics.Bitmap
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuizModuleList (
    val id: Int,
    val type: Int,
    @SerializedName("img_url")
    val imgUrl: String? = null,
    val quote: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val content: String? = null,
    @SerializedName("question_count")
    val questionCount: Int,
    @SerializedName("cost_minute")
    val costMinute: Int, //耗时，分钟
    @SerializedName("people_count")
    val peopleCount: Int, // 参与人数


    /**
     * 0: 免费
     * 1: vip
     * 2: 广告
     */
    @SerializedName("pay_status")
    val payStatus: Int,
    @SerializedName("upload_time")
    val uploadTime: Long
) : Parcelable {

    /**
     * Declared in the body, so Parcelize and data-class equality ignore it; the SoftReference lets
     * the bitmap be reclaimed, so get() may return null.
     */
    var coverBmp: SoftReference<Bitmap>? = null

    val agentStyle: String
        get() = when (type) {

            QUIZ_TYPE_MBTI -> "MBTI"

            QUIZ_TYPE_DEPRESSION -> "Depression"

            QUIZ_TYPE_INSOMNIA_ASSESSMENT -> "Insomnia"

            QUIZ_TYPE_SLEEP_APNEA -> "Apnea"

            else -> title ?: ""
        }

    val healthQuizTitle: String
        get() = when (type) {

            QUIZ_TYPE_MBTI -> getStringRes(R.string.sleep_quiz_mbti_title)

            QUIZ_TYPE_DEPRESSION -> getStringRes(R.string.sleep_quiz_depression_title)

            QUIZ_TYPE_INSOMNIA_ASSESSMENT -> getStringRes(R.string.sleep_quiz_insomnia_assessment_title)

            QUIZ_TYPE_SLEEP_APNEA -> getStringRes(R.string.sleep_quiz_sleep_apnea_title)

            else -> title ?: ""
        }

    /**
     * VIP users and free modules (0) skip first, then paid modules already unlocked the same day;
     * otherwise payStatus 2 needs an ad and every other value needs VIP. Example: non-VIP,
     * payStatus 2, unlocked yesterday gives AD.
     */
    fun lock() : LockType {
        //vip或者免费模块直接跳过
        if (UserControl.isVip() || payStatus == 0) return LockType.SKIP


        if (payStatus == 2 || payStatus == 1) { //广告或者vip, 当天解锁过则跳过
            if (DateUtils.isSameDay(lastUnlockTime(), System.currentTimeMillis())) {
                return LockType.SKIP
            }
        }

        return if (payStatus == 2) LockType.AD else LockType.VIP
    }
    /**
     * The key is per module id, so unlocking one module leaves the others locked.
     */
    fun saveUnlockTime() { MMKVUtils.putLong(System.currentTimeMillis(), "QuizModuleList_$id", false) }
    fun lastUnlockTime(): Long = MMKVUtils.getLong("QuizModuleList_$id", false)



    /**
     * uploadTime is in seconds; with a 3-day duration the module counts as new for 259,200,000 ms
     * after upload.
     */
    val isShowNew: Boolean
        get() = System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.DAYS.toMillis(FirebaseHelper.getUploadDuration())
    val isAssessment: Boolean
        get() = type == QUIZ_TYPE_INSOMNIA_ASSESSMENT
    val isMBTI: Boolean
        get() = type == QUIZ_TYPE_MBTI

    companion object {
        const val QUIZ_TYPE_MBTI = 1
        const val QUIZ_TYPE_DEPRESSION = 2
        const val QUIZ_TYPE_INSOMNIA_ASSESSMENT = 4
        const val QUIZ_TYPE_SLEEP_APNEA = 5
    }
}
