/*
 * Describes one sleep "animal" profile that Room stores locally and Gson fills from server JSON: a
 * sleep-length band in minutes plus a sleep-in clock band. The matching methods compare a user's
 * sleep length in milliseconds against the length band, converted to seconds, and a sleep-in value
 * against the clock band; findAnimal accepts a match on either. The @Ignore fields hold per-report
 * state, such as hit-day counts, the seven-day sleep list and how many of those days are real,
 * which the text helpers format into localized strings.
 */
package com.health.sleeptracker.dp.table

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import com.health.sleeptracker.utils.LanguageUtils
import kotlin.math.abs
import kotlin.math.min

/**
 * 对应动物本地对象
 */
@Entity
data class SleepAnimalEntity(

    /**
     * 本地唯一id
     */
    @PrimaryKey(autoGenerate = true)
    var localId: Int? = null,

    /**
     * 动物ID
     */
    var id: Int = 0,

    /**
     * 动物名称
     */
    var name: String? = null,

    /**
     * 动物头像
     */
    @SerializedName("icon_url1")
    var iconUrl1: String? = null,

    /**
     * 情绪状态头像
     */
    @SerializedName("icon_url2")
    var iconUrl2: String? = null,

    /**
     * 动物大图资源
     */
    @SerializedName("cover_url")
    var coverUrl: String? = null,

    /**
     * 睡眠时长下限（分钟）
     */
    @SerializedName("sleep_begin_duration")
    var sleepBeginDuration: Int = 0,

    /**
     * 睡眠时长上限（分钟）
     */
    @SerializedName("sleep_end_duration")
    var sleepEndDuration: Int = 0,

    @SerializedName("sleep_begin_time")
    var sleepBeginTime: Int = 0,

    @SerializedName("sleep_end_time")
    var sleepEndTime: Int = 0,

    @SerializedName("article_desc")
    var articleDesc: String? = null,

    /**
     * 睡眠科普文章的ID
     */
    @SerializedName("article_id")
    var articleId: Long? = null,

    /**
     * 服务器数据更新的时间
     */
    @SerializedName("upload_time")
    var updateTime: Long = 0,

    /**
     * 语言
     */
    var lang: String = LanguageUtils.currentLanguage()
) {

    companion object {

        /**
         * Values for dataType; only DATA_TYPE_NORMAL equals that field's default of 0.
         */
        const val DATA_TYPE_NORMAL = 0

        const val DATA_TYPE_SIMULATION = 1

        const val DATA_TYPE_SIMULATION_ANIMAL_LIST_EMPTY = 2

        const val DATA_TYPE_SIMULATION_ANIMAL_NOT_FIND = 3

        /**
         * Treats time as seconds and truncates any leftover seconds. For example, 81000 gives 1350
         * minutes, so "22:30"; hours are not wrapped, so 90000 gives "25:00".
         */
        fun convTime2HM(time: Int): String {
            var minutes = time / 60
            val hour = minutes / 60
            minutes %= 60
            return String.format("%02d:%02d", hour, minutes)
        }

        /**
         * colorResID receives a resolved color value, as the default from ContextCompat.getColor
         * shows, and that default is looked up again on every call.
         */
        fun spannableStringBuilder(text: String, spanText: String, colorResID: Int = ContextCompat.getColor(CTX.app.applicationContext, R.color.textColor)): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text)
            // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            val redSpan = ForegroundColorSpan(colorResID)
            // spanText must occur in text: a miss gives -1 here and setSpan rejects it. Only the first
            // occurrence is coloured.
            val startIndex = text.indexOf(spanText)
            val endIndex = startIndex + spanText.length
            builder.setSpan(redSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }

        /** [getEmptyList] as a property. */
        val emptyList: List<SleepEntity>
            /**
             * The explicit JVM name stops this getter from clashing with the getEmptyList()
             * function, which would otherwise have the same JVM signature.
             */
            @JvmName("emptyListValue") get() = getEmptyList()

        /**
         * Builds a new list of seven placeholder entries flagged animalBusinessEmpty on every
         * call, so no two calls share entries.
         */
        fun getEmptyList(): List<SleepEntity> {
            val result = mutableListOf<SleepEntity>()
            for (index in 0..6) {
                val entity = SleepEntity(0L, 0L, false)
                entity.animalBusinessEmpty = true
                result.add(entity)
            }
            return result
        }
    }

    @Ignore
    var isEmpty: Boolean = false

    @Ignore
    var hitTimeDay: Int = 0

    @Ignore
    var hitDurationDay: Int = 0

    @Ignore
    var isHitZeroTime: Boolean = false

    @Ignore
    var prevAnimal: SleepAnimalEntity? = null

    /** [isHitZeroTime] under the name the matching code uses (no column of its own). */
    @set:JvmName("setHitZeroTimeAlias")
    var hitZeroTime: Boolean
        get() = isHitZeroTime
        set(value) { isHitZeroTime = value }

    /** The animal's sleep-duration and sleep-in texts as properties. */
    val animalDurationText: String
        /**
         * As with emptyList, the JVM names avoid clashing with the getAnimalDurationText and
         * getAnimalSleepInText functions.
         */
        @JvmName("animalDurationTextValue") get() = getAnimalDurationText()
    val animalSleepInText: String
        @JvmName("animalSleepInTextValue") get() = getAnimalSleepInText()

    @Ignore
    var contentExpand: Boolean = false

    @Ignore
    var cutOffText: String? = null

    @Ignore
    var inBedTimeAverageStartTime = 0

    @Ignore
    var inBedTimeAverageDuration: Long = 0

    @Ignore
    var dataType: Int = 0

    /**
     * 睡眠数据
     */
    @Ignore
    var sleepEntities: List<SleepEntity> = listOf()

    /**
     * 真实的用户数据的第几天
     */
    @Ignore
    var realSize: Int = 0

    /**
     * 用户运营数据
     */
    @Ignore
    var reportSleepEntities: List<List<ReportSleepEntity>>? = null

    /**
     * 7天中缺少真实数据的天数
     */
    val diffDay: Int
        get() {
            // Goes negative if realSize exceeds seven.
            return 7 - realSize
        }

    /**
     * 时长与区间上下限的最小差值（秒）
     */
    fun inDurationMinDifAbs(duration: Long): Long {
        // The bounds are minutes turned into seconds, and duration is milliseconds, so despite its
        // name minute holds seconds. Example: a band of 420–540 and 8 h (28,800,000 ms) gives
        // 28,800 s, which is 3,600 s from each bound, so 3600 is returned. The result does not
        // show whether duration lies inside the band.
        val diffStanY = (sleepBeginDuration * 60).toLong()
        val diffStanK = (sleepEndDuration * 60).toLong()
        var minute = duration / 1000
        val difY = abs(minute - diffStanY)
        minute = duration / 1000
        val difK = abs(minute - diffStanK)
        return min(difY, difK)
    }

    /**
     * 入睡时长在一定区间内
     */
    fun isInDuration(duration: Long): Boolean {
        // The check is inclusive on both ends and works in seconds. For example, a band of 420–540
        // accepts 25,200,000 through 32,400,000 ms.
        val diffStanY = sleepBeginDuration * 60
        val diffStanK = sleepEndDuration * 60
        val s = duration / 1000
        return diffStanY <= s && s <= diffStanK
    }

    /**
     * 当前时长是否命中动物列表中区间
     * 上床时间必须在这只动物区间内
     */
    fun isInTimeRange(timeStamp: Int): Boolean {
        // A zero on either bound means there is no clock band, so the check fails. Because the
        // range is ascending, a band whose begin exceeds its end matches nothing.
        if (sleepBeginTime != 0 && sleepEndTime != 0) {
            if (timeStamp in sleepBeginTime..sleepEndTime) {
                return true
            }
        }
        return false
    }

    /**
     * 判断能否对标
     */
    fun findAnimal(duration: Long, timeStamp: Int): Boolean {
        // Duration is tried first, then the clock band; either one alone makes this animal a
        // match.
        if (isInDuration(duration)) {
            return true
        }
        if (isInTimeRange(timeStamp)) {
            return true
        }
        return false
    }

    /**
     * 动物睡眠范围文案
     */
    fun getAnimalDurationText(): String {
        // Integer division turns minutes into whole hours, so a band of 450–540 shows as "7-9".
        return CTX.appContext.getString(R.string.sleep_inbed_duration,
                "${sleepBeginDuration / 60}-${sleepEndDuration / 60}")
    }

    fun getAnimalSleepInText(): String {
        // Both bounds go through convTime2HM, so they are read as seconds.
        return "${convTime2HM(sleepBeginTime)}-${convTime2HM(sleepEndTime)}"
    }


    fun hitDurationText(): String {
        // hitDurationText and hitTimeText put the counts from hitDurationDay and hitTimeDay into
        // the formatted range texts; they show 0 until those fields are assigned.
        return CTX.appContext.getString(R.string.sleep_home_s31, hitDurationDay.toString(), getAnimalDurationText())
    }

    fun hitTimeText(): String {
        return CTX.appContext.getString(R.string.sleep_home_s30, hitTimeDay.toString(), getAnimalSleepInText())
    }

}
