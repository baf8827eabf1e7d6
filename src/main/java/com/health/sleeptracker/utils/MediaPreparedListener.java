/*
 * When the player is prepared, reports the clip length in whole seconds to a Kotlin callback. It
 * then starts playback through the wrapped SimpleMediaPlayer rather than through the player passed
 * in.
 */
package com.health.sleeptracker.utils;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
  public final Function1 onDurationReady;
  public final SimpleMediaPlayer player;

  public MediaPreparedListener(SimpleMediaPlayer player, Function1 onDurationReady) {
    this.onDurationReady = onDurationReady;
    this.player = player;
  }

  @Override
  public final void onPrepared(MediaPlayer mp) {
    // Integer division truncates, so 2999 ms is reported as 2.
    Integer durationSeconds = mp.getDuration() / 1000;
    this.onDurationReady.invoke(durationSeconds);
    player.getMediaPlayer().start();
  }
}
