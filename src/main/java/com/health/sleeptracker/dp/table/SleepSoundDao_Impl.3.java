package com.health.sleeptracker.dp.table;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * SQLite-backed implementation of SleepSoundDao. Each reader prepares one statement on the given
 * connection, binds its arguments, maps every row into a SleepSoundFileEntity and closes the
 * statement in a finally block, so a statement never outlives the call.
 */
public final class SleepSoundDao_Impl implements SleepSoundDao {
  /**
   * Reads the newest detected, non-deleted sound files of a recording, at most {@code limit} rows.
   */
  private static List<SleepSoundFileEntity> readSleepSoundFileDesc(final long soundId,
      final boolean isDetect, final int limit, final SQLiteConnection _connection) {
    // Only rows with both delStatus and delSnore equal to 1 are returned. Rows are ordered by id,
    // not by createTime, so "newest" means highest id. LIMIT is a bound parameter: a limit of 0
    // yields an empty list, and in SQLite a negative limit removes the upper bound.
    final SQLiteStatement _stmt = _connection.prepare("select * from SleepSoundFileEntity where soundId =? AND isDetect =? AND delStatus=1 AND delSnore=1 order by id desc limit ?");
    try {
      // Bind positions are 1-based and must follow the order of the ? placeholders in the SQL.
      // Adding a condition before an existing one shifts every later index.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, soundId);
      _argIndex = 2;
      // Booleans are stored as integers, so true binds as 1 and false as 0. A row stored with any
      // other non-zero value will not match isDetect = 1.
      final int _tmp = isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, limit);
      // Columns are looked up by name because "select *" makes positions depend on the table
      // layout. A renamed or dropped column throws here, before any row is read, instead of
      // silently reading the wrong column.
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
      // With no matching rows the loop never runs and an empty list is returned, never null.
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        // id is the only key column mapped as a nullable Long; SQL NULL becomes null instead of 0.
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        // soundId is read without a null check, so a NULL in this column comes back as 0.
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
        // snoreScore is read as a double and narrowed to float. Precision is lost, for example 0.1
        // becomes about 0.100000001.
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        // The flag is truncated from long to int before the non-zero test, so 2 reads as true. A
        // stored 4294967296 truncates to 0 and reads as false.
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
        // delSnore stays an int rather than a boolean because the query compares it to 1. A value
        // other than 0 or 1 is passed through unchanged.
        final int _tmpDelSnore;
        _tmpDelSnore = (int) (_stmt.getLong(_columnIndexOfDelSnore));
        final Long _tmpSyncCid;
        // syncCid is nullable, unlike syncSoundCid below, which reads NULL as 0.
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
        // Arguments are positional and must match the SleepSoundFileEntity constructor order
        // exactly. Swapping two fields of the same type, such as snoreType and originSnoreType,
        // compiles but stores the wrong values.
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when binding, a column lookup or a step throws, so the prepared statement is
      // always released.
      _stmt.close();
    }
  }

  /** Delegates to the interface's default implementation. */
  private Object querySleepSoundFileDescAndTimeDefault(final long soundId, final boolean isDetect,
      final int limit, final Continuation $completion) {
    // Passing this lets the interface's default body run against this DAO's own query methods. The
    // result is the suspend-style Object that the Continuation completes.
    return SleepSoundDao.DefaultImpls.querySleepSoundFileDescAndTime(this, soundId, isDetect, limit, $completion);
  }

  /** Delegates to the interface's default implementation. */
  private Object querySleepSoundFileWithSleepIdDefault(final long sleepId, final boolean isDetect,
      final Continuation $completion) {
    // Any lookup by sleepId is done in the interface's default body; this class only forwards to
    // it.
    return SleepSoundDao.DefaultImpls.querySleepSoundFileWithSleepId(this, sleepId, isDetect, $completion);
  }

  /** Reads the detected, non-deleted sound files of a recording with the given snore type. */
  private static List<SleepSoundFileEntity> readSleepSoundFileWithSoundId(final long soundId,
      final int snoreType, final boolean isDetect, final SQLiteConnection _connection) {
    // There is no ORDER BY, so SQL leaves the row order unspecified; callers must not rely on
    // insertion order. Only rows with both delStatus and delSnore equal to 1 are returned.
    final SQLiteStatement _stmt = _connection.prepare("select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1 AND delSnore=1");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, soundId);
      _argIndex = 2;
      // snoreType is bound as a long, and rows match only on an exact integer value.
      _stmt.bindLong(_argIndex, snoreType);
      _argIndex = 3;
      final int _tmp = isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // Column mapping is the same as in readSleepSoundFileDesc. A change to the entity's columns
      // must be made in all three readers.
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
        // Same positional constructor order as in readSleepSoundFileDesc; the argument lists must
        // stay identical.
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always closes the statement, even when the query or the mapping throws.
      _stmt.close();
    }
  }

  /** Like {@link #readSleepSoundFileWithSoundId}, but also includes files whose snore was deleted. */
  private static List<SleepSoundFileEntity> readSleepSoundFileWithSoundIdAllSnore(
      final long soundId, final int snoreType, final boolean isDetect,
      final SQLiteConnection _connection) {
    // Differs from readSleepSoundFileWithSoundId only by dropping the delSnore=1 condition. Rows
    // with any delSnore value are returned as long as delStatus is 1, so callers can tell the
    // cases apart by the delSnore field.
    final SQLiteStatement _stmt = _connection.prepare("select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, soundId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, snoreType);
      _argIndex = 3;
      final int _tmp = isDetect ? 1 : 0;
      // The third placeholder is isDetect, bound as 1 or 0.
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
      // Empty list when nothing matches; order is unspecified because there is no ORDER BY.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /** Delegates to the interface's default implementation. */
  private Object querySleepSoundFileWithSoundTypeDefault(final long soundId, final int snoreType,
      final boolean isDetect, final boolean isCollect, final Continuation $completion) {
    // isCollect is not used by any query in this class and is only forwarded to the default
    // implementation.
    return SleepSoundDao.DefaultImpls.querySleepSoundFileWithSoundType(this, soundId, snoreType, isDetect, isCollect, $completion);
  }

  /** Delegates to the interface's default implementation. */
  private Object querySleepSoundFileWithSoundTypeListDefault(final long soundId,
      final int snoreType, final boolean isDetect, final boolean isCollect,
      final Continuation $completion) {
    // Same arguments as querySleepSoundFileWithSoundTypeDefault. Both default bodies receive this
    // DAO and decide there which reader to use.
    return SleepSoundDao.DefaultImpls.querySleepSoundFileWithSoundTypeList(this, soundId, snoreType, isDetect, isCollect, $completion);
  }

  /** Reads the detected, non-deleted sound files of all recordings with the given snore type. */
  private static List<SleepSoundFileEntity> readSleepSoundFileWithType2(final int snoreType,
      final boolean isDetect, final SQLiteConnection _connection) {
    // No soundId condition and no LIMIT, so every matching row across all recordings is loaded
    // into memory at once.
    final SQLiteStatement _stmt = _connection.prepare("select * from SleepSoundFileEntity where snoreType =? AND isDetect =? AND delStatus=1 AND delSnore=1");
    try {
      int _argIndex = 1;
      // With no soundId placeholder, position 1 is snoreType and position 2 is isDetect. These
      // indexes differ from the other readers.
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
      // Each step maps one row. The list grows with the number of matching rows across every
      // recording.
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
        // Constructor argument order is shared with the other readers and must match
        // SleepSoundFileEntity.
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the statement on both normal return and exception.
      _stmt.close();
    }
  }
}
