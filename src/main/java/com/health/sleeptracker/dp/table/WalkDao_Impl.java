/*
 * Stores and reads walking step records in an SQLite table through Room's connection-based API.
 * Each public DAO method wraps a run helper in a function object and passes it to DBUtil. Insert,
 * deleteAll and the date-and-hour lookup block the caller, and the other reads suspend. Every
 * helper follows the same sequence: prepare a statement, bind arguments by 1-based index, step
 * through the rows, build one WalkEntity or DayWalkInfo per row, and close the statement in
 * finally. The only shared state is the database handle and the insert adapter, both fixed in the
 * constructor. Two aggregate queries return summed steps per date instead of raw rows.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.health.sleeptracker.ui.walk.model.DayWalkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class WalkDao_Impl implements WalkDao {
    /**
     * Every operation is run against this database through DBUtil; it is set once in the
     * constructor and never reassigned.
     */
    private final RoomDatabase __db;
    /**
     * Holds the upsert SQL and its binding order in one place, and every insert call reuses it.
     */
    private final EntityInsertAdapter<WalkEntity> __insertAdapterOfWalkEntity;

    public WalkDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfWalkEntity = new EntityInsertAdapter<WalkEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid to a new
                // entity. A non-zero id that already exists hits the key conflict, and OR REPLACE
                // overwrites that row. Example: id 0 adds a row, while id 5 replaces row 5 if
                // present and otherwise inserts it as 5.
                return "INSERT OR REPLACE INTO `WalkEntity` (`id`,`month`,`date`,`hour`,`step`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SQLiteStatement statement, @NonNull WalkEntity entity) {
                // Bind indexes 1 to 6 follow the column list in createQuery; changing the order on
                // one side without the other writes values into the wrong columns.
                statement.bindLong(1, entity.getId());
                // Month and date are the only nullable fields, so a null is bound as SQL NULL
                // rather than handed to bindText.
                if (entity.getMonth() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getMonth());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getDate());
                }
                statement.bindLong(4, entity.getHour());
                statement.bindLong(5, entity.getStep());
                statement.bindLong(6, entity.getUpdateTime());
            }
        };
    }

    @Override
    public List<Long> insert(final WalkEntity... log) {
        // The false flag requests a writable connection and the true flag wraps the work in a
        // transaction, so all entities passed in one call are written together. The result holds
        // one row id per entity, in argument order.
        return (List) DBUtil.performBlocking(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return WalkDao_Impl.this.runInsert(log, (SQLiteConnection) connection);
            }
        });
    }

    @Override
    public Object queryStepForLess(final long time, final Continuation<? super List<WalkEntity>> $completion) {
        // Read-only and transactional; the rows are delivered through the continuation, not by
        // blocking the caller.
        return DBUtil.performSuspending(this.__db, true, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return WalkDao_Impl.runQueryStepForLess(time, (SQLiteConnection) connection);
            }
        }, $completion);
    }

    @Override
    public List<WalkEntity> queryStep(final String date, final int hour) {
        // Unlike the date-only overload, this one blocks the calling thread until every matching
        // row has been read.
        return (List) DBUtil.performBlocking(this.__db, true, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return WalkDao_Impl.runQueryStepByDateHour(date, hour, (SQLiteConnection) connection);
            }
        });
    }

    @Override
    public Object queryStep(final String date, final Continuation<? super List<WalkEntity>> $completion) {
        return DBUtil.performSuspending(this.__db, true, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return WalkDao_Impl.runQueryStepByDate(date, (SQLiteConnection) connection);
            }
        }, $completion);
    }

    @Override
    public Object queryStep(final List<String> dates, final Continuation<? super List<WalkEntity>> $completion) {
        // One "?" placeholder per requested date
        StringBuilder stringBuilder = new StringBuilder("select * from WalkEntity where date in (");
        // Example: three dates produce "in (?,?,?)", and an empty list writes no placeholders and
        // binds nothing. The SQL text is built before the lambda, so its placeholder count is
        // fixed by the list size at call time.
        StringUtil.appendPlaceholders(stringBuilder, dates.size());
        stringBuilder.append(") order by updateTime");
        final String _sql = stringBuilder.toString();
        return DBUtil.performSuspending(this.__db, true, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                // The same list that sized the placeholders is iterated again for binding, so its
                // order decides which date lands in which placeholder.
                return WalkDao_Impl.runQueryStepByDates(_sql, dates, (SQLiteConnection) connection);
            }
        }, $completion);
    }

    @Override
    public Object queryStepForGreater(final long time, final Continuation<? super List<WalkEntity>> $completion) {
        return DBUtil.performSuspending(this.__db, true, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                // Pairs with queryStepForLess: one uses a strict bound and the other an inclusive
                // one, so for a single cutoff time each row belongs to exactly one of the two
                // results.
                return WalkDao_Impl.runQueryStepForGreater(time, (SQLiteConnection) connection);
            }
        }, $completion);
    }

    @Override
    public Object queryByTime(final long startTime, final long endTime, final Continuation<? super List<DayWalkInfo>> $completion) {
        return DBUtil.performSuspending(this.__db, true, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                // Both bounds are inclusive. The result is one summed entry per date, not one
                // entry per stored row.
                return WalkDao_Impl.runQueryByTime(startTime, endTime, (SQLiteConnection) connection);
            }
        }, $completion);
    }

    @Override
    public Object queryStepList(final String startDate, final Continuation<? super List<DayWalkInfo>> $completion) {
        return DBUtil.performSuspending(this.__db, true, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                // A null end date selects the open-ended query, so every date from startDate
                // upward is summed.
                return WalkDao_Impl.runQueryStepList(startDate, null, (SQLiteConnection) connection);
            }
        }, $completion);
    }

    @Override
    public Object queryStepList(final String startDate, final String endDate, final Continuation<? super List<DayWalkInfo>> $completion) {
        return DBUtil.performSuspending(this.__db, true, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return WalkDao_Impl.runQueryStepList(startDate, endDate, (SQLiteConnection) connection);
            }
        }, $completion);
    }

    @Override
    public Object queryStepByMonth(final String month, final Continuation<? super List<WalkEntity>> $completion) {
        return DBUtil.performSuspending(this.__db, true, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return WalkDao_Impl.runQueryStepByMonth(month, (SQLiteConnection) connection);
            }
        }, $completion);
    }

    @Override
    public void deleteAll() {
        // A writable, transactional call whose function result is ignored, because deleteAll
        // returns nothing.
        DBUtil.performBlocking(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return WalkDao_Impl.runDeleteAll((SQLiteConnection) connection);
            }
        });
    }

    private List runInsert(WalkEntity[] walkEntityArr, SQLiteConnection _connection) {
        // The adapter executes the upsert once per entity and collects the row id of each in
        // order.
        return this.__insertAdapterOfWalkEntity.insertAndReturnIdsList(_connection, walkEntityArr);
    }

    public static List runQueryStepForLess(long time, SQLiteConnection _connection) {
        List _result;
        // Strict less-than. Example: with time 1000, a row stamped 1000 is returned only by
        // runQueryStepForGreater, never here.
        String _sql = "select * from WalkEntity where updateTime < ?  order by updateTime";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindLong(1, time);
            // Column positions are looked up by name once, before the loop, because select *
            // returns the table's column order. The lookup throws if a column is missing rather
            // than reading a wrong index.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
            int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
            int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            _result = new ArrayList();
            while (_stmt.step()) {
                long _tmpId = _stmt.getLong(_columnIndexOfId);
                // The isNull check maps a NULL text column back to a Java null, mirroring how bind
                // writes null fields.
                String _tmpMonth = _stmt.isNull(_columnIndexOfMonth) ? null : _stmt.getText(_columnIndexOfMonth);
                String _tmpDate = _stmt.isNull(_columnIndexOfDate) ? null : _stmt.getText(_columnIndexOfDate);
                // Hour and step are read as long and narrowed to int to fit the WalkEntity
                // constructor.
                int _tmpHour = (int) _stmt.getLong(_columnIndexOfHour);
                int _tmpStep = (int) _stmt.getLong(_columnIndexOfStep);
                long _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                _result.add(new WalkEntity(_tmpId, _tmpMonth, _tmpDate, _tmpHour, _tmpStep, _tmpUpdateTime));
            }
            return _result;
        } finally {
            // Closing in finally releases the statement even when binding, column lookup or
            // stepping throws.
            _stmt.close();
        }
    }

    private static List runQueryStepByDateHour(String date, int hour, SQLiteConnection _connection) {
        List _result;
        // In SQL, date = NULL is never true, so a null date returns an empty list rather than rows
        // whose date is NULL.
        String _sql = "select * from WalkEntity where date = ? and hour=? order by updateTime";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (date == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, date);
            }
            // The second placeholder is the hour, so rows match only when both the date and the
            // hour are equal.
            _stmt.bindLong(2, hour);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
            int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
            int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            _result = new ArrayList();
            while (_stmt.step()) {
                long _tmpId = _stmt.getLong(_columnIndexOfId);
                String _tmpMonth = _stmt.isNull(_columnIndexOfMonth) ? null : _stmt.getText(_columnIndexOfMonth);
                String _tmpDate = _stmt.isNull(_columnIndexOfDate) ? null : _stmt.getText(_columnIndexOfDate);
                int _tmpHour = (int) _stmt.getLong(_columnIndexOfHour);
                int _tmpStep = (int) _stmt.getLong(_columnIndexOfStep);
                long _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                _result.add(new WalkEntity(_tmpId, _tmpMonth, _tmpDate, _tmpHour, _tmpStep, _tmpUpdateTime));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    public static List runQueryStepByDate(String date, SQLiteConnection _connection) {
        List _result;
        // Sorted newest first, whereas the other entity queries return rows oldest first.
        String _sql = "select * from WalkEntity where date = ? order by updateTime DESC";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (date == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, date);
            }
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
            int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
            int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            _result = new ArrayList();
            while (_stmt.step()) {
                long _tmpId = _stmt.getLong(_columnIndexOfId);
                String _tmpMonth = _stmt.isNull(_columnIndexOfMonth) ? null : _stmt.getText(_columnIndexOfMonth);
                String _tmpDate = _stmt.isNull(_columnIndexOfDate) ? null : _stmt.getText(_columnIndexOfDate);
                int _tmpHour = (int) _stmt.getLong(_columnIndexOfHour);
                int _tmpStep = (int) _stmt.getLong(_columnIndexOfStep);
                long _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                _result.add(new WalkEntity(_tmpId, _tmpMonth, _tmpDate, _tmpHour, _tmpStep, _tmpUpdateTime));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * The SQL arrives prebuilt from queryStep, already holding exactly one placeholder per element
     * of dates.
     */
    private static List runQueryStepByDates(String _sql, List dates, SQLiteConnection _connection) {
        List _result;
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Placeholders are 1-based and are filled in iterator order, matching the order
            // appendPlaceholders wrote them.
            int _argIndex = 1;
            Iterator it = dates.iterator();
            while (it.hasNext()) {
                String _item = (String) it.next();
                // A null element is bound as NULL. It never equals any stored date, so it adds no
                // rows.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _item);
                }
                _argIndex++;
            }
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
            int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
            int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            _result = new ArrayList();
            while (_stmt.step()) {
                long _tmpId = _stmt.getLong(_columnIndexOfId);
                String _tmpMonth = _stmt.isNull(_columnIndexOfMonth) ? null : _stmt.getText(_columnIndexOfMonth);
                String _tmpDate = _stmt.isNull(_columnIndexOfDate) ? null : _stmt.getText(_columnIndexOfDate);
                int _tmpHour = (int) _stmt.getLong(_columnIndexOfHour);
                int _tmpStep = (int) _stmt.getLong(_columnIndexOfStep);
                long _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                _result.add(new WalkEntity(_tmpId, _tmpMonth, _tmpDate, _tmpHour, _tmpStep, _tmpUpdateTime));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    public static List runQueryStepForGreater(long time, SQLiteConnection _connection) {
        List _result;
        String _sql = "select * from WalkEntity where updateTime >= ?  order by updateTime";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Inclusive lower bound: a row whose updateTime equals time is returned here.
            _stmt.bindLong(1, time);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
            int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
            int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            _result = new ArrayList();
            while (_stmt.step()) {
                long _tmpId = _stmt.getLong(_columnIndexOfId);
                String _tmpMonth = _stmt.isNull(_columnIndexOfMonth) ? null : _stmt.getText(_columnIndexOfMonth);
                String _tmpDate = _stmt.isNull(_columnIndexOfDate) ? null : _stmt.getText(_columnIndexOfDate);
                int _tmpHour = (int) _stmt.getLong(_columnIndexOfHour);
                int _tmpStep = (int) _stmt.getLong(_columnIndexOfStep);
                long _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                _result.add(new WalkEntity(_tmpId, _tmpMonth, _tmpDate, _tmpHour, _tmpStep, _tmpUpdateTime));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static List runQueryByTime(long startTime, long endTime, SQLiteConnection _connection) {
        List _result;
        // Rows are grouped and summed per date, and ORDER BY date DESC compares the date text.
        // Example: two rows of one date with steps 100 and 250, plus one row of another date with
        // 40, give two entries, 350 and 40, with the later-sorting date first.
        String _sql = "SELECT date, SUM(step) AS totalSteps FROM WalkEntity WHERE updateTime >= ? and updateTime <= ? GROUP BY date ORDER BY date DESC";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindLong(1, startTime);
            _stmt.bindLong(2, endTime);
            _result = new ArrayList();
            while (_stmt.step()) {
                // The select list is fixed, so values are read by position: 0 is the date and 1 is
                // the sum, with no name lookup.
                String _tmpDate = _stmt.isNull(0) ? null : _stmt.getText(0);
                // SUM comes back as a long and is narrowed to int for DayWalkInfo.
                int _tmpTotalSteps = (int) _stmt.getLong(1);
                _result.add(new DayWalkInfo(_tmpDate, _tmpTotalSteps));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /** Per-day sums by the date column; endDate null means no upper bound. */
    public static List runQueryStepList(String startDate, String endDate, SQLiteConnection _connection) {
        // Choosing the SQL text by endDate keeps the placeholder count equal to the number of
        // values bound below.
        String _sql = endDate == null
                ? "SELECT date, SUM(step) AS totalSteps FROM WalkEntity WHERE date >= ? GROUP BY date ORDER BY date DESC"
                : "SELECT date, SUM(step) AS totalSteps FROM WalkEntity WHERE date >= ? AND date <= ? GROUP BY date ORDER BY date DESC";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // date >= NULL is never true in SQL, so a null startDate yields an empty list.
            if (startDate == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, startDate);
            }
            // Index 2 exists only in the two-bound query, so it is bound only then. Binding it on
            // the one-placeholder statement would target a placeholder that does not exist.
            if (endDate != null) {
                _stmt.bindText(2, endDate);
            }
            List _result = new ArrayList();
            while (_stmt.step()) {
                String _tmpDate = _stmt.isNull(0) ? null : _stmt.getText(0);
                int _tmpTotalSteps = (int) _stmt.getLong(1);
                _result.add(new DayWalkInfo(_tmpDate, _tmpTotalSteps));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    public static List runQueryStepByMonth(String month, SQLiteConnection _connection) {
        List _result;
        // Filters by the month column as stored text, with rows ordered oldest updateTime first.
        String _sql = "select * from WalkEntity where month = ? order by updateTime";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // As with the date filters, a null month matches no rows, because month = NULL is
            // never true.
            if (month == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, month);
            }
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
            int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
            int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            _result = new ArrayList();
            while (_stmt.step()) {
                long _tmpId = _stmt.getLong(_columnIndexOfId);
                String _tmpMonth = _stmt.isNull(_columnIndexOfMonth) ? null : _stmt.getText(_columnIndexOfMonth);
                String _tmpDate = _stmt.isNull(_columnIndexOfDate) ? null : _stmt.getText(_columnIndexOfDate);
                int _tmpHour = (int) _stmt.getLong(_columnIndexOfHour);
                int _tmpStep = (int) _stmt.getLong(_columnIndexOfStep);
                long _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                _result.add(new WalkEntity(_tmpId, _tmpMonth, _tmpDate, _tmpHour, _tmpStep, _tmpUpdateTime));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    public static Object runDeleteAll(SQLiteConnection _connection) {
        String _sql = "DELETE FROM WalkEntity";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // A single step executes the delete; there are no result rows to read.
            _stmt.step();
            // The function object must return an Object, so null is returned once the delete has
            // run.
            return null;
        } finally {
            _stmt.close();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Every column maps straight to long, int or String, so no type converters are needed.
        return Collections.emptyList();
    }

    // Static entry point used by the function objects handed to DBUtil.
    public static List runInsert(WalkDao_Impl dao, WalkEntity[] walkEntityArr, SQLiteConnection _connection) {
        // Forwards to the given dao's instance helper, so the insert uses that dao's adapter.
        return dao.runInsert(walkEntityArr, _connection);
    }
}
