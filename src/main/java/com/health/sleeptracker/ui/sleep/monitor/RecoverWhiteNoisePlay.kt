/*
 * Restores white-noise playback after a forced reload of the noise list. The remembered selected
 * IDs are matched against the fresh list, and each match becomes a NoisePlayEntity stamped with
 * the current time, all handed to MultiplePlayersManager together. When nothing matches, playback
 * is left alone if the activity holds a recoverable music entity. Otherwise the play mode rebuilt
 * from stored settings is applied.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Recover white noise play.
 *
 * 为了保证数据为最新，从列表重新获取。如果状态跟记录/缓存的不一致，以列表为准。
 * 如果列表里找不到已选中的，则认为该白噪音已失效。
 *
 * 如果已选中的白噪音，全部已失效，则进行Play Mode恢复。
 */
internal suspend fun CoroutineScope.recoverWhiteNoisePlay(
    rememberMusicInfo: SleepMonitorActivity.RememberMusicInfo,
    activity: SleepMonitorActivity,
    openFromMakeup: Boolean,
    autoPlayTriggerType: Boolean
) = with(activity) {
    // force reload data
    val list = NoiseRepository.getAllNoiseList(
        forceRefresh = true,
        handle = { SleepMonitorEventCallback(0).invoke(it) }
    )
    // IDs missing from the fresh list are dropped without notice. The order follows the remembered
    // list, and a duplicate ID adds the same item twice.
    val recoverData = ArrayList<NoiseData>()
    rememberMusicInfo.whiteNoiseSelectIdList.forEach { id ->
        val findItem = list.find { it.id == id }
        if (findItem != null) {
            recoverData.add(findItem)
        }
    }

    val entityList = ArrayList<NoisePlayEntity>()
    entityList.addAll(recoverData.map {
        NoisePlayEntity(
            it.id,
            it.url,
            it.name,
            it.size,
            timeStamp = System.currentTimeMillis(),
            duration = it.duration,
            nameMap = it.nameMap
        )
    })
    // An empty remembered list also ends up in the else branch.
    if (entityList.isNotEmpty()) {
        MultiplePlayersManager.playWhiteNoises(entityList)
    } else {
        val recoverMusicEntity: SleepMaterialEntity? = activity.recoverMusicEntity
        if (recoverMusicEntity != null && SleepMonitorActivity.hasRecoverableMusic(recoverMusicEntity)) {
            // Nothing to do: a recoverable music entity exists.
        } else {
            playSetting(recoverDataFromSP(openFromMakeup, autoPlayTriggerType))
        }
    }
}
