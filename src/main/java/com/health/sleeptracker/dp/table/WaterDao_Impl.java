/*
 * Logs drinks of water and reports daily totals through Room's connection API. Each cup is one row
 * keyed by drinkTime, holding its day string, capacity, drink type and the day's target. Public
 * methods hand DBUtil.performSuspending a block: writes get a writable connection and reads a
 * read-only one, both inside a transaction. The static methods hold the SQL run on the supplied
 * connection. Single-row reads share readFirstRow and readRow, and the two day-summary queries
 * share readDayInfo.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.health.sleeptracker.ui.main.drinkwater.model.DayDrinkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WaterDao_Impl implements WaterDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<WaterEntity> __insertAdapterOfWaterEntity;

  public WaterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions follow the column list in createQuery: drinkTime, date, capacity, waterType,
    // typeValue, target.
    this.__insertAdapterOfWaterEntity = new EntityInsertAdapter<WaterEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WaterEntity entity) {
        statement.bindLong(1, entity.getDrinkTime());
        statement.bindText(2, entity.getDate());
        statement.bindDouble(3, entity.getCapacity());
        statement.bindLong(4, entity.getWaterType());
        statement.bindDouble(5, entity.getTypeValue());
        statement.bindDouble(6, entity.getTarget());
      }

      @Override
      @NonNull
      public String createQuery() {
        // drinkTime is the key, so a cup logged at an existing time replaces that row.
        return "INSERT OR REPLACE INTO `WaterEntity` (`drinkTime`,`date`,`capacity`,`waterType`,`typeValue`,`target`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static Unit writeEntity(final WaterDao_Impl dao, final WaterEntity entity,
      final SQLiteConnection connection) {
    dao.__insertAdapterOfWaterEntity.insert(connection, entity);
    return Unit.INSTANCE;
  }

  public static Unit writeEntities(final WaterDao_Impl dao, final WaterEntity[] entities,
      final SQLiteConnection connection) {
    // Every element is written on the same connection, so within the array a later cup with the
    // same drinkTime overwrites an earlier one.
    dao.__insertAdapterOfWaterEntity.insert(connection, entities);
    return Unit.INSTANCE;
  }

  public static Unit removeByDrinkTime(final long addTime, final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM WaterEntity WHERE drinkTime =? ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Only an exact drinkTime match is removed; a time with no row changes nothing.
      _stmt.bindLong(1, addTime);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  public static Unit removeLatestRecord(final SQLiteConnection _connection) {
    // Removes every row tied at the largest drinkTime. On an empty table MAX gives NULL, no row
    // equals NULL, and nothing is deleted.
    final String _sql = "DELETE FROM WaterEntity WHERE drinkTime = (SELECT MAX(drinkTime) FROM WaterEntity)";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  public static WaterEntity queryFirstEntity(final SQLiteConnection _connection) {
    // Ascending order with LIMIT 1 yields the earliest cup, and readFirstRow turns an empty table
    // into null.
    return readFirstRow("SELECT * FROM WaterEntity ORDER BY drinkTime ASC LIMIT 1", _connection);
  }

  public static WaterEntity queryNewestRecord(final SQLiteConnection _connection) {
    // Same as queryFirstEntity but descending, so it yields the latest cup, or null on an empty
    // table.
    return readFirstRow("SELECT * FROM WaterEntity ORDER BY drinkTime DESC LIMIT 1", _connection);
  }

  public static List<WaterEntity> querySomeDayRecords(final String date,
      final SQLiteConnection _connection) {
    final String _sql = "select * from WaterEntity where date =? ORDER BY drinkTime DESC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // A null date is bound as SQL NULL. Since date = NULL is never true, that returns an empty
      // list.
      if (date == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindText(1, date);
      }
      final List<WaterEntity> _result = new ArrayList<WaterEntity>();
      while (_stmt.step()) {
        // readRow looks the columns up by name again for each row it maps.
        _result.add(readRow(_stmt));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public Object insertOrUpdates(final WaterEntity[] entities,
      final Continuation<? super Unit> $completion) {
    // One write transaction for the whole array.
    return DBUtil.performSuspending(__db, false, true, (kotlin.jvm.functions.Function1) new DaoDispatchLambda(this, entities, 19), $completion);
  }

  @Override
  public Object insertOrUpdate(final WaterEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (kotlin.jvm.functions.Function1) new DaoDispatchLambda(this, entity, 18), $completion);
  }

  @Override
  public Object delete(final long addTime, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, new LongArgDaoCallback(addTime, 18), $completion);
  }

  @Override
  public Object deleteLatestRecord(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, new DaoEventDispatcher(23), $completion);
  }

  @Override
  public Object getFirstEntity(final Continuation<? super WaterEntity> $completion) {
    // Both flags true: a read-only connection, still inside a transaction.
    return DBUtil.performSuspending(__db, true, true, new DaoEventDispatcher(22), $completion);
  }

  @Override
  public Object querySomeDay(final String date,
      final Continuation<? super List<WaterEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (kotlin.jvm.functions.Function1) new androidx.room.support.StringArgFunction(date, 12), $completion);
  }

  @Override
  public Object queryNewestData(final Continuation<? super WaterEntity> $completion) {
    return DBUtil.performSuspending(__db, true, true, new DaoEventDispatcher(24), $completion);
  }

  @Override
  public Object queryByTime(final long startTime, final long endTime,
      final Continuation<? super List<DayDrinkInfo>> $completion) {
    // Groups cups by their date string over a drinkTime range and orders the days by the date
    // text, descending. target is a bare column, so SQLite takes it from one of the day's rows.
    // That value stands for the whole day only when every row of that date stores the same target.
    final String _sql = "SELECT date, target,COUNT(*) AS totalCups, SUM(capacity) AS totalCapacity FROM WaterEntity WHERE drinkTime >= ? and drinkTime <= ? GROUP BY date ORDER BY date DESC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      return readDayInfo(_sql, startTime, endTime, _connection);
    }, $completion);
  }

  // Uses the same grouping as queryByTime but keeps only days whose total reached the target. For
  // example, cups of 500, 600 and 900 against a target of 2000 sum to 2000 and pass, while a total
  // of 1900 is left out.
  @Override
  public Object queryCompleteByTime(final long startTime, final long endTime,
      final Continuation<? super List<DayDrinkInfo>> $completion) {
    // The day's summed capacity is tested against target after grouping.
    final String _sql = "SELECT date, target,COUNT(*) AS totalCups, SUM(capacity) AS totalCapacity FROM WaterEntity WHERE drinkTime >= ? and drinkTime <= ? GROUP BY date HAVING SUM(capacity) >= target ORDER BY date DESC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      return readDayInfo(_sql, startTime, endTime, _connection);
    }, $completion);
  }

  private static List<DayDrinkInfo> readDayInfo(final String _sql, final long startTime,
      final long endTime, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Both ends are inclusive: a cup at exactly startTime or endTime counts.
      _stmt.bindLong(1, startTime);
      _stmt.bindLong(2, endTime);
      // Column positions follow the SELECT list: date, target, totalCups, totalCapacity.
      final int _columnIndexOfDate = 0;
      final int _columnIndexOfTarget = 1;
      final int _columnIndexOfTotalCups = 2;
      final int _columnIndexOfTotalCapacity = 3;
      final List<DayDrinkInfo> _result = new ArrayList<DayDrinkInfo>();
      while (_stmt.step()) {
        final String _tmpDate = _stmt.getText(_columnIndexOfDate);
        // COUNT(*) is the number of cups that day and is at least 1, since each group holds at
        // least one row.
        final int _tmpTotalCups = (int) (_stmt.getLong(_columnIndexOfTotalCups));
        // SUM over the capacity column comes back as a double and is narrowed to float, like
        // target.
        final float _tmpTotalCapacity = (float) (_stmt.getDouble(_columnIndexOfTotalCapacity));
        final float _tmpTarget = (float) (_stmt.getDouble(_columnIndexOfTarget));
        // The values are read out of SELECT order because the DayDrinkInfo constructor takes date,
        // cups, capacity, then target.
        _result.add(new DayDrinkInfo(_tmpDate, _tmpTotalCups, _tmpTotalCapacity, _tmpTarget));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static WaterEntity readFirstRow(final String _sql, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // An empty table gives null.
      return _stmt.step() ? readRow(_stmt) : null;
    } finally {
      _stmt.close();
    }
  }

  /** Maps the current row of a SELECT * statement. */
  private static WaterEntity readRow(final SQLiteStatement _stmt) {
    // Resolves each column by name on every call. The caller must pass a statement from a SELECT *
    // over WaterEntity that is positioned on a row.
    final int _columnIndexOfDrinkTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drinkTime");
    final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
    final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
    final int _columnIndexOfWaterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "waterType");
    final int _columnIndexOfTypeValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeValue");
    final int _columnIndexOfTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target");
    // capacity, typeValue and target are read as doubles and waterType as a long, each narrowed
    // back to the entity's float or int.
    return new WaterEntity(_stmt.getLong(_columnIndexOfDrinkTime), _stmt.getText(_columnIndexOfDate),
        (float) (_stmt.getDouble(_columnIndexOfCapacity)), (int) (_stmt.getLong(_columnIndexOfWaterType)),
        (float) (_stmt.getDouble(_columnIndexOfTypeValue)), (float) (_stmt.getDouble(_columnIndexOfTarget)));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
