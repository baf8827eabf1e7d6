/*
 * Builds the row list for one music category and passes it to the fragment. It reads and clears a
 * per-category first-visit flag in MMKV, asks MusicRepository for the sorted tracks, notes which
 * track is currently playing, and inserts native ad rows between them. The finished list and play
 * index then go to MusicListRefreshUpdate on the main dispatcher.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

internal class MusicListRefreshJob(private val fragment: MusicListFragment) {
    suspend fun run() {
        // Without a category nothing is loaded and the UI is left as it was.
        val category = fragment.category ?: return
        // A category counts as first visited only once the home music list is no longer on its first visit
        val isFirstVisit = if (!MMKVUtils.getBooleanOrDefault("key_first_home_music", 4, true, false)) {
            MMKVUtils.getBooleanOrDefault("key_first_aids_music_${category.id}", 4, true, false)
        } else {
            false
        }
        // Clearing the flag right after reading it means only this refresh treats the category as
        // first visited.
        if (isFirstVisit) {
            MMKVUtils.putBoolean("key_first_aids_music_${category.id}", false, false)
        }

        val list = MusicRepository.getSort(category, 3, isFirstVisit)
        val listData = ArrayList<MusicListFragment.ListData>()
        var playPosition = -1
        var index = 0
        var adPosition = 0
        list.forEach { music ->
            music.item = music
            // A cached value of 0 never matches, so playPosition stays -1 when nothing is recorded
            // as playing.
            if (fragment.musicPlayingCache.value != 0 && fragment.musicPlayingCache.value == music.id) {
                playPosition = index
            }

            listData.add(MusicListFragment.ListData(500, music))
            // A native ad follows the first item and every sixth item after it
            if (AdControl.canShowAd(ADType.NATIVE, "Aids_Music_")) {
                // With 13 tracks, ads follow indices 0, 6 and 12 and get positions 1, 2 and 3.
                if (index == 0) {
                    adPosition++
                    listData.add(MusicListFragment.ListData(BaseDataAdapter.AD_LIST, position = adPosition))
                } else if (index % 6 == 0) {
                    adPosition++
                    listData.add(MusicListFragment.ListData(BaseDataAdapter.AD_LIST, position = adPosition))
                }
            }

            index++
        }

        withContext(Dispatchers.Main) {
            MusicListRefreshUpdate(fragment, listData, playPosition).update()
        }
    }

}
