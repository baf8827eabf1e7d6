/*
 * Adds three NOT NULL integer columns to two existing tables. Old sound files get delSnore 1, and
 * old snore labels get minSecond and maxSecond both 0.
 */
package com.health.sleeptracker.dp;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class SQLDatabase_AutoMigration_14_15_Impl extends Migration {
  public SQLDatabase_AutoMigration_14_15_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `delSnore` INTEGER NOT NULL DEFAULT 1");
    SQLite.execSQL(connection, "ALTER TABLE `SnoreLabelEntity` ADD COLUMN `minSecond` INTEGER NOT NULL DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `SnoreLabelEntity` ADD COLUMN `maxSecond` INTEGER NOT NULL DEFAULT 0");
  }
}
