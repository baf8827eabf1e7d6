/*
 * Handles a click on the playlist dialog's header by opening a timer picker. It reads the cached
 * timer type name and opens a MusicTimerBottomDialog preselected with it. The picker gets a
 * MusicTimerSelectionHandler bound to the same dialog and header binding, so a choice can redraw
 * that header.
 */
package com.health.sleeptracker.ui.sleep.music.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.databinding.ItemMusicPlaylistDialogHeaderBinding;

public final class MusicPlaylistHeaderClickListener implements View.OnClickListener {
    public final MusicPlaylistBottomDialog dialog;
    public final ItemMusicPlaylistDialogHeaderBinding binding;

    public MusicPlaylistHeaderClickListener(MusicPlaylistBottomDialog musicPlaylistBottomDialog, ItemMusicPlaylistDialogHeaderBinding itemMusicPlaylistDialogHeaderBinding) {
        this.dialog = musicPlaylistBottomDialog;
        this.binding = itemMusicPlaylistDialogHeaderBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemMusicPlaylistDialogHeaderBinding itemMusicPlaylistDialogHeaderBinding = this.binding;
        MusicPlaylistBottomDialog musicPlaylistBottomDialog = this.dialog;
        // valueOf throws IllegalArgumentException if the cached name matches no MusicTimerType
        // constant.
        MusicTimerType musicTimerType = MusicTimerType.valueOf(CacheControl.musicTimerType);
        MusicTimerSelectionHandler musicTimerSelectionHandler = new MusicTimerSelectionHandler(musicPlaylistBottomDialog, itemMusicPlaylistDialogHeaderBinding);
        MusicTimerBottomDialog musicTimerBottomDialog = new MusicTimerBottomDialog(musicTimerType, musicTimerSelectionHandler);
        FragmentManager childFragmentManager = musicPlaylistBottomDialog.getChildFragmentManager();
        // Shown through the playlist dialog's child fragment manager, so the picker is nested
        // under that dialog.
        musicTimerBottomDialog.show(childFragmentManager, "MusicTimerBottomDialog");
    }
}
