package com.health.sleeptracker.record.play;

import android.net.Uri;

/** What AudioPlayManager reports about the recording it plays. */
public interface IAudioPlayListener {
    void onPlayStarted(Uri uri);

    void onPlayCompleted(Uri uri);

    /** Every 100 ms while the recording plays. */
    void onProgressChanged(Uri uri, int progressMsec);

    /** Playback was stopped before the end (another recording started, or a screen stopped it). */
    default void onPlayStopped(Uri uri) {
    }
}
