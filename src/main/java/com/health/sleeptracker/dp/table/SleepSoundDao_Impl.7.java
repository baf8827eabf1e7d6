package com.health.sleeptracker.dp.table;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation over SQLiteConnection. Each query helper prepares one statement, binds
 * its arguments, maps every row into a new entity and closes the statement before returning.
 */
public final class SleepSoundDao_Impl implements SleepSoundDao {
  private final RoomDatabase __db;

  /**
   * Returns the SleepSoundVolumeEntity rows whose time lies in the closed range [start, end]. Both
   * ends are inclusive, so start == end matches rows with exactly that time, and start > end
   * returns an empty list rather than failing.
   */
  private static List querySoundVolumeDataByDate(long start, long end,
      SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundVolumeEntity  where time >= ? AND time <= ? ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Bind indexes are 1-based and follow the order of the ? marks in the SQL, so reordering the
      // WHERE clause means rebinding start and end.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, start);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, end);
      // Columns are looked up by name rather than position, so the column order produced by select
      // * does not matter. A missing column throws here, before any row is read.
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
        // Nullable columns are checked with isNull first. Calling getLong on a NULL cell would
        // yield 0 and make a missing id look like a real one.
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
        // Columns mapped to primitives skip the null check, so a NULL cell arrives as 0. The cast
        // to int also keeps only the low 32 bits, so a stored 4294967297 reads as 1.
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
      // Runs on every exit path, including a throw from getColumnIndexOrThrow or the entity
      // constructor, so the prepared statement is never left open.
      _stmt.close();
    }
  }

  /**
   * querySql comes from the caller and must contain exactly cidList.size() placeholders in list
   * order. With fewer markers, binding past the last one fails; with more, the extra markers stay
   * unbound. An empty list binds nothing, so querySql must then have no markers.
   */
  private static List querySoundVolumeDataBySyncCidList(String querySql,
      List<Long> cidList, SQLiteConnection _connection) {
    final String _sql = querySql;
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Long _item_1 : cidList) {
        // A null id is bound as SQL NULL. NULL never compares equal to anything, so that position
        // matches no row instead of matching 0.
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
   * The value bound here is the row cap for LIMIT, not a filter. 0 returns an empty list, and
   * SQLite treats a negative LIMIT as no cap at all.
   */
  private static List queryUnSyncSoundData(int cid, SQLiteConnection _connection) {
    // Only finished rows (endTime set) with syncStatus above 0 qualify. Newest endTime comes
    // first, so a cap of 5 yields the five most recently ended rows.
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
        // sleepId and startTime are read as primitives, so a NULL in either becomes 0 rather than
        // null.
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

  private static List queryUnSyncSoundFileData(int cid,
      SQLiteConnection _connection) {
    // isDetect is compared with exactly 1, while the row mapper below treats any non-zero value as
    // true. A row stored with isDetect 2 would read back as detected yet never be returned by this
    // query.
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
        // snoreScore is read as double and narrowed to float, so values beyond float precision are
        // rounded. For example, 0.1234567891 comes back as roughly 0.12345679.
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as integers. Any non-zero value maps to
        // true and only 0 maps to false.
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

  private static List queryUnSyncSoundVolumeData(int cid,
      SQLiteConnection _connection) {
    // Same LIMIT rule as the other unsynced queries. Rows are sorted by time descending, so the
    // newest samples are returned first and older ones are dropped when the cap is reached.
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
    // These public static wrappers let the connection callbacks reach the private static helpers.
    // Each one forwards its arguments unchanged except where noted.
    return querySleepSoundFileByPath(path, _connection);
  }

  /**
   * This wrapper needs the DAO instance because the target is an instance method, and it returns
   * whatever that method returns for the continuation.
   */
  public static Object runQuerySleepSoundFileWithSoundType(SleepSoundDao_Impl impl, long soundId, int type,
      boolean flag, boolean flag2, Continuation continuation) {
    return impl.doQuerySleepSoundFileWithSoundType(soundId, type, flag, flag2, continuation);
  }

  public static Integer runCountSoundVolumeUnSynced(SQLiteConnection _connection) {
    return countSoundVolumeUnSynced(_connection);
  }

  public static Unit runDeleteSleepFileEntityById(long id, SQLiteConnection _connection) {
    return deleteSleepFileEntityById(id, _connection);
  }

  public static List runQuerySoundVolumeDataBySyncCidList(String querySql, List cidList,
      SQLiteConnection _connection) {
    return querySoundVolumeDataBySyncCidList(querySql, cidList, _connection);
  }

  public static List runQuerySleepSoundFileAll(SQLiteConnection _connection) {
    return querySleepSoundFileAll(_connection);
  }

  public static List runQuerySleepSoundFileDesc(long soundId, int type, boolean flag,
      SQLiteConnection _connection) {
    // The callee takes flag before type, so this forwards the arguments in a different order from
    // this wrapper's own parameter list. Keep the two orders in step if either signature changes.
    return querySleepSoundFileDesc(soundId, flag, type, _connection);
  }

  public static List runQuerySoundFileDataBySyncCidList(String querySql, List cidList,
      SQLiteConnection _connection) {
    return querySoundFileDataBySyncCidList(querySql, cidList, _connection);
  }

  public static Unit runDeleteSleepFileEntity(long id, SQLiteConnection _connection) {
    return deleteSleepFileEntity(id, _connection);
  }

  public static List runInsertSleepSoundFile(SleepSoundDao_Impl impl, SleepSoundFileEntity[] entitys,
      SQLiteConnection _connection) {
    // Insertion goes through the instance because the insert helper is not static.
    return impl.insertSleepSoundFile(entitys, _connection);
  }

  public static List runQuerySleepSoundFileWithSoundIdAllSnore(long soundId, int type, boolean flag,
      SQLiteConnection _connection) {
    return querySleepSoundFileWithSoundIdAllSnore(soundId, type, flag, _connection);
  }

  /**
   * limit is passed straight into the LIMIT parameter of queryUnSyncSoundVolumeData.
   */
  public static List runQueryUnSyncSoundVolumeData(int limit, SQLiteConnection _connection) {
    return queryUnSyncSoundVolumeData(limit, _connection);
  }

  public static List runQuerySleepSoundFileWithTypeDesc(long soundId, int type, boolean flag,
      SQLiteConnection _connection) {
    return querySleepSoundFileWithTypeDesc(soundId, type, flag, _connection);
  }

  @Override
  public int countSoundFileUnSynced() {
    // This runs read-only and outside a transaction, and it blocks the calling thread until the
    // count returns. The result is unboxed from the callback's Object.
    return (Integer) DBUtil.performBlocking(__db, true, false, new ConnectionDaoCallback(16));
  }

  @Override
  public int countSoundUnSynced() {
    return (Integer) DBUtil.performBlocking(__db, true, false, new ConnectionDaoCallback(15));
  }

  @Override
  public int countSoundVolumeUnSynced() {
    return (Integer) DBUtil.performBlocking(__db, true, false, new ConnectionDaoCallback(14));
  }

  @Override
  public Object deleteSleepEntity(final long id, final Continuation<? super Unit> $completion) {
    // Deletes run as writes inside a transaction and suspend instead of blocking. The returned
    // Object is either the result or the coroutine suspension marker for $completion.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,10), $completion);
  }

  @Override
  public Object deleteSleepFileEntity(final long id, final Continuation<? super Unit> $completion) {
    // Same write and transaction settings as deleteSleepEntity, with the id handed to the
    // callback.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,8), $completion);
  }

  @Override
  public Object deleteSleepFileEntityById(final long id, final Continuation<? super Unit> $completion) {
    // Same write and transaction settings, with a different callback selector for the same id.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,6), $completion);
  }

  @Override
  public Object deleteSleepFileEntityWithId(final long id, final Continuation<? super Unit> $completion) {
    // Write inside a transaction, suspending on $completion.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,12), $completion);
  }

  @Override
  public Object deleteSleepVolumeEntity(final long id, final Continuation<? super Unit> $completion) {
    // Write inside a transaction, suspending on $completion.
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(id,13), $completion);
  }
}
