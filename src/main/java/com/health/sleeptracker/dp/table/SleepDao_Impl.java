/*
 * Maps three tables (sleep sessions in SleepEntity, classification events in
 * SleepClassifyEventEntity, and SleepUnDetectEntity intervals) to SQLite statements through the
 * Room runtime, implementing SleepDao. Instance methods follow the Kotlin suspend calling
 * convention and wrap their SQL in DBUtil.performSuspending, performBlocking or
 * performInTransactionSuspending on the shared RoomDatabase. Bodies declared in SleepDao itself
 * are reached through SleepDao.DefaultImpls, with this object passed back in so those bodies can
 * call the queries defined here. Whole-entity inserts, updates and deletes go through five
 * adapters built once in the constructor, and the bind order of each adapter must match its SQL
 * column list. The static helpers repeat many of the queries against a SQLiteConnection the caller
 * already holds, so they open no transaction of their own and the caller owns that connection's
 * lifetime and commit.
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

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and are set once in the constructor. Every query method prepares its own
 * statement and closes it before returning, so no statement object is shared between calls or kept
 * between them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDao_Impl implements SleepDao {
  // The database handed to DBUtil by every instance method. The static helpers never touch it and
  // work only on the connection they receive, which is why several of them take the DAO as an
  // explicit argument just to reach its adapters.
  private final RoomDatabase __db;

  // Writes all eleven SleepEntity columns with INSERT OR REPLACE. It is used by
  // insertOrUpdateSleepEntity and by the static insertOrUpdateSleep and runInsertEntities, so a
  // change to its column list affects both the suspending and the on-connection write paths.
  private final EntityInsertAdapter<SleepEntity> __insertAdapterOfSleepEntity;

  // Ten-column INSERT OR REPLACE for classification events, shared by
  // insertOrUpdateSleepClassifyEvent and the static insertOrUpdateClassifyEvents.
  private final EntityInsertAdapter<SleepClassifyEventEntity> __insertAdapterOfSleepClassifyEventEntity;

  // Nine-column INSERT OR REPLACE for SleepUnDetectEntity rows, shared by
  // insertOrUpdateSleepUnDetectEntity and the static insertOrUpdateUnDetects.
  private final EntityInsertAdapter<SleepUnDetectEntity> __insertAdapterOfSleepUnDetectEntity;

  // DELETE by id for SleepEntity. Only the entity's id is read, so a partly filled entity with the
  // right id is enough to remove a row.
  private final EntityDeleteOrUpdateAdapter<SleepEntity> __deleteAdapterOfSleepEntity;

  // UPDATE by id for SleepEntity. It binds every column, so an update rewrites the whole row from
  // the entity rather than only the fields that changed.
  private final EntityDeleteOrUpdateAdapter<SleepEntity> __updateAdapterOfSleepEntity;

  public SleepDao_Impl(@NonNull final RoomDatabase __db) {
    // The database reference is stored before the adapters are built. The adapters keep no
    // connection of their own and receive one on each call, so they can be reused across any
    // number of calls and connections.
    this.__db = __db;
    // Bind positions are 1-based and follow the column list in createQuery exactly: startTime is
    // 1, endTime 2, isEmptyEvent 3, id 4 and so on up to syncProcessStatus at 11. Adding, removing
    // or reordering a column means changing this method and the SQL string together, or values
    // land in the wrong columns without any error.
    this.__insertAdapterOfSleepEntity = new EntityInsertAdapter<SleepEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepEntity entity) {
        // Times are bound as 64-bit longs with no conversion. Whatever unit the entity uses is
        // stored unchanged, and every range query in this class compares in that same unit.
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        // Booleans are stored as integers: true becomes 1 and false 0. The read paths below turn
        // any nonzero value back into true, so the round trip is exact for values written here.
        final int _tmp = entity.isEmptyEvent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The raw id is bound at position 4, and the nullif in the SQL turns an id of 0 into NULL.
        // Any other value, including a negative one, is written as given.
        statement.bindLong(4, entity.getId());
        final int _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isShort() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // addStatistics, delStatus, syncStatus and syncProcessStatus are plain integers that this
        // class never interprets. Only syncStatus appears in WHERE clauses here, compared as
        // greater than 0 in the unsynced queries and as equal to 1 in the unsynced counts.
        statement.bindLong(7, entity.getAddStatistics());
        statement.bindLong(8, entity.getDelStatus());
        statement.bindLong(9, entity.getSyncStatus());
        // syncCid is a nullable Long, so it needs an explicit NULL bind. Passing a null Long
        // straight to bindLong would auto-unbox it and throw a NullPointerException.
        if (entity.getSyncCid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSyncCid());
        }
        statement.bindLong(11, entity.getSyncProcessStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that conflicts on a unique key, such as an
        // equal nonzero id, and then inserts the new row, so an insert with a known id rewrites
        // the whole row. nullif(?, 0) yields NULL when the bound id is 0, so an id of 0 reaches
        // the table as NULL rather than as 0.
        return "INSERT OR REPLACE INTO `SleepEntity` (`startTime`,`endTime`,`isEmptyEvent`,`id`,`isLiked`,`isShort`,`addStatistics`,`delStatus`,`syncStatus`,`syncCid`,`syncProcessStatus`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    // Same pattern for SleepClassifyEventEntity: ten placeholders, with id at position 6 wrapped
    // in nullif and syncCid at position 9 bound as NULL when absent.
    this.__insertAdapterOfSleepClassifyEventEntity = new EntityInsertAdapter<SleepClassifyEventEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepClassifyEventEntity entity) {
        // sleepId ties the event to a SleepEntity id. Nothing in this adapter checks that such a
        // sleep row exists, so events can be stored for any sleepId.
        statement.bindLong(1, entity.getSleepId());
        statement.bindLong(2, entity.getConfidence());
        statement.bindLong(3, entity.getLight());
        // timestamp is the value that queryClassifyDataByDate filters on and that the unsynced
        // event queries sort by, newest first.
        statement.bindLong(4, entity.getTimestamp());
        statement.bindLong(5, entity.getMotion());
        statement.bindLong(6, entity.getId());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
        if (entity.getSyncCid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSyncCid());
        }
        statement.bindLong(10, entity.getSyncProcessStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        // The column order differs from the sleep adapter: id is the sixth column, so nullif wraps
        // the sixth placeholder. Moving id in the column list requires moving the nullif with it.
        return "INSERT OR REPLACE INTO `SleepClassifyEventEntity` (`sleepId`,`confidence`,`light`,`timestamp`,`motion`,`id`,`delStatus`,`syncStatus`,`syncCid`,`syncProcessStatus`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }
    };
    // Nine positions. isUnDetect is the only boolean and is written as 1 or 0 at position 4, while
    // syncCid at 8 is the only nullable value.
    this.__insertAdapterOfSleepUnDetectEntity = new EntityInsertAdapter<SleepUnDetectEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepUnDetectEntity entity) {
        statement.bindLong(1, entity.getSleepId());
        // startTime and endTime bound the interval that querySleepUnDetectEntityWithTime tests a
        // moment against. An endTime still at 0 keeps the row out of the unsynced queries and
        // counts, which require endTime != 0.
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getEndTime());
        final int _tmp = entity.isUnDetect() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        if (entity.getSyncCid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSyncCid());
        }
        statement.bindLong(9, entity.getSyncProcessStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        // id is the fifth column here, so nullif wraps the fifth placeholder. As with the other
        // adapters, an id of 0 is stored as NULL.
        return "INSERT OR REPLACE INTO `SleepUnDetectEntity` (`sleepId`,`startTime`,`endTime`,`isUnDetect`,`id`,`delStatus`,`syncStatus`,`syncCid`,`syncProcessStatus`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?)";
      }
    };
    // Only the id takes part in deletion. All other fields of the passed entity are ignored, so
    // stale values in them do not stop the row from being removed.
    this.__deleteAdapterOfSleepEntity = new EntityDeleteOrUpdateAdapter<SleepEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepEntity entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // A row is removed only when its id equals the entity's id. An id of 0, or one not in the
        // table, deletes nothing and raises no error.
        return "DELETE FROM `SleepEntity` WHERE `id` = ?";
      }
    };
    // Binds twelve values: the eleven SET columns in table order, then the id again at position 12
    // for the WHERE clause, so the row is located by the entity's current id.
    this.__updateAdapterOfSleepEntity = new EntityDeleteOrUpdateAdapter<SleepEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepEntity entity) {
        // Positions 1 to 11 repeat the insert adapter's order exactly, so the two bind methods
        // must stay in step when a column is added or renamed.
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        final int _tmp = entity.isEmptyEvent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getId());
        final int _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isShort() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        statement.bindLong(7, entity.getAddStatistics());
        statement.bindLong(8, entity.getDelStatus());
        statement.bindLong(9, entity.getSyncStatus());
        if (entity.getSyncCid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSyncCid());
        }
        statement.bindLong(11, entity.getSyncProcessStatus());
        // This second id bind feeds WHERE `id` = ?. Position 4 sets id to the same value, so the
        // key of a row never changes through this adapter.
        statement.bindLong(12, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this one statement and raise an error instead
        // of replacing the other row or ignoring the change. If no row has the id, the UPDATE
        // matches nothing and the table is left as it was.
        return "UPDATE OR ABORT `SleepEntity` SET `startTime` = ?,`endTime` = ?,`isEmptyEvent` = ?,`id` = ?,`isLiked` = ?,`isShort` = ?,`addStatistics` = ?,`delStatus` = ?,`syncStatus` = ?,`syncCid` = ?,`syncProcessStatus` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public Object insertOrUpdateSleepEntity(final SleepEntity[] sleep,
      final Continuation<? super List<Long>> $completion) {
    // The flags request write access (isReadOnly false) inside a transaction (true), so a failure
    // partway through the array rolls back the rows already written by this call. The returned
    // list holds one row id per entity in array order, and an empty array gives an empty list.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleepEntity.insertAndReturnIdsList(_connection, sleep);
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSleepClassifyEvent(final SleepClassifyEventEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    // Same write transaction as the sleep insert. Callers receive the new or replaced row ids for
    // the events, in the order the array gives them.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleepClassifyEventEntity.insertAndReturnIdsList(_connection, entity);
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSleepUnDetectEntity(final SleepUnDetectEntity[] unDetectEntity,
      final Continuation<? super List<Long>> $completion) {
    // The array is written in one transaction: either every SleepUnDetectEntity in it is stored,
    // or an exception leaves the table as it was before the call.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleepUnDetectEntity.insertAndReturnIdsList(_connection, unDetectEntity);
    }, $completion);
  }

  @Override
  public Object update(final SleepEntity entity, final Continuation<? super Unit> $completion) {
    // handle returns the number of rows changed, but that number is dropped here, so callers
    // cannot tell whether the id matched a row. Unit.INSTANCE is the value that completes the
    // Kotlin continuation for a function with no result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfSleepEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final SleepEntity[] sleep, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the DELETE once per array element inside the same transaction. Either
      // every listed id is removed or, if an exception occurs, none are.
      __deleteAdapterOfSleepEntity.handleMultiple(_connection, sleep);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object loadAllLongSleepData(final Continuation<? super List<SleepEntity>> $completion) {
    // The body lives in SleepDao's interface defaults and receives this instance, so its own DAO
    // calls land on the queries below. No DBUtil wrapper is added here, so any transaction must
    // come from inside that body.
    return SleepDao.DefaultImpls.loadAllLongSleepData(SleepDao_Impl.this, $completion);
  }

  @Override
  public Object loadAllLongSleepDataBy7DayGroup(final Continuation<? super List<? extends List<SleepEntity>>> $completion) {
    // Also delegated without a wrapper. Any grouping of sleeps into lists is done by the SleepDao
    // default body, not by SQL in this class.
    return SleepDao.DefaultImpls.loadAllLongSleepDataBy7DayGroup(SleepDao_Impl.this, $completion);
  }

  @Override
  public Object insetSleepEntityWithLimit(final SleepEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    // performInTransactionSuspending opens one transaction around the whole default body. Every
    // query and write the body makes through this instance commits together, or rolls back
    // together if the body throws.
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      return SleepDao.DefaultImpls.insetSleepEntityWithLimit(SleepDao_Impl.this, entity, _cont);
    }, $completion);
  }

  @Override
  public Object querySleepDataByStartTime(final long startTime, final long endTime,
      final Continuation<? super List<SleepEntity>> $completion) {
    // Selects sleeps whose startTime lies in the half-open range [startTime, endTime), latest
    // start first. With startTime 1000 and endTime 2000, a row starting at 1000 is included and a
    // row starting at 2000 is not.
    final String _sql = "SELECT * FROM SleepEntity WHERE startTime >= ? AND startTime < ?  ORDER BY startTime DESC";
    // isReadOnly true with inTransaction true: a read connection is used and the whole loop runs
    // in one read transaction, so every row comes from the same consistent view of the table.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // The statement is prepared on the connection DBUtil lends for this call and must not
      // outlive the call. The finally below closes it before the connection goes back.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The try/finally closes the prepared statement on every path, including when
      // getColumnIndexOrThrow or a getter throws. Without it the statement would stay open on the
      // connection.
      try {
        // Positions 1 and 2 follow the two ? marks in order: lower bound, then upper bound. If the
        // arguments are passed swapped, with startTime above endTime, the query selects nothing
        // instead of failing.
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        // Column indexes are looked up by name because SELECT * returns columns in table order,
        // which this code does not control. getColumnIndexOrThrow throws if a name is missing, so
        // a renamed column fails here rather than filling the wrong field.
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        // step() returns true for each row and false once the result is exhausted, so an empty
        // range returns an empty list and never null.
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          // The stored integer is read as a long, narrowed to int and then compared with 0. Any
          // nonzero value, for example a stored 2, reads as true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          // Narrowing a long to int keeps only the low 32 bits, so a stored 4294967297 would read
          // back as 1. The same cast is applied to delStatus, syncStatus and syncProcessStatus
          // below.
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          // isNull is checked first because getLong on a NULL column returns 0 in SQLite, which
          // would erase the difference between having no syncCid and having a syncCid of 0.
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          // The arguments follow the order in which the insert adapter binds columns, from
          // startTime first to syncProcessStatus last. They must follow SleepEntity's constructor
          // signature whenever a field is added.
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        // An ArrayList is returned even when it is empty, so callers can iterate over the result
        // without a null check.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object setUnDetectStartEvent(final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      return SleepDao.DefaultImpls.setUnDetectStartEvent(SleepDao_Impl.this, _cont);
    }, $completion);
  }

  @Override
  public Object setUnDetectEndEvent(final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      return SleepDao.DefaultImpls.setUnDetectEndEvent(SleepDao_Impl.this, _cont);
    }, $completion);
  }

  @Override
  public Object querySleepDataByEndTime(final long endTime,
                                        final Continuation<? super List<SleepEntity>> $completion) {
    // Returns every sleep ending at or after endTime. There is no upper bound and no ORDER BY, so
    // the row order is whatever SQLite produces and callers must not rely on it.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The only placeholder is compared with >=, so a sleep ending exactly at endTime is part
        // of the result.
        _stmt.bindLong(1, endTime);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        // Each matching row becomes one SleepEntity. With no LIMIT, a small endTime such as 0
        // loads every sleep with a non-negative endTime into memory.
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteOrUpdateSleepEntity(final long deleteId, final long updateId,
      final boolean updateIsLiked, final boolean updateIsShort,
      final Continuation<? super Unit> $completion) {
    // Whatever the SleepDao default body does with deleteId, updateId and the two flags runs in
    // the single transaction started here, so those changes commit together or roll back together.
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      return SleepDao.DefaultImpls.deleteOrUpdateSleepEntity(SleepDao_Impl.this, deleteId, updateId, updateIsLiked, updateIsShort, _cont);
    }, $completion);
  }

  @Override
  public Object queryLatestSleepDataByEndTimeShort(final long startTime, final long endTime,
      final int limit, final Continuation<? super List<SleepEntity>> $completion) {
    // Only rows whose isShort is stored as exactly 1 match. The range is [startTime, endTime) on
    // endTime, rows come back latest ending first, and at most limit rows are returned.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? AND isShort == 1 ORDER BY endTime DESC LIMIT ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        // limit is bound as a plain number. SQLite treats a negative LIMIT as no cap and LIMIT 0
        // as returning no rows.
        _stmt.bindLong(3, limit);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryLatestSleepDataByEndTimeWithoutShort(final long startTime, final long endTime,
      final int limit, final Continuation<? super List<SleepEntity>> $completion) {
    // No isShort condition is applied, so short and long sleeps both come back. The half-open
    // endTime range, the newest-first order and the limit are the same as in
    // queryLatestSleepDataByEndTimeShort.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? ORDER BY endTime DESC LIMIT ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        // With limit 1 this returns only the latest-ending sleep in the range.
        // queryLatestSleepDataByEndTimeAll gives the same row without wrapping it in a list.
        _stmt.bindLong(3, limit);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryLatestSleepDataByEndTimeAll(final long startTime, final long endTime,
      final Continuation<? super SleepEntity> $completion) {
    // The SQL has no LIMIT, but only the first stepped row is read, so the result is the sleep
    // with the largest endTime in [startTime, endTime), or null if there is none. For rows ending
    // at 1500 and 1800 in a range from 1000 to 2000, the 1800 row is returned.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? ORDER BY endTime DESC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final SleepEntity _result;
        // An if rather than a while: at most one row is converted, and the remaining rows are
        // dropped when the statement closes.
        if (_stmt.step()) {
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _result = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
        } else {
          // null completes the continuation, so the Kotlin caller receives no sleep rather than an
          // exception when the range holds nothing.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryLatestSleepDataByEndTime(final long startTime, final long endTime,
      final int isShort, final int limit, final Continuation<? super List<SleepEntity>> $completion) {
    // isShort is compared with ==, so pass 1 for short sleeps and 0 for long ones. Any other
    // number matches only rows that stored that exact value.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? AND isShort == ? ORDER BY endTime DESC LIMIT ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Four binds in placeholder order: range start, range end, the isShort value and the row
        // cap.
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        _stmt.bindLong(3, isShort);
        _stmt.bindLong(4, limit);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryAllSleepClassifyEvent(
      final Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    // The column list is spelled out with aliases, which fixes the result order, so the loop below
    // reads by position 0 to 9 instead of looking names up. Reordering this SELECT list without
    // changing the indexes would put values into the wrong fields. There is no WHERE and no ORDER
    // BY.
    final String _sql = "select `SleepClassifyEventEntity`.`sleepId` AS `sleepId`, `SleepClassifyEventEntity`.`confidence` AS `confidence`, `SleepClassifyEventEntity`.`light` AS `light`, `SleepClassifyEventEntity`.`timestamp` AS `timestamp`, `SleepClassifyEventEntity`.`motion` AS `motion`, `SleepClassifyEventEntity`.`id` AS `id`, `SleepClassifyEventEntity`.`delStatus` AS `delStatus`, `SleepClassifyEventEntity`.`syncStatus` AS `syncStatus`, `SleepClassifyEventEntity`.`syncCid` AS `syncCid`, `SleepClassifyEventEntity`.`syncProcessStatus` AS `syncProcessStatus` from SleepClassifyEventEntity";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>();
        while (_stmt.step()) {
          final SleepClassifyEventEntity _item;
          final long _tmpSleepId;
          // Position 0 is sleepId, 3 is timestamp, 5 is id and 8 is syncCid, following the aliases
          // in the SQL above.
          _tmpSleepId = _stmt.getLong(0);
          final int _tmpConfidence;
          _tmpConfidence = (int) (_stmt.getLong(1));
          final int _tmpLight;
          _tmpLight = (int) (_stmt.getLong(2));
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(3);
          final int _tmpMotion;
          _tmpMotion = (int) (_stmt.getLong(4));
          final long _tmpId;
          _tmpId = _stmt.getLong(5);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(6));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(7));
          final Long _tmpSyncCid;
          // The nullable syncCid at position 8 is tested before reading, for the same reason as in
          // the name-based loops: a NULL would otherwise read as 0.
          if (_stmt.isNull(8)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(8);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(9));
          _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryAll(final int isShort,
      final Continuation<? super List<SleepEntity>> $completion) {
    // Filters on an exact isShort value and orders by startTime, newest first. The static
    // queryAllOnConnection uses the same SQL on a caller-held connection.
    final String _sql = "select * from SleepEntity WHERE isShort == ? order by startTime desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // isShort is bound as given: 1 returns short sleeps and 0 long ones. Empty sleeps are not
        // filtered out here.
        _stmt.bindLong(1, isShort);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object loadCount(final Continuation<? super Integer> $completion) {
    // Counts sleeps with both isEmptyEvent and isShort stored as 0. loadCountAll drops the isShort
    // condition and so counts short sleeps as well.
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) produces one row, so the count is read from column 0 after the first step. A
        // table with no matching rows gives 0.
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
  public Object loadCountAll(final Continuation<? super Integer> $completion) {
    // Counts every non-empty sleep, short or not. For a table of three long sleeps, two short
    // sleeps and one empty sleep, this returns 5, while loadCount returns 3.
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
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
    }, $completion);
  }

  @Override
  public Object queryAllContainShort(final Continuation<? super List<SleepEntity>> $completion) {
    // No WHERE clause, so short, long and empty sleeps all come back, newest start first. As in
    // queryAllSleepClassifyEvent, explicit aliases fix the column order and the loop reads
    // positions 0 to 10.
    final String _sql = "select `SleepEntity`.`startTime` AS `startTime`, `SleepEntity`.`endTime` AS `endTime`, `SleepEntity`.`isEmptyEvent` AS `isEmptyEvent`, `SleepEntity`.`id` AS `id`, `SleepEntity`.`isLiked` AS `isLiked`, `SleepEntity`.`isShort` AS `isShort`, `SleepEntity`.`addStatistics` AS `addStatistics`, `SleepEntity`.`delStatus` AS `delStatus`, `SleepEntity`.`syncStatus` AS `syncStatus`, `SleepEntity`.`syncCid` AS `syncCid`, `SleepEntity`.`syncProcessStatus` AS `syncProcessStatus` from SleepEntity order by startTime desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          // Position 0 is startTime, 2 is isEmptyEvent, 3 is id, 5 is isShort, 9 is syncCid and 10
          // is syncProcessStatus, in the order of the SELECT list.
          _tmpStartTime = _stmt.getLong(0);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(1);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(2));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(3);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(4));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(5));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(6));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(7));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(8));
          final Long _tmpSyncCid;
          if (_stmt.isNull(9)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(9);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(10));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryClassifyDataByDate(final long startTime, final long endTime,
      final Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    // Both bounds are inclusive on timestamp, so an event at exactly endTime is included. There is
    // no ORDER BY, so events are not returned sorted by time.
    final String _sql = "select * from SleepClassifyEventEntity  where timestamp >= ? AND timestamp <= ? ";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfConfidence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confidence");
        final int _columnIndexOfLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "light");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfMotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motion");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>();
        while (_stmt.step()) {
          final SleepClassifyEventEntity _item;
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final int _tmpConfidence;
          _tmpConfidence = (int) (_stmt.getLong(_columnIndexOfConfidence));
          final int _tmpLight;
          _tmpLight = (int) (_stmt.getLong(_columnIndexOfLight));
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final int _tmpMotion;
          _tmpMotion = (int) (_stmt.getLong(_columnIndexOfMotion));
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object querySleepActData(final long startTime, final long endTime,
      final Continuation<? super List<SleepEntity>> $completion) {
    // Matches rows whose endTime is within [startTime, endTime], both inclusive, whose endTime is
    // strictly after the row's own startTime, and whose isShort is 0. A row with startTime 500 and
    // endTime 500 is left out even when 500 is in range, and so is a row whose endTime is still 0.
    final String _sql = "select * from SleepEntity  where endTime >= ? AND endTime <= ? AND endTime > startTime And isShort = 0";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The first bind is the lower bound and the second the upper bound for endTime. The row's
        // own startTime comes from the table, not from these parameters.
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object querySleepDataByDate(final long startTime, final long endTime,
      final Continuation<? super List<SleepEntity>> $completion) {
    // Inclusive on both ends of endTime, with no isShort, isEmptyEvent or duration filter, so for
    // the same range it returns at least every row that querySleepActData returns.
    final String _sql = "select * from SleepEntity  where endTime >= ? AND endTime <= ? ";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryUnDetectDataByDate(final long startTime, final long endTime,
      final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    // Selects SleepUnDetectEntity rows by endTime within [startTime, endTime], both ends
    // inclusive, in no set order. Rows whose endTime is still 0 appear only when the range
    // includes 0.
    final String _sql = "select * from SleepUnDetectEntity where endTime >= ? AND endTime <= ? ";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>();
        while (_stmt.step()) {
          final SleepUnDetectEntity _item;
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsUnDetect;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
          // isUnDetect uses the same 0/1 encoding as the SleepEntity flags, and any nonzero value
          // reads as true.
          _tmpIsUnDetect = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public int countSleepUnSynced() {
    // Counts sleeps with syncStatus exactly 1 and a nonzero endTime. This is narrower than
    // queryUnSyncSleepData, which accepts any syncStatus above 0, so a row with syncStatus 2 is
    // fetched there but not counted here.
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE syncStatus = 1  And endTime != 0";
    // performBlocking runs the query on the calling thread and returns the int directly, read-only
    // and without a transaction. The caller's thread waits until the count is read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // The primitive int result makes a missing row read as 0 rather than null, unlike the
        // boxed Integer counts of the suspending methods.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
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
  public int countClassifyEventUnSynced() {
    // The event table as mapped here has no endTime column, so only syncStatus = 1 is checked.
    final String _sql = "SELECT COUNT(*) FROM SleepClassifyEventEntity WHERE syncStatus = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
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
  public int countUnDetectUnSynced() {
    // Follows countSleepUnSynced for SleepUnDetectEntity: syncStatus exactly 1 and endTime not 0,
    // so intervals whose end is still 0 are left out of the count.
    final String _sql = "SELECT COUNT(*) FROM SleepUnDetectEntity WHERE syncStatus = 1 And endTime != 0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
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
  public Object queryReport(final int limit,
      final Continuation<? super List<SleepEntity>> $completion) {
    // Uses the same filter as loadCount (non-empty and non-short), newest start first, at most
    // limit rows. With limit 7 and loadCount returning 3, three rows come back.
    final String _sql = "SELECT * FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0 ORDER BY startTime DESC LIMIT ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // limit caps the row count. When more sleeps qualify than limit allows, only those with
        // the most recent starts are kept.
        _stmt.bindLong(1, limit);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryUnSyncUnDetectData(final int limit,
      final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    // Any positive syncStatus counts as unsynced here, and rows with endTime 0 are skipped. Rows
    // come back latest ending first, capped at limit.
    final String _sql = "select * from SleepUnDetectEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, limit);
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>();
        while (_stmt.step()) {
          final SleepUnDetectEntity _item;
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsUnDetect;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
          _tmpIsUnDetect = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryUnSyncClassifyData(final int limit,
      final Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    // Orders by timestamp, the only time column of the event table in this mapping. Events with
    // syncStatus above 0 are selected, whatever their sleepId.
    final String _sql = "select * from SleepClassifyEventEntity  where syncStatus>0 order by timestamp desc limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, limit);
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfConfidence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confidence");
        final int _columnIndexOfLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "light");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfMotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motion");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>();
        while (_stmt.step()) {
          final SleepClassifyEventEntity _item;
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final int _tmpConfidence;
          _tmpConfidence = (int) (_stmt.getLong(_columnIndexOfConfidence));
          final int _tmpLight;
          _tmpLight = (int) (_stmt.getLong(_columnIndexOfLight));
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final int _tmpMotion;
          _tmpMotion = (int) (_stmt.getLong(_columnIndexOfMotion));
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryUnSyncSleepData(final int limit,
      final Continuation<? super List<SleepEntity>> $completion) {
    // Same selection as queryUnSyncSleepOnConnection, which runQueryUnSynced calls with
    // Integer.MAX_VALUE as the limit.
    final String _sql = "select * from SleepEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, limit);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object querySleepDataByIds(final List<Long> ids,
      final Continuation<? super List<SleepEntity>> $completion) {
    // The SQL is built on each call because the number of placeholders depends on the list: three
    // ids give select * from SleepEntity WHERE id in (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from SleepEntity WHERE id in (");
    // The list size fixes the placeholder count here, and the bind loop walks the same list later.
    // The list must not change in between, or the placeholder count and the bind count would
    // differ.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding starts at 1 and advances once per element, following the placeholders in list
        // order. A null element binds NULL, and because NULL compares equal to nothing in SQL, it
        // matches no row.
        for (Long _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            // Unboxing happens only in this branch, after the null check, so a null element cannot
            // throw here.
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          // Rows come back in no set order, not in the order of ids. An id repeated in the list
          // still returns its row once, because IN only tests membership.
          final SleepEntity _item_1;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item_1 = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object querySleepBySyncCidList(final List<Long> syncCidList,
      final Continuation<? super List<SleepEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Matches sleeps by syncCid instead of id. Rows whose syncCid is NULL are never returned,
    // because NULL IN (...) is never true.
    _stringBuilder.append("SELECT * FROM SleepEntity WHERE syncCid IN (");
    final int _inputSize = syncCidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The same 1-based bind walk as in querySleepDataByIds. Every element, null or not, takes
        // exactly one position.
        for (Long _item : syncCidList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepEntity> _result = new ArrayList<SleepEntity>();
        while (_stmt.step()) {
          final SleepEntity _item_1;
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item_1 = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryUnDetectByCidList(final List<Long> syncCidList,
      final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Same placeholder expansion for SleepUnDetectEntity, keyed by syncCid. An empty list appends
    // no placeholders at all, leaving the text as IN ().
    _stringBuilder.append("SELECT * FROM SleepUnDetectEntity WHERE syncCid IN (");
    final int _inputSize = syncCidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : syncCidList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>();
        while (_stmt.step()) {
          final SleepUnDetectEntity _item_1;
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsUnDetect;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
          _tmpIsUnDetect = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item_1 = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryClassifyBySyncCidList(final List<Long> syncCidList,
      final Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Looks up classification events by syncCid. For two cids the SQL ends in IN (?,?), and the
    // bind loop fills positions 1 and 2.
    _stringBuilder.append("SELECT * FROM SleepClassifyEventEntity WHERE syncCid IN (");
    final int _inputSize = syncCidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : syncCidList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfConfidence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confidence");
        final int _columnIndexOfLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "light");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfMotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motion");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>();
        while (_stmt.step()) {
          final SleepClassifyEventEntity _item_1;
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final int _tmpConfidence;
          _tmpConfidence = (int) (_stmt.getLong(_columnIndexOfConfidence));
          final int _tmpLight;
          _tmpLight = (int) (_stmt.getLong(_columnIndexOfLight));
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final int _tmpMotion;
          _tmpMotion = (int) (_stmt.getLong(_columnIndexOfMotion));
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item_1 = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object countSleepActData(final long startTime, final long endTime,
      final Continuation<? super Integer> $completion) {
    // Counts with the same time conditions as querySleepActData but without its isShort = 0 term,
    // so short sleeps are counted too. The static countSleepActOnConnection runs identical SQL.
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE endTime >= ? AND endTime <= ? AND endTime > startTime";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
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
    }, $completion);
  }

  @Override
  public Object querySleepUnDetect(final long sleepId, final boolean present,
      final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    // Filters by one sleep and by the isUnDetect flag. present true matches rows stored with 1,
    // and false matches rows stored with 0.
    final String _sql = "select * from SleepUnDetectEntity where sleepId =? and isUnDetect =?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, sleepId);
        final int _tmp = present ? 1 : 0;
        _stmt.bindLong(2, _tmp);
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>();
        while (_stmt.step()) {
          final SleepUnDetectEntity _item;
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsUnDetect;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
          _tmpIsUnDetect = _tmp_1 != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateUnDetectWithTimeCheck(final List<SleepSyncUnDetectEntity> unDetects,
      final Continuation<? super List<Long>> $completion) {
    // The time-check logic is in SleepDao's default body. This wrapper makes everything that body
    // reads and writes through this instance part of one transaction.
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      return SleepDao.DefaultImpls.insertOrUpdateUnDetectWithTimeCheck(SleepDao_Impl.this, unDetects, _cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdateClassifyWithTimeCheck(
      final List<SleepSyncClassifyEventEntity> unDetects,
      final Continuation<? super List<Long>> $completion) {
    // Same single-transaction wrapper, here for a list of SleepSyncClassifyEventEntity items. A
    // failure anywhere in the default body rolls back all of its writes.
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      return SleepDao.DefaultImpls.insertOrUpdateClassifyWithTimeCheck(SleepDao_Impl.this, unDetects, _cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSleepWithTimeCheck(final List<SleepSyncEntity> sleepEntities,
      final Continuation<? super List<Long>> $completion) {
    // Same transaction wrapper for SleepSyncEntity items. The returned list of ids is produced by
    // the default body, not by an adapter here.
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      return SleepDao.DefaultImpls.insertOrUpdateSleepWithTimeCheck(SleepDao_Impl.this, sleepEntities, _cont);
    }, $completion);
  }

  @Override
  public Object countByClassify(final long sleepId, final Continuation<? super Integer> $completion) {
    // Counts every classification event for one sleepId, with no syncStatus or delStatus filter. A
    // sleep with no events yields 0.
    final String _sql = "select count(*) from SleepClassifyEventEntity where sleepId =?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, sleepId);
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
    }, $completion);
  }

  @Override
  public Object combineEventOrSound(final long sleepId,
      final Continuation<? super Triple<Boolean, Boolean, Boolean>> $completion) {
    // Passed straight to the SleepDao default body without any DBUtil wrapper, so the three
    // Boolean values of the Triple come from whatever queries that body makes on this instance.
    return SleepDao.DefaultImpls.combineEventOrSound(SleepDao_Impl.this, sleepId, $completion);
  }

  @Override
  public Object querySleepClassifyEvent(final long sleepId,
      final Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    final String _sql = "select * from SleepClassifyEventEntity where sleepId =?";
    // Unlike the other suspending reads, this passes inTransaction false, so the single SELECT
    // runs on a read connection without an explicit transaction. One statement still reads one
    // consistent state.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, sleepId);
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfConfidence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confidence");
        final int _columnIndexOfLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "light");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfMotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motion");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>();
        while (_stmt.step()) {
          final SleepClassifyEventEntity _item;
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final int _tmpConfidence;
          _tmpConfidence = (int) (_stmt.getLong(_columnIndexOfConfidence));
          final int _tmpLight;
          _tmpLight = (int) (_stmt.getLong(_columnIndexOfLight));
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final int _tmpMotion;
          _tmpMotion = (int) (_stmt.getLong(_columnIndexOfMotion));
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object querySleepUnDetectEntity(final long sleepId,
      final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    // Returns all SleepUnDetectEntity rows of the sleep, highest id first, so a caller taking
    // element 0 gets the row with the largest id.
    final String _sql = "select * from SleepUnDetectEntity where sleepId =? order by id desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, sleepId);
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>();
        while (_stmt.step()) {
          final SleepUnDetectEntity _item;
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsUnDetect;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
          _tmpIsUnDetect = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object querySleepUnDetectEntityWithTime(final long time,
      final Continuation<? super SleepUnDetectEntity> $completion) {
    // Finds an interval that covers time, with the start inclusive and the end exclusive. For a
    // row from 100 to 200, times 100 and 199 match and 200 does not. An interval whose endTime is
    // still 0 never matches a positive time.
    final String _sql = "SELECT * FROM SleepUnDetectEntity WHERE startTime <= ? AND endTime > ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // time is bound twice because it appears in both comparisons. Each ? takes its own bind
        // even when the value is the same.
        _stmt.bindLong(1, time);
        _stmt.bindLong(2, time);
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final SleepUnDetectEntity _result;
        // No ORDER BY: if intervals overlap, the query does not define which one is returned. Only
        // the first stepped row is used.
        if (_stmt.step()) {
          final long _tmpSleepId;
          _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsUnDetect;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
          _tmpIsUnDetect = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _result = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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
  public Object querySleepDataByIdsBatch(final List<Long> ids, final int batchSize,
      final Continuation<? super List<SleepEntity>> $completion) {
    // No SQL here. The SleepDao default body receives the ids and batchSize together with this
    // instance and builds the result itself.
    return SleepDao.DefaultImpls.querySleepDataByIdsBatch(SleepDao_Impl.this, ids, batchSize, $completion);
  }

  @Override
  public Object hasNextCount(final long endTime, final Continuation<? super Integer> $completion) {
    // Counts long sleeps ending strictly after endTime, so a result above 0 means a later
    // non-short sleep exists. With sleeps ending at 100 and 200 and endTime 100, the count is 1.
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE endTime > ? AND isShort == 0";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, endTime);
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
    }, $completion);
  }

  @Override
  public Object hasPrevCount(final long startTime, final Continuation<? super Integer> $completion) {
    // Counts long sleeps starting strictly before startTime. A row starting exactly at startTime
    // is not counted, so passing the current sleep's own start leaves that sleep out.
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE startTime < ? AND isShort == 0";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, startTime);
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
    }, $completion);
  }

  @Override
  public Object query(final long id, final Continuation<? super SleepEntity> $completion) {
    // Looks up one sleep by id. Only the first matching row is converted, and null comes back when
    // no row has that id.
    final String _sql = "select * from SleepEntity where id =? ";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
        final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
        final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
        final SleepEntity _result;
        if (_stmt.step()) {
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          final boolean _tmpIsEmptyEvent;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
          _tmpIsEmptyEvent = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final boolean _tmpIsLiked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_1 != 0;
          final boolean _tmpIsShort;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
          _tmpIsShort = _tmp_2 != 0;
          final int _tmpAddStatistics;
          _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final Long _tmpSyncCid;
          if (_stmt.isNull(_columnIndexOfSyncCid)) {
            _tmpSyncCid = null;
          } else {
            _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
          }
          final int _tmpSyncProcessStatus;
          _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
          _result = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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
  public Object onlyHasSound(final long sleepId, final Continuation<? super Boolean> $completion) {
    // Delegated in the same way as combineEventOrSound, with no transaction or connection wrapper
    // added here.
    return SleepDao.DefaultImpls.onlyHasSound(SleepDao_Impl.this, sleepId, $completion);
  }

  @Override
  public Object deleteSleepEntity(final long id, final Continuation<? super Unit> $completion) {
    // Removes only the sleep row. Classification events and SleepUnDetectEntity rows that carry
    // this id as their sleepId remain until deleteSleepClassifyEventEntity and
    // deleteSleepUnDetectEntity are called for it.
    final String _sql = "delete from SleepEntity where id =?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        // step() executes the DELETE, and its boolean result is ignored because a DELETE returns
        // no rows. Deleting an id that is absent changes nothing.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteSleepClassifyEventEntity(final long sleepId,
      final Continuation<? super Unit> $completion) {
    // Deletes every classification event with this sleepId in one statement. The write transaction
    // from performSuspending makes the deletion all-or-nothing.
    final String _sql = "delete from SleepClassifyEventEntity where sleepId =?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, sleepId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteSleepUnDetectEntity(final long sleepId,
      final Continuation<? super Unit> $completion) {
    // Clears all SleepUnDetectEntity rows for the sleep. How many rows were removed is not
    // reported to the caller.
    final String _sql = "delete from SleepUnDetectEntity where sleepId =?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, sleepId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every mapped column is an integer, boolean or nullable Long bound directly, so this DAO
    // needs no type converters and reports an empty list.
    return Collections.emptyList();
  }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static List<Long> insertOrUpdateSleep(final SleepDao_Impl dao, final SleepEntity entity,
      final SQLiteConnection connection) {
    // Wraps the single entity in a one-element array, so the returned list has exactly one row id.
    // Unlike insertOrUpdateSleepEntity, this opens no transaction, and the insert simply runs
    // within whatever the caller's connection has open.
    return dao.__insertAdapterOfSleepEntity.insertAndReturnIdsList(connection, new SleepEntity[] {entity});
  }

  public static List<Long> insertOrUpdateClassifyEvents(final SleepDao_Impl dao,
      final SleepClassifyEventEntity[] list, final SQLiteConnection connection) {
    // Runs the event insert adapter on the caller's connection. Because there is no transaction of
    // its own, a failure midway leaves the earlier elements of the array written unless the caller
    // rolls back.
    return dao.__insertAdapterOfSleepClassifyEventEntity.insertAndReturnIdsList(connection, list);
  }

  public static List<Long> insertOrUpdateUnDetects(final SleepDao_Impl dao,
      final SleepUnDetectEntity[] list, final SQLiteConnection connection) {
    // Writes SleepUnDetectEntity rows on the caller's connection. The row ids come back in the
    // order of the given array.
    return dao.__insertAdapterOfSleepUnDetectEntity.insertAndReturnIdsList(connection, list);
  }

  // Returns the list as Object, so callers must cast it to List<SleepEntity>. The SQL and row
  // mapping match queryAll, but they run directly on the given connection.
  public static Object queryAllOnConnection(final int isShort, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepEntity WHERE isShort == ? order by startTime desc";

  // The statement is prepared on the caller's connection and closed in the finally block. The
  // connection itself stays open and remains the caller's to manage.
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    // Whatever transaction is open on the caller's connection, if any, decides which concurrent
    // writes this read can see.
    _stmt.bindLong(1, isShort);
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
    final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
    final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepEntity> _result = new ArrayList<SleepEntity>();
    while (_stmt.step()) {
      final SleepEntity _item;
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsEmptyEvent;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
      _tmpIsEmptyEvent = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final boolean _tmpIsLiked;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
      _tmpIsLiked = _tmp_1 != 0;
      final boolean _tmpIsShort;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
      _tmpIsShort = _tmp_2 != 0;
      final int _tmpAddStatistics;
      _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // On-connection form of queryUnSyncClassifyData: positive syncStatus, newest timestamp first, at
  // most limit rows, returned as an Object holding a List<SleepClassifyEventEntity>.
  public static Object queryUnSyncClassifyOnConnection(final int limit, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepClassifyEventEntity  where syncStatus>0 order by timestamp desc limit ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, limit);
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfConfidence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confidence");
    final int _columnIndexOfLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "light");
    final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
    final int _columnIndexOfMotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motion");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>();
    while (_stmt.step()) {
      final SleepClassifyEventEntity _item;
      final long _tmpSleepId;
      _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      final int _tmpConfidence;
      _tmpConfidence = (int) (_stmt.getLong(_columnIndexOfConfidence));
      final int _tmpLight;
      _tmpLight = (int) (_stmt.getLong(_columnIndexOfLight));
      final long _tmpTimestamp;
      _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
      final int _tmpMotion;
      _tmpMotion = (int) (_stmt.getLong(_columnIndexOfMotion));
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // On-connection form of queryUnSyncSleepData. runQueryUnSynced calls it with Integer.MAX_VALUE
  // to lift the cap.
  public static Object queryUnSyncSleepOnConnection(final int limit, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, limit);
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
    final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
    final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepEntity> _result = new ArrayList<SleepEntity>();
    while (_stmt.step()) {
      final SleepEntity _item;
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsEmptyEvent;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
      _tmpIsEmptyEvent = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final boolean _tmpIsLiked;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
      _tmpIsLiked = _tmp_1 != 0;
      final boolean _tmpIsShort;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
      _tmpIsShort = _tmp_2 != 0;
      final int _tmpAddStatistics;
      _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // On-connection form of queryUnSyncUnDetectData: positive syncStatus and nonzero endTime, latest
  // ending first, at most limit rows.
  public static Object queryUnSyncUnDetectOnConnection(final int limit, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepUnDetectEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, limit);
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>();
    while (_stmt.step()) {
      final SleepUnDetectEntity _item;
      final long _tmpSleepId;
      _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsUnDetect;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
      _tmpIsUnDetect = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // On-connection form of queryReport: non-empty, non-short sleeps, newest start first, capped at
  // limit.
  public static Object queryReportOnConnection(final int limit, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0 ORDER BY startTime DESC LIMIT ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, limit);
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
    final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
    final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepEntity> _result = new ArrayList<SleepEntity>();
    while (_stmt.step()) {
      final SleepEntity _item;
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsEmptyEvent;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
      _tmpIsEmptyEvent = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final boolean _tmpIsLiked;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
      _tmpIsLiked = _tmp_1 != 0;
      final boolean _tmpIsShort;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
      _tmpIsShort = _tmp_2 != 0;
      final int _tmpAddStatistics;
      _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Gives the same boxed Integer result as hasNextCount. The value is 0 when no later long sleep
  // exists.
  public static Object hasNextCountOnConnection(final long endTime, final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE endTime > ? AND isShort == 0";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, endTime);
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

  // Counterpart of hasPrevCount on the caller's connection. A row starting exactly at startTime is
  // not counted.
  public static Object hasPrevCountOnConnection(final long startTime, final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE startTime < ? AND isShort == 0";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, startTime);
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

  // Single-row lookup by id, like query, returning the SleepEntity or null as a plain Object.
  public static Object queryByIdOnConnection(final long id, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepEntity where id =? ";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, id);
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
    final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
    final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final SleepEntity _result;
    if (_stmt.step()) {
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsEmptyEvent;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
      _tmpIsEmptyEvent = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final boolean _tmpIsLiked;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
      _tmpIsLiked = _tmp_1 != 0;
      final boolean _tmpIsShort;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
      _tmpIsShort = _tmp_2 != 0;
      final int _tmpAddStatistics;
      _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _result = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // All classification events of one sleep, in no set order, read on the caller's connection. Only
  // the transaction the caller holds applies here, whereas querySleepClassifyEvent runs without
  // one.
  public static Object queryClassifyEventsOnConnection(final long sleepId, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepClassifyEventEntity where sleepId =?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, sleepId);
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfConfidence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confidence");
    final int _columnIndexOfLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "light");
    final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
    final int _columnIndexOfMotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motion");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>();
    while (_stmt.step()) {
      final SleepClassifyEventEntity _item;
      final long _tmpSleepId;
      _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      final int _tmpConfidence;
      _tmpConfidence = (int) (_stmt.getLong(_columnIndexOfConfidence));
      final int _tmpLight;
      _tmpLight = (int) (_stmt.getLong(_columnIndexOfLight));
      final long _tmpTimestamp;
      _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
      final int _tmpMotion;
      _tmpMotion = (int) (_stmt.getLong(_columnIndexOfMotion));
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Unbounded read of sleeps ending at or after endTime, with no ORDER BY. Like
  // querySleepDataByEndTime, it can return nearly the whole table when endTime is small.
  public static Object queryByEndTimeOnConnection(final long endTime, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, endTime);
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
    final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
    final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepEntity> _result = new ArrayList<SleepEntity>();
    while (_stmt.step()) {
      final SleepEntity _item;
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsEmptyEvent;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
      _tmpIsEmptyEvent = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final boolean _tmpIsLiked;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
      _tmpIsLiked = _tmp_1 != 0;
      final boolean _tmpIsShort;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
      _tmpIsShort = _tmp_2 != 0;
      final int _tmpAddStatistics;
      _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // SleepUnDetectEntity rows of one sleep, highest id first, matching querySleepUnDetectEntity.
  public static Object queryUnDetectsOnConnection(final long sleepId, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepUnDetectEntity where sleepId =? order by id desc";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, sleepId);
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>();
    while (_stmt.step()) {
      final SleepUnDetectEntity _item;
      final long _tmpSleepId;
      _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsUnDetect;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
      _tmpIsUnDetect = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // The interval containing time, with the start inclusive and the end exclusive, or null. With
  // overlapping intervals, which row is chosen depends on SQLite's scan order.
  public static Object queryUnDetectWithTimeOnConnection(final long time, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepUnDetectEntity WHERE startTime <= ? AND endTime > ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, time);
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final SleepUnDetectEntity _result;
    if (_stmt.step()) {
      final long _tmpSleepId;
      _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsUnDetect;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
      _tmpIsUnDetect = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _result = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Number of classification events for the sleepId, boxed as Integer and returned as Object.
  public static Object countByClassifyOnConnection(final long sleepId, final SQLiteConnection _connection) {
    final String _sql = "select count(*) from SleepClassifyEventEntity where sleepId =?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, sleepId);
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

  // Deletes only the SleepEntity row with this id. The dependent rows need
  // deleteClassifyEventsOnConnection and deleteUnDetectsOnConnection, and running all three inside
  // one caller transaction keeps them from committing separately.
  public static Object deleteSleepOnConnection(final long id, final SQLiteConnection _connection) {
    final String _sql = "delete from SleepEntity where id =?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, id);
    _stmt.step();
    return Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }

  // Removes all classification events of the sleep on the caller's connection, without reporting
  // how many rows were removed.
  public static Object deleteClassifyEventsOnConnection(final long sleepId, final SQLiteConnection _connection) {
    final String _sql = "delete from SleepClassifyEventEntity where sleepId =?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, sleepId);
    _stmt.step();
    return Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }

  // Removes all SleepUnDetectEntity rows for the sleep on the caller's connection. Rows of other
  // sleeps are untouched.
  public static Object deleteUnDetectsOnConnection(final long sleepId, final SQLiteConnection _connection) {
    final String _sql = "delete from SleepUnDetectEntity where sleepId =?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, sleepId);
    _stmt.step();
    return Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }

  // Runs the same unfiltered, explicitly aliased SELECT as queryAllContainShort, so every sleep
  // comes back, newest start first, with its fields read by position.
  public static Object runQueryAll(final SQLiteConnection _connection) {
    final String _sql = "select `SleepEntity`.`startTime` AS `startTime`, `SleepEntity`.`endTime` AS `endTime`, `SleepEntity`.`isEmptyEvent` AS `isEmptyEvent`, `SleepEntity`.`id` AS `id`, `SleepEntity`.`isLiked` AS `isLiked`, `SleepEntity`.`isShort` AS `isShort`, `SleepEntity`.`addStatistics` AS `addStatistics`, `SleepEntity`.`delStatus` AS `delStatus`, `SleepEntity`.`syncStatus` AS `syncStatus`, `SleepEntity`.`syncCid` AS `syncCid`, `SleepEntity`.`syncProcessStatus` AS `syncProcessStatus` from SleepEntity order by startTime desc";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final List<SleepEntity> _result = new ArrayList<SleepEntity>();
    // Reads by index 0 to 10 because the aliased SELECT list fixes the column order, so no name
    // lookup is needed.
    while (_stmt.step()) {
      final SleepEntity _item;
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(0);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(1);
      final boolean _tmpIsEmptyEvent;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(2));
      _tmpIsEmptyEvent = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(3);
      final boolean _tmpIsLiked;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(4));
      _tmpIsLiked = _tmp_1 != 0;
      final boolean _tmpIsShort;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(5));
      _tmpIsShort = _tmp_2 != 0;
      final int _tmpAddStatistics;
      _tmpAddStatistics = (int) (_stmt.getLong(6));
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(7));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(8));
      final Long _tmpSyncCid;
      if (_stmt.isNull(9)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(9);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(10));
      _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Same count as countSleepUnSynced. The primitive int is boxed into the Object result, and 0 is
  // returned when no row comes back.
  public static Object runCountUnSynced(final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE syncStatus = 1  And endTime != 0";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final int _result;
    if (_stmt.step()) {
      _result = (int) (_stmt.getLong(0));
    } else {
      _result = 0;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Same count as loadCountAll: every non-empty sleep, short ones included.
  public static Object runCountAll(final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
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

  // Inserts or replaces the whole array with the sleep insert adapter on the caller's connection,
  // and returns the List<Long> of row ids as an Object.
  public static Object runInsertEntities(final SleepDao_Impl dao, final SleepEntity[] sleep, final SQLiteConnection _connection) {

  return dao.__insertAdapterOfSleepEntity.insertAndReturnIdsList(_connection, sleep);
  }

  // Same SQL as countSleepActData. countBetweenWith forwards to this method.
  public static Object countSleepActOnConnection(final long startTime, final long endTime, final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE endTime >= ? AND endTime <= ? AND endTime > startTime";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, startTime);
    _stmt.bindLong(2, endTime);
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

  // Same selection as queryLatestSleepDataByEndTimeShort: isShort exactly 1, half-open endTime
  // range, latest first. queryBetweenWith forwards here.
  public static Object queryLatestShortOnConnection(final long startTime, final long endTime, final int limit, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? AND isShort == 1 ORDER BY endTime DESC LIMIT ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.bindLong(1, startTime);
    _stmt.bindLong(2, endTime);
    _stmt.bindLong(3, limit);
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
    final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
    final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepEntity> _result = new ArrayList<SleepEntity>();
    while (_stmt.step()) {
      final SleepEntity _item;
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsEmptyEvent;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
      _tmpIsEmptyEvent = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final boolean _tmpIsLiked;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
      _tmpIsLiked = _tmp_1 != 0;
      final boolean _tmpIsShort;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
      _tmpIsShort = _tmp_2 != 0;
      final int _tmpAddStatistics;
      _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-level helpers named by the DaoEventDispatcher / SleepDao*Callback / SleepFlagCallback /
  // RecordMoodSleepFunction dispatchers.

  public static Object runQueryUnSynced(final SQLiteConnection _connection) {
    // Integer.MAX_VALUE is 2147483647, so the LIMIT allows up to that many rows of sleeps with a
    // positive syncStatus and a nonzero endTime.
    return queryUnSyncSleepOnConnection(Integer.MAX_VALUE, _connection);
  }

  public static Object runDeleteAll(final SQLiteConnection _connection) {
    // Empties SleepEntity only. The event and SleepUnDetectEntity tables keep their rows,
    // including those whose sleepId no longer matches any sleep.
    final SQLiteStatement _stmt = _connection.prepare("DELETE FROM SleepEntity");
    try {
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  public static Object runQueryLast(final SQLiteConnection _connection) {
    // LIMIT 1 leaves at most one row, so the method returns the sleep with the greatest endTime,
    // or null for an empty table.
    final String _sql = "SELECT * FROM SleepEntity ORDER BY endTime DESC LIMIT 1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
    final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
    final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepEntity> _result = new ArrayList<SleepEntity>();
    // The loop runs at most once because of LIMIT 1. Collecting into a list and taking element 0
    // gives the same row a single if would.
    while (_stmt.step()) {
      final SleepEntity _item;
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsEmptyEvent;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
      _tmpIsEmptyEvent = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final boolean _tmpIsLiked;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
      _tmpIsLiked = _tmp_1 != 0;
      final boolean _tmpIsShort;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
      _tmpIsShort = _tmp_2 != 0;
      final int _tmpAddStatistics;
      _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    // When two sleeps share the greatest endTime, the SQL does not set which one comes first, so
    // either may be returned.
    return _result.isEmpty() ? null : _result.get(0);
  } finally {
    _stmt.close();
  }
  }

  public static Object runQueryFirst(final SQLiteConnection _connection) {
    // Picks the earliest startTime rather than the latest endTime. An empty table gives null.
    final String _sql = "SELECT * FROM SleepEntity ORDER BY startTime ASC LIMIT 1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
    final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
    final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
    final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
    final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
    final int _columnIndexOfSyncCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncCid");
    final int _columnIndexOfSyncProcessStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncProcessStatus");
    final List<SleepEntity> _result = new ArrayList<SleepEntity>();
    while (_stmt.step()) {
      final SleepEntity _item;
      final long _tmpStartTime;
      _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
      final long _tmpEndTime;
      _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
      final boolean _tmpIsEmptyEvent;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
      _tmpIsEmptyEvent = _tmp != 0;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final boolean _tmpIsLiked;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
      _tmpIsLiked = _tmp_1 != 0;
      final boolean _tmpIsShort;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
      _tmpIsShort = _tmp_2 != 0;
      final int _tmpAddStatistics;
      _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
      final int _tmpDelStatus;
      _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
      final int _tmpSyncStatus;
      _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
      final Long _tmpSyncCid;
      if (_stmt.isNull(_columnIndexOfSyncCid)) {
        _tmpSyncCid = null;
      } else {
        _tmpSyncCid = _stmt.getLong(_columnIndexOfSyncCid);
      }
      final int _tmpSyncProcessStatus;
      _tmpSyncProcessStatus = (int) (_stmt.getLong(_columnIndexOfSyncProcessStatus));
      _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
      _result.add(_item);
    }
    return _result.isEmpty() ? null : _result.get(0);
  } finally {
    _stmt.close();
  }
  }

  public static Object runUpdateEntities(final SleepDao_Impl dao, final SleepEntity[] entities,
      final SQLiteConnection _connection) {
    // Runs the UPDATE OR ABORT adapter once per entity on the caller's connection. Entities whose
    // id is not stored are skipped silently, and a constraint failure aborts that statement with
    // an exception the caller must handle.
    dao.__updateAdapterOfSleepEntity.handleMultiple(_connection, entities);
    return Unit.INSTANCE;
  }

  /** Sets the liked flag of one sleep row. */
  public static Object runUpdateFlagById(final long id, final boolean flag,
      final SQLiteConnection _connection) {
    // Touches only isLiked. syncStatus and every other column keep their stored values, and an id
    // with no row updates nothing.
    final SQLiteStatement _stmt = _connection.prepare("UPDATE SleepEntity SET isLiked = ? WHERE id = ?");
    try {
      // true is stored as 1 and false as 0, the encoding that every read in this class turns back
      // into a boolean with != 0.
      _stmt.bindLong(1, flag ? 1L : 0L);
      _stmt.bindLong(2, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /** Sleeps ending in [start, end): their count (the int is the list page and is not used). */
  public static Object countBetweenWith(final long start, final long end, final int index,
      final SQLiteConnection _connection) {
    // The delegated count has no isShort condition, so short and long sleeps both count. Rows
    // whose endTime is not after their own startTime are left out.
    return countSleepActOnConnection(start, end, _connection);
  }

  /** The latest short sleeps ending in [start, end), at most limit of them. */
  public static Object queryBetweenWith(final long start, final long end, final int limit,
      final SQLiteConnection _connection) {
    // Rows come back latest endTime first, and limit follows SQLite's LIMIT rules, where a
    // negative value removes the cap.
    return queryLatestShortOnConnection(start, end, limit, _connection);
  }

  // The @Transaction default bodies of SleepDao, run inside performInTransactionSuspending.
  public static Object runClearInTransaction(final SleepDao_Impl dao, final Continuation continuation) {
    return SleepDao.DefaultImpls.setUnDetectEndEvent(dao, continuation);
  }

  public static Object runResetInTransaction(final SleepDao_Impl dao, final Continuation continuation) {
    return SleepDao.DefaultImpls.setUnDetectStartEvent(dao, continuation);
  }

  public static Object runSaveEntitiesInTransaction(final SleepDao_Impl dao, final SleepEntity[] entities,
      final Continuation continuation) {
    return SleepDao.DefaultImpls.insetSleepEntityWithLimit(dao, entities, continuation);
  }

  public static Object runInsertListInTransaction(final SleepDao_Impl dao, final List list,
      final Continuation continuation) {
    return SleepDao.DefaultImpls.insertOrUpdateSleepWithTimeCheck(dao, list, continuation);
  }

  public static Object runUpdateListInTransaction(final SleepDao_Impl dao, final List list,
      final Continuation continuation) {
    return SleepDao.DefaultImpls.insertOrUpdateClassifyWithTimeCheck(dao, list, continuation);
  }

  public static Object runDeleteListInTransaction(final SleepDao_Impl dao, final List list,
      final Continuation continuation) {
    return SleepDao.DefaultImpls.insertOrUpdateUnDetectWithTimeCheck(dao, list, continuation);
  }
}
