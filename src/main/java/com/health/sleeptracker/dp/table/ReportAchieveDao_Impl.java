/*
 * Stores and reads ReportAchieveEntity rows in SQLite through Room. The constructor builds one
 * insert adapter that turns an entity into ten bound parameters. The public static row methods
 * each run one SQL statement on a connection the caller already holds and map result columns back
 * into entities. The interface methods pass their work to DBUtil.performSuspending, with read-only
 * or write-in-transaction flags, either as an inline lambda or as a function object built with a
 * numeric selector. Every statement is closed in a finally block, so a failing step or column read
 * still releases it.
 */
package com.health.sleeptracker.dp.table;

import app.action.ActionDispatcher;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.NoArgFunction;
import androidx.room.support.IntArgFunction;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ReportAchieveDao_Impl implements ReportAchieveDao {
  /**
   * The database every suspending call below runs against; it is fixed for the lifetime of this
   * object.
   */
  private final RoomDatabase __db;
  
  /**
   * Built once in the constructor and reused for every insert, so the SQL text and binding order
   * live in one place.
   */
  private final EntityInsertAdapter<ReportAchieveEntity> __insertAdapterOfReportAchieveEntity;
  
  public ReportAchieveDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfReportAchieveEntity = new EntityInsertAdapter<ReportAchieveEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ReportAchieveEntity entity) {
        // Parameter positions 1 to 10 must follow the column order in createQuery; moving a column
        // there without moving its bind here would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getCount());
        statement.bindLong(4, entity.getBeginTime());
        statement.bindLong(5, entity.getEndTime());
        statement.bindLong(6, entity.getAchieveFlag());
        statement.bindLong(7, entity.getAchieveValue());
        // Booleans are stored as 1 or 0, and the readers below turn any nonzero value back into
        // true.
        final int _tmp = entity.isUpload() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isShowDialog() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isShowPush() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL instead of the number 0. OR REPLACE deletes a row
        // that conflicts on a key or unique column and then inserts the new one, so the same call
        // both creates and overwrites.
        return "INSERT OR REPLACE INTO `ReportAchieveEntity` (`id`,`type`,`count`,`beginTime`,`endTime`,`achieveFlag`,`achieveValue`,`isUpload`,`isShowDialog`,`isShowPush`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  // Entry points below are invoked by the shared dispatch function classes.
  public static Unit insertEntityRow(final ReportAchieveDao_Impl objectRef,
      final ReportAchieveEntity entity, final SQLiteConnection _connection) {
    // The adapter prepares the createQuery SQL on the given connection, binds the entity and runs
    // it. Unit.INSTANCE is returned so the method fits a Kotlin function that returns Unit.
    objectRef.__insertAdapterOfReportAchieveEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }

  public static List<ReportAchieveEntity> queryAllRows(final SQLiteConnection _connection) {
    // The explicit select list fixes the column order, so the loop below reads by position 0 to 9.
    // With ids 3, 1 and 2 stored, the list comes back as 3, 2, 1, newest first. An empty table
    // yields an empty list, not null.
    final String _sql = "select `ReportAchieveEntity`.`id` AS `id`, `ReportAchieveEntity`.`type` AS `type`, `ReportAchieveEntity`.`count` AS `count`, `ReportAchieveEntity`.`beginTime` AS `beginTime`, `ReportAchieveEntity`.`endTime` AS `endTime`, `ReportAchieveEntity`.`achieveFlag` AS `achieveFlag`, `ReportAchieveEntity`.`achieveValue` AS `achieveValue`, `ReportAchieveEntity`.`isUpload` AS `isUpload`, `ReportAchieveEntity`.`isShowDialog` AS `isShowDialog`, `ReportAchieveEntity`.`isShowPush` AS `isShowPush` from ReportAchieveEntity order by id DESC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final List<ReportAchieveEntity> _result = new ArrayList<ReportAchieveEntity>();
      while (_stmt.step()) {
        final ReportAchieveEntity _item;
        final int _tmpId;
        // The cast keeps only the low 32 bits, so a stored value above Integer.MAX_VALUE would
        // wrap around to a negative int.
        _tmpId = (int) (_stmt.getLong(0));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(1));
        final int _tmpCount;
        _tmpCount = (int) (_stmt.getLong(2));
        final long _tmpBeginTime;
        _tmpBeginTime = _stmt.getLong(3);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(4);
        final int _tmpAchieveFlag;
        _tmpAchieveFlag = (int) (_stmt.getLong(5));
        final int _tmpAchieveValue;
        _tmpAchieveValue = (int) (_stmt.getLong(6));
        final boolean _tmpIsUpload;
        final int _tmp;
        // Any nonzero stored value counts as true; for example, 2 reads as true and only 0 reads
        // as false.
        _tmp = (int) (_stmt.getLong(7));
        _tmpIsUpload = _tmp != 0;
        final boolean _tmpIsShowDialog;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(8));
        _tmpIsShowDialog = _tmp_1 != 0;
        final boolean _tmpIsShowPush;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(9));
        _tmpIsShowPush = _tmp_2 != 0;
        _item = new ReportAchieveEntity(_tmpId,_tmpType,_tmpCount,_tmpBeginTime,_tmpEndTime,_tmpAchieveFlag,_tmpAchieveValue,_tmpIsUpload,_tmpIsShowDialog,_tmpIsShowPush);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static ReportAchieveEntity queryByIdRow(final int id, final SQLiteConnection _connection) {
    // With select * the column order follows the table definition, so the indexes are looked up by
    // name. getColumnIndexOrThrow throws if a name is missing from the result.
    final String _sql = "select * from ReportAchieveEntity WHERE id=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
      final int _columnIndexOfBeginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "beginTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfAchieveFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "achieveFlag");
      final int _columnIndexOfAchieveValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "achieveValue");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfIsShowDialog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowDialog");
      final int _columnIndexOfIsShowPush = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowPush");
      final ReportAchieveEntity _result;
      // At most one row is read. When no row has this id the method returns null instead of
      // throwing.
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        final int _tmpCount;
        _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
        final long _tmpBeginTime;
        _tmpBeginTime = _stmt.getLong(_columnIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final int _tmpAchieveFlag;
        _tmpAchieveFlag = (int) (_stmt.getLong(_columnIndexOfAchieveFlag));
        final int _tmpAchieveValue;
        _tmpAchieveValue = (int) (_stmt.getLong(_columnIndexOfAchieveValue));
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp != 0;
        final boolean _tmpIsShowDialog;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsShowDialog));
        _tmpIsShowDialog = _tmp_1 != 0;
        final boolean _tmpIsShowPush;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShowPush));
        _tmpIsShowPush = _tmp_2 != 0;
        _result = new ReportAchieveEntity(_tmpId,_tmpType,_tmpCount,_tmpBeginTime,_tmpEndTime,_tmpAchieveFlag,_tmpAchieveValue,_tmpIsUpload,_tmpIsShowDialog,_tmpIsShowPush);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static ReportAchieveEntity queryUnShowDialogRow(final SQLiteConnection _connection) {
    // Picks the single matching row with the lowest id, which is the oldest by insertion order.
    // The row must have isUpload 1, isShowDialog 0 and achieveFlag 1. Columns are read by fixed
    // position, as in queryAllRows.
    final String _sql = "select `ReportAchieveEntity`.`id` AS `id`, `ReportAchieveEntity`.`type` AS `type`, `ReportAchieveEntity`.`count` AS `count`, `ReportAchieveEntity`.`beginTime` AS `beginTime`, `ReportAchieveEntity`.`endTime` AS `endTime`, `ReportAchieveEntity`.`achieveFlag` AS `achieveFlag`, `ReportAchieveEntity`.`achieveValue` AS `achieveValue`, `ReportAchieveEntity`.`isUpload` AS `isUpload`, `ReportAchieveEntity`.`isShowDialog` AS `isShowDialog`, `ReportAchieveEntity`.`isShowPush` AS `isShowPush` from ReportAchieveEntity where isUpload = 1 and isShowDialog = 0 and achieveFlag = 1 order by id ASC limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final ReportAchieveEntity _result;
      // Returns null when no row meets all three conditions.
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(0));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(1));
        final int _tmpCount;
        _tmpCount = (int) (_stmt.getLong(2));
        final long _tmpBeginTime;
        _tmpBeginTime = _stmt.getLong(3);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(4);
        final int _tmpAchieveFlag;
        _tmpAchieveFlag = (int) (_stmt.getLong(5));
        final int _tmpAchieveValue;
        _tmpAchieveValue = (int) (_stmt.getLong(6));
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(7));
        _tmpIsUpload = _tmp != 0;
        final boolean _tmpIsShowDialog;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(8));
        _tmpIsShowDialog = _tmp_1 != 0;
        final boolean _tmpIsShowPush;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(9));
        _tmpIsShowPush = _tmp_2 != 0;
        _result = new ReportAchieveEntity(_tmpId,_tmpType,_tmpCount,_tmpBeginTime,_tmpEndTime,_tmpAchieveFlag,_tmpAchieveValue,_tmpIsUpload,_tmpIsShowDialog,_tmpIsShowPush);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static ReportAchieveEntity queryUnShowPushRow(final int type,
      final SQLiteConnection _connection) {
    // Same filter as queryUnShowDialogRow but on isShowPush, and narrowed to one type. Because it
    // uses select *, columns are looked up by name.
    final String _sql = "select * from ReportAchieveEntity where type = ? AND isUpload = 1 and isShowPush = 0 and achieveFlag = 1 order by id ASC limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _argIndex = 1;
      // The type argument fills the only placeholder, so the row's type must equal it exactly.
      _stmt.bindLong(_argIndex, type);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
      final int _columnIndexOfBeginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "beginTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfAchieveFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "achieveFlag");
      final int _columnIndexOfAchieveValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "achieveValue");
      final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
      final int _columnIndexOfIsShowDialog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowDialog");
      final int _columnIndexOfIsShowPush = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowPush");
      final ReportAchieveEntity _result;
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        final int _tmpCount;
        _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
        final long _tmpBeginTime;
        _tmpBeginTime = _stmt.getLong(_columnIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final int _tmpAchieveFlag;
        _tmpAchieveFlag = (int) (_stmt.getLong(_columnIndexOfAchieveFlag));
        final int _tmpAchieveValue;
        _tmpAchieveValue = (int) (_stmt.getLong(_columnIndexOfAchieveValue));
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
        _tmpIsUpload = _tmp != 0;
        final boolean _tmpIsShowDialog;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsShowDialog));
        _tmpIsShowDialog = _tmp_1 != 0;
        final boolean _tmpIsShowPush;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShowPush));
        _tmpIsShowPush = _tmp_2 != 0;
        _result = new ReportAchieveEntity(_tmpId,_tmpType,_tmpCount,_tmpBeginTime,_tmpEndTime,_tmpAchieveFlag,_tmpAchieveValue,_tmpIsUpload,_tmpIsShowDialog,_tmpIsShowPush);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static ReportAchieveEntity queryUnUploadRow(final SQLiteConnection _connection) {
    // Returns the oldest row still marked isUpload 0, or null when every row has been uploaded.
    final String _sql = "select `ReportAchieveEntity`.`id` AS `id`, `ReportAchieveEntity`.`type` AS `type`, `ReportAchieveEntity`.`count` AS `count`, `ReportAchieveEntity`.`beginTime` AS `beginTime`, `ReportAchieveEntity`.`endTime` AS `endTime`, `ReportAchieveEntity`.`achieveFlag` AS `achieveFlag`, `ReportAchieveEntity`.`achieveValue` AS `achieveValue`, `ReportAchieveEntity`.`isUpload` AS `isUpload`, `ReportAchieveEntity`.`isShowDialog` AS `isShowDialog`, `ReportAchieveEntity`.`isShowPush` AS `isShowPush` from ReportAchieveEntity where isUpload = 0 order by id ASC limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final ReportAchieveEntity _result;
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(0));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(1));
        final int _tmpCount;
        _tmpCount = (int) (_stmt.getLong(2));
        final long _tmpBeginTime;
        _tmpBeginTime = _stmt.getLong(3);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(4);
        final int _tmpAchieveFlag;
        _tmpAchieveFlag = (int) (_stmt.getLong(5));
        final int _tmpAchieveValue;
        _tmpAchieveValue = (int) (_stmt.getLong(6));
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(7));
        _tmpIsUpload = _tmp != 0;
        final boolean _tmpIsShowDialog;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(8));
        _tmpIsShowDialog = _tmp_1 != 0;
        final boolean _tmpIsShowPush;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(9));
        _tmpIsShowPush = _tmp_2 != 0;
        _result = new ReportAchieveEntity(_tmpId,_tmpType,_tmpCount,_tmpBeginTime,_tmpEndTime,_tmpAchieveFlag,_tmpAchieveValue,_tmpIsUpload,_tmpIsShowDialog,_tmpIsShowPush);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public Object insertOrUpdate(final ReportAchieveEntity entity,
      final Continuation<? super Unit> $completion) {
    // The flags mean not read-only and inside a transaction, so the write commits or rolls back as
    // a whole. The dispatcher receives this DAO, the entity and the selector 21, and runs on the
    // connection Room supplies.
    return DBUtil.performSuspending(__db, false, true, new ActionDispatcher(this, entity, 21), (Continuation) $completion);
  }

  @Override
  public Object query(final int type, final long beginTime,
      final int excludeCount,
      final Continuation<? super ReportAchieveEntity> $completion) {
    // beginTime is bound to both the second and the third placeholder, so a row matches only when
    // the given time lies strictly inside its window. For a row from 100 to 200, a query at 150
    // matches, while 100 or 200 does not. excludeCount is bound to LIMIT: 0 returns no rows and so
    // null, and SQLite treats a negative limit as no limit.
    final String _sql = "select * from ReportAchieveEntity where type =? and beginTime < ? AND endTime > ? order by id ASC limit ?";
    // Read-only and without a transaction, because this query changes nothing.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, beginTime);
        _argIndex = 3;
        // The same time value is bound again for the endTime comparison.
        _stmt.bindLong(_argIndex, beginTime);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, excludeCount);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final int _columnIndexOfBeginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "beginTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfAchieveFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "achieveFlag");
        final int _columnIndexOfAchieveValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "achieveValue");
        final int _columnIndexOfIsUpload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpload");
        final int _columnIndexOfIsShowDialog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowDialog");
        final int _columnIndexOfIsShowPush = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowPush");
        final ReportAchieveEntity _result;
        // Only the first row, the one with the lowest id, is turned into an entity; any further
        // rows allowed by the limit are not read.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          final long _tmpBeginTime;
          _tmpBeginTime = _stmt.getLong(_columnIndexOfBeginTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final int _tmpAchieveFlag;
          _tmpAchieveFlag = (int) (_stmt.getLong(_columnIndexOfAchieveFlag));
          final int _tmpAchieveValue;
          _tmpAchieveValue = (int) (_stmt.getLong(_columnIndexOfAchieveValue));
          final boolean _tmpIsUpload;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpload));
          _tmpIsUpload = _tmp != 0;
          final boolean _tmpIsShowDialog;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsShowDialog));
          _tmpIsShowDialog = _tmp_1 != 0;
          final boolean _tmpIsShowPush;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShowPush));
          _tmpIsShowPush = _tmp_2 != 0;
          _result = new ReportAchieveEntity(_tmpId,_tmpType,_tmpCount,_tmpBeginTime,_tmpEndTime,_tmpAchieveFlag,_tmpAchieveValue,_tmpIsUpload,_tmpIsShowDialog,_tmpIsShowPush);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryAll(final Continuation<? super List<ReportAchieveEntity>> $completion) {
    // Read-only and without a transaction. The selector 27 picks which work the function object
    // runs on the supplied connection.
    return DBUtil.performSuspending(__db, true, false, new NoArgFunction(27), $completion);
  }

  @Override
  public Object queryById(final int id, final Continuation<? super ReportAchieveEntity> $completion) {
    // The id is captured in the function object together with the selector 7, to be bound when
    // Room supplies a connection.
    return DBUtil.performSuspending(__db, true, false, new IntArgFunction(id, 7), $completion);
  }

  @Override
  public Object queryUnShowDialog(
      final Continuation<? super ReportAchieveEntity> $completion) {
    // Same read-only pattern as queryAll, with the selector 29.
    return DBUtil.performSuspending(__db, true, false, new NoArgFunction(29), $completion);
  }

  @Override
  public Object queryUnShowPush(final int type,
      final Continuation<? super ReportAchieveEntity> $completion) {
    // The type is captured along with the selector 8 and bound later on the connection.
    return DBUtil.performSuspending(__db, true, false, new IntArgFunction(type, 8), $completion);
  }

  @Override
  public Object queryUnUpload(final Continuation<? super ReportAchieveEntity> $completion) {
    // Same read-only pattern, with the selector 28.
    return DBUtil.performSuspending(__db, true, false, new NoArgFunction(28), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to an int, long or boolean field, so no type converters are
    // needed.
    return Collections.emptyList();
  }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static Unit insertOrUpdateEntity(final ReportAchieveDao_Impl dao,
      final ReportAchieveEntity entity, final SQLiteConnection connection) {
    // Delegates to insertEntityRow so that both entry points share one insert path through the
    // adapter.
    return insertEntityRow(dao, entity, connection);
  }
}
