/*
 * Turns media broadcasts into calls on MusicPlayerManager's static controls. Media-button intents
 * are decoded from their KeyEvent extra and mapped by key code. Every other intent is matched by
 * its action string against the custom play, pause, next, previous and close actions plus the
 * audio-becoming-noisy system broadcast. Unmatched keys or actions are ignored.
 */
package com.health.sleeptracker.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import java.util.Objects;

public class MusicPlayerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("Player", "=PlayerReceiver= " + intent.getAction());
        if (Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
            // Missing extras or a missing key event end handling quietly rather than throwing.
            if (intent.getExtras() == null) {
                return;
            }
            final KeyEvent event = (KeyEvent) intent.getExtras().get("android.intent.extra.KEY_EVENT");
            if (event == null) {
                return;
            }
            // Only key-down events are handled.
            if (event.getAction() != 0) {
                return;
            }
            switch (event.getKeyCode()) {
                // These are Android key codes: 79 is the headset hook and 85 is media play/pause,
                // so both toggle. 86 (stop) closes the player, 87 is next, 88 previous, 126 play
                // and 127 pause.
                case 79:
                case 85:
                    MusicPlayerManager.togglePlay();
                    return;
                case 86:
                    MusicPlayerManager.close();
                    return;
                case 87:
                    MusicPlayerManager.playNext();
                    return;
                case 88:
                    MusicPlayerManager.playPrevious();
                    return;
                case 126:
                    MusicPlayerManager.play();
                    return;
                case 127:
                    MusicPlayerManager.pause();
                    return;
                default:
                    return;
            }
        } else {
            String action = intent.getAction();
            // A null action throws NullPointerException here instead of being ignored.
            Objects.requireNonNull(action);
            String name = action;
            switch (name) {
                case ("pure_music.kunminx.play"):
                    MusicPlayerManager.play();
                    return;
                case ("pure_music.kunminx.pause"):
                // Headphones being unplugged pauses playback just like the custom pause action.
                case ("android.media.AUDIO_BECOMING_NOISY"):
                    MusicPlayerManager.pause();
                    return;
                case ("pure_music.kunminx.next"):
                    MusicPlayerManager.playNext();
                    return;
                case ("pure_music.kunminx.close"):
                    MusicPlayerManager.close();
                    return;
                case ("pure_music.kunminx.previous"):
                    MusicPlayerManager.playPrevious();
                    return;
                default:
                    return;
            }
        }
    }
}
