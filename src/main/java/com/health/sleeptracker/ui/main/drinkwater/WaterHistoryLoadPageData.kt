/*
 * Builds the drinking-history page state in one pass and then emits it on pageFlow. It reads
 * today's records and a seven-day range from the water DAO. Today's entries become a numbered
 * list. The range feeds a seven-bar chart whose ceiling is the daily goal. The same range also
 * feeds best, worst and average summary cards, whose subtitles are weekday names.
 */
package com.health.sleeptracker.ui.main.drinkwater

import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.main.drinkwater.WaterHistoryModel.BarData
import com.health.sleeptracker.ui.main.drinkwater.WaterHistoryModel.CountData
import com.health.sleeptracker.ui.main.drinkwater.WaterHistoryModel.CountType
import com.health.sleeptracker.ui.main.drinkwater.WaterHistoryModel.DayDrinkData
import com.health.sleeptracker.ui.main.drinkwater.WaterHistoryModel.PageData
import com.health.sleeptracker.utils.CapacityUnitUtil
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebug
import java.util.concurrent.TimeUnit

suspend fun WaterHistoryModel.loadPageData() {
    //每日数据
    val dayList = arrayListOf<DayDrinkData>()
    val todayDate = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
    val todayList = SQLDatabase.getInstance().waterDao().querySomeDay(todayDate)
    todayList.forEachIndexed { index, waterEntity ->
        val time = DateFormatUtil.formatTimeShort(waterEntity.drinkTime)
        // The lambda's index is shadowed here. The first entry gets todayList.size and the last
        // gets 1, so three entries are numbered 3, 2, 1.
        val index = todayList.size - index
        val capacity = waterEntity.capacity
        val dayDrinkData = DayDrinkData().apply {
            this.time = time
            this.index = index
            this.capacity = capacity
        }
        dayList.add(dayDrinkData)
    }

    // The range runs from midnight six days back to the end of today, which covers seven calendar
    // days including today.
    val sevenDaysAgo = DateUtils.getDayStart(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(6)
    val endOfToday = DateUtils.getDayEnd(System.currentTimeMillis())

    val weeklyData = SQLDatabase.getInstance().waterDao().queryByTime(sevenDaysAgo, endOfToday)
    logDebug("12=====================${GsonUtils.toJson(weeklyData)}")

    val xData: ArrayList<String> = arrayListOf<String>()
    val yData: ArrayList<Float> = arrayListOf<Float>()
    // With i = 0 as today, the labels and bars run from today back to six days ago.
    for (i in 0 until 7) {
        val dayName = DateUtils.getWeekdayName(
            CTX.getAppContext(),
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i.toLong())
        )
        xData.add(dayName)

        val currentDay = DateUtils.formatTimestamp(
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i.toLong()),
            "yyyy-MM-dd"
        )
        val currentDayRecord = weeklyData.find { it.date == currentDay }
        // A day with no matching record gets a 0 bar, converted to the display unit like the
        // others.
        val amount = CapacityUnitUtil.toDisplayVolume(currentDayRecord?.totalCapacity ?: 0f)
        yData.add(amount.toFloat())
    }
    // The chart ceiling is cup size times cup count; for example, 250 ml times 8 cups is 2000 ml
    // before conversion.
    val maxWaterLimit = CapacityUnitUtil.toDisplayVolume(CacheControl.cupCapacityInMl * CacheControl.waterCup)
    val barData = BarData().apply {
        labels = xData
        values = yData
        maxValue = maxWaterLimit
    }

    val countList = arrayListOf<CountData>()
    // Best and worst are taken over the returned records, not the seven bars, so a day with no
    // record does not count as zero here.
    val bestList = weeklyData.maxByOrNull { it.totalCapacity }
    var datesWithMaxCapacity = ""
    if (bestList != null) {
        // Every record tied with the top total adds its weekday name, separated by spaces;
        // distinct drops records that are equal.
        weeklyData
            .filter { it.totalCapacity == bestList.totalCapacity }
            .distinct()
            .forEach { info ->
                if (datesWithMaxCapacity.isEmpty()) {
                    datesWithMaxCapacity += DateUtils.getWeekdayName(CTX.getAppContext(), DateUtils.parseDateMillis(info.date))
                } else {
                    datesWithMaxCapacity +=
                        " ${DateUtils.getWeekdayName(CTX.getAppContext(), DateUtils.parseDateMillis(info.date))}"
                }
            }
    }

    countList.add(
        CountData(
            type = CountType.BEST,
            title = CTX.getAppContext().resources.getString(R.string.best),
            subtitle = datesWithMaxCapacity,
            number = bestList?.totalCapacity ?: 0f,
        )
    )
    // Ties are handled the same way as for best, so several weekdays can share the worst card.
    val worstList = weeklyData.minByOrNull { it.totalCapacity }
    var worstDroppedCapacity = ""
    if (worstList != null) {
        weeklyData
            .filter { it.totalCapacity == worstList.totalCapacity }
            .distinct()
            .forEach { info ->
                if (worstDroppedCapacity.isEmpty()) {
                    worstDroppedCapacity += DateUtils.getWeekdayName(CTX.getAppContext(), DateUtils.parseDateMillis(info.date))
                } else {
                    worstDroppedCapacity +=
                        " ${DateUtils.getWeekdayName(CTX.getAppContext(), DateUtils.parseDateMillis(info.date))}"
                }
            }
    }

    countList.add(
        CountData(
            type = CountType.WORST,
            title = CTX.getAppContext().resources.getString(R.string.worst),
            subtitle = worstDroppedCapacity,
            number = worstList?.totalCapacity ?: 0f,
        )
    )

    // The value starts at 0 and is filled in only after the divisor below is known.
    val averageData = CountData(
        type = CountType.AVG,
        title = CTX.getAppContext().resources.getString(R.string.average),
        subtitle = "",
        number = 0f,
    )
    val installStartTime = CacheControl.firstStartAppTime

    val installDate = DateUtils.getDayStart(installStartTime)
    // This counts whole days since midnight of the first-start day, truncated. A start 34 hours
    // ago counts as 1 day.
    val daysSinceInstalled = ((System.currentTimeMillis() - installDate) / (1000 * 60 * 60 * 24)).toInt()
    // Average over the days since install, at most the 7 queried days
    val requiredDays = if (daysSinceInstalled < 7) {
        // Before a full week has passed, the divisor is the elapsed days plus one, so three days
        // after first start it divides by 4. A negative count, when the clock is earlier than the
        // stored start, falls back to 1.
        if (daysSinceInstalled < 0) 1 else daysSinceInstalled + 1
    } else {
        7
    }

    // All record totals in the seven-day range are summed and then divided by the day count.
    averageData.number = (weeklyData.sumOf { it.totalCapacity.toDouble() } / requiredDays).toFloat()

    countList.add(averageData)


    val pageData = PageData().apply {
        this.barData = barData
        this.countList = countList
        this.dayList = dayList
    }
    // Emitting happens last, so collectors only receive a page with all three parts set.
    pageFlow.emit(pageData)
}
