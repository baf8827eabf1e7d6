/*
 * Writes, reads and deletes SoundFileSliceEntity rows, grouped by their soundFileId, through a
 * RoomDatabase. The constructor builds one insert-or-replace adapter that binds all eight columns
 * by position. The suspending methods run their work through DBUtil.performSuspending: writes use
 * a writable connection in a transaction, and the query uses a read-only one. The static methods
 * perform the same insert, read and delete on a connection the caller supplies. Query results are
 * rebuilt row by row, either inline or in readSoundFileSliceRows, with columns looked up by name.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SoundFileSliceDao_Impl implements SoundFileSliceDao {
  private final RoomDatabase __db;

  /**
   * Shared by insertSoundFileSlice and the static insertSlices, so both write with the same column
   * list and binding.
   */
  private final EntityInsertAdapter<SoundFileSliceEntity> __insertAdapterOfSoundFileSliceEntity;

  public SoundFileSliceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSoundFileSliceEntity = new EntityInsertAdapter<SoundFileSliceEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 8 follow this column list; a row that conflicts on a key is replaced
        // rather than rejected.
        return "INSERT OR REPLACE INTO `SoundFileSliceEntity` (`id`,`soundFileId`,`soundId`,`slicePath`,`targetPath`,`createTime`,`snoreScore`,`snoreType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SoundFileSliceEntity entity) {
        // id, soundFileId, soundId, createTime and snoreType are primitives bound without null
        // checks; only the two path columns can hold NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSoundFileId());
        statement.bindLong(3, entity.getSoundId());
        if (entity.getSlicePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSlicePath());
        }
        if (entity.getTargetPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTargetPath());
        }
        statement.bindLong(6, entity.getCreateTime());
        // The float score is widened to double for binding. Widening is exact, so reading it back
        // with getDouble and narrowing to float returns the same float; for example, 0.1f
        // round-trips to 0.1f.
        statement.bindDouble(7, entity.getSnoreScore());
        statement.bindLong(8, entity.getSnoreType());
      }
    };
  }

  /**
   * Inserts all slices in one transaction and resumes with their row ids in array order; an empty
   * array gives an empty list.
   */
  @Override
  public Object insertSoundFileSlice(final SoundFileSliceEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSoundFileSliceEntity.insertAndReturnIdsList(_connection, entity);
    }, $completion);
  }

  /**
   * Removes every slice of one sound file in a single statement; a soundFileId with no slices
   * removes nothing and still completes normally.
   */
  @Override
  public Object deleteBySoundFileId(final long soundFileId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM SoundFileSliceEntity where soundFileId =?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, soundFileId);
        // One step runs the DELETE, and closing the statement in finally releases it even if the
        // step throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Resumes with all slices for a soundFileId, or an empty list when there are none; the query has
   * no ORDER BY, so rows come in whatever order SQLite yields.
   */
  @Override
  public Object querySoundFileSlice(final long soundFileId,
      final Continuation<? super List<SoundFileSliceEntity>> $completion) {
    final String _sql = "select * from SoundFileSliceEntity where soundFileId =?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, soundFileId);
        // Each column is looked up by name once, before the loop, so a result lacking a column
        // throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSoundFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundFileId");
        final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
        final int _columnIndexOfSlicePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slicePath");
        final int _columnIndexOfTargetPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetPath");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
        final int _columnIndexOfSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
        final List<SoundFileSliceEntity> _result = new ArrayList<SoundFileSliceEntity>();
        while (_stmt.step()) {
          final SoundFileSliceEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpSoundFileId;
          _tmpSoundFileId = _stmt.getLong(_columnIndexOfSoundFileId);
          final long _tmpSoundId;
          _tmpSoundId = _stmt.getLong(_columnIndexOfSoundId);
          final String _tmpSlicePath;
          if (_stmt.isNull(_columnIndexOfSlicePath)) {
            _tmpSlicePath = null;
          } else {
            _tmpSlicePath = _stmt.getText(_columnIndexOfSlicePath);
          }
          final String _tmpTargetPath;
          if (_stmt.isNull(_columnIndexOfTargetPath)) {
            _tmpTargetPath = null;
          } else {
            _tmpTargetPath = _stmt.getText(_columnIndexOfTargetPath);
          }
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final float _tmpSnoreScore;
          // snoreScore is read as a double and narrowed to float, and snoreType on the next line
          // is narrowed from long to int.
          _tmpSnoreScore = (float) (_stmt.getDouble(_columnIndexOfSnoreScore));
          final int _tmpSnoreType;
          _tmpSnoreType = (int) (_stmt.getLong(_columnIndexOfSnoreType));
          // The argument order must match the entity constructor, which follows the insert's
          // column order.
          _item = new SoundFileSliceEntity(_tmpId,_tmpSoundFileId,_tmpSoundId,_tmpSlicePath,_tmpTargetPath,_tmpCreateTime,_tmpSnoreScore,_tmpSnoreType);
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
    return Collections.emptyList();
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static List<Long> insertSlices(final SoundFileSliceDao_Impl dao,
      final SoundFileSliceEntity[] entities, final SQLiteConnection connection) {
    // Performs the same insert as insertSoundFileSlice on the caller's connection; the dao
    // argument supplies the adapter because this method is static.
    return dao.__insertAdapterOfSoundFileSliceEntity.insertAndReturnIdsList(connection, entities);
  }

  public static List<SoundFileSliceEntity> querySlices(final long soundFileId,
      final SQLiteConnection connection) {
    // Runs the same filter as querySoundFileSlice on a caller-supplied connection, with
    // readSoundFileSliceRows as the row mapper.
    return DaoStatements.query(connection, "select * from SoundFileSliceEntity where soundFileId =?", SoundFileSliceDao_Impl::readSoundFileSliceRows, soundFileId);
  }

  public static Unit deleteSlicesBySoundFileId(final long soundFileId, final SQLiteConnection connection) {
    // Static counterpart of deleteBySoundFileId; soundFileId is passed to DaoStatements.exec along
    // with the statement text.
    DaoStatements.exec(connection, "DELETE FROM SoundFileSliceEntity where soundFileId =?", soundFileId);
    return Unit.INSTANCE;
  }

  /** Maps every row of a SELECT * over SoundFileSliceEntity, in table column order. */
  static List<SoundFileSliceEntity> readSoundFileSliceRows(final SQLiteStatement _stmt) {
    // Columns are picked by name rather than position, so the mapper accepts any column order in
    // the result, but it throws if a column is absent.
    final int _cId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _cSoundFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundFileId");
    final int _cSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundId");
    final int _cSlicePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slicePath");
    final int _cTargetPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetPath");
    final int _cCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
    final int _cSnoreScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreScore");
    final int _cSnoreType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreType");
    final List<SoundFileSliceEntity> _result = new ArrayList<SoundFileSliceEntity>();
    while (_stmt.step()) {
      _result.add(new SoundFileSliceEntity(
          (_stmt.getLong(_cId)),
          (_stmt.getLong(_cSoundFileId)),
          (_stmt.getLong(_cSoundId)),
          (_stmt.isNull(_cSlicePath) ? null : _stmt.getText(_cSlicePath)),
          (_stmt.isNull(_cTargetPath) ? null : _stmt.getText(_cTargetPath)),
          (_stmt.getLong(_cCreateTime)),
          ((float) _stmt.getDouble(_cSnoreScore)),
          ((int) _stmt.getLong(_cSnoreType))));
    }
    // Yields an empty list, never null, when no rows match.
    return _result;
  }
}
