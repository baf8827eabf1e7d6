/*
 * Picks the SleepAnimalEntity from animalList that best fits several nights in sleepList, then
 * fills the chosen copy with averages and per-night hit counts. combine averages each night's
 * duration and start minute of day. It matches candidates by duration first, then by start time
 * range, then by entries whose begin and end are both 0, and breaks ties with findOneMinDifIndex.
 * It can set hitZeroTime on entries inside animalList, and when isSaturday is true it appends
 * placeholders to the caller's sleepList.
 */
package com.health.sleeptracker.business.animal

import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 组合睡眠真实数据并转换为 SleepAnimalEntity 数据
 */
class CombineAnimalAndSleepEntityData(
    private val sleepList: ArrayList<SleepEntity>,
    private val animalList: List<SleepAnimalEntity>,
    private val isTestUi: Boolean = false,
    private val isSaturday: Boolean
) {
    suspend fun combine(): SleepAnimalEntity? {
        var totalDuration = 0L
        var totalTimeOfDayFromBegin = 0
        //用户 综合多天的睡眠数据
        sleepList.forEach {
            // 睡眠时长
            totalDuration += (it.endTime - it.startTime)
            val t1 = DateUtils.sTime2GmtTime2MinuteOfDay(it.startTime)
            totalTimeOfDayFromBegin += t1
        }
        val size = sleepList.size
        // Both averages use integer division and become 0 for an empty list; durations 100 and 151
        // average to 125.
        val averDuration = if (size == 0) 0L else totalDuration / size
        val averTimeOfDayFromBegin = if (size == 0) 0 else totalTimeOfDayFromBegin / size

        //匹配最终的选择
        val runGetFinalAnimal: () -> SleepAnimalEntity? = {
            val meetDurationList = animalList.filter {
                it.isInDuration(averDuration)
            }
            //时长可匹配中
            if (meetDurationList.isNotEmpty()) {
                // With several duration matches, the first whose time range holds the average
                // start wins; otherwise the first zero begin/end entry, otherwise the first
                // duration match.
                if (meetDurationList.size > 1) {
                    //时长匹配中开始时间
                    val findOne = meetDurationList.firstOrNull {
                        it.isInTimeRange(averTimeOfDayFromBegin)
                    }
                    //时长匹配中开始时间都没匹配到
                    if (findOne == null) {
                        //再去匹配时长匹配中的睡眠开始结束都为0的
                        val nulTimeOne = meetDurationList.firstOrNull {
                            it.sleepBeginTime == 0 && it.sleepEndTime == 0
                        }
                        nulTimeOne?.apply {
                            // The flag is set on the entry in animalList before copying, so both
                            // the copy and the original carry it.
                            hitZeroTime = true
                        }
                        nulTimeOne?.copy()
                            ?: meetDurationList.firstOrNull()?.copy()
                    } else {
                        findOne.copy()
                    }
                } else {
                    meetDurationList[0].copy()
                }
            } else {
                //开始时间与结束时间符合的
                val findOne = animalList.filter {
                    it.isInTimeRange(averTimeOfDayFromBegin)
                }
                if (findOne.isNotEmpty()) {
                    if (findOne.size == 1) {
                        findOne[0].copy()
                    } else {
                        val minIndex =
                            findOneMinDifIndex(findOne) { sleepAnimalEntity: SleepAnimalEntity ->
                                sleepAnimalEntity.inDurationMinDifAbs(averDuration)
                            }
                        if (minIndex != -1) {
                            findOne[minIndex].copy()
                        } else {
                            findOne.first()
                        }
                    }

                } else {
                    // Neither duration nor time matched, so only entries with begin and end both 0
                    // remain; with none, the lambda yields null.
                    val filter = animalList.filter { it.sleepBeginTime == 0 && it.sleepEndTime == 0 }
                    val mFilter = filter
                    if (mFilter.isNotEmpty() && mFilter.size != 1) {
                        val minIndex =
                            findOneMinDifIndex(mFilter) { sleepAnimalEntity: SleepAnimalEntity ->
                                sleepAnimalEntity.inDurationMinDifAbs(averDuration)
                            }
                        if (minIndex == -1) {
                            mFilter.first().apply {
                                hitZeroTime = true
                            }
                        } else {
                            mFilter[minIndex].apply {
                                hitZeroTime = true
                            }.copy()
                        }
                    } else {
                        mFilter.firstOrNull()?.apply {
                            hitZeroTime = true
                        }?.copy()
                    }
                }
            }
        }
        val finalAnimal = runGetFinalAnimal.invoke()
        // This happens when no path found a candidate, for example when animalList is empty.
        if (finalAnimal == null) {
            logDebugWithTag("SleepAnimal>>>>数据匹配错误获取 list为空", "dev_user")
            return null
        }
        finalAnimal.apply {
            this.realSize = size
            this.inBedTimeAverageDuration = averDuration
            this.inBedTimeAverageStartTime = averTimeOfDayFromBegin
        }
        // Skipped in test UI mode and for empty input, so the repository is queried on the IO
        // dispatcher only with real nights.
        if (!isTestUi && sleepList.isNotEmpty()) {
            finalAnimal.reportSleepEntities =
                withContext(Dispatchers.IO) {
                    SleepAnimalRepository.getSleepListByAnimal(
                        sleepList
                    )
                }
        }
        // Counts single nights inside the chosen entity's duration and time range, unlike
        // selection, which used the averages.
        if (!isTestUi && sleepList.isNotEmpty()) {
            var hitTimeDay = 0
            var hitDurationDay = 0
            sleepList.forEach {
                val accept = finalAnimal.isInDuration(it.endTime - it.startTime)
                if (accept) {
                    hitDurationDay++
                }
                if (finalAnimal.isInTimeRange(DateUtils.sTime2GmtTime2MinuteOfDay(it.startTime))) {
                    hitTimeDay++
                }
            }
            finalAnimal.hitDurationDay = hitDurationDay
            finalAnimal.hitTimeDay = hitTimeDay
        }

        //填充为7天
        if (isSaturday) {
            // Runs after hit counting, so placeholders are never counted; a 3-night list gains 4
            // SleepEntity(0L, 0L, false) entries flagged animalBusinessEmpty.
            while (sleepList.size < 7) {
                val entity = SleepEntity(0L, 0L, false)
                entity.animalBusinessEmpty = true
                sleepList.add(entity)
            }
        }
        // Stores the same list object the caller passed in, including any padding.
        finalAnimal.sleepEntities = sleepList

        return finalAnimal
    }

    /**
     * 取集合最小差值的index
     */
    private fun findOneMinDifIndex(
        it: List<SleepAnimalEntity>, selector: (SleepAnimalEntity) -> Long
    ): Int {
        // Returns the first index holding the smallest selector value, or -1 for an empty list;
        // values 30, 10, 10 give index 1.
        var minDif = Int.MAX_VALUE
        var resultIndex = -1
        it.forEachIndexed { index, sleepAnimalEntity ->
            val currentDif = selector.invoke(sleepAnimalEntity)
            if (currentDif < minDif) {
                minDif = currentDif.toInt()
                resultIndex = index
            }
        }
        return resultIndex
    }
}
