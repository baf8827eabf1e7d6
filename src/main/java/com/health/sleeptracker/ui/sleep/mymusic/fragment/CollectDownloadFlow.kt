/*
 * Collects the repository download flow into a DownloadCollector bound to this fragment,
 * suspending while the flow keeps emitting.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import com.health.sleeptracker.ui.sleep.music.MusicRepository

internal suspend fun MyMusicCollectFragment.collectDownloadFlow() {
    MusicRepository.downloadFlow.collect(DownloadCollector(this))
}
