/*
 * Adds a nullable version column to SleepDbSyncEntity; rows that existed before the upgrade hold
 * NULL there, not 0.
 */
package com.health.sleeptracker.dp;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class SQLDatabase_AutoMigration_15_16_Impl extends Migration {
  public SQLDatabase_AutoMigration_15_16_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `SleepDbSyncEntity` ADD COLUMN `version` INTEGER DEFAULT NULL");
  }
}
