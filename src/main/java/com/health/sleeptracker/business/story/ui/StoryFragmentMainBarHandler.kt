/*
 * Called with two ints it ignores, it resets the music view when the fragment's host is a
 * MainActivity or releases the player when it is a MusicMainActivity; any other host, or none,
 * does nothing.
 */
package com.health.sleeptracker.business.story.ui

import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity

class StoryFragmentMainBarHandler(val target: StoryFragment) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        when (target.activity) {
            is MainActivity -> {
                (target.activity as MainActivity).resetMusicView()
            }
            is MusicMainActivity -> {
                (target.activity as MusicMainActivity).releasePlayer()
            }
        }
    }
}
