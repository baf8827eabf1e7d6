/*
 * Stores, queries and deletes DreamEntity rows for Room. Interface methods wrap the work in
 * function objects and pass them to DBUtil, which runs them on a connection. DBUtil suspends for
 * most calls but blocks the caller for hasDreamWithId. The function objects call back into the
 * public static run methods, which forward to private helpers holding the SQL. Each helper
 * prepares one statement, binds its arguments, steps it and closes it in a finally block, while
 * inserts go through an INSERT OR REPLACE adapter built once in the constructor.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DreamDao_Impl implements DreamDao {
  private final RoomDatabase __db;

  // Shared by both insert entry points; bind writes dreamId, dreamDetail, updateTime and language
  // to placeholders 1 to 4, matching the column order in createQuery.
  private final EntityInsertAdapter<DreamEntity> __insertAdapterOfDreamEntity;

  public DreamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDreamEntity = new EntityInsertAdapter<DreamEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DreamEntity entity) {
        statement.bindLong(1, entity.getDreamId());
        // dreamDetail and language may be null and are then bound as SQL NULL; dreamId and
        // updateTime are bound as longs directly.
        if (entity.getDreamDetail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDreamDetail());
        }
        statement.bindLong(3, entity.getUpdateTime());
        if (entity.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLanguage());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // A row that conflicts on a key or uniqueness constraint is replaced rather than causing
        // the insert to fail.
        return "INSERT OR REPLACE INTO `DreamEntity` (`dreamId`,`dreamDetail`,`updateTime`,`language`) VALUES (?,?,?,?)";
      }
    };
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static Unit runInsertOrUpdate(final DreamDao_Impl dao, final DreamEntity entity,
      final SQLiteConnection connection) {
    return dao.insertDreamRow(entity, connection);
  }

  public static List runQueryAllDreamIds(final SQLiteConnection _connection) {
    return readDreamIdList(_connection);
  }

  public static Boolean runHasDreamWithId(final long dreamId, final SQLiteConnection _connection) {
    return hasDreamRow(dreamId, _connection);
  }

  public static Integer runDeleteByTime(final long time, final SQLiteConnection _connection) {
    return deleteOlderRows(time, _connection);
  }

  public static Unit runDeleteAll(final SQLiteConnection _connection) {
    return deleteAllRows(_connection);
  }

  public static DreamEntity runQueryDreamEntity(final long dreamId, final String language,
      final SQLiteConnection _connection) {
    return readDreamRow(dreamId, language, _connection);
  }

  @Override
  public Object insertOrUpdate(final DreamEntity entity, final Continuation<? super Unit> continuation) {
    // Write mode in a transaction; the result is Unit, so the caller learns only that the insert
    // finished.
    return DBUtil.performSuspending(__db, false, true, new LambdaBridges.ArrayInsertCallable(this, entity, 13), continuation);
  }

  @Override
  public Object queryAllDreamIds(@NonNull final Continuation<? super List<Long>> uContinuation) {
    // Read-only, but unlike the other suspending calls here it is not wrapped in a transaction.
    return DBUtil.performSuspending(__db, true, false, new androidx.room.NoArgFunction(15), uContinuation);
  }

  @Override
  public Object queryDreamEntity(final long dreamId,
      @Nullable final String language, final Continuation<? super DreamEntity> uContinuation) {
    // The dream id and language are captured in the function object so the query can run later on
    // the connection DBUtil supplies.
    return DBUtil.performSuspending(__db, true, true, new SleepSoundIdAction(dreamId, language), uContinuation);
  }

  @Override
  public boolean hasDreamWithId(final long dreamId) {
    // performBlocking runs on the calling thread and waits for the result, which is then unboxed
    // from Boolean.
    return (Boolean) DBUtil.performBlocking(__db, true, false, new androidx.room.support.LongArgFunction(dreamId, 4));
  }

  @Override
  public Object deleteByTime(final long time, final Continuation<? super Integer> uContinuation) {
    // Resolves to the number of rows deleted, as counted by deleteOlderRows.
    return DBUtil.performSuspending(__db, false, true, new androidx.room.support.LongArgFunction(time, 5), uContinuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> uContinuation) {
    return DBUtil.performSuspending(__db, false, true, new androidx.room.NoArgFunction(16), uContinuation);
  }

  private Unit insertDreamRow(final DreamEntity entity, final SQLiteConnection connection) {
    // The adapter's insert discards the row id, so Unit is returned as the completion value.
    __insertAdapterOfDreamEntity.insert(connection, entity);
    return Unit.INSTANCE;
  }

  private static List readDreamIdList(final SQLiteConnection _connection) {
      final String _sql = "SELECT dreamId FROM DreamEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Long> _result = new ArrayList<Long>();
        while (_stmt.step()) {
          final Long _item;
          // A null dreamId cell becomes a null list element instead of being skipped, so the list
          // has exactly one entry per row.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getLong(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
  }

  private static DreamEntity readDreamRow(final long dreamId,
                                                  @Nullable final String language,
                                                  final SQLiteConnection _connection) {
      // limit 1 caps the result at one row even if several rows share the id and language.
      final String _sql = "select * from DreamEntity where dreamId =? and language =? limit 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      DreamEntity _result;
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dreamId);
        _argIndex = 2;
        // In SQL, = NULL is never true, so a null language is bound but matches no row and the
        // method returns null.
        if (language == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, language);
        }
        // select * has no fixed order, so indices are found by name; a missing column throws.
        final int _columnIndexOfDreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dreamId");
        final int _columnIndexOfDreamDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dreamDetail");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        if (_stmt.step()) {
          final long _tmpDreamId;
          _tmpDreamId = _stmt.getLong(_columnIndexOfDreamId);
          final String _tmpDreamDetail;
          if (_stmt.isNull(_columnIndexOfDreamDetail)) {
            _tmpDreamDetail = null;
          } else {
            _tmpDreamDetail = _stmt.getText(_columnIndexOfDreamDetail);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          _result = new DreamEntity(_tmpDreamId,_tmpDreamDetail,_tmpUpdateTime,_tmpLanguage);
        } else {
          // No match gives null rather than an exception.
          _result = null;
        }
      } finally {
        _stmt.close();
      }
      return _result;
  }

  private static Boolean hasDreamRow(final long dreamId,
                                             final SQLiteConnection _connection) {
      // EXISTS always returns exactly one row holding 0 or 1, so the false branch below only
      // guards a statement that yields no row.
      final String _sql = "SELECT EXISTS(SELECT 1 FROM DreamEntity WHERE dreamId = ?)";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dreamId);
        final Boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          // Any non-zero value counts as present.
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
  }

  private static Integer deleteOlderRows(final long time, final SQLiteConnection _connection) {
      // The comparison is strict: with rows at updateTime 100, 200 and 300 and time 250, the first
      // two are deleted, and a row at exactly 250 would be kept.
      final String _sql = "DELETE FROM DreamEntity WHERE updateTime<?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _stmt.step();
        // The changed-row count is read right after step on the same connection, so it reflects
        // this delete; for the example above it is 2.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
  }

  private static Unit deleteAllRows(final SQLiteConnection _connection) {
      final String _sql = "DELETE FROM DreamEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the delete; there are no rows to read back.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty list: this DAO needs no type converters.
    return Collections.emptyList();
  }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static Unit insertOrUpdateDream(final DreamDao_Impl dao, final DreamEntity entity,
      final SQLiteConnection connection) {
    // Writes straight through the adapter on the caller's connection, with no DBUtil wrapper or
    // transaction of its own.
    return dao.insertDreamRow(entity, connection);
  }
}
