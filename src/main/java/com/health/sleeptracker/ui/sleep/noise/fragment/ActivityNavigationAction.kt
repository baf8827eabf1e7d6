/*
 * Callback taking two Ints that it ignores; by the fragment's host activity, it resets the main
 * screen's music view or releases the music screen's player.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity

class ActivityNavigationAction(private val fragment: WhiteNoiseMixesFragment) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        if (fragment.activity is MainActivity) {
            (fragment.activity as MainActivity).resetMusicView()
        } else if (fragment.activity is MusicMainActivity) {
            (fragment.activity as MusicMainActivity).releasePlayer()
        }
    }
}
