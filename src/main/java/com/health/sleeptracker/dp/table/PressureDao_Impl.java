/*
 * Implements PressureDao for the PressureEntity table on Room's connection API. Each DAO method
 * picks or builds one SQL statement, runs it through DBUtil on a connection from the shared
 * RoomDatabase, binds its arguments by 1-based position, and turns each result row into a
 * PressureEntity. The constructor builds three adapters once, for insert-or-ignore,
 * insert-or-replace and update, and the batch methods reuse them. Suspending methods pass their
 * Continuation to DBUtil and return its opaque result, while countUnSynced and deleteByCids block
 * the calling thread. The public static methods repeat the same SQL against a caller-supplied
 * SQLiteConnection, so the caller owns that connection and any transaction around it.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class PressureDao_Impl implements PressureDao {
  // Every instance method goes through this database for connections and transactions. It is set
  // once in the constructor and never reassigned.
  private final RoomDatabase __db;

  // Adapter whose statement uses INSERT OR IGNORE. An incoming row that would break a uniqueness
  // constraint is skipped and the stored row stays as it was. insertBatch and insertBatchSync use
  // it.
  private final EntityInsertAdapter<PressureEntity> __insertAdapterOfPressureEntity_1;

  // Adapter whose statement uses INSERT OR REPLACE. On a key conflict SQLite deletes the stored
  // row and inserts the incoming one, so every column takes the new values. insertOrUpdate and
  // insertOrUpdateSync use it.
  private final EntityInsertAdapter<PressureEntity> __insertAdapterOfPressureEntity;

  // Adapter that updates rows matched by cid and rewrites all eight columns. updateBatch and
  // updateBatchSync use it.
  private final EntityDeleteOrUpdateAdapter<PressureEntity> __updateAdapterOfPressureEntity;

  // The statement text and bind order of all three adapters are fixed here. Adding or renaming a
  // column means changing the query string and the bind calls of every adapter together.
  public PressureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPressureEntity_1 = new EntityInsertAdapter<PressureEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The eight placeholders map to the column list from left to right, so bind() below must
        // fill them in exactly this order.
        return "INSERT OR IGNORE INTO `PressureEntity` (`cid`,`sid`,`systolic`,`diastole`,`pulse`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PressureEntity entity) {
        // Positions are 1-based. Every field goes through bindLong, so the int fields widen to
        // long without loss.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getSystolic());
        statement.bindLong(4, entity.getDiastole());
        statement.bindLong(5, entity.getPulse());
        statement.bindLong(6, entity.getAddTime());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
      }
    };
    this.__insertAdapterOfPressureEntity = new EntityInsertAdapter<PressureEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PressureEntity` (`cid`,`sid`,`systolic`,`diastole`,`pulse`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PressureEntity entity) {
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getSystolic());
        statement.bindLong(4, entity.getDiastole());
        statement.bindLong(5, entity.getPulse());
        statement.bindLong(6, entity.getAddTime());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
      }
    };
    this.__updateAdapterOfPressureEntity = new EntityDeleteOrUpdateAdapter<PressureEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation raises an error and undoes the current
        // statement. Inside updateBatch's write transaction that exception also keeps the whole
        // batch from committing.
        return "UPDATE OR ABORT `PressureEntity` SET `cid` = ?,`sid` = ?,`systolic` = ?,`diastole` = ?,`pulse` = ?,`addTime` = ?,`delStatus` = ?,`syncStatus` = ? WHERE `cid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PressureEntity entity) {
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getSystolic());
        statement.bindLong(4, entity.getDiastole());
        statement.bindLong(5, entity.getPulse());
        statement.bindLong(6, entity.getAddTime());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
        // Position 9 feeds the WHERE clause with the same cid as position 1. The key is therefore
        // rewritten to its own value and only the row with that cid changes. An entity whose cid
        // is not stored updates nothing.
        statement.bindLong(9, entity.getCid());
      }
    };
  }

  @Override
  public Object insertBatch(final List<PressureEntity> pressureList,
      final Continuation<? super List<Long>> $completion) {
    // The flags ask for a write connection (not read-only) inside a transaction, so the whole list
    // is inserted atomically and a failure part way leaves none of it stored. The result holds one
    // row id per input entity, in input order.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfPressureEntity_1.insertAndReturnIdsList(_connection, pressureList);
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final PressureEntity[] pressureList,
      final Continuation<? super List<Long>> $completion) {
    // Same flow as insertBatch but through the REPLACE adapter, so an existing row with a clashing
    // key is replaced rather than kept. An empty array inserts nothing and yields an empty list.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfPressureEntity.insertAndReturnIdsList(_connection, pressureList);
    }, $completion);
  }

  @Override
  public Object insertOrUpdateWithTimeCheck(final List<PressureEntity> pressureList,
      final Continuation<? super List<Long>> $completion) {
    // Runs the interface's default implementation inside a single transaction and passes this
    // instance to it. Whatever reads and writes it makes through this DAO commit or roll back
    // together.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> {
      return PressureDao.DefaultImpls.insertOrUpdateWithTimeCheck(PressureDao_Impl.this, pressureList, __cont);
    }, $completion);
  }

  @Override
  public int countUnSynced() {
    // Counts rows whose syncStatus equals 1, across every delStatus. performBlocking runs it on
    // the calling thread as a read-only query without a transaction.
    final String _sql = "SELECT COUNT(*) FROM PressureEntity WHERE syncStatus = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) always yields exactly one row, so step() succeeds here. The 0 branch only
        // guards an empty cursor.
        if (_stmt.step()) {
          final int _tmp;
          // The count arrives as a long and is narrowed to int, which only loses information above
          // Integer.MAX_VALUE rows.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByCids(final long... cids) {
    // The SQL is sized to the input: appendPlaceholders writes one comma-separated '?' per
    // element, so three cids give "DELETE FROM PressureEntity WHERE cid IN (?,?,?)". An empty
    // array gives "IN ()", which SQLite accepts and which matches no row.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM PressureEntity WHERE cid IN (");
    final int _inputSize = cids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A blocking write inside a transaction; the caller waits until the delete commits. The lambda
    // returns null, so callers cannot learn how many rows were removed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding walks the array in order from position 1, pairing each cid one to one with the
        // placeholders built above.
        for (long _item : cids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteByCid(final long cid, final Continuation<? super Integer> $completion) {
    // Removes the rows whose cid equals the argument; with cid as the key the update adapter
    // matches on, that is at most one row.
    final String _sql = "DELETE FROM PressureEntity WHERE cid = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cid);
        _stmt.step();
        // getTotalChangedRows reads SQLite's change count for the latest statement on this same
        // connection. It must run right after step(), before any other statement, and yields the
        // number of rows this DELETE removed, which is 0 when no row had that cid.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteByCidList(final List<Long> cidList,
      final Continuation<? super Unit> $completion) {
    // Built like deleteByCids, but the list's size fixes the placeholder count before the
    // transaction starts. If the list grows before binding, binding past the last placeholder
    // throws. If it shrinks, the leftover placeholders stay NULL and match nothing.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM PressureEntity WHERE cid IN (");
    final int _inputSize = cidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : cidList) {
          // A null element binds SQL NULL. "cid IN (NULL)" is never true, so a null entry deletes
          // nothing rather than failing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        // Completes the Unit-returning suspend call. The number of deleted rows is not reported.
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateBatch(final List<PressureEntity> pressureList,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the UPDATE once per entity in list order and returns the summed change
      // count, so entities whose cid is not stored add 0. For example, three entities of which two
      // cids exist give 2.
      return __updateAdapterOfPressureEntity.handleMultiple(_connection, pressureList);
    }, $completion);
  }

  @Override
  public Object queryPressureBySyncStatus(final int syncStatus, final int limit,
      final Continuation<? super List<PressureEntity>> $completion) {
    // Returns at most limit rows, newest addTime first, filtered only by syncStatus, so rows of
    // any delStatus are included, unlike the delStatus=1 queries below. In SQLite a negative limit
    // removes the cap.
    final String _sql = "SELECT * FROM PressureEntity where syncStatus=? ORDER BY addTime DESC LIMIT ?";
    // Read-only and outside a transaction; the statement is prepared and closed within this one
    // lambda.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, syncStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        // SELECT * leaves column order to the table definition, so each index is looked up by name
        // once before the loop. A missing column throws here, before any row is read.
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<PressureEntity> _result = new ArrayList<PressureEntity>();
        while (_stmt.step()) {
          final PressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpSystolic;
          // Integer columns are read as long and narrowed to int. Values beyond int range wrap,
          // for example 4294967297 becomes 1.
          _tmpSystolic = (int) (_stmt.getLong(_columnIndexOfSystolic));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          // The constructor takes values in table column order: cid, sid, systolic, diastole,
          // pulse, addTime, delStatus, syncStatus. Each row yields a new entity.
          _item = new PressureEntity(_tmpCid,_tmpSid,_tmpSystolic,_tmpDiastole,_tmpPulse,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryByCidList(final List<Long> cidList,
      final Continuation<? super List<PressureEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM PressureEntity WHERE cid IN (");
    final int _inputSize = cidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Unlike the other reads, this read-only query runs inside a transaction.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Elements bind in list order, and null elements bind NULL, which matches no row. The
        // result follows SQLite's scan order rather than cidList's order and holds one entity per
        // matching row, so duplicate cids in the list do not duplicate results.
        for (Long _item : cidList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<PressureEntity> _result = new ArrayList<PressureEntity>();
        while (_stmt.step()) {
          final PressureEntity _item_1;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpSystolic;
          _tmpSystolic = (int) (_stmt.getLong(_columnIndexOfSystolic));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item_1 = new PressureEntity(_tmpCid,_tmpSid,_tmpSystolic,_tmpDiastole,_tmpPulse,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryAllPressure(final Continuation<? super List<PressureEntity>> $completion) {
    // Each column is selected explicitly with an alias, so positions are fixed and the loop reads
    // indices 0 to 7 without name lookups. Reordering this select list requires the same change to
    // every getLong index below. Only delStatus=1 rows are returned, newest addTime first, with no
    // limit.
    final String _sql = "SELECT `PressureEntity`.`cid` AS `cid`, `PressureEntity`.`sid` AS `sid`, `PressureEntity`.`systolic` AS `systolic`, `PressureEntity`.`diastole` AS `diastole`, `PressureEntity`.`pulse` AS `pulse`, `PressureEntity`.`addTime` AS `addTime`, `PressureEntity`.`delStatus` AS `delStatus`, `PressureEntity`.`syncStatus` AS `syncStatus` FROM PressureEntity where delStatus=1 ORDER BY addTime DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<PressureEntity> _result = new ArrayList<PressureEntity>();
        while (_stmt.step()) {
          final PressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(0);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(1);
          final int _tmpSystolic;
          _tmpSystolic = (int) (_stmt.getLong(2));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(3));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(4));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(5);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(6));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(7));
          _item = new PressureEntity(_tmpCid,_tmpSid,_tmpSystolic,_tmpDiastole,_tmpPulse,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryCount(final long sinceTime,
      final Continuation<? super Integer> $completion) {
    // Counts rows with addTime at or after sinceTime, so the bound itself is included, and it
    // counts every delStatus.
    final String _sql = "SELECT COUNT(*) FROM PressureEntity WHERE addTime >=?";
    // Read-only, but inside a transaction.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sinceTime);
        final Integer _result;
        // COUNT(*) always returns one non-null row, so in practice the result is a number, 0 when
        // nothing matches. The null branches only follow the nullable Integer return type.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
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
  public Object queryLast(final Continuation<? super PressureEntity> $completion) {
    // Same filter and order as queryAllPressure but with LIMIT 1, giving the delStatus=1 row with
    // the greatest addTime. When several rows share that addTime, SQLite decides which one comes
    // back.
    final String _sql = "SELECT `PressureEntity`.`cid` AS `cid`, `PressureEntity`.`sid` AS `sid`, `PressureEntity`.`systolic` AS `systolic`, `PressureEntity`.`diastole` AS `diastole`, `PressureEntity`.`pulse` AS `pulse`, `PressureEntity`.`addTime` AS `addTime`, `PressureEntity`.`delStatus` AS `delStatus`, `PressureEntity`.`syncStatus` AS `syncStatus` FROM PressureEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final PressureEntity _result;
        if (_stmt.step()) {
          final long _tmpCid;
          _tmpCid = _stmt.getLong(0);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(1);
          final int _tmpSystolic;
          _tmpSystolic = (int) (_stmt.getLong(2));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(3));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(4));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(5);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(6));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(7));
          _result = new PressureEntity(_tmpCid,_tmpSid,_tmpSystolic,_tmpDiastole,_tmpPulse,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
        } else {
          // When no delStatus=1 row exists the suspend result is null, so callers must handle a
          // missing entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryPressure(final int limit, final int offset,
      final Continuation<? super List<PressureEntity>> $completion) {
    // Offset paging, newest first: limit 20 with offset 40 returns the 41st to 60th delStatus=1
    // rows by descending addTime. A row inserted between page calls shifts every later page by
    // one.
    final String _sql = "SELECT * FROM PressureEntity where delStatus=1 ORDER BY addTime DESC LIMIT ? OFFSET ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<PressureEntity> _result = new ArrayList<PressureEntity>();
        while (_stmt.step()) {
          final PressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpSystolic;
          _tmpSystolic = (int) (_stmt.getLong(_columnIndexOfSystolic));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item = new PressureEntity(_tmpCid,_tmpSid,_tmpSystolic,_tmpDiastole,_tmpPulse,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryPressureByTime(final long time, final int limit,
      final Continuation<? super List<PressureEntity>> $completion) {
    // Returns at most limit delStatus=1 rows with addTime >= time. Because the sort is descending,
    // a small limit keeps the most recent rows, not the ones nearest to time.
    final String _sql = "select * from PressureEntity where addTime>=? and delStatus=1 order by addTime desc limit ? ";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<PressureEntity> _result = new ArrayList<PressureEntity>();
        while (_stmt.step()) {
          final PressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpSystolic;
          _tmpSystolic = (int) (_stmt.getLong(_columnIndexOfSystolic));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item = new PressureEntity(_tmpCid,_tmpSid,_tmpSystolic,_tmpDiastole,_tmpPulse,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryPressureByTime(final long time,
      final Continuation<? super List<PressureEntity>> $completion) {
    // Same filter as the limited overload but with no cap, so the whole matching set is loaded
    // into memory.
    final String _sql = "select * from PressureEntity where addTime>=? and delStatus=1 order by addTime desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<PressureEntity> _result = new ArrayList<PressureEntity>();
        while (_stmt.step()) {
          final PressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpSystolic;
          _tmpSystolic = (int) (_stmt.getLong(_columnIndexOfSystolic));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item = new PressureEntity(_tmpCid,_tmpSid,_tmpSystolic,_tmpDiastole,_tmpPulse,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryPressureByTime(final long min, final long max, final int limit,
      final int offset, final Continuation<? super List<PressureEntity>> $completion) {
    // addTime must fall in the half-open range [min, max): with min 100 and max 200, a row at 100
    // is included and one at 200 is not. If max <= min, nothing matches. The result is then paged
    // like queryPressure.
    final String _sql = "select * from PressureEntity where addTime>=? and addTime<? and delStatus=1 order by addTime desc LIMIT ? OFFSET ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, min);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, max);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<PressureEntity> _result = new ArrayList<PressureEntity>();
        while (_stmt.step()) {
          final PressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpSystolic;
          _tmpSystolic = (int) (_stmt.getLong(_columnIndexOfSystolic));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item = new PressureEntity(_tmpCid,_tmpSid,_tmpSystolic,_tmpDiastole,_tmpPulse,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Static form of insertBatch on a caller's connection. It reaches the private IGNORE adapter
  // through the passed instance and opens no transaction, so whether the list lands atomically
  // depends on the caller.
  public static List insertBatchSync(PressureDao_Impl __dao, List list,
      SQLiteConnection _connection) {
    return __dao.__insertAdapterOfPressureEntity_1.insertAndReturnIdsList(_connection, list);
  }

  // Static form of insertOrUpdate, with the same REPLACE behaviour. The caller owns the connection
  // and any transaction around it.
  public static List insertOrUpdateSync(PressureDao_Impl __dao,
      PressureEntity[] pressureList, SQLiteConnection _connection) {
    return __dao.__insertAdapterOfPressureEntity.insertAndReturnIdsList(_connection, pressureList);
  }

  // Calls the same default implementation as insertOrUpdateWithTimeCheck, but without the
  // transaction wrapper, so atomicity is up to the caller.
  public static Object insertOrUpdateWithTimeCheckSuspend(PressureDao_Impl __dao, List list,
      Continuation continuation) {
    return PressureDao.DefaultImpls.insertOrUpdateWithTimeCheck(__dao, list, continuation);
  }

  // Connection-level form of countUnSynced. i stays 0 unless a row comes back, and the count is
  // returned boxed.
  public static Integer countUnSyncedSync(SQLiteConnection _connection) {
    String _sql="SELECT COUNT(*) FROM PressureEntity WHERE syncStatus = 1";
    int i=0;
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      if (_stmt.step()) {
        i = (int) _stmt.getLong(0);
      }
      return Integer.valueOf(i);
    } finally {
      _stmt.close();
    }
  }

  // Connection-level form of queryPressure, with the same delStatus=1 filter, descending addTime
  // and LIMIT/OFFSET paging. Columns are looked up by name because of SELECT *.
  public static List queryPressureSync(int limit, int offset, SQLiteConnection _connection) {
    ArrayList arrayList;
    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM PressureEntity where delStatus=1 ORDER BY addTime DESC LIMIT ? OFFSET ?");
    try {
      _stmt.bindLong(1, (long) limit);
      _stmt.bindLong(2, (long) offset);
      int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
      int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
      int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
      int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
      int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
      int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      ArrayList _result = new ArrayList();
      while (_stmt.step()) {
        long _tmpCid = _stmt.getLong(_columnIndexOfCid);
        arrayList = _result;
        arrayList.add(new PressureEntity(_tmpCid, _stmt.getLong(_columnIndexOfSid), (int) _stmt.getLong(_columnIndexOfSystolic), (int) _stmt.getLong(_columnIndexOfDiastole), (int) _stmt.getLong(_columnIndexOfPulse), _stmt.getLong(_columnIndexOfAddTime), (int) _stmt.getLong(_columnIndexOfDelStatus), (int) _stmt.getLong(_columnIndexOfSyncStatus)));
        _result = arrayList;
      }
      arrayList = _result;
      return arrayList;
    } finally {
      _stmt.close();
    }
  }

  // Connection-level form of queryLast. It returns null unless a delStatus=1 row exists and reads
  // fixed indices 0 to 7 that match the aliased select list.
  public static PressureEntity queryLastSync(SQLiteConnection _connection) {
    PressureEntity pressureEntity = null;
    SQLiteStatement _stmt = _connection.prepare("SELECT `PressureEntity`.`cid` AS `cid`, `PressureEntity`.`sid` AS `sid`, `PressureEntity`.`systolic` AS `systolic`, `PressureEntity`.`diastole` AS `diastole`, `PressureEntity`.`pulse` AS `pulse`, `PressureEntity`.`addTime` AS `addTime`, `PressureEntity`.`delStatus` AS `delStatus`, `PressureEntity`.`syncStatus` AS `syncStatus` FROM PressureEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1");
    try {
      if (_stmt.step()) {
        long _tmpCid = _stmt.getLong(0);
        pressureEntity = new PressureEntity(_tmpCid, _stmt.getLong(1), (int) _stmt.getLong(2), (int) _stmt.getLong(3), (int) _stmt.getLong(4), _stmt.getLong(5), (int) _stmt.getLong(6), (int) _stmt.getLong(7));
      }
      return pressureEntity;
    } finally {
        _stmt.close();
    }
  }

  // Connection-level form of queryPressureBySyncStatus. It filters only on syncStatus, so rows of
  // every delStatus can appear.
  public static List queryPressureBySyncStatusSync(int syncStatus, int limit, SQLiteConnection _connection) {
    ArrayList arrayList;
    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM PressureEntity where syncStatus=? ORDER BY addTime DESC LIMIT ?");
    try {
      _stmt.bindLong(1, (long) syncStatus);
      _stmt.bindLong(2, (long) limit);
      int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
      int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
      int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
      int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
      int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
      int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      int _columnIndexOfSyncStatus2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      ArrayList _result = new ArrayList();
      while (_stmt.step()) {
        long _tmpCid = _stmt.getLong(_columnIndexOfCid);
        arrayList = _result;
        arrayList.add(new PressureEntity(_tmpCid, _stmt.getLong(_columnIndexOfSid), (int) _stmt.getLong(_columnIndexOfSystolic), (int) _stmt.getLong(_columnIndexOfDiastole), (int) _stmt.getLong(_columnIndexOfPulse), _stmt.getLong(_columnIndexOfAddTime), (int) _stmt.getLong(_columnIndexOfDelStatus), (int) _stmt.getLong(_columnIndexOfSyncStatus2)));
        _result = arrayList;
      }
      arrayList = _result;
      return arrayList;
    } finally {
      _stmt.close();
    }
  }

  // Static form of updateBatch, returning the summed change count. Without a caller transaction,
  // each UPDATE commits on its own, so entities updated before an aborting one stay updated.
  public static Integer updateBatchSync(PressureDao_Impl __dao, List list,
      SQLiteConnection _connection) {
    return __dao.__updateAdapterOfPressureEntity.handleMultiple(_connection, list);
  }

  // Connection-level form of deleteByCid. It returns the rows this DELETE removed, 0 when the cid
  // is absent, read immediately after step() on the same connection.
  public static Integer deleteRowByCid(long cid, SQLiteConnection _connection) {
    SQLiteStatement _stmt = _connection.prepare("DELETE FROM PressureEntity WHERE cid = ?");
    try {
      _stmt.bindLong(1, cid);
      _stmt.step();
      return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(_connection));
    } finally {
      _stmt.close();
    }
  }

  // _sql must hold exactly one placeholder per element of cidList, in list order. Extra elements
  // make binding throw a range error. Unbound placeholders stay NULL and match nothing.
  public static Unit executeDeleteByCidList(String _sql, List cidList, SQLiteConnection _connection) {
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      Iterator it = cidList.iterator();
      while (true) {
          // _argIndex2 holds the current 1-based position. Each pass binds the next element there
          // and advances by one. Only when the iterator is exhausted does the statement run, once,
          // and return.
          int _argIndex2 = _argIndex;
          if (it.hasNext()) {
              Long cid = (Long) it.next();
              // A null element binds SQL NULL, which no cid equals, so it removes nothing.
              if (cid == null) {
                  _stmt.bindNull(_argIndex2);
              } else {
                  _stmt.bindLong(_argIndex2, cid.longValue());
              }
              _argIndex = _argIndex2 + 1;
          } else {
              _stmt.step();
              return Unit.INSTANCE;
          }
      }
    } finally {
      _stmt.close();
    }
  }

  // _sql must hold one placeholder per entry in cids. The array is primitive, so there is no null
  // branch.
  public static Object deleteByCidsSql(String _sql, long[] cids, SQLiteConnection _connection) {
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
        int _argIndex = 1;
        for (long cid : cids) {
            // The next position is computed before binding, so each cid lands at its own 1-based
            // index: cids {7, 9} bind 7 at 1 and 9 at 2.
            int _argIndex2 = _argIndex + 1;
            _stmt.bindLong(_argIndex, cid);
            _argIndex = _argIndex2;
        }
        _stmt.step();
        // The number of removed rows is not reported; the result is always null.
        return null;
    } finally {
        _stmt.close();
    }
  }

  // _sql must be a SELECT over PressureEntity with one placeholder per cidList element. The column
  // lookups below throw if it selects fewer columns.
  public static List queryByCidListSql(String _sql, List cidList, SQLiteConnection _connection) {
    ArrayList arrayList;
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      Iterator it = cidList.iterator();
      while (true) {
          int _argIndex2 = _argIndex;
          // Leaves the binding loop once every element is bound. Column lookups and stepping
          // happen only after all arguments are in place.
          if (!it.hasNext()) {
              break;
          }
          Long cid = (Long) it.next();
          if (cid == null) {
              _stmt.bindNull(_argIndex2);
          } else {
              _stmt.bindLong(_argIndex2, cid.longValue());
          }
          _argIndex = _argIndex2 + 1;
      }
      // Columns are looked up by name, so the select list's order does not matter as long as all
      // eight names are present.
      int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
      int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
      int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
      int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
      int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
      int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      int _columnIndexOfSyncStatus2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      ArrayList<PressureEntity> result = new ArrayList<>();
      while (_stmt.step()) {
        long _tmpCid = _stmt.getLong(_columnIndexOfCid);
        arrayList = result;
        arrayList.add(new PressureEntity(_tmpCid, _stmt.getLong(_columnIndexOfSid), (int) _stmt.getLong(_columnIndexOfSystolic), (int) _stmt.getLong(_columnIndexOfDiastole), (int) _stmt.getLong(_columnIndexOfPulse), _stmt.getLong(_columnIndexOfAddTime), (int) _stmt.getLong(_columnIndexOfDelStatus), (int) _stmt.getLong(_columnIndexOfSyncStatus2)));
        result = arrayList;
      }
      arrayList = result;
      return arrayList;
    } finally {
      _stmt.close();
    }
  }

  // Connection-level form of queryCount. num stays null only if no row comes back.
  public static Integer queryCountSince(long sinceTime, SQLiteConnection _connection) {
    SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM PressureEntity WHERE addTime >=?");
    try {
      Integer num = null;
      _stmt.bindLong(1, sinceTime);
      if (_stmt.step()) {
          if (_stmt.isNull(0)) {
              num = null;
          } else {
              num = Integer.valueOf((int) _stmt.getLong(0));
          }
      }
      return num;
    } finally {
      _stmt.close();
    }
  }

  // Connection-level form of queryAllPressure: all delStatus=1 rows, newest first, read by fixed
  // index from the aliased select list.
  public static List queryAllPressureSync(SQLiteConnection _connection) {
    ArrayList arrayList;
    SQLiteStatement _stmt = _connection.prepare("SELECT `PressureEntity`.`cid` AS `cid`, `PressureEntity`.`sid` AS `sid`, `PressureEntity`.`systolic` AS `systolic`, `PressureEntity`.`diastole` AS `diastole`, `PressureEntity`.`pulse` AS `pulse`, `PressureEntity`.`addTime` AS `addTime`, `PressureEntity`.`delStatus` AS `delStatus`, `PressureEntity`.`syncStatus` AS `syncStatus` FROM PressureEntity where delStatus=1 ORDER BY addTime DESC");
    try {
      arrayList = new ArrayList();
      while (_stmt.step()) {
        long _tmpCid = _stmt.getLong(0);
        arrayList.add(new PressureEntity(_tmpCid, _stmt.getLong(1), (int) _stmt.getLong(2), (int) _stmt.getLong(3), (int) _stmt.getLong(4), _stmt.getLong(5), (int) _stmt.getLong(6), (int) _stmt.getLong(7)));
      }
      return arrayList;
    } finally {
      _stmt.close();
    }
  }

  // Connection-level form of the unbounded queryPressureByTime: delStatus=1 rows with addTime >=
  // time, newest first.
  public static List queryPressureByTimeAfter(long time, SQLiteConnection _connection) {
    ArrayList arrayList;
    SQLiteStatement _stmt = _connection.prepare("select * from PressureEntity where addTime>=? and delStatus=1 order by addTime desc");
    try {
      _stmt.bindLong(1, time);
      int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
      int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
      int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
      int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
      int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
      int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      ArrayList _result = new ArrayList();
      while (_stmt.step()) {
        long _tmpCid = _stmt.getLong(_columnIndexOfCid);
        arrayList = _result;
        arrayList.add(new PressureEntity(_tmpCid, _stmt.getLong(_columnIndexOfSid), (int) _stmt.getLong(_columnIndexOfSystolic), (int) _stmt.getLong(_columnIndexOfDiastole), (int) _stmt.getLong(_columnIndexOfPulse), _stmt.getLong(_columnIndexOfAddTime), (int) _stmt.getLong(_columnIndexOfDelStatus), (int) _stmt.getLong(_columnIndexOfSyncStatus)));
        _result = arrayList;
      }
      arrayList = _result;
      return arrayList;
    } finally {
      _stmt.close();
    }
  }

  // Connection-level form of the limited queryPressureByTime. Because of the descending sort, the
  // limit keeps the newest rows.
  public static List queryPressureByTimeLimit(long time, int limit, SQLiteConnection _connection) {
    ArrayList arrayList;
    SQLiteStatement _stmt = _connection.prepare("select * from PressureEntity where addTime>=? and delStatus=1 order by addTime desc limit ? ");
    try {
      _stmt.bindLong(1, time);
      _stmt.bindLong(2, (long) limit);
      int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
      int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
      int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
      int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
      int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
      int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      ArrayList _result = new ArrayList();
      while (_stmt.step()) {
        long _tmpCid = _stmt.getLong(_columnIndexOfCid);
        arrayList = _result;
        arrayList.add(new PressureEntity(_tmpCid, _stmt.getLong(_columnIndexOfSid), (int) _stmt.getLong(_columnIndexOfSystolic), (int) _stmt.getLong(_columnIndexOfDiastole), (int) _stmt.getLong(_columnIndexOfPulse), _stmt.getLong(_columnIndexOfAddTime), (int) _stmt.getLong(_columnIndexOfDelStatus), (int) _stmt.getLong(_columnIndexOfSyncStatus)));
        _result = arrayList;
      }
      arrayList = _result;
      return arrayList;
    } finally {
      _stmt.close();
    }
  }

  // Connection-level form of the ranged queryPressureByTime. The range is half-open, so max itself
  // is excluded, and paging follows limit and offset.
  public static List queryPressureByTimeRange(long min, long max, int limit, int offset, SQLiteConnection _connection) {
    ArrayList arrayList;
    SQLiteStatement _stmt = _connection.prepare("select * from PressureEntity where addTime>=? and addTime<? and delStatus=1 order by addTime desc LIMIT ? OFFSET ?");
    try {
      _stmt.bindLong(1, min);
      _stmt.bindLong(2, max);
      _stmt.bindLong(3, (long) limit);
      _stmt.bindLong(4, (long) offset);
      int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
      int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
      int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
      int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
      int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
      int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      ArrayList _result = new ArrayList();
      while (_stmt.step()) {
        long _tmpCid = _stmt.getLong(_columnIndexOfCid);
        arrayList = _result;
        arrayList.add(new PressureEntity(_tmpCid, _stmt.getLong(_columnIndexOfSid), (int) _stmt.getLong(_columnIndexOfSystolic), (int) _stmt.getLong(_columnIndexOfDiastole), (int) _stmt.getLong(_columnIndexOfPulse), _stmt.getLong(_columnIndexOfAddTime), (int) _stmt.getLong(_columnIndexOfDelStatus), (int) _stmt.getLong(_columnIndexOfSyncStatus)));
        _result = arrayList;
      }
      arrayList = _result;
      return arrayList;
    } finally {
      _stmt.close();
    }
  }

  // Room asks each DAO which type-converter classes it needs. Every column here is bound and read
  // directly as long or int, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the same query as queryPressureByTimeLimit on a caller's connection. It is declared to
  // return Object, but the value is always a List<PressureEntity>.
  public static Object queryByTimeOnConnection(final long time, final int limit, final SQLiteConnection _connection) {
    final String _sql = "select * from PressureEntity where addTime>=? and delStatus=1 order by addTime desc limit ? ";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, limit);
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
    final int _columnIndexOfSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolic");
    final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
    final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
    final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final List<PressureEntity> _result = new ArrayList<PressureEntity>();
    while (_stmt.step()) {
      final PressureEntity _item;
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(_columnIndexOfSid);
      final int _tmpSystolic;
      _tmpSystolic = (int) (_stmt.getLong(_columnIndexOfSystolic));
      final int _tmpDiastole;
      _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
      final int _tmpPulse;
      _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
      final long _tmpAddTime;
      _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      _item = new PressureEntity(_tmpCid,_tmpSid,_tmpSystolic,_tmpDiastole,_tmpPulse,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Same steps as deleteRowByCid. The int change count is autoboxed to an Integer and returned as
  // Object.
  public static Object deleteByCidOnConnection(final long cid, final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM PressureEntity WHERE cid = ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cid);
    _stmt.step();
    return SQLiteConnectionUtil.getTotalChangedRows(_connection);
  } finally {
    _stmt.close();
  }
  }

  // Same steps as queryCountSince. The result is an Integer, or null if no row came back, typed as
  // Object.
  public static Object queryCountOnConnection(final long sinceTime, final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM PressureEntity WHERE addTime >=?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sinceTime);
    final Integer _result;
    if (_stmt.step()) {
      final Integer _tmp;
      if (_stmt.isNull(0)) {
        _tmp = null;
      } else {
        _tmp = (int) (_stmt.getLong(0));
      }
      _result = _tmp;
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }
}
