/*
 * Picks which group of long-sleep records to show for a target time and merges it with the stored
 * pet rows. It falls back to simulated pet data when there are no pet rows or no sleep groups, or
 * when no non-empty group is chosen. Pet rows come from loadSleepAnimal and the sleep groups from
 * the sleep DAO. The chosen group, and optionally the group before it, go through
 * combineAnimalAndSleepEntityData. The earlier group's result is attached as prevAnimal of the
 * current one.
 */
package com.health.sleeptracker.business.animal

import com.health.sleeptracker.business.animal.SleepAnimalRepository.loadSleepAnimal
import com.health.sleeptracker.business.animal.SleepAnimalRepository.combineAnimalAndSleepEntityData
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载目标日期对应时间区间的养成宠物数据
 * @param dayTime 目标日期时间
 * @param isShowPreviousData 是否需要显示上一个时间段的养成数据，默认为false
 * @param isFindDataByDayKey 传给当前时间区间宠物数据组合的参数
 */
suspend fun findDataByTargetDay(
    dayTime: Long,
    isShowPreviousData: Boolean = false,
    isFindDataByDayKey: Boolean = true
): SleepAnimalEntity? {
    // A null or empty result means there are no stored pet rows, so the simulation is asked for
    // with argument 2.
    val results = loadSleepAnimal()
    if (results == null || results.isEmpty()) {
        //没有查询到宠物数据，那么还是需要有虚拟的宠物数据
        return withContext(Dispatchers.IO) {
            getSimulationAnimalData(2)
        }
    } else {
        val mSleepDao = SQLDatabase.instance.sleepDao()
        //查找出所有7天同一区间的长睡眠数据
        val longSleepGroup = mSleepDao.loadAllLongSleepDataBy7DayGroup()
        // The check below guarantees longSleepGroup is non-empty before last() is used; an empty
        // last group makes its end time read as 0L.
        if (longSleepGroup == null || longSleepGroup.isEmpty()) {
            //没有长睡眠数据时使用模拟数据
            return withContext(Dispatchers.IO) {
                getSimulationAnimalData(1)
            }
        }
        //当前展示的时间区间
        var realShowSleepList: List<SleepEntity>? = null
        //当前展示的时间区间的前一段时间
        var previousShowSleepList: List<SleepEntity>? = null
        //目标时间小于最后一个时间窗口的结束值，或者最后一个时间窗口已满7天，
        //并且目标时间跟集合中的最后一个时间不是同一天（同一天的情况，默认展示最后一个时间）
        if ((dayTime < longSleepGroup.last().lastOrNull()?.endTime?:0L
                    || longSleepGroup.last().size >= 7)
            && !DateUtils.isSameDay(dayTime, longSleepGroup.last().lastOrNull()?.endTime?:0L)) {
            //目标时间不早于最晚时间，并且最后一个时间窗口已满7天
            if (dayTime >= longSleepGroup.last().lastOrNull()?.endTime?:0L
                && longSleepGroup.last().size == 7) {
                //当前时间区间显示为空，前一个时间区间显示最后一个
                realShowSleepList = emptyList()
                // Reached when the target is at or after the latest end time and the last group
                // holds exactly seven records; the empty current list sends control to the
                // simulated path, which replaces this previous list with the same last group.
                previousShowSleepList = longSleepGroup.last()
            } else {
                // The windows run back to back: each starts at its first record's end time
                // truncated to the minute and stops one unit before the next group's start. For
                // example, starts 1000 and 5000 give a first window of 1000..4999. A target before
                // the first start matches nothing, so realShowSleepList stays null.
                for ((i, item) in longSleepGroup.withIndex()) {
                    //查找目标时间所在的时间区间
                    val startDate =
                        DateUtils.truncateToMinute(item.first().endTime) //时间区间开始时间
                    // The last window has no next group, so it stretches to the end of the day of
                    // its last record.
                    val endDate = if (i == longSleepGroup.size - 1) {
                        //最后一个时间区间的结束时间为最后一条数据当天的结束时间
                        DateUtils.getDayEndFromMinute(item.last().endTime)
                    } else {//下一个时间区间的开始时间减1
                        DateUtils.truncateToMinute(longSleepGroup[i + 1].first().endTime) - 1
                    } //thời gian kết thúc của khoảng thời gian này
                    // Both ends are inclusive.
                    if (startDate <= dayTime && dayTime <= endDate) {
                        realShowSleepList = item
                        if (isShowPreviousData) {
                            //第一个时间区间没有前一个时间区间
                            if (i != 0) {
                                // A previous group is only looked up on request, and the first
                                // group has none.
                                previousShowSleepList = longSleepGroup[i - 1]
                            }
                        }
                        // The first matching window wins.
                        break
                    }
                }
            }
        } else {
            //默认显示最后一个时间区间
            realShowSleepList = longSleepGroup.last()
            // This branch is reached when the target falls on the same day as the latest end time,
            // or when it is later but the last group holds fewer than seven records.
            if (isShowPreviousData) {//Cần hiển thị khoảng thời gian trước
                if (longSleepGroup.size > 1) {
                    // The second-to-last group serves as the previous one.
                    previousShowSleepList = longSleepGroup[longSleepGroup.size - 2]
                }
            }
        }
        //Nếu dữ liệu hiển thị là trống
        // thì thực hiện xác định giao diện dữ liệu mô phỏng
        if (realShowSleepList == null || realShowSleepList.isEmpty()) {
            // This covers a target outside every window as well as an empty chosen group.
            val withContextByAnimalData =
                withContext(Dispatchers.IO) {
                    getSimulationAnimalData(3)
                }
            //当没有查询到宠物数据，但是sleep有睡眠数据时，那么喂食数据就显示sleep的最新一条
            previousShowSleepList = longSleepGroup.lastOrNull()
            // previousShowSleepList now holds the last group whatever was chosen earlier; a null
            // simulation result, meaning no pet rows, is returned as is.
            if (previousShowSleepList == null || withContextByAnimalData == null) {
                return withContextByAnimalData
            }
            // The latest real group is combined without experience data, and the result becomes
            // prevAnimal of the simulated entity.
            val combineAnimalByStartTime = combineAnimalAndSleepEntityData(
                sleeps = ArrayList<SleepEntity?>(previousShowSleepList),
                animals = results,
                true,
                isNeedAnimalExpData = false
            )
            withContextByAnimalData.prevAnimal = combineAnimalByStartTime
            return withContextByAnimalData
        } else {
            //存在当前时间以前的宠物数据
            val combineAnimalByStartTime = combineAnimalAndSleepEntityData(
                sleeps = ArrayList<SleepEntity?>(realShowSleepList),
                animals = results,
                isFindDataByDayKey,
                isNeedAnimalExpData = true
            )
            //显示上一个时段的数据
            if (previousShowSleepList != null && combineAnimalByStartTime != null) {
                // The previous group is combined without experience data and is only attached when
                // the current result is non-null.
                val prevAnimal = combineAnimalAndSleepEntityData(
                    sleeps = ArrayList<SleepEntity?>(previousShowSleepList),
                    animals = results,
                    true,
                    isNeedAnimalExpData = false
                )
                combineAnimalByStartTime.prevAnimal = prevAnimal
            }
            return combineAnimalByStartTime
        }
    }
}
