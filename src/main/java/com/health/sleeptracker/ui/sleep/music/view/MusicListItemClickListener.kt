/*
 * Handles taps on music list items. It reports a click event named for the assembly's source, then
 * builds a MusicPlayAction over the music data of all items. Based on the tapped track's lock
 * type, it shows an ad-unlock dialog, opens the VIP page, or plays at once.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom

class MusicListItemClickListener(
    private val assembly: MusicAssemblyView,
    private val adapter: MusicAssemblyView.RvAdapter,
    private val context: Context
) : OnItemClickListener {

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Source 2 reports the calendar recommendation event; source 1 and any other value report
        // the home list event.
        if (assembly.source == 1) {
            EventReport.reportEventToAll("Home_MusicList_Click")
        } else if (assembly.source == 2) {
            EventReport.reportEventToAll("RecordCalendar_Recommended_Click")
        } else {
            EventReport.reportEventToAll("Home_MusicList_Click")
        }
        
        // The playlist keeps only items that have musicData, so an adapter position can differ
        // from the playlist index; MusicPlayAction finds the start track by indexOf.
        val data = ArrayList(adapter.data.mapNotNull { it.musicData })
        
        // The click is reported even when the tap then ends here, on an out-of-range position or
        // an item without music.
        val item = adapter.data.getOrNull(position) ?: return
        if (item.musicData == null) return
        
        val musicData = item.musicData!!
        
        val play = MusicPlayAction(musicData, data, context)
        
        if (musicData.lock() == LockType.AD) {
            // The context must be an AppCompatActivity for this path; when the dialog's callback
            // fires, it wraps the track, adapter, position and play action in a
            // MusicUnlockCallback.
            val unlockDialog: BaseBottomDialogFragment = AdUnlockDialog.newInstance(
                "Aids",
                false,
                { MusicUnlockCallback(musicData, adapter, position, play).invoke() },
                openFrom = OpenFrom.HealingMuisc
            )
            unlockDialog.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
        } else if (musicData.lock() == LockType.VIP) {
            // VIP-locked tracks never play from this listener.
            CustomApp.getFlavor().openVip(context, OpenFrom.HealingMuisc)
        } else {
            play.invoke()
        }
    }
}
