package com.health.sleeptracker.dp.table;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO body. Each static method prepares one statement on the connection it is given,
 * reads every row into a new SleepSoundFileEntity, and closes the statement before returning.
 */
public final class SleepSoundDao_Impl implements SleepSoundDao {
  /**
   * Returns detected entries whose createTime lies in the closed range from _argStartTime to
   * _argEndTime, in the order SQLite yields them; the query has no ORDER BY.
   */
  private static List<SleepSoundFileEntity> _lambda$querySoundFileDataByDate$37(
      final long _argStartTime, final long _argEndTime, final SQLiteConnection _connection) {
    // Both bounds are inclusive, so a row whose createTime equals either bound is returned. If the
    // start is greater than the end, the result is empty. The first placeholder takes the start
    // and the second the end, so the bind order below must follow this text.
    final String _sql = "select * from SleepSoundFileEntity  where createTime >= ? And isDetect=1 AND createTime <= ? ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Bind indices are 1-based, matching SQLite's placeholder numbering.
      _stmt.bindLong(_argIndex, _argStartTime);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, _argEndTime);
      // Indices are looked up by name rather than assumed from position, because select * returns
      // columns in table order. A column missing from the table makes this lookup throw before any
      // row is read.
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
      // step() returns false once the rows are exhausted, so an empty match skips the loop
      // entirely.
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        // id is a nullable Long, so NULL passes through as null rather than becoming 0.
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final long _tmpSoundId;
        // soundId is read without a null check. A NULL in this column comes back as 0 from
        // SQLite's integer conversion instead of failing, so 0 and NULL cannot be told apart here.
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
        // The column is read as a double and narrowed to float, so digits beyond float precision
        // are lost. A stored 0.1 becomes the nearest float, 0.100000001490116.
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp;
        // Booleans are stored as integers, and only the low 32 bits are tested after the cast. Any
        // non-zero value within int range reads as true, but 4294967296 (2^32) truncates to 0 and
        // reads as false. The same applies to isDetect, isCollect and isRead below.
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp != 0;
        final int _tmpOriginSnoreType;
        // Integer columns are narrowed to int, so values outside int range wrap: 2147483648
        // becomes -2147483648. The same holds for every (int) cast in this row mapping.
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
        // syncCid keeps NULL as null. syncSoundCid just below is a primitive and turns NULL into
        // 0, so only syncCid can show "not set".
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
          // The value is read only when the column is not NULL, so a missing URL stays null
          // instead of becoming text.
          _tmpSyncUploadUrl = _stmt.getText(_columnIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        // The arguments are positional and must match the constructor's parameter order. Swapping
        // two of the int status fields would still compile but would silently mix their values.
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      // Returns an empty list, never null, when no row matches.
      return _result;
    } finally {
      // Runs on every exit, including a throw from a column lookup, a bind or the entity
      // constructor, so the prepared statement is released either way.
      _stmt.close();
    }
  }

  /**
   * Like the date query, but keeps only rows that already have a syncUploadUrl. The row order is
   * likewise unspecified.
   */
  private static List<SleepSoundFileEntity> _lambda$querySoundFileDataByDateAndUploaded$38(
      final long _argStartTime, final long _argEndTime, final SQLiteConnection _connection) {
    // Same inclusive range and isDetect filter as the date query, plus syncUploadUrl IS NOT NULL.
    // Every row returned here therefore takes the non-null branch when syncUploadUrl is read.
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
          // Same null handling as filePath in the date query: NULL stays null.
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
        // Never true for rows from this query, because the SQL already excludes NULL urls. The
        // check only keeps the mapping identical to the other queries.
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
        // Positional arguments, same order as the entity constructor. Reordering fields there
        // requires changing every copy of this call.
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * The SQL text comes from the caller and must hold one placeholder per entry of _argIds, in list
   * order. An empty list binds nothing. A null list throws NullPointerException inside the try, so
   * the statement is still closed.
   */
  private static List<SleepSoundFileEntity> _lambda$querySoundFileDataByIds$40(final String _sql,
      final List<Long> _argIds, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Binding follows the list's iteration order, so the placeholder positions in the caller's
      // SQL must be laid out in that same order.
      for (Long _item : _argIds) {
        // A null element is bound as SQL NULL instead of going to bindLong, where unboxing it
        // would throw NullPointerException.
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
        // Positional arguments, same order as the entity constructor. Reordering fields there
        // requires changing every copy of this call.
        _item_1 = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same binding and row mapping as the id-list query; only the caller-built SQL text differs.
   * Elements are bound 1-based in iteration order, and null elements become SQL NULL.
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
        // Positional arguments, same order as the entity constructor. Reordering fields there
        // requires changing every copy of this call.
        _item_1 = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
