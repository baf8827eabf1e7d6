/*
 * Zero-argument callback for the new play control view that either refreshes its play state or
 * stops every playback source and marks the view as not playing. Mode 1 takes the stop path, and
 * mode 0 or any other value refreshes.
 */
package com.health.sleeptracker.ui.sleep.music.view;

import com.health.sleeptracker.player.MusicPlayerManager;
import com.health.sleeptracker.player.multiple.MultiplePlayersManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions of the play control view: refresh the play state, or stop all players and reset the view.
 */
public final class MusicPlayStopAction implements Function0 {

    public final int mode;
    public final MusicPlayControlViewNew view;

    public MusicPlayStopAction(MusicPlayControlViewNew view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                view.refreshPlayState();
                return Unit.INSTANCE;
            case 1:
                // The single-track player is stopped only when its controller does not already
                // report stopped, so a repeated stop is skipped.
                if (!MusicPlayerManager.playerController.getStopped()) {
                    MusicPlayerManager.stop();
                }
                MultiplePlayersManager multiplePlayersManager = MultiplePlayersManager.INSTANCE;
                // The multi-player manager is cleared only when it holds at least one player.
                if (multiplePlayersManager.playerCount() > 0) {
                    multiplePlayersManager.clearPlayer();
                }
                // The playing flag is reset after both sources are handled, whatever state each
                // was in before.
                MusicPlayControlViewNew.setPlaying(view, false);
                return Unit.INSTANCE;
            default:
                view.refreshPlayState();
                return Unit.INSTANCE;
        }
    }
}
