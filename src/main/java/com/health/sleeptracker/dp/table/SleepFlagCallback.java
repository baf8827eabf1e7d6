/*
 * Carries an id and a boolean, both passed with the connection given to invoke. Selector 0 calls
 * SleepDao_Impl.runUpdateFlagById, and any other value calls the SleepSoundDao_Impl sound file
 * query keyed by the same id and flag.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SleepFlagCallback implements Function1 {
  public final int selector;
  public final long id;
  public final boolean flag;

  public SleepFlagCallback(long id, boolean flag, int selector) {
      this.selector = selector;
      this.id = id;
      this.flag = flag;
  }

  @Override
  public final Object invoke(Object connection) {
    switch (this.selector) {
        case 0:
          return SleepDao_Impl.runUpdateFlagById(id, flag, (SQLiteConnection) connection);
        default:
          return SleepSoundDao_Impl.querySleepSoundFileBySoundIdAndDetect(id, flag, (SQLiteConnection) connection);
      }
  }
}
