/*
 * Builds a simulated pet by passing the first stored pet row, together with a sample week of sleep
 * from ReportViewModel, to combineAnimalAndSleepEntityBySimulation. It returns null when no pet
 * rows exist. Otherwise it returns that same first row once the combine call has finished, so any
 * changes the call makes to it are what callers receive.
 */
package com.health.sleeptracker.business.animal

import com.health.sleeptracker.business.animal.SleepAnimalRepository.loadSleepAnimal
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.ui.main.report.viewmodel.ReportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取模拟宠物数据
 */
suspend fun getSimulationAnimalData(animalMaxNum:Int): SleepAnimalEntity? {
    val results = loadSleepAnimal()
    if (results.isNullOrEmpty()) {
        return null
    } else {
        val mainAnimal = results.first()
        //构造一个7天的睡眠数据
        val buildSampleWeekData = ReportViewModel().buildSampleWeekData().first
        val defaultSleeps = ArrayList<SleepEntity>()
        // Only the first record of each sample day is used; null start or end times become 0L.
        buildSampleWeekData.forEach { item ->
            val defaultSleep = item.first()
            val sleepEntity =
                SleepEntity(defaultSleep.sleepStartTime ?: 0L,
                    defaultSleep.sleepEndTime ?: 0L, false);
            sleepEntity.animalBusinessEmpty = false
            defaultSleeps.add(sleepEntity)
        }
        withContext(Dispatchers.IO) {
            //Phối hợp mô hình hoạt hình giấc ngủ với hoạt hình
            combineAnimalAndSleepEntityBySimulation(
                defaultSleeps = defaultSleeps,
                mainAnimal = mainAnimal,
                sleepClassifyData = buildSampleWeekData,
                animalMaxNum=animalMaxNum
            )
        }
        // The value returned by the combine call is discarded; only mainAnimal is returned.
        return mainAnimal
    }
}
