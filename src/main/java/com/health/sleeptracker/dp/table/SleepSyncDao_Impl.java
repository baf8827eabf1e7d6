/*
 * Implements the SleepSyncDao interface on Room for three sleep-sync tables, giving each a batch
 * upsert and a paged read. The public suspending methods hand work to DBUtil.performSuspending
 * along with a callback object built outside this class. Those callbacks come back through the
 * public static entry points, which forward to private methods that run on the connection Room
 * supplies. Writes go through three insert adapters built once in the constructor, and each
 * adapter's bind order must match its INSERT column list. Reads prepare a SELECT on every call and
 * map each row to a new entity.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepSyncDao_Impl implements SleepSyncDao {
  // Database given by the caller; every operation in this class runs on it through
  // performSuspending.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every SleepSyncEntity batch, so its SQL text is
  // fixed for the life of this DAO.
  private final EntityInsertAdapter<SleepSyncEntity> __insertAdapterOfSleepSyncEntity;

  private final EntityInsertAdapter<SleepSyncClassifyEventEntity> __insertAdapterOfSleepSyncClassifyEventEntity;

  private final EntityInsertAdapter<SleepSyncUnDetectEntity> __insertAdapterOfSleepSyncUnDetectEntity;

  public SleepSyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binding is 1-based and follows the column list in createQuery, so startTime is the first
    // placeholder and cid the eighth. The three flags are stored as 1 or 0 because SQLite has no
    // boolean type.
    this.__insertAdapterOfSleepSyncEntity = new EntityInsertAdapter<SleepSyncEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSyncEntity entity) {
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        final int _tmp = entity.isEmptyEvent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.isShort() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        statement.bindLong(6, entity.getAddStatistics());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getCid());
      }

      @Override
      @NonNull
      public String createQuery() {
        // Under INSERT OR REPLACE, a row that clashes with an existing row on a primary key or
        // unique constraint replaces the old row, so sending a record again updates it instead of
        // failing.
        return "INSERT OR REPLACE INTO `SleepSyncEntity` (`startTime`,`endTime`,`isEmptyEvent`,`isLiked`,`isShort`,`addStatistics`,`delStatus`,`cid`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfSleepSyncClassifyEventEntity = new EntityInsertAdapter<SleepSyncClassifyEventEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSyncClassifyEventEntity entity) {
        // Seven placeholders in createQuery's order, from confidence first to delStatus seventh;
        // adding a column means changing this list and the SQL together.
        statement.bindLong(1, entity.getConfidence());
        statement.bindLong(2, entity.getLight());
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getMotion());
        statement.bindLong(5, entity.getCid());
        statement.bindLong(6, entity.getSyncSleepCid());
        statement.bindLong(7, entity.getDelStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepSyncClassifyEventEntity` (`confidence`,`light`,`timestamp`,`motion`,`cid`,`syncSleepCid`,`delStatus`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfSleepSyncUnDetectEntity = new EntityInsertAdapter<SleepSyncUnDetectEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepSyncUnDetectEntity entity) {
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        // isUnDetect is written as 1 or 0 and read back in queryPagedUnDetectEntities as nonzero
        // meaning true.
        final int _tmp = entity.isUnDetect() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getSyncSleepCid());
        statement.bindLong(5, entity.getCid());
        statement.bindLong(6, entity.getDelStatus());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepSyncUnDetectEntity` (`startTime`,`endTime`,`isUnDetect`,`syncSleepCid`,`cid`,`delStatus`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insertOrUpdateSleepEntity(final SleepSyncEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // Runs as a write (read-only flag false) inside a transaction, so a failure partway through
    // the array rolls back the rows already inserted. The DaoDispatchLambda receives this DAO, the
    // array and a selector number. The Object returned is either the coroutine suspension marker
    // or the finished List<Long> of row ids.
    return DBUtil.performSuspending(__db, false, true, (kotlin.jvm.functions.Function1) new DaoDispatchLambda(this, entities, 9), $completion);
  }

  @Override
  public Object insertOrUpdateClassifyEventEntity(final SleepSyncClassifyEventEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // Same write-in-transaction path as the sleep upsert, but the callback carries the
    // classify-event array and its own selector number.
    return DBUtil.performSuspending(__db, false, true, (kotlin.jvm.functions.Function1) new DaoDispatchLambda(this, entities, 11), $completion);
  }

  @Override
  public Object insertOrUpdateUnDetectEntity(final SleepSyncUnDetectEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // Same write-in-transaction path, but the callback carries the undetect array and its own
    // selector number.
    return DBUtil.performSuspending(__db, false, true, (kotlin.jvm.functions.Function1) new DaoDispatchLambda(this, entities, 10), $completion);
  }

  @Override
  public Object getPagedSleepEntities(final int limit, final int offset,
      final Continuation<? super List<SleepSyncEntity>> $completion) {
    // The read-only flag is true, but the work still runs inside a transaction. The
    // IntPairDaoAction carries limit, offset and a selector number, and never holds this DAO
    // because the query methods are static.
    return DBUtil.performSuspending(__db, true, true, new IntPairDaoAction(limit, offset, 9), $completion);
  }

  @Override
  public Object getPagedClassifyEventEntities(final int limit, final int offset,
      final Continuation<? super List<SleepSyncClassifyEventEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, new IntPairDaoAction(limit, offset, 10), $completion);
  }

  @Override
  public Object getPagedUnDetectEntities(final int limit, final int offset,
      final Continuation<? super List<SleepSyncUnDetectEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, new IntPairDaoAction(limit, offset, 11), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to a long, int or boolean, so no type converter is
    // needed.
    return Collections.emptyList();
  }

  // Entry points used by the connection callbacks passed to performSuspending.
  public static List callInsertOrUpdateClassifyEventEntity(final SleepSyncDao_Impl impl,
      final SleepSyncClassifyEventEntity[] entities, final SQLiteConnection connection) {
    // These static entry points let code outside the class reach the private per-connection
    // methods. They take the connection Room opened for the current operation and never open one
    // themselves.
    return impl.insertOrUpdateClassifyEventEntityOnConnection(entities, connection);
  }

  public static List callInsertOrUpdateSleepEntity(final SleepSyncDao_Impl impl,
      final SleepSyncEntity[] entities, final SQLiteConnection connection) {
    return impl.insertOrUpdateSleepEntityOnConnection(entities, connection);
  }

  public static List callQueryPagedSleepEntities(final int limit, final int offset,
      final SQLiteConnection connection) {
    return queryPagedSleepEntities(limit, offset, connection);
  }

  public static List callQueryPagedClassifyEventEntities(final int limit, final int offset,
      final SQLiteConnection connection) {
    return queryPagedClassifyEventEntities(limit, offset, connection);
  }

  public static List callInsertOrUpdateUnDetectEntity(final SleepSyncDao_Impl impl,
      final SleepSyncUnDetectEntity[] entities, final SQLiteConnection connection) {
    return impl.insertOrUpdateUnDetectEntityOnConnection(entities, connection);
  }

  public static List callQueryPagedUnDetectEntities(final int limit, final int offset,
      final SQLiteConnection connection) {
    return queryPagedUnDetectEntities(limit, offset, connection);
  }

  private List insertOrUpdateSleepEntityOnConnection(final SleepSyncEntity[] entities,
      final SQLiteConnection __connection) {
    // insertAndReturnIdsList runs the prepared INSERT once per element and collects each SQLite
    // row id in array order, so an empty array gives an empty list.
    return __insertAdapterOfSleepSyncEntity.insertAndReturnIdsList(__connection, entities);
  }

  private List insertOrUpdateClassifyEventEntityOnConnection(
      final SleepSyncClassifyEventEntity[] entities, final SQLiteConnection __connection) {
    return __insertAdapterOfSleepSyncClassifyEventEntity.insertAndReturnIdsList(__connection, entities);
  }

  private List insertOrUpdateUnDetectEntityOnConnection(final SleepSyncUnDetectEntity[] entities,
      final SQLiteConnection __connection) {
    return __insertAdapterOfSleepSyncUnDetectEntity.insertAndReturnIdsList(__connection, entities);
  }

  private static List queryPagedSleepEntities(final int limit, final int offset,
      final SQLiteConnection _connection) {
    // For example, limit 20 and offset 40 return the 41st to 60th rows by ascending endTime. An
    // offset past the last row gives an empty list, and in SQLite a negative LIMIT removes the
    // upper bound.
    final String _sql = "SELECT * FROM SleepSyncEntity ORDER BY endTime ASC LIMIT ? OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Indices follow the order of the placeholders in the SQL: limit binds to the first and
      // offset to the second.
      _stmt.bindLong(_argIndex, limit);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      // Column names are looked up once, before the loop. The lookup throws if a column is absent,
      // so a schema mismatch fails before any row is read.
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
      final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
      final int _columnIndexOfIsShort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShort");
      final int _columnIndexOfAddStatistics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addStatistics");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final List<SleepSyncEntity> _result = new ArrayList<SleepSyncEntity>();
      // step moves forward one row per call and returns false after the last row, so a table with
      // no rows gives an empty list, never null.
      while (_stmt.step()) {
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final boolean _tmpEmptyEvent;
        final int _tmp;
        // Any nonzero value counts as true, so a stored 2 reads as true and only 0 reads as false.
        _tmp = (int) (_stmt.getLong(_columnIndexOfEmptyEvent));
        _tmpEmptyEvent = _tmp != 0;
        final boolean _tmpIsLiked;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
        _tmpIsLiked = _tmp_1 != 0;
        final boolean _tmpIsShort;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShort));
        _tmpIsShort = _tmp_2 != 0;
        final int _tmpAddStatistics;
        // The cast to int keeps only the low 32 bits. A stored 4294967297, which is 2^32 + 1,
        // would read back as 1.
        _tmpAddStatistics = (int) (_stmt.getLong(_columnIndexOfAddStatistics));
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        // Constructor arguments are positional, so this order must match SleepSyncEntity's
        // constructor exactly; swapping two long fields would compile and store them in the wrong
        // fields.
        _result.add(new SleepSyncEntity(_tmpStartTime,_tmpEndTime,_tmpEmptyEvent,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpCid));
      }
      return _result;
    } finally {
      // Closing in finally releases the prepared statement even when a column lookup or a row read
      // throws.
      _stmt.close();
    }
  }

  private static List queryPagedClassifyEventEntities(final int limit, final int offset,
      final SQLiteConnection _connection) {
    // Classify events are paged by timestamp, while the other two tables are paged by endTime.
    final String _sql = "SELECT * FROM SleepSyncClassifyEventEntity ORDER BY timestamp ASC LIMIT ? OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, limit);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      final int _columnIndexOfConfidence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confidence");
      final int _columnIndexOfLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "light");
      final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final int _columnIndexOfMotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motion");
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfSyncSleepCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSleepCid");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final List<SleepSyncClassifyEventEntity> _result = new ArrayList<SleepSyncClassifyEventEntity>();
      while (_stmt.step()) {
        final int _tmpConfidence;
        // confidence, light, motion and delStatus are narrowed to int, while timestamp, cid and
        // syncSleepCid stay long.
        _tmpConfidence = (int) (_stmt.getLong(_columnIndexOfConfidence));
        final int _tmpLight;
        _tmpLight = (int) (_stmt.getLong(_columnIndexOfLight));
        final long _tmpTimestamp;
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
        final int _tmpMotion;
        _tmpMotion = (int) (_stmt.getLong(_columnIndexOfMotion));
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        final long _tmpSyncSleepCid;
        _tmpSyncSleepCid = _stmt.getLong(_columnIndexOfSyncSleepCid);
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        // Arguments follow the SleepSyncClassifyEventEntity constructor's positional order, which
        // differs from the order of the column lookups above.
        _result.add(new SleepSyncClassifyEventEntity(_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpCid,_tmpSyncSleepCid,_tmpDelStatus));
      }
      return _result;
    } finally {
      // Released in finally so that a thrown read does not leave the statement open on Room's
      // connection.
      _stmt.close();
    }
  }

  private static List queryPagedUnDetectEntities(final int limit, final int offset,
      final SQLiteConnection _connection) {
    // Same paging rule as the sleep query: ascending endTime, then LIMIT and OFFSET taken from the
    // two bound values.
    final String _sql = "SELECT * FROM SleepSyncUnDetectEntity ORDER BY endTime ASC LIMIT ? OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, limit);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfIsUnDetect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnDetect");
      final int _columnIndexOfSyncSleepCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncSleepCid");
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final List<SleepSyncUnDetectEntity> _result = new ArrayList<SleepSyncUnDetectEntity>();
      while (_stmt.step()) {
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final boolean _tmpIsUnDetect;
        final int _tmp;
        // isUnDetect follows the same rule: 0 gives false and any other stored value gives true.
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsUnDetect));
        _tmpIsUnDetect = _tmp != 0;
        final long _tmpSyncSleepCid;
        _tmpSyncSleepCid = _stmt.getLong(_columnIndexOfSyncSleepCid);
        final long _tmpCid;
        _tmpCid = _stmt.getLong(_columnIndexOfCid);
        final int _tmpDelStatus;
        _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
        // The boolean comes third here, so constructor order again decides which long lands in
        // syncSleepCid and which in cid.
        _result.add(new SleepSyncUnDetectEntity(_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpSyncSleepCid,_tmpCid,_tmpDelStatus));
      }
      return _result;
    } finally {
      // Same cleanup rule: the statement is closed whether the loop ends normally or throws.
      _stmt.close();
    }
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static List insertSleepEntities(final SleepSyncDao_Impl impl,
      final SleepSyncEntity[] entities, final SQLiteConnection connection) {
    // Outer forwarding layer: it passes its arguments unchanged to callInsertOrUpdateSleepEntity,
    // which ends at the same adapter call in insertOrUpdateSleepEntityOnConnection.
    return callInsertOrUpdateSleepEntity(impl, entities, connection);
  }

  public static List insertUnDetectEntities(final SleepSyncDao_Impl impl,
      final SleepSyncUnDetectEntity[] entities, final SQLiteConnection connection) {
    // Forwards unchanged to callInsertOrUpdateUnDetectEntity and then on to the undetect adapter.
    return callInsertOrUpdateUnDetectEntity(impl, entities, connection);
  }

  public static List insertClassifyEventEntities(final SleepSyncDao_Impl impl,
      final SleepSyncClassifyEventEntity[] entities, final SQLiteConnection connection) {
    // Forwards unchanged to callInsertOrUpdateClassifyEventEntity and then on to the
    // classify-event adapter.
    return callInsertOrUpdateClassifyEventEntity(impl, entities, connection);
  }
}
