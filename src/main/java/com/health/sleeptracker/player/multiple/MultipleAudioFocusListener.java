/*
 * Reacts to audio focus changes for the multi-player controller, but only while something is
 * playing; at any other time every change is ignored.
 */
package com.health.sleeptracker.player.multiple;

import android.media.AudioManager;

public final class MultipleAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MultiplePlayerController controller;

    public MultipleAudioFocusListener(MultiplePlayerController multiplePlayerController) {
        this.controller = multiplePlayerController;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MultiplePlayerController controller = this.controller;
        if (controller.isAnyPlaying()) {
            // -1 is a permanent focus loss, 1 is a focus gain.
            if (focusChange != -1) {
                // Codes other than -1 and 1, such as transient loss or ducking, return here and
                // leave playback unchanged.
                if (focusChange != 1) {
                    return;
                }
                controller.setStopRequested(false);
                controller.playOrResume();
                return;
            }
            if (!controller.isAnyPlaying()) {
                return;
            }
            controller.pause();
        }
    }
}
