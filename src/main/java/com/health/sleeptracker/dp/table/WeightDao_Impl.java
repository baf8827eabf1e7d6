/*
 * Keeps weight records through Room's connection API. Three adapters are built once in the
 * constructor: an insert adapter, a delete adapter that matches on id, and an update adapter.
 * Static methods hold the query SQL run on the connection that DBUtil.performSuspending supplies.
 * Writes ask for a writable connection inside a transaction, and reads ask for a read-only one
 * outside it. Every SELECT goes through readRows, which binds its single optional argument via
 * bindArg and maps each row into a WeightEntity.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightDao_Impl implements WeightDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<WeightEntity> __insertAdapterOfWeightEntity;

  private final EntityDeleteOrUpdateAdapter<WeightEntity> __deleteAdapterOfWeightEntity;

  private final EntityDeleteOrUpdateAdapter<WeightEntity> __updateAdapterOfWeightEntity;

  public WeightDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWeightEntity = new EntityInsertAdapter<WeightEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WeightEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getDate());
        statement.bindText(3, entity.getMonth());
        statement.bindDouble(4, entity.getWeight());
        statement.bindLong(5, entity.getTimestamp());
      }

      @Override
      @NonNull
      public String createQuery() {
        // id is AUTOINCREMENT: an id of 0 makes SQLite pick the next one; an existing id is
        // replaced.
        return "INSERT OR REPLACE INTO `WeightEntity` (`id`,`date`,`month`,`weight`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__deleteAdapterOfWeightEntity = new EntityDeleteOrUpdateAdapter<WeightEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WeightEntity entity) {
        // Only id is bound, so a delete removes the row with that id whatever its other fields
        // hold, and removes no row when the id is absent.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `WeightEntity` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfWeightEntity = new EntityDeleteOrUpdateAdapter<WeightEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WeightEntity entity) {
        // id fills both the SET id = ? and the WHERE id = ? slots, so the row keeps its id while
        // the other four columns take the entity's values.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getDate());
        statement.bindText(3, entity.getMonth());
        statement.bindDouble(4, entity.getWeight());
        statement.bindLong(5, entity.getTimestamp());
        statement.bindLong(6, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement; an id with no row updates
        // nothing.
        return "UPDATE OR ABORT `WeightEntity` SET `id` = ?,`date` = ?,`month` = ?,`weight` = ?,`timestamp` = ? WHERE `id` = ?";
      }
    };
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static List<Long> insertEntities(final WeightDao_Impl dao, final WeightEntity[] entities,
      final SQLiteConnection connection) {
    // Row ids come back in input order.
    return dao.__insertAdapterOfWeightEntity.insertAndReturnIdsList(connection, entities);
  }

  public static List<WeightEntity> queryAllRecords(final SQLiteConnection _connection) {
    // The lower-case weightentity still names the WeightEntity table, since SQLite table names are
    // case-insensitive. Results come newest timestamp first.
    return readRows("select * from weightentity order by timestamp desc", null, _connection);
  }

  public static WeightEntity queryLastRecord(final SQLiteConnection _connection) {
    final List<WeightEntity> rows = readRows("select * from weightentity order by timestamp desc limit 1", null, _connection);
    // LIMIT 1 leaves at most one row, so an empty table gives null.
    return rows.isEmpty() ? null : rows.get(0);
  }

  // The long is boxed to a Long, which bindArg binds as an integer; results come oldest first.
  public static List<WeightEntity> queryBeforeTimestamp(final long timestamp,
      final SQLiteConnection _connection) {
    // Strictly earlier: a row at exactly timestamp is left out.
    return readRows("select * from weightentity where timestamp < ? order by timestamp", timestamp, _connection);
  }

  public static List<WeightEntity> queryByDate(final String date,
      final SQLiteConnection _connection) {
    // date is bound as text; a null date is bound as NULL and matches no row.
    return readRows("select * from weightentity where date = ? order by timestamp", date, _connection);
  }

  public static Unit removeByDate(final String date, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("delete from weightentity where date = ?");
    try {
      // Deletes every record of that day. A null date removes nothing, since date = NULL is never
      // true.
      bindArg(_stmt, date);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public Object insert(final WeightEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (kotlin.jvm.functions.Function1) new DaoDispatchLambda(this, entities, 20), $completion);
  }

  @Override
  public Object delete(final WeightEntity entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter deletes by the entity's id only. The changed-row count it reports is dropped
      // and Unit is returned.
      __deleteAdapterOfWeightEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final String date, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (kotlin.jvm.functions.Function1) new androidx.room.support.StringArgFunction(date, 14), $completion);
  }

  @Override
  public Object query(final String date,
      final Continuation<? super List<WeightEntity>> $completion) {
    // Read-only with no transaction, as for the other single-statement reads here.
    return DBUtil.performSuspending(__db, true, false, (kotlin.jvm.functions.Function1) new androidx.room.support.StringArgFunction(date, 13), $completion);
  }

  @Override
  public Object queryLessThan(final long timestamp,
      final Continuation<? super List<WeightEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, new LongArgDaoCallback(timestamp, 19), $completion);
  }

  @Override
  public Object update(final WeightEntity entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Runs the UPDATE for this one entity in a write transaction; an entity whose id is absent
      // leaves the table unchanged.
      __updateAdapterOfWeightEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object queryAll(final Continuation<? super List<WeightEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, new DaoEventDispatcher(25), $completion);
  }

  @Override
  public Object queryLast(final Continuation<? super WeightEntity> $completion) {
    return DBUtil.performSuspending(__db, true, false, new DaoEventDispatcher(26), $completion);
  }

  private static void bindArg(final SQLiteStatement _stmt, final Object arg) {
    // Fills only position 1, so any SQL sent through readRows may hold at most one placeholder.
    if (arg == null) {
      _stmt.bindNull(1);
    } else if (arg instanceof Long) {
      _stmt.bindLong(1, (Long) arg);
    } else {
      _stmt.bindText(1, arg.toString());
    }
  }

  /** Runs a SELECT * with at most one argument and maps every row. */
  private static List<WeightEntity> readRows(final String _sql, final Object arg,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // The placeholder check keeps argument-free queries from binding position 1, which they do
      // not have. A query with ? and a null arg binds NULL.
      if (_sql.indexOf('?') >= 0) {
        bindArg(_stmt, arg);
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
      final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
      final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final List<WeightEntity> _result = new ArrayList<WeightEntity>();
      while (_stmt.step()) {
        // id is narrowed to int and weight to float, mirroring the widening done when the adapters
        // bind them.
        _result.add(new WeightEntity((int) (_stmt.getLong(_columnIndexOfId)), _stmt.getText(_columnIndexOfDate),
            _stmt.getText(_columnIndexOfMonth), (float) (_stmt.getDouble(_columnIndexOfWeight)),
            _stmt.getLong(_columnIndexOfTimestamp)));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
