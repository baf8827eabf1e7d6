package com.health.sleeptracker.dp.table;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SleepSoundDao by running SQL on a caller-supplied SQLiteConnection. Each row becomes
 * a new entity, and each query returns a new list.
 */
public final class SleepSoundDao_Impl implements SleepSoundDao {
  // Private helpers that run sleep sound file and sleep sound volume queries and map each row to an entity.
  private static List __readSleepSoundFile_1(final long _soundId, final int _snoreType,
      final boolean _isDetect, final SQLiteConnection _connection) {
    // Returns the rows for one sound, snore type and detect flag where both delStatus and delSnore
    // equal 1. The highest id comes first, and the list is empty when nothing matches.
    final String _sql = "select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1 AND delSnore=1 order by id desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _soundId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, _snoreType);
      _argIndex = 3;
      // The flag is bound as 1 or 0. A row whose isDetect holds another non-zero value reads back
      // as true but is never matched by this filter.
      final int _tmp = _isDetect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // Column positions are resolved once, before any row is stepped. If the table lacks one of
      // these columns, getColumnIndexOrThrow throws before anything is read.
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
      // Each call builds a new list, so changes a caller makes to it do not reach other results.
      final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>();
      while (_stmt.step()) {
        final SleepSoundFileEntity _item;
        final Long _tmpId;
        // Only fields mapped to Long or String are checked for NULL. Primitive fields read a NULL
        // column as 0, because SQLite converts NULL to zero in getLong and getDouble.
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
        // The stored REAL is narrowed to float, so a score keeps only about seven significant
        // digits.
        _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        // Booleans are stored as integers, and any non-zero value reads as true. The long is cast
        // to int first, so only its low 32 bits decide. For example, 4294967296 has all low bits
        // zero and reads as false.
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp_1 != 0;
        final int _tmpOriginSnoreType;
        // Integer columns are narrowed with (int), so only the low 32 bits of the stored value are
        // kept.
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
        // The arguments follow the entity constructor's parameter order. Adding, removing or
        // reordering a column means changing this call to match.
        _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when binding, column lookup or mapping
      // throws. The connection stays open and belongs to the caller.
      _stmt.close();
    }
  }

  /**
   * Same filter as __readSleepSoundFile_1 without the delSnore condition. A row is returned
   * whatever its delSnore value, as long as delStatus is 1. The highest id comes first.
   */
  private static List __readSleepSoundFile_2(final long _soundId, final int _snoreType,
      final boolean _isDetect, final SQLiteConnection _connection) {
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
   * Runs a caller-built query for one sound over a list of snore types. Each row is mapped to a
   * SleepSoundFileEntity with the same conversions as the fixed queries, and the list is empty
   * when nothing matches.
   */
  private static List __readSleepSoundFile_3(final String _query, final long _soundId,
      final List<Integer> _snoreType, final int _snoreType_maxListSize, final boolean _isDetect,
      final SQLiteConnection _connection) {
    // The query text comes from the caller. It must put the sound id at index 1, the snore type
    // placeholders from index 2, and the detect flag right after all reserved slots.
    final String _sql = _query;
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _soundId);
      _argIndex = 2;
      // Elements bind in list order from index 2 onward. An empty list binds nothing here and
      // leaves every reserved slot unbound.
      for (Integer _item : _snoreType) {
        // A null element is bound as SQL NULL instead of being unboxed, which would throw.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      // Skips every slot reserved for the snore type list, not only the filled ones, so the detect
      // flag lands where the query text expects it. For example, with a maximum of 3 and types [1,
      // 2], the types bind at 2 and 3. Index 4 stays unbound, which SQLite reads as NULL, and the
      // flag binds at 5. The list must not hold more than _snoreType_maxListSize entries.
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
   * Reads at most _limit volume rows with delStatus 1 for one sound file.
   */
  private static List __readSleepSoundVolume(final long _soundFileId, final int _limit,
      final SQLiteConnection _connection) {
    // There is no ORDER BY, so SQLite decides which rows fall inside the limit. They are not
    // chosen by id or time.
    final String _sql = "select * from SleepSoundVolumeEntity where soundFileId =? AND delStatus=1 limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The id is bound as a primitive, so rows whose soundFileId is NULL are never selected here.
      _stmt.bindLong(_argIndex, _soundFileId);
      _argIndex = 2;
      // SQLite treats a negative limit as no upper bound and a limit of 0 as an empty result.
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
        // soundFileId and sleepId are nullable in this entity, so a NULL column maps to null
        // rather than 0.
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
   * Returns every volume row with delStatus 1 for one sleep, in no defined order. The list is
   * empty when the sleep has no such rows.
   */
  private static List __readSleepSoundVolume_1(final long _sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundVolumeEntity where sleepId =? AND delStatus=1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Rows whose sleepId is NULL never equal the bound value, so they are not returned.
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
}
