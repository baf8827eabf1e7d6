/*
 * Stores and reads sleep-plan rows in the SleepPlanEntity SQLite table through Room. Writes go
 * through one insert adapter, built in the constructor, that binds ten entity fields to an INSERT
 * OR REPLACE statement. Reads prepare a SELECT, map each row back into a SleepPlanEntity, and
 * close the statement in a finally block. Each overridden DAO method other than
 * queryLatestSleepPlanList hands its work to DBUtil.performSuspending with the shared database.
 * Task status fields are stored as the text names None, Fail or Success and are converted both
 * ways by two private switch helpers. Static entry points repeat the same inserts and queries on a
 * caller-supplied connection, and the three static reads share one row-mapping helper.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.health.sleeptracker.business.plan.entity.PostTaskStateOrigin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SleepPlanDao_Impl implements SleepPlanDao {
  /**
   * Database whose connections run every insert and query; each DAO method passes it to
   * DBUtil.performSuspending.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both insert methods and the static insert entry
   * points, so column order and conflict policy are defined in one place.
   */
  private final EntityInsertAdapter<SleepPlanEntity> __insertAdapterOfSleepPlanEntity;

  /**
   * The anonymous adapter below calls the instance helper __TaskStatus_enumToString, so it holds
   * this before the constructor finishes; the warning for that is suppressed.
   */
  @SuppressWarnings("this-escape")
  public SleepPlanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepPlanEntity = new EntityInsertAdapter<SleepPlanEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepPlanEntity entity) {
        // Parameter positions 1 to 10 must match the column list in createQuery; reordering one
        // without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getTaskTime());
        // taskDate is the only field bound with a null check; the other bindings assume non-null
        // values.
        if (entity.getTaskDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskDate());
        }
        statement.bindLong(3, entity.getPlanStartTime());
        statement.bindLong(4, entity.getPlanEndTime());
        // Status enums are written as their names, e.g. Success becomes the text "Success", so
        // reads must use the matching string-to-enum helper.
        statement.bindText(5, __TaskStatus_enumToString(entity.getWakeUp()));
        statement.bindText(6, __TaskStatus_enumToString(entity.getSleep()));
        statement.bindText(7, __TaskStatus_enumToString(entity.getMusic()));
        statement.bindText(8, __TaskStatus_enumToString(entity.getMobile()));
        statement.bindLong(9, entity.getSeeMobileTimes());
        statement.bindLong(10, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an insert that conflicts with an existing row's key deletes that row
        // and writes this one instead, so inserting the same plan twice updates it rather than
        // failing.
        return "INSERT OR REPLACE INTO `SleepPlanEntity` (`taskTime`,`taskDate`,`planStartTime`,`planEndTime`,`wakeUp`,`sleep`,`music`,`mobile`,`seeMobileTimes`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  @NonNull
  public Object insertSleepPlanEntity(
      @NonNull final List<SleepPlanEntity> sleepPlanEntity,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // The arguments false, true run this as a read-write call inside a transaction, so a list
    // insert is applied all-or-nothing; the result holds one row ID per entity, in list order.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleepPlanEntity.insertAndReturnIdsList(_connection, sleepPlanEntity);
    }, $completion);
  }

  @Override
  @NonNull
  public Object insertOrUpdate(@NonNull final SleepPlanEntity sleepPlanEntity,
      @NonNull final Continuation<? super Unit> $completion) {
    // Same write path as the list insert but for one entity, returning Unit because the row ID is
    // discarded.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSleepPlanEntity.insert(_connection, sleepPlanEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Object queryByTaskDate(final String taskDate,
      @NonNull final Continuation<? super SleepPlanEntity> $completion) {
    // There is no ORDER BY, so if several rows share a date, the row returned is whichever SQLite
    // yields first. A null date binds NULL, and taskDate = NULL is never true in SQL, so a null
    // argument always gives a null result.
    final String _sql = "SELECT * FROM SleepPlanEntity Where taskDate=? LIMIT 1";
    // The arguments true, false mark a read-only call with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (taskDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taskDate);
        }
        // SELECT * gives no fixed column order, so each index is looked up by name; a missing
        // column throws before any row is read.
        final int _columnIndexOfTaskTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskTime");
        final int _columnIndexOfTaskDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskDate");
        final int _columnIndexOfPlanStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planStartTime");
        final int _columnIndexOfPlanEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planEndTime");
        final int _columnIndexOfWakeUp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wakeUp");
        final int _columnIndexOfSleep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleep");
        final int _columnIndexOfMusic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "music");
        final int _columnIndexOfMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobile");
        final int _columnIndexOfSeeMobileTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seeMobileTimes");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final SleepPlanEntity _result;
        // Only the first step is read; false from step means no row matched and the result is
        // null.
        if (_stmt.step()) {
          final String _tmpTaskDate;
          if (_stmt.isNull(_columnIndexOfTaskDate)) {
            _tmpTaskDate = null;
          } else {
            _tmpTaskDate = _stmt.getText(_columnIndexOfTaskDate);
          }
          // seeMobileTimes is read as a long and narrowed to int, which keeps only the low 32
          // bits, e.g. 4294967297 becomes 1. An unknown status text throws here and aborts the
          // read.
          _result = new SleepPlanEntity(_stmt.getLong(_columnIndexOfTaskTime),_tmpTaskDate,_stmt.getLong(_columnIndexOfPlanStartTime),_stmt.getLong(_columnIndexOfPlanEndTime),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfWakeUp)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfSleep)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfMusic)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfMobile)),(int) (_stmt.getLong(_columnIndexOfSeeMobileTimes)),_stmt.getLong(_columnIndexOfId));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when row mapping throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryLatestSleepPlanList(PostTaskStateOrigin origin,
      Continuation<? super List<SleepPlanEntity>> $completion) {
    // Delegates to the interface's default body, passing this DAO so that body can call the
    // queries defined here.
    return SleepPlanDao.DefaultImpls.queryLatestSleepPlanList(this, origin, $completion);
  }

  @Override
  @NonNull
  public Object queryLatestSleepPlans(
      @NonNull final Continuation<? super List<SleepPlanEntity>> $completion) {
    // Example: rows (planStartTime 200, taskTime 7), (200, 3) and (100, 9) give the two rows with
    // start 200, ordered taskTime 3 then 7. On an empty table MAX returns NULL, nothing equals it,
    // and the list is empty.
    final String _sql = "SELECT `SleepPlanEntity`.`taskTime` AS `taskTime`, `SleepPlanEntity`.`taskDate` AS `taskDate`, `SleepPlanEntity`.`planStartTime` AS `planStartTime`, `SleepPlanEntity`.`planEndTime` AS `planEndTime`, `SleepPlanEntity`.`wakeUp` AS `wakeUp`, `SleepPlanEntity`.`sleep` AS `sleep`, `SleepPlanEntity`.`music` AS `music`, `SleepPlanEntity`.`mobile` AS `mobile`, `SleepPlanEntity`.`seeMobileTimes` AS `seeMobileTimes`, `SleepPlanEntity`.`id` AS `id` FROM SleepPlanEntity WHERE planStartTime = (SELECT MAX(planStartTime) FROM SleepPlanEntity) ORDER BY taskTime ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The SELECT names the columns explicitly, with aliases, in this order, so the positions
        // are constants and no name lookup is needed.
        final int _columnIndexOfTaskTime = 0;
        final int _columnIndexOfTaskDate = 1;
        final int _columnIndexOfPlanStartTime = 2;
        final int _columnIndexOfPlanEndTime = 3;
        final int _columnIndexOfWakeUp = 4;
        final int _columnIndexOfSleep = 5;
        final int _columnIndexOfMusic = 6;
        final int _columnIndexOfMobile = 7;
        final int _columnIndexOfSeeMobileTimes = 8;
        final int _columnIndexOfId = 9;
        final List<SleepPlanEntity> _result = new ArrayList<SleepPlanEntity>();
        // Every matching row is mapped; the list is empty, not null, when no row matches.
        while (_stmt.step()) {
          final SleepPlanEntity _item;
          final String _tmpTaskDate;
          if (_stmt.isNull(_columnIndexOfTaskDate)) {
            _tmpTaskDate = null;
          } else {
            _tmpTaskDate = _stmt.getText(_columnIndexOfTaskDate);
          }
          _item = new SleepPlanEntity(_stmt.getLong(_columnIndexOfTaskTime),_tmpTaskDate,_stmt.getLong(_columnIndexOfPlanStartTime),_stmt.getLong(_columnIndexOfPlanEndTime),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfWakeUp)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfSleep)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfMusic)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfMobile)),(int) (_stmt.getLong(_columnIndexOfSeeMobileTimes)),_stmt.getLong(_columnIndexOfId));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Object queryLatestTask(@NonNull final Continuation<? super SleepPlanEntity> $completion) {
    // Returns the row with the largest taskTime; ties fall to whatever order SQLite yields.
    final String _sql = "SELECT `SleepPlanEntity`.`taskTime` AS `taskTime`, `SleepPlanEntity`.`taskDate` AS `taskDate`, `SleepPlanEntity`.`planStartTime` AS `planStartTime`, `SleepPlanEntity`.`planEndTime` AS `planEndTime`, `SleepPlanEntity`.`wakeUp` AS `wakeUp`, `SleepPlanEntity`.`sleep` AS `sleep`, `SleepPlanEntity`.`music` AS `music`, `SleepPlanEntity`.`mobile` AS `mobile`, `SleepPlanEntity`.`seeMobileTimes` AS `seeMobileTimes`, `SleepPlanEntity`.`id` AS `id` FROM SleepPlanEntity ORDER BY taskTime DESC LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfTaskTime = 0;
        final int _columnIndexOfTaskDate = 1;
        final int _columnIndexOfPlanStartTime = 2;
        final int _columnIndexOfPlanEndTime = 3;
        final int _columnIndexOfWakeUp = 4;
        final int _columnIndexOfSleep = 5;
        final int _columnIndexOfMusic = 6;
        final int _columnIndexOfMobile = 7;
        final int _columnIndexOfSeeMobileTimes = 8;
        final int _columnIndexOfId = 9;
        final SleepPlanEntity _result;
        // An empty table makes step return false and the result null.
        if (_stmt.step()) {
          final String _tmpTaskDate;
          if (_stmt.isNull(_columnIndexOfTaskDate)) {
            _tmpTaskDate = null;
          } else {
            _tmpTaskDate = _stmt.getText(_columnIndexOfTaskDate);
          }
          _result = new SleepPlanEntity(_stmt.getLong(_columnIndexOfTaskTime),_tmpTaskDate,_stmt.getLong(_columnIndexOfPlanStartTime),_stmt.getLong(_columnIndexOfPlanEndTime),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfWakeUp)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfSleep)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfMusic)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfMobile)),(int) (_stmt.getLong(_columnIndexOfSeeMobileTimes)),_stmt.getLong(_columnIndexOfId));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Throws only for an enum constant not listed here, so writes are limited to the three known
   * names.
   */
  private String __TaskStatus_enumToString(@NonNull final TaskStatus _value) {
    switch (_value) {
      case None:
        return"None";
      case Fail:
        return"Fail";
      case Success:
        return"Success";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive: "success" or any other text throws
   * IllegalArgumentException, which fails the whole query that is mapping the row.
   */
  private TaskStatus __TaskStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "None":
        return TaskStatus.None;
      case "Fail":
        return TaskStatus.Fail;
      case "Success":
        return TaskStatus.Success;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static Unit runInsertOrUpdate(final SleepPlanDao_Impl dao, final SleepPlanEntity entity,
      final SQLiteConnection connection) {
    // Runs the same insert as insertOrUpdate directly on the given connection and opens no
    // transaction of its own; whether one is active depends on the caller's connection.
    dao.__insertAdapterOfSleepPlanEntity.insert(connection, entity);
    return Unit.INSTANCE;
  }

  public static List<Long> runInsertSleepPlanEntity(final SleepPlanDao_Impl dao,
      final List<SleepPlanEntity> list, final SQLiteConnection connection) {
    // Returns one row ID per entity, in list order, as insertSleepPlanEntity does.
    return dao.__insertAdapterOfSleepPlanEntity.insertAndReturnIdsList(connection, list);
  }

  public static SleepPlanEntity runQueryByTaskDate(final SleepPlanDao_Impl dao, final String taskDate,
      final SQLiteConnection connection) {
    // Same query text as queryByTaskDate, read through readPlans; LIMIT 1 keeps the list to at
    // most one row, so the first element or null is returned.
    final List<SleepPlanEntity> rows = dao.readPlans("SELECT * FROM SleepPlanEntity Where taskDate=? LIMIT 1", taskDate, connection);
    return rows.isEmpty() ? null : rows.get(0);
  }

  public static SleepPlanEntity runQueryLatestTask(final SleepPlanDao_Impl dao,
      final SQLiteConnection connection) {
    // Uses SELECT * rather than the aliased column list, so readPlans finds the columns by name.
    final List<SleepPlanEntity> rows = dao.readPlans("SELECT * FROM SleepPlanEntity ORDER BY taskTime DESC LIMIT 1", null, connection);
    return rows.isEmpty() ? null : rows.get(0);
  }

  public static List<SleepPlanEntity> runQueryLatestSleepPlans(final SleepPlanDao_Impl dao,
      final SQLiteConnection connection) {
    // Same selection as queryLatestSleepPlans; returns an empty list when the table is empty.
    return dao.readPlans("SELECT * FROM SleepPlanEntity WHERE planStartTime = (SELECT MAX(planStartTime) FROM SleepPlanEntity) ORDER BY taskTime ASC", null, connection);
  }

  /** Runs a SELECT * with at most one text argument and maps every row. */
  private List<SleepPlanEntity> readPlans(final String _sql, final String arg,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // A text argument is bound only when the SQL contains a placeholder, and only to position 1.
      // With no '?' the argument is ignored, which is why the two no-argument callers pass null.
      if (_sql.indexOf('?') >= 0) {
        if (arg == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, arg);
        }
      }
      // Lookup by name suits the SELECT * queries passed in here, whose column order is not fixed.
      final int _columnIndexOfTaskTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskTime");
      final int _columnIndexOfTaskDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskDate");
      final int _columnIndexOfPlanStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planStartTime");
      final int _columnIndexOfPlanEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planEndTime");
      final int _columnIndexOfWakeUp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wakeUp");
      final int _columnIndexOfSleep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleep");
      final int _columnIndexOfMusic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "music");
      final int _columnIndexOfMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobile");
      final int _columnIndexOfSeeMobileTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seeMobileTimes");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final List<SleepPlanEntity> _result = new ArrayList<SleepPlanEntity>();
      while (_stmt.step()) {
        // Same mapping as the instance queries: nullable taskDate, status names converted to
        // enums, and seeMobileTimes narrowed to int.
        final String _tmpTaskDate = _stmt.isNull(_columnIndexOfTaskDate) ? null : _stmt.getText(_columnIndexOfTaskDate);
        _result.add(new SleepPlanEntity(_stmt.getLong(_columnIndexOfTaskTime),_tmpTaskDate,_stmt.getLong(_columnIndexOfPlanStartTime),_stmt.getLong(_columnIndexOfPlanEndTime),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfWakeUp)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfSleep)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfMusic)),__TaskStatus_stringToEnum(_stmt.getText(_columnIndexOfMobile)),(int) (_stmt.getLong(_columnIndexOfSeeMobileTimes)),_stmt.getLong(_columnIndexOfId)));
      }
      return _result;
    } finally {
      // Closed in finally so that a throw during binding or mapping still releases the statement.
      _stmt.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The empty list means no separate type converter classes are needed, since TaskStatus is
    // handled by the two private helpers.
    return Collections.emptyList();
  }
}
