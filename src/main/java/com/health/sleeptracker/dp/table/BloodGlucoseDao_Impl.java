/*
 * Stores and reads blood-glucose records in a Room database, mapping each BloodGlucoseEntity to
 * one row of the BloodGlucoseEntity table with seven columns: cid, sid, value, statusId, addTime,
 * delStatus and syncStatus. Each public method passes DBUtil a lambda, and that lambda calls a
 * static helper that runs SQL on the SQLiteConnection DBUtil supplies. Inserts and updates go
 * through three adapters built once in the constructor. Reads and deletes prepare a statement,
 * bind arguments, step it and close it in a finally block. Most interface methods are Kotlin
 * suspend functions seen from Java: they take a Continuation and return Object, while
 * countUnSynced and deleteByCids block the calling thread.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds only final fields set in the constructor, so everything that varies between calls lives in
 * the locals and statements of that call.
 */
public final class BloodGlucoseDao_Impl implements BloodGlucoseDao {

    /**
     * Every call hands this database to DBUtil, which supplies the connection and, when the
     * transaction flag is true, wraps the block in a transaction.
     */
    private final RoomDatabase __db;

    /**
     * Used by insertOrUpdate; its INSERT OR REPLACE lets an incoming entity whose key clashes with
     * a stored row take that row's place instead of failing.
     */
    private final EntityInsertAdapter<BloodGlucoseEntity> __insertAdapterOfBloodGlucoseEntity;

    /**
     * Used by insertBatch; its INSERT OR IGNORE skips an entity whose key already exists, leaving
     * the stored row as it was, and goes on with the next entity.
     */
    private final EntityInsertAdapter<BloodGlucoseEntity> __insertAdapterOfBloodGlucoseEntity_1;

    /**
     * Used by updateBatch; rows are matched by cid, so an entity whose cid is not stored changes
     * nothing.
     */
    private final EntityDeleteOrUpdateAdapter<BloodGlucoseEntity> __updateAdapterOfBloodGlucoseEntity;

    public BloodGlucoseDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapters only supply SQL text and binding; running the statements and
        // gathering ids or counts is done by the EntityInsertAdapter and
        // EntityDeleteOrUpdateAdapter base classes.
        this.__insertAdapterOfBloodGlucoseEntity = new EntityInsertAdapter<BloodGlucoseEntity>() {
            @NonNull
            public String createQuery() {
                // The column list fixes the order of the seven placeholders, and bind below must
                // fill positions 1 to 7 in that same order, so adding a column means changing
                // both.
                return "INSERT OR REPLACE INTO `BloodGlucoseEntity` (`cid`,`sid`,`value`,`statusId`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                             @NonNull final BloodGlucoseEntity entity) {
                // Positions are 1-based. value is bound as a double, and the int fields statusId,
                // delStatus and syncStatus are widened to long because SQLite integer binding
                // takes a long.
                statement.bindLong(1, entity.getCid());
                statement.bindLong(2, entity.getSid());
                statement.bindDouble(3, entity.getValue());
                statement.bindLong(4, (long) entity.getStatusId());
                statement.bindLong(5, entity.getAddTime());
                statement.bindLong(6, (long) entity.getDelStatus());
                statement.bindLong(7, (long) entity.getSyncStatus());
            }
        };
        this.__insertAdapterOfBloodGlucoseEntity_1 = new EntityInsertAdapter<BloodGlucoseEntity>() {
            @NonNull
            public String createQuery() {
                // Matches the REPLACE query except for its conflict clause, so this bind method is
                // the same as the one above and the two must change together.
                return "INSERT OR IGNORE INTO `BloodGlucoseEntity` (`cid`,`sid`,`value`,`statusId`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                             @NonNull final BloodGlucoseEntity entity) {
                statement.bindLong(1, entity.getCid());
                statement.bindLong(2, entity.getSid());
                statement.bindDouble(3, entity.getValue());
                statement.bindLong(4, (long) entity.getStatusId());
                statement.bindLong(5, entity.getAddTime());
                statement.bindLong(6, (long) entity.getDelStatus());
                statement.bindLong(7, (long) entity.getSyncStatus());
            }
        };
        this.__updateAdapterOfBloodGlucoseEntity = new EntityDeleteOrUpdateAdapter<BloodGlucoseEntity>() {
            @NonNull
            public String createQuery() {
                // Seven SET placeholders plus an eighth in the WHERE clause, so bind fills eight
                // positions; cid is written back to itself, so an update never moves a row to a
                // different cid.
                return "UPDATE OR ABORT `BloodGlucoseEntity` SET `cid` = ?,`sid` = ?,`value` = ?,`statusId` = ?,`addTime` = ?,`delStatus` = ?,`syncStatus` = ? WHERE `cid` = ?";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                             @NonNull final BloodGlucoseEntity entity) {
                statement.bindLong(1, entity.getCid());
                statement.bindLong(2, entity.getSid());
                statement.bindDouble(3, entity.getValue());
                statement.bindLong(4, (long) entity.getStatusId());
                statement.bindLong(5, entity.getAddTime());
                statement.bindLong(6, (long) entity.getDelStatus());
                statement.bindLong(7, (long) entity.getSyncStatus());
                // Position 8 feeds WHERE cid and takes the same cid as position 1, so the row is
                // found and rewritten under the key it already has.
                statement.bindLong(8, entity.getCid());
            }
        };
    }

    @Override
    public Object insertBatch(final List<BloodGlucoseEntity> data,
                              final Continuation<? super List<Long>> $completion) {
        // Flags read-only false and transaction true: the whole list is inserted on one writable
        // connection in one transaction, so an exception part way rolls back the rows this call
        // already inserted. The result holds one row id per entity, in list order.
        return DBUtil.performSuspending(__db, false, true,
                (_connection) -> insertBatchOnConnection(BloodGlucoseDao_Impl.this, data, _connection),
                $completion);
    }

    @Override
    public Object updateBatch(final List<BloodGlucoseEntity> entityList,
                              final Continuation<? super Integer> $completion) {
        // Writable transaction as in insertBatch; the Integer delivered is the changed-row total
        // that the update adapter sums over the list.
        return DBUtil.performSuspending(__db, false, true,
                (_connection) -> updateBatchOnConnection(BloodGlucoseDao_Impl.this, entityList, _connection),
                $completion);
    }

    @Override
    public Object insertOrUpdateWithTimeCheck(final List<BloodGlucoseEntity> data,
                                              final Continuation<? super List<Long>> $completion) {
        // Runs the interface's default insertOrUpdateWithTimeCheck inside one transaction, so any
        // reads and writes it makes through this object are committed or rolled back together.
        return DBUtil.performInTransactionSuspending(__db,
                (_cont) -> BloodGlucoseDao.DefaultImpls.insertOrUpdateWithTimeCheck(BloodGlucoseDao_Impl.this, data, _cont),
                $completion);
    }

    /**
     * Takes only a lower time bound and returns every matching row, newest first.
     */
    @Override
    public Object queryByTime(final long addTime,
                              final Continuation<? super List<BloodGlucoseEntity>> $completion) {
        // Read-only flag true with the transaction flag true; readByTime does the SQL and the
        // mapping.
        return DBUtil.performSuspending(__db, true, true,
                (_connection) -> readByTime(addTime, _connection),
                $completion);
    }

    /**
     * Paged overload: a half-open time range plus page size and offset.
     */
    @Override
    public Object queryByTime(final long startTime, final long endTime, final int pageSize,
                              final int offset,
                              final Continuation<? super List<BloodGlucoseEntity>> $completion) {
        return DBUtil.performSuspending(__db, true, true,
                (_connection) -> readByTimeRangeLimit(startTime, endTime, pageSize, offset, _connection),
                $completion);
    }

    /**
     * Overload with a lower time bound and a row cap.
     */
    @Override
    public Object queryByTime(final long addTime,
                              final int limit,
                              final Continuation<? super List<BloodGlucoseEntity>> $completion) {
        return DBUtil.performSuspending(__db, true, true,
                (_connection) -> readByTimeLimit(addTime, limit, _connection),
                $completion);
    }

    @Override
    public Object queryByCidList(final List<Long> cidList,
                                 final Continuation<? super List<BloodGlucoseEntity>> $completion) {
        // The SQL is built when the call is made, with one placeholder per list element.
        // readByCidList later walks the same list to bind it, so the list must keep its size until
        // the query has run. For example, cidList [5, 9, 12] gives "SELECT * FROM
        // BloodGlucoseEntity WHERE cid IN (?,?,?)".
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM BloodGlucoseEntity WHERE cid IN (");
        // With an empty list no placeholder is added and the SQL ends in "IN ()", which SQLite
        // accepts and which matches no row, so the result is an empty list.
        StringUtil.appendPlaceholders(_stringBuilder, cidList.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performSuspending(__db, true, true,
                (_connection) -> readByCidList(_sql, cidList, _connection),
                $completion);
    }

    @Override
    public Object insertOrUpdate(final BloodGlucoseEntity[] data,
                                 final Continuation<? super List<Long>> $completion) {
        // Writable transaction using the REPLACE adapter; the ids returned follow the array order.
        return DBUtil.performSuspending(__db, false, true,
                (_connection) -> insertOrUpdateOnConnection(BloodGlucoseDao_Impl.this, data, _connection),
                $completion);
    }

    /**
     * Rows with the given syncStatus, newest first, at most limit of them; unlike the time queries
     * it does not filter on delStatus. SQLite reads a negative LIMIT as no limit, so limit -1
     * returns every match and limit 0 returns none.
     */
    @NonNull
    public static List<BloodGlucoseEntity> readBySyncStatus(final int syncStatus, final int limit,
                                                            @NonNull final SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM BloodGlucoseEntity where syncStatus=? ORDER BY addTime DESC LIMIT ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, syncStatus);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, limit);
            // SELECT * leaves the column order to the table definition, so indexes are looked up
            // by name once, before the loop; getColumnIndexOrThrow throws if a column is missing
            // instead of reading the wrong one.
            final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
            final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusId");
            final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
            final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
            // step() returns false after the last row, so a query with no match gives an empty
            // list, never null.
            while (_stmt.step()) {
                final BloodGlucoseEntity _item;
                final long _tmpCid;
                _tmpCid = _stmt.getLong(_columnIndexOfCid);
                final long _tmpSid;
                _tmpSid = _stmt.getLong(_columnIndexOfSid);
                final float _tmpValue;
                // value is read as a double and narrowed to float; a float that was widened to
                // double when it was bound comes back unchanged.
                _tmpValue = (float) (_stmt.getDouble(_columnIndexOfValue));
                final int _tmpStatusId;
                // The narrowing cast keeps the low 32 bits, so a stored integer outside int range
                // would wrap; values written through the adapters above started as ints and fit.
                _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
                final long _tmpAddTime;
                _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                // Constructor arguments follow the table's column order: cid, sid, value,
                // statusId, addTime, delStatus, syncStatus.
                _item = new BloodGlucoseEntity(_tmpCid, _tmpSid, _tmpValue, _tmpStatusId, _tmpAddTime, _tmpDelStatus, _tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the prepared statement even when binding, lookup or
            // stepping throws.
            _stmt.close();
        }
    }

    /**
     * sql is the string queryByCidList built, whose placeholder count equals cidList.size();
     * elements are bound in list order starting at position 1.
     */
    @NonNull
    public static List<BloodGlucoseEntity> readByCidList(@NonNull final String sql,
                                                         final List<Long> cidList,
                                                         @NonNull final SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            int _argIndex = 1;
            for (Long _item : cidList) {
                // A null element binds SQL NULL, and since a comparison with NULL is never true,
                // that placeholder matches no row.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
            final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
            final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusId");
            final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
            final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
            // The query has no ORDER BY, so rows come in whatever order SQLite returns them. A cid
            // repeated in cidList still yields its row once, because IN tests membership.
            while (_stmt.step()) {
                final BloodGlucoseEntity _item_1;
                final long _tmpCid;
                _tmpCid = _stmt.getLong(_columnIndexOfCid);
                final long _tmpSid;
                _tmpSid = _stmt.getLong(_columnIndexOfSid);
                final float _tmpValue;
                _tmpValue = (float) (_stmt.getDouble(_columnIndexOfValue));
                final int _tmpStatusId;
                _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
                final long _tmpAddTime;
                _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                _item_1 = new BloodGlucoseEntity(_tmpCid, _tmpSid, _tmpValue, _tmpStatusId, _tmpAddTime, _tmpDelStatus, _tmpSyncStatus);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public Object deleteByCidList(final List<Long> cidList,
                                  final Continuation<? super Unit> $completion) {
        // Built the same way as in queryByCidList: one placeholder per element, and an empty list
        // gives "IN ()", which deletes nothing.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM BloodGlucoseEntity WHERE cid IN (");
        StringUtil.appendPlaceholders(_stringBuilder, cidList.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Writable transaction; the list must keep its size until the helper has bound it.
        return DBUtil.performSuspending(__db, false, true,
                (_connection) -> deleteByCidList(_sql, cidList, _connection),
                $completion);
    }

    @Override
    public Object deleteByCid(final long cid, final Continuation<? super Integer> $completion) {
        // Delivers the number of rows the DELETE removed, for example 0 when no row has that cid.
        return DBUtil.performSuspending(__db, false, true,
                (_connection) -> deleteByCidOnConnection(cid, _connection),
                $completion);
    }

    /**
     * Static, so the lambda can pass the instance in and reach its private REPLACE adapter; each
     * array element is inserted in order and its row id collected.
     */
    @NonNull
    public static List<Long> insertOrUpdateOnConnection(
            @NonNull final BloodGlucoseDao_Impl _dao_Impl, final BloodGlucoseEntity[] entities,
            @NonNull final SQLiteConnection _connection) {
        return _dao_Impl.__insertAdapterOfBloodGlucoseEntity.insertAndReturnIdsList(_connection,
                entities);
    }

    @NonNull
    public static List<BloodGlucoseEntity> readByTime(final long addTime,
                                                      @NonNull final SQLiteConnection _connection) {
        // Only rows at or after addTime with delStatus 1, newest first. With addTime 1000, a row
        // at 1000 is returned and one at 999 is not.
        final String _sql = "select * from BloodGlucoseEntity where addTime>=? and delStatus=1 order by addTime desc";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, addTime);
            final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
            final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusId");
            final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
            final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
            while (_stmt.step()) {
                final BloodGlucoseEntity _item;
                final long _tmpCid;
                _tmpCid = _stmt.getLong(_columnIndexOfCid);
                final long _tmpSid;
                _tmpSid = _stmt.getLong(_columnIndexOfSid);
                final float _tmpValue;
                _tmpValue = (float) (_stmt.getDouble(_columnIndexOfValue));
                final int _tmpStatusId;
                _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
                final long _tmpAddTime;
                _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                _item = new BloodGlucoseEntity(_tmpCid, _tmpSid, _tmpValue, _tmpStatusId, _tmpAddTime, _tmpDelStatus, _tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Every row with delStatus 1, newest first and with no cap, so the whole matching set is held
     * in memory at once.
     */
    @NonNull
    public static List<BloodGlucoseEntity> readAllGlucose(
            @NonNull final SQLiteConnection _connection) {
        // The explicit, aliased column list fixes the result order, so the indexes below are the
        // constants 0 to 6 instead of name lookups; reordering this SELECT means changing them
        // too.
        final String _sql = "SELECT `BloodGlucoseEntity`.`cid` AS `cid`, `BloodGlucoseEntity`.`sid` AS `sid`, `BloodGlucoseEntity`.`value` AS `value`, `BloodGlucoseEntity`.`statusId` AS `statusId`, `BloodGlucoseEntity`.`addTime` AS `addTime`, `BloodGlucoseEntity`.`delStatus` AS `delStatus`, `BloodGlucoseEntity`.`syncStatus` AS `syncStatus` FROM BloodGlucoseEntity where delStatus=1 ORDER BY addTime DESC";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _columnIndexOfCid = 0;
            final int _columnIndexOfSid = 1;
            final int _columnIndexOfValue = 2;
            final int _columnIndexOfStatusId = 3;
            final int _columnIndexOfAddTime = 4;
            final int _columnIndexOfDelStatus = 5;
            final int _columnIndexOfSyncStatus = 6;
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
            while (_stmt.step()) {
                final BloodGlucoseEntity _item;
                final long _tmpCid;
                _tmpCid = _stmt.getLong(_columnIndexOfCid);
                final long _tmpSid;
                _tmpSid = _stmt.getLong(_columnIndexOfSid);
                final float _tmpValue;
                _tmpValue = (float) (_stmt.getDouble(_columnIndexOfValue));
                final int _tmpStatusId;
                _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
                final long _tmpAddTime;
                _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                _item = new BloodGlucoseEntity(_tmpCid, _tmpSid, _tmpValue, _tmpStatusId, _tmpAddTime, _tmpDelStatus, _tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Nullable
    public static BloodGlucoseEntity readLastEntity(@NonNull final SQLiteConnection _connection) {
        // ORDER BY addTime DESC with LIMIT 1 gives the newest row with delStatus 1; rows that
        // share the newest addTime have no further ordering.
        final String _sql = "SELECT `BloodGlucoseEntity`.`cid` AS `cid`, `BloodGlucoseEntity`.`sid` AS `sid`, `BloodGlucoseEntity`.`value` AS `value`, `BloodGlucoseEntity`.`statusId` AS `statusId`, `BloodGlucoseEntity`.`addTime` AS `addTime`, `BloodGlucoseEntity`.`delStatus` AS `delStatus`, `BloodGlucoseEntity`.`syncStatus` AS `syncStatus` FROM BloodGlucoseEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _columnIndexOfCid = 0;
            final int _columnIndexOfSid = 1;
            final int _columnIndexOfValue = 2;
            final int _columnIndexOfStatusId = 3;
            final int _columnIndexOfAddTime = 4;
            final int _columnIndexOfDelStatus = 5;
            final int _columnIndexOfSyncStatus = 6;
            final BloodGlucoseEntity _result;
            // if instead of while because LIMIT 1 allows at most one row; when there is none,
            // step() is false and null is returned, so callers must handle null.
            if (_stmt.step()) {
                final long _tmpCid;
                _tmpCid = _stmt.getLong(_columnIndexOfCid);
                final long _tmpSid;
                _tmpSid = _stmt.getLong(_columnIndexOfSid);
                final float _tmpValue;
                _tmpValue = (float) (_stmt.getDouble(_columnIndexOfValue));
                final int _tmpStatusId;
                _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
                final long _tmpAddTime;
                _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                _result = new BloodGlucoseEntity(_tmpCid, _tmpSid, _tmpValue, _tmpStatusId, _tmpAddTime, _tmpDelStatus, _tmpSyncStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public int countUnSynced() {
        // Blocks the calling thread until the count comes back; read-only flag true, transaction
        // flag false. The Integer from the helper is unboxed to int.
        return DBUtil.performBlocking(__db, true, false,
                (_connection) -> countUnSyncedOnConnection(_connection));
    }

    @NonNull
    public static Integer countUnSyncedOnConnection(
            @NonNull final SQLiteConnection _connection) {
        // Counts rows with syncStatus 1 whatever their delStatus, unlike the time and list
        // queries, which keep only delStatus 1.
        final String _sql = "SELECT COUNT(*) FROM BloodGlucoseEntity WHERE syncStatus = 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final Integer _result;
            // COUNT(*) yields one row even on an empty table, so the else branch returning 0 is
            // only a fallback; the count is narrowed from long to int.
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

    @NonNull
    public static List<Long> insertBatchOnConnection(@NonNull final BloodGlucoseDao_Impl _dao_Impl,
                                                     final List<BloodGlucoseEntity> entityList,
                                                     @NonNull final SQLiteConnection _connection) {
        // Uses the IGNORE adapter, whereas insertOrUpdateOnConnection uses the REPLACE one; both
        // return one id per entity in input order.
        return _dao_Impl.__insertAdapterOfBloodGlucoseEntity_1.insertAndReturnIdsList(_connection,
                entityList);
    }

    @NonNull
    public static Integer updateBatchOnConnection(@NonNull final BloodGlucoseDao_Impl _dao_Impl,
                                                  final List<BloodGlucoseEntity> entityList,
                                                  @NonNull final SQLiteConnection _connection) {
        // handleMultiple runs the UPDATE once per entity in list order and returns the sum of the
        // changed-row counts.
        return _dao_Impl.__updateAdapterOfBloodGlucoseEntity.handleMultiple(_connection, entityList);
    }

    /**
     * Returns Unit because the matching interface method is a suspend function with no value; its
     * lambda must still hand DBUtil a result.
     */
    @NonNull
    public static Unit deleteByCidList(@NonNull final String sql, final List<Long> cidList,
                                       @NonNull final SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            int _argIndex = 1;
            for (Long _item : cidList) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
            // A DELETE produces no rows, so one step runs the whole statement.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    @NonNull
    public static Integer deleteByCidOnConnection(final long cid,
                                                  @NonNull final SQLiteConnection _connection) {
        final String _sql = "DELETE FROM BloodGlucoseEntity WHERE cid = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, cid);
            _stmt.step();
            // Read after step and before close, so it reports the rows changed by this DELETE on
            // this connection; for example, deleting a cid that is not stored gives 0.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }

    @Override
    public void deleteByCids(final long... cids) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM BloodGlucoseEntity WHERE cid IN (");
        StringUtil.appendPlaceholders(_stringBuilder, cids.length);
        final String _sql = _stringBuilder.append(")").toString();
        // Runs on the caller's thread in a writable transaction; the lambda's result is discarded,
        // which is why the helper can return null.
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> deleteByCidsOnConnection(_sql, cids, _connection));
    }

    @Nullable
    public static Object deleteByCidsOnConnection(@NonNull final String sql, final long[] cids,
                                                  @NonNull final SQLiteConnection _connection) {
        // Placeholder count and binding both come from the same cids array, so the two always
        // agree.
        final SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            int _argIndex = 1;
            for (long _item : cids) {
                _stmt.bindLong(_argIndex, _item);
                _argIndex++;
            }
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    @Override
    public Object queryAllGlucose(final Continuation<? super List<BloodGlucoseEntity>> $completion) {
        // Read-only flag true, transaction flag false: one SELECT, run directly on a read
        // connection.
        return DBUtil.performSuspending(__db, true, false,
                (_connection) -> readAllGlucose(_connection),
                $completion);
    }

    @Override
    public Object queryBySyncStatus(final int syncStatus, final int limit,
                                    final Continuation<? super List<BloodGlucoseEntity>> $completion) {
        // Read-only, no transaction; readBySyncStatus does the SQL and the mapping.
        return DBUtil.performSuspending(__db, true, false,
                (_connection) -> readBySyncStatus(syncStatus, limit, _connection),
                $completion);
    }

    @Override
    public Object queryLast(
            final Continuation<? super BloodGlucoseEntity> $completion) {
        // The Continuation may receive null when no row has delStatus 1.
        return DBUtil.performSuspending(__db, true, false,
                (_connection) -> readLastEntity(_connection),
                $completion);
    }

    @NonNull
    public static List<BloodGlucoseEntity> readByTimeLimit(final long addTime, final int limit,
                                                           @NonNull final SQLiteConnection _connection) {
        // Like readByTime but capped: with addTime 1000 and limit 10 it returns the 10 newest rows
        // at or after 1000, or fewer if fewer match.
        final String _sql = "select * from BloodGlucoseEntity where addTime>=? and delStatus=1 order by addTime desc limit ? ";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, addTime);

            _argIndex = 2;
            _stmt.bindLong(_argIndex, limit);

            final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
            final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusId");
            final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
            final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
            while (_stmt.step()) {
                final BloodGlucoseEntity _item;
                final long _tmpCid;
                _tmpCid = _stmt.getLong(_columnIndexOfCid);
                final long _tmpSid;
                _tmpSid = _stmt.getLong(_columnIndexOfSid);
                final float _tmpValue;
                _tmpValue = (float) (_stmt.getDouble(_columnIndexOfValue));
                final int _tmpStatusId;
                _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
                final long _tmpAddTime;
                _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                _item = new BloodGlucoseEntity(_tmpCid, _tmpSid, _tmpValue, _tmpStatusId, _tmpAddTime, _tmpDelStatus, _tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @NonNull
    public static List<BloodGlucoseEntity> readByTimeRangeLimit(final long startTime, final long endTime,
                                                                final int pageSize, final int offset,
                                                                @NonNull final SQLiteConnection _connection) {
        // The time range is half-open, [startTime, endTime). With pageSize 20 and offset 40 it
        // skips the 40 newest matching rows and returns up to the next 20, which is the third
        // page.
        final String _sql = "select * from BloodGlucoseEntity where addTime>=? and addTime<? and delStatus=1 order by addTime desc LIMIT ? OFFSET ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, startTime);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, endTime);

            _argIndex = 3;
            // Positions 3 and 4 follow the placeholder order LIMIT then OFFSET; swapping them
            // would return offset rows after skipping pageSize rows.
            _stmt.bindLong(_argIndex, pageSize);

            _argIndex = 4;
            _stmt.bindLong(_argIndex, offset);

            final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
            final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusId");
            final int _columnIndexOfAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTime");
            final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
            while (_stmt.step()) {
                final BloodGlucoseEntity _item;
                final long _tmpCid;
                _tmpCid = _stmt.getLong(_columnIndexOfCid);
                final long _tmpSid;
                _tmpSid = _stmt.getLong(_columnIndexOfSid);
                final float _tmpValue;
                _tmpValue = (float) (_stmt.getDouble(_columnIndexOfValue));
                final int _tmpStatusId;
                _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
                final long _tmpAddTime;
                _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime);
                final int _tmpDelStatus;
                _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
                final int _tmpSyncStatus;
                _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                _item = new BloodGlucoseEntity(_tmpCid, _tmpSid, _tmpValue, _tmpStatusId, _tmpAddTime, _tmpDelStatus, _tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Empty because every column maps to a primitive that the statements bind and read directly,
     * so no type converter is needed.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
