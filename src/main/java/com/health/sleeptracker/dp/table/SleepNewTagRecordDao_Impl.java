/*
 * A Room data-access object for the SleepNewTagRecordEntity table. It binds entity fields to
 * INSERT and UPDATE statements and maps result rows back into entities. Every public operation
 * hands a lambda to DBUtil, which supplies a SQLiteConnection. Writes go through three adapters
 * created once in the constructor: insert-or-replace, insert-or-ignore, and update keyed by cid.
 * Reads prepare a statement, bind arguments, look up columns by name, build one entity per row,
 * and close the statement in finally. The static helpers at the end reach the same adapters and
 * row mapping from outside the instance methods.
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

/**
 * Implements SleepNewTagRecordDao against one RoomDatabase. The instance holds no per-call state
 * beyond the adapters, and each method opens and closes its own statement inside the DBUtil
 * lambda.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepNewTagRecordDao_Impl implements SleepNewTagRecordDao {
  // The database every DBUtil call runs against. DBUtil uses it to obtain the connection and,
  // where a method asks for it, to open a transaction.
  private final RoomDatabase __db;

  // Backs insertOrUpdateTags and insertOrUpdateTagsBlock. Its statement replaces an existing row
  // when the new row conflicts with it.
  private final EntityInsertAdapter<SleepNewTagRecordEntity> __insertAdapterOfSleepNewTagRecordEntity;

  // Backs insertBatch and insertBatchBlock. Its statement skips a row that would conflict instead
  // of failing.
  private final EntityInsertAdapter<SleepNewTagRecordEntity> __insertOrIgnoreAdapterOfSleepNewTagRecordEntity;

  // Backs updateEntity, updateBatch and their static counterparts. It rewrites every column of the
  // row whose cid matches the entity's cid.
  private final EntityDeleteOrUpdateAdapter<SleepNewTagRecordEntity> __updateAdapterOfSleepNewTagRecordEntity;

  // Builds all three adapters up front, so each call reuses them rather than creating them again.
  // The two insert adapters bind identically and differ only in the conflict clause of their SQL.
  public SleepNewTagRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepNewTagRecordEntity = new EntityInsertAdapter<SleepNewTagRecordEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepNewTagRecordEntity entity) {
        // tags and date are the only nullable columns. Each is bound as SQL NULL when null and as
        // text otherwise; the remaining six fields are primitives and are always bound as
        // integers.
        if (entity.getTags() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTags());
        }
        // Indices 1 to 8 must follow the column list in createQuery exactly. Reordering either one
        // without the other stores values in the wrong columns.
        statement.bindLong(2, entity.getReportId());
        statement.bindLong(3, entity.getUpdateTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        statement.bindLong(5, entity.getCid());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        statement.bindLong(8, entity.getSyncReportId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that collides on a unique or primary key has the old row removed
        // and the new one written, so the insert also serves as an overwrite.
        return "INSERT OR REPLACE INTO `SleepNewTagRecordEntity` (`tags`,`reportId`,`updateTime`,`date`,`cid`,`delStatus`,`syncStatus`,`syncReportId`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // The binding is a copy of the replace adapter's, so the same positions 1 to 8 apply, and the
    // two must be kept in step.
    this.__insertOrIgnoreAdapterOfSleepNewTagRecordEntity = new EntityInsertAdapter<SleepNewTagRecordEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepNewTagRecordEntity entity) {
        if (entity.getTags() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTags());
        }
        statement.bindLong(2, entity.getReportId());
        statement.bindLong(3, entity.getUpdateTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        statement.bindLong(5, entity.getCid());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        statement.bindLong(8, entity.getSyncReportId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, a conflicting row is silently skipped and the existing row stays
        // unchanged.
        return "INSERT OR IGNORE INTO `SleepNewTagRecordEntity` (`tags`,`reportId`,`updateTime`,`date`,`cid`,`delStatus`,`syncStatus`,`syncReportId`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Positions 1 to 8 fill the SET list, and position 9 fills the WHERE clause.
    this.__updateAdapterOfSleepNewTagRecordEntity = new EntityDeleteOrUpdateAdapter<SleepNewTagRecordEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepNewTagRecordEntity entity) {
        if (entity.getTags() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTags());
        }
        statement.bindLong(2, entity.getReportId());
        statement.bindLong(3, entity.getUpdateTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        statement.bindLong(5, entity.getCid());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        statement.bindLong(8, entity.getSyncReportId());
        // cid is bound a second time as the WHERE key. The row is therefore located by the
        // entity's own cid, and an entity whose cid matches no row changes nothing.
        statement.bindLong(9, entity.getCid());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception rather than
        // skipping or replacing. Inside DBUtil's transaction, that exception propagates out of the
        // block.
        return "UPDATE OR ABORT `SleepNewTagRecordEntity` SET `tags` = ?,`reportId` = ?,`updateTime` = ?,`date` = ?,`cid` = ?,`delStatus` = ?,`syncStatus` = ?,`syncReportId` = ? WHERE `cid` = ?";
      }
    };
  }

  // Returns no converters, because every column maps directly to a String, long or int and needs
  // no type conversion.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs read-only and outside a transaction, blocking the calling thread. It counts only rows
  // whose syncStatus is exactly 1, while queryUnSyncData selects any syncStatus above 0.
  @Override
  public int countUnSynced() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT COUNT(*) FROM SleepNewTagRecordEntity WHERE syncStatus = 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) always yields one row, even on an empty table, so an empty table produces 0
        // through the count itself. The else branch only covers a statement that returns no row.
        // The long result is narrowed to int.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when step or getLong throws.
        _stmt.close();
      }
    });
  }

  // Deletes every row whose cid appears in the list. It runs as a write inside a transaction and
  // completes with Unit through the continuation.
  @Override
  public Object deleteByCidList(final List<Long> cids, final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM SleepNewTagRecordEntity WHERE cid IN (");
    final int _inputSize = cids.size();
    // Adds one "?" per list element, separated by commas. For example, three cids produce "IN
    // (?,?,?)", and an empty list produces "IN ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text is fixed before the lambda runs. The list must therefore keep its size until
    // binding, or the placeholder count and the number of bound values will disagree.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : cids) {
          // A null element is bound as NULL. Under SQL comparison rules "cid IN (NULL)" matches no
          // row, so null entries delete nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step executes the DELETE. There is no result row to read, so the return value of
        // step is ignored.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns one page of rows in ascending updateTime order. For example, limit 20 with offset 40
  // skips the first 40 rows and returns at most the next 20.
  @Override
  public Object getPagedEntities(final int limit, final int offset,
      final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepNewTagRecordEntity ORDER BY updateTime ASC LIMIT ? OFFSET ?";
    // The flags mean read-only and inside a transaction, so all of the page's rows are read under
    // one transaction.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        // Each column index is resolved by name once, before the loop, and then reused for every
        // row. getColumnIndexOrThrow throws if the result set lacks that column.
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reportId");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncReportId");
        final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>();
        while (_stmt.step()) {
          final SleepNewTagRecordEntity _item;
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final long _tmpReportId;
          _tmpReportId = _stmt.getLong(_columnIndexOfReportId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final int _tmpDelStatus;
          // delStatus and syncStatus are read as long and narrowed to int, so stored values
          // outside the int range wrap.
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final long _tmpSyncReportId;
          _tmpSyncReportId = _stmt.getLong(_columnIndexOfSyncReportId);
          // The arguments follow the entity constructor's order (tags, reportId, updateTime, date,
          // cid, delStatus, syncStatus, syncReportId), which is the same order the adapters bind
          // in.
          _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Inserts all entities with the ignore adapter in one write transaction. It returns one row id
  // per entity, in input order; Room reports -1 for a row that was skipped.
  @Override
  public Object insertBatch(final List<SleepNewTagRecordEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertOrIgnoreAdapterOfSleepNewTagRecordEntity.insertAndReturnIdsList(_connection, entities);
    }, $completion);
  }

  // Inserts or overwrites each tag record through the replace adapter. All rows are written in one
  // write transaction, and their row ids are returned in array order.
  @Override
  public Object insertOrUpdateTags(final SleepNewTagRecordEntity[] tags,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleepNewTagRecordEntity.insertAndReturnIdsList(_connection, tags);
    }, $completion);
  }

  // Runs the interface's default body for this method inside a DBUtil transaction. Every DAO call
  // that body makes through this instance therefore commits or rolls back together.
  @Override
  public Object insertOrUpdateWithTimeCheck(final List<SleepNewTagRecordEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
              return SleepNewTagRecordDao.DefaultImpls.insertOrUpdateWithTimeCheck(SleepNewTagRecordDao_Impl.this, entities, _cont);
            }, $completion);
  }

  // Returns the rows whose cid is in the list. The IN clause is built with one placeholder per
  // element, as in deleteByCidList, and null elements match nothing.
  @Override
  public Object queryByCidList(final List<Long> cids,
      final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM SleepNewTagRecordEntity WHERE cid IN (");
    final int _inputSize = cids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The binding order follows the list order, and each element fills the next placeholder,
        // starting at index 1.
        for (Long _item : cids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reportId");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncReportId");
        final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>();
        while (_stmt.step()) {
          final SleepNewTagRecordEntity _item_1;
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final long _tmpReportId;
          _tmpReportId = _stmt.getLong(_columnIndexOfReportId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final long _tmpSyncReportId;
          _tmpSyncReportId = _stmt.getLong(_columnIndexOfSyncReportId);
          _item_1 = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the rows whose date text equals targetDate exactly. This is a plain string comparison,
  // so differently formatted dates do not match.
  @Override
  public Object queryByDate(final String targetDate,
      final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final String _sql = "select * from SleepNewTagRecordEntity  where date=?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null targetDate is bound as NULL. Since "date = NULL" is never true in SQL, a null
        // argument returns an empty list even when rows with a null date exist.
        if (targetDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetDate);
        }
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reportId");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncReportId");
        final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>();
        while (_stmt.step()) {
          final SleepNewTagRecordEntity _item;
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final long _tmpReportId;
          _tmpReportId = _stmt.getLong(_columnIndexOfReportId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final long _tmpSyncReportId;
          _tmpSyncReportId = _stmt.getLong(_columnIndexOfSyncReportId);
          _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Matches date against each listed string. A list of N dates yields N placeholders, and null
  // entries never match.
  @Override
  public Object queryByDates(final List<String> dates,
      final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from SleepNewTagRecordEntity where date in (");
    final int _inputSize = dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : dates) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reportId");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncReportId");
        final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>();
        while (_stmt.step()) {
          final SleepNewTagRecordEntity _item_1;
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final long _tmpReportId;
          _tmpReportId = _stmt.getLong(_columnIndexOfReportId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final long _tmpSyncReportId;
          _tmpSyncReportId = _stmt.getLong(_columnIndexOfSyncReportId);
          _item_1 = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Unlike the other list queries, this one runs read-only without a transaction. It returns every
  // row sharing the given reportId.
  @Override
  public Object queryRecordByReportId(final long reportId,
      final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final String _sql = "select * from SleepNewTagRecordEntity where reportId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, reportId);
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reportId");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncReportId");
        final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>();
        while (_stmt.step()) {
          final SleepNewTagRecordEntity _item;
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final long _tmpReportId;
          _tmpReportId = _stmt.getLong(_columnIndexOfReportId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final long _tmpSyncReportId;
          _tmpSyncReportId = _stmt.getLong(_columnIndexOfSyncReportId);
          _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Both bounds are inclusive, and the rows come back newest first.
  @Override
  public Object queryRecordByTime(final long startTime, final long endTime,
      final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    // For example, startTime 100 and endTime 200 include rows at exactly 100 and exactly 200. If
    // startTime exceeds endTime, no row can satisfy both conditions and the list is empty.
    final String _sql = "select * from SleepNewTagRecordEntity where updateTime >= ? and updateTime <= ? order by updateTime desc";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endTime);
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reportId");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncReportId");
        final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>();
        while (_stmt.step()) {
          final SleepNewTagRecordEntity _item;
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final long _tmpReportId;
          _tmpReportId = _stmt.getLong(_columnIndexOfReportId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final long _tmpSyncReportId;
          _tmpSyncReportId = _stmt.getLong(_columnIndexOfSyncReportId);
          _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Selects rows with any positive syncStatus, newest updateTime first, capped at pageSize. The
  // rows are read inside a read-only transaction.
  @Override
  public Object queryUnSyncData(final int pageSize,
      final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final String _sql = "select * from SleepNewTagRecordEntity  where syncStatus>0 order by updateTime desc limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // pageSize goes straight into LIMIT. A value of 0 returns no rows, and SQLite treats a
        // negative LIMIT as having no upper bound.
        _stmt.bindLong(_argIndex, pageSize);
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reportId");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncReportId");
        final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>();
        while (_stmt.step()) {
          final SleepNewTagRecordEntity _item;
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final long _tmpReportId;
          _tmpReportId = _stmt.getLong(_columnIndexOfReportId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final long _tmpSyncReportId;
          _tmpSyncReportId = _stmt.getLong(_columnIndexOfSyncReportId);
          _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Updates each entity by cid inside one write transaction. It returns how many rows changed in
  // total.
  @Override
  public Object updateBatch(final List<SleepNewTagRecordEntity> entities,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      int _total = 0;
      // handleMultiple adds up the rows affected per entity. Entities whose cid matches no row
      // contribute 0, so the total can be smaller than the list size.
      _total +=__updateAdapterOfSleepNewTagRecordEntity.handleMultiple(_connection, entities);
      return _total;
    }, $completion);
  }

  // Rewrites the row matching the entity's cid in a write transaction. The affected-row count is
  // discarded, so a missing row goes unnoticed by the caller.
  @Override
  public Object updateEntity(final SleepNewTagRecordEntity updateTagEntity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfSleepNewTagRecordEntity.handle(_connection, updateTagEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static Unit updateEntityBlock(final SleepNewTagRecordDao_Impl dao,
      final SleepNewTagRecordEntity entity, final SQLiteConnection connection) {
    // Uses the given dao's private update adapter on a connection the caller supplies. No
    // transaction is opened here.
    dao.__updateAdapterOfSleepNewTagRecordEntity.handle(connection, entity);
    return Unit.INSTANCE;
  }

  public static List<Long> insertOrUpdateTagsBlock(final SleepNewTagRecordDao_Impl dao,
      final SleepNewTagRecordEntity[] tags, final SQLiteConnection connection) {
    // Same replace insert as insertOrUpdateTags, but on the caller's connection. The returned ids
    // follow the array order.
    return dao.__insertAdapterOfSleepNewTagRecordEntity.insertAndReturnIdsList(connection, tags);
  }

  public static List<Long> insertBatchBlock(final SleepNewTagRecordDao_Impl dao,
      final List<SleepNewTagRecordEntity> entities, final SQLiteConnection connection) {
    // Same ignore insert as insertBatch, but on the caller's connection and without a transaction
    // of its own.
    return dao.__insertOrIgnoreAdapterOfSleepNewTagRecordEntity.insertAndReturnIdsList(connection, entities);
  }

  public static Integer updateBatchBlock(final SleepNewTagRecordDao_Impl dao,
      final List<SleepNewTagRecordEntity> entities, final SQLiteConnection connection) {
    // Returns the summed row count from handleMultiple. The caller supplies the connection and any
    // transaction.
    return dao.__updateAdapterOfSleepNewTagRecordEntity.handleMultiple(connection, entities);
  }

  public static Object insertOrUpdateWithTimeCheckBlock(final SleepNewTagRecordDao_Impl dao,
      final List<SleepNewTagRecordEntity> entities, final Continuation<? super List<Long>> continuation) {
    // Calls the interface's default body directly with the given continuation. Unlike
    // insertOrUpdateWithTimeCheck, it does not wrap the call in a transaction.
    return SleepNewTagRecordDao.DefaultImpls.insertOrUpdateWithTimeCheck(dao, entities, continuation);
  }

  public static List<SleepNewTagRecordEntity> queryByDateBlock(final String date,
      final SQLiteConnection connection) {
    // Passes the same SQL as queryByDate, the date argument, and readSleepNewTagRecordRows as the
    // row reader to DaoStatements.query.
    return DaoStatements.query(connection, "select * from SleepNewTagRecordEntity  where date=?", SleepNewTagRecordDao_Impl::readSleepNewTagRecordRows, date);
  }

  public static List<SleepNewTagRecordEntity> queryRecordByReportIdBlock(final long reportId,
      final SQLiteConnection connection) {
    // Passes the same SQL as queryRecordByReportId, with reportId as its single argument, and uses
    // the shared row reader.
    return DaoStatements.query(connection, "select * from SleepNewTagRecordEntity where reportId = ?", SleepNewTagRecordDao_Impl::readSleepNewTagRecordRows, reportId);
  }

  /** The unsynced rows, newest first, at most pageSize. */
  public static List<SleepNewTagRecordEntity> queryUnSyncDataBlock(final int pageSize, final SQLiteConnection connection) {
    // The SQL text matches queryUnSyncData, so both paths return the same rows for the same
    // pageSize.
    return DaoStatements.query(connection, "select * from SleepNewTagRecordEntity  where syncStatus>0 order by updateTime desc limit ?", SleepNewTagRecordDao_Impl::readSleepNewTagRecordRows, pageSize);
  }

  public static Integer countUnSyncedBlock(final SQLiteConnection connection) {
    // Uses the same COUNT query as countUnSynced and counts only rows with syncStatus equal to 1.
    return DaoStatements.count(connection, "SELECT COUNT(*) FROM SleepNewTagRecordEntity WHERE syncStatus = 1");
  }

  /** Maps every row of a SELECT * over SleepNewTagRecordEntity, in table column order. */
  static List<SleepNewTagRecordEntity> readSleepNewTagRecordRows(final SQLiteStatement _stmt) {
    // Columns are found by name rather than by position, so a statement listing them in another
    // order still maps correctly. The statement must already be bound and not yet stepped. Closing
    // it is left to the caller.
    final int _cTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
    final int _cReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reportId");
    final int _cUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final int _cDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
    final int _cCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _cDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _cSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _cSyncReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncReportId");
    final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>();
    // Each step advances to one row, and the loop ends when step returns false, consuming the
    // whole result. Nullable text columns become null, and delStatus and syncStatus are narrowed
    // to int.
    while (_stmt.step()) {
      _result.add(new SleepNewTagRecordEntity(
          (_stmt.isNull(_cTags) ? null : _stmt.getText(_cTags)),
          (_stmt.getLong(_cReportId)),
          (_stmt.getLong(_cUpdateTime)),
          (_stmt.isNull(_cDate) ? null : _stmt.getText(_cDate)),
          (_stmt.getLong(_cCid)),
          ((int) _stmt.getLong(_cDelStatus)),
          ((int) _stmt.getLong(_cSyncStatus)),
          (_stmt.getLong(_cSyncReportId))));
    }
    // An empty result set yields an empty list, never null.
    return _result;
  }
}
