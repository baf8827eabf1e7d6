/*
 * Holds a user's badge counters, which Gson parses from snake_case JSON keys, with times in
 * seconds. The two methods multiply those times by 1000 to get milliseconds, compare them with the
 * current month through DateUtils.isSameMonth, and choose the count that applies.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.utils.DateUtils

data class AchieveEntity(
    @SerializedName("cur_sleep_count")
    var curSleepCount:Int,
    @SerializedName("cur_sleep_time")
    val curSleepTime:Long,
    @SerializedName("last_sleep_count")
    var lastSleepCount:Int,
    @SerializedName("last_sleep_time")
    val lastSleepTime:Long,
    @SerializedName("not_stay_up_late_count")
    val notStayUpLateCount:Int,
    @SerializedName("not_stay_up_late_time")
    val lastNotStayUpLateTime:Long,
    @SerializedName("get_up_early_count")
    val getUpEarlyCount:Int,
    @SerializedName("get_up_early_time")
    val getUpEarlyTime:Long,//最近一次的起床时间
    @SerializedName("achieve_count")
    val achieveCount: Int //累计获取徽章次数
) {
    //获取当月徽章个数
    fun getCurrentMonthCount(currentTime:Long? = null):Int{
        // When currentTime is null, System.currentTimeMillis() is used. If isSameMonth reports
        // false for curSleepTime, the method returns 0 instead of curSleepCount.
        return if(DateUtils.run { isSameMonth(curSleepTime * 1000, currentTime?: System.currentTimeMillis()) }){
            curSleepCount
        }else{
            0
        }
    }

    //获取上2个月有徽章数量
    fun getMonthCountByLastAndCurrentMonth():Int{
        val isCurrentMonth = DateUtils.run { isSameMonth(curSleepTime * 1000, System.currentTimeMillis()) }
        val isLastMonth = DateUtils.run { isSameMonth(lastSleepTime * 1000, System.currentTimeMillis()) }
        // The current-month check comes first, so curSleepCount wins when both times match. If
        // neither time matches, the result is 0.
        return when{
            isCurrentMonth -> curSleepCount
            isLastMonth -> lastSleepCount
            else -> 0
        }
    }
}
