/*
 * Adds sync bookkeeping to the sleep data. SleepEntity, SleepSoundEntity and SleepSoundFileEntity
 * gain delete, sync and cloud id columns, and new tables are created for tags, moods, animals and
 * sync records. Three tables are rebuilt so they can carry the same columns. Statements run one
 * after another on the given connection in the order written, and the rebuilds depend on that
 * order: each copies rows into a temporary table before the old one is dropped and the new one
 * takes its name.
 */
package com.health.sleeptracker.dp;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Version bounds come from the caller through the constructor; Room uses a Migration's start and
 * end versions to pick it when opening an older database.
 */
final class SQLDatabase_AutoMigration_11_12_Impl extends Migration {
  public SQLDatabase_AutoMigration_11_12_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    // SQLite only lets ADD COLUMN declare NOT NULL with a non-null default, which is why every NOT
    // NULL column here has one. Existing sleeps end up with delStatus 1, syncStatus 1,
    // syncProcessStatus 0 and a NULL syncCid.
    SQLite.execSQL(connection, "ALTER TABLE `SleepEntity` ADD COLUMN `delStatus` INTEGER NOT NULL DEFAULT 1");
    SQLite.execSQL(connection, "ALTER TABLE `SleepEntity` ADD COLUMN `syncStatus` INTEGER NOT NULL DEFAULT 1");
    SQLite.execSQL(connection, "ALTER TABLE `SleepEntity` ADD COLUMN `syncCid` INTEGER DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `SleepEntity` ADD COLUMN `syncProcessStatus` INTEGER NOT NULL DEFAULT 0");
    // Sound rows get the same four sync columns with the same defaults as SleepEntity, only in a
    // different order.
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundEntity` ADD COLUMN `syncCid` INTEGER DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundEntity` ADD COLUMN `syncProcessStatus` INTEGER NOT NULL DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundEntity` ADD COLUMN `delStatus` INTEGER NOT NULL DEFAULT 1");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundEntity` ADD COLUMN `syncStatus` INTEGER NOT NULL DEFAULT 1");
    // Sound files also get syncSoundCid, which defaults to 0 rather than NULL, and a nullable
    // syncUploadUrl.
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncCid` INTEGER DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncSoundCid` INTEGER NOT NULL DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncUploadUrl` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncProcessStatus` INTEGER NOT NULL DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `delStatus` INTEGER NOT NULL DEFAULT 1");
    SQLite.execSQL(connection, "ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncStatus` INTEGER NOT NULL DEFAULT 1");
    // Both tag tables key on cid, which is not autoincrement, so inserts must supply it; a
    // duplicate cid is a primary key conflict.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepNewTagEntity` (`id` INTEGER NOT NULL, `tag` TEXT, `content` TEXT, `contentMap` TEXT, `iconUrl` TEXT, `fromServer` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `cid` INTEGER NOT NULL, `oldDbId` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepNewTagRecordEntity` (`tags` TEXT NOT NULL, `reportId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `cid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `syncReportId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`cid`))");
    // The mood tables and SleepAnimalEntity use an autoincrement localId, so SQLite assigns the
    // key when none is given.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RecordMoodEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `sleepId` INTEGER, `dbMoodIconBean` TEXT NOT NULL, `dbMoodTagBeans` TEXT, `recordContent` TEXT, `recordId` INTEGER, `recordTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isLocalDelete` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MoodIconEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT NOT NULL, `contentMap` TEXT, `nameMap` TEXT, `iconUrl` TEXT, `startColor` TEXT, `endColor` TEXT, `fromServer` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MoodTagEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT, `modifyTagName` TEXT, `contentMap` TEXT, `fromServer` INTEGER NOT NULL, `isLocalDelete` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepAnimalEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `name` TEXT, `iconUrl1` TEXT, `iconUrl2` TEXT, `coverUrl` TEXT, `sleepBeginDuration` INTEGER NOT NULL, `sleepEndDuration` INTEGER NOT NULL, `sleepBeginTime` INTEGER NOT NULL, `sleepEndTime` INTEGER NOT NULL, `articleDesc` TEXT, `articleId` INTEGER, `updateTime` INTEGER NOT NULL, `lang` TEXT NOT NULL)");
    // SleepDbSyncEntity and the SleepSync tables below all key on cid. The child tables carry
    // syncSleepCid, syncSoundCid or syncFileCid columns, all NOT NULL with no default, so inserts
    // must fill them.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepDbSyncEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `dataTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `dataUrl` TEXT NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
    // Unlike its neighbours, SleepSyncEntity gives defaults to isLiked, isShort, addStatistics and
    // delStatus, so an insert may omit them.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isEmptyEvent` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL DEFAULT 0, `isShort` INTEGER NOT NULL DEFAULT 0, `addStatistics` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `cid` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncUnDetectEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isUnDetect` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`cid`))");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncClassifyEventEntity` (`confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`cid`))");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncSoundEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncSoundFileEntity` (`filePath` TEXT, `createTime` INTEGER NOT NULL, `snoreScore` REAL NOT NULL, `isUpload` INTEGER NOT NULL, `originSnoreType` INTEGER NOT NULL, `snoreType` INTEGER NOT NULL, `isDetect` INTEGER NOT NULL, `isCollect` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSoundCid` INTEGER NOT NULL, `syncUploadUrl` TEXT, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncSoundVolumeEntity` (`volume` INTEGER NOT NULL, `sleepIndex` INTEGER NOT NULL, `time` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `syncFileCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
    // First rebuild step: a new table with the extra sync columns. The id stays AUTOINCREMENT, so
    // copied ids are kept and later inserts continue past the largest copied one.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_SleepUnDetectEntity` (`sleepId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isUnDetect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
    // Only the old columns are listed, so copied rows take the defaults delStatus 1, syncStatus 1,
    // syncProcessStatus 0 and a NULL syncCid.
    SQLite.execSQL(connection, "INSERT INTO `_new_SleepUnDetectEntity` (`sleepId`,`startTime`,`endTime`,`isUnDetect`,`id`) SELECT `sleepId`,`startTime`,`endTime`,`isUnDetect`,`id` FROM `SleepUnDetectEntity`");
    // Dropping must come after the copy, or the rows are lost, and before the rename, since the
    // target name has to be free.
    SQLite.execSQL(connection, "DROP TABLE `SleepUnDetectEntity`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_SleepUnDetectEntity` RENAME TO `SleepUnDetectEntity`");
    // SleepClassifyEventEntity goes through the same create, copy, drop and rename sequence with
    // the same four defaults.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_SleepClassifyEventEntity` (`sleepId` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
    SQLite.execSQL(connection, "INSERT INTO `_new_SleepClassifyEventEntity` (`sleepId`,`confidence`,`light`,`timestamp`,`motion`,`id`) SELECT `sleepId`,`confidence`,`light`,`timestamp`,`motion`,`id` FROM `SleepClassifyEventEntity`");
    SQLite.execSQL(connection, "DROP TABLE `SleepClassifyEventEntity`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_SleepClassifyEventEntity` RENAME TO `SleepClassifyEventEntity`");
    // The volume table keeps its nullable sleepId with default -1 and gains syncFileCid,
    // defaulting to 0, along with the usual sync columns.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_SleepSoundVolumeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `soundFileId` INTEGER, `sleepId` INTEGER DEFAULT -1, `volume` INTEGER NOT NULL, `sleepIndex` INTEGER NOT NULL DEFAULT 0, `time` INTEGER NOT NULL, `syncCid` INTEGER, `syncFileCid` INTEGER NOT NULL DEFAULT 0, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1)");
    // soundFileId, sleepId and sleepIndex are copied as they were, so the -1 and 0 defaults apply
    // only to rows inserted later without them.
    SQLite.execSQL(connection, "INSERT INTO `_new_SleepSoundVolumeEntity` (`id`,`soundFileId`,`sleepId`,`volume`,`sleepIndex`,`time`) SELECT `id`,`soundFileId`,`sleepId`,`volume`,`sleepIndex`,`time` FROM `SleepSoundVolumeEntity`");
    SQLite.execSQL(connection, "DROP TABLE `SleepSoundVolumeEntity`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_SleepSoundVolumeEntity` RENAME TO `SleepSoundVolumeEntity`");
  }
}
