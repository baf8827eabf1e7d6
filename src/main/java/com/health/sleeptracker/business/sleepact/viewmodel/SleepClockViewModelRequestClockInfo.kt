/*
 * Builds the month's check-in calendar for a "year-month" string and posts it to clockLiveData.
 * Each slot from createDaysList becomes a DayClockData: zero slots are None, and today and later
 * days of the current month are NOT_OVER. Past days are CLOCKED when the repository has a record
 * whose begin time falls on that day. Otherwise they are CLOCKED_LESS_4 when the sleep database
 * holds any rows in the day's range, or NO_CLOCKED when it holds none. Totals and the month range
 * are added last, and any failure leaves the previous value in place.
 */
package com.health.sleeptracker.business.sleepact.viewmodel

import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.utils.DateUtils

fun SleepClockViewModel.requestClockInfo(date: String) {
    // showError is false and the try below swallows every exception, so a malformed date or a
    // failed query posts nothing.
    ktxLaunchIO(showError = false) {
        try {
            // 提取年份和月份
            val timestamp = System.currentTimeMillis()
            val currentYear = DateUtils.getYear(timestamp)
            val currentMonth = DateUtils.getMonth(timestamp)
            val currentDay = DateUtils.getDayOfMonth(timestamp)

            // For "2024-05", substring gives 2024 and split("-")[1] gives 5; input shorter than
            // four characters throws here.
            val year = date.substring(0, 4).toInt()
            val month = date.split("-")[1].toInt()

            val days = createDaysList(year, month) // 生成天数列表

            val sleepClockAll =
                SleepActRepository.requestDaySleepClock(date) // 请求打卡数据

            val clockData = arrayListOf<SleepClockViewModel.DayClockData>() // 结果数据列表

            days.forEach { day ->
                if (day == 0) {
                    clockData.add(
                        SleepClockViewModel.DayClockData(
                            SleepClockViewModel.ClockType.None,
                            day
                        ) // 无效日期
                    )
                } else if (day >= currentDay && year == currentYear && month == currentMonth) {
                    clockData.add(
                        SleepClockViewModel.DayClockData(
                            SleepClockViewModel.ClockType.NOT_OVER,
                            day
                        ) // 日期未结束
                    )
                } else {
                    // The month is shifted down by one for getDateRange, whereas getMonthRange
                    // below receives it unshifted.
                    val startTime = DateUtils.getDateRange(year, month - 1, day).first
                    val endTime = DateUtils.getDateRange(year, month - 1, day).second
                    val clockedDataWithDay =
                        sleepClockAll?.find { DateUtils.getDayOfMonth(it.beginTime * 1000) == day } // 查找对应的打卡数据
                    if (clockedDataWithDay != null) {
                        clockData.add(
                            SleepClockViewModel.DayClockData(
                                SleepClockViewModel.ClockType.CLOCKED,
                                day,
                                clockedDataWithDay.addScore,
                                startTime
                            ) // 已打卡数据
                        )
                    } else {
                        // Reached only for past days without a check-in record; the row count
                        // between startTime and endTime decides between the two remaining types.
                        val sleepLessInfo = SQLDatabase.getInstance().sleepDao()
                            .countSleepActData(startTime, endTime) // 统计当天的睡眠数据条数

                        if (sleepLessInfo > 0) {
                            clockData.add(
                                SleepClockViewModel.DayClockData(
                                    SleepClockViewModel.ClockType.CLOCKED_LESS_4,
                                    day,
                                    startTime = startTime
                                ) // 有睡眠数据但未打卡
                            )
                        } else {
                            clockData.add(
                                SleepClockViewModel.DayClockData(
                                    SleepClockViewModel.ClockType.NO_CLOCKED,
                                    day
                                ) // 没有打卡数据
                            )
                        }
                    }
                }
            }

            // Sums the scores of CLOCKED days only; CLOCKED_LESS_4 entries carry no score and add
            // nothing.
            var count = 0
            clockData.forEach {
                if (it.type == SleepClockViewModel.ClockType.CLOCKED) {
                    count += it.score
                }
            }

            val count2 = clockData.count {
                it.type == SleepClockViewModel.ClockType.CLOCKED
            }

            // Zero slots are excluded, so a 31-day month with leading zero slots still gives 31.
            val count3 = days.count {
                it != 0
            }

            val monthRange = DateUtils.getMonthRange(year, month)

            val clockData2 = SleepClockViewModel.ClockData(
                clockData, count, count2, count3, monthRange.first, monthRange.second
            )
            // postValue is used, which LiveData accepts from a background thread.
            clockLiveData.postValue(clockData2)
        } catch (e: Exception) {
            // 出错时不更新打卡数据
        }
    }
}
