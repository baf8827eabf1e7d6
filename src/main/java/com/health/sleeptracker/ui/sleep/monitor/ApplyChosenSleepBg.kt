/*
 * Calls playBgVideo with the activity's sleep material, the event's selection and the forced-live
 * flag, then clears isSwitchingBg after a short wait.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.event.ChooseSleepBgEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun applyChosenSleepBg(
    activity: SleepMonitorActivity,
    event: ChooseSleepBgEvent,
    forceShowIfIsLive: Ref.BooleanRef
) {
    val rsEntity: SleepMaterialEntity? = activity.sleepMaterial
    val isBgM = event.isSelected
    activity.playBgVideo(
        rsEntity,
        false,
        forceShowIfIsLive.element,
        isBgM,
        true
    )
    // isSwitchingBg stays true for these 200 ms, because delay suspends before the reset line
    // runs.
    delay(200)
    activity.isSwitchingBg = false

}
