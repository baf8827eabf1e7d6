/*
 * Adapts a Kotlin no-argument function to MediaPlayer completion events, calling it on every
 * completion and ignoring which player finished.
 */
package com.health.sleeptracker.utils;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
  public final Function0 onComplete;

  public MediaCompletionListener(Function0 onComplete) {
    this.onComplete = onComplete;
  }

  @Override
  public final void onCompletion(MediaPlayer mp) {
    this.onComplete.invoke();
  }
}
