/*
 * Adds a NOT NULL mutation column to SleepSoundVolumeEntity; every existing volume row reads 0
 * there after the upgrade.
 */
package com.health.sleeptracker.dp;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class SQLDatabase_AutoMigration_13_14_Impl extends Migration {
  public SQLDatabase_AutoMigration_13_14_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundVolumeEntity` ADD COLUMN `mutation` INTEGER NOT NULL DEFAULT 0");
  }
}
