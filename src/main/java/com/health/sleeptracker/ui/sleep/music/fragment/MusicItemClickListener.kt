/*
 * Handles a tap on a music list row by building a play action for the tapped row, then choosing
 * what to do based on the track's lock type. The play action gets the tapped row plus every track
 * in the list. An ad-locked track opens an unlock dialog, and the dialog's callback runs
 * MusicListAdUnlockAction around the play action. A VIP-locked track opens the VIP page. Any other
 * row plays at once.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom

class MusicItemClickListener (
    val adapter: MusicListFragment.RvAdapter,
    val fragment: MusicListFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = this.adapter.data
        // Rows without musicData are left out, so a track's place in musicList can differ from its
        // adapter position. PlayMusicAction therefore finds the track with indexOf.
        val musicList = data
            .filter { it.musicData != null }
            .map { it.musicData!! }
        // A position outside the data returns without doing anything.
        val listData = data.getOrNull(position) ?: return
        val playAction = PlayMusicAction(listData, ArrayList<MusicData>(musicList), fragment)
        val clickData = listData.musicData
        if (clickData?.lock() == LockType.AD) {
            AdUnlockDialog.newInstance(
                "Aids",
                false,
                { MusicListAdUnlockAction(listData, playAction).invoke() },
                openFrom = OpenFrom.HealingMuisc
            ).showIfNotAdded(fragment.requireActivity().supportFragmentManager)
        } else if (clickData?.lock() == LockType.VIP) {
            CustomApp.flavor.openVipPage(this.adapter.context, OpenFrom.HealingMusic)
        } else {
            playAction.invoke()
        }
    }
}
