/*
 * Stores and reads sleep records in one SQLite table through Room, mapping the table's eight
 * columns to and from SleepSeeMobileEntity. Most public methods wrap a private execute helper in a
 * DBUtil call, so the work runs on a Room connection as a coroutine and completes through the
 * passed Continuation. Two methods instead hand this DAO to the interface's DefaultImpls bodies.
 * Writes use three adapters built once in the constructor and shared by every call: an insert that
 * replaces on conflict, an insert that ignores on conflict, and an update keyed by cid. Queries
 * bind arguments by position, look up columns by name and build one entity per row.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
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

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SleepSeeMobileDao_Impl implements SleepSeeMobileDao {
  // Database every operation runs against; each DBUtil call gets its connection and transaction
  // from it.
  private final RoomDatabase __db;

  // Insert adapter whose statement uses INSERT OR REPLACE. On a unique or primary key conflict
  // SQLite deletes the old row and writes the new one, so callers of insertOrUpdate get an upsert.
  private final EntityInsertAdapter<SleepSeeMobileEntity> __insertAdapterOfSleepSeeMobileEntity;

  // Insert adapter whose statement uses INSERT OR IGNORE. Its binding matches the first adapter
  // exactly. A row that hits a conflict is skipped and the existing row is kept, which is what
  // insertBatch relies on.
  private final EntityInsertAdapter<SleepSeeMobileEntity> __insertAdapterOfSleepSeeMobileEntity_1;

  // Update adapter that rewrites all eight columns of the row whose cid equals the entity's cid.
  // It is used only by updateBatch.
  private final EntityDeleteOrUpdateAdapter<SleepSeeMobileEntity> __updateAdapterOfSleepSeeMobileEntity;

  // The adapters are created here once and reused for every call. The SQL text is fixed, so
  // binding is the only per-entity work.
  public SleepSeeMobileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepSeeMobileEntity = new EntityInsertAdapter<SleepSeeMobileEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSeeMobileEntity entity) {
        // Bind positions 1 to 8 follow the column order in createQuery below. Reordering either
        // the binds or the column list alone would store values in the wrong columns.
        statement.bindLong(1, entity.getSleepId());
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getEndTime());
        // The date and syncSleepCid values can be null. They are bound as SQL NULL so the column
        // keeps no value rather than an empty string or zero.
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        statement.bindLong(5, entity.getCid());
        // The null check must come before bindLong. Passing a null Long there would fail when it
        // is unboxed to a primitive long.
        if (entity.getSyncSleepCid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSyncSleepCid());
        }
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepSeeMobileEntity` (`sleepId`,`startTime`,`endTime`,`date`,`cid`,`syncSleepCid`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Same column binding as the replacing adapter; only the conflict clause in its query differs.
    this.__insertAdapterOfSleepSeeMobileEntity_1 = new EntityInsertAdapter<SleepSeeMobileEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSeeMobileEntity entity) {
        statement.bindLong(1, entity.getSleepId());
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getEndTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        statement.bindLong(5, entity.getCid());
        if (entity.getSyncSleepCid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSyncSleepCid());
        }
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SleepSeeMobileEntity` (`sleepId`,`startTime`,`endTime`,`date`,`cid`,`syncSleepCid`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfSleepSeeMobileEntity = new EntityDeleteOrUpdateAdapter<SleepSeeMobileEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSeeMobileEntity entity) {
        // Positions 1 to 8 are the SET values, in the same order as the SET list in createQuery.
        statement.bindLong(1, entity.getSleepId());
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getEndTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        statement.bindLong(5, entity.getCid());
        if (entity.getSyncSleepCid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSyncSleepCid());
        }
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
        // Position 9 fills the WHERE clause with the entity's cid. Because position 5 also writes
        // cid, the key is set to the value it already has.
        statement.bindLong(9, entity.getCid());
      }

      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the current statement with an error. A cid
        // that matches no row is not an error; it just changes zero rows.
        return "UPDATE OR ABORT `SleepSeeMobileEntity` SET `sleepId` = ?,`startTime` = ?,`endTime` = ?,`date` = ?,`cid` = ?,`syncSleepCid` = ?,`delStatus` = ?,`syncStatus` = ? WHERE `cid` = ?";
      }
    };
  }

  @Override
  public Object queryByCidList(final List<Long> cidList,
      final Continuation<? super List<SleepSeeMobileEntity>> $completion) {
    // The SQL is built here, before the DBUtil call, because the IN list needs one placeholder per
    // element and its length is known only at call time. For example, a three-element list gives
    // "WHERE cid IN (?,?,?)".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM SleepSeeMobileEntity WHERE cid IN (");
    final int _inputSize = cidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The flags passed to performSuspending mark the work read-only and run it inside a
    // transaction. The write methods below pass false for the read-only flag.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> executeQueryByCidList(_sql, cidList, _connection), $completion);
  }

  @Override
  public Object delete(final long mSleepId, final Continuation<? super Unit> $completion) {
    // Removes every row with this sleepId. When no row matches, nothing changes and the call still
    // completes with Unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> executeDelete(mSleepId, _connection), $completion);
  }

  @Override
  public Object insertOrUpdate(final SleepSeeMobileEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // Returns one row id per array element, in array order, from the replacing insert adapter.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> executeInsertOrUpdate(entities, _connection), $completion);
  }

  @Override
  public Object updateBatch(final List<SleepSeeMobileEntity> entities,
      final Continuation<? super Integer> $completion) {
    // Completes with the total number of rows changed across all entities.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> executeUpdateBatch(entities, _connection), $completion);
  }

  @Override
  public Object insertOrUpdateWithTimeCheck(final List<SleepSeeMobileEntity> newData,
      final Continuation<? super List<Long>> $completion) {
    // The default body runs inside a single transaction. Calls it makes back through this DAO on
    // the same coroutine join that transaction, so its reads and writes commit or roll back
    // together.
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> executeInsertOrUpdateWithTimeCheck(newData, _cont), $completion);
  }

  @Override
  public Object insetEntity(final long mSleepId, final long mStartTime, final long mEndTime,
      final boolean isNight, final Continuation<? super Unit> $completion) {
    // Delegates to the interface's default body, passing this DAO. Unlike
    // insertOrUpdateWithTimeCheck, it is not wrapped in a transaction here.
    return SleepSeeMobileDao.DefaultImpls.insetEntity(SleepSeeMobileDao_Impl.this, mSleepId, mStartTime, mEndTime, isNight, $completion);
  }

  @Override
  public Object queryBySleepId(final long mSleepId,
      final Continuation<? super List<SleepSeeMobileEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> executeQueryBySleepId(mSleepId, _connection), $completion);
  }

  @Override
  public Object insertBatch(final List<SleepSeeMobileEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    // Uses the ignoring insert adapter. Rows that conflict with an existing row are skipped, and
    // Room reports -1 for them in the returned id list.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> executeInsertBatch(entities, _connection), $completion);
  }

  @Override
  public Object queryUnSyncData(final int limit,
      final Continuation<? super List<SleepSeeMobileEntity>> $completion) {
    // Selects rows whose syncStatus is above zero, newest endTime first, capped at limit rows. In
    // SQLite a negative limit means no cap.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> executeQueryUnSyncData(limit, _connection), $completion);
  }

  @Override
  public Object queryByDate(final String mDate,
      final Continuation<? super List<SleepSeeMobileEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> executeQueryByDate(mDate, _connection), $completion);
  }

  @Override
  public Object getPagedEntities(final int limit, final int offset,
      final Continuation<? super List<SleepSeeMobileEntity>> $completion) {
    // Pages through all rows by ascending endTime. For example, limit 20 with offset 40 skips the
    // first 40 rows and returns rows 41 to 60.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> executeGetPagedEntities(limit, offset, _connection), $completion);
  }

  private static Unit executeDelete(final long mSleepId, final SQLiteConnection _connection) {
    final String _sql = "delete from SleepSeeMobileEntity where sleepId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, mSleepId);
      // A single step executes the DELETE; it yields no rows to read.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private List<Long> executeInsertOrUpdate(SleepSeeMobileEntity[] entities,
      SQLiteConnection _connection) {
    // The adapter binds and runs its statement once per entity. An empty array gives an empty
    // list.
    return __insertAdapterOfSleepSeeMobileEntity.insertAndReturnIdsList(_connection, entities);
  }

  private Integer executeUpdateBatch(List<SleepSeeMobileEntity> entities,
      SQLiteConnection _connection) {
    // The count starts at zero, so an empty entity list yields 0 without touching the table.
    Integer _total = 0;
    // handleMultiple runs the update once per entity and sums the changed-row counts. For example,
    // three entities where one cid matches no row give 2.
    _total = _total + __updateAdapterOfSleepSeeMobileEntity.handleMultiple(_connection, entities);
    return _total;
  }

  private Object executeInsertOrUpdateWithTimeCheck(final List<SleepSeeMobileEntity> newData,
      final Continuation _cont) {
    // Receives the transaction's continuation rather than a connection. The default body drives
    // its own DAO calls and suspends inside the transaction.
    return SleepSeeMobileDao.DefaultImpls.insertOrUpdateWithTimeCheck(SleepSeeMobileDao_Impl.this, newData, _cont);
  }

  private static List<SleepSeeMobileEntity> executeQueryBySleepId(final long mSleepId, final SQLiteConnection _connection) {
    // Rows for one sleepId come back latest startTime first.
    final String _sql = "select * from SleepSeeMobileEntity WHERE sleepId = ? order by startTime desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, mSleepId);
      // Columns are resolved by name, so the mapping does not depend on the table's column order.
      // A missing column throws before any row is read.
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfSyncSleepCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSleepCid");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSeeMobileEntity> _result = new ArrayList<SleepSeeMobileEntity>();
      // step returns false once the rows run out, so a sleepId with no rows gives an empty list
      // rather than null.
      while (_stmt.step()) {
        final SleepSeeMobileEntity _item;
        final long _tmpSleepId;
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final String _tmpDate;
        // Nullable columns are checked with isNull first. Reading SQL NULL with getText or getLong
        // would not give Java null.
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        final Long _tmpSyncSleepCid;
        if (_stmt.isNull(_columnIndexOfSyncSleepCid)) {
          _tmpSyncSleepCid = null;
        } else {
          _tmpSyncSleepCid = _stmt.getLong(_columnIndexOfSyncSleepCid);
        }
        final int _tmpDelStatus;
        // delStatus and syncStatus are stored as integers and narrowed to int. A stored value
        // beyond int range would lose its high bits.
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        // Constructor arguments follow the same order as the table columns bound by the adapters.
        _item = new SleepSeeMobileEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpDate,_tmpCid,_tmpSyncSleepCid,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<SleepSeeMobileEntity> executeQueryUnSyncData(final int limit, final SQLiteConnection _connection) {
    // The row filter, ordering and cap are applied in SQL, so only up to limit rows are read and
    // mapped.
    final String _sql = "select * from SleepSeeMobileEntity  where syncStatus>0 order by endTime desc limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The limit is bound as a parameter, not placed in the SQL text, so the prepared statement
      // text is the same for every limit.
      _stmt.bindLong(_argIndex, limit);
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfSyncSleepCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSleepCid");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSeeMobileEntity> _result = new ArrayList<SleepSeeMobileEntity>();
      while (_stmt.step()) {
        final SleepSeeMobileEntity _item;
        final long _tmpSleepId;
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        final Long _tmpSyncSleepCid;
        if (_stmt.isNull(_columnIndexOfSyncSleepCid)) {
          _tmpSyncSleepCid = null;
        } else {
          _tmpSyncSleepCid = _stmt.getLong(_columnIndexOfSyncSleepCid);
        }
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSeeMobileEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpDate,_tmpCid,_tmpSyncSleepCid,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private List<Long> executeInsertBatch(List<SleepSeeMobileEntity> entities,
      SQLiteConnection _connection) {
    // Ids are returned in input order; skipped conflicting rows show -1.
    return __insertAdapterOfSleepSeeMobileEntity_1.insertAndReturnIdsList(_connection, entities);
  }

  // The SQL arrives already built with one placeholder per list element. The loop below must bind
  // exactly that many values, in list order.
  private static List<SleepSeeMobileEntity> executeQueryByCidList(final String _sql, final List<Long> cidList,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (Long _item : cidList) {
        // A null element binds SQL NULL. cid IN (NULL) is never true, so a null element matches no
        // row.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        // Placeholders are 1-based, so the first element goes to position 1 and the index ends at
        // list size plus one.
        _argIndex++;
      }
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfSyncSleepCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSleepCid");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSeeMobileEntity> _result = new ArrayList<SleepSeeMobileEntity>();
      while (_stmt.step()) {
        // Named _item_1 because _item is already the loop variable of the binding loop above.
        final SleepSeeMobileEntity _item_1;
        final long _tmpSleepId;
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        final Long _tmpSyncSleepCid;
        if (_stmt.isNull(_columnIndexOfSyncSleepCid)) {
          _tmpSyncSleepCid = null;
        } else {
          _tmpSyncSleepCid = _stmt.getLong(_columnIndexOfSyncSleepCid);
        }
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item_1 = new SleepSeeMobileEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpDate,_tmpCid,_tmpSyncSleepCid,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<SleepSeeMobileEntity> executeQueryByDate(final String mDate, final SQLiteConnection _connection) {
    // The date is compared as text for exact equality, so the argument must match the stored
    // string exactly.
    final String _sql = "select * from SleepSeeMobileEntity  where date=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null date binds NULL. date = NULL is never true in SQL, so a null argument returns an
      // empty list even for rows whose date is null.
      if (mDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mDate);
      }
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfSyncSleepCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSleepCid");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSeeMobileEntity> _result = new ArrayList<SleepSeeMobileEntity>();
      while (_stmt.step()) {
        final SleepSeeMobileEntity _item;
        final long _tmpSleepId;
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        final Long _tmpSyncSleepCid;
        if (_stmt.isNull(_columnIndexOfSyncSleepCid)) {
          _tmpSyncSleepCid = null;
        } else {
          _tmpSyncSleepCid = _stmt.getLong(_columnIndexOfSyncSleepCid);
        }
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSeeMobileEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpDate,_tmpCid,_tmpSyncSleepCid,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<SleepSeeMobileEntity> executeGetPagedEntities(final int limit, final int offset,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepSeeMobileEntity ORDER BY endTime ASC LIMIT ? OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // LIMIT is bound to position 1 and OFFSET to position 2, in the order they appear in the
      // SQL.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, limit);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfSyncSleepCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSleepCid");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepSeeMobileEntity> _result = new ArrayList<SleepSeeMobileEntity>();
      while (_stmt.step()) {
        final SleepSeeMobileEntity _item;
        final long _tmpSleepId;
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        final Long _tmpSyncSleepCid;
        if (_stmt.isNull(_columnIndexOfSyncSleepCid)) {
          _tmpSyncSleepCid = null;
        } else {
          _tmpSyncSleepCid = _stmt.getLong(_columnIndexOfSyncSleepCid);
        }
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        _item = new SleepSeeMobileEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpDate,_tmpCid,_tmpSyncSleepCid,_tmpDelStatus,_tmpSyncStatus);
        _result.add(_item);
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

  // Static entry points used by the function objects handed to DBUtil.
  public static List<Long> runInsertOrUpdate(final SleepSeeMobileDao_Impl dao,
      final SleepSeeMobileEntity[] entities, final SQLiteConnection connection) {
    // Forwards to the instance helper on the given DAO, because that helper uses the DAO's
    // replacing insert adapter.
    return dao.executeInsertOrUpdate(entities, connection);
  }

  public static List<SleepSeeMobileEntity> runQueryByDate(final String date,
      final SQLiteConnection connection) {
    // Forwards to the static query helper; it needs no DAO instance because it uses only the
    // connection.
    return executeQueryByDate(date, connection);
  }

  public static Unit runDelete(final long sleepId, final SQLiteConnection connection) {
    return executeDelete(sleepId, connection);
  }

  public static List<SleepSeeMobileEntity> runQueryBySleepId(final long sleepId,
      final SQLiteConnection connection) {
    return executeQueryBySleepId(sleepId, connection);
  }

  public static List<SleepSeeMobileEntity> runQueryUnSyncData(final int limit, final SQLiteConnection connection) {
    return executeQueryUnSyncData(limit, connection);
  }
}
