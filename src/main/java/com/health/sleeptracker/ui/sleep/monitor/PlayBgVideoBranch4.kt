package com.health.sleeptracker.ui.sleep.monitor

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import kotlinx.coroutines.launch

/**
 * Passes the entity, which may be null, and all three options to playVideo unchanged.
 */
suspend fun SleepMonitorActivity.playBgVideoBranch4(
    entity: SleepMaterialEntity?,
    firstOption: Boolean,
    secondOption: Boolean,
    thirdOption: Boolean
) {
    playVideo(entity, firstOption, secondOption, thirdOption)
}

/**
 * Java entry (BgVideoPlayCallback): runs [playBgVideoBranch4] on the activity's lifecycle scope, so
 * the retry is cancelled with the activity.
 */
fun SleepMonitorActivity.launchPlayBgVideoBranch4(
    entity: SleepMaterialEntity?,
    firstOption: Boolean,
    secondOption: Boolean,
    thirdOption: Boolean
) {
    lifecycleScope.launch { playBgVideoBranch4(entity, firstOption, secondOption, thirdOption) }
}
