/*
 * Formats news timestamps for display by comparing them with the current time on each call, using
 * the context only for localized string resources.
 */
package com.health.sleeptracker.ui.news.utils

import android.content.Context
import com.health.sleeptracker.R
import com.health.sleeptracker.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object NewsUtil {

    /** Relative time ("x Min"/"x H" ago) within a day, otherwise a date, with the year only if it is not the current one. */
    fun formatTime(time: Long, context: Context): String {
        val dateTimeFormat = DateUtils.dateTimeFormat
        val nowDate = Date(System.currentTimeMillis())
        val creteTimeDate = Date(time)
        // The abs means a time in the future is measured the same way as a past one. Integer
        // division rounds down, so 90 minutes gives hour 1 and min 90, which shows as "1H ".
        val hour = abs((creteTimeDate.time - nowDate.time) / (60 * 60 * 1000))
        val min = abs((creteTimeDate.time - nowDate.time) / (60 * 1000))
        // For example, 30 seconds gives min 0 and the "recently" text, and 45 minutes gives "45Min
        // ".
        return if (hour < 1) {
            if (min < 1) {
                context.getString(R.string.recently)
            } else {
                context.getString(R.string.ago, min.toString() + "Min ")
            }
        } else if (hour < 24) {
            context.getString(R.string.ago, hour.toString() + "H ")
        } else {
            // Compares the years as text, so a timestamp from the current year drops the year from
            // the date shown.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val year = SimpleDateFormat("yyyy").format(Date(time))
            val date = Date(time)
            val safeDateFormat = if (year == currentYear.toString()) {
                SimpleDateFormat("MM/dd")
            } else {
                SimpleDateFormat("yyyy/MM/dd")
            }
            return safeDateFormat.format(date)
        }
    }

}
