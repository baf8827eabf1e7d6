/*
 * Builds and runs the app's Room database: it creates 41 SQLite tables on a new file, drops them
 * on a destructive reset, checks every table against the expected shape, and hands out 33 DAO
 * objects. Room takes the open delegate from createOpenDelegate. When the stored version is older,
 * it runs the single-step migrations from getAutoMigrations between onPreMigrate and
 * onPostMigrate, then calls onValidateSchema and finally onOpen. The same 41 table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so adding or renaming a table means changing all five places. Each DAO getter uses this object
 * as its lock and builds its implementation at most once.
 */
package com.health.sleeptracker.dp;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.health.sleeptracker.dp.table.ArticlesContentDao;
import com.health.sleeptracker.dp.table.ArticlesContentDao_Impl;
import com.health.sleeptracker.dp.table.BloodGlucoseDao;
import com.health.sleeptracker.dp.table.BloodGlucoseDao_Impl;
import com.health.sleeptracker.dp.table.DreamDao;
import com.health.sleeptracker.dp.table.DreamDao_Impl;
import com.health.sleeptracker.dp.table.HeartRateDao;
import com.health.sleeptracker.dp.table.HeartRateDao_Impl;
import com.health.sleeptracker.dp.table.MoodDao;
import com.health.sleeptracker.dp.table.MoodDao_Impl;
import com.health.sleeptracker.dp.table.MusicDownloadDao;
import com.health.sleeptracker.dp.table.MusicDownloadDao_Impl;
import com.health.sleeptracker.dp.table.MusicListenDao;
import com.health.sleeptracker.dp.table.MusicListenDao_Impl;
import com.health.sleeptracker.dp.table.NewsDao;
import com.health.sleeptracker.dp.table.NewsDao_Impl;
import com.health.sleeptracker.dp.table.NewsPushDao;
import com.health.sleeptracker.dp.table.NewsPushDao_Impl;
import com.health.sleeptracker.dp.table.NewsSourceDao;
import com.health.sleeptracker.dp.table.NewsSourceDao_Impl;
import com.health.sleeptracker.dp.table.PressureDao;
import com.health.sleeptracker.dp.table.PressureDao_Impl;
import com.health.sleeptracker.dp.table.RecordMoodDao;
import com.health.sleeptracker.dp.table.RecordMoodDao_Impl;
import com.health.sleeptracker.dp.table.ReportAchieveDao;
import com.health.sleeptracker.dp.table.ReportAchieveDao_Impl;
import com.health.sleeptracker.dp.table.SleepAnimalDao;
import com.health.sleeptracker.dp.table.SleepAnimalDao_Impl;
import com.health.sleeptracker.dp.table.SleepDao;
import com.health.sleeptracker.dp.table.SleepDao_Impl;
import com.health.sleeptracker.dp.table.SleepDbSyncDao;
import com.health.sleeptracker.dp.table.SleepDbSyncDao_Impl;
import com.health.sleeptracker.dp.table.SleepMaterialDao;
import com.health.sleeptracker.dp.table.SleepMaterialDao_Impl;
import com.health.sleeptracker.dp.table.SleepNewTagDao;
import com.health.sleeptracker.dp.table.SleepNewTagDao_Impl;
import com.health.sleeptracker.dp.table.SleepNewTagRecordDao;
import com.health.sleeptracker.dp.table.SleepNewTagRecordDao_Impl;
import com.health.sleeptracker.dp.table.SleepPlanDao;
import com.health.sleeptracker.dp.table.SleepPlanDao_Impl;
import com.health.sleeptracker.dp.table.SleepSeeMobileDao;
import com.health.sleeptracker.dp.table.SleepSeeMobileDao_Impl;
import com.health.sleeptracker.dp.table.SleepSoundDao;
import com.health.sleeptracker.dp.table.SleepSoundDao_Impl;
import com.health.sleeptracker.dp.table.SleepSyncDao;
import com.health.sleeptracker.dp.table.SleepSyncDao_Impl;
import com.health.sleeptracker.dp.table.SleepSyncSoundDao;
import com.health.sleeptracker.dp.table.SleepSyncSoundDao_Impl;
import com.health.sleeptracker.dp.table.SnoreLabelDao;
import com.health.sleeptracker.dp.table.SnoreLabelDao_Impl;
import com.health.sleeptracker.dp.table.SnoreModelDao;
import com.health.sleeptracker.dp.table.SnoreModelDao_Impl;
import com.health.sleeptracker.dp.table.SoundFileSliceDao;
import com.health.sleeptracker.dp.table.SoundFileSliceDao_Impl;
import com.health.sleeptracker.dp.table.TorviMexConversationDao;
import com.health.sleeptracker.dp.table.TorviMexConversationDao_Impl;
import com.health.sleeptracker.dp.table.TorviMexFaqDao;
import com.health.sleeptracker.dp.table.TorviMexFaqDao_Impl;
import com.health.sleeptracker.dp.table.TorviMexMessageDao;
import com.health.sleeptracker.dp.table.TorviMexMessageDao_Impl;
import com.health.sleeptracker.dp.table.WalkDao;
import com.health.sleeptracker.dp.table.WalkDao_Impl;
import com.health.sleeptracker.dp.table.WaterDao;
import com.health.sleeptracker.dp.table.WaterDao_Impl;
import com.health.sleeptracker.dp.table.WeightDao;
import com.health.sleeptracker.dp.table.WeightDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SQLDatabase_Impl extends SQLDatabase {
  // Each of the 33 volatile fields caches one DAO instance, and null means it has not been built
  // yet. Because the field is volatile, a thread that reads a non-null reference outside the lock
  // sees a fully constructed object. The unlocked fast path in every getter relies on that.
  private volatile ArticlesContentDao _articlesContentDao;

  private volatile BloodGlucoseDao _bloodGlucoseDao;

  private volatile DreamDao _dreamDao;

  private volatile HeartRateDao _heartRateDao;

  private volatile MoodDao _moodDao;

  private volatile MusicDownloadDao _musicDownloadDao;

  private volatile MusicListenDao _musicListenDao;

  private volatile NewsDao _newsDao;

  private volatile NewsPushDao _newsPushDao;

  private volatile NewsSourceDao _newsSourceDao;

  private volatile PressureDao _pressureDao;

  private volatile RecordMoodDao _recordMoodDao;

  private volatile ReportAchieveDao _reportAchieveDao;

  private volatile SleepAnimalDao _sleepAnimalDao;

  private volatile SleepDao _sleepDao;

  private volatile SleepDbSyncDao _sleepDbSyncDao;

  private volatile SleepMaterialDao _sleepMaterialDao;

  private volatile SleepNewTagDao _sleepNewTagDao;

  private volatile SleepNewTagRecordDao _sleepNewTagRecordDao;

  private volatile SleepPlanDao _sleepPlanDao;

  private volatile SleepSeeMobileDao _sleepSeeMobileDao;

  private volatile SleepSoundDao _sleepSoundDao;

  private volatile SleepSyncDao _sleepSyncDao;

  private volatile SleepSyncSoundDao _sleepSyncSoundDao;

  private volatile SnoreLabelDao _snoreLabelDao;

  private volatile SnoreModelDao _snoreModelDao;

  private volatile SoundFileSliceDao _soundFileSliceDao;

  private volatile WalkDao _walkDao;

  private volatile WaterDao _waterDao;

  private volatile WeightDao _weightDao;

  private volatile TorviMexFaqDao _torviMexFaqDao;

  private volatile TorviMexMessageDao _torviMexMessageDao;

  private volatile TorviMexConversationDao _torviMexConversationDao;

  // Builds the delegate Room uses for every open of the file. Each callback below works only on
  // the connection Room passes in. The anonymous class keeps no fields of its own, so its
  // behaviour depends only on the version and hashes given to its constructor.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version, identity hash (kept in room_master_table) and the legacy hash. The schema below is
    // the one the entity classes describe; an older file is brought up to it by the automatic
    // migrations 10 to 16.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(DB_VERSION, "11ffc68f53b7eb0aeca109989a40a540", "11ffc68f53b7eb0aeca109989a40a540") {
      // Runs when the file is new, and again after dropAllTables on a destructive reset, creating
      // the 41 tables and then writing the identity row. Every statement uses IF NOT EXISTS, so a
      // table that is already present is left untouched instead of stopping the run. Such a
      // table's shape is then checked only by onValidateSchema.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The key is id, without AUTOINCREMENT, so an id the caller sets is stored as given. A
        // second row with the same id conflicts, and the DAO's insert strategy decides what
        // happens then. All four columns reject NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ArticlesContentEntity` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is cid, not sid, so two readings may share an sid but never a cid. value is the
        // only REAL column. All seven columns are NOT NULL with no default, so an insert that
        // leaves out delStatus or syncStatus fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BloodGlucoseEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `value` REAL NOT NULL, `statusId` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // dreamId alone is the key, and language is only a NOT NULL data column. So the same
        // dreamId stored once for two languages collides: dreamId 3 with language A, then dreamId
        // 3 with language B, hits the same key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DreamEntity` (`dreamId` INTEGER NOT NULL, `dreamDetail` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`dreamId`))");
        // Same cid, sid, addTime, delStatus and syncStatus frame as BloodGlucoseEntity, with the
        // integers bpm and status in place of value and statusId. The key is again cid, and no
        // column has a default.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HeartRateEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `bpm` INTEGER NOT NULL, `status` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // localId is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting NULL there
        // makes SQLite assign the next number. AUTOINCREMENT keeps the numbers of deleted rows
        // from being handed out again. tag is the only NOT NULL text column; contentMap, nameMap,
        // iconUrl, startColor and endColor accept NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MoodIconEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT NOT NULL, `contentMap` TEXT, `nameMap` TEXT, `iconUrl` TEXT, `startColor` TEXT, `endColor` TEXT, `fromServer` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Unlike MoodIconEntity, tag here may be NULL. fromServer, isLocalDelete and updateTime
        // are the only columns declared NOT NULL, and none of them has a default, so inserts must
        // give all three.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MoodTagEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT, `modifyTagName` TEXT, `contentMap` TEXT, `fromServer` INTEGER NOT NULL, `isLocalDelete` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Rows are numbered automatically. Nothing in the schema makes musicId unique, so the same
        // musicId can be stored in several rows with different ids; any de-duplication has to
        // happen in queries or in the caller.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MusicDownloadEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `musicId` INTEGER NOT NULL, `musicCategoryId` INTEGER NOT NULL)");
        // id is declared last but is still the whole primary key, without AUTOINCREMENT; the order
        // of columns in the statement has no effect on the key. date is stored as TEXT beside the
        // integer time.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MusicListenEntity` (`time` INTEGER NOT NULL, `date` TEXT NOT NULL, `listenDur` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // newsId is the only key, so writing the same newsId again conflicts rather than adding a
        // second row; newsContent cannot be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NewsEntity` (`newsId` INTEGER NOT NULL, `newsContent` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`))");
        // Uses a newsId key like NewsEntity, but no foreign key links the two tables. So at the
        // schema level a row here can exist with no matching NewsEntity row, and deleting one does
        // not touch the other.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NewsPushEntity` (`newsId` INTEGER NOT NULL, `isPushed` INTEGER NOT NULL, `pushType` INTEGER NOT NULL, `newsContent` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`))");
        // The only composite key in the schema: (newsId, source). Rows (7, 1) and (7, 2) can both
        // exist, while a second (7, 1) conflicts. publishTime is outside the key, so two sources
        // can give the same news item different times.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NewsSourceEntity` (`newsId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`, `source`))");
        // The key is cid, with three integer readings (systolic, diastole, pulse) and the same
        // sync columns as the other measurement tables. All eight are NOT NULL with no defaults.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PressureEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `systolic` INTEGER NOT NULL, `diastole` INTEGER NOT NULL, `pulse` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // cid here is an ordinary NOT NULL column, not the key; localId is the key. sleepId,
        // recordId, dbMoodTagBeans and recordContent may be NULL, but dbMoodIconBean is required.
        // isLocalDelete and isSynced are NOT NULL with no default, so every insert sets both.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RecordMoodEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `sleepId` INTEGER, `dbMoodIconBean` TEXT NOT NULL, `dbMoodTagBeans` TEXT, `recordContent` TEXT, `recordId` INTEGER, `recordTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isLocalDelete` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // id is declared with both AUTOINCREMENT and NOT NULL, which is why the validator expects
        // notNull true for it, unlike MoodIconEntity's localId. All ten columns are NOT NULL and
        // none has a default.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ReportAchieveEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `count` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `achieveFlag` INTEGER NOT NULL, `achieveValue` INTEGER NOT NULL, `isUpload` INTEGER NOT NULL, `isShowDialog` INTEGER NOT NULL, `isShowPush` INTEGER NOT NULL)");
        // id is a NOT NULL data column next to the auto-numbered localId key, so two rows may both
        // hold id 5 as long as their localId differs. The four sleep timing columns are NOT NULL;
        // articleDesc and articleId may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepAnimalEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `name` TEXT, `iconUrl1` TEXT, `iconUrl2` TEXT, `coverUrl` TEXT, `sleepBeginDuration` INTEGER NOT NULL, `sleepEndDuration` INTEGER NOT NULL, `sleepBeginTime` INTEGER NOT NULL, `sleepEndTime` INTEGER NOT NULL, `articleDesc` TEXT, `articleId` INTEGER, `updateTime` INTEGER NOT NULL, `lang` TEXT NOT NULL)");
        // id sits in the middle of the column list yet is the AUTOINCREMENT key. When an insert
        // leaves them out, delStatus and syncStatus become 1 and syncProcessStatus becomes 0.
        // syncCid has no default and stays NULL when left out.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepClassifyEventEntity` (`sleepId` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
        // The key is cid. version is the only nullable column of the eight, and date and dataUrl
        // are required text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepDbSyncEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `dataTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `dataUrl` TEXT NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`cid`))");
        // Eleven columns, with defaults that fill in whatever an insert leaves out: isLiked,
        // isShort, addStatistics and syncProcessStatus become 0, while delStatus and syncStatus
        // become 1. startTime, endTime and isEmptyEvent have no default and must be given. id is
        // numbered automatically.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isEmptyEvent` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLiked` INTEGER NOT NULL DEFAULT 0, `isShort` INTEGER NOT NULL DEFAULT 0, `addStatistics` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
        // The caller sets id, which has no AUTOINCREMENT. Of the thirteen columns only soundList
        // accepts NULL, so videoUrl, coverUrl, name and lang must be present on every row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepMaterialEntity` (`id` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `payStatus` INTEGER NOT NULL, `defaultFlag` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `musicType` INTEGER NOT NULL, `musicId` INTEGER NOT NULL, `soundList` TEXT, `lang` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is cid, not id: id is an ordinary NOT NULL column, so two rows may share an id
        // but not a cid. oldDbId is NOT NULL too, while tag, content, contentMap and iconUrl may
        // be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepNewTagEntity` (`id` INTEGER NOT NULL, `tag` TEXT, `content` TEXT, `contentMap` TEXT, `iconUrl` TEXT, `fromServer` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `cid` INTEGER NOT NULL, `oldDbId` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // The key is cid. syncReportId is the only column with a default, 0, so an insert that
        // leaves it out still meets its NOT NULL. tags is NOT NULL text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepNewTagRecordEntity` (`tags` TEXT NOT NULL, `reportId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `cid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `syncReportId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`cid`))");
        // id, declared last, is the key, without AUTOINCREMENT. The four text columns wakeUp,
        // sleep, music and mobile are NOT NULL, so a plan with nothing in them needs empty strings
        // rather than NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepPlanEntity` (`taskTime` INTEGER NOT NULL, `taskDate` TEXT NOT NULL, `planStartTime` INTEGER NOT NULL, `planEndTime` INTEGER NOT NULL, `wakeUp` TEXT NOT NULL, `sleep` TEXT NOT NULL, `music` TEXT NOT NULL, `mobile` TEXT NOT NULL, `seeMobileTimes` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is cid. syncSleepCid is the only nullable column, while sleepId, startTime,
        // endTime and date are required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSeeMobileEntity` (`sleepId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // endTime and syncCid may be NULL, but startTime may not. When an insert leaves them out,
        // syncProcessStatus becomes 0 and delStatus and syncStatus become 1. id is numbered
        // automatically and accepts NULL on insert.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSoundEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sleepId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1)");
        // At eighteen columns this is the widest table. The defaults are: snoreScore 0.0; isUpload
        // and isCollect 0; originSnoreType, snoreType, isDetect, isRead and delSnore 1;
        // syncSoundCid and syncProcessStatus 0; delStatus and syncStatus 1. filePath, syncCid and
        // syncUploadUrl are the nullable columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSoundFileEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `soundId` INTEGER NOT NULL, `filePath` TEXT, `createTime` INTEGER NOT NULL, `snoreScore` REAL NOT NULL DEFAULT 0.0, `isUpload` INTEGER NOT NULL DEFAULT 0, `originSnoreType` INTEGER NOT NULL DEFAULT 1, `snoreType` INTEGER NOT NULL DEFAULT 1, `isDetect` INTEGER NOT NULL DEFAULT 1, `isCollect` INTEGER NOT NULL DEFAULT 0, `isRead` INTEGER NOT NULL DEFAULT 1, `delSnore` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncSoundCid` INTEGER NOT NULL DEFAULT 0, `syncUploadUrl` TEXT, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1)");
        // sleepId is nullable yet has DEFAULT -1. Leaving it out of an insert stores -1, while
        // writing NULL explicitly stores NULL, so readers may meet either value. volume,
        // sleepIndex and time accept no NULL and have no default.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSoundVolumeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `soundFileId` INTEGER, `sleepId` INTEGER DEFAULT -1, `volume` INTEGER NOT NULL, `sleepIndex` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mutation` INTEGER NOT NULL DEFAULT 0, `syncCid` INTEGER, `syncFileCid` INTEGER NOT NULL DEFAULT 0, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1)");
        // The key is cid, syncSleepCid is NOT NULL, and delStatus defaults to 1. Unlike
        // SleepClassifyEventEntity, there is no syncStatus, syncCid or syncProcessStatus column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncClassifyEventEntity` (`confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`cid`))");
        // Keeps SleepEntity's flag columns and their defaults, but the key is cid instead of an
        // auto-numbered id, and there is no syncStatus, syncCid or syncProcessStatus column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isEmptyEvent` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL DEFAULT 0, `isShort` INTEGER NOT NULL DEFAULT 0, `addStatistics` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `cid` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Six columns keyed on cid, and endTime may be NULL. Unlike SleepSoundEntity, delStatus
        // and syncProcessStatus have no default here, so inserts must set them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncSoundEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Fourteen columns keyed on cid. Every flag column is NOT NULL with no default, unlike the
        // same names in SleepSoundFileEntity. filePath and syncUploadUrl are the nullable columns,
        // and there is no delSnore or syncStatus column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncSoundFileEntity` (`filePath` TEXT, `createTime` INTEGER NOT NULL, `snoreScore` REAL NOT NULL, `isUpload` INTEGER NOT NULL, `originSnoreType` INTEGER NOT NULL, `snoreType` INTEGER NOT NULL, `isDetect` INTEGER NOT NULL, `isCollect` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSoundCid` INTEGER NOT NULL, `syncUploadUrl` TEXT, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Eight NOT NULL columns keyed on cid, with no defaults. It refers to other rows only
        // through the plain values syncSleepCid and syncFileCid; there are no foreign keys.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncSoundVolumeEntity` (`volume` INTEGER NOT NULL, `sleepIndex` INTEGER NOT NULL, `time` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `syncFileCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // The key is cid. delStatus defaults to 1, and the other five columns must be given.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepSyncUnDetectEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isUnDetect` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`cid`))");
        // Nine columns; id is the AUTOINCREMENT key even though it is declared fifth. delStatus
        // and syncStatus default to 1 and syncProcessStatus to 0, while syncCid may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SleepUnDetectEntity` (`sleepId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isUnDetect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
        // minSecond and maxSecond default to 0 when left out. type, aiFlag, updateTime and lang
        // must be given, while aiTag, name, iconUrl and animationUrl may be NULL. id is numbered
        // automatically.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SnoreLabelEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `minSecond` INTEGER NOT NULL DEFAULT 0, `maxSecond` INTEGER NOT NULL DEFAULT 0, `aiTag` TEXT, `name` TEXT, `aiFlag` INTEGER NOT NULL, `iconUrl` TEXT, `animationUrl` TEXT, `updateTime` INTEGER NOT NULL, `lang` TEXT NOT NULL)");
        // Three columns: an AUTOINCREMENT NOT NULL id, a nullable snoreModelUrl and a required
        // updateTime.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SnoreModelEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `snoreModelUrl` TEXT, `updateTime` INTEGER NOT NULL)");
        // The caller sets id. snoreScore defaults to 0.0 and snoreType to 1, the same defaults the
        // same-named columns have in SleepSoundFileEntity. slicePath and targetPath may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SoundFileSliceEntity` (`id` INTEGER NOT NULL, `soundFileId` INTEGER NOT NULL, `soundId` INTEGER NOT NULL, `slicePath` TEXT, `targetPath` TEXT, `createTime` INTEGER NOT NULL, `snoreScore` REAL NOT NULL DEFAULT 0.0, `snoreType` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // Each insert gets a new automatic id. Nothing makes (date, hour) unique, so the same hour
        // can be stored twice under different ids; month and date are both TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `WalkEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `month` TEXT NOT NULL, `date` TEXT NOT NULL, `hour` INTEGER NOT NULL, `step` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // drinkTime is the key, so two records with the same drinkTime collide. waterType defaults
        // to 0, and the REAL columns typeValue and target default to 0, written without a decimal
        // point, which the validator mirrors as the text "0".
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `WaterEntity` (`drinkTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `capacity` REAL NOT NULL, `waterType` INTEGER NOT NULL DEFAULT 0, `typeValue` REAL NOT NULL DEFAULT 0, `target` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`drinkTime`))");
        // Five columns with an auto-numbered id. weight is REAL, timestamp is INTEGER, and date
        // and month are required text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `WeightEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `month` TEXT NOT NULL, `weight` REAL NOT NULL, `timestamp` INTEGER NOT NULL)");
        // Two columns: an id set by the caller, which is the key, and content, which cannot be
        // NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TorviMexFaqEntity` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Messages are numbered automatically and carry a conversationId with no foreign key, so
        // the schema alone does not tie a message to any other row. content may be NULL; isSend,
        // status and createTime may not.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TorviMexMessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` INTEGER NOT NULL, `content` TEXT, `isSend` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        // This is Room's own bookkeeping table. It is created here but is not named in
        // dropAllTables, the tracker or clearAllTables, so clearing the data leaves it in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because the row id is fixed at 42, this always writes the same single row: running it
        // again replaces the stored hash instead of adding a second row. On later opens Room
        // compares the stored hash with the one given to the delegate.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11ffc68f53b7eb0aeca109989a40a540')");
      }

      // Drops the same 41 tables that createAllTables builds, each with IF EXISTS, so a table that
      // is already absent does not stop the remaining drops.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // The drops follow the createAllTables order. Since no table has a foreign key, the order
        // of the drops does not affect the result.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ArticlesContentEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BloodGlucoseEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DreamEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HeartRateEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MoodIconEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MoodTagEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MusicDownloadEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MusicListenEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NewsEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NewsPushEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NewsSourceEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PressureEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RecordMoodEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ReportAchieveEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepAnimalEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepClassifyEventEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepDbSyncEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepMaterialEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepNewTagEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepNewTagRecordEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepPlanEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSeeMobileEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSoundEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSoundFileEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSoundVolumeEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSyncClassifyEventEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSyncEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSyncSoundEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSyncSoundFileEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSyncSoundVolumeEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepSyncUnDetectEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SleepUnDetectEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SnoreLabelEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SnoreModelEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SoundFileSliceEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `WalkEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `WaterEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `WeightEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TorviMexFaqEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TorviMexMessageEntity`");
      }

      // Does nothing, so a newly created file holds no rows apart from the identity row that
      // createAllTables writes.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Room calls this on each open, after any creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Connects the invalidation tracker to this connection. Observers of the 41 tracked tables
        // depend on this setup to be told when those tables change.
        internalInitInvalidationTracker(connection);
      }

      // Runs before the single-step migrations are applied to an older file.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any FTS sync triggers on the connection, so the migration statements can change
        // tables without firing them. The shadow-table map in createInvalidationTracker is empty,
        // so this schema declares no FTS tables of its own.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Does nothing after the migration steps; the shape check happens in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the 41 tables in createAllTables order against what the file actually holds, and
      // returns at the first difference. A failure message therefore names only the first
      // mismatched table, and later tables go unchecked until that one matches. Room refuses to
      // open the file when the result is false.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape of ArticlesContentEntity. The map's initial capacity of 4 equals its
        // column count, and the same holds in every block below.
        final Map<String, TableInfo.Column> _columnsArticlesContentEntity = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are: name, declared type, notNull, position in the primary key (0
        // when outside the key, 1 for the first key column), the default value as text or null,
        // and CREATED_FROM_ENTITY, which marks this as the expected side. Here id is NOT NULL and
        // sits at key position 1.
        _columnsArticlesContentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticlesContentEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticlesContentEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticlesContentEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Every block passes empty foreign-key and index sets, so the expected shape of each table
        // has no foreign keys and no indices.
        final Set<TableInfo.ForeignKey> _foreignKeysArticlesContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesArticlesContentEntity = new HashSet<TableInfo.Index>(0);
        // Bundles the table name, columns, foreign keys and indices into the expected description.
        final TableInfo _infoArticlesContentEntity = new TableInfo("ArticlesContentEntity", _columnsArticlesContentEntity, _foreignKeysArticlesContentEntity, _indicesArticlesContentEntity);
        // Reads the real table's columns, foreign keys and indices from the open connection for
        // comparison.
        final TableInfo _existingArticlesContentEntity = TableInfo.Companion.read(connection, "ArticlesContentEntity");
        // Any difference the TableInfo comparison finds ends the whole validation here, before any
        // later table is read.
        if (!_infoArticlesContentEntity.equals(_existingArticlesContentEntity)) {
          // The message puts the expected and found descriptions one after the other under the
          // table name, so the failure shows both shapes side by side.
          return new RoomOpenDelegate.ValidationResult(false, "ArticlesContentEntity(ArticlesContentEntity).\n"
                  + " Expected:\n" + _infoArticlesContentEntity + "\n"
                  + " Found:\n" + _existingArticlesContentEntity);
        }
        // Seven columns. cid alone has key position 1, and no column has a default, matching the
        // create statement exactly.
        final Map<String, TableInfo.Column> _columnsBloodGlucoseEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsBloodGlucoseEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("statusId", new TableInfo.Column("statusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBloodGlucoseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBloodGlucoseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodGlucoseEntity = new TableInfo("BloodGlucoseEntity", _columnsBloodGlucoseEntity, _foreignKeysBloodGlucoseEntity, _indicesBloodGlucoseEntity);
        final TableInfo _existingBloodGlucoseEntity = TableInfo.Companion.read(connection, "BloodGlucoseEntity");
        if (!_infoBloodGlucoseEntity.equals(_existingBloodGlucoseEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "BloodGlucoseEntity(BloodGlucoseEntity).\n"
                  + " Expected:\n" + _infoBloodGlucoseEntity + "\n"
                  + " Found:\n" + _existingBloodGlucoseEntity);
        }
        // dreamId is at key position 1. dreamDetail and language are TEXT with notNull true, so a
        // file where either accepts NULL fails here.
        final Map<String, TableInfo.Column> _columnsDreamEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsDreamEntity.put("dreamId", new TableInfo.Column("dreamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDreamEntity.put("dreamDetail", new TableInfo.Column("dreamDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDreamEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDreamEntity.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDreamEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDreamEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDreamEntity = new TableInfo("DreamEntity", _columnsDreamEntity, _foreignKeysDreamEntity, _indicesDreamEntity);
        final TableInfo _existingDreamEntity = TableInfo.Companion.read(connection, "DreamEntity");
        if (!_infoDreamEntity.equals(_existingDreamEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "DreamEntity(DreamEntity).\n"
                  + " Expected:\n" + _infoDreamEntity + "\n"
                  + " Found:\n" + _existingDreamEntity);
        }
        // Same expectations as BloodGlucoseEntity, except that bpm and status are INTEGER in place
        // of value and statusId.
        final Map<String, TableInfo.Column> _columnsHeartRateEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsHeartRateEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("bpm", new TableInfo.Column("bpm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHeartRateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHeartRateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartRateEntity = new TableInfo("HeartRateEntity", _columnsHeartRateEntity, _foreignKeysHeartRateEntity, _indicesHeartRateEntity);
        final TableInfo _existingHeartRateEntity = TableInfo.Companion.read(connection, "HeartRateEntity");
        if (!_infoHeartRateEntity.equals(_existingHeartRateEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "HeartRateEntity(HeartRateEntity).\n"
                  + " Expected:\n" + _infoHeartRateEntity + "\n"
                  + " Found:\n" + _existingHeartRateEntity);
        }
        // localId is expected with notNull false at key position 1, because its create statement
        // has AUTOINCREMENT but no NOT NULL. tag is the one text column expected as notNull true.
        final Map<String, TableInfo.Column> _columnsMoodIconEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsMoodIconEntity.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("contentMap", new TableInfo.Column("contentMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("nameMap", new TableInfo.Column("nameMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("startColor", new TableInfo.Column("startColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("endColor", new TableInfo.Column("endColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("fromServer", new TableInfo.Column("fromServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMoodIconEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMoodIconEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodIconEntity = new TableInfo("MoodIconEntity", _columnsMoodIconEntity, _foreignKeysMoodIconEntity, _indicesMoodIconEntity);
        final TableInfo _existingMoodIconEntity = TableInfo.Companion.read(connection, "MoodIconEntity");
        if (!_infoMoodIconEntity.equals(_existingMoodIconEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "MoodIconEntity(MoodIconEntity).\n"
                  + " Expected:\n" + _infoMoodIconEntity + "\n"
                  + " Found:\n" + _existingMoodIconEntity);
        }
        // tag is expected to be nullable here. So a file whose MoodTagEntity.tag were NOT NULL
        // would fail at this block, even though the same rule passes for MoodIconEntity.
        final Map<String, TableInfo.Column> _columnsMoodTagEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsMoodTagEntity.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("modifyTagName", new TableInfo.Column("modifyTagName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("contentMap", new TableInfo.Column("contentMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("fromServer", new TableInfo.Column("fromServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("isLocalDelete", new TableInfo.Column("isLocalDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMoodTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMoodTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodTagEntity = new TableInfo("MoodTagEntity", _columnsMoodTagEntity, _foreignKeysMoodTagEntity, _indicesMoodTagEntity);
        final TableInfo _existingMoodTagEntity = TableInfo.Companion.read(connection, "MoodTagEntity");
        if (!_infoMoodTagEntity.equals(_existingMoodTagEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "MoodTagEntity(MoodTagEntity).\n"
                  + " Expected:\n" + _infoMoodTagEntity + "\n"
                  + " Found:\n" + _existingMoodTagEntity);
        }
        // id is expected nullable at key position 1; musicId and musicCategoryId are expected NOT
        // NULL with no default.
        final Map<String, TableInfo.Column> _columnsMusicDownloadEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsMusicDownloadEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDownloadEntity.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDownloadEntity.put("musicCategoryId", new TableInfo.Column("musicCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMusicDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMusicDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicDownloadEntity = new TableInfo("MusicDownloadEntity", _columnsMusicDownloadEntity, _foreignKeysMusicDownloadEntity, _indicesMusicDownloadEntity);
        final TableInfo _existingMusicDownloadEntity = TableInfo.Companion.read(connection, "MusicDownloadEntity");
        if (!_infoMusicDownloadEntity.equals(_existingMusicDownloadEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "MusicDownloadEntity(MusicDownloadEntity).\n"
                  + " Expected:\n" + _infoMusicDownloadEntity + "\n"
                  + " Found:\n" + _existingMusicDownloadEntity);
        }
        // id is put into the map last yet sits at key position 1. Because the map is keyed by
        // name, the order of the put calls plays no part in the comparison.
        final Map<String, TableInfo.Column> _columnsMusicListenEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsMusicListenEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicListenEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicListenEntity.put("listenDur", new TableInfo.Column("listenDur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicListenEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMusicListenEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMusicListenEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicListenEntity = new TableInfo("MusicListenEntity", _columnsMusicListenEntity, _foreignKeysMusicListenEntity, _indicesMusicListenEntity);
        final TableInfo _existingMusicListenEntity = TableInfo.Companion.read(connection, "MusicListenEntity");
        if (!_infoMusicListenEntity.equals(_existingMusicListenEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "MusicListenEntity(MusicListenEntity).\n"
                  + " Expected:\n" + _infoMusicListenEntity + "\n"
                  + " Found:\n" + _existingMusicListenEntity);
        }
        // Three columns: newsId at key position 1, and the other two NOT NULL with no default.
        final Map<String, TableInfo.Column> _columnsNewsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsNewsEntity.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsEntity.put("newsContent", new TableInfo.Column("newsContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNewsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNewsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsEntity = new TableInfo("NewsEntity", _columnsNewsEntity, _foreignKeysNewsEntity, _indicesNewsEntity);
        final TableInfo _existingNewsEntity = TableInfo.Companion.read(connection, "NewsEntity");
        if (!_infoNewsEntity.equals(_existingNewsEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "NewsEntity(NewsEntity).\n"
                  + " Expected:\n" + _infoNewsEntity + "\n"
                  + " Found:\n" + _existingNewsEntity);
        }
        // Five NOT NULL columns, with newsId at key position 1 and no defaults.
        final Map<String, TableInfo.Column> _columnsNewsPushEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsNewsPushEntity.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsPushEntity.put("isPushed", new TableInfo.Column("isPushed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsPushEntity.put("pushType", new TableInfo.Column("pushType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsPushEntity.put("newsContent", new TableInfo.Column("newsContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsPushEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNewsPushEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNewsPushEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsPushEntity = new TableInfo("NewsPushEntity", _columnsNewsPushEntity, _foreignKeysNewsPushEntity, _indicesNewsPushEntity);
        final TableInfo _existingNewsPushEntity = TableInfo.Companion.read(connection, "NewsPushEntity");
        if (!_infoNewsPushEntity.equals(_existingNewsPushEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "NewsPushEntity(NewsPushEntity).\n"
                  + " Expected:\n" + _infoNewsPushEntity + "\n"
                  + " Found:\n" + _existingNewsPushEntity);
        }
        // Three columns, two of which form the key.
        final Map<String, TableInfo.Column> _columnsNewsSourceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsNewsSourceEntity.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1 for newsId and 2 for source describe the composite key in that order.
        // Swapping them would describe PRIMARY KEY(source, newsId) and would no longer match the
        // table.
        _columnsNewsSourceEntity.put("source", new TableInfo.Column("source", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSourceEntity.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNewsSourceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNewsSourceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsSourceEntity = new TableInfo("NewsSourceEntity", _columnsNewsSourceEntity, _foreignKeysNewsSourceEntity, _indicesNewsSourceEntity);
        final TableInfo _existingNewsSourceEntity = TableInfo.Companion.read(connection, "NewsSourceEntity");
        if (!_infoNewsSourceEntity.equals(_existingNewsSourceEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "NewsSourceEntity(NewsSourceEntity).\n"
                  + " Expected:\n" + _infoNewsSourceEntity + "\n"
                  + " Found:\n" + _existingNewsSourceEntity);
        }
        // Eight NOT NULL columns, with cid at key position 1 and sid at position 0, as an ordinary
        // column.
        final Map<String, TableInfo.Column> _columnsPressureEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsPressureEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("systolic", new TableInfo.Column("systolic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("diastole", new TableInfo.Column("diastole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("pulse", new TableInfo.Column("pulse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPressureEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPressureEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPressureEntity = new TableInfo("PressureEntity", _columnsPressureEntity, _foreignKeysPressureEntity, _indicesPressureEntity);
        final TableInfo _existingPressureEntity = TableInfo.Companion.read(connection, "PressureEntity");
        if (!_infoPressureEntity.equals(_existingPressureEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "PressureEntity(PressureEntity).\n"
                  + " Expected:\n" + _infoPressureEntity + "\n"
                  + " Found:\n" + _existingPressureEntity);
        }
        // Twelve columns. localId, sleepId, dbMoodTagBeans, recordContent and recordId are
        // expected nullable; the rest, including cid, are NOT NULL and outside the key.
        final Map<String, TableInfo.Column> _columnsRecordMoodEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsRecordMoodEntity.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("dbMoodIconBean", new TableInfo.Column("dbMoodIconBean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("dbMoodTagBeans", new TableInfo.Column("dbMoodTagBeans", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("recordContent", new TableInfo.Column("recordContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("recordId", new TableInfo.Column("recordId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("recordTime", new TableInfo.Column("recordTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("isLocalDelete", new TableInfo.Column("isLocalDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRecordMoodEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRecordMoodEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordMoodEntity = new TableInfo("RecordMoodEntity", _columnsRecordMoodEntity, _foreignKeysRecordMoodEntity, _indicesRecordMoodEntity);
        final TableInfo _existingRecordMoodEntity = TableInfo.Companion.read(connection, "RecordMoodEntity");
        if (!_infoRecordMoodEntity.equals(_existingRecordMoodEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "RecordMoodEntity(RecordMoodEntity).\n"
                  + " Expected:\n" + _infoRecordMoodEntity + "\n"
                  + " Found:\n" + _existingRecordMoodEntity);
        }
        // id is expected with notNull true at key position 1, the form an AUTOINCREMENT key
        // declared NOT NULL takes.
        final Map<String, TableInfo.Column> _columnsReportAchieveEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsReportAchieveEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAchieveEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAchieveEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAchieveEntity.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAchieveEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAchieveEntity.put("achieveFlag", new TableInfo.Column("achieveFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAchieveEntity.put("achieveValue", new TableInfo.Column("achieveValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAchieveEntity.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAchieveEntity.put("isShowDialog", new TableInfo.Column("isShowDialog", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAchieveEntity.put("isShowPush", new TableInfo.Column("isShowPush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysReportAchieveEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesReportAchieveEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportAchieveEntity = new TableInfo("ReportAchieveEntity", _columnsReportAchieveEntity, _foreignKeysReportAchieveEntity, _indicesReportAchieveEntity);
        final TableInfo _existingReportAchieveEntity = TableInfo.Companion.read(connection, "ReportAchieveEntity");
        if (!_infoReportAchieveEntity.equals(_existingReportAchieveEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "ReportAchieveEntity(ReportAchieveEntity).\n"
                  + " Expected:\n" + _infoReportAchieveEntity + "\n"
                  + " Found:\n" + _existingReportAchieveEntity);
        }
        // Fourteen columns. localId is at key position 1, while id is at position 0 and expected
        // NOT NULL.
        final Map<String, TableInfo.Column> _columnsSleepAnimalEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsSleepAnimalEntity.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("iconUrl1", new TableInfo.Column("iconUrl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("iconUrl2", new TableInfo.Column("iconUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("sleepBeginDuration", new TableInfo.Column("sleepBeginDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("sleepEndDuration", new TableInfo.Column("sleepEndDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("sleepBeginTime", new TableInfo.Column("sleepBeginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("sleepEndTime", new TableInfo.Column("sleepEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("articleDesc", new TableInfo.Column("articleDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("articleId", new TableInfo.Column("articleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepAnimalEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepAnimalEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepAnimalEntity = new TableInfo("SleepAnimalEntity", _columnsSleepAnimalEntity, _foreignKeysSleepAnimalEntity, _indicesSleepAnimalEntity);
        final TableInfo _existingSleepAnimalEntity = TableInfo.Companion.read(connection, "SleepAnimalEntity");
        if (!_infoSleepAnimalEntity.equals(_existingSleepAnimalEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepAnimalEntity(SleepAnimalEntity).\n"
                  + " Expected:\n" + _infoSleepAnimalEntity + "\n"
                  + " Found:\n" + _existingSleepAnimalEntity);
        }
        // Ten columns. id is at key position 1 even though it is put in sixth.
        final Map<String, TableInfo.Column> _columnsSleepClassifyEventEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsSleepClassifyEventEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("light", new TableInfo.Column("light", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("motion", new TableInfo.Column("motion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text "1" here, and "0" for syncProcessStatus, mirror the DEFAULT 1 and
        // DEFAULT 0 clauses of the create statement.
        _columnsSleepClassifyEventEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepClassifyEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepClassifyEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepClassifyEventEntity = new TableInfo("SleepClassifyEventEntity", _columnsSleepClassifyEventEntity, _foreignKeysSleepClassifyEventEntity, _indicesSleepClassifyEventEntity);
        final TableInfo _existingSleepClassifyEventEntity = TableInfo.Companion.read(connection, "SleepClassifyEventEntity");
        if (!_infoSleepClassifyEventEntity.equals(_existingSleepClassifyEventEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepClassifyEventEntity(SleepClassifyEventEntity).\n"
                  + " Expected:\n" + _infoSleepClassifyEventEntity + "\n"
                  + " Found:\n" + _existingSleepClassifyEventEntity);
        }
        // Eight columns; version is the only one expected nullable, and cid sits at key position
        // 1.
        final Map<String, TableInfo.Column> _columnsSleepDbSyncEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepDbSyncEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("dataUrl", new TableInfo.Column("dataUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepDbSyncEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepDbSyncEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDbSyncEntity = new TableInfo("SleepDbSyncEntity", _columnsSleepDbSyncEntity, _foreignKeysSleepDbSyncEntity, _indicesSleepDbSyncEntity);
        final TableInfo _existingSleepDbSyncEntity = TableInfo.Companion.read(connection, "SleepDbSyncEntity");
        if (!_infoSleepDbSyncEntity.equals(_existingSleepDbSyncEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepDbSyncEntity(SleepDbSyncEntity).\n"
                  + " Expected:\n" + _infoSleepDbSyncEntity + "\n"
                  + " Found:\n" + _existingSleepDbSyncEntity);
        }
        // Eleven columns. Four carry the default "0" (isLiked, isShort, addStatistics,
        // syncProcessStatus) and two carry "1" (delStatus, syncStatus), while syncCid is nullable
        // without a default.
        final Map<String, TableInfo.Column> _columnsSleepEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsSleepEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("isEmptyEvent", new TableInfo.Column("isEmptyEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("isShort", new TableInfo.Column("isShort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("addStatistics", new TableInfo.Column("addStatistics", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepEntity = new TableInfo("SleepEntity", _columnsSleepEntity, _foreignKeysSleepEntity, _indicesSleepEntity);
        final TableInfo _existingSleepEntity = TableInfo.Companion.read(connection, "SleepEntity");
        if (!_infoSleepEntity.equals(_existingSleepEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepEntity(SleepEntity).\n"
                  + " Expected:\n" + _infoSleepEntity + "\n"
                  + " Found:\n" + _existingSleepEntity);
        }
        // Thirteen columns; soundList is the only one expected nullable, and id sits at key
        // position 1.
        final Map<String, TableInfo.Column> _columnsSleepMaterialEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsSleepMaterialEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("payStatus", new TableInfo.Column("payStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("defaultFlag", new TableInfo.Column("defaultFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("musicType", new TableInfo.Column("musicType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("soundList", new TableInfo.Column("soundList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepMaterialEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepMaterialEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepMaterialEntity = new TableInfo("SleepMaterialEntity", _columnsSleepMaterialEntity, _foreignKeysSleepMaterialEntity, _indicesSleepMaterialEntity);
        final TableInfo _existingSleepMaterialEntity = TableInfo.Companion.read(connection, "SleepMaterialEntity");
        if (!_infoSleepMaterialEntity.equals(_existingSleepMaterialEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepMaterialEntity(SleepMaterialEntity).\n"
                  + " Expected:\n" + _infoSleepMaterialEntity + "\n"
                  + " Found:\n" + _existingSleepMaterialEntity);
        }
        // Thirteen columns, and id is at position 0, outside the key.
        final Map<String, TableInfo.Column> _columnsSleepNewTagEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsSleepNewTagEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("contentMap", new TableInfo.Column("contentMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("fromServer", new TableInfo.Column("fromServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cid, not id, is at key position 1, matching PRIMARY KEY(cid) in the create statement.
        _columnsSleepNewTagEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("oldDbId", new TableInfo.Column("oldDbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepNewTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepNewTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepNewTagEntity = new TableInfo("SleepNewTagEntity", _columnsSleepNewTagEntity, _foreignKeysSleepNewTagEntity, _indicesSleepNewTagEntity);
        final TableInfo _existingSleepNewTagEntity = TableInfo.Companion.read(connection, "SleepNewTagEntity");
        if (!_infoSleepNewTagEntity.equals(_existingSleepNewTagEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepNewTagEntity(SleepNewTagEntity).\n"
                  + " Expected:\n" + _infoSleepNewTagEntity + "\n"
                  + " Found:\n" + _existingSleepNewTagEntity);
        }
        // Eight columns keyed on cid.
        final Map<String, TableInfo.Column> _columnsSleepNewTagRecordEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepNewTagRecordEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("reportId", new TableInfo.Column("reportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // syncReportId is the only column in this table with a default, the text "0".
        _columnsSleepNewTagRecordEntity.put("syncReportId", new TableInfo.Column("syncReportId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepNewTagRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepNewTagRecordEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepNewTagRecordEntity = new TableInfo("SleepNewTagRecordEntity", _columnsSleepNewTagRecordEntity, _foreignKeysSleepNewTagRecordEntity, _indicesSleepNewTagRecordEntity);
        final TableInfo _existingSleepNewTagRecordEntity = TableInfo.Companion.read(connection, "SleepNewTagRecordEntity");
        if (!_infoSleepNewTagRecordEntity.equals(_existingSleepNewTagRecordEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepNewTagRecordEntity(SleepNewTagRecordEntity).\n"
                  + " Expected:\n" + _infoSleepNewTagRecordEntity + "\n"
                  + " Found:\n" + _existingSleepNewTagRecordEntity);
        }
        // Ten columns. id comes last with key position 1, and the four text columns are expected
        // NOT NULL.
        final Map<String, TableInfo.Column> _columnsSleepPlanEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsSleepPlanEntity.put("taskTime", new TableInfo.Column("taskTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepPlanEntity.put("taskDate", new TableInfo.Column("taskDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepPlanEntity.put("planStartTime", new TableInfo.Column("planStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepPlanEntity.put("planEndTime", new TableInfo.Column("planEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepPlanEntity.put("wakeUp", new TableInfo.Column("wakeUp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepPlanEntity.put("sleep", new TableInfo.Column("sleep", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepPlanEntity.put("music", new TableInfo.Column("music", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepPlanEntity.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepPlanEntity.put("seeMobileTimes", new TableInfo.Column("seeMobileTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepPlanEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepPlanEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepPlanEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepPlanEntity = new TableInfo("SleepPlanEntity", _columnsSleepPlanEntity, _foreignKeysSleepPlanEntity, _indicesSleepPlanEntity);
        final TableInfo _existingSleepPlanEntity = TableInfo.Companion.read(connection, "SleepPlanEntity");
        if (!_infoSleepPlanEntity.equals(_existingSleepPlanEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepPlanEntity(SleepPlanEntity).\n"
                  + " Expected:\n" + _infoSleepPlanEntity + "\n"
                  + " Found:\n" + _existingSleepPlanEntity);
        }
        // Eight columns; syncSleepCid is the only one with notNull false.
        final Map<String, TableInfo.Column> _columnsSleepSeeMobileEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepSeeMobileEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSeeMobileEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSeeMobileEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSeeMobileEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSeeMobileEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSeeMobileEntity.put("syncSleepCid", new TableInfo.Column("syncSleepCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSeeMobileEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSeeMobileEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSeeMobileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSeeMobileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSeeMobileEntity = new TableInfo("SleepSeeMobileEntity", _columnsSleepSeeMobileEntity, _foreignKeysSleepSeeMobileEntity, _indicesSleepSeeMobileEntity);
        final TableInfo _existingSleepSeeMobileEntity = TableInfo.Companion.read(connection, "SleepSeeMobileEntity");
        if (!_infoSleepSeeMobileEntity.equals(_existingSleepSeeMobileEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSeeMobileEntity(SleepSeeMobileEntity).\n"
                  + " Expected:\n" + _infoSleepSeeMobileEntity + "\n"
                  + " Found:\n" + _existingSleepSeeMobileEntity);
        }
        // id is expected nullable at key position 1, and endTime and syncCid are nullable as well.
        final Map<String, TableInfo.Column> _columnsSleepSoundEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepSoundEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSoundEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSoundEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSoundEntity = new TableInfo("SleepSoundEntity", _columnsSleepSoundEntity, _foreignKeysSleepSoundEntity, _indicesSleepSoundEntity);
        final TableInfo _existingSleepSoundEntity = TableInfo.Companion.read(connection, "SleepSoundEntity");
        if (!_infoSleepSoundEntity.equals(_existingSleepSoundEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSoundEntity(SleepSoundEntity).\n"
                  + " Expected:\n" + _infoSleepSoundEntity + "\n"
                  + " Found:\n" + _existingSleepSoundEntity);
        }
        // Eighteen columns, the largest expected map in this method.
        final Map<String, TableInfo.Column> _columnsSleepSoundFileEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsSleepSoundFileEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("soundId", new TableInfo.Column("soundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text "0.0" mirrors DEFAULT 0.0 exactly, while the integer flags below use
        // "0" or "1".
        _columnsSleepSoundFileEntity.put("snoreScore", new TableInfo.Column("snoreScore", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("originSnoreType", new TableInfo.Column("originSnoreType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("snoreType", new TableInfo.Column("snoreType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("isDetect", new TableInfo.Column("isDetect", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("delSnore", new TableInfo.Column("delSnore", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncSoundCid", new TableInfo.Column("syncSoundCid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncUploadUrl", new TableInfo.Column("syncUploadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSoundFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSoundFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSoundFileEntity = new TableInfo("SleepSoundFileEntity", _columnsSleepSoundFileEntity, _foreignKeysSleepSoundFileEntity, _indicesSleepSoundFileEntity);
        final TableInfo _existingSleepSoundFileEntity = TableInfo.Companion.read(connection, "SleepSoundFileEntity");
        if (!_infoSleepSoundFileEntity.equals(_existingSleepSoundFileEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSoundFileEntity(SleepSoundFileEntity).\n"
                  + " Expected:\n" + _infoSleepSoundFileEntity + "\n"
                  + " Found:\n" + _existingSleepSoundFileEntity);
        }
        // Twelve columns. soundFileId and syncCid are expected nullable with no default.
        final Map<String, TableInfo.Column> _columnsSleepSoundVolumeEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsSleepSoundVolumeEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("soundFileId", new TableInfo.Column("soundFileId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sleepId is expected nullable and also defaulting to "-1", the same pair the create
        // statement declares.
        _columnsSleepSoundVolumeEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", false, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("sleepIndex", new TableInfo.Column("sleepIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("mutation", new TableInfo.Column("mutation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("syncFileCid", new TableInfo.Column("syncFileCid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSoundVolumeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSoundVolumeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSoundVolumeEntity = new TableInfo("SleepSoundVolumeEntity", _columnsSleepSoundVolumeEntity, _foreignKeysSleepSoundVolumeEntity, _indicesSleepSoundVolumeEntity);
        final TableInfo _existingSleepSoundVolumeEntity = TableInfo.Companion.read(connection, "SleepSoundVolumeEntity");
        if (!_infoSleepSoundVolumeEntity.equals(_existingSleepSoundVolumeEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSoundVolumeEntity(SleepSoundVolumeEntity).\n"
                  + " Expected:\n" + _infoSleepSoundVolumeEntity + "\n"
                  + " Found:\n" + _existingSleepSoundVolumeEntity);
        }
        // Seven columns keyed on cid, with only delStatus defaulting to "1".
        final Map<String, TableInfo.Column> _columnsSleepSyncClassifyEventEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSleepSyncClassifyEventEntity.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("light", new TableInfo.Column("light", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("motion", new TableInfo.Column("motion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("syncSleepCid", new TableInfo.Column("syncSleepCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSyncClassifyEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSyncClassifyEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncClassifyEventEntity = new TableInfo("SleepSyncClassifyEventEntity", _columnsSleepSyncClassifyEventEntity, _foreignKeysSleepSyncClassifyEventEntity, _indicesSleepSyncClassifyEventEntity);
        final TableInfo _existingSleepSyncClassifyEventEntity = TableInfo.Companion.read(connection, "SleepSyncClassifyEventEntity");
        if (!_infoSleepSyncClassifyEventEntity.equals(_existingSleepSyncClassifyEventEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSyncClassifyEventEntity(SleepSyncClassifyEventEntity).\n"
                  + " Expected:\n" + _infoSleepSyncClassifyEventEntity + "\n"
                  + " Found:\n" + _existingSleepSyncClassifyEventEntity);
        }
        // Eight columns. cid comes last with key position 1, and four flags carry the default
        // texts "0" or "1".
        final Map<String, TableInfo.Column> _columnsSleepSyncEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepSyncEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("isEmptyEvent", new TableInfo.Column("isEmptyEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("isShort", new TableInfo.Column("isShort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("addStatistics", new TableInfo.Column("addStatistics", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSyncEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSyncEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncEntity = new TableInfo("SleepSyncEntity", _columnsSleepSyncEntity, _foreignKeysSleepSyncEntity, _indicesSleepSyncEntity);
        final TableInfo _existingSleepSyncEntity = TableInfo.Companion.read(connection, "SleepSyncEntity");
        if (!_infoSleepSyncEntity.equals(_existingSleepSyncEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSyncEntity(SleepSyncEntity).\n"
                  + " Expected:\n" + _infoSleepSyncEntity + "\n"
                  + " Found:\n" + _existingSleepSyncEntity);
        }
        // Six columns keyed on cid, with no defaults expected, unlike SleepSoundEntity. Only
        // endTime is expected nullable.
        final Map<String, TableInfo.Column> _columnsSleepSyncSoundEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsSleepSyncSoundEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("syncSleepCid", new TableInfo.Column("syncSleepCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSyncSoundEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSyncSoundEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncSoundEntity = new TableInfo("SleepSyncSoundEntity", _columnsSleepSyncSoundEntity, _foreignKeysSleepSyncSoundEntity, _indicesSleepSyncSoundEntity);
        final TableInfo _existingSleepSyncSoundEntity = TableInfo.Companion.read(connection, "SleepSyncSoundEntity");
        if (!_infoSleepSyncSoundEntity.equals(_existingSleepSyncSoundEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSyncSoundEntity(SleepSyncSoundEntity).\n"
                  + " Expected:\n" + _infoSleepSyncSoundEntity + "\n"
                  + " Found:\n" + _existingSleepSyncSoundEntity);
        }
        // Fourteen columns keyed on cid, with every default null. The same names in
        // SleepSoundFileEntity do carry defaults, so the two tables are checked differently.
        final Map<String, TableInfo.Column> _columnsSleepSyncSoundFileEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsSleepSyncSoundFileEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("snoreScore", new TableInfo.Column("snoreScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("originSnoreType", new TableInfo.Column("originSnoreType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("snoreType", new TableInfo.Column("snoreType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("isDetect", new TableInfo.Column("isDetect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("syncSoundCid", new TableInfo.Column("syncSoundCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("syncUploadUrl", new TableInfo.Column("syncUploadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSyncSoundFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSyncSoundFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncSoundFileEntity = new TableInfo("SleepSyncSoundFileEntity", _columnsSleepSyncSoundFileEntity, _foreignKeysSleepSyncSoundFileEntity, _indicesSleepSyncSoundFileEntity);
        final TableInfo _existingSleepSyncSoundFileEntity = TableInfo.Companion.read(connection, "SleepSyncSoundFileEntity");
        if (!_infoSleepSyncSoundFileEntity.equals(_existingSleepSyncSoundFileEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSyncSoundFileEntity(SleepSyncSoundFileEntity).\n"
                  + " Expected:\n" + _infoSleepSyncSoundFileEntity + "\n"
                  + " Found:\n" + _existingSleepSyncSoundFileEntity);
        }
        // Eight columns, all expected NOT NULL without defaults, with cid at key position 1.
        final Map<String, TableInfo.Column> _columnsSleepSyncSoundVolumeEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepSyncSoundVolumeEntity.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("sleepIndex", new TableInfo.Column("sleepIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("syncSleepCid", new TableInfo.Column("syncSleepCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("syncFileCid", new TableInfo.Column("syncFileCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSyncSoundVolumeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSyncSoundVolumeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncSoundVolumeEntity = new TableInfo("SleepSyncSoundVolumeEntity", _columnsSleepSyncSoundVolumeEntity, _foreignKeysSleepSyncSoundVolumeEntity, _indicesSleepSyncSoundVolumeEntity);
        final TableInfo _existingSleepSyncSoundVolumeEntity = TableInfo.Companion.read(connection, "SleepSyncSoundVolumeEntity");
        if (!_infoSleepSyncSoundVolumeEntity.equals(_existingSleepSyncSoundVolumeEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSyncSoundVolumeEntity(SleepSyncSoundVolumeEntity).\n"
                  + " Expected:\n" + _infoSleepSyncSoundVolumeEntity + "\n"
                  + " Found:\n" + _existingSleepSyncSoundVolumeEntity);
        }
        // Six columns keyed on cid, with delStatus defaulting to "1".
        final Map<String, TableInfo.Column> _columnsSleepSyncUnDetectEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsSleepSyncUnDetectEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("isUnDetect", new TableInfo.Column("isUnDetect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("syncSleepCid", new TableInfo.Column("syncSleepCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepSyncUnDetectEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepSyncUnDetectEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncUnDetectEntity = new TableInfo("SleepSyncUnDetectEntity", _columnsSleepSyncUnDetectEntity, _foreignKeysSleepSyncUnDetectEntity, _indicesSleepSyncUnDetectEntity);
        final TableInfo _existingSleepSyncUnDetectEntity = TableInfo.Companion.read(connection, "SleepSyncUnDetectEntity");
        if (!_infoSleepSyncUnDetectEntity.equals(_existingSleepSyncUnDetectEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepSyncUnDetectEntity(SleepSyncUnDetectEntity).\n"
                  + " Expected:\n" + _infoSleepSyncUnDetectEntity + "\n"
                  + " Found:\n" + _existingSleepSyncUnDetectEntity);
        }
        // Nine columns. id is at key position 1, delStatus and syncStatus default to "1", and
        // syncProcessStatus to "0".
        final Map<String, TableInfo.Column> _columnsSleepUnDetectEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsSleepUnDetectEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("isUnDetect", new TableInfo.Column("isUnDetect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSleepUnDetectEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSleepUnDetectEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepUnDetectEntity = new TableInfo("SleepUnDetectEntity", _columnsSleepUnDetectEntity, _foreignKeysSleepUnDetectEntity, _indicesSleepUnDetectEntity);
        final TableInfo _existingSleepUnDetectEntity = TableInfo.Companion.read(connection, "SleepUnDetectEntity");
        if (!_infoSleepUnDetectEntity.equals(_existingSleepUnDetectEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SleepUnDetectEntity(SleepUnDetectEntity).\n"
                  + " Expected:\n" + _infoSleepUnDetectEntity + "\n"
                  + " Found:\n" + _existingSleepUnDetectEntity);
        }
        // Eleven columns. id is expected nullable at key position 1, and minSecond and maxSecond
        // carry the default "0".
        final Map<String, TableInfo.Column> _columnsSnoreLabelEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsSnoreLabelEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("minSecond", new TableInfo.Column("minSecond", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("maxSecond", new TableInfo.Column("maxSecond", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("aiTag", new TableInfo.Column("aiTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("aiFlag", new TableInfo.Column("aiFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("animationUrl", new TableInfo.Column("animationUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSnoreLabelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSnoreLabelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnoreLabelEntity = new TableInfo("SnoreLabelEntity", _columnsSnoreLabelEntity, _foreignKeysSnoreLabelEntity, _indicesSnoreLabelEntity);
        final TableInfo _existingSnoreLabelEntity = TableInfo.Companion.read(connection, "SnoreLabelEntity");
        if (!_infoSnoreLabelEntity.equals(_existingSnoreLabelEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SnoreLabelEntity(SnoreLabelEntity).\n"
                  + " Expected:\n" + _infoSnoreLabelEntity + "\n"
                  + " Found:\n" + _existingSnoreLabelEntity);
        }
        // Three columns. id is expected NOT NULL at key position 1, and snoreModelUrl is nullable.
        final Map<String, TableInfo.Column> _columnsSnoreModelEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSnoreModelEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreModelEntity.put("snoreModelUrl", new TableInfo.Column("snoreModelUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreModelEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSnoreModelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSnoreModelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnoreModelEntity = new TableInfo("SnoreModelEntity", _columnsSnoreModelEntity, _foreignKeysSnoreModelEntity, _indicesSnoreModelEntity);
        final TableInfo _existingSnoreModelEntity = TableInfo.Companion.read(connection, "SnoreModelEntity");
        if (!_infoSnoreModelEntity.equals(_existingSnoreModelEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SnoreModelEntity(SnoreModelEntity).\n"
                  + " Expected:\n" + _infoSnoreModelEntity + "\n"
                  + " Found:\n" + _existingSnoreModelEntity);
        }
        // Eight columns. snoreScore carries "0.0" and snoreType "1", and slicePath and targetPath
        // are expected nullable.
        final Map<String, TableInfo.Column> _columnsSoundFileSliceEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSoundFileSliceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("soundFileId", new TableInfo.Column("soundFileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("soundId", new TableInfo.Column("soundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("slicePath", new TableInfo.Column("slicePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("targetPath", new TableInfo.Column("targetPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("snoreScore", new TableInfo.Column("snoreScore", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("snoreType", new TableInfo.Column("snoreType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSoundFileSliceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSoundFileSliceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundFileSliceEntity = new TableInfo("SoundFileSliceEntity", _columnsSoundFileSliceEntity, _foreignKeysSoundFileSliceEntity, _indicesSoundFileSliceEntity);
        final TableInfo _existingSoundFileSliceEntity = TableInfo.Companion.read(connection, "SoundFileSliceEntity");
        if (!_infoSoundFileSliceEntity.equals(_existingSoundFileSliceEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SoundFileSliceEntity(SoundFileSliceEntity).\n"
                  + " Expected:\n" + _infoSoundFileSliceEntity + "\n"
                  + " Found:\n" + _existingSoundFileSliceEntity);
        }
        // Six columns, all NOT NULL, with the automatic id at key position 1.
        final Map<String, TableInfo.Column> _columnsWalkEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsWalkEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("month", new TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWalkEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWalkEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalkEntity = new TableInfo("WalkEntity", _columnsWalkEntity, _foreignKeysWalkEntity, _indicesWalkEntity);
        final TableInfo _existingWalkEntity = TableInfo.Companion.read(connection, "WalkEntity");
        if (!_infoWalkEntity.equals(_existingWalkEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "WalkEntity(WalkEntity).\n"
                  + " Expected:\n" + _infoWalkEntity + "\n"
                  + " Found:\n" + _existingWalkEntity);
        }
        // Six columns, with drinkTime at key position 1.
        final Map<String, TableInfo.Column> _columnsWaterEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsWaterEntity.put("drinkTime", new TableInfo.Column("drinkTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterEntity.put("capacity", new TableInfo.Column("capacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterEntity.put("waterType", new TableInfo.Column("waterType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // typeValue is REAL, yet its default text is "0", not "0.0", because it copies the DEFAULT
        // 0 clause as written.
        _columnsWaterEntity.put("typeValue", new TableInfo.Column("typeValue", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterEntity.put("target", new TableInfo.Column("target", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWaterEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWaterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterEntity = new TableInfo("WaterEntity", _columnsWaterEntity, _foreignKeysWaterEntity, _indicesWaterEntity);
        final TableInfo _existingWaterEntity = TableInfo.Companion.read(connection, "WaterEntity");
        if (!_infoWaterEntity.equals(_existingWaterEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "WaterEntity(WaterEntity).\n"
                  + " Expected:\n" + _infoWaterEntity + "\n"
                  + " Found:\n" + _existingWaterEntity);
        }
        // Five columns, all NOT NULL, with id at key position 1.
        final Map<String, TableInfo.Column> _columnsWeightEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWeightEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightEntity.put("month", new TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightEntity.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWeightEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWeightEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightEntity = new TableInfo("WeightEntity", _columnsWeightEntity, _foreignKeysWeightEntity, _indicesWeightEntity);
        final TableInfo _existingWeightEntity = TableInfo.Companion.read(connection, "WeightEntity");
        if (!_infoWeightEntity.equals(_existingWeightEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "WeightEntity(WeightEntity).\n"
                  + " Expected:\n" + _infoWeightEntity + "\n"
                  + " Found:\n" + _existingWeightEntity);
        }
        // Two columns: id at key position 1 and content NOT NULL.
        final Map<String, TableInfo.Column> _columnsTorviMexFaqEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTorviMexFaqEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorviMexFaqEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTorviMexFaqEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTorviMexFaqEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTorviMexFaqEntity = new TableInfo("TorviMexFaqEntity", _columnsTorviMexFaqEntity, _foreignKeysTorviMexFaqEntity, _indicesTorviMexFaqEntity);
        final TableInfo _existingTorviMexFaqEntity = TableInfo.Companion.read(connection, "TorviMexFaqEntity");
        if (!_infoTorviMexFaqEntity.equals(_existingTorviMexFaqEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "TorviMexFaqEntity(TorviMexFaqEntity).\n"
                  + " Expected:\n" + _infoTorviMexFaqEntity + "\n"
                  + " Found:\n" + _existingTorviMexFaqEntity);
        }
        // Six columns; content is the only one expected nullable.
        final Map<String, TableInfo.Column> _columnsTorviMexMessageEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsTorviMexMessageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorviMexMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorviMexMessageEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorviMexMessageEntity.put("isSend", new TableInfo.Column("isSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorviMexMessageEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorviMexMessageEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTorviMexMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTorviMexMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTorviMexMessageEntity = new TableInfo("TorviMexMessageEntity", _columnsTorviMexMessageEntity, _foreignKeysTorviMexMessageEntity, _indicesTorviMexMessageEntity);
        final TableInfo _existingTorviMexMessageEntity = TableInfo.Companion.read(connection, "TorviMexMessageEntity");
        if (!_infoTorviMexMessageEntity.equals(_existingTorviMexMessageEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "TorviMexMessageEntity(TorviMexMessageEntity).\n"
                  + " Expected:\n" + _infoTorviMexMessageEntity + "\n"
                  + " Found:\n" + _existingTorviMexMessageEntity);
        }
        // Reached only when all 41 comparisons matched. There is nothing to report, so the message
        // is null.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Lists the tables whose changes observers can watch. The first map would link FTS tables to
  // their shadow tables and the second would link views to their base tables; both are empty, so
  // each listed name is tracked as itself.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 41 names match those in createAllTables. A table left off this list can still be
    // written, but it cannot be observed through the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ArticlesContentEntity", "BloodGlucoseEntity", "DreamEntity", "HeartRateEntity", "MoodIconEntity", "MoodTagEntity", "MusicDownloadEntity", "MusicListenEntity", "NewsEntity", "NewsPushEntity", "NewsSourceEntity", "PressureEntity", "RecordMoodEntity", "ReportAchieveEntity", "SleepAnimalEntity", "SleepClassifyEventEntity", "SleepDbSyncEntity", "SleepEntity", "SleepMaterialEntity", "SleepNewTagEntity", "SleepNewTagRecordEntity", "SleepPlanEntity", "SleepSeeMobileEntity", "SleepSoundEntity", "SleepSoundFileEntity", "SleepSoundVolumeEntity", "SleepSyncClassifyEventEntity", "SleepSyncEntity", "SleepSyncSoundEntity", "SleepSyncSoundFileEntity", "SleepSyncSoundVolumeEntity", "SleepSyncUnDetectEntity", "SleepUnDetectEntity", "SnoreLabelEntity", "SnoreModelEntity", "SoundFileSliceEntity", "WalkEntity", "WaterEntity", "WeightEntity", "TorviMexFaqEntity", "TorviMexMessageEntity");
  }

  // Deletes all rows from every listed table but keeps the tables and room_master_table.
  @Override
  public void clearAllTables() {
    // The false argument tells performClear that no foreign keys need handling during the delete,
    // which matches the empty foreign-key sets onValidateSchema expects.
    super.performClear(false, "ArticlesContentEntity", "BloodGlucoseEntity", "DreamEntity", "HeartRateEntity", "MoodIconEntity", "MoodTagEntity", "MusicDownloadEntity", "MusicListenEntity", "NewsEntity", "NewsPushEntity", "NewsSourceEntity", "PressureEntity", "RecordMoodEntity", "ReportAchieveEntity", "SleepAnimalEntity", "SleepClassifyEventEntity", "SleepDbSyncEntity", "SleepEntity", "SleepMaterialEntity", "SleepNewTagEntity", "SleepNewTagRecordEntity", "SleepPlanEntity", "SleepSeeMobileEntity", "SleepSoundEntity", "SleepSoundFileEntity", "SleepSoundVolumeEntity", "SleepSyncClassifyEventEntity", "SleepSyncEntity", "SleepSyncSoundEntity", "SleepSyncSoundFileEntity", "SleepSyncSoundVolumeEntity", "SleepSyncUnDetectEntity", "SleepUnDetectEntity", "SnoreLabelEntity", "SnoreModelEntity", "SoundFileSliceEntity", "WalkEntity", "WaterEntity", "WeightEntity", "TorviMexFaqEntity", "TorviMexMessageEntity");
  }

  // Maps each DAO interface to the type converter classes its implementation reports needing. Room
  // uses this map to pair DAOs with the converters supplied when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, 33 in all, the same set the getters below build. Each list comes from the
    // matching _Impl's static getRequiredConverters.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticlesContentDao.class, ArticlesContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodGlucoseDao.class, BloodGlucoseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DreamDao.class, DreamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoodDao.class, MoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicDownloadDao.class, MusicDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicListenDao.class, MusicListenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsPushDao.class, NewsPushDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsSourceDao.class, NewsSourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PressureDao.class, PressureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordMoodDao.class, RecordMoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportAchieveDao.class, ReportAchieveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepAnimalDao.class, SleepAnimalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDao.class, SleepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDbSyncDao.class, SleepDbSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepMaterialDao.class, SleepMaterialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepNewTagDao.class, SleepNewTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepNewTagRecordDao.class, SleepNewTagRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepPlanDao.class, SleepPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepSeeMobileDao.class, SleepSeeMobileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepSoundDao.class, SleepSoundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepSyncDao.class, SleepSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepSyncSoundDao.class, SleepSyncSoundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnoreLabelDao.class, SnoreLabelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnoreModelDao.class, SnoreModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoundFileSliceDao.class, SoundFileSliceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalkDao.class, WalkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterDao.class, WaterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightDao.class, WeightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TorviMexFaqDao.class, TorviMexFaqDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TorviMexMessageDao.class, TorviMexMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TorviMexConversationDao.class, TorviMexConversationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic migration here needs a spec object, so the set is empty and no spec class has to
  // be supplied when building the database.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Builds the six single-step migrations afresh on each call. The autoMigrationSpecs argument is
  // never read, since none of the steps takes a spec. For example, a file at version 12 opened
  // with version 16 as the target runs 12→13, 13→14, 14→15 and 15→16.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list holds one step per version pair. A file below version 10 finds no starting step in
    // it.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Each constructor gets the step's from and to versions, which are consecutive here. Dropping
    // any one step, such as 13→14, would leave no chain across that gap.
    _autoMigrations.add(new SQLDatabase_AutoMigration_10_11_Impl(10, 11));
    _autoMigrations.add(new SQLDatabase_AutoMigration_11_12_Impl(11, 12));
    _autoMigrations.add(new SQLDatabase_AutoMigration_12_13_Impl(12, 13));
    _autoMigrations.add(new SQLDatabase_AutoMigration_13_14_Impl(13, 14));
    _autoMigrations.add(new SQLDatabase_AutoMigration_14_15_Impl(14, 15));
    _autoMigrations.add(new SQLDatabase_AutoMigration_15_16_Impl(15, 16));
    return _autoMigrations;
  }

  // Builds ArticlesContentDao_Impl on the first call and returns that same object on every later
  // call. Every getter below follows the same pattern with its own field.
  @Override
  public ArticlesContentDao articlesContentDao() {
    // Fast path: once the field is set, a single volatile read returns the DAO without taking the
    // lock.
    if (_articlesContentDao != null) {
      return _articlesContentDao;
    } else {
      // The lock is the database object itself, shared by all 33 getters, so first calls to
      // different DAOs also wait on each other. If threads A and B both read null, A builds inside
      // the lock, and B, entering next, finds the field set and returns A's object.
      synchronized(this) {
        // This second null check inside the lock is what stops the later thread from building a
        // second instance.
        if(_articlesContentDao == null) {
          _articlesContentDao = new ArticlesContentDao_Impl(this);
        }
        // Returning inside the lock hands back the instance just stored or just found, never null.
        return _articlesContentDao;
      }
    }
  }

  // Same single construction for BloodGlucoseDao_Impl, which receives this database as its
  // constructor argument.
  @Override
  public BloodGlucoseDao bloodGlucoseDao() {
    if (_bloodGlucoseDao != null) {
      return _bloodGlucoseDao;
    } else {
      synchronized(this) {
        if(_bloodGlucoseDao == null) {
          _bloodGlucoseDao = new BloodGlucoseDao_Impl(this);
        }
        return _bloodGlucoseDao;
      }
    }
  }

  // Builds DreamDao_Impl once with this database and caches it in _dreamDao for later calls.
  @Override
  public DreamDao dreamDao() {
    if (_dreamDao != null) {
      return _dreamDao;
    } else {
      synchronized(this) {
        if(_dreamDao == null) {
          _dreamDao = new DreamDao_Impl(this);
        }
        return _dreamDao;
      }
    }
  }

  // Returns the cached HeartRateDao_Impl, or builds it under the shared lock on the first call.
  @Override
  public HeartRateDao heartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDao_Impl(this);
        }
        return _heartRateDao;
      }
    }
  }

  // Builds MoodDao_Impl once with this database, and later calls return the object held in
  // _moodDao.
  @Override
  public MoodDao moodDao() {
    if (_moodDao != null) {
      return _moodDao;
    } else {
      synchronized(this) {
        if(_moodDao == null) {
          _moodDao = new MoodDao_Impl(this);
        }
        return _moodDao;
      }
    }
  }

  // Builds MusicDownloadDao_Impl on first use, rechecking the field inside the lock so two racing
  // calls still create one object.
  @Override
  public MusicDownloadDao musicDownloadDao() {
    if (_musicDownloadDao != null) {
      return _musicDownloadDao;
    } else {
      synchronized(this) {
        if(_musicDownloadDao == null) {
          _musicDownloadDao = new MusicDownloadDao_Impl(this);
        }
        return _musicDownloadDao;
      }
    }
  }

  // Returns the MusicListenDao_Impl cached in _musicListenDao, creating it under the database lock
  // the first time.
  @Override
  public MusicListenDao musicListenDao() {
    if (_musicListenDao != null) {
      return _musicListenDao;
    } else {
      synchronized(this) {
        if(_musicListenDao == null) {
          _musicListenDao = new MusicListenDao_Impl(this);
        }
        return _musicListenDao;
      }
    }
  }

  // Builds NewsDao_Impl once with this database; the volatile field makes the finished object
  // visible to callers on other threads.
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Returns the cached NewsPushDao_Impl, or builds it under the shared lock on the first call.
  @Override
  public NewsPushDao newsPushDao() {
    if (_newsPushDao != null) {
      return _newsPushDao;
    } else {
      synchronized(this) {
        if(_newsPushDao == null) {
          _newsPushDao = new NewsPushDao_Impl(this);
        }
        return _newsPushDao;
      }
    }
  }

  // Builds NewsSourceDao_Impl once with this database and caches it in _newsSourceDao.
  @Override
  public NewsSourceDao newsSourceDao() {
    if (_newsSourceDao != null) {
      return _newsSourceDao;
    } else {
      synchronized(this) {
        if(_newsSourceDao == null) {
          _newsSourceDao = new NewsSourceDao_Impl(this);
        }
        return _newsSourceDao;
      }
    }
  }

  // Returns the PressureDao_Impl held in _pressureDao, creating it under the database lock on the
  // first call.
  @Override
  public PressureDao pressureDao() {
    if (_pressureDao != null) {
      return _pressureDao;
    } else {
      synchronized(this) {
        if(_pressureDao == null) {
          _pressureDao = new PressureDao_Impl(this);
        }
        return _pressureDao;
      }
    }
  }

  // Builds RecordMoodDao_Impl once; later calls skip the lock through the non-null check.
  @Override
  public RecordMoodDao recordMoodDao() {
    if (_recordMoodDao != null) {
      return _recordMoodDao;
    } else {
      synchronized(this) {
        if(_recordMoodDao == null) {
          _recordMoodDao = new RecordMoodDao_Impl(this);
        }
        return _recordMoodDao;
      }
    }
  }

  // Returns the cached ReportAchieveDao_Impl, or builds it with this database under the shared
  // lock.
  @Override
  public ReportAchieveDao reportAchieveDao() {
    if (_reportAchieveDao != null) {
      return _reportAchieveDao;
    } else {
      synchronized(this) {
        if(_reportAchieveDao == null) {
          _reportAchieveDao = new ReportAchieveDao_Impl(this);
        }
        return _reportAchieveDao;
      }
    }
  }

  // Builds SleepAnimalDao_Impl once and keeps it in _sleepAnimalDao for every later call.
  @Override
  public SleepAnimalDao sleepAnimalDao() {
    if (_sleepAnimalDao != null) {
      return _sleepAnimalDao;
    } else {
      synchronized(this) {
        if(_sleepAnimalDao == null) {
          _sleepAnimalDao = new SleepAnimalDao_Impl(this);
        }
        return _sleepAnimalDao;
      }
    }
  }

  // Returns the SleepDao_Impl cached in _sleepDao, creating it under the database lock the first
  // time.
  @Override
  public SleepDao sleepDao() {
    if (_sleepDao != null) {
      return _sleepDao;
    } else {
      synchronized(this) {
        if(_sleepDao == null) {
          _sleepDao = new SleepDao_Impl(this);
        }
        return _sleepDao;
      }
    }
  }

  // Builds SleepDbSyncDao_Impl once with this database, rechecking the field inside the lock.
  @Override
  public SleepDbSyncDao sleepDbSyncDao() {
    if (_sleepDbSyncDao != null) {
      return _sleepDbSyncDao;
    } else {
      synchronized(this) {
        if(_sleepDbSyncDao == null) {
          _sleepDbSyncDao = new SleepDbSyncDao_Impl(this);
        }
        return _sleepDbSyncDao;
      }
    }
  }

  // getSleepMaterialDao returns the SleepMaterialDao_Impl cached in _sleepMaterialDao, building it
  // under the shared lock on the first call.
  @Override
  public SleepMaterialDao getSleepMaterialDao() {
    if (_sleepMaterialDao != null) {
      return _sleepMaterialDao;
    } else {
      synchronized(this) {
        if(_sleepMaterialDao == null) {
          _sleepMaterialDao = new SleepMaterialDao_Impl(this);
        }
        return _sleepMaterialDao;
      }
    }
  }

  // Builds SleepNewTagDao_Impl once and returns the same object on every later call.
  @Override
  public SleepNewTagDao sleepNewTagDao() {
    if (_sleepNewTagDao != null) {
      return _sleepNewTagDao;
    } else {
      synchronized(this) {
        if(_sleepNewTagDao == null) {
          _sleepNewTagDao = new SleepNewTagDao_Impl(this);
        }
        return _sleepNewTagDao;
      }
    }
  }

  // Returns the cached SleepNewTagRecordDao_Impl, or creates it with this database under the lock.
  @Override
  public SleepNewTagRecordDao sleepNewTagRecordDao() {
    if (_sleepNewTagRecordDao != null) {
      return _sleepNewTagRecordDao;
    } else {
      synchronized(this) {
        if(_sleepNewTagRecordDao == null) {
          _sleepNewTagRecordDao = new SleepNewTagRecordDao_Impl(this);
        }
        return _sleepNewTagRecordDao;
      }
    }
  }

  // Builds SleepPlanDao_Impl once and keeps it in _sleepPlanDao.
  @Override
  public SleepPlanDao sleepPlanDao() {
    if (_sleepPlanDao != null) {
      return _sleepPlanDao;
    } else {
      synchronized(this) {
        if(_sleepPlanDao == null) {
          _sleepPlanDao = new SleepPlanDao_Impl(this);
        }
        return _sleepPlanDao;
      }
    }
  }

  // Returns the SleepSeeMobileDao_Impl cached in _sleepSeeMobileDao, building it under the
  // database lock the first time.
  @Override
  public SleepSeeMobileDao sleepSeeMobileDao() {
    if (_sleepSeeMobileDao != null) {
      return _sleepSeeMobileDao;
    } else {
      synchronized(this) {
        if(_sleepSeeMobileDao == null) {
          _sleepSeeMobileDao = new SleepSeeMobileDao_Impl(this);
        }
        return _sleepSeeMobileDao;
      }
    }
  }

  // Builds SleepSoundDao_Impl once with this database; a racing caller waits on the lock and then
  // reuses it.
  @Override
  public SleepSoundDao sleepSoundDao() {
    if (_sleepSoundDao != null) {
      return _sleepSoundDao;
    } else {
      synchronized(this) {
        if(_sleepSoundDao == null) {
          _sleepSoundDao = new SleepSoundDao_Impl(this);
        }
        return _sleepSoundDao;
      }
    }
  }

  // Returns the cached SleepSyncDao_Impl, or builds it under the shared lock on the first call.
  @Override
  public SleepSyncDao sleepSyncDao() {
    if (_sleepSyncDao != null) {
      return _sleepSyncDao;
    } else {
      synchronized(this) {
        if(_sleepSyncDao == null) {
          _sleepSyncDao = new SleepSyncDao_Impl(this);
        }
        return _sleepSyncDao;
      }
    }
  }

  // Builds SleepSyncSoundDao_Impl once and returns that object from _sleepSyncSoundDao afterwards.
  @Override
  public SleepSyncSoundDao sleepSyncSoundDao() {
    if (_sleepSyncSoundDao != null) {
      return _sleepSyncSoundDao;
    } else {
      synchronized(this) {
        if(_sleepSyncSoundDao == null) {
          _sleepSyncSoundDao = new SleepSyncSoundDao_Impl(this);
        }
        return _sleepSyncSoundDao;
      }
    }
  }

  // Returns the SnoreLabelDao_Impl held in _snoreLabelDao, creating it with this database on the
  // first call.
  @Override
  public SnoreLabelDao snoreLabelDao() {
    if (_snoreLabelDao != null) {
      return _snoreLabelDao;
    } else {
      synchronized(this) {
        if(_snoreLabelDao == null) {
          _snoreLabelDao = new SnoreLabelDao_Impl(this);
        }
        return _snoreLabelDao;
      }
    }
  }

  // Builds SnoreModelDao_Impl once, rechecking the field inside the lock so only one instance is
  // ever stored.
  @Override
  public SnoreModelDao snoreModelDao() {
    if (_snoreModelDao != null) {
      return _snoreModelDao;
    } else {
      synchronized(this) {
        if(_snoreModelDao == null) {
          _snoreModelDao = new SnoreModelDao_Impl(this);
        }
        return _snoreModelDao;
      }
    }
  }

  // Returns the cached SoundFileSliceDao_Impl, or creates it under the database lock the first
  // time.
  @Override
  public SoundFileSliceDao soundFileSliceDao() {
    if (_soundFileSliceDao != null) {
      return _soundFileSliceDao;
    } else {
      synchronized(this) {
        if(_soundFileSliceDao == null) {
          _soundFileSliceDao = new SoundFileSliceDao_Impl(this);
        }
        return _soundFileSliceDao;
      }
    }
  }

  // Builds WalkDao_Impl once with this database and caches it in _walkDao.
  @Override
  public WalkDao walkDao() {
    if (_walkDao != null) {
      return _walkDao;
    } else {
      synchronized(this) {
        if(_walkDao == null) {
          _walkDao = new WalkDao_Impl(this);
        }
        return _walkDao;
      }
    }
  }

  // Returns the WaterDao_Impl held in _waterDao, building it under the shared lock on the first
  // call.
  @Override
  public WaterDao waterDao() {
    if (_waterDao != null) {
      return _waterDao;
    } else {
      synchronized(this) {
        if(_waterDao == null) {
          _waterDao = new WaterDao_Impl(this);
        }
        return _waterDao;
      }
    }
  }

  // Builds WeightDao_Impl once; after that the unlocked volatile read returns it.
  @Override
  public WeightDao weightDao() {
    if (_weightDao != null) {
      return _weightDao;
    } else {
      synchronized(this) {
        if(_weightDao == null) {
          _weightDao = new WeightDao_Impl(this);
        }
        return _weightDao;
      }
    }
  }

  // torviMexDao returns the TorviMexFaqDao_Impl cached in _torviMexFaqDao, building it under the
  // database lock on the first call.
  @Override
  public TorviMexFaqDao torviMexDao() {
    if (_torviMexFaqDao != null) {
      return _torviMexFaqDao;
    } else {
      synchronized(this) {
        if(_torviMexFaqDao == null) {
          _torviMexFaqDao = new TorviMexFaqDao_Impl(this);
        }
        return _torviMexFaqDao;
      }
    }
  }

  // Builds TorviMexMessageDao_Impl once with this database and keeps it in _torviMexMessageDao.
  @Override
  public TorviMexMessageDao torviMexMessageDao() {
    if (_torviMexMessageDao != null) {
      return _torviMexMessageDao;
    } else {
      synchronized(this) {
        if(_torviMexMessageDao == null) {
          _torviMexMessageDao = new TorviMexMessageDao_Impl(this);
        }
        return _torviMexMessageDao;
      }
    }
  }

  // Returns the cached TorviMexConversationDao_Impl, or creates it under the shared lock. Its
  // converter entry appears in getRequiredTypeConverters like those of the other 32 DAOs.
  @Override
  public TorviMexConversationDao torviMexConversationDao() {
    if (_torviMexConversationDao != null) {
      return _torviMexConversationDao;
    } else {
      synchronized(this) {
        if(_torviMexConversationDao == null) {
          _torviMexConversationDao = new TorviMexConversationDao_Impl(this);
        }
        return _torviMexConversationDao;
      }
    }
  }

}
