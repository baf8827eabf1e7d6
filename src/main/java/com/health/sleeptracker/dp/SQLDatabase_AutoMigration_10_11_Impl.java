/*
 * Moves the schema forward by adding columns to three existing tables and creating the snore label
 * table. Existing rows receive each column's DEFAULT, so old SleepSoundFileEntity rows read isRead
 * 1 and originSnoreType 1.
 */
package com.health.sleeptracker.dp;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class SQLDatabase_AutoMigration_10_11_Impl extends Migration {
  public SQLDatabase_AutoMigration_10_11_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `SleepEntity` ADD COLUMN `addStatistics` INTEGER NOT NULL DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `originSnoreType` INTEGER NOT NULL DEFAULT 1");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `isRead` INTEGER NOT NULL DEFAULT 1");
    // sleepId is the only nullable column added here; old volume rows get -1 rather than NULL.
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundVolumeEntity` ADD COLUMN `sleepId` INTEGER DEFAULT -1");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundVolumeEntity` ADD COLUMN `sleepIndex` INTEGER NOT NULL DEFAULT 0");
    // IF NOT EXISTS makes this a no-op when the table is already there, without checking its
    // columns.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SnoreLabelEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `aiTag` TEXT, `name` TEXT, `aiFlag` INTEGER NOT NULL, `iconUrl` TEXT, `animationUrl` TEXT, `updateTime` INTEGER NOT NULL, `lang` TEXT NOT NULL)");
  }
}
