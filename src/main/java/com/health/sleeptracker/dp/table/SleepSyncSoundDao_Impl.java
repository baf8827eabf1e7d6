/*
 * Stores and pages through three related SQLite tables (sound sessions, sound files and volume
 * samples) for the sleep tracker through Room. The constructor builds one insert adapter per
 * table; each holds the INSERT OR REPLACE SQL and binds entity fields to its placeholders. The
 * suspending insert, count and paged-query methods each hand a lambda to DBUtil.performSuspending,
 * which runs it on a database connection and resumes the caller's continuation with the result.
 * The static helpers at the end reuse the same adapters, or the count SQL, on a connection the
 * caller already holds.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class SleepSyncSoundDao_Impl implements SleepSyncSoundDao {
  /**
   * Room database that every suspending method passes to DBUtil.performSuspending to get a
   * connection and a transaction.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by insertOrUpdateSoundEntity and the static
   * insertSoundEntitiesWith, so both write rows the same way.
   */
  private final EntityInsertAdapter<SleepSyncSoundEntity> __insertAdapterOfSleepSyncSoundEntity;

  /**
   * Shared by insertOrUpdateSoundFileEntity and insertSoundFileEntitiesWith.
   */
  private final EntityInsertAdapter<SleepSyncSoundFileEntity> __insertAdapterOfSleepSyncSoundFileEntity;

  /**
   * Shared by insertOrUpdateSoundVolumeEntity and insertSoundVolumeEntitiesWith.
   */
  private final EntityInsertAdapter<SleepSyncSoundVolumeEntity> __insertAdapterOfSleepSyncSoundVolumeEntity;

  public SleepSyncSoundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepSyncSoundEntity = new EntityInsertAdapter<SleepSyncSoundEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint delete the
        // old row and insert the new one, which is how the insertOrUpdate methods update rows.
        return "INSERT OR REPLACE INTO `SleepSyncSoundEntity` (`startTime`,`endTime`,`cid`,`syncSleepCid`,`delStatus`,`syncProcessStatus`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSyncSoundEntity entity) {
        // Placeholder indexes are 1-based and follow the column list in createQuery, so adding or
        // reordering a column means changing both places together.
        statement.bindLong(1, entity.getStartTime());
        // endTime is a nullable Long, so a missing value is written as SQL NULL;
        // getPagedSoundEntities reads it back as null.
        if (entity.getEndTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEndTime());
        }
        statement.bindLong(3, entity.getCid());
        statement.bindLong(4, entity.getSyncSleepCid());
        statement.bindLong(5, entity.getDelStatus());
        statement.bindLong(6, entity.getSyncProcessStatus());
      }
    };
    this.__insertAdapterOfSleepSyncSoundFileEntity = new EntityInsertAdapter<SleepSyncSoundFileEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepSyncSoundFileEntity` (`filePath`,`createTime`,`snoreScore`,`isUpload`,`originSnoreType`,`snoreType`,`isDetect`,`isCollect`,`isRead`,`cid`,`syncSoundCid`,`syncUploadUrl`,`delStatus`,`syncProcessStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSyncSoundFileEntity entity) {
        // filePath may be null and is stored as SQL NULL, not as empty text.
        if (entity.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFilePath());
        }
        statement.bindLong(2, entity.getCreateTime());
        // The float snore score is widened to double for SQLite's REAL type and narrowed back to
        // float when read, so precision beyond float is never kept.
        statement.bindDouble(3, (double) entity.getSnoreScore());
        // Booleans are stored as 1 or 0; the paged read treats any nonzero value as true.
        final int _tmp = entity.isUpload() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getOriginSnoreType());
        statement.bindLong(6, entity.getSnoreType());
        final int _tmp_1 = entity.isDetect() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isCollect() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.isRead() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        statement.bindLong(10, entity.getCid());
        statement.bindLong(11, entity.getSyncSoundCid());
        // syncUploadUrl may be null, for example before an upload URL is known, and is then stored
        // as NULL.
        if (entity.getSyncUploadUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSyncUploadUrl());
        }
        statement.bindLong(13, entity.getDelStatus());
        statement.bindLong(14, entity.getSyncProcessStatus());
      }
    };
    this.__insertAdapterOfSleepSyncSoundVolumeEntity = new EntityInsertAdapter<SleepSyncSoundVolumeEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepSyncSoundVolumeEntity` (`volume`,`sleepIndex`,`time`,`cid`,`syncSleepCid`,`syncFileCid`,`delStatus`,`syncProcessStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSyncSoundVolumeEntity entity) {
        // Each volume field is a primitive, so no null checks are needed; ints are widened to long
        // for binding.
        statement.bindLong(1, entity.getVolume());
        statement.bindLong(2, entity.getSleepIndex());
        statement.bindLong(3, entity.getTime());
        statement.bindLong(4, entity.getCid());
        statement.bindLong(5, entity.getSyncSleepCid());
        statement.bindLong(6, entity.getSyncFileCid());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncProcessStatus());
      }
    };
  }

  @Override
  public Object insertOrUpdateSoundEntity(final SleepSyncSoundEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // The flags ask for a writable connection (readOnly false) inside a transaction, so the whole
    // array is inserted as one unit and a failure partway rolls back every row. The result lists
    // one row id per entity in array order, and an empty array gives an empty list.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleepSyncSoundEntity.insertAndReturnIdsList(_connection, entities);
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSoundFileEntity(final SleepSyncSoundFileEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // Same write transaction as above; the list holds one row id per file entity.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleepSyncSoundFileEntity.insertAndReturnIdsList(_connection, entities);
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSoundVolumeEntity(final SleepSyncSoundVolumeEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // Same write transaction; the list holds one row id per volume entity.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleepSyncSoundVolumeEntity.insertAndReturnIdsList(_connection, entities);
    }, $completion);
  }

  @Override
  public Object queryCount(final Continuation<? super Integer> $completion) {
    // Read-only connection, still wrapped in a transaction.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // COUNT(*) returns exactly one row even for an empty table, so the caller gets 0 rather than
      // null in that case.
      final String _sql = "SELECT COUNT(*) FROM SleepSyncSoundVolumeEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // Narrowed to int, so a count above Integer.MAX_VALUE would wrap.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getPagedVolumeEntities(final int limit, final int offset,
      final Continuation<? super List<SleepSyncSoundVolumeEntity>> $completion) {
    // LIMIT and OFFSET select a window of rows sorted by time; for example limit 50 and offset 100
    // return the 101st to 150th oldest samples, and an offset past the end returns an empty list.
    final String _sql = "SELECT * FROM SleepSyncSoundVolumeEntity ORDER BY time ASC LIMIT ? OFFSET ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        // Columns are found by name once before the loop, so SELECT * works whatever the table's
        // column order; a missing column throws instead of reading the wrong field.
        final int _columnIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
        final int _columnIndexOfSleepIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepIndex");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSyncSleepCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSleepCid");
        final int _columnIndexOfSyncFileCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncFileCid");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepSyncSoundVolumeEntity> _result = new ArrayList<SleepSyncSoundVolumeEntity>();
        while (_stmt.step()) {
          final SleepSyncSoundVolumeEntity _item;
          final int _tmpVolume;
          // volume, sleepIndex, delStatus and syncProcessStatus are read as long and cast to int,
          // keeping only the low 32 bits of larger stored values.
          _tmpVolume = (int) (_stmt.getLong(_columnIndexOfVolume));
          final int _tmpSleepIndex;
          _tmpSleepIndex = (int) (_stmt.getLong(_columnIndexOfSleepIndex));
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSyncSleepCid;
          _tmpSyncSleepCid = _stmt.getLong(_columnIndexOfSyncSleepCid);
          final long _tmpSyncFileCid;
          _tmpSyncFileCid = _stmt.getLong(_columnIndexOfSyncFileCid);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          // Arguments must follow the entity constructor's parameter order, which here matches the
          // insert column order.
          _item = new SleepSyncSoundVolumeEntity(_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpCid,_tmpSyncSleepCid,_tmpSyncFileCid,_tmpDelStatus,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getPagedSoundFileEntities(final int limit, final int offset,
      final Continuation<? super List<SleepSyncSoundFileEntity>> $completion) {
    // Pages file rows oldest first by createTime, with the same LIMIT and OFFSET rules as
    // getPagedVolumeEntities.
    final String _sql = "SELECT * FROM SleepSyncSoundFileEntity ORDER BY createTime ASC LIMIT ? OFFSET ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
        final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
        final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
        final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
        final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
        final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
        final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
        final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepSyncSoundFileEntity> _result = new ArrayList<SleepSyncSoundFileEntity>();
        while (_stmt.step()) {
          final SleepSyncSoundFileEntity _item;
          final String _tmpFilePath;
          // A NULL filePath comes back as null, mirroring the bind step.
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          }
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final float _tmpSnoreScore;
          // Read as double and narrowed back to float, matching how the score was bound.
          _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
          final boolean _tmpIsUpload;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
          // Any nonzero stored value counts as true, not only 1.
          _tmpIsUpload = _tmp != 0;
          final int _tmpOriginSnoreType;
          _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
          final int _tmpSnoreType;
          _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
          final boolean _tmpIsDetect;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
          _tmpIsDetect = _tmp_1 != 0;
          final boolean _tmpIsCollect;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
          _tmpIsCollect = _tmp_2 != 0;
          final boolean _tmpIsRead;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsRead));
          _tmpIsRead = _tmp_3 != 0;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSyncSoundCid;
          _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
          final String _tmpSyncUploadUrl;
          if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
            _tmpSyncUploadUrl = null;
          } else {
            _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepSyncSoundFileEntity(_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpDelStatus,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getPagedSoundEntities(final int limit, final int offset,
      final Continuation<? super List<SleepSyncSoundEntity>> $completion) {
    // Ordered by endTime; SQLite sorts NULLs first in ascending order, so sessions without an
    // endTime come at the start of the first page.
    final String _sql = "SELECT * FROM SleepSyncSoundEntity ORDER BY endTime ASC LIMIT ? OFFSET ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSyncSleepCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSleepCid");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepSyncSoundEntity> _result = new ArrayList<SleepSyncSoundEntity>();
        while (_stmt.step()) {
          final SleepSyncSoundEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final Long _tmpEndTime;
          // endTime is kept as a boxed Long so a NULL column stays null instead of becoming 0.
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          }
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSyncSleepCid;
          _tmpSyncSleepCid = _stmt.getLong(_columnIndexOfSyncSleepCid);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepSyncSoundEntity(_tmpStartTime,_tmpEndTime,_tmpCid,_tmpSyncSleepCid,_tmpDelStatus,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a primitive, Long or String.
    return Collections.emptyList();
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static List<Long> insertSoundEntitiesWith(final SleepSyncSoundDao_Impl dao,
      final SleepSyncSoundEntity[] entities, final SQLiteConnection connection) {
    // Runs directly on the given connection with no transaction or continuation of its own, so the
    // caller decides how the write is wrapped; the returned row ids follow array order.
    return dao.__insertAdapterOfSleepSyncSoundEntity.insertAndReturnIdsList(connection, entities);
  }

  public static List<Long> insertSoundFileEntitiesWith(final SleepSyncSoundDao_Impl dao,
      final SleepSyncSoundFileEntity[] entities, final SQLiteConnection connection) {
    // Same direct use of the file adapter on the caller's connection.
    return dao.__insertAdapterOfSleepSyncSoundFileEntity.insertAndReturnIdsList(connection, entities);
  }

  public static List<Long> insertSoundVolumeEntitiesWith(final SleepSyncSoundDao_Impl dao,
      final SleepSyncSoundVolumeEntity[] entities, final SQLiteConnection connection) {
    // Same direct use of the volume adapter on the caller's connection.
    return dao.__insertAdapterOfSleepSyncSoundVolumeEntity.insertAndReturnIdsList(connection, entities);
  }

  public static Integer countSoundVolumes(final SQLiteConnection connection) {
    // Uses the same SQL as queryCount but delegates the statement work to DaoStatements.count on
    // the caller's connection.
    return DaoStatements.count(connection, "SELECT COUNT(*) FROM SleepSyncSoundVolumeEntity");
  }
}
