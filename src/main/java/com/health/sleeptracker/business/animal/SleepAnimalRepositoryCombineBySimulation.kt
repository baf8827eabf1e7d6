package com.health.sleeptracker.business.animal

import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.utils.DateUtils

/**
 * Mutates and returns the given sleepCategory.
 */
fun combineAnimalAndSleepEntityBySimulation(
    sleepDataCombineDescRealOfBeginTimeOfNewSimulationRules: List<SleepEntity>,
    sleepCategory: SleepAnimalEntity,
    animalEntityOldForReport: List<SleepEntity>,
    animalTypeOldForReport: Int
): SleepAnimalEntity {
    var sumHuibaoTime = 0L
    var sumHuibaoBeginTime = 0
    for (entity in sleepDataCombineDescRealOfBeginTimeOfNewSimulationRules) {
        sumHuibaoTime += entity.endTime.minus(entity.startTime)
        sumHuibaoBeginTime += DateUtils.getMinutesOfDay(entity.startTime)
    }
    // The list must be non-empty, or integer division by zero throws. Durations of 7 h and 8 h
    // average to 7.5 h in ms.
    val huibaoCurTime = sumHuibaoTime / sleepDataCombineDescRealOfBeginTimeOfNewSimulationRules.size
    // Minutes of day are averaged plainly and truncated. Starts at 23:50 (1430) and 00:10 (10)
    // give 720, i.e. 12:00.
    val huibaoCurStartTime = sumHuibaoBeginTime / sleepDataCombineDescRealOfBeginTimeOfNewSimulationRules.size
    sleepCategory.realSize = sleepDataCombineDescRealOfBeginTimeOfNewSimulationRules.size

    sleepCategory.inBedTimeAverageDuration = huibaoCurTime
    sleepCategory.hitDurationDay = 6

    sleepCategory.hitTimeDay = 5

    sleepCategory.inBedTimeAverageStartTime = huibaoCurStartTime
    sleepCategory.sleepEntities = sleepDataCombineDescRealOfBeginTimeOfNewSimulationRules
    sleepCategory.reportSleepEntities = animalEntityOldForReport
    sleepCategory.dataType = animalTypeOldForReport
    return sleepCategory
}
