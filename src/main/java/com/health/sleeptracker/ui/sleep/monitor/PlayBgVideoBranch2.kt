package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.dp.table.SleepMaterialEntity

/**
 * Passes the entity, which may be null, and all three options to playVideo unchanged.
 */
suspend fun SleepMonitorActivity.playBgVideoBranch2(
    entity: SleepMaterialEntity?,
    firstOption: Boolean,
    secondOption: Boolean,
    thirdOption: Boolean
) {
    playVideo(entity, firstOption, secondOption, thirdOption)
}
