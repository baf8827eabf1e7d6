/*
 * Date and time helpers built on java.util.Calendar, SimpleDateFormat and java.time, mostly taking
 * epoch milliseconds and reading them in the device's default time zone. Most methods create a
 * fresh Calendar per call, load the input, then either read a field or zero or max the time fields
 * to get the bounds of a day, week or month, and return millis or a pair of bounds. The range
 * helpers end on the last millisecond (23:59:59.999, or the next start minus 1 ms), so callers can
 * compare inclusively at both ends. The two SimpleDateFormat fields are the only shared state; the
 * other formatting helpers build a new formatter per call, and the block near the end re-exposes
 * existing helpers under further names.
 */
package com.health.sleeptracker.utils

import android.app.Application
import com.health.sleeptracker.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object DateUtils {
    /**
     * Shared formatter used by formatDateTime and handed out by getDateTimeFormat(), so every
     * caller gets this same instance and any change to its zone or pattern reaches all of them.
     */
    @JvmField
    val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /** Day format ("yyyy-MM-dd") shared by the Java callers. */
    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Pattern used by the one-argument toDateString.
     */
    const val DAY_FORMAT: String = "yyyy-MM-dd"

    fun getDateTimeFormat(): SimpleDateFormat = dateTimeFormat

    const val monthDayPattern: String = "MM.dd"

    /** Short date of the animal cards' week range (same as [monthDayPattern]). */
    const val DATE_PATTERN: String = "MM.dd"

    const val fullDatePattern: String = "yyyy.MM.dd"

    const val yearMonthPattern: String = "yyyy.MM"

    // Get hour of day (0-23)
    fun getHourOfDay(timestamp: Date): Int {
        return Calendar.getInstance().apply {
            time = timestamp
        }[Calendar.HOUR_OF_DAY]
    }

    /**
     * Reads HOUR_OF_DAY in the default zone, so the result is 0-23 whatever the device's
     * 12/24-hour setting.
     */
    fun getHourOfDay(timestamp: Long): Int {
        return getHourOfDay(Date(timestamp))
    }

    // Get hour in 12-hour format (0-11)
    fun getHour12(date: Date): Int {
        // Calendar.HOUR gives 0 for both midnight and noon; only Calendar.AM_PM tells them apart.
        return Calendar.getInstance().apply {
            time = date
        }[Calendar.HOUR]
    }

    // Get minute (0-59)
    fun getMinute(date: Date): Int {
        return Calendar.getInstance().apply {
            time = date
        }[Calendar.MINUTE]
    }

    fun getMinute(time: Long): Int {
        return getMinute(Date(time))
    }

    // Extract year from timestamp
    fun getYear(timestamp: Long): Int {
        val date = Date(timestamp)
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // Calendar.YEAR retrieves the year field
        return calendar[Calendar.YEAR]
    }

    // Extract month from timestamp (1-12, where 1 = January)
    fun getMonth(timestamp: Long): Int {
        val date = Date(timestamp)
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // Calendar.MONTH returns month from 0-11, where 0 = January, 1 = February, etc.
        return calendar[Calendar.MONTH] + 1
    }

    /**
     * Length of the month containing timestamp, leap years included, so a February in a leap year
     * gives 29.
     */
    fun getDaysInMonth(timestamp: Long): Int {
        Calendar.getInstance().apply {
            // Avoid rolling over into the next month when today's day does not exist in the target month
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, getYear(timestamp))
            set(Calendar.MONTH, getMonth(timestamp) - 1) // Calendar months are 0-based
            // getActualMaximum works from the fields set above, which the calendar recomputes from
            // day 1 of the target month.
            return getActualMaximum(Calendar.DAY_OF_MONTH)
        }
    }

    // month is 1-based
    fun getMonthRange(year: Int, month: Int): Pair<Long, Long> {
        // The start is local midnight on day 1, with the current time's seconds and millis zeroed
        // so they don't leak in; month 2 of a leap year spans day 1 at 00:00:00.000 through day 29
        // at 23:59:59.999.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val monthStart = calendar.timeInMillis
        // Moving to the next month's start and stepping back 1 ms gives the last millisecond
        // without computing the month's length, even in a month with a daylight-saving change.
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MILLISECOND, -1)
        val monthEnd = calendar.timeInMillis
        return Pair(monthStart, monthEnd)
    }

    /**
     * Same bounds as getMonthRange, but for the month that already contains timestamp, with the
     * time fields zeroed on its own date.
     */
    fun getMonthRangeOf(timestamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // monthStart is read before the also block moves the calendar, so it keeps day 1 at
        // midnight while the calendar goes on to the month's last millisecond.
        val monthStart = calendar.timeInMillis.also {
            calendar.apply {
                add(Calendar.MONTH, 1)
                set(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.MILLISECOND, -1)
            }
        }
        val monthEnd = calendar.timeInMillis
        return Pair(monthStart, monthEnd)
    }

    /**
     * Whole local calendar days between the two instants in either order, since both are cut to
     * midnight and the absolute difference is used.
     */
    fun getDaysBetween(startTimestamp: Long, endTimestamp: Long): Long {
        val calendarStart = Calendar.getInstance().apply {
            timeInMillis = startTimestamp
        }
        val calendarEnd = Calendar.getInstance().apply {
            timeInMillis = endTimestamp
        }
        calendarStart.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        calendarEnd.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startTime = calendarStart.timeInMillis
        val endTime = calendarEnd.timeInMillis
        // Adding half a day before the integer division rounds to the nearest day, so a span over
        // a 23-hour daylight-saving day gives (82,800,000 + 43,200,000) / 86,400,000 = 1 rather
        // than 0.
        return ((abs(endTime - startTime) + 12 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000))
    }

    // Extract day of month from timestamp (1-31)
    fun getDayOfMonth(timestamp: Long): Int {
        val date = Date(timestamp)
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        return calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Unlike getMonthRange, m goes straight into Calendar.MONTH, so it is 0-based here (0 is
     * January); returns local midnight and the last millisecond of that day.
     */
    fun getDateRange(y: Int, m: Int, d: Int): Pair<Long, Long> {
        val selectedCalendar = Calendar.getInstance().apply {
            // clear() drops the current time's fields, so only the given year, month and day
            // define the date.
            clear()
            set(Calendar.YEAR, y)
            set(Calendar.MONTH, m)
            set(Calendar.DAY_OF_MONTH, d)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val startTimestamp = selectedCalendar.timeInMillis
        val endTimestamp = getEndOfDay(selectedCalendar.timeInMillis)
        return Pair(startTimestamp, endTimestamp)
    }

    fun getSecond(timestamp: Long): Int {
        val date = Date(timestamp)
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        return calendar[Calendar.SECOND]
    }

    /**
     * Local midnight at the start of the year 2024 in the default zone, so the value differs
     * between zones.
     */
    fun get2024StartMillis(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, 2024)
            set(Calendar.MONTH, 0) // Calendar months are 0-based
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Only the input's month and day survive, so inputs from different years on the same month and
     * day give equal values; a 29 February input rolls to 1 March because 1900 is not a leap year
     * and the calendar is lenient.
     */
    fun getTimeOfDay(timestamp: Long): Long {
        val calendar = Calendar.getInstance().apply {
            clear()
            timeInMillis = timestamp
            // Move the date into the year 1900 and reset the time to midnight
            set(Calendar.YEAR, 1900)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * Start of the minute containing timestamp: hour and minute keep their values and only seconds
     * and millis are zeroed, so 07:42:31.500 gives 07:42:00.000.
     */
    fun getHourMinuteStart(timestamp: Long): Long {
        return Calendar.getInstance().apply {
            clear()
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, getHourOfDay(Date(timestamp)))
            set(Calendar.MINUTE, getMinute(timestamp))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }


    /**
     * day runs from 1 (Sunday) to 7 (Saturday); add on DAY_OF_WEEK moves whole days from the
     * Sunday the calendar resolves for the current week, so day 3 gives local midnight two days
     * after that Sunday.
     */
    fun getDayOfWeekStart(day: Int): Long {
        val calendar = Calendar.getInstance().apply {
            // Set to the first day of the week (Sunday)
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            // Add days to reach the desired day of the week
            add(Calendar.DAY_OF_WEEK, day - 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * Last millisecond of the local day containing timestamp; getDayEnd gives the same value.
     */
    fun getEndOfDay(timestamp: Long): Long {
        return Calendar.getInstance().apply {
            clear()
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }

    /**
     * Local midnight of the day containing time; getDayStart gives the same value.
     */
    fun getStartOfDay(time: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * Puts a time of day onto the local date of date with seconds and millis zeroed; in 24-hour
     * mode hour is 0-23, otherwise it is 0-11 with amPm as Calendar.AM or Calendar.PM, so hour 7
     * with PM gives 19:00.
     */
    fun toTimeMillis(
        date: Long, hour: Int, minute: Int,
        is24Hour: Boolean, amPm: Int
    ): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = date
        }

        if (is24Hour) calendar[Calendar.HOUR_OF_DAY] = hour
        else {
            // Setting AM_PM and HOUR makes them newer than the HOUR_OF_DAY computed from date, so
            // the calendar resolves the hour from this pair.
            calendar[Calendar.AM_PM] = amPm
            calendar[Calendar.HOUR] = hour
        }

        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Localised weekday name from string resources for the local day of timestamp.
     */
    fun getWeekdayName(context: Application, timestamp: Long): String {
        return Calendar.getInstance()
            .apply { timeInMillis = timestamp }
            .let { calendar ->
                when (calendar[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> context.resources.getString(R.string.the_dayname_1_monday)
                    Calendar.TUESDAY -> context.resources.getString(R.string.the_dayname_2_tuesday)
                    Calendar.WEDNESDAY -> context.resources.getString(R.string.the_dayname_3_wednesday)
                    Calendar.THURSDAY -> context.resources.getString(R.string.the_dayname_4_thursday)
                    Calendar.FRIDAY -> context.resources.getString(R.string.the_dayname_5_friday)
                    Calendar.SATURDAY -> context.resources.getString(R.string.the_dayname_6_saturday)
                    Calendar.SUNDAY -> context.resources.getString(R.string.the_dayname_7_sunday)
                    else -> ""
                }
            }
    }


    /**
     * The three period checks split the 24 local hours without overlap, 06-11 morning, 12-17
     * afternoon, 00-05 plus 18-23 night, so a timestamp matches exactly one of them; each returns
     * false if an exception is caught.
     */
    fun isMorning(date: Long): Boolean {
        return try {
            val calendar = Calendar.getInstance().apply {
                time = Date(date)
            }
            val hour = calendar[Calendar.HOUR_OF_DAY]
            hour in 6..11
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isAfternoon(date: Long): Boolean {
        return try {
            val calendar = Calendar.getInstance().apply {
                time = Date(date)
            }
            val hour = calendar[Calendar.HOUR_OF_DAY]
            hour in 12..17
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isNight(date: Long): Boolean {
        return try {
            val calendar = Calendar.getInstance().apply {
                time = Date(date)
            }
            val hour = calendar[Calendar.HOUR_OF_DAY]
            hour < 6 || hour >= 18
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * True when both instants fall on the same local calendar day, identified by era, year and day
     * of year; isSameDate compares year, month and day of month instead.
     */
    @JvmStatic
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val date1 = Date(timestamp1)
        val date2 = Date(timestamp2)
        val calendar1 = Calendar.getInstance().apply {
            time = date1
        }
        val calendar2 = Calendar.getInstance().apply {
            time = date2
        }
        return calendar1[Calendar.ERA] == calendar2[Calendar.ERA] &&
                calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }


    // Validate if two timestamps represent the same calendar date
    fun isSameDate(time1: Long, time2: Long): Boolean {
        val cal1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val y1 = cal1[Calendar.YEAR]
        val m1 = cal1[Calendar.MONTH]
        val d1 = cal1[Calendar.DAY_OF_MONTH]
        val cal2 = Calendar.getInstance().apply { timeInMillis = time2 }
        val y2 = cal2[Calendar.YEAR]
        val m2 = cal2[Calendar.MONTH]
        val d2 = cal2[Calendar.DAY_OF_MONTH]
        return (y1 == y2) && (m1 == m2) && (d1 == d2)
    }

    /**
     * Compares year and 1-based month, each read through its own Calendar.
     */
    fun isSameMonth(time1: Long, time2: Long): Boolean {
        val y1 = getYear(time1)
        val m1 = getMonth(time1)
        val y2 = getYear(time2)
        val m2 = getMonth(time2)
        return (y1 == y2) && (m1 == m2)
    }

    // Calculate age based on birthday
    @JvmStatic
    fun getAge(birthDay: Date, now: Date): Int {
        val cal = Calendar.getInstance().apply {
            time = now
        }
        if (cal.before(birthDay)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        val yearNow = cal[Calendar.YEAR]
        val monthNow = cal[Calendar.MONTH]
        val dayOfMonthNow = cal[Calendar.DAY_OF_MONTH]

        // The calendar is reused for birthDay, so now's year, month and day must be read before
        // this line.
        cal.time = birthDay
        val yearBirth = cal[Calendar.YEAR]
        val monthBirth = cal[Calendar.MONTH]
        val dayOfMonthBirth = cal[Calendar.DAY_OF_MONTH]
        // The year difference drops by one until the birthday's month and day are reached in now's
        // year: birth month 5 day 20 with now month 5 day 19 gives one less, and day 20 gives the
        // full difference.
        var age = yearNow - yearBirth
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--
            } else {
                age--
            }
        }
        return age
    }

    /**
     * Duration as zero-padded minutes and seconds with leftover millis truncated; minutes don't
     * wrap at an hour, so 125,000 ms gives 02:05 and 3,725,000 ms gives 62:05.
     */
    @JvmStatic
    fun formatMinutesSeconds(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        // Format with leading zeros for single-digit numbers
        val minutesText = if (minutes < 10) "0$minutes" else "$minutes"
        val secondsText = if (seconds < 10) "0$seconds" else "$seconds"

        return "$minutesText:$secondsText"
    }

    /**
     * Uses the shared yyyy-MM-dd HH:mm:ss instance in the default zone.
     */
    fun formatDateTime(timestamp: Long): String {
        return dateTimeFormat.format(timestamp)
    }

    /**
     * Signed days between two yyyy-MM-dd strings on the date alone, with no time zone: the 1st and
     * 31st of one month give 30, swapped they give -30; text that doesn't match makes
     * LocalDate.parse throw DateTimeParseException.
     */
    fun daysBetween(date1: String, date2: String): Long {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
        val startDate = LocalDate.parse(date1, formatter)
        val endDate = LocalDate.parse(date2, formatter)
        return ChronoUnit.DAYS.between(startDate, endDate)
    }

    /**
     * Local bounds of the month before the current one; the month is moved back before day 1 is
     * set, so the result doesn't depend on today's day of month.
     */
    fun getLastMonthRange(): Pair<Long, Long> {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.MONTH, -1)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startTimestamp = calendar.timeInMillis

        calendar.apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val endTimestamp = calendar.timeInMillis
        return Pair(startTimestamp, endTimestamp)
    }

    fun getPreviousMonthDay(timestamp: Long): Long {
        // Convert the UTC epoch milliseconds to a LocalDate in the system default timezone
        val localDate = Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        // Move back one month
        var previousMonth = localDate.minusMonths(1)

        // The month always differs after moving back, so this moves to the last day of the previous month
        if (previousMonth.month != localDate.month) {
            // Every day of a month maps to the same result, local midnight of the previous month's
            // last day, so any day in March gives the start of February's last day.
            previousMonth = previousMonth.with(TemporalAdjusters.lastDayOfMonth())
        }

        // Convert the new date to epoch milliseconds (start of day in system timezone)
        return previousMonth.atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }

    /**
     * Seven values for the Sunday-to-Saturday week containing currentDate: entries 0-5 are local
     * midnight of Sunday through Friday and entry 6 is Saturday 23:59:59.999, so the first and
     * last bound the whole week.
     */
    fun getWeekRange(currentDate: Long): ArrayList<Long> {
        val calendar = Calendar.getInstance().apply {
            // firstDayOfWeek is set to Sunday before DAY_OF_WEEK, so the Sunday chosen is the one
            // on or before currentDate whatever the locale's week start.
            timeInMillis = currentDate
            // Set to the start of the week (Sunday)
            firstDayOfWeek = Calendar.SUNDAY
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }
        val timestamps: ArrayList<Long> = arrayListOf()
        for (i in 0..6) {
            // The time is zeroed once; the midnight carries to the following days because the loop
            // adds whole days.
            if (i == 0) {
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar.set(Calendar.MINUTE, 0)
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
            }
            if (i == 6) {
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[Calendar.SECOND] = 59
                calendar[Calendar.MILLISECOND] = 999
            }
            // Add timestamp in milliseconds
            timestamps.add(calendar.timeInMillis)
            // Increment the day
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return timestamps
    }

    /**
     * Keeps the local hour and minute but moves them onto 1 January 1970 local time with seconds
     * and millis zeroed, giving a time-of-day value comparable across dates; in a UTC+8 zone a
     * 07:30 input gives -1,800,000.
     */
    fun getEpochDayStart(timestamp: Long): Long {
        return Calendar.getInstance().apply {
            clear()
            timeInMillis = timestamp
            set(Calendar.YEAR, 1970)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Parses with a new formatter in the default locale and zone, returning null instead of
     * throwing when the text doesn't match pattern.
     */
    fun parseDate(dateString: String, pattern: String): Date? {
        var result: Date? = null
        try {
            val formatter = SimpleDateFormat(pattern)
            result = formatter.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Same local-1970 time-of-day value as getEpochDayStart, built from numbers; clear() leaves
     * MINUTE at 0 when minute is null, so (7, null) equals (7, 0), and in a UTC zone (7, 30) gives
     * 27,000,000.
     */
    fun timeOfDayToMillis(hour: Int, minute: Int?): Long {
        return Calendar.getInstance().apply {
            clear() // Clear all fields
            set(Calendar.YEAR, 1970)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            set(Calendar.HOUR_OF_DAY, hour)
            minute?.let { set(Calendar.MINUTE, it) }
        }.timeInMillis
    }

    /**
     * Whole hours and remaining minutes of a duration in ms, both truncated, except that a
     * positive duration under a minute reports (0, 1) so it never reads as zero: 30,000 gives (0,
     * 1) and 5,400,000 gives (1, 30).
     */
    fun getHoursAndMinutes(duration: Long): Pair<Int, Int> {
        // Total seconds
        val totalSeconds = duration / 1000
        // Total minutes
        val totalMinutes = totalSeconds / 60
        // Extract hours
        val hours = totalMinutes / 60
        // Extract remaining minutes
        var minutes = totalMinutes % 60


        if (duration > 0 && hours == 0L && minutes == 0L) {
            minutes = 1
        }

        return Pair(hours.toInt(), minutes.toInt())
    }

    /**
     * Time of day of [time] in local time, in seconds as [getMinutesOfDay] gives it (23:30 gives
     * 84,600), the unit of the animals' sleep windows, which convTime2HM shows.
     */
    fun sTime2GmtTime2MinuteOfDay(time: Long): Int = getMinutesOfDay(time)

    /**
     * The result is hour * 3600 + minute * 60 in local time, so it counts seconds, drops the
     * input's own seconds, and runs from 0 to 86,340.
     */
    fun getMinutesOfDay(timestamp: Long): Int {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        return hour * 60 * 60 + minute * 60
    }

    /**
     * Local midnight and last millisecond of a yyyy-MM-dd day; text that fails to parse falls back
     * to the current day.
     */
    fun getDayRange(endDate: String): Pair<Long, Long> {
        val date = parseDate(endDate, "yyyy-MM-dd")
        val timestamp = date?.time ?: System.currentTimeMillis()
        val startTimestamp = truncateToMinute(timestamp)
        val endTimestamp = getDayEndFromMinute(timestamp)
        return Pair(startTimestamp, endTimestamp)
    }

    /**
     * Local midnight of a yyyy-MM-dd string, or -1 when it fails to parse.
     */
    fun parseDateMillis(dateString: String): Long {
        return try {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val date = formatter.parse(dateString)
            date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            -1
        }
    }

    fun getDayStart(timeInMillis: Long): Long {
        val calendar = Calendar.getInstance().apply {
            clear()
            this.timeInMillis = timeInMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * Zeroes hour, minute, second and millisecond, so the result is local midnight of the input's
     * day; getDayRange and getDayEndFromMinute use it as the day start.
     */
    fun truncateToMinute(millis: Long): Long {
        return Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR_OF_DAY, 0)
        }.timeInMillis
    }

    /**
     * One calendar day after midnight minus 1 ms is the day's last millisecond, so a 23- or
     * 25-hour daylight-saving day still ends at 23:59:59.999.
     */
    fun getDayEndFromMinute(timestamp: Long): Long {
        val startOfDay = truncateToMinute(timestamp)
        val calendar = Calendar.getInstance().apply {
            timeInMillis = startOfDay
            add(Calendar.DAY_OF_YEAR, 1)
        }
        return calendar.timeInMillis - 1
    }

    /**
     * hour is set on the input's local date; the calendar is lenient, so 24 rolls over to midnight
     * of the next day.
     */
    fun getHourStart(hour: Int, timestamp: Long): Long {
        return Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * dayIndex is read as epoch milliseconds, and the result is its local day of month.
     */
    fun getDay(dayIndex: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.time = Date(dayIndex)
        return calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * A new SimpleDateFormat per call in the default locale and zone; the Long is boxed and
     * DateFormat.format(Object) takes a Number as epoch milliseconds, and most of the formatting
     * aliases below route here.
     */
    fun formatWithPattern(timestamp: Long, pattern: String): String {
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(timestamp)
    }

    fun getDayEnd(timeInMillis: Long): Long {
        return Calendar.getInstance().apply {
            clear()
            this.timeInMillis = timeInMillis
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }

    /**
     * Steps time by one unit of the Calendar field calendarAmount: backward when isMin, never
     * before timeLeft, otherwise forward, never past the current time, so one DAY_OF_MONTH forward
     * from earlier today yields now.
     */
    @JvmStatic
    fun shiftTime(time: Long, calendarAmount: Int, timeLeft: Long, isMin: Boolean): Long {
        return Calendar.getInstance().apply {
            timeInMillis = time
            if (isMin) {
                add(calendarAmount, -1)
                if (timeInMillis < timeLeft) timeInMillis =
                    timeLeft
            } else {
                add(calendarAmount, 1)
                if (timeInMillis > System.currentTimeMillis()) timeInMillis =
                    System.currentTimeMillis()
            }
        }.timeInMillis
    }

    fun formatDate(time: Long, pattern: String): String {
        val date = Date(time)
        return SimpleDateFormat(pattern).format(date)
    }

    fun formatDatePattern(time: Long, pattern: String): String {
        val sdf = SimpleDateFormat(pattern)
        val resultTime = Date(time)
        return sdf.format(resultTime)
    }

    /**
     * ISO numbering from Calendar's Sunday-first values: Monday (2) becomes 1, Saturday (7)
     * becomes 6 and Sunday (1) becomes 7.
     */
    fun getIsoDayOfWeek(timestamp: Long): Int {
        return Calendar.getInstance().let {
            val date = Date(timestamp)
            it.time = date
            val day = it[Calendar.DAY_OF_WEEK]
            if (day == Calendar.SUNDAY) 7 else day - 1
        }

    }

    /**
     * Reads the UTC wall-clock fields of utcTimestamp and sets the same fields in the default
     * zone, so the result shifts by that zone's offset and loses its millis; in UTC+8, an instant
     * at 12:00 UTC comes back as 12:00 local, 8 hours earlier.
     */
    fun convertUtcToLocal(utcTimestamp: Long): Long {
        // 1. Parse the UTC timestamp into Calendar fields
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = utcTimestamp
        }
        val year = utcCalendar[Calendar.YEAR]
        val month = utcCalendar[Calendar.MONTH]
        val day = utcCalendar[Calendar.DAY_OF_MONTH]
        val hour = utcCalendar[Calendar.HOUR_OF_DAY]
        val minute = utcCalendar[Calendar.MINUTE]
        val second = utcCalendar[Calendar.SECOND]

        // 2. Create a new Calendar in the system default timezone
        val localCalendar = Calendar.getInstance(TimeZone.getDefault())

        // 3. Set the fields from UTC parts. This shifts the "wall clock" to local time
        localCalendar.set(year, month, day, hour, minute, second)
        // set(year, month, day, hour, minute, second) leaves the millis of the current time from
        // getInstance(), so they are zeroed here.
        localCalendar.set(Calendar.MILLISECOND, 0)

        // 4. Return as epoch millis in local time zone
        return localCalendar.timeInMillis
    }


    // ---- the same helpers under the names other callers use ------------------------------------

    @JvmStatic
    fun formatTimestamp(timestamp: Long, pattern: String): String = formatWithPattern(timestamp, pattern)

    /** This time stamp in [pattern] ([formatTimestamp]). */
    @JvmName("formatTimestampExt")
    fun Long.formatTimestamp(pattern: String): String = formatWithPattern(this, pattern)

    /** This time stamp in [pattern] ([formatTimestamp]). */
    @JvmName("formatDatePatternExt")
    fun Long.formatDatePattern(pattern: String): String = formatWithPattern(this, pattern)

    /** This duration (ms) as whole hours and the remaining minutes, e.g. 27_000_000 to (7, 30). */
    @JvmName("getHoursAndMinutesExt")
    fun Long.getHoursAndMinutes(): Pair<Long, Long> {
        // Plain truncation with Long results; unlike the member getHoursAndMinutes, 30,000 ms
        // gives (0, 0) rather than (0, 1).
        val totalMinutes = this / 60_000L
        return Pair(totalMinutes / 60, totalMinutes % 60)
    }

    /**
     * From here on the aliases add no behaviour; each forwards to formatWithPattern, getDayStart,
     * getDayEnd, getHourOfDay, timeOfDayToMillis or shiftTime.
     */
    @JvmStatic
    fun format(timestamp: Long, pattern: String): String = formatWithPattern(timestamp, pattern)

    fun formatTime(timestamp: Long, pattern: String): String = formatWithPattern(timestamp, pattern)

    fun formatToStr(timestamp: Long, pattern: String): String = formatWithPattern(timestamp, pattern)

    /**
     * This overload formats a timestamp, while the no-argument getDateTimeFormat returns the
     * shared formatter.
     */
    fun getDateTimeFormat(timestamp: Long, pattern: String): String = formatWithPattern(timestamp, pattern)

    fun toCurTimeString(timestamp: Long, pattern: String): String = formatWithPattern(timestamp, pattern)

    fun toDateString(timestamp: Long, pattern: String): String = formatWithPattern(timestamp, pattern)

    /** The day of [timestamp] as "yyyy-MM-dd". */
    fun toDateString(timestamp: Long): String = formatWithPattern(timestamp, DAY_FORMAT)

    fun getDayStartTime(timestamp: Long): Long = getDayStart(timestamp)

    fun getDayStartMillis(timestamp: Long): Long = getDayStart(timestamp)

    fun getDayEndTime(timestamp: Long): Long = getDayEnd(timestamp)

    fun getHour(timestamp: Long): Int = getHourOfDay(timestamp)

    /** Millis of the time of day [hour]:[minute] (minute 0 when null). */
    fun timeTOLong(hour: Int, minute: Int?): Long = timeOfDayToMillis(hour, minute)

    fun toTimeOfDay(hour: Int, minute: Int?): Long = timeOfDayToMillis(hour, minute)

    /** [shiftTime]: one [calendarField] unit back (not before [limit]) or forward (not past now). */
    fun addDay(time: Long, calendarField: Int, limit: Long, isMin: Boolean): Long =
        shiftTime(time, calendarField, limit, isMin)
}
