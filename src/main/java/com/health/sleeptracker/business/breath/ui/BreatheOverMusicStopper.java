/*
 * Stops one kind of playback, chosen by two flags fixed at construction: single-player music
 * through MusicPlayerManager, or else multiple-player playback through a reset of all players. As
 * a Function0 it takes no argument and returns Unit.
 */
package com.health.sleeptracker.business.breath.ui;

import com.health.sleeptracker.player.MusicPlayerManager;
import com.health.sleeptracker.player.multiple.MultiplePlayersManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BreatheOverMusicStopper implements Function0 {
    public final boolean isMusicPlaying;
    public final boolean isMultiplePlaying;

    public BreatheOverMusicStopper(boolean isMusicPlaying, boolean isMultiplePlaying) {
        this.isMusicPlaying = isMusicPlaying;
        this.isMultiplePlaying = isMultiplePlaying;
    }

    @Override
    public final Object invoke() {
        BreatheOverActivity.Companion companion = BreatheOverActivity.Companion;
        // The checks exclude each other: if both flags are true, only the music player is stopped
        // and the multiple players are left alone; if neither is true, nothing happens.
        if (this.isMusicPlaying) {
            MusicPlayerManager musicPlayerManager = MusicPlayerManager.INSTANCE;
            MusicPlayerManager.stop();
        } else if (this.isMultiplePlaying) {
            MultiplePlayersManager multiplePlayersManager = MultiplePlayersManager.INSTANCE;
            MultiplePlayersManager.INSTANCE.resetAll();
        }
        return Unit.INSTANCE;
    }
}
