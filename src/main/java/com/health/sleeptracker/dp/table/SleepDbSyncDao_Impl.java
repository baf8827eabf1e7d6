/*
 * Stores and reads SleepDbSyncEntity rows in one SQLite table managed by Room, mapping eight
 * columns (cid, sid, dataTime, date, dataUrl, delStatus, syncStatus, version) to the entity's
 * constructor arguments. Writes go through four adapters built once in the constructor. Each
 * adapter pairs a fixed SQL string with a bind method that fills its placeholders in column order.
 * Each interface method wraps its work in DBUtil.performSuspending, which runs the block on a
 * connection inside a transaction: read-only for queries, writable for inserts, updates and
 * deletes. The static counterparts take a SQLiteConnection directly and run the same SQL without
 * opening a transaction, so the caller owns that connection and any transaction around it. Every
 * read closes its prepared statement in a finally block and turns SQL NULL into Java null for the
 * nullable date, dataUrl and version columns.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;
import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SleepDbSyncDao against a single RoomDatabase. The adapters are created once per
 * instance and reused for every call, while each query method prepares and closes its own
 * statement on every call.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SleepDbSyncDao_Impl implements SleepDbSyncDao {
  // Database handle that each interface method passes to DBUtil.performSuspending; it supplies the
  // connection and the transaction for every operation.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE, used by insertOrUpdate and insertArrayLambda. A row
  // that clashes with an existing row on a unique or primary key replaces that row instead of
  // failing.
  private final EntityInsertAdapter<SleepDbSyncEntity> __insertAdapterOfSleepDbSyncEntity;

  // Second insert adapter with identical bindings but INSERT OR IGNORE, used by insertBatch and
  // insertListLambda. A clashing row is skipped and the stored row stays as it was.
  private final EntityInsertAdapter<SleepDbSyncEntity> __insertAdapterOfSleepDbSyncEntity_1;

  // Delete adapter that matches rows by cid alone; no other field of the passed entity is read.
  private final EntityDeleteOrUpdateAdapter<SleepDbSyncEntity> __deleteAdapterOfSleepDbSyncEntity;

  // Update adapter that rewrites all eight columns of the row whose cid equals the entity's cid.
  private final EntityDeleteOrUpdateAdapter<SleepDbSyncEntity> __updateAdapterOfSleepDbSyncEntity;

  // Builds the four adapters eagerly. They keep no per-call state, so one instance serves every
  // call made through this DAO.
  public SleepDbSyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepDbSyncEntity = new EntityInsertAdapter<SleepDbSyncEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepDbSyncEntity entity) {
        // Indices 1 to 8 follow the column list in createQuery. Reordering either side without the
        // other writes values into the wrong columns.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getDataTime());
        // date, dataUrl and version are each checked and bound as SQL NULL when absent; cid, sid,
        // dataTime, delStatus and syncStatus are bound as longs without a null check.
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        if (entity.getDataUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDataUrl());
        }
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        // version is read into a long only after the null check, so a null version is stored as
        // NULL rather than 0.
        if (entity.getVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getVersion());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Under OR REPLACE, SQLite first deletes any existing row that clashes on a unique or
        // primary key constraint, then inserts this one in its place.
        return "INSERT OR REPLACE INTO `SleepDbSyncEntity` (`cid`,`sid`,`dataTime`,`date`,`dataUrl`,`delStatus`,`syncStatus`,`version`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfSleepDbSyncEntity_1 = new EntityInsertAdapter<SleepDbSyncEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepDbSyncEntity entity) {
        // Same binding order as the REPLACE adapter; each bind method must stay in step with its
        // own column list.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getDataTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        if (entity.getDataUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDataUrl());
        }
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        if (entity.getVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getVersion());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Under OR IGNORE, a row that breaks a unique or primary key constraint is skipped without
        // an error, and the rest of the batch still runs.
        return "INSERT OR IGNORE INTO `SleepDbSyncEntity` (`cid`,`sid`,`dataTime`,`date`,`dataUrl`,`delStatus`,`syncStatus`,`version`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfSleepDbSyncEntity = new EntityDeleteOrUpdateAdapter<SleepDbSyncEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepDbSyncEntity entity) {
        // Only cid is bound, matching the single placeholder in the WHERE clause.
        statement.bindLong(1, entity.getCid());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `SleepDbSyncEntity` WHERE `cid` = ?";
      }
    };
    this.__updateAdapterOfSleepDbSyncEntity = new EntityDeleteOrUpdateAdapter<SleepDbSyncEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepDbSyncEntity entity) {
        // Parameters 1 to 8 fill the SET list in column order.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getDataTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        if (entity.getDataUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDataUrl());
        }
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        if (entity.getVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getVersion());
        }
        // Parameter 9 is the WHERE placeholder and also takes the entity's cid. The row found is
        // therefore the one with this cid, and its cid is written back unchanged: an entity with
        // cid 42 binds 42 at both 1 and 9.
        statement.bindLong(9, entity.getCid());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Under OR ABORT, a constraint violation fails this statement, undoes its changes and
        // surfaces as an exception. An entity whose cid matches no row changes nothing.
        return "UPDATE OR ABORT `SleepDbSyncEntity` SET `cid` = ?,`sid` = ?,`dataTime` = ?,`date` = ?,`dataUrl` = ?,`delStatus` = ?,`syncStatus` = ?,`version` = ? WHERE `cid` = ?";
      }
    };
  }

  // Inserts the array with the REPLACE adapter and returns one row id per entity, in array order.
  @Override
  public Object insertOrUpdate(final SleepDbSyncEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // The arguments false and true ask for a writable connection and wrap the block in a
    // transaction. If any insert in the array throws, every insert of the array rolls back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleepDbSyncEntity.insertAndReturnIdsList(_connection, entities);
    }, $completion);
  }

  // Deletes each entity's row by cid. An entity whose cid matches no row deletes nothing and
  // raises no error.
  @Override
  public Object delete(final SleepDbSyncEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the DELETE once per entity and returns the total of affected rows,
      // which is discarded here.
      __deleteAdapterOfSleepDbSyncEntity.handleMultiple(_connection, entities);
      // Unit.INSTANCE is the value the Kotlin interface expects from a suspend function that
      // returns Unit.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Inserts the list with the IGNORE adapter, so clashing rows are skipped rather than replaced;
  // insertOrUpdate does the opposite.
  @Override
  public Object insertBatch(final List<SleepDbSyncEntity> data,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The returned list holds one entry per list element, in list order.
      return __insertAdapterOfSleepDbSyncEntity_1.insertAndReturnIdsList(_connection, data);
    }, $completion);
  }

  // Returns up to limitCount rows whose delStatus equals 1, largest dataTime first.
  @Override
  public Object queryAllEffective(final int limitCount,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    // SQLite treats a negative LIMIT as no limit, so a limitCount of -1 returns every matching
    // row, and 0 returns an empty list.
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC limit ?";
    // The arguments true and true give a read-only connection inside a transaction, so all rows
    // come from one consistent snapshot.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limitCount);
        // Because SELECT * leaves column positions to the table layout, each position is looked up
        // by name once before the loop. getColumnIndexOrThrow throws if a column is absent.
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
        // Each step() advances one row and returns false past the last, so no matching rows yields
        // an empty list, never null.
        while (_stmt.step()) {
          final SleepDbSyncEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final long _tmpDataTime;
          _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpDataUrl;
          if (_stmt.isNull(_columnIndexOfDataUrl)) {
            _tmpDataUrl = null;
          } else {
            _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
          }
          final int _tmpDelStatus;
          // Integer columns are read as long and narrowed to int; a stored value outside the int
          // range would wrap.
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Integer _tmpVersion;
          // version keeps SQL NULL as a Java null rather than 0, which is why it is read into an
          // Integer.
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
          }
          // Constructor arguments follow the same column order as the insert bindings.
          _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Same filter and order as the limited overload, but returns every matching row.
  @Override
  public Object queryAllEffective(final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    // The columns are listed explicitly with aliases, so their positions are fixed at 0 to 7 and
    // read by index below without a name lookup. Changing the order of this select list requires
    // changing those indices.
    final String _sql = "SELECT `SleepDbSyncEntity`.`cid` AS `cid`, `SleepDbSyncEntity`.`sid` AS `sid`, `SleepDbSyncEntity`.`dataTime` AS `dataTime`, `SleepDbSyncEntity`.`date` AS `date`, `SleepDbSyncEntity`.`dataUrl` AS `dataUrl`, `SleepDbSyncEntity`.`delStatus` AS `delStatus`, `SleepDbSyncEntity`.`syncStatus` AS `syncStatus`, `SleepDbSyncEntity`.`version` AS `version` FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
        while (_stmt.step()) {
          final SleepDbSyncEntity _item;
          final long _tmpCid;
          // Index 0 is cid, following the select list. Indices 3, 4 and 7 are the nullable date,
          // dataUrl and version.
          _tmpCid = _stmt.getLong(0);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(1);
          final long _tmpDataTime;
          _tmpDataTime = _stmt.getLong(2);
          final String _tmpDate;
          if (_stmt.isNull(3)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(3);
          }
          final String _tmpDataUrl;
          if (_stmt.isNull(4)) {
            _tmpDataUrl = null;
          } else {
            _tmpDataUrl = _stmt.getText(4);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(5));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(6));
          final Integer _tmpVersion;
          if (_stmt.isNull(7)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = (int) (_stmt.getLong(7));
          }
          _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the first row whose date equals the argument, or null when none matches. The work is
  // delegated to queryByDateEntity on the connection of a read-only transaction.
  @Override
  public Object queryByDate(final String date,
      final Continuation<? super SleepDbSyncEntity> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> queryByDateEntity(date, _connection), $completion);
  }

  // Returns every row whose date appears in the given list. The SQL has no ORDER BY, so the order
  // of the result is not defined.
  @Override
  public Object queryByDateList(final List<String> dates,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    // The SQL is built before the transaction runs, with one placeholder per list element, and the
    // bind loop must bind exactly dates.size() values. For example, three dates give IN (?,?,?)
    // and bind indices 1 to 3.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM SleepDbSyncEntity WHERE date IN (");
    final int _inputSize = dates.size();
    // An empty list gives IN (), which SQLite accepts and which matches no row, so the result is
    // an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The lambda reads the same dates list that sized the placeholders, so the list must not
    // change between building the SQL and running the block.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _listItem : dates) {
          // A null element is bound as SQL NULL. Because date = NULL is never true, that element
          // matches no row.
          if (_listItem == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _listItem);
          }
          _argIndex++;
        }
        // Column positions are looked up after binding but before the first step; the lookup needs
        // only the prepared statement, not a row.
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
        while (_stmt.step()) {
          final SleepDbSyncEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final long _tmpDataTime;
          _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpDataUrl;
          if (_stmt.isNull(_columnIndexOfDataUrl)) {
            _tmpDataUrl = null;
          } else {
            _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Integer _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
          }
          _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Updates each entity's row by cid and returns the total number of rows changed. An entity whose
  // cid matches no row adds 0, so three entities of which two exist return 2.
  @Override
  public Object updateBatch(final List<SleepDbSyncEntity> data,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      int _total = 0;
      // handleMultiple runs the UPDATE once per entity in this transaction. If one entity hits a
      // constraint violation, the exception leaves the block and the transaction rolls back the
      // earlier updates of the batch.
      _total += __updateAdapterOfSleepDbSyncEntity.handleMultiple(_connection, data);
      return _total;
    }, $completion);
  }

  // Removes every row in the table inside a write transaction.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "delete FROM SleepDbSyncEntity";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the whole DELETE; its boolean result is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Counts rows whose dataTime is at or above the argument, whatever their delStatus or
  // syncStatus. For example, rows with dataTime 100, 200 and 300 and an argument of 200 give 2.
  @Override
  public Object queryCount(final long dataTime, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM SleepDbSyncEntity WHERE dataTime >=?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dataTime);
        final Integer _result;
        // COUNT(*) produces one row, so the first step() positions on the count in column 0.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            // The long count is narrowed to int before being boxed as the result.
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the row with the largest dataTime that is at least the argument, or null when none
  // qualifies. With dataTime 100, 200 and 300, an argument of 150 returns the 300 row and an
  // argument of 400 returns null.
  @Override
  public Object queryLast(final long dataTime,
      final Continuation<? super SleepDbSyncEntity> $completion) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE dataTime >=? order by dataTime desc limit 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dataTime);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final SleepDbSyncEntity _result;
        // LIMIT 1 means one step suffices; a false step() means no row met the threshold, so the
        // result is null.
        if (_stmt.step()) {
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final long _tmpDataTime;
          _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpDataUrl;
          if (_stmt.isNull(_columnIndexOfDataUrl)) {
            _tmpDataUrl = null;
          } else {
            _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Integer _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
          }
          _result = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same date lookup as queryByDate, run through querySleepDataByDateEntity, whose SQL applies the
  // same date filter.
  @Override
  public Object querySleepDataByDate(final String date,
      final Continuation<? super SleepDbSyncEntity> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> querySleepDataByDateEntity(date, _connection), $completion);
  }

  // Deletes rows whose cid appears in the list, using one statement inside a write transaction.
  @Override
  public Object deleteByCidList(final List<Long> cidList,
      final Continuation<? super Unit> $completion) {
    // The placeholder count is fixed from cidList.size() before the transaction runs. Two ids give
    // IN (?,?), and an empty list gives IN (), which deletes nothing.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM SleepDbSyncEntity WHERE cid IN (");
    final int _inputSize = cidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _listItem : cidList) {
          // A null id binds SQL NULL, which no cid equals, so that element deletes nothing.
          if (_listItem == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _listItem);
          }
          _argIndex++;
        }
        // One step() runs the whole multi-row DELETE.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns up to limitCount rows whose dataTime is at or above the argument and whose delStatus
  // is 1, largest dataTime first. A negative limit removes the cap.
  @Override
  public Object queryGreaterThanByEffective(final long dataTime, final int limitCount,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE dataTime>=? and delStatus=1 ORDER BY dataTime DESC limit ? ";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholder 1 is the dataTime threshold and placeholder 2 is the LIMIT, in the order
        // they appear in the SQL. Swapping them would filter on the limit value.
        _stmt.bindLong(_argIndex, dataTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limitCount);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
        while (_stmt.step()) {
          final SleepDbSyncEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final long _tmpDataTime;
          _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpDataUrl;
          if (_stmt.isNull(_columnIndexOfDataUrl)) {
            _tmpDataUrl = null;
          } else {
            _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Integer _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
          }
          _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same filter and order as the limited overload, without a cap on the number of rows.
  @Override
  public Object queryGreaterThanByEffective(final long dataTime,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    // Only dataTime is bound here; the ORDER BY still returns the largest dataTime first.
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE dataTime>=? and delStatus=1 ORDER BY dataTime DESC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dataTime);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
        while (_stmt.step()) {
          final SleepDbSyncEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final long _tmpDataTime;
          _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpDataUrl;
          if (_stmt.isNull(_columnIndexOfDataUrl)) {
            _tmpDataUrl = null;
          } else {
            _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Integer _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
          }
          _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes only synced rows (syncStatus -1); failed (0) and pending (1) rows stay.
  @Override
  public Object deleteHasSynData(final Continuation<? super Unit> $completion) {
    final String _sql = "delete FROM SleepDbSyncEntity WHERE syncStatus=-1";
    // The delete runs in a write transaction with a single step(), and the number of removed rows
    // is not returned to the caller.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns up to limitCount rows whose syncStatus is greater than 0, largest dataTime first. Rows
  // with syncStatus 0 or below are not returned.
  @Override
  public Object queryUnSynData(final int limitCount,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    // As in the other limited queries, a negative limitCount returns every matching row.
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE syncStatus>0 ORDER BY dataTime DESC limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limitCount);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
        while (_stmt.step()) {
          final SleepDbSyncEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final long _tmpDataTime;
          _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpDataUrl;
          if (_stmt.isNull(_columnIndexOfDataUrl)) {
            _tmpDataUrl = null;
          } else {
            _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Integer _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
          }
          _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Lists the type converters this DAO needs. The list is empty because every column maps directly
  // to a long, int, Integer or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the date lookup on a connection the caller supplies and opens no transaction of its own.
  // When several rows share the date, only the first is returned, and with no ORDER BY the choice
  // among them is not defined.
  public static SleepDbSyncEntity queryByDateEntity(final String date, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE date=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null date binds SQL NULL; date = NULL is never true, so the method then returns null.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, date);
      }
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
      final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
      final SleepDbSyncEntity _result;
      // Only one step is taken, so any further rows with the same date are ignored.
      if (_stmt.step()) {
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        final long _tmpSid;
        _tmpSid = _stmt.getLong(_columnIndexOfSid);
        final long _tmpDataTime;
        _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final String _tmpDataUrl;
        if (_stmt.isNull(_columnIndexOfDataUrl)) {
          _tmpDataUrl = null;
        } else {
          _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
        }
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        final Integer _tmpVersion;
        if (_stmt.isNull(_columnIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
        }
        _result = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Runs the same date lookup as queryByDateEntity on a supplied connection; the two SQL strings
  // differ only in case and spacing. querySleepDataByDate uses this one.
  public static SleepDbSyncEntity querySleepDataByDateEntity(final String date, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepDbSyncEntity  where date=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, date);
      }
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
      final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
      final SleepDbSyncEntity _result;
      if (_stmt.step()) {
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        final long _tmpSid;
        _tmpSid = _stmt.getLong(_columnIndexOfSid);
        final long _tmpDataTime;
        _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final String _tmpDataUrl;
        if (_stmt.isNull(_columnIndexOfDataUrl)) {
          _tmpDataUrl = null;
        } else {
          _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
        }
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final int _tmpSyncStatus;
        _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
        final Integer _tmpVersion;
        if (_stmt.isNull(_columnIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
        }
        _result = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Connection-level form of the limited queryAllEffective, with the same SQL, order and limit
  // handling. It returns the list typed as Object, so callers cast it to List<SleepDbSyncEntity>.
  public static Object queryAllEffectiveOnConnection(final int limitCount, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC limit ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    // limitCount is the only placeholder; a negative value removes the cap.
    _stmt.bindLong(_argIndex, limitCount);
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
    final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
    final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
    final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
    final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
    while (_stmt.step()) {
      final SleepDbSyncEntity _item;
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(_columnIndexOfSid);
      final long _tmpDataTime;
      _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
      final String _tmpDate;
      if (_stmt.isNull(_columnIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = _stmt.getText(_columnIndexOfDate);
      }
      final String _tmpDataUrl;
      if (_stmt.isNull(_columnIndexOfDataUrl)) {
        _tmpDataUrl = null;
      } else {
        _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
      }
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Integer _tmpVersion;
      if (_stmt.isNull(_columnIndexOfVersion)) {
        _tmpVersion = null;
      } else {
        _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
      }
      _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-level form of queryUnSynData, with the same filter on syncStatus greater than 0,
  // the same order and the same limit handling. The list is returned as Object.
  public static Object queryUnSynDataOnConnection(final int limitCount, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE syncStatus>0 ORDER BY dataTime DESC limit ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limitCount);
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
    final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
    final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
    final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
    final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
    while (_stmt.step()) {
      final SleepDbSyncEntity _item;
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(_columnIndexOfSid);
      final long _tmpDataTime;
      _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
      final String _tmpDate;
      if (_stmt.isNull(_columnIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = _stmt.getText(_columnIndexOfDate);
      }
      final String _tmpDataUrl;
      if (_stmt.isNull(_columnIndexOfDataUrl)) {
        _tmpDataUrl = null;
      } else {
        _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
      }
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Integer _tmpVersion;
      if (_stmt.isNull(_columnIndexOfVersion)) {
        _tmpVersion = null;
      } else {
        _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
      }
      _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-level form of the unlimited queryAllEffective. The aliased select list fixes the
  // columns at positions 0 to 7, which the loop reads by index.
  public static Object queryAllEffectiveList(final SQLiteConnection _connection) {
    final String _sql = "SELECT `SleepDbSyncEntity`.`cid` AS `cid`, `SleepDbSyncEntity`.`sid` AS `sid`, `SleepDbSyncEntity`.`dataTime` AS `dataTime`, `SleepDbSyncEntity`.`date` AS `date`, `SleepDbSyncEntity`.`dataUrl` AS `dataUrl`, `SleepDbSyncEntity`.`delStatus` AS `delStatus`, `SleepDbSyncEntity`.`syncStatus` AS `syncStatus`, `SleepDbSyncEntity`.`version` AS `version` FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
    while (_stmt.step()) {
      final SleepDbSyncEntity _item;
      final long _tmpCid;
      // Positions 0 to 7 follow the select list, so they must change together with it.
      _tmpCid = _stmt.getLong(0);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(1);
      final long _tmpDataTime;
      _tmpDataTime = _stmt.getLong(2);
      final String _tmpDate;
      if (_stmt.isNull(3)) {
        _tmpDate = null;
      } else {
        _tmpDate = _stmt.getText(3);
      }
      final String _tmpDataUrl;
      if (_stmt.isNull(4)) {
        _tmpDataUrl = null;
      } else {
        _tmpDataUrl = _stmt.getText(4);
      }
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(5));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(6));
      final Integer _tmpVersion;
      if (_stmt.isNull(7)) {
        _tmpVersion = null;
      } else {
        _tmpVersion = (int) (_stmt.getLong(7));
      }
      _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Deletes every row through the supplied connection. Any transaction around it is the caller's
  // responsibility.
  public static Object deleteAllStatement(final SQLiteConnection _connection) {
    final String _sql = "delete FROM SleepDbSyncEntity";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.step();
    return Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }

  // Deletes rows with syncStatus -1 through the supplied connection, using the same SQL as
  // deleteHasSynData.
  public static Object deleteHasSynDataStatement(final SQLiteConnection _connection) {
    final String _sql = "delete FROM SleepDbSyncEntity WHERE syncStatus=-1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.step();
    return Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }

  // Connection-level count of rows whose dataTime is at or above the argument. The Integer result
  // is returned as Object.
  public static Object queryCountValue(final long dataTime, final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM SleepDbSyncEntity WHERE dataTime >=?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dataTime);
    final Integer _result;
    if (_stmt.step()) {
      if (_stmt.isNull(0)) {
        _result = null;
      } else {
        _result = (int) (_stmt.getLong(0));
      }
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-level form of queryLast: returns the row with the largest dataTime at or above the
  // threshold, or null.
  public static Object queryLastEntity(final long dataTime, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE dataTime >=? order by dataTime desc limit 1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dataTime);
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
    final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
    final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
    final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
    final SleepDbSyncEntity _result;
    // A false step() means no row qualified, so null is returned.
    if (_stmt.step()) {
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(_columnIndexOfSid);
      final long _tmpDataTime;
      _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
      final String _tmpDate;
      if (_stmt.isNull(_columnIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = _stmt.getText(_columnIndexOfDate);
      }
      final String _tmpDataUrl;
      if (_stmt.isNull(_columnIndexOfDataUrl)) {
        _tmpDataUrl = null;
      } else {
        _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
      }
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Integer _tmpVersion;
      if (_stmt.isNull(_columnIndexOfVersion)) {
        _tmpVersion = null;
      } else {
        _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
      }
      _result = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-level form of the unlimited queryGreaterThanByEffective, returning rows with
  // delStatus 1 and dataTime at or above the argument, largest dataTime first.
  public static Object queryGreaterThanByEffectiveList(final long dataTime, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE dataTime>=? and delStatus=1 ORDER BY dataTime DESC";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dataTime);
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
    final int _columnIndexOfDataTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTime");
    final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
    final int _columnIndexOfDataUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataUrl");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
    final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>();
    while (_stmt.step()) {
      final SleepDbSyncEntity _item;
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final long _tmpSid;
      _tmpSid = _stmt.getLong(_columnIndexOfSid);
      final long _tmpDataTime;
      _tmpDataTime = _stmt.getLong(_columnIndexOfDataTime);
      final String _tmpDate;
      if (_stmt.isNull(_columnIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = _stmt.getText(_columnIndexOfDate);
      }
      final String _tmpDataUrl;
      if (_stmt.isNull(_columnIndexOfDataUrl)) {
        _tmpDataUrl = null;
      } else {
        _tmpDataUrl = _stmt.getText(_columnIndexOfDataUrl);
      }
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Integer _tmpVersion;
      if (_stmt.isNull(_columnIndexOfVersion)) {
        _tmpVersion = null;
      } else {
        _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
      }
      _item = new SleepDbSyncEntity(_tmpCid,_tmpSid,_tmpDataTime,_tmpDate,_tmpDataUrl,_tmpDelStatus,_tmpSyncStatus,_tmpVersion);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Static form of insertBatch. It takes the DAO to reach the IGNORE adapter field and inserts on
  // the given connection, returning the row-id list as Object.
  public static Object insertListLambda(final SleepDbSyncDao_Impl dao, final List<SleepDbSyncEntity> data, final SQLiteConnection _connection) {

  return dao.__insertAdapterOfSleepDbSyncEntity_1.insertAndReturnIdsList(_connection, data);
  }

  // Static form of deleteByCidList. The placeholder count and the bind loop both come from
  // cidList, so the list must not change between them.
  public static Object deleteListLambda(final SleepDbSyncDao_Impl dao, final List<Long> cidList, final SQLiteConnection _connection) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM SleepDbSyncEntity WHERE cid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, cidList.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    for (Long _listItem : cidList) {
      if (_listItem == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _listItem);
      }
      _argIndex++;
    }
    // One step() runs the whole DELETE; an empty cidList deletes nothing.
    _stmt.step();
    return Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }

  // Static form of insertOrUpdate. It uses the REPLACE adapter, so clashing rows are overwritten,
  // and returns the row-id list as Object.
  public static Object insertArrayLambda(final SleepDbSyncDao_Impl dao, final SleepDbSyncEntity[] entities, final SQLiteConnection _connection) {

  return dao.__insertAdapterOfSleepDbSyncEntity.insertAndReturnIdsList(_connection, entities);
  }

  // Static form of delete. It removes each entity's row by cid on the given connection and returns
  // Unit.INSTANCE.
  public static Object deleteArrayLambda(final SleepDbSyncDao_Impl dao, final SleepDbSyncEntity[] entities, final SQLiteConnection _connection) {

  // The total of deleted rows that handleMultiple returns is discarded.
  dao.__deleteAdapterOfSleepDbSyncEntity.handleMultiple(_connection, entities);
  return Unit.INSTANCE;
  }
}
