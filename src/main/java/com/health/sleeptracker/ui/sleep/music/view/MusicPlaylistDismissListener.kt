/*
 * Refreshes the control card's state through updateCardState whenever the playlist bottom dialog
 * is dismissed.
 */
package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.ui.sleep.music.dialog.MusicPlaylistBottomDialog

class MusicPlaylistDismissListener(
    private val view: MusicPlayControlViewNew
) : MusicPlaylistBottomDialog.OnClickListener {
    override fun onDismiss() {
        view.updateCardState()
    }
}
