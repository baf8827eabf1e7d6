package com.health.sleeptracker.dp.table;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Data access for SleepSoundFileEntity rows. Each static helper takes a connection it does not
 * own: it prepares one statement, binds arguments, maps every row to a SleepSoundFileEntity and
 * closes only that statement. The connection stays open for the caller.
 */
public final class SleepSoundDao_Impl implements SleepSoundDao {
    /**
     * Returns the rows for one soundId and detect flag that also have delStatus=1 and delSnore=1.
     * The query has no ORDER BY, so row order is whatever SQLite yields and callers must not rely
     * on it. An empty result gives an empty list, not null.
     */
    private static List querySleepSoundFileBySoundIdAndDetectStatement(final long soundId,
            final boolean isDetect, final SQLiteConnection _connection) {
        final String _sql = "select * from SleepSoundFileEntity where soundId =? AND isDetect =? AND delStatus=1 AND delSnore=1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, soundId);
            _argIndex = 2;
            // SQLite has no boolean type, so the flag is bound as 1 or 0 to match how isDetect is
            // decoded below with "!= 0".
            final int _tmp = isDetect ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            // Columns are looked up by name because "select *" follows the table's column order,
            // not this code's order. A renamed or dropped column throws here before any row is
            // read.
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
                // id is a nullable Long. A NULL cell is checked first because getLong on NULL
                // returns 0, which would look like a real id.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                final long _tmpSoundId;
                // soundId is read without a null check. A NULL cell becomes 0 rather than null.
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
                // The score is stored and read as a double and narrowed to float, so precision is
                // lost. For example, 0.1 becomes 0.1f, which is about 0.100000001.
                _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
                final boolean _tmpIsUpload;
                final int _tmp_1;
                // The long is narrowed to int before the "!= 0" test, so any nonzero int such as 2
                // or -1 maps to true. A value of exactly 4294967296 casts to 0 and maps to false.
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUpload));
                _tmpIsUpload = _tmp_1 != 0;
                final int _tmpOriginSnoreType;
                // Integer columns are read as long and cast to int. Values outside the int range
                // wrap instead of failing.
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
                // syncCid is nullable, unlike syncSoundCid below, which reads a NULL as 0.
                if (_stmt.isNull(_columnIndexOfSyncCid)) {
                    _tmpSyncCid = null;
                } else {
                    _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
                }
                final long _tmpSyncSoundCid;
                _tmpSyncSoundCid = _stmt.getLong(_columnIndexOfSyncSoundCid);
                final String _tmpSyncUploadUrl;
                // A NULL URL stays null instead of becoming an empty string.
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
                // Arguments are positional and must follow the entity constructor's parameter
                // order exactly. Swapping two same-typed values, such as snoreType and
                // originSnoreType, would still compile.
                _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpDelSnore,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
    /**
     * Returns every row in descending id order, with no delStatus or delSnore filter, so rows of
     * any delete status are included. An empty table gives an empty list.
     */
    private static List querySleepSoundFileAllStatement(final SQLiteConnection _connection) {
        // The select list names each column in a fixed order. The hard-coded indices below depend
        // on that order.
        final String _sql = "select `SleepSoundFileEntity`.`id` AS `id`, `SleepSoundFileEntity`.`soundId` AS `soundId`, `SleepSoundFileEntity`.`filePath` AS `filePath`, `SleepSoundFileEntity`.`createTime` AS `createTime`, `SleepSoundFileEntity`.`snoreScore` AS `snoreScore`, `SleepSoundFileEntity`.`isUpload` AS `isUpload`, `SleepSoundFileEntity`.`originSnoreType` AS `originSnoreType`, `SleepSoundFileEntity`.`snoreType` AS `snoreType`, `SleepSoundFileEntity`.`isDetect` AS `isDetect`, `SleepSoundFileEntity`.`isCollect` AS `isCollect`, `SleepSoundFileEntity`.`isRead` AS `isRead`, `SleepSoundFileEntity`.`delSnore` AS `delSnore`, `SleepSoundFileEntity`.`syncCid` AS `syncCid`, `SleepSoundFileEntity`.`syncSoundCid` AS `syncSoundCid`, `SleepSoundFileEntity`.`syncUploadUrl` AS `syncUploadUrl`, `SleepSoundFileEntity`.`syncProcessStatus` AS `syncProcessStatus`, `SleepSoundFileEntity`.`delStatus` AS `delStatus`, `SleepSoundFileEntity`.`syncStatus` AS `syncStatus` from SleepSoundFileEntity order by id desc";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Indices are positions in the select list above, not looked up by name. Reordering,
            // adding or removing a column in the SQL without updating these numbers silently maps
            // values to the wrong fields. For example, swapping snoreType and originSnoreType in
            // the SQL would swap them in every entity.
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
                // Same double-to-float narrowing as the other queries. Scores compared after
                // loading carry float precision, not the stored double precision.
                _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
                final boolean _tmpIsUpload;
                final int _tmp;
                // Boolean flags decode as "nonzero is true" after a cast to int, matching how they
                // are bound as 1 or 0.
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
     * Delegates to the default body on SleepSoundDao.DefaultImpls and passes this DAO as the
     * receiver, so that body runs its queries through this implementation. The continuation is
     * passed through unchanged and the suspend result is returned as is.
     */
    private Object querySleepSoundFileAndTimeDispatch(final long soundId, final int snoreType,
            Continuation $completion) {
        return SleepSoundDao.DefaultImpls.querySleepSoundFileAndTime(this,soundId,snoreType,$completion);
    }
    /**
     * Looks up a single entity by exact filePath and returns null when nothing matches. No
     * delStatus or delSnore filter is applied.
     */
    private static SleepSoundFileEntity querySleepSoundFileByPathStatement(final String filePath,
            final SQLiteConnection _connection) {
        // "limit 1" without ORDER BY means that when several rows share a path, which one is
        // returned is not defined.
        final String _sql = "select * from SleepSoundFileEntity where filePath =? limit 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // A null path binds SQL NULL. Because "filePath = NULL" is never true in SQL, a null
            // argument always returns null, even if rows with a NULL filePath exist.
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
            // Only the first step is taken. Any further rows would be ignored, although the limit
            // already stops at one.
            final SleepSoundFileEntity _result;
            // step() returning false means no match, and the method returns null rather than
            // throwing.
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
                // A missing row gives null. Callers must handle it before using the entity.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
    /**
     * Returns the rows for one soundId, snoreType and detect flag, limited to delStatus=1 and
     * delSnore=1, highest snoreScore first.
     */
    private static List querySleepSoundFileBySnoreScoreStatement(final long soundId,
            final int snoreType, final boolean isDetect, final SQLiteConnection _connection) {
        // Rows with equal snoreScore come back in an undefined relative order. Sorting happens in
        // SQLite on the stored double, before the narrowing to float below.
        final String _sql = "select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1 AND delSnore=1 order by snoreScore desc";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // The three bind positions must follow the three "?" placeholders in order: soundId,
            // then snoreType, then isDetect.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, soundId);
            _argIndex = 2;
            // snoreType is an int widened to long for binding, so negative values bind unchanged.
            _stmt.bindLong(_argIndex, snoreType);
            _argIndex = 3;
            // The detect flag is bound as 1 or 0, which is the same encoding the row decoding
            // reads back with "!= 0".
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
            // An empty result gives an empty list, never null.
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
}
