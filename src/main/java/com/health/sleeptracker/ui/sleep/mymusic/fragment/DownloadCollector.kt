package com.health.sleeptracker.ui.sleep.mymusic.fragment

import com.health.sleeptracker.ui.sleep.music.MusicRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every music download result to the collect page, which stops the row's spinner and shows
 * the done or retry icon.
 */
class DownloadCollector(
    private val fragment: MyMusicCollectFragment
) : FlowCollector<MusicRepository.MusicDownloadResult> {

    override suspend fun emit(value: MusicRepository.MusicDownloadResult) {
        fragment.onStatusChangeState(value)
    }
}
