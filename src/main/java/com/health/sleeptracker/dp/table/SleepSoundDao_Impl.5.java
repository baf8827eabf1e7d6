package com.health.sleeptracker.dp.table;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads sleep sound and volume rows through prepared statements on a connection the caller
 * supplies. Each helper prepares one statement and closes it before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepSoundDao_Impl implements SleepSoundDao {

  // Looks up the volume row for one sleepId whose delStatus is 1. Returns at most one entity, or
  // null when no row matches.
  private static SleepSoundVolumeEntity querySleepSoundVolumeBySleepId2Statement(final long sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundVolumeEntity where sleepId =? AND delStatus=1 order by sleepId DESC limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      // Every column is resolved by name once, before any row is stepped, and an absent column
      // throws. The table must therefore keep all twelve columns the constructor needs.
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
      // Only the first row is read. When no row matches, the result is null rather than an entity
      // with default values.
      if (_stmt.step()) {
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
        // getLong yields 0 for a NULL value, so volume, sleepIndex, time, mutation and the status
        // columns come back as 0 rather than null. Only the fields checked with isNull keep null.
        // The int casts also wrap values outside int range; for example, 2147483648 becomes
        // -2147483648.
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

  // Runs SQL built by the caller, filling its placeholders from cids in list order starting at
  // index 1. The SQL must hold exactly one placeholder per element. With an empty list nothing is
  // bound.
  private static List<SleepSoundVolumeEntity> querySleepSoundVolumesStatement(final String _sql,
      final List<Long> cids, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Long _item : cids) {
        // A null element binds SQL NULL instead of failing on unboxing. Compared with = or IN,
        // NULL matches no row.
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
      // All rows are copied into the list before the statement closes, so the returned list stays
      // usable afterwards.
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

  // Reads every SleepSoundEntity row selected by the two bounds. startTime fills the first
  // placeholder and endTime the second.
  private static List<SleepSoundEntity> querySleepSoundWithDurationStatement(final long startTime,
      final long endTime, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundEntity where startTime <= ? or startTime >= ?";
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
        // sleepId and startTime are read as primitives, so a NULL in either column becomes 0.
        // endTime and syncCid are checked with isNull and can stay null.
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

  // Returns type and count pairs for SQL built by the caller. The types list fills the first
  // placeholders, then includeAll fills exactly one more.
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
      // The flag goes right after the list placeholders, so _paramCount must equal the number of
      // entries in types. With three types the list fills indices 1 to 3 and the flag binds to
      // index 4. A mismatch moves the flag onto a list slot or past the last placeholder.
      _argIndex = 1 + _paramCount;
      // SQLite has no boolean type, so the flag is bound as the integer 1 or 0. The query must
      // compare against those values.
      final int _tmp = includeAll ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      final List<SnoreTypeCount> _result = new ArrayList<SnoreTypeCount>();
      while (_stmt.step()) {
        final SnoreTypeCount _item_1;
        final int _tmpType;
        // Result columns are read by position, not by name. The query must select the type first
        // and the count second, and any further columns are ignored.
        _tmpType = (int) (_stmt.getLong(0));
        final int _tmpValue;
        // The count is narrowed to int, so a value above Integer.MAX_VALUE wraps negative.
        _tmpValue = (int) (_stmt.getLong(1));
        _item_1 = new SnoreTypeCount(_tmpType,_tmpValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Same binding as the method above, plus a second flag, includeSnore, bound after includeAll.
  // The SQL must hold types.size() plus two placeholders.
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
      // includeSnore takes the slot after includeAll. With three types the list uses 1 to 3,
      // includeAll gets 4 and includeSnore gets 5.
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

  private static List<SleepSoundEntity> querySoundDataByDateStatement(final long zeroMillis, final long twelveMillis, final SQLiteConnection _connection) {
    // Both bounds are inclusive. Rows whose endTime is NULL never satisfy either comparison and
    // are left out, so the null branch below is not reached through this query.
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

  // Fills the caller's placeholders from ids in list order. A duplicate id binds the same value
  // twice, and each row is still returned once per match the SQL produces.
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

  // Uses the same binding rule as the id lookup, with values taken from syncCids. A null entry
  // binds NULL and matches no stored syncCid.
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

}
