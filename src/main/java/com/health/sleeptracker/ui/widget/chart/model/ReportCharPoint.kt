/*
 * Turns per-day sleep report records into chart points and summary labels for the report charts.
 * Each converter walks its day list in order and adds exactly one ReportCharPoint per day, an
 * empty point when the day has no usable value. While walking, it keeps the running highest and
 * lowest values and their indices. It then tags those points TYPE_MAX and TYPE_MIN when more than
 * one day has data, and averages the non-empty points into max, min and average labels packed in a
 * ReportUiInfo. Axis labels are the day of month, or a DayOfWeek string picked by position modulo
 * 7 when isWeek is false.
 */
package com.health.sleeptracker.ui.widget.chart.model

import com.applovin.impl.AppHelpers
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ui.main.report.model.ReportDbEntity
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.DateUtils.formatDatePattern
import com.health.sleeptracker.utils.DateUtils.formatTimestamp
import com.health.sleeptracker.utils.DateUtils.getHoursAndMinutes
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * One plotted day. oriValue keeps the raw value, either clock millis or a summed duration, for the
 * summary labels. The converters here only set pointY, so startX and pointX stay at 0f until other
 * code fills them in.
 */
data class ReportCharPoint constructor(
    var xInfo: AxisInfo,
    val oriValue: Long? = null,
    var isEmpty: Boolean = false,
    var tipLine1: String = "",
    var tipLine2: String = "",
    var tipLine3: String = "",
    var startX: Float = 0f,
    var pointX: Float = 0f,
    var pointY: Float = 0f,
    var type: Int = TYPE_NORMAL
){
    /**
     * Values for the type field. Every point starts as TYPE_NORMAL, and at most one point each is
     * retagged max or min after a converter's loop.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_MAX = 1
        const val TYPE_MIN = 2

        /**
         * Builds the score chart. Each day's value is the rounded mean of its entries' scores,
         * with a null score counted as 0. For example, scores 80, null and 90 give 170 / 3 =
         * 56.67, which rounds to 57.
         */
        fun convSleepEntity2ScorePoint(
            dbList: List<List<ReportSleepEntity>>,
            isWeek: Boolean,
            isLandscape: Boolean = false,
            isPre: Boolean = false
        ): ReportUiInfo {
            val pointList = mutableListOf<ReportCharPoint>()

            // The array is read once and indexed with itemIndex % 7, so labels repeat every seven
            // positions.
            val dayStrArr = AppHelpers.stringArray(CTX.Companion, R.array.DayOfWeek)

            // totalPoint counts only non-empty days. It is the divisor for the average and the
            // gate for max/min tagging.
            var totalPoint = 0
            var averageValue = 0

            // A score of 0 doubles as "not set yet", so a stored 0 is replaced by the next day's
            // value. An index of -1 means no day with data has been seen.
            var maxScore = 0
            var minScore = 0
            var maxIndex = -1
            var minIndex = -1

            // Every branch adds exactly one point, so itemIndex always equals that point's
            // position in pointList. The later pointList[maxIndex] and pointList[minIndex] lookups
            // rely on this.
            dbList.forEachIndexed { itemIndex, day ->

                var dateStr = day.first().dayOfMonth.toString()
                // In week mode and portrait, only days 1, 5, 10, 15, 20, 25 and 30 get a grid
                // line, so day 15 gets one and day 16 does not. In landscape, or when isWeek is
                // false, every point gets a line.
                var needLine = true
                if (isWeek) {
                    if (!isLandscape) {
                        needLine = day.first().dayOfMonth == 1 || day.first().dayOfMonth % 5 == 0
                    }
                } else {
                    // day name label taken from the string array
                    dateStr = dayStrArr[itemIndex % 7]
                }

                // A day is empty only if it has no entries or exactly one entry with a null score.
                // Several entries whose scores are all null still count and average to 0.
                if (day.isEmpty() || (day.size == 1 && day.first().score == null)) {
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine), isEmpty = true
                        ))
                } else {
                    // The point is non-empty from here on, so it adds to the count that later
                    // divides the summed pointY values.
                    totalPoint ++
                    val averagePoint = day.sumBy { it.score ?: 0 }.toFloat()/ day.size
                    val averagePointInt = averagePoint.roundToInt()
                    // The strict greater-than keeps the earliest day when two days tie for the
                    // highest score.
                    if (maxScore == 0 || averagePointInt > maxScore) {
                        maxIndex = itemIndex
                        maxScore = averagePointInt
                    }
                    // A stored minimum is only replaced when the day's first entry is not flagged
                    // isEmpty. The first-time branch (minScore == 0) takes the day regardless of
                    // that flag.
                    if (minScore == 0 || (averagePointInt < minScore && !day.first().isEmpty)) {
                        minIndex = itemIndex
                        minScore = averagePointInt
                    }
                    // tipLine2 is the first entry's end time formatted as month and day. A null
                    // end time is formatted as 0L.
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine),
                            tipLine1 = "${averagePointInt} ${getStringRes(R.string.SleepReportScoreUnit)}",
                            tipLine2 = (day.first().sleepEndTime ?: 0L).formatTimestamp(DateUtils.monthDayPattern),
                            pointY = averagePointInt.toFloat())
                    )
                }
            }

            // With a single data day, nothing is tagged. When max and min point at the same day,
            // the later TYPE_MIN assignment wins.
            if (totalPoint > 1) {
                maxIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MAX
                    }
                }
                minIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MIN
                    }
                }
            }

            // Empty points keep pointY 0f, so summing the whole list adds only real scores. For
            // example, 57, empty and 83 give 140 / 2 = 70.
            if ( totalPoint >= 1) {
                averageValue = pointList.sumByDouble {
                    it.pointY.toDouble()
                }.div(totalPoint).roundToInt()
            }
            // Passes max, then min, then average as strings, plus the average as an Int, and
            // copies isPre onto the result.
            return ReportUiInfo(pointList, maxScore.toString(), minScore.toString(), averageValue.toString(), averageValue)
                .also { it.isPre = isPre }
        }

        /**
         * Builds the bedtime or wake-up chart. For each day it takes the earliest start or the
         * latest end among the entries and plots that as a fractional local clock hour.
         */
        fun convSleepEntity2TimePoint(
            dbList: List<List<ReportSleepEntity>>,
            isBedTime: Boolean = true, // true: bedtime, false: wake-up time
            isWeek: Boolean = false,
            dayStrArr: Array<String>? = null,
            isLandscape: Boolean = false,
            initFold: Boolean = false,
            isPre: Boolean = false
        ): ReportUiInfo {
            val pointList = mutableListOf<ReportCharPoint>()
            var averageTimeInt = 0f
            var totalPoint = 0

            // Labels passed in by the caller take priority over the DayOfWeek resource.
            val keyDayStrArr = dayStrArr ?: AppHelpers.stringArray(CTX.Companion, R.array.DayOfWeek)

            var tipMax = ""
            var tipMin = ""
            var tipAvg = ""

            var maxTimePoint = 0f
            var minTimePoint = 0f
            var maxIndex = -1
            var minIndex = -1

            dbList.forEachIndexed { itemIndex, day ->

                var dateStr = day.first().dayOfMonth.toString()
                var needLine = true
                if (isWeek) {
                    if (!isLandscape) {
                        needLine = day.first().dayOfMonth == 1 || day.first().dayOfMonth % 5 == 0
                    }
                } else {
                    // day name label taken from the string array
                    dateStr = keyDayStrArr[itemIndex % 7]
                }

                // Only the first entry's isEmpty flag decides whether the whole day is empty.
                if (day.isEmpty() || day.first().isEmpty) {
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine), isEmpty = true
                        ))
                } else {
                    totalPoint ++
                    // earliest start time or latest end time of the day
                    var time = 0L
                    // A null start or end time counts as 0L in these comparisons. A null start is
                    // therefore the earliest value and is kept, while a null end never beats a
                    // real timestamp.
                    if (isBedTime) {
                        time = day.first().sleepStartTime ?: 0L
                        day.forEach { sleep ->
                            if ((sleep.sleepStartTime ?: 0L) < time) {
                                time = sleep.sleepStartTime ?: 0L
                            }
                        }
                    } else {
                        time = day.first().sleepEndTime ?: 0L
                        day.forEach { sleep ->
                            if ((sleep.sleepEndTime ?: 0L) > time) {
                                time = sleep.sleepEndTime ?: 0L
                            }
                        }
                    }

                    // Calendar.getInstance uses the default time zone and locale, so the hour and
                    // minute are local clock values, not UTC.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = time
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)

                    // The time becomes hours plus a fraction of an hour: 23:30 gives 23.5 and
                    // 00:15 gives 0.25. There is no wrap at midnight, so 00:15 ranks below 23:30.
                    // 0f also acts as the "unset" marker, so a time of exactly 00:00 is replaced
                    // by the next day's value.
                    val destTimePoint = hour + minute/60.toFloat()
                    if (maxTimePoint == 0f || destTimePoint > maxTimePoint) {
                        maxTimePoint = destTimePoint
                        maxIndex = itemIndex
                    }
                    if (minTimePoint == 0f || destTimePoint < minTimePoint) {
                        minTimePoint = destTimePoint
                        minIndex = itemIndex
                    }
                    // tipLine1 is always 24-hour HH:mm. oriValue keeps the raw millis so the max
                    // and min summaries can format the real timestamp.
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine),
                            tipLine1 = String.format("%02d:%02d", hour, minute),
                            tipLine2 = time.formatTimestamp(DateUtils.monthDayPattern),
                            pointY = destTimePoint,
                            oriValue = time)
                    )
                }
            }

            // The tagging rule is the same as in the score chart: it needs two or more data days,
            // and TYPE_MIN overwrites TYPE_MAX on a shared index.
            if (totalPoint > 1) {
                maxIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MAX
                    }
                }
                minIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MIN
                    }
                }
            }

            // The max and min labels come from the tagged points' raw millis. The average is the
            // mean of the fractional hours, so 23.5 and 22.5 average to 23.0.
            if ( totalPoint >= 1) {
                tipMax = DateFormatUtil.formatTime(pointList[maxIndex].oriValue ?: 0L)
                tipMin = DateFormatUtil.formatTime(pointList[minIndex].oriValue ?: 0L)
                averageTimeInt = (pointList.sumByDouble {
                    it.pointY.toDouble()
                }.div(totalPoint)).toFloat()
                // The average is converted to whole minutes before splitting. For example, 23.995
                // h gives 1439.7, which rounds to 1440, so the hour is 24 % 24 = 0 and the minute
                // is 0. The % 24 keeps the hour in 0..23.
                val hourInt = (averageTimeInt * 60).roundToInt() / 60 % 24
                val minuteInt = (averageTimeInt * 60).roundToInt() % 60
                // A timeUnit of 0 selects 12-hour output. Hour 0 shows as 12 AM, hour 12 as 12 PM,
                // and hour 13 as 01 PM.
                if (CacheControl.timeUnit == 0) {
                    val period = if (hourInt>=12) {
                        " PM"
                    } else {
                        " AM"
                    }
                    val hourStart = if (hourInt >12) {hourInt - 12} else if (hourInt == 0) {12} else {hourInt}
                    tipAvg = String.format("%02d:%02d", hourStart, minuteInt) + period
                } else {
                    tipAvg = String.format("%02d:%02d", hourInt, minuteInt)
                }
            }
            // Unlike the score chart, the summary order here is min, then max, then average. The
            // numeric average is a fractional hour. initFold is also copied onto the result.
            return ReportUiInfo(pointList, tipMin, tipMax, tipAvg, averageTimeInt)
                .also { it.isPre = isPre; it.initFold = initFold }
        }

        /**
         * Pads values below 10 with a leading zero, so 7 becomes "07" and 12 stays "12".
         */
        private fun Int.completeZero() = if (this < 10) "0$this" else "$this"

        /**
         * Builds the in-bed or sleep duration chart. Each day's value is the sum of that duration
         * over all its entries. Any type other than 0 or 1 yields 0 for every entry.
         */
        fun convSleepEntity2DurationPoint(
            dbList: List<List<ReportSleepEntity>>,
            isWeek: Boolean,
            type: Int = 0, // 0: in-bed duration, 1: sleep duration
            dayStrArr: Array<String>? = null,
            isLandscape: Boolean = false,
            isPre: Boolean = false
        ): ReportUiInfo {
            val pointList = mutableListOf<ReportCharPoint>()

            val keyDayStrArr = dayStrArr ?: AppHelpers.stringArray(CTX.Companion, R.array.DayOfWeek)

            var totalPointInt = 0
            var tipMax = ""
            var tipMin = ""
            var tipAvg = ""
            var averageTimeInt = 0

            var maxDurationLong = 0L
            var minDurationLong = 0L

            var maxIndex = -1
            var minIndex = -1

            dbList.forEachIndexed { itemIndex, day ->
                var dateStr = day.first().dayOfMonth.toString()
                var needLine = true
                if (isWeek) {
                    if (!isLandscape) {
                        needLine = day.first().dayOfMonth == 1 || day.first().dayOfMonth % 5 == 0
                    }
                } else {
                    // day name label taken from the string array
                    dateStr = keyDayStrArr[itemIndex % 7]
                }

                // Only the first entry's duration is read here, and it is used only for the
                // emptiness test below, not for the plotted value.
                val srcDbDuration = when (type) {
                    0 -> {
                        day.first().inBedDuration
                    }
                    1 -> { day.first().sleepDuration }
                    else -> {
                        0L
                    }
                }

                // A day is empty only when it has no entries or exactly one entry with a null or
                // zero duration. Days with several entries are always plotted, even if their sum
                // is 0.
                if (day.isEmpty() || (day.size == 1 && (srcDbDuration == null || srcDbDuration == 0L))) {
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine), isEmpty = true
                        ))
                } else {
                    // The durations are summed over every entry of the day, with a null duration
                    // adding 0.
                    totalPointInt ++
                    var durationLong = 0L
                    day.forEach { sleep ->
                        durationLong += when (type) {
                            0 -> sleep.inBedDuration ?: 0L
                            1 -> sleep.sleepDuration ?: 0L
                            else -> 0L
                        }
                    }
                    // A stored extreme of 0L means "unset". Ties keep the earliest day for both
                    // max and min.
                    if (maxDurationLong == 0L || durationLong > maxDurationLong) {
                        maxDurationLong = durationLong
                        maxIndex = itemIndex
                    }
                    if (minDurationLong == 0L || durationLong < minDurationLong) {
                        minDurationLong = durationLong
                        minIndex = itemIndex
                    }
                    // getHoursAndMinutes splits the sum into a pair. pointY is hours plus minutes
                    // / 60, so a pair of 7 and 30 plots at 7.5.
                    var formatTime: Pair<Long, Long> = durationLong.getHoursAndMinutes()
                    val hourInt = formatTime.first
                    val minuteInt = formatTime.second
                    val durationFloat = hourInt.toInt() + minuteInt.toInt() / 60.toFloat()
                    // tipLine2 fills the duration_time_unit format with zero-padded hours and
                    // minutes.
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine),
                            tipLine1 = (day.first().sleepEndTime ?: 0L).formatDatePattern(DateUtils.monthDayPattern),
                            tipLine2 = CTX.appContext.getString(R.string.duration_time_unit,
                                hourInt.toInt().completeZero(), minuteInt.toInt().completeZero()),
                            pointY = durationFloat, oriValue = durationLong)
                    )
                }
            }

            // The tagging rule is the same as in the other charts: it needs more than one data
            // day.
            if (totalPointInt > 1) {
                maxIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MAX
                    }
                }
                minIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MIN
                    }
                }
            }

            // The max and min labels are rebuilt from the tagged points' raw sums rather than from
            // pointY, so no rounding from the float conversion leaks in.
            if ( totalPointInt >= 1) {
                // totalPointInt >= 1 必要，否则maxIndex会有机会为-1
                val maxTime: Pair<Long, Long> = (pointList[maxIndex].oriValue ?: 0L).getHoursAndMinutes()
                tipMax = CTX.appContext.getString(R.string.duration_time_unit,
                    maxTime.first.toInt().completeZero(), maxTime.second.toInt().completeZero())
                val minTime: Pair<Long, Long> = (pointList[minIndex].oriValue ?: 0L).getHoursAndMinutes()
                tipMin = CTX.appContext.getString(R.string.duration_time_unit,
                    minTime.first.toInt().completeZero(), minTime.second.toInt().completeZero())

                // Empty points have a null oriValue and add 0L. The Long division truncates before
                // splitting, so a total of 7 divided over 2 days averages to 3.
                val totalDuration = pointList.sumOf { it.oriValue ?: 0L }
                var formatTime2: Pair<Long, Long> = (totalDuration / totalPointInt).getHoursAndMinutes()
                tipAvg = CTX.appContext.getString(R.string.duration_time_unit,
                    formatTime2.first.toInt().completeZero(), formatTime2.second.toInt().completeZero())
                // averageTimeInt is whole minutes, so hours 7 and minutes 30 give 450.
                averageTimeInt = formatTime2.first.toInt() * 60 + formatTime2.second.toInt()
            }
            // Summary order here is max, min, average, as in the score chart.
            return ReportUiInfo(pointList, tipMax, tipMin, tipAvg, averageTimeInt)
                .also { it.isPre = isPre }
        }

        /**
         * Builds the snore duration chart from one ReportDbEntity per day, plotting its
         * snoreDuration. It sets no isPre or initFold.
         */
        fun convSnoreDurationPoint(
            dbList: MutableList<ReportDbEntity>,
            isWeek: Boolean,
            isLandscape: Boolean = false
        ): ReportUiInfo {
            val pointList = mutableListOf<ReportCharPoint>()
            val dayStrArr = AppHelpers.stringArray(CTX.Companion, R.array.DayOfWeek)

            var totalPointInt = 0
            var tipMax = ""
            var tipMin = ""
            var tipAvg = ""
            var averageTimeInt = 0

            var maxDurationLong = 0L
            var minDurationLong = 0L

            var maxIndex = -1
            var minIndex = -1

            dbList.forEachIndexed { itemIndex, day ->
                var dateStr = day.dayOfMonth.toString()
                var needLine = true
                if (isWeek) {
                    if (!isLandscape) {
                        needLine = day.dayOfMonth == 1 || day.dayOfMonth % 5 == 0
                    }
                } else {
                    // day name label taken from the string array
                    dateStr = dayStrArr[itemIndex % 7]
                }

                val srcDbDuration = day.snoreDuration

                // Only a duration of exactly 0L marks the day empty. Any other value is plotted
                // and counted.
                if (srcDbDuration == 0L) {
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine), isEmpty = true
                        ))
                } else {
                    // The extreme tracking uses the same rule as the sleep duration chart: 0L
                    // means unset, and ties keep the earliest day.
                    totalPointInt ++
                    if (maxDurationLong == 0L || srcDbDuration > maxDurationLong) {
                        maxDurationLong = srcDbDuration
                        maxIndex = itemIndex
                    }
                    if (minDurationLong == 0L || srcDbDuration < minDurationLong) {
                        minDurationLong = srcDbDuration
                        minIndex = itemIndex
                    }
                    // This converts the duration to a pair and a fractional-hour pointY the same
                    // way as the sleep duration chart, so hours 1 and minutes 15 plot at 1.25.
                    var formatTime: Pair<Long, Long> = srcDbDuration.getHoursAndMinutes()
                    val hourInt = formatTime.first
                    val minuteInt = formatTime.second
                    val durationFloat = hourInt.toInt() + minuteInt.toInt() / 60.toFloat()
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine),
                            tipLine1 = (day.sleepEndTime ?: 0L).formatDatePattern(DateUtils.monthDayPattern),
                            tipLine2 = CTX.appContext.getString(R.string.duration_time_unit,
                                hourInt.toInt().completeZero(), minuteInt.toInt().completeZero()),
                            pointY = durationFloat, oriValue = srcDbDuration)
                    )
                }
            }

            // Tagging needs more than one day with a non-zero duration.
            if (totalPointInt > 1) {
                maxIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MAX
                    }
                }
                minIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MIN
                    }
                }
            }

            // The max and min labels come from the raw oriValue of the tagged points.
            if ( totalPointInt >= 1) {
                // totalPointInt >= 1 必要，否则maxIndex会有机会为-1
                val maxTime: Pair<Long, Long> = (pointList[maxIndex].oriValue ?: 0L).getHoursAndMinutes()
                tipMax = CTX.appContext.getString(R.string.duration_time_unit,
                    maxTime.first.toInt().completeZero(), maxTime.second.toInt().completeZero())
                val minTime: Pair<Long, Long> = (pointList[minIndex].oriValue ?: 0L).getHoursAndMinutes()
                tipMin = CTX.appContext.getString(R.string.duration_time_unit,
                    minTime.first.toInt().completeZero(), minTime.second.toInt().completeZero())

                // The mean uses truncating Long division over non-empty days only. It is then
                // stored as whole minutes in averageTimeInt.
                val totalDuration = pointList.sumOf { it.oriValue ?: 0L }
                var formatTime2: Pair<Long, Long> = (totalDuration / totalPointInt).getHoursAndMinutes()
                tipAvg = CTX.appContext.getString(R.string.duration_time_unit,
                    formatTime2.first.toInt().completeZero(), formatTime2.second.toInt().completeZero())
                averageTimeInt = formatTime2.first.toInt() * 60 + formatTime2.second.toInt()
            }
            return ReportUiInfo(pointList, tipMax, tipMin, tipAvg, averageTimeInt)
        }

        /**
         * Builds the decibel chart from one ReportDbEntity per day. Type 0 plots averageDb, and
         * any other type plots snoreDb.
         */
        fun convDbEntity2DbPoint(
            dbList: MutableList<ReportDbEntity>,
            isWeek: Boolean,
            type: Int = 0, // 0: average dB, 1: snore dB
            isLandscape: Boolean = false,
            isPre: Boolean = false
        ): ReportUiInfo {
            val pointList = mutableListOf<ReportCharPoint>()
            val dayStrArr = AppHelpers.stringArray(CTX.Companion, R.array.DayOfWeek)
            var tipMax = ""
            var tipMin = ""
            var tipAvg = ""
            var averageValue = 0
            var maxScore = 0
            var minScore = 0
            var totalPoint = 0
            var maxIndex = -1
            var minIndex = -1
            dbList.forEachIndexed { itemIndex, day ->
                var dateStr = day.dayOfMonth.toString()
                var needLine = true
                if (isWeek) {
                    if (!isLandscape) {
                        needLine = day.dayOfMonth == 1 || day.dayOfMonth % 5 == 0
                    }
                } else {
                    // day name label taken from the string array
                    dateStr = dayStrArr[itemIndex % 7]
                }

                // A zero snoreDb marks the day empty only in snore mode (type 1). In average mode,
                // an averageDb of 0 is still plotted unless the entity is flagged isEmpty.
                if (day.isEmpty || (type == 1 && day.snoreDb == 0) ) {
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine), isEmpty = true
                        ))
                } else {
                    totalPoint ++
                    val destValue = if (type == 0) day.averageDb else day.snoreDb
                    // A value of 0 means unset for both extremes. Ties keep the earliest day.
                    if (maxScore == 0 || destValue > maxScore) {
                        maxScore = destValue
                        maxIndex = itemIndex
                    }
                    if (minScore == 0 || destValue < minScore) {
                        minScore = destValue
                        minIndex = itemIndex
                    }
                    // tipLine1 fills the UnitDb format with the plotted value.
                    pointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo( itemIndex, dateStr = dateStr, needLine = needLine),
                            tipLine1 = CTX.appContext.getString(R.string.UnitDb, ""+destValue),
                            tipLine2 = (day.sleepEndTime ?: 0L).formatTimestamp(DateUtils.monthDayPattern),
                            pointY = destValue.toFloat())
                    )
                }
            }

            // TYPE_MAX and TYPE_MIN are only assigned with two or more plotted days.
            if (totalPoint > 1) {
                maxIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MAX
                    }
                }
                minIndex.let {
                    if (it != -1) {
                        pointList[it].type = TYPE_MIN
                    }
                }
            }

            // The max and min labels come straight from the tracked Int extremes. The average is
            // the rounded mean of pointY over plotted days, so 40, 50 and 45 give 45.
            if ( totalPoint >= 1) {
                tipMax = CTX.app.getString(R.string.UnitDb, maxScore.toString())
                tipMin = CTX.app.getString(R.string.UnitDb, minScore.toString())
                averageValue = pointList.sumByDouble { it.pointY.toDouble() }
                    .div(totalPoint).roundToInt()
                tipAvg = CTX.app.getString(R.string.UnitDb, averageValue.toString())
            }
            return ReportUiInfo(pointList, tipMax, tipMin, tipAvg, averageValue)
                .also { it.isPre = isPre }
        }
    }

    /**
     * Builds a new point with the same field values and calls xInfo.clone() instead of reusing the
     * same AxisInfo reference.
     */
    fun clone(): ReportCharPoint {
        return ReportCharPoint(
            xInfo.clone(), oriValue, isEmpty, tipLine1, tipLine2, tipLine3, startX, pointX, pointY, type
        )
    }
}
