/*
 * Reacts to story-list events for a StoryFragment, one case per kind. Kind 0 turns a list of
 * stories into adapter rows, interleaving native ad rows, and hands them to the adapter; splash,
 * VIP and home-audio events reload the fragment, the last only for the home-sleep source; a
 * ChangeMusic event updates the playing state.
 */
package com.health.sleeptracker.business.story.ui

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment
import com.kunminx.player.bean.dto.ChangeMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class StoryFragmentEventHandler(val fragment: StoryFragment, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as List<StoryEntity>
                val listData = ArrayList<StoryFragment.ListData>()
                var nativeADIndex = 0
                for (i in it.indices) {
                    listData.add(StoryFragment.ListData(1, it[i]))
                    // Native ad entry after the first story and after every sixth one
                    if (AdControl.canShowAd(ADType.NATIVE, "Aids_Story_")) {
                        // For 13 stories this adds ad rows after indices 0, 6 and 12 with
                        // nativeADIndex 1, 2 and 3; canShowAd is checked again for each story, so
                        // a story whose check fails gets no ad row after it.
                        if (i == 0 || (i % 6) == 0) {
                            nativeADIndex++
                            listData.add(StoryFragment.ListData(BaseDataAdapter.AD_LIST, nativeADIndex = nativeADIndex))
                        }
                    }
                }
                // The rows are built on the calling thread; only setList is moved to the main
                // dispatcher, under the fragment's lifecycle scope, so it does not run once that
                // scope is cancelled.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.adapter.value.setList(listData)
                }
            }
            1 -> {
                it as SecondPageSplashEvent
                fragment.refresh()
            }
            2 -> {
                it as VipChangeEvent
                fragment.refresh()
            }
            3 -> {
                it as RefreshHomeAudioEvent
                if (fragment.source == MusicFragment.SOURCE_HOME_SLEEP) {
                    fragment.refresh()
                }
            }
            else -> {
                it as ChangeMusic
                fragment.updatePlayingState(true)
            }
        }
    }
}
