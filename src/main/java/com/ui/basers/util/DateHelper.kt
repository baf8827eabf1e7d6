/*
 * Gives the hour of day of a millisecond timestamp in a whole-hour GMT offset, or 0 if formatting
 * or parsing throws.
 */
package com.ui.basers.util

import java.text.SimpleDateFormat
import java.util.TimeZone

object DateHelper {

    /**
     * 获取特定时区时间的小时数
     *
     * @param hour 时区相对GMT的偏移小时数
     * @param time 时间戳（毫秒）
     * @return 该时区下的小时（0-23），出错时返回0
     */
    @JvmStatic
    fun getHourAtOffset(hour: Int, time: Long): Int {
        try {
            val sdf = SimpleDateFormat("HH")
            // The zone ID is built by sign: 8 gives "GMT+8:00" and -5 gives "GMT-5:00".
            sdf.timeZone =
                TimeZone.getTimeZone("GMT" + (if (hour >= 0) "+" + hour else hour.toString()) + ":00")
            return Integer.parseInt(sdf.format(time))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

}
