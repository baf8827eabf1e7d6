/*
 * Switches playback to one chosen track and closes the playlist dialog. The multi-player side is
 * torn down first (pending jobs cancelled, its timer stopped, its player cleared) before the
 * single player is told to play the given id.
 */
package com.health.sleeptracker.ui.sleep.music.dialog;

import com.health.sleeptracker.player.MusicPlayerManager;
import com.health.sleeptracker.player.multiple.MultiplePlayersManager;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicPlaylistStopAndDismiss implements Function0 {
    public final int musicId;
    public final MusicPlaylistBottomDialog dialog;

    public MusicPlaylistStopAndDismiss(int musicId, MusicPlaylistBottomDialog musicPlaylistBottomDialog) {
        this.musicId = musicId;
        this.dialog = musicPlaylistBottomDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MusicPlayerManager musicPlayerManager = MusicPlayerManager.INSTANCE;
        MultiplePlayersManager multiplePlayersManager = MultiplePlayersManager.instance;
        multiplePlayersManager.cancelJobs();
        Timer timer = multiplePlayersManager.getTimer();
        if (timer != null) {
            // The timer may be null when none was started.
            timer.cancel();
        }
        multiplePlayersManager.clearPlayer();
        MusicPlayerManager.player.playAt(this.musicId, false);
        MusicPlaylistBottomDialog musicPlaylistBottomDialog = this.dialog;
        MusicPlaylistBottomDialog.OnClickListener onClickListener = musicPlaylistBottomDialog.getDismissListener();
        // dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved its
        // state.
        musicPlaylistBottomDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
