/*
 * Applies a repeat-mode choice from the background chooser as a Kotlin one-argument function
 * taking a Boolean. Type 0 restores the player's original repeat mode and reports false to the
 * callback. Any other type switches the player and the cached play mode to single cycle and
 * reports true. When the argument is true, both branches first turn off the single-cycle tip flag.
 * They also store the chosen single-circle setting, in memory and in MMKV.
 */
package com.health.sleeptracker.ui.sleep.bg;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.player.MusicPlayerManager;
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler;
import com.health.sleeptracker.utils.MMKVUtils;
import com.kunminx.player.PlayingInfoManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RepeatModeToggle implements Function1 {

  public final int type;
  public final UiActionHandler callback;

  public RepeatModeToggle(UiActionHandler callback, int type) {
    this.type = type;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object value) {
    this.invoke(((Boolean) value).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean isSetCurrent) {
    MonitorBgChooseActivity.Companion companion;
    switch (this.type) {
      case 0: {
        companion = MonitorBgChooseActivity.Companion;
        if (isSetCurrent) {
          // Each flag is written to MMKV only when its in-memory value changes, so repeated calls
          // skip redundant writes.
          if (CacheControl.moodRemindersReady) {
            CacheControl.moodRemindersReady = false;
            MMKVUtils.putBoolean("key_sleep_music_single_circle_tip_show", false, true);
          }

          if (CacheControl.INSTANCE.getChooseBgSingleCircle()) {
            CacheControl.INSTANCE.setChooseBgSingleCircle(false);
            MMKVUtils.putBoolean("key_sleep_choose_bg_single_circle", false, true);
          }
        }

        // Type 0 leaves the cached play mode untouched and gives the running player back the mode
        // the chooser was opened with, ending the preview's single-cycle play.
        MusicPlayerManager.musicPlayer.setRepeatMode(((MonitorBgChooseActivity) this.callback.getOwner()).getRepeatMode());
        this.callback.invoke(Boolean.FALSE);
        break;
      }
      default: {
        companion = MonitorBgChooseActivity.Companion;
        // A false argument skips the flag updates but still sets single cycle and calls back with
        // true.
        if (isSetCurrent) {
          if (CacheControl.moodRemindersReady) {
            CacheControl.moodRemindersReady = false;
            MMKVUtils.putBoolean("key_sleep_music_single_circle_tip_show", false, true);
          }

          if (!CacheControl.INSTANCE.getChooseBgSingleCircle()) {
            CacheControl.INSTANCE.setChooseBgSingleCircle(true);
            MMKVUtils.putBoolean("key_sleep_choose_bg_single_circle", true, true);
          }
        }
        // Unlike type 0, this branch also updates the cached play mode, not just the running
        // player.
        CacheControl.INSTANCE.setMusicPlayMode("SINGLE_CYCLE");
        MusicPlayerManager manager = MusicPlayerManager.INSTANCE;
        PlayingInfoManager.RepeatMode mode = PlayingInfoManager.RepeatMode.SINGLE_CYCLE;
        MusicPlayerManager.musicPlayer.setRepeatMode(mode);

        this.callback.invoke(Boolean.TRUE);
      }
    }

  }
}
