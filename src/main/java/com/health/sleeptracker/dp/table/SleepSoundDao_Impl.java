/*
 * Implements SleepSoundDao over three SQLite tables: SleepSoundEntity, SleepSoundFileEntity and
 * SleepSoundVolumeEntity. Most public methods pass a callback or lambda to Room's DBUtil, which
 * takes a connection, runs the work blocking or as a suspend call, and completes the Kotlin
 * continuation with the result. The row readers prepare one statement, bind parameters by 1-based
 * index, build a new entity per row and close the statement in a finally block. Inserts go through
 * three OR REPLACE adapters built in the constructor, and the multi-step methods run the
 * interface's default bodies inside one transaction. The only state shared between calls is the
 * database handle and those adapters, all final.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.annotation.Nullable;

/**
 * Holds only final references: the database and three insert adapters. No field changes after
 * construction. Each call keeps its state in its own prepared statement and local variables, and
 * no statement outlives the helper that prepared it.
 */
public final class SleepSoundDao_Impl implements SleepSoundDao {

  /**
   * Database that every operation runs against. DBUtil takes a connection from it for each call,
   * blocking or suspending, and the transactional methods open their transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds SleepSoundEntity objects to the eight-column INSERT OR REPLACE below. Only
   * _lambda$insertSleepSound$0 uses it, and that call returns the row ids of the written entities.
   */
  private final EntityInsertAdapter<SleepSoundEntity> __insertAdapterOfSleepSoundEntity;

  /**
   * Binds SleepSoundFileEntity objects to the eighteen-column INSERT OR REPLACE. The array insert
   * (_lambda$insertSleepSoundFile$1) and the list insert (_lambda$insertSleepSoundFiles$2) both
   * use this one adapter.
   */
  private final EntityInsertAdapter<SleepSoundFileEntity> __insertAdapterOfSleepSoundFileEntity;

  /**
   * Binds SleepSoundVolumeEntity objects to the twelve-column INSERT OR REPLACE. Only
   * _lambda$insertSleepSoundVolume$3 uses it.
   */
  private final EntityInsertAdapter<SleepSoundVolumeEntity> __insertAdapterOfSleepSoundVolumeEntity;

  
  /**
   * Keeps the database and builds all three adapters up front. In every adapter, the bind index is
   * the 1-based position of the column in createQuery's column list. If a column moves in the SQL
   * and its bind call does not move with it, values go into the wrong column without any error, as
   * long as the types are compatible.
   */
  public SleepSoundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // SleepSoundEntity adapter with eight parameters. The nullable columns (id, endTime, syncCid)
    // get bindNull when empty. The others are primitives, bound straight from their getters.
    this.__insertAdapterOfSleepSoundEntity = new EntityInsertAdapter<SleepSoundEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSoundEntity entity) {
        // A null id binds SQL NULL, which leaves the table's key rule to supply the id. A set id
        // makes OR REPLACE delete any row that already holds that id and write this one in its
        // place.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The getters for sleepId and startTime return primitive longs, so neither can be null and
        // no branch is needed.
        statement.bindLong(2, entity.getSleepId());
        statement.bindLong(3, entity.getStartTime());
        // endTime is a Long and may be null. The unsynced count and the unsynced list both require
        // endTime IS NOT NULL, and the endTime range query never matches NULL, so a recording
        // without endTime is skipped by all three.
        if (entity.getEndTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEndTime());
        }
        // syncCid may be null. querySoundDataBySyncCidList matches this column with IN, and IN
        // never selects a row whose value is NULL.
        if (entity.getSyncCid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSyncCid());
        }
        // The three status ints are widened to long here. The readers narrow them back with (int),
        // so any value that fits in an int is returned unchanged.
        statement.bindLong(6, entity.getSyncProcessStatus());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        // The column order sets the bind positions: id 1, sleepId 2, startTime 3, endTime 4,
        // syncCid 5, syncProcessStatus 6, delStatus 7, syncStatus 8. OR REPLACE turns a key
        // conflict into a delete followed by an insert instead of an error.
        return "INSERT OR REPLACE INTO `SleepSoundEntity` (`id`,`sleepId`,`startTime`,`endTime`,`syncCid`,`syncProcessStatus`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // SleepSoundFileEntity adapter with eighteen parameters. Four booleans are stored as 0 or 1,
    // and four columns are nullable: id, filePath, syncCid and syncUploadUrl.
    this.__insertAdapterOfSleepSoundFileEntity = new EntityInsertAdapter<SleepSoundFileEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSoundFileEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // soundId is a primitive long. The per-recording file reads filter on it, and so does
        // _lambda$deleteSleepFileEntity$48.
        statement.bindLong(2, entity.getSoundId());
        // filePath may be null. querySleepSoundFileByPathStatement compares with =, which is never
        // true for NULL, so a row stored with a NULL path can never be found by path.
        if (entity.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFilePath());
        }
        // createTime is a primitive long. The date-range file reads filter on it, and the unsynced
        // file read sorts on it, newest first.
        statement.bindLong(4, entity.getCreateTime());
        // The float snoreScore is widened to double for binding. Readers cast it back with
        // (float), and a float widened to double and narrowed again is exactly the same value.
        statement.bindDouble(5, entity.getSnoreScore());
        // true is stored as 1 and false as 0. Readers treat any nonzero value as true, so the
        // stored number and the Java value match only for 0 and 1.
        final int _tmp = entity.isUpload() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // originSnoreType and snoreType are separate ints. All per-type filters in this class test
        // snoreType only. originSnoreType is written and read back but never filtered on.
        statement.bindLong(7, entity.getOriginSnoreType());
        statement.bindLong(8, entity.getSnoreType());
        final int _tmp_1 = entity.isDetect() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isCollect() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.isRead() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        // delSnore is an int, not a boolean. Most file reads require delSnore=1, and the AllSnore
        // variants and __readSleepSoundFile_2 leave that condition out.
        statement.bindLong(12, entity.getDelSnore());
        // syncCid may be null. querySoundFileDataBySyncCidList can never return a row whose
        // syncCid is NULL.
        if (entity.getSyncCid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSyncCid());
        }
        // syncSoundCid comes from a primitive getter, so it is always bound as a number.
        statement.bindLong(14, entity.getSyncSoundCid());
        // A null syncUploadUrl binds NULL. _lambda$querySoundFileDataByDateAndUploaded$38 tests
        // exactly this with IS NOT NULL, so only rows with a URL pass its filter.
        if (entity.getSyncUploadUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getSyncUploadUrl());
        }
        // The three status ints sit at positions 16 to 18, the last three columns of the list.
        statement.bindLong(16, entity.getSyncProcessStatus());
        statement.bindLong(17, entity.getDelStatus());
        statement.bindLong(18, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        // Bind positions follow this list from id at 1 to syncStatus at 18. For example, isUpload
        // is 6, isDetect 9, isCollect 10, isRead 11 and delSnore 12.
        return "INSERT OR REPLACE INTO `SleepSoundFileEntity` (`id`,`soundId`,`filePath`,`createTime`,`snoreScore`,`isUpload`,`originSnoreType`,`snoreType`,`isDetect`,`isCollect`,`isRead`,`delSnore`,`syncCid`,`syncSoundCid`,`syncUploadUrl`,`syncProcessStatus`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // SleepSoundVolumeEntity adapter with twelve parameters. Here sleepId is a nullable Long,
    // unlike in SleepSoundEntity, where it is a primitive. soundFileId is a nullable Long as well.
    this.__insertAdapterOfSleepSoundVolumeEntity = new EntityInsertAdapter<SleepSoundVolumeEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSoundVolumeEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // A null soundFileId binds NULL. Such a row is never returned by the soundFileId = ? read
        // and never deleted by the soundFileId delete.
        if (entity.getSoundFileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSoundFileId());
        }
        // A null sleepId binds NULL, so the sleepId reads for volume rows never return that row.
        if (entity.getSleepId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSleepId());
        }
        // volume, sleepIndex and mutation are ints and time is a long. All are bound with no null
        // check.
        statement.bindLong(4, entity.getVolume());
        statement.bindLong(5, entity.getSleepIndex());
        statement.bindLong(6, entity.getTime());
        statement.bindLong(7, entity.getMutation());
        // syncCid may be null. The syncCid IN queries for volumes skip such rows.
        if (entity.getSyncCid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSyncCid());
        }
        // syncFileCid comes from a primitive getter and is always bound as a number.
        statement.bindLong(9, entity.getSyncFileCid());
        statement.bindLong(10, entity.getSyncProcessStatus());
        statement.bindLong(11, entity.getDelStatus());
        statement.bindLong(12, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        // The positions are: id 1, soundFileId 2, sleepId 3, volume 4, sleepIndex 5, time 6,
        // mutation 7, syncCid 8, syncFileCid 9, syncProcessStatus 10, delStatus 11, syncStatus 12.
        return "INSERT OR REPLACE INTO `SleepSoundVolumeEntity` (`id`,`soundFileId`,`sleepId`,`volume`,`sleepIndex`,`time`,`mutation`,`syncCid`,`syncFileCid`,`syncProcessStatus`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  /**
   * Counts file rows per snoreType for the given types and detect flag, using only rows with
   * delStatus 1 and delSnore 1. The SQL is built on each call because the IN list needs one
   * placeholder per type. For three types it reads "... IN (?,?,?)  AND isDetect = ? AND delStatus
   * = 1 ... GROUP BY snoreType". A type with no matching rows produces no SnoreTypeCount at all,
   * not an entry with a zero count.
   */
  @Override
  public Object querySnoreTypeCountList(final List<Integer> snoreTypes, final boolean isDetect,
      final Continuation<? super List<SnoreTypeCount>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT snoreType, COUNT(*) as count FROM SleepSoundFileEntity WHERE snoreType IN (");
    // The list size is captured once and passed to the statement helper, which binds isDetect
    // right after the list. If the list changed size between here and the bind, the positions
    // would no longer line up with the placeholders.
    final int _inputSize = snoreTypes.size();
    // An empty list produces IN (). SQLite accepts an empty IN list and matches no row, so the
    // result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND isDetect = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND delStatus = 1 AND delSnore = 1 GROUP BY snoreType");
    final String _sql = _stringBuilder.toString();
    // Runs as a suspend call with the read-only flag true and the transaction flag false. The
    // lambda captures the SQL, the list and its size, so the bind uses the same values the SQL was
    // built from.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      return querySnoreTypeCountListStatement(_sql, snoreTypes, _inputSize, isDetect, _connection);
    }, $completion);
  }

  /**
   * Same grouped count, with an extra isCollect condition. For two types the SQL becomes "... IN
   * (?,?) AND isCollect = ? AND isDetect = ? ...", so isCollect binds at position 3 and isDetect
   * at 4.
   */
  @Override
  public Object querySnoreTypeCountList(final List<Integer> snoreTypes,
      final boolean isCollect, final boolean isDetect,
      final Continuation<? super List<SnoreTypeCount>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT snoreType, COUNT(*) as count FROM SleepSoundFileEntity WHERE snoreType IN (");
    final int _inputSize = snoreTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isCollect = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isDetect = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND delStatus = 1 AND delSnore = 1 GROUP BY snoreType");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // isCollect goes into the helper's includeAll parameter and isDetect into includeSnore. The
      // helper binds them in that order, which matches the order of the two ? marks in the SQL.
      return querySnoreTypeCountListStatement_1(_sql, snoreTypes, _inputSize, isCollect, isDetect, _connection);
    }, $completion);
  }

  /**
   * No type converters are needed. Every column maps to long, double or text, and the booleans are
   * converted to 0 or 1 by hand.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Counts detected file rows whose syncStatus is exactly 1. The unsynced file list instead uses
   * syncStatus > 0, so if other positive values occur, the count and the list can disagree.
   */
  private static Integer _lambda$countSoundFileUnSynced$45(final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM SleepSoundFileEntity WHERE syncStatus = 1 And isDetect=1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Integer _result;
      // COUNT(*) without GROUP BY returns one row, so step() is true here. The zero branch only
      // runs if no row comes back at all.
      if (_stmt.step()) {
        // The 64-bit count is narrowed to int. A count above Integer.MAX_VALUE would wrap; for
        // example, 2147483648 becomes -2147483648.
        _result = (int) (_stmt.getLong(0));
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Counts recordings with syncStatus 1 that have an endTime. Rows whose endTime is still NULL are
   * left out, as they are in queryUnSyncSoundData.
   */
  private static Integer _lambda$countSoundUnSynced$44(final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM SleepSoundEntity WHERE syncStatus = 1 AND endTime IS NOT NULL";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Integer _result;
      if (_stmt.step()) {
        _result = (int) (_stmt.getLong(0));
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Counts volume rows with syncStatus 1 across the whole table. No delStatus or time condition
   * applies.
   */
  private static Integer _lambda$countSoundVolumeUnSynced$46(final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM SleepSoundVolumeEntity WHERE syncStatus = 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Integer _result;
      if (_stmt.step()) {
        _result = (int) (_stmt.getLong(0));
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Deletes every SleepSoundEntity row for the given sleepId in one statement. The number of
   * deleted rows is not read, so a sleepId with no rows completes without error. File and volume
   * rows are not touched.
   */
  private static Unit _lambda$deleteSleepEntity$47(final long sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "delete from SleepSoundEntity where sleepId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      // A DELETE returns no rows, so the value of step() is ignored. An SQLite error surfaces as
      // an exception, and the finally block still closes the statement.
      _stmt.step();
      // Returns Unit.INSTANCE because the Kotlin interface declares these deletes as returning
      // Unit.
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Deletes every file row whose soundId equals the argument, so one call can remove many rows.
   * Volume rows that point at those files stay in SleepSoundVolumeEntity.
   */
  private static Unit _lambda$deleteSleepFileEntity$48(final long soundId,
      final SQLiteConnection _connection) {
    final String _sql = "delete from SleepSoundFileEntity where soundId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, soundId);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Deletes at most one file row, the one with this id. _lambda$deleteSleepFileEntityWithId$50
   * runs the same SQL with the same binding.
   */
  private static Unit _lambda$deleteSleepFileEntityById$49(final long id,
      final SQLiteConnection _connection) {
    final String _sql = "delete from SleepSoundFileEntity where id =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same SQL and binding as _lambda$deleteSleepFileEntityById$49. If one is changed and the other
   * is not, the two DAO deletes behave differently.
   */
  private static Unit _lambda$deleteSleepFileEntityWithId$50(final long id,
      final SQLiteConnection _connection) {
    final String _sql = "delete from SleepSoundFileEntity where id =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Deletes every volume row linked to the given soundFileId. Rows whose soundFileId is NULL never
   * match.
   */
  private static Unit _lambda$deleteSleepVolumeEntity$51(final long soundFileId,
      final SQLiteConnection _connection) {
    final String _sql = "delete from SleepSoundVolumeEntity where soundFileId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, soundFileId);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Runs the default body of hasSleepSound with this DAO as the receiver.
   * SleepSoundDao.DefaultImpls is where Kotlin puts interface method bodies so that Java code can
   * call them. Only runHasSleepSound calls this method.
   */
  private Object _lambda$hasSleepSound$4(final long sleepId, final Continuation continuation) {
    return SleepSoundDao.DefaultImpls.hasSleepSound(SleepSoundDao_Impl.this, sleepId, continuation);
  }

  private Object _lambda$insertOrUpdateSoundFileWithTimeCheck$12(final List list,
      final Continuation continuation) {
    // Hands the list and continuation to the default body of insertOrUpdateSoundFileWithTimeCheck.
    // The static runInsertOrUpdateSoundFileWithTimeCheck is the only caller.
    return SleepSoundDao.DefaultImpls.insertOrUpdateSoundFileWithTimeCheck(SleepSoundDao_Impl.this, list, continuation);
  }

  private Object _lambda$insertOrUpdateSoundWithTimeCheck$10(final List list,
      final Continuation continuation) {
    // Hands the list to the default body of insertOrUpdateSoundWithTimeCheck.
    // runInsertOrUpdateSoundWithTimeCheck is the only caller.
    return SleepSoundDao.DefaultImpls.insertOrUpdateSoundWithTimeCheck(SleepSoundDao_Impl.this, list, continuation);
  }

  private Object _lambda$insertOrUpdateVolumeWithTimeCheck$11(final List list,
      final Continuation continuation) {
    // Hands the list to the default body of insertOrUpdateVolumeWithTimeCheck.
    // runInsertOrUpdateVolumeWithTimeCheck is the only caller.
    return SleepSoundDao.DefaultImpls.insertOrUpdateVolumeWithTimeCheck(SleepSoundDao_Impl.this, list, continuation);
  }

  private List _lambda$insertSleepSound$0(final SleepSoundEntity[] entitys,
      final SQLiteConnection _connection) {
    // Writes every entity with the OR REPLACE adapter and returns their row ids in array order.
    // Two entities give a two-element list.
    return __insertAdapterOfSleepSoundEntity.insertAndReturnIdsList(_connection, entitys);
  }

  private List _lambda$insertSleepSoundFile$1(final SleepSoundFileEntity[] entitys,
      final SQLiteConnection _connection) {
    // Array form of the file insert. It returns one row id per element, in order.
    return __insertAdapterOfSleepSoundFileEntity.insertAndReturnIdsList(_connection, entitys);
  }

  private List _lambda$insertSleepSoundFiles$2(final List list,
      final SQLiteConnection _connection) {
    // List form of the file insert, using the same adapter as the array form. The ids come back in
    // the list's iteration order.
    return __insertAdapterOfSleepSoundFileEntity.insertAndReturnIdsList(_connection, list);
  }

  private List _lambda$insertSleepSoundVolume$3(final SleepSoundVolumeEntity[] entitys,
      final SQLiteConnection _connection) {
    // Writes the volume array and returns one row id per element.
    return __insertAdapterOfSleepSoundVolumeEntity.insertAndReturnIdsList(_connection, entitys);
  }

  /**
   * Reads all SleepSoundEntity rows for one sleepId, with no delStatus filter and no ORDER BY, so
   * the order is whatever SQLite returns. querySleepSound2 is the public wrapper.
   */
  private static List _lambda$querySleepSound$13(final long sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundEntity where sleepId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      // Column positions are looked up by name because select * returns columns in the table's
      // schema order. getColumnIndexOrThrow throws immediately if a column is missing, before any
      // row is read.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _cursorIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _cursorIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _cursorIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _cursorIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _cursorIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>();
      // Each step() moves to the next row and returns false after the last one. An empty result
      // gives an empty list, never null.
      while (_stmt.step()) {
        final Long _tmpId;
        // id, endTime and syncCid are read into Long, so SQL NULL becomes Java null. The other
        // columns use primitives directly.
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId);
        }
        final long _tmpSleepId = _stmt.getLong(_cursorIndexOfSleepId);
        final long _tmpStartTime = _stmt.getLong(_cursorIndexOfStartTime);
        final Long _tmpEndTime;
        if (_stmt.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _stmt.getLong(_cursorIndexOfEndTime);
        }
        final Long _tmpSyncCid;
        if (_stmt.isNull(_cursorIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_cursorIndexOfSyncCid);
        }
        // The status columns are narrowed from long to int with a cast. A stored value outside the
        // int range would wrap rather than fail.
        final int _tmpSyncProcessStatus = (int) (_stmt.getLong(_cursorIndexOfSyncProcessStatus));
        final int _tmpDelStatus = (int) (_stmt.getLong(_cursorIndexOfDelStatus));
        final int _tmpSyncStatus = (int) (_stmt.getLong(_cursorIndexOfSyncStatus));
        // The arguments are positional: id, sleepId, startTime, endTime, syncCid, then the three
        // statuses. If the entity constructor is reordered, this call and every other
        // SleepSoundEntity reader here must be reordered the same way.
        _result.add(new SleepSoundEntity(_tmpId, _tmpSleepId, _tmpStartTime, _tmpEndTime,
            _tmpSyncCid, _tmpSyncProcessStatus, _tmpDelStatus, _tmpSyncStatus));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

    /**
     * Reads the file rows of one soundId whose isDetect matches the flag, keeping only delStatus 1
     * and delSnore 1, in no fixed order. querySleepSoundFileBySoundIdAndDetect is the public
     * wrapper.
     */
    private static List querySleepSoundFileBySoundIdAndDetectStatement(final long soundId,
            final boolean isDetect, final SQLiteConnection _connection) {
        final String _sql = "select * from SleepSoundFileEntity where soundId =? AND isDetect =? AND delStatus=1 AND delSnore=1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, soundId);
            _argIndex = 2;
            // The flag is bound as 1 or 0 because that is how the adapter stores booleans. true
            // therefore matches rows written with isDetect true. A row holding another nonzero
            // value would read back as true but would not match here.
            final int _tmp = isDetect ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            // All eighteen file columns are located by name before the first step(). The lookup
            // depends only on the result's column names, so it does not change from row to row.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
            final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
            final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
            final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
            final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
            final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
            final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
            final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
            final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
            final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
            final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
            final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
            final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
            final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
            final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
            final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
            while (_stmt.step()) {
                final SleepSoundFileEntity _item;
                final Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                final long _tmpSoundId;
                _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
                final String _tmpFilePath;
                if (_stmt.isNull(_columnIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                final float _tmpSnoreScore;
                // snoreScore is read as a double and narrowed to float, the entity's type. Values
                // first written from a float come back exactly.
                _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
                final boolean _tmpIsUpload;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
                // Any nonzero stored value counts as true, so 1 and 2 both read as true.
                _tmpIsUpload = _tmp_1 != 0;
                final int _tmpOriginSnoreType;
                _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
                final int _tmpSnoreType;
                _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
                final boolean _tmpIsDetect;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
                _tmpIsDetect = _tmp_2 != 0;
                final boolean _tmpIsCollect;
                final int _tmp_3;
                _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
                _tmpIsCollect = _tmp_3 != 0;
                final boolean _tmpIsRead;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRead));
                _tmpIsRead = _tmp_4 != 0;
                final int _tmpDelSnore;
                // delSnore stays an int. The SQL already required it to be 1, so every row in this
                // result holds 1.
                _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
                final Long _tmpSyncCid;
                if (_stmt.isNull(_columnIndexOfSyncCid)) {
                    _tmpSyncCid = null;
                } else {
                    _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
                }
                final long _tmpSyncSoundCid;
                _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
                final String _tmpSyncUploadUrl;
                if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
                    _tmpSyncUploadUrl = null;
                } else {
                    _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
                }
                final int _tmpSyncProcessStatus;
                _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                // The eighteen arguments follow the adapter's column order. Every
                // SleepSoundFileEntity reader in this class repeats this call, so a change to the
                // entity constructor affects all of them.
                _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
    /**
     * Returns every file row, highest id first, with no delStatus, delSnore or isDetect filter.
     * The SELECT names and aliases each column, so the position of each column is known in
     * advance.
     */
    public static List querySleepSoundFileAllStatement(final SQLiteConnection _connection) {
        final String _sql = "select `SleepSoundFileEntity`.`id` AS `id`, `SleepSoundFileEntity`.`soundId` AS `soundId`, `SleepSoundFileEntity`.`filePath` AS `filePath`, `SleepSoundFileEntity`.`createTime` AS `createTime`, `SleepSoundFileEntity`.`snoreScore` AS `snoreScore`, `SleepSoundFileEntity`.`isUpload` AS `isUpload`, `SleepSoundFileEntity`.`originSnoreType` AS `originSnoreType`, `SleepSoundFileEntity`.`snoreType` AS `snoreType`, `SleepSoundFileEntity`.`isDetect` AS `isDetect`, `SleepSoundFileEntity`.`isCollect` AS `isCollect`, `SleepSoundFileEntity`.`isRead` AS `isRead`, `SleepSoundFileEntity`.`delSnore` AS `delSnore`, `SleepSoundFileEntity`.`syncCid` AS `syncCid`, `SleepSoundFileEntity`.`syncSoundCid` AS `syncSoundCid`, `SleepSoundFileEntity`.`syncUploadUrl` AS `syncUploadUrl`, `SleepSoundFileEntity`.`syncProcessStatus` AS `syncProcessStatus`, `SleepSoundFileEntity`.`delStatus` AS `delStatus`, `SleepSoundFileEntity`.`syncStatus` AS `syncStatus` from SleepSoundFileEntity order by id desc";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // The positions are fixed to match the aliased SELECT list: id 0, soundId 1, through
            // syncStatus 17. If a column is added or moved in that list, these constants must be
            // renumbered, because nothing here looks columns up by name.
            final int _columnIndexOfId = 0;
            final int _columnIndexOfSoundId = 1;
            final int _columnIndexOfFilePath = 2;
            final int _columnIndexOfCreateTime = 3;
            final int _columnIndexOfSnoreScore = 4;
            final int _columnIndexOfIsUpload = 5;
            final int _columnIndexOfOriginSnoreType = 6;
            final int _columnIndexOfSnoreType = 7;
            final int _columnIndexOfIsDetect = 8;
            final int _columnIndexOfIsCollect = 9;
            final int _columnIndexOfIsRead = 10;
            final int _columnIndexOfDelSnore = 11;
            final int _columnIndexOfSyncCid = 12;
            final int _columnIndexOfSyncSoundCid = 13;
            final int _columnIndexOfSyncUploadUrl = 14;
            final int _columnIndexOfSyncProcessStatus = 15;
            final int _columnIndexOfDelStatus = 16;
            final int _columnIndexOfSyncStatus = 17;
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
            // Rows arrive in descending id order, and the list keeps that order.
            while (_stmt.step()) {
                final SleepSoundFileEntity _item;
                final Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                final long _tmpSoundId;
                _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
                final String _tmpFilePath;
                if (_stmt.isNull(_columnIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                final float _tmpSnoreScore;
                _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
                final boolean _tmpIsUpload;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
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
                final int _tmpDelSnore;
                _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
                final Long _tmpSyncCid;
                if (_stmt.isNull(_columnIndexOfSyncCid)) {
                    _tmpSyncCid = null;
                } else {
                    _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
                }
                final long _tmpSyncSoundCid;
                _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
                final String _tmpSyncUploadUrl;
                if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
                    _tmpSyncUploadUrl = null;
                } else {
                    _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
                }
                final int _tmpSyncProcessStatus;
                _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
    private Object querySleepSoundFileAndTimeDispatch(final long soundId, final int snoreType,
            Continuation $completion) {
        // Forwards to the default body of querySleepSoundFileAndTime. The long and int are passed
        // by position, whatever the interface names them. Only the static dispatcher with the same
        // name calls this method.
        return SleepSoundDao.DefaultImpls.querySleepSoundFileAndTime(this,soundId,snoreType,$completion);
    }
    /**
     * Looks up a file row by exact path. With limit 1 it returns the first match, or null when
     * there is none. If several rows share a path, the query does not determine which one comes
     * first.
     */
    public static SleepSoundFileEntity querySleepSoundFileByPathStatement(final String filePath,
            final SQLiteConnection _connection) {
        final String _sql = "select * from SleepSoundFileEntity where filePath =? limit 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // A null path binds NULL. Since filePath = NULL is never true in SQL, the result is
            // then always null.
            if (filePath == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, filePath);
            }
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
            final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
            final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
            final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
            final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
            final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
            final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
            final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
            final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
            final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
            final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
            final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
            final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
            final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
            final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
            final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final SleepSoundFileEntity _result;
            // At most one row is read. When step() returns false there is no match, and the method
            // returns null instead of throwing.
            if (_stmt.step()) {
                final Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                final long _tmpSoundId;
                _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
                final String _tmpFilePath;
                if (_stmt.isNull(_columnIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                final float _tmpSnoreScore;
                _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
                final boolean _tmpIsUpload;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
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
                final int _tmpDelSnore;
                _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
                final Long _tmpSyncCid;
                if (_stmt.isNull(_columnIndexOfSyncCid)) {
                    _tmpSyncCid = null;
                } else {
                    _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
                }
                final long _tmpSyncSoundCid;
                _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
                final String _tmpSyncUploadUrl;
                if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
                    _tmpSyncUploadUrl = null;
                } else {
                    _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
                }
                final int _tmpSyncProcessStatus;
                _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                _result = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
    /**
     * Reads one recording's file rows of one snoreType and detect state, keeping delStatus 1 and
     * delSnore 1, with the highest snoreScore first. Equal scores have no tie-break, so their
     * relative order can vary.
     */
    private static List querySleepSoundFileBySnoreScoreStatement(final long soundId,
            final int snoreType, final boolean isDetect, final SQLiteConnection _connection) {
        final String _sql = "select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1 AND delSnore=1 order by snoreScore desc";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, soundId);
            _argIndex = 2;
            // snoreType binds at position 2 and the detect flag at 3, in the order of the ? marks
            // in the SQL.
            _stmt.bindLong(_argIndex, snoreType);
            _argIndex = 3;
            final int _tmp = isDetect ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
            final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
            final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
            final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
            final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
            final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
            final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
            final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
            final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
            final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
            final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
            final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
            final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
            final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
            final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
            final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
            while (_stmt.step()) {
                final SleepSoundFileEntity _item;
                final Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                final long _tmpSoundId;
                _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
                final String _tmpFilePath;
                if (_stmt.isNull(_columnIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                final float _tmpSnoreScore;
                _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
                final boolean _tmpIsUpload;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
                _tmpIsUpload = _tmp_1 != 0;
                final int _tmpOriginSnoreType;
                _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
                final int _tmpSnoreType;
                _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
                final boolean _tmpIsDetect;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
                _tmpIsDetect = _tmp_2 != 0;
                final boolean _tmpIsCollect;
                final int _tmp_3;
                _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
                _tmpIsCollect = _tmp_3 != 0;
                final boolean _tmpIsRead;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRead));
                _tmpIsRead = _tmp_4 != 0;
                final int _tmpDelSnore;
                _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
                final Long _tmpSyncCid;
                if (_stmt.isNull(_columnIndexOfSyncCid)) {
                    _tmpSyncCid = null;
                } else {
                    _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
                }
                final long _tmpSyncSoundCid;
                _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
                final String _tmpSyncUploadUrl;
                if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
                    _tmpSyncUploadUrl = null;
                } else {
                    _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
                }
                final int _tmpSyncProcessStatus;
                _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

  /**
   * Reads the newest detected, non-deleted sound files of a recording, at most {@code limit} rows.
   */
  private static List<SleepSoundFileEntity> readSleepSoundFileDesc(final long soundId,
      final boolean isDetect, final int limit, final SQLiteConnection _connection) {
    // limit is bound as the third parameter. SQLite treats a negative LIMIT as no limit and 0 as
    // an empty result. Because the order is id descending, a limit of 2 over ids 5, 9 and 12
    // returns 12 and then 9.
    final SQLiteStatement _stmt = _connection.prepare("select * from SleepSoundFileEntity where soundId =? AND isDetect =? AND delStatus=1 AND delSnore=1 order by id desc limit ?");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, soundId);
      _argIndex = 2;
      final int _tmp = isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, limit);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp_1 != 0;
        final int _tmpOriginSnoreType;
        _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
        final int _tmpSnoreType;
        _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
        final boolean _tmpIsDetect;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
        _tmpIsDetect = _tmp_2 != 0;
        final boolean _tmpIsCollect;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
        _tmpIsCollect = _tmp_3 != 0;
        final boolean _tmpIsRead;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRead));
        _tmpIsRead = _tmp_4 != 0;
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /** Delegates to the interface's default implementation. */
  private Object querySleepSoundFileDescAndTimeDefault(final long soundId, final boolean isDetect,
      final int limit, final Continuation $completion) {
    // Called from the lambda in querySleepSoundFileDescAndTime, so the DAO calls made by the
    // default body run inside the transaction that method opens.
    return SleepSoundDao.DefaultImpls.querySleepSoundFileDescAndTime(this, soundId, isDetect, limit, $completion);
  }

  /** Delegates to the interface's default implementation. */
  private Object querySleepSoundFileWithSleepIdDefault(final long sleepId, final boolean isDetect,
      final Continuation $completion) {
    // Called from the lambda in querySleepSoundFileWithSleepId, so the default body runs inside
    // that method's transaction.
    return SleepSoundDao.DefaultImpls.querySleepSoundFileWithSleepId(this, sleepId, isDetect, $completion);
  }

  /** Reads the detected, non-deleted sound files of a recording with the given snore type. */
  private static List<SleepSoundFileEntity> readSleepSoundFileWithSoundId(final long soundId,
      final int snoreType, final boolean isDetect, final SQLiteConnection _connection) {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    // __readSleepSoundFile_1 applies the same filter with id descending.
    // querySleepSoundFileWithSoundIdStatement is the static entry point.
    final SQLiteStatement _stmt = _connection.prepare("select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1 AND delSnore=1");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, soundId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, snoreType);
      _argIndex = 3;
      final int _tmp = isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp_1 != 0;
        final int _tmpOriginSnoreType;
        _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
        final int _tmpSnoreType;
        _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
        final boolean _tmpIsDetect;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
        _tmpIsDetect = _tmp_2 != 0;
        final boolean _tmpIsCollect;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
        _tmpIsCollect = _tmp_3 != 0;
        final boolean _tmpIsRead;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRead));
        _tmpIsRead = _tmp_4 != 0;
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /** Like {@link #readSleepSoundFileWithSoundId}, but also includes files whose snore was deleted. */
  private static List<SleepSoundFileEntity> readSleepSoundFileWithSoundIdAllSnore(
      final long soundId, final int snoreType, final boolean isDetect,
      final SQLiteConnection _connection) {
    // There is no ORDER BY, so the order is unspecified. runQuerySleepSoundFileWithSoundIdAllSnore
    // is the static entry point.
    final SQLiteStatement _stmt = _connection.prepare("select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, soundId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, snoreType);
      _argIndex = 3;
      final int _tmp = isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp_1 != 0;
        final int _tmpOriginSnoreType;
        _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
        final int _tmpSnoreType;
        _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
        final boolean _tmpIsDetect;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
        _tmpIsDetect = _tmp_2 != 0;
        final boolean _tmpIsCollect;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
        _tmpIsCollect = _tmp_3 != 0;
        final boolean _tmpIsRead;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRead));
        _tmpIsRead = _tmp_4 != 0;
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /** Delegates to the interface's default implementation. */
  private Object querySleepSoundFileWithSoundTypeDefault(final long soundId, final int snoreType,
      final boolean isDetect, final boolean isCollect, final Continuation $completion) {
    // Reached from the static runQuerySleepSoundFileWithSoundType. The two booleans are forwarded
    // in the order they arrive.
    return SleepSoundDao.DefaultImpls.querySleepSoundFileWithSoundType(this, soundId, snoreType, isDetect, isCollect, $completion);
  }

  /** Delegates to the interface's default implementation. */
  private Object querySleepSoundFileWithSoundTypeListDefault(final long soundId,
      final int snoreType, final boolean isDetect, final boolean isCollect,
      final Continuation $completion) {
    // Reached from the static runQuerySleepSoundFileWithSoundTypeList. All five arguments are
    // forwarded unchanged.
    return SleepSoundDao.DefaultImpls.querySleepSoundFileWithSoundTypeList(this, soundId, snoreType, isDetect, isCollect, $completion);
  }

  /** Reads the detected, non-deleted sound files of all recordings with the given snore type. */
  private static List<SleepSoundFileEntity> readSleepSoundFileWithType2(final int snoreType,
      final boolean isDetect, final SQLiteConnection _connection) {
    // There is no soundId condition, so rows from every recording match. With no ORDER BY the
    // order is unspecified. querySleepSoundFileWithType22 is the static entry point.
    final SQLiteStatement _stmt = _connection.prepare("select * from SleepSoundFileEntity where snoreType =? AND isDetect =? AND delStatus=1 AND delSnore=1");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, snoreType);
      _argIndex = 2;
      final int _tmp = isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp_1 != 0;
        final int _tmpOriginSnoreType;
        _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
        final int _tmpSnoreType;
        _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
        final boolean _tmpIsDetect;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
        _tmpIsDetect = _tmp_2 != 0;
        final boolean _tmpIsCollect;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
        _tmpIsCollect = _tmp_3 != 0;
        final boolean _tmpIsRead;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRead));
        _tmpIsRead = _tmp_4 != 0;
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Private helpers that run sleep sound file and sleep sound volume queries and map each row to an entity.
  private static List __readSleepSoundFile_1(final long _soundId, final int _snoreType,
      final boolean _isDetect, final SQLiteConnection _connection) {
    // Same filter as readSleepSoundFileWithSoundId, but ordered by id descending so the highest id
    // comes first. runQuerySleepSoundFileWithTypeDesc is the static entry point.
    final String _sql = "select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1 AND delSnore=1 order by id desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _soundId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, _snoreType);
      _argIndex = 3;
      final int _tmp = _isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp_1 != 0;
        final int _tmpOriginSnoreType;
        _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
        final int _tmpSnoreType;
        _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
        final boolean _tmpIsDetect;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
        _tmpIsDetect = _tmp_2 != 0;
        final boolean _tmpIsCollect;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
        _tmpIsCollect = _tmp_3 != 0;
        final boolean _tmpIsRead;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRead));
        _tmpIsRead = _tmp_4 != 0;
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List __readSleepSoundFile_2(final long _soundId, final int _snoreType,
      final boolean _isDetect, final SQLiteConnection _connection) {
    // Drops the delSnore condition of __readSleepSoundFile_1 but keeps delStatus=1 and the
    // id-descending order. querySleepSoundFileWithTypeDescAllSnoreStatement is the static entry
    // point.
    final String _sql = "select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1 order by id desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _soundId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, _snoreType);
      _argIndex = 3;
      final int _tmp = _isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp_1 != 0;
        final int _tmpOriginSnoreType;
        _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
        final int _tmpSnoreType;
        _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
        final boolean _tmpIsDetect;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
        _tmpIsDetect = _tmp_2 != 0;
        final boolean _tmpIsCollect;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
        _tmpIsCollect = _tmp_3 != 0;
        final boolean _tmpIsRead;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRead));
        _tmpIsRead = _tmp_4 != 0;
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Runs the SQL built by querySleepSoundFileWithTypeListDesc. Its placeholders are soundId, then
   * one per snoreType, then isDetect.
   */
  private static List __readSleepSoundFile_3(final String _query, final long _soundId,
      final List<Integer> _snoreType, final int _snoreType_maxListSize, final boolean _isDetect,
      final SQLiteConnection _connection) {
    final String _sql = _query;
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // soundId always binds at position 1.
      _stmt.bindLong(_argIndex, _soundId);
      _argIndex = 2;
      // Each type binds at the next position, starting at 2. A null element binds NULL, and
      // snoreType IN (NULL) never matches, so such an element adds no rows.
      for (Integer _item : _snoreType) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      // isDetect binds at 2 plus the list size given with the SQL, not wherever the loop stopped.
      // For two types: soundId 1, types 2 and 3, isDetect 4. If the list had grown after the SQL
      // was built, the loop would bind past the last placeholder and the statement would throw.
      _argIndex = 2 + _snoreType_maxListSize;
      final int _tmp = _isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item_1;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp_1 != 0;
        final int _tmpOriginSnoreType;
        _tmpOriginSnoreType = (int) (_stmt.getLong(_columnIndexOfOriginSnoreType));
        final int _tmpSnoreType;
        _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
        final boolean _tmpIsDetect;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDetect));
        _tmpIsDetect = _tmp_2 != 0;
        final boolean _tmpIsCollect;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCollect));
        _tmpIsCollect = _tmp_3 != 0;
        final boolean _tmpIsRead;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRead));
        _tmpIsRead = _tmp_4 != 0;
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item_1 = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads up to limit volume rows of one sound file, keeping only delStatus 1. There is no ORDER
   * BY, so which rows fall inside the limit is not fixed. A negative limit returns all of them.
   * querySleepSoundVolumeStatement is the static wrapper.
   */
  private static List __readSleepSoundVolume(final long _soundFileId, final int _limit,
      final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundVolumeEntity where soundFileId =? AND delStatus=1 limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _soundFileId);
      _argIndex = 2;
      // The limit binds at position 2, after soundFileId.
      _stmt.bindLong(_argIndex, _limit);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundFileId");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
      final int _columnIndexOfSleepIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepIndex");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfMutation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mutation");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncFileCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncFileCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>();
      while (_stmt.step()) {
        final SleepSoundVolumeEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        // soundFileId and sleepId are read into Long, so SQL NULL becomes Java null, matching the
        // nullable columns written by the volume adapter.
        final Long _tmpSoundFileId;
        if (_stmt.isNull(_columnIndexOfSoundFileId)) {
          _tmpSoundFileId = null;
        } else {
          _tmpSoundFileId = _stmt.getLong(_columnIndexOfSoundFileId);
        }
        final Long _tmpSleepId;
        if (_stmt.isNull(_columnIndexOfSleepId)) {
          _tmpSleepId = null;
        } else {
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        }
        final int _tmpVolume;
        _tmpVolume = (int) (_stmt.getLong(_columnIndexOfVolume));
        final int _tmpSleepIndex;
        _tmpSleepIndex = (int) (_stmt.getLong(_columnIndexOfSleepIndex));
        final long _tmpTime;
        _tmpTime = _stmt.getLong(_columnIndexOfTime);
        final int _tmpMutation;
        _tmpMutation = (int) (_stmt.getLong(_columnIndexOfMutation));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncFileCid;
        _tmpSyncFileCid = _stmt.getLong(_columnIndexOfSyncFileCid);
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpMutation,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads all volume rows of one sleepId with delStatus 1, in no fixed order. The public
   * querySleepSoundVolumeBySleepId2 reaches it.
   */
  private static List __readSleepSoundVolume_1(final long _sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundVolumeEntity where sleepId =? AND delStatus=1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _sleepId);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundFileId");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
      final int _columnIndexOfSleepIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepIndex");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfMutation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mutation");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncFileCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncFileCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>();
      while (_stmt.step()) {
        final SleepSoundVolumeEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final Long _tmpSoundFileId;
        if (_stmt.isNull(_columnIndexOfSoundFileId)) {
          _tmpSoundFileId = null;
        } else {
          _tmpSoundFileId = _stmt.getLong(_columnIndexOfSoundFileId);
        }
        final Long _tmpSleepId;
        if (_stmt.isNull(_columnIndexOfSleepId)) {
          _tmpSleepId = null;
        } else {
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        }
        final int _tmpVolume;
        _tmpVolume = (int) (_stmt.getLong(_columnIndexOfVolume));
        final int _tmpSleepIndex;
        _tmpSleepIndex = (int) (_stmt.getLong(_columnIndexOfSleepIndex));
        final long _tmpTime;
        _tmpTime = _stmt.getLong(_columnIndexOfTime);
        final int _tmpMutation;
        _tmpMutation = (int) (_stmt.getLong(_columnIndexOfMutation));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncFileCid;
        _tmpSyncFileCid = _stmt.getLong(_columnIndexOfSyncFileCid);
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpMutation,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }


  /**
   * Returns the first volume row for the sleepId with delStatus 1, or null when there is none.
   */
  private static SleepSoundVolumeEntity querySleepSoundVolumeBySleepId2Statement(final long sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundVolumeEntity where sleepId =? AND delStatus=1 order by sleepId DESC limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundFileId");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
      final int _columnIndexOfSleepIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepIndex");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfMutation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mutation");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncFileCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncFileCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final SleepSoundVolumeEntity _result;
      if (_stmt.step()) {
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          // The (long) cast does nothing to a long. Autoboxing then produces the Long the entity
          // expects.
          _tmpId = (long) (_stmt.getLong(_columnIndexOfId));
        }
        final Long _tmpSoundFileId;
        if (_stmt.isNull(_columnIndexOfSoundFileId)) {
          _tmpSoundFileId = null;
        } else {
          _tmpSoundFileId = (long) (_stmt.getLong(_columnIndexOfSoundFileId));
        }
        final Long _tmpSleepId;
        if (_stmt.isNull(_columnIndexOfSleepId)) {
          _tmpSleepId = null;
        } else {
          _tmpSleepId = (long) (_stmt.getLong(_columnIndexOfSleepId));
        }
        final int _tmpVolume;
        _tmpVolume = (int) (_stmt.getLong(_columnIndexOfVolume));
        final int _tmpSleepIndex;
        _tmpSleepIndex = (int) (_stmt.getLong(_columnIndexOfSleepIndex));
        final long _tmpTime;
        _tmpTime = (long) (_stmt.getLong(_columnIndexOfTime));
        final int _tmpMutation;
        _tmpMutation = (int) (_stmt.getLong(_columnIndexOfMutation));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = (long) (_stmt.getLong(_columnIndexOfSyncCid));
        }
        final long _tmpSyncFileCid;
        _tmpSyncFileCid = (long) (_stmt.getLong(_columnIndexOfSyncFileCid));
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _result = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpMutation,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Runs the soundFileId IN (...) query built by querySleepSoundVolumes, binding list elements
   * from position 1 in iteration order. The SQL has exactly as many ? marks as the list had
   * elements when it was built, so both must come from the same unchanged list.
   */
  private static List<SleepSoundVolumeEntity> querySleepSoundVolumesStatement(final String _sql,
      final List<Long> cids, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Long _item : cids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundFileId");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
      final int _columnIndexOfSleepIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepIndex");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfMutation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mutation");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncFileCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncFileCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>();
      while (_stmt.step()) {
        final SleepSoundVolumeEntity _item_1;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = (long) (_stmt.getLong(_columnIndexOfId));
        }
        final Long _tmpSoundFileId;
        if (_stmt.isNull(_columnIndexOfSoundFileId)) {
          _tmpSoundFileId = null;
        } else {
          _tmpSoundFileId = (long) (_stmt.getLong(_columnIndexOfSoundFileId));
        }
        final Long _tmpSleepId;
        if (_stmt.isNull(_columnIndexOfSleepId)) {
          _tmpSleepId = null;
        } else {
          _tmpSleepId = (long) (_stmt.getLong(_columnIndexOfSleepId));
        }
        final int _tmpVolume;
        _tmpVolume = (int) (_stmt.getLong(_columnIndexOfVolume));
        final int _tmpSleepIndex;
        _tmpSleepIndex = (int) (_stmt.getLong(_columnIndexOfSleepIndex));
        final long _tmpTime;
        _tmpTime = (long) (_stmt.getLong(_columnIndexOfTime));
        final int _tmpMutation;
        _tmpMutation = (int) (_stmt.getLong(_columnIndexOfMutation));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = (long) (_stmt.getLong(_columnIndexOfSyncCid));
        }
        final long _tmpSyncFileCid;
        _tmpSyncFileCid = (long) (_stmt.getLong(_columnIndexOfSyncFileCid));
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item_1 = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpMutation,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns recordings whose startTime lies between the first and second argument, both ends
   * included. If the first argument is greater than the second, nothing matches. No delStatus
   * filter applies.
   */
  private static List<SleepSoundEntity> querySleepSoundWithDurationStatement(final long startTime,
      final long endTime, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundEntity where startTime >= ? and startTime <= ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, startTime);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, endTime);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>();
      while (_stmt.step()) {
        final SleepSoundEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = (long) (_stmt.getLong(_columnIndexOfId));
        }
        final long _tmpSleepId;
        _tmpSleepId = (long) (_stmt.getLong(_columnIndexOfSleepId));
        final long _tmpStartTime;
        _tmpStartTime = (long) (_stmt.getLong(_columnIndexOfStartTime));
        final Long _tmpEndTime;
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = (long) (_stmt.getLong(_columnIndexOfEndTime));
        }
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = (long) (_stmt.getLong(_columnIndexOfSyncCid));
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Binds the type list from position 1, then the flag right after it. It reads the grouped result
   * by position: column 0 is snoreType and column 1 is the count alias.
   */
  private static List<SnoreTypeCount> querySnoreTypeCountListStatement(final String _sql,
      final List<Integer> types, final int _paramCount, final boolean includeAll,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Integer _item : types) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      // The flag's index is 1 + _paramCount. For types [1, 3, 5], the types take positions 1 to 3
      // and the flag takes 4. The caller passes its isDetect value in this slot.
      _argIndex = 1 + _paramCount;
      final int _tmp = includeAll ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      final List<SnoreTypeCount> _result = new ArrayList<SnoreTypeCount>();
      while (_stmt.step()) {
        final SnoreTypeCount _item_1;
        final int _tmpType;
        // Columns are read by position because the SELECT lists exactly snoreType and then count.
        // Changing the SELECT order would swap the type and the value.
        _tmpType = (int) (_stmt.getLong(0));
        final int _tmpValue;
        _tmpValue = (int) (_stmt.getLong(1));
        _item_1 = new SnoreTypeCount(_tmpType,_tmpValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Two-flag form: the list binds from 1, includeAll at 1 + size and includeSnore at 2 + size.
   * These match the isCollect and then isDetect placeholders.
   */
  private static List<SnoreTypeCount> querySnoreTypeCountListStatement_1(final String _sql,
      final List<Integer> types, final int _paramCount, final boolean includeAll,
      final boolean includeSnore, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Integer _item : types) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      _argIndex = 1 + _paramCount;
      final int _tmp = includeAll ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // For two types: the types bind at 1 and 2, the first flag at 3 and the second at 4.
      _argIndex = 2 + _paramCount;
      final int _tmp_1 = includeSnore ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      final List<SnoreTypeCount> _result = new ArrayList<SnoreTypeCount>();
      while (_stmt.step()) {
        final SnoreTypeCount _item_1;
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(0));
        final int _tmpValue;
        _tmpValue = (int) (_stmt.getLong(1));
        _item_1 = new SnoreTypeCount(_tmpType,_tmpValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns recordings whose endTime falls between the two bounds, both included. Rows with a NULL
   * endTime never satisfy the comparison and are left out. No delStatus filter applies.
   */
  private static List<SleepSoundEntity> querySoundDataByDateStatement(final long zeroMillis, final long twelveMillis, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundEntity  where endTime >= ? AND endTime <= ? ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, zeroMillis);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, twelveMillis);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>();
      while (_stmt.step()) {
        final SleepSoundEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = (long) (_stmt.getLong(_columnIndexOfId));
        }
        final long _tmpSleepId;
        _tmpSleepId = (long) (_stmt.getLong(_columnIndexOfSleepId));
        final long _tmpStartTime;
        _tmpStartTime = (long) (_stmt.getLong(_columnIndexOfStartTime));
        final Long _tmpEndTime;
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = (long) (_stmt.getLong(_columnIndexOfEndTime));
        }
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = (long) (_stmt.getLong(_columnIndexOfSyncCid));
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Runs the id IN (...) query from querySoundDataByIds, binding ids from position 1 in list
   * order. A duplicate id only repeats a placeholder; the matching row is still returned once.
   */
  private static List<SleepSoundEntity> querySoundDataByIdsStatement(final String _sql,
      final List<Long> ids, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Long _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>();
      while (_stmt.step()) {
        final SleepSoundEntity _item_1;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = (long) (_stmt.getLong(_columnIndexOfId));
        }
        final long _tmpSleepId;
        _tmpSleepId = (long) (_stmt.getLong(_columnIndexOfSleepId));
        final long _tmpStartTime;
        _tmpStartTime = (long) (_stmt.getLong(_columnIndexOfStartTime));
        final Long _tmpEndTime;
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = (long) (_stmt.getLong(_columnIndexOfEndTime));
        }
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = (long) (_stmt.getLong(_columnIndexOfSyncCid));
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item_1 = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same as the id variant, but matches on syncCid. Recordings with a NULL syncCid never match.
   */
  private static List<SleepSoundEntity> querySoundDataBySyncCidListStatement(final String _sql,
      final List<Long> syncCids, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Long _item : syncCids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>();
      while (_stmt.step()) {
        final SleepSoundEntity _item_1;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = (long) (_stmt.getLong(_columnIndexOfId));
        }
        final long _tmpSleepId;
        _tmpSleepId = (long) (_stmt.getLong(_columnIndexOfSleepId));
        final long _tmpStartTime;
        _tmpStartTime = (long) (_stmt.getLong(_columnIndexOfStartTime));
        final Long _tmpEndTime;
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = (long) (_stmt.getLong(_columnIndexOfEndTime));
        }
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = (long) (_stmt.getLong(_columnIndexOfSyncCid));
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item_1 = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns detected file rows whose createTime lies in the range, both ends included. There is no
   * delStatus or delSnore filter and no order.
   */
  private static List<SleepSoundFileEntity> _lambda$querySoundFileDataByDate$37(
      final long _argStartTime, final long _argEndTime, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundFileEntity  where createTime >= ? And isDetect=1 AND createTime <= ? ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _argStartTime);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, _argEndTime);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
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
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Adds syncUploadUrl IS NOT NULL to the date filter, so only rows with a stored upload URL are
   * returned.
   */
  private static List<SleepSoundFileEntity> _lambda$querySoundFileDataByDateAndUploaded$38(
      final long _argStartTime, final long _argEndTime, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundFileEntity where createTime >= ? AND createTime <= ? And isDetect=1 And syncUploadUrl IS NOT NULL";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _argStartTime);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, _argEndTime);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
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
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns file rows for the id IN (...) query from querySoundFileDataByIds. The result order
   * comes from SQLite, not from the order of the id list.
   */
  private static List<SleepSoundFileEntity> _lambda$querySoundFileDataByIds$40(final String _sql,
      final List<Long> _argIds, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Long _item : _argIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item_1;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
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
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item_1 = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns file rows whose syncCid is in the list used to build querySoundFileDataBySyncCidList's
   * SQL. No delStatus filter applies.
   */
  private static List<SleepSoundFileEntity> _lambda$querySoundFileDataBySyncCidList$42(final String _sql,
      final List<Long> _argIds, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Long _item : _argIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item_1;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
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
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item_1 = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }


  /**
   * Returns volume rows whose time lies in the range, both ends included, with no delStatus filter
   * and no order.
   */
  private static List querySoundVolumeDataByDate(long start, long end,
      SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundVolumeEntity  where time >= ? AND time <= ? ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, start);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, end);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundFileId");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
      final int _columnIndexOfSleepIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepIndex");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfMutation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mutation");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncFileCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncFileCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>();
      while (_stmt.step()) {
        final SleepSoundVolumeEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final Long _tmpSoundFileId;
        if (_stmt.isNull(_columnIndexOfSoundFileId)) {
          _tmpSoundFileId = null;
        } else {
          _tmpSoundFileId = _stmt.getLong(_columnIndexOfSoundFileId);
        }
        final Long _tmpSleepId;
        if (_stmt.isNull(_columnIndexOfSleepId)) {
          _tmpSleepId = null;
        } else {
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        }
        final int _tmpVolume;
        _tmpVolume = (int) (_stmt.getLong(_columnIndexOfVolume));
        final int _tmpSleepIndex;
        _tmpSleepIndex = (int) (_stmt.getLong(_columnIndexOfSleepIndex));
        final long _tmpTime;
        _tmpTime = _stmt.getLong(_columnIndexOfTime);
        final int _tmpMutation;
        _tmpMutation = (int) (_stmt.getLong(_columnIndexOfMutation));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncFileCid;
        _tmpSyncFileCid = _stmt.getLong(_columnIndexOfSyncFileCid);
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpMutation,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns volume rows whose syncCid is in the list. The SQL comes from
   * querySoundVolumeDataBySyncCidList with one ? per element.
   */
  private static List querySoundVolumeDataBySyncCidList(String querySql,
      List<Long> cidList, SQLiteConnection _connection) {
    final String _sql = querySql;
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Long _item_1 : cidList) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundFileId");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
      final int _columnIndexOfSleepIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepIndex");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfMutation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mutation");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncFileCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncFileCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>();
      while (_stmt.step()) {
        final SleepSoundVolumeEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final Long _tmpSoundFileId;
        if (_stmt.isNull(_columnIndexOfSoundFileId)) {
          _tmpSoundFileId = null;
        } else {
          _tmpSoundFileId = _stmt.getLong(_columnIndexOfSoundFileId);
        }
        final Long _tmpSleepId;
        if (_stmt.isNull(_columnIndexOfSleepId)) {
          _tmpSleepId = null;
        } else {
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        }
        final int _tmpVolume;
        _tmpVolume = (int) (_stmt.getLong(_columnIndexOfVolume));
        final int _tmpSleepIndex;
        _tmpSleepIndex = (int) (_stmt.getLong(_columnIndexOfSleepIndex));
        final long _tmpTime;
        _tmpTime = _stmt.getLong(_columnIndexOfTime);
        final int _tmpMutation;
        _tmpMutation = (int) (_stmt.getLong(_columnIndexOfMutation));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncFileCid;
        _tmpSyncFileCid = _stmt.getLong(_columnIndexOfSyncFileCid);
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpMutation,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns recordings with syncStatus above 0 and an endTime set, latest endTime first, at most
   * cid rows. The int is used only as the LIMIT: a negative value removes the limit and 0 returns
   * nothing.
   */
  private static List queryUnSyncSoundData(int cid, SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundEntity  where syncStatus>0 And endTime IS NOT NULL order by endTime desc limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, cid);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>();
      while (_stmt.step()) {
        final SleepSoundEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSleepId;
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final Long _tmpEndTime;
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        }
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns detected file rows with syncStatus above 0, newest createTime first, at most cid rows.
   */
  private static List queryUnSyncSoundFileData(int cid,
      SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundFileEntity  where syncStatus>0 And isDetect=1 order by createTime desc limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, cid);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
      final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfOriginSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originSnoreType");
      final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
      final int _columnIndexOfIsDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDetect");
      final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
      final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _columnIndexOfDelSnore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delSnore");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncSoundCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSoundCid");
      final int _columnIndexOfSyncUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncUploadUrl");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
        final String _tmpFilePath;
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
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
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_stmt.isNull(_columnIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns volume rows with syncStatus above 0, latest time first, with the row count capped by
   * the argument.
   */
  private static List queryUnSyncSoundVolumeData(int cid,
      SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundVolumeEntity  where syncStatus>0 order by time desc limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, cid);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSoundFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundFileId");
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
      final int _columnIndexOfSleepIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepIndex");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfMutation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mutation");
      final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _columnIndexOfSyncFileCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncFileCid");
      final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>();
      while (_stmt.step()) {
        final SleepSoundVolumeEntity _item;
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final Long _tmpSoundFileId;
        if (_stmt.isNull(_columnIndexOfSoundFileId)) {
          _tmpSoundFileId = null;
        } else {
          _tmpSoundFileId = _stmt.getLong(_columnIndexOfSoundFileId);
        }
        final Long _tmpSleepId;
        if (_stmt.isNull(_columnIndexOfSleepId)) {
          _tmpSleepId = null;
        } else {
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        }
        final int _tmpVolume;
        _tmpVolume = (int) (_stmt.getLong(_columnIndexOfVolume));
        final int _tmpSleepIndex;
        _tmpSleepIndex = (int) (_stmt.getLong(_columnIndexOfSleepIndex));
        final long _tmpTime;
        _tmpTime = _stmt.getLong(_columnIndexOfTime);
        final int _tmpMutation;
        _tmpMutation = (int) (_stmt.getLong(_columnIndexOfMutation));
        final Long _tmpSyncCid;
        if (_stmt.isNull(_columnIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
        }
        final long _tmpSyncFileCid;
        _tmpSyncFileCid = _stmt.getLong(_columnIndexOfSyncFileCid);
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpMutation,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Static entry points used by the connection callbacks.
  public static SleepSoundFileEntity runQuerySleepSoundFileByPath(String path, SQLiteConnection _connection) {
    // Returns the single entity or null. querySleepSoundFileByPathStatementWith runs the same read
    // but wraps the result in a list.
    return querySleepSoundFileByPathStatement(path, _connection);
  }

  public static Object runQuerySleepSoundFileWithSoundType(SleepSoundDao_Impl impl, long soundId, int type,
      boolean flag, boolean flag2, Continuation continuation) {
    // Static, so callback objects can reach the private method that delegates to the default body,
    // through the given instance. The two booleans are forwarded unchanged and in order.
    return impl.querySleepSoundFileWithSoundTypeDefault(soundId, type, flag, flag2, continuation);
  }

  public static Integer runCountSoundVolumeUnSynced(SQLiteConnection _connection) {
    // Same count as countSoundVolumeUnSyncedStatement; both call the same lambda body.
    return _lambda$countSoundVolumeUnSynced$46(_connection);
  }

  public static Unit runDeleteSleepFileEntityById(long id, SQLiteConnection _connection) {
    // Deletes one file row by id on the given connection, through the same body as
    // deleteSleepFileEntityByIdStatement.
    return _lambda$deleteSleepFileEntityById$49(id, _connection);
  }

  public static List runQuerySoundVolumeDataBySyncCidList(String querySql, List cidList,
      SQLiteConnection _connection) {
    // querySql must already contain one placeholder for each element of cidList.
    return querySoundVolumeDataBySyncCidList(querySql, cidList, _connection);
  }

  public static List runQuerySleepSoundFileAll(SQLiteConnection _connection) {
    // Same read as querySleepSoundFileAll2: all file rows, highest id first.
    return querySleepSoundFileAllStatement(_connection);
  }

  public static List runQuerySleepSoundFileDesc(long soundId, int type, boolean flag,
      SQLiteConnection _connection) {
    // The argument order differs from the helper's: the int fills the LIMIT slot and the boolean
    // fills the isDetect slot. For example, (7, 10, true) reads at most 10 detected rows of
    // soundId 7, highest id first.
    return readSleepSoundFileDesc(soundId, flag, type, _connection);
  }

  public static List runQuerySoundFileDataBySyncCidList(String querySql, List cidList,
      SQLiteConnection _connection) {
    // The SQL must come from querySoundFileDataBySyncCidList, or at least have the same number of
    // placeholders as the list.
    return _lambda$querySoundFileDataBySyncCidList$42(querySql, cidList, _connection);
  }

  public static Unit runDeleteSleepFileEntity(long id, SQLiteConnection _connection) {
    // Deletes all file rows whose soundId equals the argument, whatever the parameter is called.
    return _lambda$deleteSleepFileEntity$48(id, _connection);
  }

  public static List runInsertSleepSoundFile(SleepSoundDao_Impl impl, SleepSoundFileEntity[] entitys,
      SQLiteConnection _connection) {
    // Inserts through the instance's file adapter and returns the row ids. Same body as
    // insertSleepSoundFileStatement.
    return impl._lambda$insertSleepSoundFile$1(entitys, _connection);
  }

  public static List runQuerySleepSoundFileWithSoundIdAllSnore(long soundId, int type, boolean flag,
      SQLiteConnection _connection) {
    // Keeps only delStatus=1 and ignores delSnore. The int becomes the snoreType filter.
    return readSleepSoundFileWithSoundIdAllSnore(soundId, type, flag, _connection);
  }

  public static List runQueryUnSyncSoundVolumeData(int limit, SQLiteConnection _connection) {
    // The int is used as the LIMIT for the newest unsynced volume rows.
    return queryUnSyncSoundVolumeData(limit, _connection);
  }

  public static List runQuerySleepSoundFileWithTypeDesc(long soundId, int type, boolean flag,
      SQLiteConnection _connection) {
    // Returns one recording's file rows of one type, highest id first, keeping delStatus 1 and
    // delSnore 1.
    return __readSleepSoundFile_1(soundId, type, flag, _connection);
  }

  @Override
  public int countSoundFileUnSynced() {
    // Blocks the calling thread until the count is read, as a read-only call outside a
    // transaction. The result is cast to Integer and unboxed, so a null result would throw
    // NullPointerException here.
    return (Integer) DBUtil.performBlocking(__db, true, false, new ConnectionDaoCallback(16));
  }

  @Override
  public int countSoundUnSynced() {
    // Blocking, read-only, no transaction; the constant 15 is passed to ConnectionDaoCallback. The
    // Integer is unboxed for the int return.
    return (Integer) DBUtil.performBlocking(__db, true, false, new ConnectionDaoCallback(15));
  }

  @Override
  public int countSoundVolumeUnSynced() {
    // Blocking read-only count; the constant 14 is passed to ConnectionDaoCallback. The cast
    // requires an Integer result.
    return (Integer) DBUtil.performBlocking(__db, true, false, new ConnectionDaoCallback(14));
  }

  @Override
  public Object deleteSleepEntity(final long id, final Continuation<? super Unit> $completion) {
    // Suspends while the work runs with the read-only flag false and inside a transaction, so a
    // failure rolls back the write. The id and the constant 10 go to LongArgDaoCallback.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,10), $completion);
  }

  @Override
  public Object deleteSleepFileEntity(final long id, final Continuation<? super Unit> $completion) {
    // Transactional write; LongArgDaoCallback receives the id and 8.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,8), $completion);
  }

  @Override
  public Object deleteSleepFileEntityById(final long id, final Continuation<? super Unit> $completion) {
    // Transactional write; LongArgDaoCallback receives the id and 6.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,6), $completion);
  }

  @Override
  public Object deleteSleepFileEntityWithId(final long id, final Continuation<? super Unit> $completion) {
    // Transactional write; LongArgDaoCallback receives the id and 12.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,12), $completion);
  }

  @Override
  public Object deleteSleepVolumeEntity(final long id, final Continuation<? super Unit> $completion) {
    // Transactional write; LongArgDaoCallback receives the id and 13.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,13), $completion);
  }


  @Nullable
  @Override
  public Object hasSleepSound(final long sleepId, @NonNull final Continuation<? super Boolean> $completion) {
    // Runs inside a suspending transaction, so every read the action makes sees one consistent
    // state of the tables.
    return DBUtil.performInTransactionSuspending(__db, new SleepSoundIdAction(this, sleepId), $completion);
  }

  @Nullable
  @Override
  public Object insertOrUpdateSoundFileWithTimeCheck(@NonNull final List<SleepSyncSoundFileEntity> list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    // The whole list is handled in one transaction: if the work throws partway through, none of
    // its writes are kept. SleepSoundListLambda receives this DAO, the list and 3.
    return DBUtil.performInTransactionSuspending(__db, new SleepSoundListLambda(this, list, 3), arg1);
  }

  @Nullable
  @Override
  public Object insertOrUpdateSoundWithTimeCheck(@NonNull final List<SleepSyncSoundEntity> list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    // Transactional, like the file variant; SleepSoundListLambda receives the list and 1.
    return DBUtil.performInTransactionSuspending(__db, new SleepSoundListLambda(this, list, 1), arg1);
  }

  @Nullable
  @Override
  public Object insertOrUpdateVolumeWithTimeCheck(@NonNull final List<SleepSyncSoundVolumeEntity> list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    // Transactional; SleepSoundListLambda receives the list and 0.
    return DBUtil.performInTransactionSuspending(__db, new SleepSoundListLambda(this, list, 0), arg1);
  }

  @Nullable
  @Override
  public Object insertSleepSound(@NonNull final SleepSoundEntity[] list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    // Calling getClass() on a null array throws NullPointerException here, before a connection is
    // taken.
    list.getClass();
    // Write call (read-only false) inside a transaction. The callback is cast to Kotlin's
    // Function1 because performSuspending expects a one-argument block over the connection.
    return DBUtil.performSuspending(__db,false,true, (kotlin.jvm.functions.Function1) new DaoDispatchLambda(this, list, 8), arg1);
  }

  @Nullable
  @Override
  public Object insertSleepSoundFile(@NonNull final SleepSoundFileEntity[] list,
      @NonNull final Continuation<? super List<Long>> $completion) {
    list.getClass();
    // Same pattern as insertSleepSound, with the file array and the constant 6.
    return DBUtil.performSuspending(__db,false,true, (kotlin.jvm.functions.Function1) new DaoDispatchLambda(this, list, 6), $completion);
  }

  @Nullable
  @Override
  public Object insertSleepSoundFiles(@NonNull final List<SleepSoundFileEntity> list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    list.getClass();
    // List form. SleepSoundListLambda receives 2 and is passed without a cast.
    return DBUtil.performSuspending(__db,false,true, new SleepSoundListLambda(this, list, 2), arg1);
  }

  @Nullable
  @Override
  public Object insertSleepSoundVolume(@NonNull final SleepSoundVolumeEntity[] list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    list.getClass();
    // Volume array with the constant 7. The getClass() call above rejects a null array first.
    return DBUtil.performSuspending(__db,false,true, (kotlin.jvm.functions.Function1) new DaoDispatchLambda(this, list, 7), arg1);
  }

  @Nullable
  @Override
  public Object queryFileTime(@NonNull final List<SleepSoundFileEntity> list,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> arg1) {
    // Calls the default body directly, with no DBUtil wrapper, so no transaction is opened here.
    // Any DAO calls it makes each run separately.
    return SleepSoundDao.DefaultImpls.queryFileTime(this, list, arg1);
  }

  @Nullable
  @Override
  public Object querySleepSound(final long sleepId,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // Read-only, but with the transaction flag set, so the read runs inside a transaction on one
    // connection.
    return DBUtil.performSuspending(__db,true,true,new LongArgDaoCallback(sleepId,11), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFile(final long sleepId, final boolean delSnore,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // SleepFlagCallback receives the long, the boolean and 1. The call is marked read-only and
    // transactional.
    return DBUtil.performSuspending(__db,true,true,new SleepFlagCallback(sleepId,delSnore,1), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileAll(
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Takes no arguments; DaoEventDispatcher receives only the constant 17.
    return DBUtil.performSuspending(__db,true,true,new DaoEventDispatcher(17), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileAndTime(final long sleepId, final int delSnore,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Runs inside a transaction. TransactionFunction receives this DAO, the int, 2 and the long,
    // in that order.
    return DBUtil.performInTransactionSuspending(__db,new TransactionFunction(this,delSnore,2,sleepId), $completion);
  }

  @Nullable
  @Override
  public SleepSoundFileEntity querySleepSoundFileByPath(@NonNull final String uri) {
    // Blocking, read-only call outside a transaction. A null result passes the cast unchanged,
    // which the @Nullable return allows.
    return (SleepSoundFileEntity) DBUtil.performBlocking(__db,true,false, new androidx.room.support.StringArgFunction(uri,8));
  }

  @Nullable
  @Override
  public Object querySleepSoundFileByPathAndTime(@NonNull final String uri,
      @NonNull final Continuation<? super SleepSoundFileEntity> arg1) {
    // Delegates straight to the default body, with no transaction around it.
    return SleepSoundDao.DefaultImpls.querySleepSoundFileByPathAndTime(this, uri, arg1);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileBySnoreScore(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // This SleepSoundDaoLambda constructor takes the int first, then 0, the long and the boolean.
    // querySleepSoundFileDesc uses a different constructor that starts with the long.
    return DBUtil.performSuspending(__db,true,true,new SleepSoundDaoLambda(delSnore,0,sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileDesc(final long sleepId, final boolean delSnore,
      final int delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Uses the three-argument SleepSoundDaoLambda constructor, which takes the long, the boolean
    // and the int in that order.
    return DBUtil.performSuspending(__db,true,true,new SleepSoundDaoLambda(sleepId, delSnore, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileDescAndTime(final long sleepId, final boolean delSnore,
      final int delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Opens a suspending transaction and calls the private delegating method inside it, passing
    // along the transaction's continuation.
    return DBUtil.performInTransactionSuspending(__db,
        _continuation -> querySleepSoundFileDescAndTimeDefault(sleepId, delSnore, delStatus, _continuation),
        $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSleepId(final long sleepId, final boolean delSnore,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Same shape as querySleepSoundFileDescAndTime, for the two-argument default body.
    return DBUtil.performInTransactionSuspending(__db,
        _continuation -> querySleepSoundFileWithSleepIdDefault(sleepId, delSnore, _continuation), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSoundId(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Read-only and transactional; the constant 2 goes to SleepSoundDaoLambda.
    return DBUtil.performSuspending(__db,true,true,new SleepSoundDaoLambda(delSnore,2,sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSoundIdAllSnore(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Read-only and transactional; the constant 4 goes to SleepSoundDaoLambda.
    return DBUtil.performSuspending(__db,true,true,new SleepSoundDaoLambda(delSnore, 4, sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSoundType(final long sleepId, final int snoreType,
      final boolean isDel, final boolean delStatus,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Transactional. SleepSoundFlagsLambda receives this DAO, the long, the int, both booleans and
    // 1.
    return DBUtil.performInTransactionSuspending(__db,new SleepSoundFlagsLambda(this, sleepId, snoreType, isDel, delStatus, 1), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSoundTypeList(final long sleepId, final int snoreType,
      final boolean isDel, final boolean delStatus,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Same as querySleepSoundFileWithSoundType, but with the final constant 0.
    return DBUtil.performInTransactionSuspending(__db,new SleepSoundFlagsLambda(this, sleepId, snoreType, isDel, delStatus, 0), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithType2(final int delSnore, final boolean delStatus,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // IntFlagQueryLambda receives the int and the boolean. The call is read-only and
    // transactional.
    return DBUtil.performSuspending(__db,true,true, new com.health.sleeptracker.business.meditation.IntFlagQueryLambda(delSnore, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithTypeDesc(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Read-only, but with the transaction flag false, unlike most reads in this class. The
    // constant is 5.
    return DBUtil.performSuspending(__db,true,false,new SleepSoundDaoLambda(delSnore, 5, sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithTypeDescAllSnore(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Read-only, no transaction; the constant is 3.
    return DBUtil.performSuspending(__db,true,false,new SleepSoundDaoLambda(delSnore, 3, sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithTypeListDesc(final long soundId,
      @NonNull final List<Integer> snoreTypes, final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Builds the SQL on each call because the length of the IN list varies. For three types it
    // reads "... soundId =? AND snoreType in (?,?,?) AND isDetect =? AND delStatus=1 AND
    // delSnore=1 order by id desc".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from SleepSoundFileEntity where soundId =? AND snoreType in (");
    // The size captured here tells __readSleepSoundFile_3 where isDetect goes. The list passed
    // along with it must be the same, unchanged list.
    final int _inputSize = snoreTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND isDetect =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND delStatus=1 AND delSnore=1 order by id desc");
    final String _sql = _stringBuilder.toString();
    // Read-only, not transactional. The lambda binds soundId, the types and the flag, and builds
    // the rows with __readSleepSoundFile_3.
    return DBUtil.performSuspending(__db,true,false,connection ->
        (List<SleepSoundFileEntity>) __readSleepSoundFile_3(_sql, soundId,
      snoreTypes, _inputSize, isDetect, connection), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundVolume(final long sleepId, final int snoreType,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // LongIntDaoAction receives the int, 6 and the long, in that order.
    return DBUtil.performSuspending(__db,true,true,new LongIntDaoAction(snoreType,6, sleepId), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundVolumeBySleepId(final long sleepId,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // LongArgDaoCallback receives the long and 9. The continuation expects a list.
    return DBUtil.performSuspending(__db,true,true,new LongArgDaoCallback(sleepId,9), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundVolumeBySleepId2(final long sleepId,
      @NonNull final Continuation<? super SleepSoundVolumeEntity> $completion) {
    // LongArgDaoCallback receives the long and 7. The continuation expects a single entity, which
    // may be null.
    return DBUtil.performSuspending(__db,true,true,new LongArgDaoCallback(sleepId,7), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundVolumes(@NonNull final List<Long> soundFileIds,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // The IN list gets one placeholder per soundFileId. An empty list gives IN (), which matches
    // no row.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from SleepSoundVolumeEntity where soundFileId in (");
    final int _inputSize = soundFileIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // StringListDaoAction receives 18, the SQL and the same list, so the binding lines up with the
    // placeholders.
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(18,_sql,soundFileIds), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundWithDuration(final long start, final long end,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // LongPairDaoAction receives both bounds and 12.
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(start,end,12), $completion);
  }

  @Nullable
  @Override
  public Object querySoundDataByDate(final long start, final long end,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // LongPairDaoAction receives both bounds and 13.
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(start,end,13), $completion);
  }

  @Nullable
  @Override
  public Object querySoundDataByIds(@NonNull final List<Long> ids,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder per id; the list is later bound in the same order.
    _stringBuilder.append("select * from SleepSoundEntity WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // StringListDaoAction receives 20 along with the SQL and the id list.
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(20,_sql,ids), $completion);
  }

  @Nullable
  @Override
  public Object querySoundDataBySyncCidList(@NonNull final List<Long> syncCids,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder per syncCid; NULL elements can never match.
    _stringBuilder.append("select * from SleepSoundEntity WHERE syncCid in (");
    final int _inputSize = syncCids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // StringListDaoAction receives 17, the SQL and the list.
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(17,_sql,syncCids), $completion);
  }

  @Nullable
  @Override
  public Object querySoundDataBySyncCidListBatch(@NonNull final List<Long> list, final int i,
      @NonNull final Continuation<? super List<SleepSoundEntity>> arg2) {
    // Calls the default batch body directly, with no transaction around it. The int goes through
    // unchanged.
    return SleepSoundDao.DefaultImpls.querySoundDataBySyncCidListBatch(this, list, i, arg2);
  }

  @Nullable
  @Override
  public Object querySoundFileDataByDate(final long start, final long end,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // LongPairDaoAction receives the bounds and 10.
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(start,end,10), $completion);
  }

  @Nullable
  @Override
  public Object querySoundFileDataByDateAndUploaded(final long start, final long end,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // LongPairDaoAction receives the bounds and 11.
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(start,end,11), $completion);
  }

  @Nullable
  @Override
  public Object querySoundFileDataByIds(@NonNull final List<Long> ids,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder per file id.
    _stringBuilder.append("select * from SleepSoundFileEntity WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // StringListDaoAction receives 21, the SQL and the ids.
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(21,_sql,ids), $completion);
  }

  @Nullable
  @Override
  public Object querySoundFileDataByIdsBatch(@NonNull final List<Long> list, final int i,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> arg2) {
    // Default batch body, called with no transaction.
    return SleepSoundDao.DefaultImpls.querySoundFileDataByIdsBatch(this, list, i, arg2);
  }

  @Nullable
  @Override
  public Object querySoundFileDataBySyncCidList(@NonNull final List<Long> syncCids,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder per file syncCid.
    _stringBuilder.append("select * from SleepSoundFileEntity WHERE syncCid in (");
    final int _inputSize = syncCids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // StringListDaoAction receives 19, the SQL and the list.
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(19,_sql,syncCids), $completion);
  }

  @Nullable
  @Override
  public Object querySoundFileDataBySyncCidListBatch(@NonNull final List<Long> list, final int i,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> arg2) {
    // Default batch body, called with no transaction.
    return SleepSoundDao.DefaultImpls.querySoundFileDataBySyncCidListBatch(this, list, i, arg2);
  }

  @Nullable
  @Override
  public Object querySoundVolumeDataByDate(final long lastModified, final long end,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // LongPairDaoAction receives the two longs and 9.
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(lastModified,end,9), $completion);
  }

  @Nullable
  @Override
  public Object querySoundVolumeDataBySyncCidList(@NonNull final List<Long> syncCids,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder per volume syncCid.
    _stringBuilder.append("select * from SleepSoundVolumeEntity WHERE syncCid in (");
    final int _inputSize = syncCids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // StringListDaoAction receives 22, the SQL and the list.
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(22,_sql,syncCids), $completion);
  }

  @Nullable
  @Override
  public Object queryUnSyncSoundData(final int i,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // IntArgFunction receives the int and 19. The call is read-only and transactional.
    return DBUtil.performSuspending(__db,true,true,new androidx.room.support.IntArgFunction(i,19), $completion);
  }

  @Nullable
  @Override
  public Object queryUnSyncSoundFileData(final int i,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // IntArgFunction receives the int and 20.
    return DBUtil.performSuspending(__db,true,true, new androidx.room.support.IntArgFunction(i, 20), $completion);
  }

  @Nullable
  @Override
  public Object queryUnSyncSoundVolumeData(final int i,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // IntArgFunction receives the int and 18.
    return DBUtil.performSuspending(__db,true,true, new androidx.room.support.IntArgFunction(i, 18), $completion);
  }

  // Entry points named by the connection callbacks (DaoDispatchLambda, LongArgDaoCallback,
  // DaoEventDispatcher, the IntArgFunction / StringArgFunction dispatchers and this package's helper lambdas).
  public static List insertSleepSoundDispatch(final SleepSoundDao_Impl dao,
      final SleepSoundEntity[] entities, final SQLiteConnection connection) {
    // Public static entry to the private insert lambda. It writes the array with the
    // SleepSoundEntity adapter and returns the row ids in array order.
    return dao._lambda$insertSleepSound$0(entities, connection);
  }

  public static List insertSleepSoundFileStatement(final SleepSoundDao_Impl dao,
      final SleepSoundFileEntity[] entities, final SQLiteConnection connection) {
    // Same body as runInsertSleepSoundFile; both reach _lambda$insertSleepSoundFile$1.
    return dao._lambda$insertSleepSoundFile$1(entities, connection);
  }

  public static List insertSleepSoundVolumeDispatch(final SleepSoundDao_Impl dao,
      final SleepSoundVolumeEntity[] entities, final SQLiteConnection connection) {
    // Writes the volume array through the instance's adapter.
    return dao._lambda$insertSleepSoundVolume$3(entities, connection);
  }

  public static List insertSleepSoundFilesDispatch(final SleepSoundDao_Impl dao,
      final List list, final SQLiteConnection connection) {
    // List insert for file rows, using the same adapter as the array form.
    return dao._lambda$insertSleepSoundFiles$2(list, connection);
  }

  public static Object runHasSleepSound(final SleepSoundDao_Impl dao, final long sleepId,
      final Continuation continuation) {
    // Static entry to the hasSleepSound default-body delegation.
    return dao._lambda$hasSleepSound$4(sleepId, continuation);
  }

  public static Object runInsertOrUpdateVolumeWithTimeCheck(final SleepSoundDao_Impl dao,
      final List list, final Continuation continuation) {
    // Static entry to the volume variant of the time-check delegation.
    return dao._lambda$insertOrUpdateVolumeWithTimeCheck$11(list, continuation);
  }

  public static Object runInsertOrUpdateSoundWithTimeCheck(final SleepSoundDao_Impl dao,
      final List list, final Continuation continuation) {
    // Static entry to the recording variant of the time-check delegation.
    return dao._lambda$insertOrUpdateSoundWithTimeCheck$10(list, continuation);
  }

  public static Object runInsertOrUpdateSoundFileWithTimeCheck(final SleepSoundDao_Impl dao,
      final List list, final Continuation continuation) {
    // Static entry to the file variant of the time-check delegation.
    return dao._lambda$insertOrUpdateSoundFileWithTimeCheck$12(list, continuation);
  }

  public static Object querySleepSoundFileAndTimeDispatch(final SleepSoundDao_Impl dao,
      final long soundId, final int snoreType, final Continuation continuation) {
    // Static wrapper over the private instance method of the same name. Both can exist because
    // this one is static and takes an extra DAO parameter, so their parameter lists differ.
    return dao.querySleepSoundFileAndTimeDispatch(soundId, snoreType, continuation);
  }

  public static Object runQuerySleepSoundFileWithSoundTypeList(final SleepSoundDao_Impl dao,
      final long soundId, final int snoreType, final boolean isDetect, final boolean isCollect,
      final Continuation continuation) {
    // Forwards all four values and the continuation in their given order.
    return dao.querySleepSoundFileWithSoundTypeListDefault(soundId, snoreType, isDetect, isCollect, continuation);
  }

  public static List querySleepSoundFileBySoundIdAndDetect(final long soundId,
      final boolean isDetect, final SQLiteConnection connection) {
    // The boolean becomes the isDetect filter, bound as 1 or 0.
    return querySleepSoundFileBySoundIdAndDetectStatement(soundId, isDetect, connection);
  }

  public static List querySleepSoundFileBySnoreScore(final long soundId, final int snoreType,
      final boolean isDetect, final SQLiteConnection connection) {
    // Returns rows with the highest snoreScore first.
    return querySleepSoundFileBySnoreScoreStatement(soundId, snoreType, isDetect, connection);
  }

  public static List querySleepSoundFileWithSoundIdStatement(final long soundId,
      final int snoreType, final boolean isDetect, final SQLiteConnection connection) {
    // Unordered read that requires delSnore=1.
    return readSleepSoundFileWithSoundId(soundId, snoreType, isDetect, connection);
  }

  public static List querySleepSoundFileWithTypeDescAllSnoreStatement(final long soundId,
      final int snoreType, final boolean isDetect, final SQLiteConnection connection) {
    // Reads with id descending and no delSnore condition.
    return __readSleepSoundFile_2(soundId, snoreType, isDetect, connection);
  }

  public static List querySleepSoundFileWithType22(final int snoreType, final boolean isDetect,
      final SQLiteConnection connection) {
    // Matches across all recordings of one type.
    return readSleepSoundFileWithType2(snoreType, isDetect, connection);
  }

  public static List querySleepSoundVolumeStatement(final long soundFileId, final int limit,
      final SQLiteConnection connection) {
    // Capped read of volume rows; a negative limit returns every match.
    return __readSleepSoundVolume(soundFileId, limit, connection);
  }

  public static Unit deleteSleepFileEntityByIdStatement(final long id, final SQLiteConnection connection) {
    // Same body as runDeleteSleepFileEntityById.
    return _lambda$deleteSleepFileEntityById$49(id, connection);
  }

  public static SleepSoundVolumeEntity querySleepSoundVolumeEntityBySleepId(final long sleepId,
      final SQLiteConnection connection) {
    // Returns one volume row or null.
    return querySleepSoundVolumeBySleepId2Statement(sleepId, connection);
  }

  public static Unit deleteSleepFileEntityStatement(final long soundId, final SQLiteConnection connection) {
    // Deletes by soundId; same body as runDeleteSleepFileEntity.
    return _lambda$deleteSleepFileEntity$48(soundId, connection);
  }

  /** The volume rows of one recording (delStatus 1). */
  public static List querySleepSoundVolumeBySleepId2(final long sleepId, final SQLiteConnection connection) {
    // Returns every matching row, unordered, whereas querySleepSoundVolumeEntityBySleepId returns
    // at most one.
    return __readSleepSoundVolume_1(sleepId, connection);
  }

  public static Unit deleteSleepEntity2(final long sleepId, final SQLiteConnection connection) {
    // Deletes only SleepSoundEntity rows for the sleepId.
    return _lambda$deleteSleepEntity$47(sleepId, connection);
  }

  public static List querySleepSound2(final long sleepId, final SQLiteConnection connection) {
    // All recordings for the sleepId, with no delStatus filter.
    return _lambda$querySleepSound$13(sleepId, connection);
  }

  public static Unit deleteSleepFileEntityWithId2(final long id, final SQLiteConnection connection) {
    // Same SQL as deleteSleepFileEntityByIdStatement.
    return _lambda$deleteSleepFileEntityWithId$50(id, connection);
  }

  public static Unit deleteSleepVolumeEntity2(final long soundFileId, final SQLiteConnection connection) {
    // Deletes volume rows by soundFileId.
    return _lambda$deleteSleepVolumeEntity$51(soundFileId, connection);
  }

  public static Integer countSoundVolumeUnSyncedStatement(final SQLiteConnection connection) {
    // Same body as runCountSoundVolumeUnSynced.
    return _lambda$countSoundVolumeUnSynced$46(connection);
  }

  public static Integer countSoundUnSynced2(final SQLiteConnection connection) {
    // Counts recordings with syncStatus 1 and an endTime.
    return _lambda$countSoundUnSynced$44(connection);
  }

  public static Integer countSoundFileUnSynced2(final SQLiteConnection connection) {
    // Counts detected files with syncStatus 1.
    return _lambda$countSoundFileUnSynced$45(connection);
  }

  public static List querySleepSoundFileAll2(final SQLiteConnection connection) {
    // Same read as runQuerySleepSoundFileAll.
    return querySleepSoundFileAllStatement(connection);
  }

  public static List querySleepSoundFileByPathStatementWith(final String path,
      final SQLiteConnection connection) {
    final SleepSoundFileEntity entity = querySleepSoundFileByPathStatement(path, connection);
    // Turns the nullable single result into a list: no match gives an immutable empty list, and a
    // match gives an immutable one-element list, so callers cannot add to it.
    return entity == null ? Collections.emptyList() : Collections.singletonList(entity);
  }

  public static List querySleepSoundVolumesWith(final String sql, final List<Long> ids,
      final SQLiteConnection connection) {
    // The SQL must have one placeholder for each element of ids.
    return querySleepSoundVolumesStatement(sql, ids, connection);
  }

  public static List querySoundDataByIdsWith(final String sql, final List<Long> ids,
      final SQLiteConnection connection) {
    // ids bind from position 1 in list order.
    return querySoundDataByIdsStatement(sql, ids, connection);
  }

  public static List querySoundDataBySyncCidListWith(final String sql, final List<Long> ids,
      final SQLiteConnection connection) {
    // Recordings with a NULL syncCid never match.
    return querySoundDataBySyncCidListStatement(sql, ids, connection);
  }

  public static List querySoundFileDataByIdsWith(final String sql, final List<Long> ids,
      final SQLiteConnection connection) {
    // File rows by id, with no order imposed.
    return _lambda$querySoundFileDataByIds$40(sql, ids, connection);
  }

  public static List querySoundFileDataBySyncCidListWith(final String sql, final List<Long> ids,
      final SQLiteConnection connection) {
    // File rows by syncCid, with no delStatus filter.
    return _lambda$querySoundFileDataBySyncCidList$42(sql, ids, connection);
  }

  public static List querySoundVolumeDataBySyncCidListWith(final String sql, final List<Long> ids,
      final SQLiteConnection connection) {
    // Volume rows by syncCid; the list and the SQL must agree in size.
    return querySoundVolumeDataBySyncCidList(sql, ids, connection);
  }

  public static List querySoundVolumeDataByDateWith(final long start, final long end,
      final SQLiteConnection connection) {
    // Both bounds are included; rows are unordered.
    return querySoundVolumeDataByDate(start, end, connection);
  }

  public static List querySoundFileDataByDateWith(final long start, final long end,
      final SQLiteConnection connection) {
    // Detected file rows in the createTime range.
    return _lambda$querySoundFileDataByDate$37(start, end, connection);
  }

  public static List querySoundFileDataByDateAndUploadedWith(final long start, final long end,
      final SQLiteConnection connection) {
    // Adds the syncUploadUrl IS NOT NULL condition to the date read.
    return _lambda$querySoundFileDataByDateAndUploaded$38(start, end, connection);
  }

  public static List querySleepSoundWithDurationWith(final long start, final long end,
      final SQLiteConnection connection) {
    // Range on startTime, both ends included.
    return querySleepSoundWithDurationStatement(start, end, connection);
  }

  public static List querySoundDataByDateWith(final long start, final long end,
      final SQLiteConnection connection) {
    // Range on endTime; a NULL endTime is excluded.
    return querySoundDataByDateStatement(start, end, connection);
  }

  public static List queryUnSyncSoundDataWith(final int limit, final SQLiteConnection connection) {
    // The int caps the row count; a negative value means no cap.
    return queryUnSyncSoundData(limit, connection);
  }

  public static List queryUnSyncSoundFileDataWith(final int limit, final SQLiteConnection connection) {
    // Newest createTime first, capped by the argument.
    return queryUnSyncSoundFileData(limit, connection);
  }

  public static List queryUnSyncSoundVolumeDataWith(final int limit, final SQLiteConnection connection) {
    // Latest time first, capped by the argument.
    return queryUnSyncSoundVolumeData(limit, connection);
  }
}
