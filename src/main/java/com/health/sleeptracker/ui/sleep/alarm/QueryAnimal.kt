package com.health.sleeptracker.ui.sleep.alarm

import com.health.sleeptracker.business.animal.SleepAnimalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the animal data for the current time and shows it, or the empty state.
 */
internal suspend fun SleepReportPushActivity.queryAnimal() {
    animalEntity = SleepAnimalRepository.findDataByTargetDay(
        System.currentTimeMillis(), false, false
    )
    // A null result and a dataType of 3 both show the empty state; a null dataType counts as 0 and
    // shows data.
    if (animalEntity == null || (animalEntity?.dataType ?: 0) == 3) {
        withContext(Dispatchers.Main) { showEmptyUI() }
    } else {
        withContext(Dispatchers.Main.immediate) { setUIData() }
    }
}
