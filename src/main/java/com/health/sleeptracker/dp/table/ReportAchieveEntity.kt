/*
 * Describes stored achievement records and the fixed tiers they refer to. Each ReportAchieveEntity
 * row carries an AchieveType code in type, a time span and flags. The companion holds three
 * ordered ALevel tables (level, early sleeping, early rising). getALevelByDay searches those
 * tables by the type code and a day count, and builds an entry on the fly for TOP. ALevel turns
 * its fields into display text through string resources, resolving a targetDay of -1 to the length
 * of a month. The tables are shared ArrayLists handed out by reference, so every caller sees the
 * same lists.
 */
package com.health.sleeptracker.dp.table

import androidx.annotation.StringRes
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.utils.DateUtils
import java.util.Calendar

@Entity
data class ReportAchieveEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @SerializedName("type")
    val type: Int,
    val count: Int = 1,

    @SerializedName("begin_time")
    val beginTime: Long,
    @SerializedName("end_time")
    val endTime: Long,

    @SerializedName("achieve_flag")
    var achieveFlag: Int = 0,

    @SerializedName("achieve_value")
    var achieveValue: Int = 0,

    var isUpload: Boolean = false,

    var isShowDialog: Boolean = false,

    var isShowPush: Boolean = false
) {
    // The flags under the names the achievement code uses (no columns of their own). Their
    // setters take other JVM names: setUpload etc. already belong to isUpload etc.
    @set:JvmName("setUploadAlias")
    var upload: Boolean
        get() = isUpload
        set(value) { isUpload = value }
    @set:JvmName("setShowDialogAlias")
    var showDialog: Boolean
        get() = isShowDialog
        set(value) { isShowDialog = value }
    @set:JvmName("setShowPushAlias")
    var showPush: Boolean
        get() = isShowPush
        set(value) { isShowPush = value }

    companion object {

        /**
         * type is the code stored in ReportAchieveEntity.type and matched by getALevelByDay and
         * getAchieveTypeByDay. title and textPlaceHolder are string resource ids, both 0 for TOP,
         * and textPlaceHolder is formatted with one day count in getAchieveDialogTip.
         */
        enum class AchieveType(val type: Int, val title: Int, @StringRes val textPlaceHolder: Int) {
            Level(1, R.string.achieve, R.string.achieve_relative_download_tips),
            SleepEarly(2, R.string.early_sleeping, R.string.achieve_sleep_early_tips),
            GetupEarly(3, R.string.giving_up_mobile_phone, R.string.achieve_get_up_early_download_tips),
            TOP(4, 0, 0);

            /**
             * getType indexes by declaration position, not by the type field: 0 gives Level, 1
             * gives SleepEarly and 3 gives TOP, while 4 and up or a negative value fall back as
             * documented.
             */
            companion object {
                /** The type at [ordinal]; an unknown value gives SleepEarly. */
                fun getType(ordinal: Int): AchieveType = values().getOrNull(ordinal) ?: SleepEarly
            }
        }

        /**
         * One tier of an achievement table: level is its rank within the table, and targetDay is
         * the day count that getALevelByDay matches. The other fields are drawable and string
         * resource ids, with title and desc defaulting to 0.
         */
        data class ALevel(
            val level: Int,
            val targetDay: Int,
            val reachIcon: Int,
            val icon: Int,
            val title: Int = 0,
            val desc: Int = 0,
        ) {

            /**
             * Builds a heading from the date of time, or of now when time is null, using the
             * pattern held in the achieve_title_date_format string resource, and appends the title
             * string directly with no separator.
             */
            fun convLeveTitle(time: Long? = null): String {
                val millis = time ?: System.currentTimeMillis()
                return DateUtils.formatWithPattern(
                    millis,
                    CTX.getAppContext().getString(R.string.achieve_title_date_format)
                ) + getStringRes(title)
            }

            /**
             * A targetDay of -1 stands for every day of the month that contains [time].
             */
            fun convTargetDay(time: Long = System.currentTimeMillis()): Int {
                var day = targetDay
                if (day == -1) {
                    // Calendar.getInstance uses the default time zone and locale, so the month,
                    // and thus the result, follows the device setting; a time in January gives 31,
                    // one in a non-leap February gives 28.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = time
                    day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                }
                return day
            }

            /**
             * Only the Level tip resolves -1 through convTargetDay, against the current time; the
             * other types insert targetDay as is. The resource is formatted with a single string
             * argument, the day count.
             */
            fun getAchieveDialogTip(type: AchieveType): String {
                return if (type == AchieveType.Level) {
                    CTX.getAppContext()
                        .getString(type.textPlaceHolder, this.convTargetDay().toString())
                } else {
                    CTX.getAppContext().getString(type.textPlaceHolder, this.targetDay.toString())
                }

            }
        }

        /**
         * Has no field of its own, so each read returns the same mutable private ArrayList, and
         * changes made through it are seen by every caller.
         */
        val achieveLevel: ArrayList<ALevel>
            get() {
                return AchieveLevel
            }


        /**
         * Returns the first tier whose target equals targetDay, or null if none does. TOP has no
         * table, so an ALevel is built with level and targetDay both set to targetDay and all
         * resources 0. Level compares convTargetDay(time), so 31 with a time in January finds tier
         * 5. Any type other than 1, 2 or 4 searches the early-rising table.
         */
        fun getALevelByDay(targetDay: Int, type: Int, time: Long): ALevel? {
            if (type == AchieveType.TOP.type) {
                return ALevel(targetDay, targetDay, 0, 0, 0, 0)
            } else if (type == AchieveType.Level.type) {
                achieveLevel.forEach { item ->
                    if (item.convTargetDay(time) == targetDay) {
                        return item
                    }
                }
            } else if (type == AchieveType.SleepEarly.type) {
                achieveSleepEarly.forEach { item ->
                    if (item.targetDay == targetDay) {
                        return item
                    }
                }
            } else {
                achieveGetupEarly.forEach { item ->
                    if (item.targetDay == targetDay) {
                        return item
                    }
                }
            }

            return null
        }


        /**
         * Shares its list the same way achieveLevel does.
         */
        val achieveSleepEarly: ArrayList<ALevel>
            get() {
                return AchieveSleepEarly
            }

        val achieveGetupEarly: ArrayList<ALevel>
            get() {
                return AchieveGetupEarly
            }

        /** The tables as functions (the name the achievement views call). */
        @JvmName("achieveSleepEarlyList")
        fun getAchieveSleepEarly(): ArrayList<ALevel> = achieveSleepEarly

        /**
         * Renamed on the JVM because the property achieveGetupEarly already compiles to a
         * getAchieveGetupEarly() getter with the same signature; the same holds for the other two.
         */
        @JvmName("achieveGetupEarlyList")
        fun getAchieveGetupEarly(): ArrayList<ALevel> = achieveGetupEarly

        @JvmName("achieveLevelList")
        fun getAchieveLevel(): ArrayList<ALevel> = achieveLevel

        /**
         * Day counts rise 3, 7, 10, 21, then -1 for a whole month. A month has at least 28 days,
         * so the resolved last value never equals an earlier one, which keeps the Level match in
         * getALevelByDay unique.
         */
        private val AchieveLevel = arrayListOf(
            ALevel(
                1, 3, R.drawable.achieve_level_1_icon, R.drawable.achieve_level_1_gray_icon,
                R.string.achieve_level_1_title,
                R.string.achieve_level_1_desc
            ),
            ALevel(
                2, 7, R.drawable.achieve_level_2_icon, R.drawable.achieve_level_2_gray_icon,
                R.string.achieve_level_2_title,
                R.string.achieve_level_2_desc
            ),
            ALevel(
                3,
                10,
                R.drawable.achieve_level_3_icon,
                R.drawable.achieve_level_3_gray_icon,
                R.string.achieve_level_3_title,
                R.string.achieve_level_3_desc
            ),
            ALevel(
                4, 21, R.drawable.achieve_level_4_icon, R.drawable.achieve_level_4_gray_icon,
                R.string.achieve_level_4_title,
                R.string.achieve_level_4_desc
            ),
            ALevel(
                5,
                -1,
                R.drawable.achieve_level_5_icon,
                R.drawable.achieve_level_5_gray_icon,
                R.string.achieve_level_5_title,
                R.string.achieve_level_5_desc
            ),
        )
        /**
         * Targets of 1, 3, 7, 10, 21, 30, 45 and 60 days at ranks 1 to 8. These targetDay values
         * must stay distinct, since getALevelByDay returns the first match.
         */
        private val AchieveSleepEarly = arrayListOf(
            ALevel(
                1,
                1,
                R.drawable.achieve_reach_early_sleeping_1_day,
                R.drawable.achieve_early_sleeping_1_day_icon,
                R.string.achieve_reach_early_sleeping_1_day_title,
                R.string.achieve_reach_early_sleeping_1_day_desc
            ),
            ALevel(
                2,
                3,
                R.drawable.achieve_reach_early_sleeping_3_days,
                R.drawable.achieve_early_sleeping_3_days_icon,
                R.string.achieve_reach_early_sleeping_3_days_title,
                R.string.achieve_reach_early_sleeping_3_days_desc
            ),
            ALevel(
                3, 7,
                R.drawable.achieve_reach_early_sleeping_7_days,
                R.drawable.achieve_early_sleeping_7_days_icon,
                R.string.achieve_reach_early_sleeping_7_days_title,
                R.string.achieve_reach_early_sleeping_7_days_desc
            ),
            ALevel(
                4,
                10,
                R.drawable.achieve_reach_early_sleeping_10_days,
                R.drawable.achieve_early_sleeping_10_days_icon,
                R.string.achieve_reach_early_sleeping_10_days_title,
                R.string.achieve_reach_early_sleeping_10_days_desc
            ),
            ALevel(
                5,
                21,
                R.drawable.achieve_early_sleeping_reach_21_days,
                R.drawable.achieve_early_sleeping_reach_21_days_icon,
                R.string.achieve_reach_early_sleeping_21_days_title,
                R.string.achieve_reach_early_sleeping_21_days_desc
            ),
            ALevel(
                6,
                30,
                R.drawable.achieve_reach_early_sleeping_30_days,
                R.drawable.achieve_early_sleeping_30_days_icon,
                R.string.achieve_reach_early_sleeping_30_days_title,
                R.string.achieve_reach_early_sleeping_30_days_desc
            ),
            ALevel(
                7,
                45,
                R.drawable.achieve_reach_early_sleeping_45_days,
                R.drawable.achieve_early_sleeping_45_days_icon,
                R.string.achieve_reach_early_sleeping_45_days_title,
                R.string.achieve_reach_early_sleeping_45_days_desc
            ),
            ALevel(
                8,
                60,
                R.drawable.achieve_reach_early_sleeping_60_days,
                R.drawable.achieve_early_sleeping_60_days_icon,
                R.string.achieve_reach_early_sleeping_60_days_title,
                R.string.achieve_reach_early_sleeping_60_days_desc
            )
        )
        /**
         * Same day counts and ranks as the early-sleeping table; it is searched for type 3 and for
         * any unrecognized type.
         */
        private val AchieveGetupEarly = arrayListOf(
            ALevel(
                1,
                1,
                R.drawable.achieve_reach_get_up_early_1_day,
                R.drawable.achieve_get_up_early_1_day_icon,
                R.string.achieve_reach_get_up_early_1_day_title,
                R.string.achieve_reach_get_up_early_1_day_desc
            ),
            ALevel(
                2, 3,
                R.drawable.achieve_reach_get_up_early_3_day,
                R.drawable.achieve_get_up_early_3_day_icon,
                R.string.achieve_reach_get_up_early_3_day_title,
                R.string.achieve_reach_get_up_early_3_day_desc
            ),
            ALevel(
                3,
                7,
                R.drawable.achieve_reach_get_up_early_7_day,
                R.drawable.achieve_get_up_early_7_day_icon,
                R.string.achieve_reach_get_up_early_7_day_title,
                R.string.achieve_reach_get_up_early_7_day_desc
            ),
            ALevel(
                4,
                10,
                R.drawable.achieve_reach_get_up_early_10_day,
                R.drawable.achieve_get_up_early_10_day_icon,
                R.string.achieve_reach_get_up_early_10_day_title,
                R.string.achieve_reach_get_up_early_10_day_desc
            ),
            ALevel(
                5,
                21,
                R.drawable.achieve_reach_get_up_early_21_day,
                R.drawable.achieve_get_up_early_21_day_icon,
                R.string.achieve_reach_get_up_early_21_day_title,
                R.string.achieve_reach_get_up_early_21_day_desc
            ),
            ALevel(
                6,
                30,
                R.drawable.achieve_get_up_early_reach_30_day,
                R.drawable.achieve_reach_get_up_early_30_day_icon,
                R.string.achieve_reach_get_up_early_30_day_title,
                R.string.achieve_reach_get_up_early_30_day_desc
            ),
            ALevel(
                7,
                45,
                R.drawable.achieve_reach_get_up_early_45_day,
                R.drawable.achieve_get_up_early_45_day_icon,
                R.string.achieve_reach_get_up_early_45_day_title,
                R.string.achieve_reach_get_up_early_45_day_desc
            ),
            ALevel(
                8,
                60,
                R.drawable.achieve_reach_get_up_early_60_day,
                R.drawable.achieve_get_up_early_60_day_icon,
                R.string.achieve_reach_get_up_early_60_day_title,
                R.string.achieve_reach_get_up_early_60_day_desc
            )
        )

        /**
         * Matches on the type field, unlike getType, which goes by position: 1 gives Level, 4
         * gives TOP, and any other code gives null.
         */
        fun getAchieveTypeByDay(type: Int): AchieveType? {
            AchieveType.values().forEach { item ->
                if (type == item.type) {
                    return item
                }
            }
            return null
        }

    }

}
