/*
 * Creates two tables and changes no existing data, so upgraded databases start with both tables
 * empty.
 */
package com.health.sleeptracker.dp;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class SQLDatabase_AutoMigration_12_13_Impl extends Migration {
  public SQLDatabase_AutoMigration_12_13_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    // Both tables key on an id that is not autoincrement, so each insert must bring its own id.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepMaterialEntity` (`id` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `payStatus` INTEGER NOT NULL, `defaultFlag` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `musicType` INTEGER NOT NULL, `musicId` INTEGER NOT NULL, `soundList` TEXT, `lang` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Rows inserted without these columns get snoreScore 0.0 and snoreType 1; slicePath and
    // targetPath may be NULL.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SoundFileSliceEntity` (`id` INTEGER NOT NULL, `soundFileId` INTEGER NOT NULL, `soundId` INTEGER NOT NULL, `slicePath` TEXT, `targetPath` TEXT, `createTime` INTEGER NOT NULL, `snoreScore` REAL NOT NULL DEFAULT 0.0, `snoreType` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
  }
}
