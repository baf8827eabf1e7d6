/*
 * On every scroll of the collect list, resets the music view when the fragment is hosted by
 * MainActivity, or releases the player when it is hosted by MusicMainActivity. Any other host, or
 * none at all, matches no branch, so nothing happens.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity

class FragmentScrollListener(val fragment: MyMusicCollectFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.activity.let { activity ->
            when (activity) {
                is MainActivity -> {
                    activity.resetMusicView()
                }

                is MusicMainActivity -> {
                    activity.releasePlayer()
                }
            }
        }
    }
}
