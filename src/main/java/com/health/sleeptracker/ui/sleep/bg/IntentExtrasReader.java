/*
 * Reads one launch extra from the chooser activity's intent, picked by the type tag, as a Kotlin
 * no-argument function.
 */
package com.health.sleeptracker.ui.sleep.bg;

import android.app.Activity;

import com.kunminx.player.PlayingInfoManager;

import kotlin.jvm.functions.Function0;

public final class IntentExtrasReader implements Function0 {

  public final int type;
  public final MonitorBgChooseActivity activity;

  public IntentExtrasReader(MonitorBgChooseActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    Activity activity = this.activity;
    MonitorBgChooseActivity.Companion companion;
    // Type 0 reads the play mode, otherwise the "music not default" flag
    switch (this.type) {
      case 0:
        companion = MonitorBgChooseActivity.Companion;
        String playMode = activity.getIntent().getStringExtra("intent_key_play_mode");
        // A missing extra defaults to "SINGLE_CYCLE". A string that names no RepeatMode constant
        // makes valueOf throw IllegalArgumentException.
        if (playMode == null) {
          playMode = "SINGLE_CYCLE";
        }
        return PlayingInfoManager.RepeatMode.valueOf(playMode);
      default:
        companion = MonitorBgChooseActivity.Companion;
        // Defaults to true when the extra is absent.
        return activity.getIntent().getBooleanExtra("intent_key_music_not_default", true);
    }
  }
}
