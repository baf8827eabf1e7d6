/*
 * Reacts to a MediaPlayer finishing. Type 0 ignores completion; any other type restarts the player
 * held in AlarmSoundPlay, so the sound repeats while that static field holds a player.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.media.MediaPlayer;

public final class AlarmSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;

    public AlarmSoundCompletionListener(int type) {
        this.type = type;
    }

    private final void clearPlayer(MediaPlayer mediaPlayer) {
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                return;
            default:
                MediaPlayer mediaPlayer2 = AlarmSoundPlay.mediaPlayer;
                // Restarts the player stored in the static field, not the one passed in; if that
                // field is null, nothing restarts.
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                    return;
                }
                return;
        }
    }
}
