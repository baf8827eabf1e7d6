/*
 * Two-int callback for a MusicListFragment that ignores both arguments and, by host activity type,
 * resets the music view in MainActivity or releases the player in MusicMainActivity.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity

class ActivityRefreshCallback(private val fragment: MusicListFragment) :
    (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        if(fragment.activity is MainActivity){
            ((fragment.activity) as MainActivity).resetMusicView()
        }else if(fragment.activity is MusicMainActivity){
            (fragment.activity as MusicMainActivity).releasePlayer()
        }
    }
}
