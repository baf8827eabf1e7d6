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

/**
 * Room-backed data access for SleepSoundEntity, SleepSoundFileEntity and SleepSoundVolumeEntity
 * rows. Each query prepares its own statement and closes it before returning.
 */
public final class SleepSoundDao_Impl implements SleepSoundDao {

  private final RoomDatabase __db;

  private final EntityInsertAdapter<SleepSoundEntity> __insertAdapterOfSleepSoundEntity;

  private final EntityInsertAdapter<SleepSoundFileEntity> __insertAdapterOfSleepSoundFileEntity;

  private final EntityInsertAdapter<SleepSoundVolumeEntity> __insertAdapterOfSleepSoundVolumeEntity;

  
  /**
   * Builds one insert adapter per entity type; all three use INSERT OR REPLACE, so inserting an
   * entity with an existing key overwrites that row.
   */
  public SleepSoundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepSoundEntity = new EntityInsertAdapter<SleepSoundEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSoundEntity entity) {
        // A null id is bound as SQL NULL, so the stored key is left to the table rather than taken
        // from the entity.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getSleepId());
        statement.bindLong(3, entity.getStartTime());
        if (entity.getEndTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEndTime());
        }
        if (entity.getSyncCid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSyncCid());
        }
        statement.bindLong(6, entity.getSyncProcessStatus());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        // The column list, the placeholders and the bind indexes above must stay in the same
        // order; shifting one of them writes values into the wrong columns. On a key conflict
        // SQLite deletes the existing row and inserts this one.
        return "INSERT OR REPLACE INTO `SleepSoundEntity` (`id`,`sleepId`,`startTime`,`endTime`,`syncCid`,`syncProcessStatus`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfSleepSoundFileEntity = new EntityInsertAdapter<SleepSoundFileEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSoundFileEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getSoundId());
        if (entity.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFilePath());
        }
        statement.bindLong(4, entity.getCreateTime());
        statement.bindDouble(5, entity.getSnoreScore());
        // Booleans are stored as 1 or 0, which is what the isDetect and isCollect filters in the
        // count queries compare against.
        final int _tmp = entity.isUpload() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getOriginSnoreType());
        statement.bindLong(8, entity.getSnoreType());
        final int _tmp_1 = entity.isDetect() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isCollect() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.isRead() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        statement.bindLong(12, entity.getDelSnore());
        if (entity.getSyncCid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSyncCid());
        }
        statement.bindLong(14, entity.getSyncSoundCid());
        if (entity.getSyncUploadUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getSyncUploadUrl());
        }
        statement.bindLong(16, entity.getSyncProcessStatus());
        statement.bindLong(17, entity.getDelStatus());
        statement.bindLong(18, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepSoundFileEntity` (`id`,`soundId`,`filePath`,`createTime`,`snoreScore`,`isUpload`,`originSnoreType`,`snoreType`,`isDetect`,`isCollect`,`isRead`,`delSnore`,`syncCid`,`syncSoundCid`,`syncUploadUrl`,`syncProcessStatus`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfSleepSoundVolumeEntity = new EntityInsertAdapter<SleepSoundVolumeEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSoundVolumeEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSoundFileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSoundFileId());
        }
        if (entity.getSleepId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSleepId());
        }
        statement.bindLong(4, entity.getVolume());
        statement.bindLong(5, entity.getSleepIndex());
        statement.bindLong(6, entity.getTime());
        statement.bindLong(7, entity.getMutation());
        if (entity.getSyncCid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSyncCid());
        }
        statement.bindLong(9, entity.getSyncFileCid());
        statement.bindLong(10, entity.getSyncProcessStatus());
        statement.bindLong(11, entity.getDelStatus());
        statement.bindLong(12, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepSoundVolumeEntity` (`id`,`soundFileId`,`sleepId`,`volume`,`sleepIndex`,`time`,`mutation`,`syncCid`,`syncFileCid`,`syncProcessStatus`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object querySnoreTypeCountList(final List<Integer> snoreTypes, final boolean isDetect,
      final Continuation<? super List<SnoreTypeCount>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT snoreType, COUNT(*) as count FROM SleepSoundFileEntity WHERE snoreType IN (");
    // An empty list produces "IN ()", which SQLite accepts and which matches no row, so the result
    // is then an empty list.
    final int _inputSize = snoreTypes.size();
    // Writes one "?" per list item, comma separated, so the list takes bind indexes 1..N and the
    // isDetect flag takes index N+1. With three snore types the flag is bound at index 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND isDetect = ");
    _stringBuilder.append("?");
    // Only rows with both delStatus and delSnore equal to 1 are counted. These literals are fixed
    // in the SQL, not bound.
    _stringBuilder.append(" AND delStatus = 1 AND delSnore = 1 GROUP BY snoreType");
    final String _sql = _stringBuilder.toString();
    // Runs as a read-only call outside a transaction on a connection from the database pool.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      return _lambda$querySnoreTypeCountList$23(_sql, snoreTypes, _inputSize, isDetect, _connection);
    }, $completion);
  }

  @Override
  public Object querySnoreTypeCountList(final List<Integer> snoreTypes,
      final boolean isCollect, final boolean isDetect,
      final Continuation<? super List<SnoreTypeCount>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT snoreType, COUNT(*) as count FROM SleepSoundFileEntity WHERE snoreType IN (");
    // The list takes indexes 1..N, isCollect takes N+1 and isDetect takes N+2. With two snore
    // types they are bound at 3 and 4.
    final int _inputSize = snoreTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isCollect = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isDetect = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND delStatus = 1 AND delSnore = 1 GROUP BY snoreType");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // _inputSize is passed along so the flags are bound after the list items; the placeholder
      // order here and the bind order there must stay in step.
      return _lambda$querySnoreTypeCountList$24(_sql, snoreTypes, _inputSize, isCollect, isDetect, _connection);
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters; every column maps to a primitive, a boxed number or a
    // String.
    return Collections.emptyList();
  }

  private static Integer _lambda$countSoundFileUnSynced$45(final SQLiteConnection _connection) {
    // Counts only rows that are both syncStatus 1 and isDetect 1.
    final String _sql = "SELECT COUNT(*) FROM SleepSoundFileEntity WHERE syncStatus = 1 And isDetect=1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Integer _result;
      if (_stmt.step()) {
        // COUNT(*) always yields one row; the else branch is only a fallback. The long count is
        // narrowed to int.
        _result = (int) (_stmt.getLong(0));
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when prepare-time binding or stepping
      // throws.
      _stmt.close();
    }
  }

  private static Integer _lambda$countSoundUnSynced$44(final SQLiteConnection _connection) {
    // Rows whose endTime is still null are left out of the count even when syncStatus is 1.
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

  private static Unit _lambda$deleteSleepEntity$47(final long sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "delete from SleepSoundEntity where sleepId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      // A single step runs the delete; matching no row is not an error and still returns Unit.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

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

  private Object _lambda$hasSleepSound$4(final long sleepId, final Continuation continuation) {
    // Delegates to the default body declared on the SleepSoundDao interface, passing this DAO as
    // the receiver.
    return SleepSoundDao.DefaultImpls.hasSleepSound(SleepSoundDao_Impl.this, sleepId, continuation);
  }

  private Object _lambda$insertOrUpdateSoundFileWithTimeCheck$12(final List list,
      final Continuation continuation) {
    return SleepSoundDao.DefaultImpls.insertOrUpdateSoundFileWithTimeCheck(SleepSoundDao_Impl.this, list, continuation);
  }

  private Object _lambda$insertOrUpdateSoundWithTimeCheck$10(final List list,
      final Continuation continuation) {
    return SleepSoundDao.DefaultImpls.insertOrUpdateSoundWithTimeCheck(SleepSoundDao_Impl.this, list, continuation);
  }

  private Object _lambda$insertOrUpdateVolumeWithTimeCheck$11(final List list,
      final Continuation continuation) {
    return SleepSoundDao.DefaultImpls.insertOrUpdateVolumeWithTimeCheck(SleepSoundDao_Impl.this, list, continuation);
  }

  private List _lambda$insertSleepSound$0(final SleepSoundEntity[] entitys,
      final SQLiteConnection _connection) {
    // Inserts every entity on the given connection and returns one row id per entity, in input
    // order.
    return __insertAdapterOfSleepSoundEntity.insertAndReturnIdsList(_connection, entitys);
  }

  private List _lambda$insertSleepSoundFile$1(final SleepSoundFileEntity[] entitys,
      final SQLiteConnection _connection) {
    return __insertAdapterOfSleepSoundFileEntity.insertAndReturnIdsList(_connection, entitys);
  }

  private List _lambda$insertSleepSoundFiles$2(final List list,
      final SQLiteConnection _connection) {
    // Same adapter as the array overload; the list form accepts any number of entities, including
    // none.
    return __insertAdapterOfSleepSoundFileEntity.insertAndReturnIdsList(_connection, list);
  }

  private List _lambda$insertSleepSoundVolume$3(final SleepSoundVolumeEntity[] entitys,
      final SQLiteConnection _connection) {
    return __insertAdapterOfSleepSoundVolumeEntity.insertAndReturnIdsList(_connection, entitys);
  }

  private static List _lambda$querySleepSound$13(final long sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "select * from SleepSoundEntity where sleepId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      // Column positions are looked up once before the loop; a missing column throws here rather
      // than per row.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _cursorIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _cursorIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _cursorIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
      final int _cursorIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
      final int _cursorIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      // Returns an empty list, never null, when no row has this sleepId.
      final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>();
      while (_stmt.step()) {
        final Long _tmpId;
        // id, endTime and syncCid are nullable in the entity, so a NULL column maps to null
        // instead of 0.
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
        // Status columns are read as long and narrowed to int to match the entity constructor.
        final int _tmpSyncProcessStatus = (int) (_stmt.getLong(_cursorIndexOfSyncProcessStatus));
        final int _tmpDelStatus = (int) (_stmt.getLong(_cursorIndexOfDelStatus));
        final int _tmpSyncStatus = (int) (_stmt.getLong(_cursorIndexOfSyncStatus));
        // Argument order must match the SleepSoundEntity constructor; all fields here are
        // positional.
        _result.add(new SleepSoundEntity(_tmpId, _tmpSleepId, _tmpStartTime, _tmpEndTime,
            _tmpSyncCid, _tmpSyncProcessStatus, _tmpDelStatus, _tmpSyncStatus));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
