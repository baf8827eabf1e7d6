/*
 * Reacts to every scroll callback of the history list. Under MainActivity it resets the music
 * view, and under MusicMainActivity it releases the player. Other hosts are left untouched.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity

class MusicViewScrollListener(private val fragment: MyMusicHistoryFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.activity is MainActivity) {
            (fragment.activity as MainActivity).resetMusicView()
        } else if (fragment.activity is MusicMainActivity) {
            (fragment.activity as MusicMainActivity).releasePlayer()
        }
    }
}
