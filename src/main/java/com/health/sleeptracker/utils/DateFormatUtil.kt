/*
 * Formats timestamps as clock or date-and-clock strings following CacheControl.timeUnit: 0 chooses
 * 12-hour patterns plus an " AM" or " PM" suffix, and any other value chooses 24-hour patterns.
 * The date formatters delegate to DateUtils.formatTimestamp with fixed patterns, while
 * formatTimeWithZone and formatTimeShort use SimpleDateFormat directly.
 */
package com.health.sleeptracker.utils

import com.health.sleeptracker.cache.CacheControl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 处理时间格式
 * 1.AM/PM
 * 2.24h
 */
object DateFormatUtil {

    /**
     * AM PM
     */
    fun getAmPmSuffix(timeStamp: Long): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timeStamp)
        val hourOfDay: Int = calendar.get(Calendar.HOUR_OF_DAY)
        // Hours 12 through 23 are PM, so noon reads " PM" and midnight " AM". The leading space
        // lets the suffix be appended directly.
        if (hourOfDay >= 12) {
            return " PM"
        }
        return " AM"
    }

    private fun getAmPmSuffix(timeStamp: Long, timeZone: TimeZone): String {
        // Same rule as the public getAmPmSuffix but in the given zone, so the suffix matches a
        // clock formatted for another zone.
        val calendar: Calendar = Calendar.getInstance(timeZone)
        calendar.timeInMillis = timeStamp
        return if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) " PM" else " AM"
    }


    /**
     * 时区格式化,例如+08, 处理时分、24小时问题
     */
    fun formatTimeWithZone(timeZoneValue: Int, timeStamp: Long): String {
        return try {
            val sdf: SimpleDateFormat
            var amPm = ""
            if (CacheControl.timeUnit == 0) {
                amPm = getAmPmSuffix(timeStamp)
                sdf = SimpleDateFormat("hh:mm")
            } else {
                sdf = SimpleDateFormat("HH:mm")
            }
            // Builds an ID such as "GMT+8:00" or "GMT-5:00". A negative value already carries its
            // minus sign, so only zero and positive values get the added "+".
            sdf.setTimeZone(
                TimeZone.getTimeZone(
                    "GMT" + (if (timeZoneValue < 0) timeZoneValue else "+" + timeZoneValue) + ":00"
                )
            )
            // The local-zone suffix only signals 12-hour mode; the printed suffix is recomputed in
            // the target zone. A timestamp at 20:00 UTC formatted for GMT+8 therefore shows 04:00
            // AM, even where the device's zone would say PM.
            sdf.format(timeStamp) + if (amPm.isEmpty()) amPm else getAmPmSuffix(timeStamp, sdf.timeZone)
        } catch (e: Exception) {
            // Any failure yields the placeholder "-:-" instead of an exception.
            e.printStackTrace()
            "-:-"
        }
    }


    /**
     * 处理时间格式, yyyy MMM dd hh:mm
     *
     * */
    fun formatDateTime(timeInMillis: Long): String {
        return if (CacheControl.timeUnit == 0) {
            DateUtils.formatTimestamp(timeInMillis, "yyyy MMM dd hh:mm") + getAmPmSuffix(timeInMillis)
        } else {
            DateUtils.formatTimestamp(timeInMillis, "yyyy MMM dd HH:mm")
        }
    }

    /**
     * 处理时间格式, hh:mm:ss
     *
     * */
    fun formatTimeSeconds(timeInMillis: Long) : String {
        return if (CacheControl.timeUnit == 0) {
            DateUtils.formatTimestamp(timeInMillis, "hh:mm:ss") +
                    getAmPmSuffix(timeInMillis)
        } else {
            DateUtils.formatTimestamp(timeInMillis, "HH:mm:ss")
        }
    }

    fun formatMonthDayTime(timeInMillis: Long) : String {
        return if (CacheControl.timeUnit == 0) {
            DateUtils.formatTimestamp(timeInMillis, "MM-dd,hh:mm") +
                    getAmPmSuffix(timeInMillis)
        } else {
            DateUtils.formatTimestamp(timeInMillis, "MM-dd,HH:mm")
        }
    }

    fun formatDateHourMinute(timeInMillis: Long) : String {
        return if (CacheControl.timeUnit == 0) {
            DateUtils.formatTimestamp(timeInMillis, "yyyy-MM-dd hh:mm") +
                    getAmPmSuffix(timeInMillis)
        } else {
            DateUtils.formatTimestamp(timeInMillis, "yyyy-MM-dd HH:mm")
        }
    }

    fun formatDateTimeFromDate(date: Date) : String {
        return if (CacheControl.timeUnit == 0) {
            DateUtils.formatTimestamp(date.time, "yyyy-MM-dd hh:mm") +
                    getAmPmSuffix(date.time)
        } else {
            DateUtils.formatTimestamp(date.time, "yyyy-MM-dd HH:mm")
        }
    }

    /** Clock time of [timeInMillis] in the user's 12/24 h format ([formatTimeShort]). */
    fun formatTime(timeInMillis: Long): String = formatTimeShort(timeInMillis)

    @JvmStatic
    fun formatTimeShort(timeInMillis: Long) : String {
        return if (CacheControl.timeUnit == 0) {
            // Uses the default time zone, with the same hour-of-day rule for its suffix: 13:05
            // local prints as "01:05 PM".
            val sdf = SimpleDateFormat("hh:mm")
            var time = sdf.format(timeInMillis)
            time + getAmPmSuffix(timeInMillis)
        } else {
            val sdf = SimpleDateFormat("HH:mm")
            sdf.format(timeInMillis)
        }
    }
}
