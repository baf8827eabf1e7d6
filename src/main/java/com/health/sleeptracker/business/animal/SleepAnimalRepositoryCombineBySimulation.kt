/*
 * Fills the given animal from a list of nights: the mean in-bed duration in milliseconds and the
 * mean start minute of the day, along with the nights, the classified report entries and
 * animalMaxNum as dataType. The hit counts are always set to 6 and 5, whatever the nights contain.
 */
package com.health.sleeptracker.business.animal

import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import com.health.sleeptracker.utils.DateUtils

/**
 * Mutates and returns the given mainAnimal.
 */
fun combineAnimalAndSleepEntityBySimulation(
    defaultSleeps: List<SleepEntity>,
    mainAnimal: SleepAnimalEntity,
    sleepClassifyData: List<List<ReportSleepEntity>>?,
    animalMaxNum: Int
): SleepAnimalEntity {
    var sumHuibaoTime = 0L
    var sumHuibaoBeginTime = 0
    for (entity in defaultSleeps) {
        sumHuibaoTime += entity.endTime.minus(entity.startTime)
        sumHuibaoBeginTime += DateUtils.getMinutesOfDay(entity.startTime)
    }
    // defaultSleeps must not be empty. Integer division truncates: nights of 7 h and 8 h give
    // 27,000,000 ms, while 7 h and 8 h plus 1 ms drop the odd half millisecond.
    val huibaoCurTime = sumHuibaoTime / defaultSleeps.size
    val huibaoCurStartTime = sumHuibaoBeginTime / defaultSleeps.size
    mainAnimal.realSize = defaultSleeps.size

    mainAnimal.inBedTimeAverageDuration = huibaoCurTime
    mainAnimal.hitDurationDay = 6

    mainAnimal.hitTimeDay = 5

    mainAnimal.inBedTimeAverageStartTime = huibaoCurStartTime
    mainAnimal.sleepEntities = defaultSleeps
    mainAnimal.reportSleepEntities = sleepClassifyData
    mainAnimal.dataType = animalMaxNum
    return mainAnimal
}
