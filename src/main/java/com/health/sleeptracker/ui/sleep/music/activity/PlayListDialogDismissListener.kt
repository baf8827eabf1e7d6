/*
 * Implements MusicPlaylistBottomDialog.OnClickListener with an empty onDismiss, so closing the
 * playlist dialog does nothing here.
 */
package com.health.sleeptracker.ui.sleep.music.activity

import com.health.sleeptracker.ui.sleep.music.dialog.MusicPlaylistBottomDialog

internal class PlayListDialogDismissListener : MusicPlaylistBottomDialog.OnClickListener {
    override fun onDismiss() {
    }
}
