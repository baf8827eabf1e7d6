/*
 * Reads and writes rows of the HeartRateEntity table in SQLite through Room, mapping each row's
 * seven integer columns to and from HeartRateEntity objects. The constructor builds three
 * statement adapters once: replace-style inserts, ignore-style inserts and updates matched on cid.
 * The instance methods wrap those adapters, or hand-written SQL, in DBUtil calls that take a
 * connection from the shared RoomDatabase. Methods taking a Continuation suspend, and the others
 * block the calling thread. The static methods run several of the same statements on a connection
 * the caller passes in, so they open no transaction of their own and run inside whatever the
 * caller already holds.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;
import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeartRateDao_Impl implements HeartRateDao {
  // Shared database handle; every instance method obtains its connection through DBUtil with it,
  // so reads and writes here follow that database's connection and transaction rules.
  private final RoomDatabase __db;

  // Adapter for upserts: on a key conflict the old row is removed and the new values inserted, and
  // the ids list holds one rowid per entity passed in.
  private final EntityInsertAdapter<HeartRateEntity> __insertAdapterOfHeartRateEntity;

  // Adapter for plain inserts that leaves existing rows untouched on a key conflict; Room reports
  // -1 in the returned ids for each entity that was skipped.
  private final EntityInsertAdapter<HeartRateEntity> __insertOrIgnoreAdapterOfHeartRateEntity;

  // Adapter for updates keyed on cid; handleMultiple runs it once per entity and sums the
  // changed-row counts.
  private final EntityDeleteOrUpdateAdapter<HeartRateEntity> __updateAdapterOfHeartRateEntity;

  // Builds all three adapters eagerly so their SQL and bind logic exist before any DAO call; the
  // order of each bind call must match the column order in that adapter's createQuery, or values
  // land in the wrong columns.
  public HeartRateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHeartRateEntity = new EntityInsertAdapter<HeartRateEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HeartRateEntity entity) {
        // Positions 1 to 7 follow the column list cid, sid, bpm, status, addTime, delStatus,
        // syncStatus; int fields widen to long, so no value is lost on the way in.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getBpm());
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getAddTime());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an entity whose cid already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `HeartRateEntity` (`cid`,`sid`,`bpm`,`status`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__insertOrIgnoreAdapterOfHeartRateEntity = new EntityInsertAdapter<HeartRateEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HeartRateEntity entity) {
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getBpm());
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getAddTime());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes a duplicate cid a silent no-op for that entity while the rest of the
        // batch still inserts.
        return "INSERT OR IGNORE INTO `HeartRateEntity` (`cid`,`sid`,`bpm`,`status`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfHeartRateEntity = new EntityDeleteOrUpdateAdapter<HeartRateEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HeartRateEntity entity) {
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getBpm());
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getAddTime());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        // Position 8 feeds the WHERE clause, so cid both selects the row and is rewritten to its
        // own value; an entity whose cid has no row changes nothing and adds 0 to the count.
        statement.bindLong(8, entity.getCid());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation, and because updateBatch runs
        // inside a transaction the failure propagates instead of leaving half the batch applied
        // silently.
        return "UPDATE OR ABORT `HeartRateEntity` SET `cid` = ?,`sid` = ?,`bpm` = ?,`status` = ?,`addTime` = ?,`delStatus` = ?,`syncStatus` = ? WHERE `cid` = ?";
      }
    };
  }

  // Returns an empty list because every column is bound and read as a plain long, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Upserts every element of the array and suspends until done; the returned list has one rowid
  // per element, in array order.
  @Override
  public Object insertOrUpdate(final HeartRateEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    // The flags false, true ask for a writable connection inside a transaction, so a multi-row
    // array either commits together or rolls back on failure.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfHeartRateEntity.insertAndReturnIdsList(_connection, entity);
    }, $completion);
  }

  // Inserts the list, keeping any row that already has the same cid; callers that need to know
  // which entities were skipped must look for -1 in the result.
  @Override
  public Object insertBatch(final List<HeartRateEntity> list,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertOrIgnoreAdapterOfHeartRateEntity.insertAndReturnIdsList(_connection, list);
    }, $completion);
  }

  // Returns the total number of rows changed across the whole list, for example 3 when three of
  // five entities match existing cids.
  @Override
  public Object updateBatch(final List<HeartRateEntity> list,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __updateAdapterOfHeartRateEntity.handleMultiple(_connection, list);
    }, $completion);
  }

  // Body lives in the interface, so its logic can be changed there without touching this class.
  @Override
  public Object insertOrUpdateWithTimeCheck(final List<HeartRateEntity> list,
      final Continuation<? super List<Long>> $completion) {
    // Runs the interface's default implementation inside a transaction
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> {
      // Passes this DAO so the default body calls back into these methods; Room's suspending
      // transaction carries its connection through the continuation, so the DAO calls made there
      // join the same transaction.
      return HeartRateDao.DefaultImpls.insertOrUpdateWithTimeCheck(HeartRateDao_Impl.this, list, __cont);
    }, $completion);
  }

  // Returns how many rows the delete removed, 0 or 1 if cid is unique, so callers can tell whether
  // the record existed.
  @Override
  public Object deleteByCid(final long cid, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM HeartRateEntity WHERE cid = ?";
      // The statement is prepared on the connection handed in by DBUtil and must be closed before
      // that connection is released, hence the finally block.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cid);
        _stmt.step();
        // Reads the changed-row count from the connection right after step, before any other
        // statement can overwrite it.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes all rows whose cid appears in the list and returns nothing; the list size decides how
  // many placeholders the SQL gets.
  @Override
  public Object deleteByCidList(final List<Long> cidList,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM HeartRateEntity WHERE cid IN (");
      // One "?" is appended per element, so a list of 3 yields "IN (?,?,?)"; an empty list yields
      // "IN ()", which SQLite accepts and which matches no rows.
      StringUtil.appendPlaceholders(_stringBuilder, cidList.size());
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : cidList) {
          // A null element is bound as SQL NULL, and "cid IN (NULL)" never compares true, so that
          // slot deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step executes the delete for all listed cids at once.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking variant for callers outside coroutines; it holds the calling thread until the delete
  // finishes, so it should not run on a thread that must stay responsive.
  @Override
  public void deleteByCids(final long... cids) {
    // Same writable, transactional connection flags as the suspending writes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM HeartRateEntity WHERE cid IN (");
      // Placeholder count follows the varargs length; calling with no arguments produces an empty
      // IN list and deletes nothing.
      StringUtil.appendPlaceholders(_stringBuilder, cids.length);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Elements are primitive longs, so unlike deleteByCidList no null binding is needed.
        for (long _item : cids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // The lambda must return a value to DBUtil; null stands in for the void result.
      return null;
    });
  }

  // Returns the rows for one cid that have delStatus 1, newest addTime first, or an empty list
  // when none match.
  @Override
  public Object query(final long cid,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // "select *" does not fix column order in code, so each column index is looked up by name
      // below rather than assumed.
      final String _sql = "select * from HeartRateEntity where cid=? and delStatus=1 order by addTime desc";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cid);
        // Throws if a named column is missing from the result, which surfaces a table and entity
        // mismatch instead of reading the wrong column.
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bpm");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        // step returns false once rows run out, so a query with no matches skips the loop and
        // yields an empty list rather than null.
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBpm;
          // Narrowing long to int keeps only the low 32 bits, so a stored value outside int range
          // would come back with a different value; values such as 72 pass through unchanged.
          _tmpBpm = (int) (_stmt.getLong(_columnIndexOfBpm));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          // Constructor argument order must match the entity's field order; swapping, say, status
          // and bpm would compile and silently mix the fields.
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every row whose cid is in the list, with no delStatus filter and no ordering clause,
  // so row order is whatever SQLite yields.
  @Override
  public Object queryByCidList(final List<Long> cidList,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM HeartRateEntity WHERE cid IN (");
      // Builds the same IN list as deleteByCidList; an empty cidList returns an empty result.
      StringUtil.appendPlaceholders(_stringBuilder, cidList.size());
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding happens before the column lookups, but both only need the prepared statement, so
        // their order does not affect the result.
        for (Long _item : cidList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Index lookups are repeated per query because this SQL is rebuilt for each call and
        // column positions are taken from the prepared statement each time.
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bpm");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item_1;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBpm;
          _tmpBpm = (int) (_stmt.getLong(_columnIndexOfBpm));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item_1 = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns all delStatus-1 rows with addTime at or after the given timestamp, newest first; the
  // bound is inclusive, so startTimeStamp 1000 includes a row at 1000.
  @Override
  public Object queryByTime(final long startTimeStamp,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // Only the lower bound is fixed, so the result grows with the table and has no size cap.
      final String _sql = "select * from HeartRateEntity where addTime>=? and delStatus=1 order by addTime desc";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startTimeStamp);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bpm");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBpm;
          _tmpBpm = (int) (_stmt.getLong(_columnIndexOfBpm));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Overload of queryByTime that caps the result at limit rows, keeping the newest because of the
  // descending order.
  @Override
  public Object queryByTime(final long startTimeStamp, final int limit,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows, so limit -1 behaves
      // like the uncapped overload.
      final String _sql = "select * from HeartRateEntity where addTime>=? and delStatus=1 order by addTime desc limit ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startTimeStamp);
        _argIndex = 2;
        // The int limit widens to long for binding; the placeholder order must stay timestamp
        // first, limit second to match the SQL.
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bpm");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBpm;
          _tmpBpm = (int) (_stmt.getLong(_columnIndexOfBpm));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns delStatus-1 rows in the half-open range from startTimeStamp up to but excluding
  // endTimeStamp, newest first.
  @Override
  public Object query(final long startTimeStamp, final long endTimeStamp,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // With start 1000 and end 2000, a row at 1000 is included and one at 2000 is not; if end is
      // not greater than start, the result is empty.
      final String _sql = "select * from HeartRateEntity where addTime>=? and addTime<? and delStatus=1 order by addTime desc";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startTimeStamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endTimeStamp);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bpm");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBpm;
          _tmpBpm = (int) (_stmt.getLong(_columnIndexOfBpm));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Counts rows with addTime at or after the timestamp; unlike queryByTime there is no delStatus
  // filter, so rows with any delStatus are counted.
  @Override
  public Object queryCount(final long startTimeStamp, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // COUNT(*) returns exactly one row, so the first step yields the count, for example 0 on an
      // empty table.
      final String _sql = "SELECT COUNT(*) FROM HeartRateEntity WHERE addTime >=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startTimeStamp);
        final Integer _result;
        // The null branches let the boxed result stay null when no row or a NULL value comes back,
        // matching the nullable Integer the continuation accepts.
        if (_stmt.step()) {
          final Integer _tmp;
          // Column 0 is the only column the COUNT query returns.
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

  // Returns every row in the table regardless of delStatus, newest addTime first.
  @Override
  public Object queryAllRate(final Continuation<? super List<HeartRateEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // Columns are named and aliased explicitly, which fixes their positions at 0 to 6, so the
      // loop reads by index without name lookups.
      final String _sql = "select `HeartRateEntity`.`cid` AS `cid`, `HeartRateEntity`.`sid` AS `sid`, `HeartRateEntity`.`bpm` AS `bpm`, `HeartRateEntity`.`status` AS `status`, `HeartRateEntity`.`addTime` AS `addTime`, `HeartRateEntity`.`delStatus` AS `delStatus`, `HeartRateEntity`.`syncStatus` AS `syncStatus` from HeartRateEntity order by addTime desc";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          // Index 0 to 6 follow the alias order cid, sid, bpm, status, addTime, delStatus,
          // syncStatus; reordering the SELECT list requires changing these indices too.
          _tmpCid = _stmt.getLong(0);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(1);
          final int _tmpBpm;
          _tmpBpm = (int) (_stmt.getLong(2));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(3));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(4);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(5));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(6));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking count of rows with syncStatus 1, returned directly as an int to callers outside
  // coroutines.
  @Override
  public int countUnSynced() {
    // The flags true, false request a read-only connection without a transaction, since a single
    // aggregate read has nothing to commit.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT COUNT(*) FROM HeartRateEntity WHERE syncStatus = 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) always produces a row, so the count normally comes from this branch; the else
        // branch returns 0 so the unboxed int result never becomes null.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          // Zero rather than null keeps the auto-unboxing in the int return type from throwing.
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the single newest delStatus-1 row, or null when the table holds none.
  @Override
  public Object queryLast(final Continuation<? super HeartRateEntity> $completion) {
    // Read-only and outside a transaction, like countUnSynced, since it issues one SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // ORDER BY addTime DESC with LIMIT 1 picks the latest entry; when two rows share the top
      // addTime, which one is returned is not fixed by the SQL.
      final String _sql = "SELECT `HeartRateEntity`.`cid` AS `cid`, `HeartRateEntity`.`sid` AS `sid`, `HeartRateEntity`.`bpm` AS `bpm`, `HeartRateEntity`.`status` AS `status`, `HeartRateEntity`.`addTime` AS `addTime`, `HeartRateEntity`.`delStatus` AS `delStatus`, `HeartRateEntity`.`syncStatus` AS `syncStatus` FROM HeartRateEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final HeartRateEntity _result;
        if (_stmt.step()) {
          final long _tmpCid;
          _tmpCid = _stmt.getLong(0);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(1);
          final int _tmpBpm;
          _tmpBpm = (int) (_stmt.getLong(2));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(3));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(4);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(5));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(6));
          _result = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
        } else {
          // A null result reaches the caller as-is, so callers must handle the empty case.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns up to limit rows with the given syncStatus, newest first, without checking delStatus,
  // so rows with any delStatus can be included.
  @Override
  public Object queryRateBySyncStatus(final int syncStatus, final int limit,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    // Runs read-only without a transaction; a row inserted concurrently may or may not appear,
    // depending on timing.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Binding order is syncStatus then limit; a negative limit lifts the cap, as in the limited
      // queryByTime.
      final String _sql = "SELECT * FROM HeartRateEntity where syncStatus=? ORDER BY addTime DESC LIMIT ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, syncStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bpm");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBpm;
          _tmpBpm = (int) (_stmt.getLong(_columnIndexOfBpm));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static List<Long> insertOrUpdateHeartRates(final HeartRateDao_Impl dao,
      final HeartRateEntity[] list, final SQLiteConnection connection) {
    // Reaches the private upsert adapter through the passed DAO instance and runs it on the
    // caller's connection, so atomicity depends entirely on whether the caller opened a
    // transaction; the result has one rowid per array element.
    return dao.__insertAdapterOfHeartRateEntity.insertAndReturnIdsList(connection, list);
  }

  // Same SQL and row mapping as the instance query(cid), but synchronous and on a caller-supplied
  // connection; it returns Object, so callers cast to a List of HeartRateEntity.
  public static Object queryByCidOnConnection(final long cid, final SQLiteConnection _connection) {

  // This copy of the SQL must be kept in step with the one in query(cid), or the two paths would
  // return different rows.
  final String _sql = "select * from HeartRateEntity where cid=? and delStatus=1 order by addTime desc";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cid);
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
    final int _columnIndexOfBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bpm");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
    final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
    while (_stmt.step()) {
      final HeartRateEntity _item;
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(_columnIndexOfSid);
      final int _tmpBpm;
      _tmpBpm = (int) (_stmt.getLong(_columnIndexOfBpm));
      final int _tmpStatus;
      _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
      final long _tmpAddTime;
      _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound copy of the uncapped queryByTime; inclusive lower bound, delStatus 1 only,
  // newest first, returned as Object.
  public static Object queryByTimeOnConnection(final long startTimeStamp, final SQLiteConnection _connection) {

  final String _sql = "select * from HeartRateEntity where addTime>=? and delStatus=1 order by addTime desc";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTimeStamp);
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
    final int _columnIndexOfBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bpm");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
    final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
    while (_stmt.step()) {
      final HeartRateEntity _item;
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(_columnIndexOfSid);
      final int _tmpBpm;
      _tmpBpm = (int) (_stmt.getLong(_columnIndexOfBpm));
      final int _tmpStatus;
      _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
      final long _tmpAddTime;
      _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound copy of queryCount, with the same lack of a delStatus filter; the Object
  // result holds an Integer or null.
  public static Object queryCountOnConnection(final long startTimeStamp, final SQLiteConnection _connection) {

  // Single aggregate row as in queryCount; column 0 carries the count.
  final String _sql = "SELECT COUNT(*) FROM HeartRateEntity WHERE addTime >=?";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTimeStamp);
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

  // Deletes one cid on the caller's connection and returns the changed-row count boxed as Object,
  // 0 when no row matched.
  public static Object deleteByCidOnConnection(final long cid, final SQLiteConnection _connection) {

  final String _sql = "DELETE FROM HeartRateEntity WHERE cid = ?";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cid);
    _stmt.step();
    // The count is read on the same connection right after step, so another statement on that
    // connection in between would change what is reported.
    return SQLiteConnectionUtil.getTotalChangedRows(_connection);
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound copy of queryAllRate: all rows regardless of delStatus, read by fixed column
  // index 0 to 6, newest first.
  public static Object queryAllOnConnection(final SQLiteConnection _connection) {

  final String _sql = "select `HeartRateEntity`.`cid` AS `cid`, `HeartRateEntity`.`sid` AS `sid`, `HeartRateEntity`.`bpm` AS `bpm`, `HeartRateEntity`.`status` AS `status`, `HeartRateEntity`.`addTime` AS `addTime`, `HeartRateEntity`.`delStatus` AS `delStatus`, `HeartRateEntity`.`syncStatus` AS `syncStatus` from HeartRateEntity order by addTime desc";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
    while (_stmt.step()) {
      final HeartRateEntity _item;
      final long _tmpCid;
      _tmpCid = _stmt.getLong(0);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(1);
      final int _tmpBpm;
      _tmpBpm = (int) (_stmt.getLong(2));
      final int _tmpStatus;
      _tmpStatus = (int) (_stmt.getLong(3));
      final long _tmpAddTime;
      _tmpAddTime = _stmt.getLong(4);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(5));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(6));
      _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound copy of countUnSynced; the Object result is an Integer, 0 when no row comes
  // back.
  public static Object countUnSyncedOnConnection(final SQLiteConnection _connection) {

  final String _sql = "SELECT COUNT(*) FROM HeartRateEntity WHERE syncStatus = 1";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final Integer _result;
    // As in countUnSynced, COUNT(*) yields a row, so the else branch only guarantees a non-null
    // value.
    if (_stmt.step()) {
      final int _tmp;
      _tmp = (int) (_stmt.getLong(0));
      _result = _tmp;
    } else {
      _result = 0;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound copy of queryLast: newest delStatus-1 row by addTime, read by fixed column
  // index.
  public static Object queryLastOnConnection(final SQLiteConnection _connection) {

  final String _sql = "SELECT `HeartRateEntity`.`cid` AS `cid`, `HeartRateEntity`.`sid` AS `sid`, `HeartRateEntity`.`bpm` AS `bpm`, `HeartRateEntity`.`status` AS `status`, `HeartRateEntity`.`addTime` AS `addTime`, `HeartRateEntity`.`delStatus` AS `delStatus`, `HeartRateEntity`.`syncStatus` AS `syncStatus` FROM HeartRateEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final HeartRateEntity _result;
    if (_stmt.step()) {
      final long _tmpCid;
      _tmpCid = _stmt.getLong(0);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(1);
      final int _tmpBpm;
      _tmpBpm = (int) (_stmt.getLong(2));
      final int _tmpStatus;
      _tmpStatus = (int) (_stmt.getLong(3));
      final long _tmpAddTime;
      _tmpAddTime = _stmt.getLong(4);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(5));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(6));
      _result = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
    } else {
      // Null signals that no row has delStatus 1; callers casting the Object result must allow for
      // it.
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }
}
