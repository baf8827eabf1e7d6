/*
 * One callback class whose eventType, fixed at construction, decides how the incoming value is
 * cast and which fragment action runs. Types 0 to 4 expect a MusicListFragment and an ad, VIP,
 * home-audio, splash or music-change event. Any other type treats the value as a View and finishes
 * the host activity of a MusicMainFragment. A value or fragment of the wrong class throws
 * ClassCastException, since every cast uses as.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import android.view.View
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.utils.MMKVUtils
import com.kunminx.player.bean.dto.ChangeMusic

class FragmentEventHandler(val fragment: BaseFragment<*>,private val eventType: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (eventType) {
            0 -> {
                (t as AdStatusRefresh).run {
                    // This eventType belongs to the AdStatusRefresh, not to the handler; only 0
                    // redraws the list.
                    if (this.eventType == 0) {
                        (fragment as MusicListFragment).mViewBind.musicList.adapter?.notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                (t as VipChangeEvent).run {
                    (fragment as MusicListFragment).refresh()
                }
            }
            2 -> {
                (t as RefreshHomeAudioEvent).run {
                    // Only the home sleep source reacts, clearing the first-home-music flag before
                    // refreshing.
                    if ((fragment as MusicListFragment).source == MusicFragment.SOURCE_HOME_SLEEP) {
                        MMKVUtils.putBoolean("key_first_home_music", false, false)
                        fragment.refresh()
                    }
                }
            }
            3 -> {

                (t as SecondPageSplashEvent).run {
                    MMKVUtils.putBoolean("key_first_home_music", false, false)
                    (fragment as MusicListFragment).refresh()
                }
            }
            4 -> {
                (t as ChangeMusic).run {
                    (fragment as MusicListFragment).updatePlayingState(true)
                }
            }
            else -> {
                (t as View).apply {
                    (fragment as MusicMainFragment).requireAppActivity().finish()
                }
            }
        }
    }
}
