/*
 * Carries one long argument and a selector. When invoked with a SQLiteConnection, it calls the
 * static DAO helper picked by the selector, passing that long and the connection. This lets one
 * Function1 type stand in for many id- or time-based queries and deletes across different DAOs,
 * and it returns whatever that helper returns.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class LongArgDaoCallback implements Function1 {
  /**
   * Chooses the branch in invoke; values 0 to 18 pick a specific helper, and every other value,
   * including negatives, falls to the default.
   */
  public final int selector;
  /**
   * Passed unchanged as the first argument to whichever helper is chosen, whether that helper
   * treats it as an id or a timestamp.
   */
  public final long id;

  public LongArgDaoCallback(long id, int selector) {
      this.selector = selector;
      this.id = id;
  }

  @Override
  public final Object invoke(Object connection) {
    switch (this.selector) {
        case 0:
          return SleepDbSyncDao_Impl.queryCountValue(id, (SQLiteConnection) connection);
        case 1:
          return SleepDbSyncDao_Impl.queryGreaterThanByEffectiveList(id, (SQLiteConnection) connection);
        case 2:
          return SleepDbSyncDao_Impl.queryLastEntity(id, (SQLiteConnection) connection);
        case 3:
          return SleepNewTagRecordDao_Impl.queryRecordByReportIdBlock(id, (SQLiteConnection) connection);
        case 4:
          return SleepSeeMobileDao_Impl.runDelete(id, (SQLiteConnection) connection);
        case 5:
          return SleepSeeMobileDao_Impl.runQueryBySleepId(id, (SQLiteConnection) connection);
        case 6:
          return SleepSoundDao_Impl.deleteSleepFileEntityByIdStatement(id, (SQLiteConnection) connection);
        case 7:
          return SleepSoundDao_Impl.querySleepSoundVolumeEntityBySleepId(id, (SQLiteConnection) connection);
        case 8:
          return SleepSoundDao_Impl.deleteSleepFileEntityStatement(id, (SQLiteConnection) connection);
        case 9:
          return SleepSoundDao_Impl.querySleepSoundVolumeBySleepId2(id, (SQLiteConnection) connection);
        case 10:
          return SleepSoundDao_Impl.deleteSleepEntity2(id, (SQLiteConnection) connection);
        case 11:
          return SleepSoundDao_Impl.querySleepSound2(id, (SQLiteConnection) connection);
        case 12:
          return SleepSoundDao_Impl.deleteSleepFileEntityWithId2(id, (SQLiteConnection) connection);
        case 13:
          return SleepSoundDao_Impl.deleteSleepVolumeEntity2(id, (SQLiteConnection) connection);
        case 14:
          return SoundFileSliceDao_Impl.querySlices(id, (SQLiteConnection) connection);
        case 15:
          return SoundFileSliceDao_Impl.deleteSlicesBySoundFileId(id, (SQLiteConnection) connection);
        case 16:
          return WalkDao_Impl.runQueryStepForLess(id, (SQLiteConnection) connection);
        case 17:
          return WalkDao_Impl.runQueryStepForGreater(id, (SQLiteConnection) connection);
        case 18:
          return WaterDao_Impl.removeByDrinkTime(id, (SQLiteConnection) connection);
        default:
          // Selector 19, and any value not listed above, ends here.
          return WeightDao_Impl.queryBeforeTimestamp(id, (SQLiteConnection) connection);
      }
  }
}
