/*
 * Caches NewsEntity rows (newsId, newsContent, updateTime) in SQLite and answers existence checks,
 * single lookups, newest-first pages and age-based deletes. Each SQL query other than the insert
 * lives in a static method that prepares a statement on a given SQLiteConnection and closes it in
 * a finally block. The interface methods wrap these through DBUtil. Writes and single lookups
 * suspend, while hasNewsWithId and queryNewsByPage block the calling thread. Writes use INSERT OR
 * REPLACE, so saving an entity with an existing key overwrites it. Writes run in a transaction,
 * and of the reads only queryNewsEntity does too.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import action.DaoLambdaHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NewsDao_Impl implements NewsDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor; the three bind positions follow the column order newsId,
     * newsContent, updateTime.
     */
    private final EntityInsertAdapter<NewsEntity> __insertAdapterOfNewsEntity;

    public NewsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfNewsEntity = new EntityInsertAdapter<NewsEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NewsEntity` (`newsId`,`newsContent`,`updateTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement sqLiteStatement, @NonNull final NewsEntity newsEntity) {
                sqLiteStatement.bindLong(1, newsEntity.getNewsId());
                // Null content is bound as SQL NULL instead of being passed to bindText.
                if (newsEntity.getNewsContent() == null) {
                    sqLiteStatement.bindNull(2);
                } else {
                    sqLiteStatement.bindText(2, newsEntity.getNewsContent());
                }
                sqLiteStatement.bindLong(3, newsEntity.getUpdateTime());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public static Boolean hasNewsWithIdLambda(final long newsId, final SQLiteConnection sqLiteConnection) {
        // EXISTS always yields exactly one row holding 0 or 1, so the answer is read from column 0
        // instead of by name.
        final SQLiteStatement statement = sqLiteConnection.prepare("SELECT EXISTS(SELECT 1 FROM NewsEntity WHERE newsId = ?)");
        // Starts true and is cleared only when the EXISTS value is 0; any nonzero value counts as
        // present.
        boolean exists = true;
        try {
            statement.bindLong(1, newsId);
            Boolean value;
            if (statement.step()) {
                if ((int)statement.getLong(0) == 0) {
                    exists = false;
                }
                value = exists;
            }
            else {
                // A missing result row is treated as "not present".
                value = false;
            }
            return value;
        }
        finally {
            statement.close();
        }
    }

    public static Unit deleteAllLambda(final SQLiteConnection sqLiteConnection) {
        // With no WHERE clause every cached news row is removed; a single step executes the
        // delete.
        final SQLiteStatement statement = sqLiteConnection.prepare("DELETE FROM NewsEntity");
        try {
            statement.step();
            return Unit.INSTANCE;
        }
        finally {
            statement.close();
        }
    }

    public static NewsEntity queryNewsEntityLambda(final long newsId, final SQLiteConnection sqLiteConnection) {
        // With limit 1, the first matching row is returned, or null if no row has this newsId.
        final SQLiteStatement statement = sqLiteConnection.prepare("select * from NewsEntity where newsId =? limit 1");
        try {
            statement.bindLong(1, newsId);
            final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "newsId");
            final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "newsContent");
            final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updateTime");
            NewsEntity newsEntity;
            if (statement.step()) {
                newsEntity = new NewsEntity(statement.getLong(columnIndexOrThrow), statement.isNull(columnIndexOrThrow2) ? null : statement.getText(columnIndexOrThrow2), statement.getLong(columnIndexOrThrow3));
            }
            else {
                newsEntity = null;
            }
            return newsEntity;
        }
        finally {
            statement.close();
        }
    }

    public static Integer deleteByTimeLambda(final long updateTime, final SQLiteConnection sqLiteConnection) {
        // Strict less-than: with updateTime 1000, a row stamped 999 is removed but a row stamped
        // 1000 stays.
        final SQLiteStatement statement = sqLiteConnection.prepare("DELETE FROM NewsEntity WHERE updateTime<?");
        try {
            statement.bindLong(1, updateTime);
            statement.step();
            // Reads the changed-row count from the connection after the DELETE, so the returned
            // Integer reports how many rows were removed.
            return SQLiteConnectionUtil.getTotalChangedRows(sqLiteConnection);
        }
        finally {
            statement.close();
        }
    }

    public static List queryNewsByPageLambda(final int limit, final int offset, final SQLiteConnection sqLiteConnection) {
        // Newest first; with limit 20 and offset 40 this returns the 41st to 60th most recent
        // rows, and an offset past the end gives an empty list.
        final SQLiteStatement statement = sqLiteConnection.prepare("SELECT * FROM NewsEntity ORDER BY updateTime DESC LIMIT ? OFFSET ?");
        try {
            statement.bindLong(1, limit);
            statement.bindLong(2, offset);
            final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "newsId");
            final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "newsContent");
            final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updateTime");
            final ArrayList<NewsEntity> list = new ArrayList<NewsEntity>();
            // Rows are appended in cursor order, which keeps the DESC ordering by updateTime in
            // the returned list.
            while (statement.step()) {
                list.add(new NewsEntity(statement.getLong(columnIndexOrThrow), statement.isNull(columnIndexOrThrow2) ? null : statement.getText(columnIndexOrThrow2), statement.getLong(columnIndexOrThrow3)));
            }
            return list;
        }
        finally {
            statement.close();
        }
    }

    public static Unit insertOrUpdateLambda(final NewsDao_Impl newsDao_Impl, final NewsEntity newsEntity, final SQLiteConnection sqLiteConnection) {
        // Inserts on the given connection; a row with a clashing key is replaced, not rejected.
        newsDao_Impl.__insertAdapterOfNewsEntity.insert(sqLiteConnection, newsEntity);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // A write inside a transaction; NoArgFunction with selector 22 is handed to DBUtil.
        return DBUtil.performSuspending(this.__db, false, true, new androidx.room.NoArgFunction(22), continuation);
    }

    @Override
    public Object deleteByTime(final long updateTime, final Continuation<? super Integer> continuation) {
        // A write inside a transaction whose result is the Integer row count; LongArgFunction
        // carries the cutoff time and selector 12.
        return DBUtil.performSuspending(this.__db, false, true, new androidx.room.support.LongArgFunction(updateTime, 12), continuation);
    }

    @Override
    public boolean hasNewsWithId(final long newsId) {
        // Blocks the calling thread until the read finishes, then unboxes the Boolean result.
        return (Boolean)DBUtil.performBlocking(this.__db, true, false, new androidx.room.support.LongArgFunction(newsId, 11));
    }

    @Override
    public Object insertOrUpdate(final NewsEntity newsEntity, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new DaoLambdaHost(this, newsEntity, 17), continuation);
    }

    @Override
    public List<NewsEntity> queryNewsByPage(final int limit, final int offset) {
        // Blocking read outside a transaction; IntPairDaoAction carries limit, offset and selector
        // 4, and the result is cast to the entity list unchecked.
        return (List<NewsEntity>)DBUtil.performBlocking(this.__db, true, false, new IntPairDaoAction(limit, offset, 4));
    }

    @Override
    public Object queryNewsEntity(final long newsId, final Continuation<? super NewsEntity> continuation) {
        // Read-only but run inside a transaction, unlike the other reads in this DAO.
        return DBUtil.performSuspending(this.__db, true, true, new androidx.room.support.LongArgFunction(newsId, 10), continuation);
    }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static Unit runInsertOrUpdate(final NewsDao_Impl dao, final NewsEntity entity,
      final SQLiteConnection connection) {
    // Same work as insertOrUpdateLambda on a connection the caller owns.
    return insertOrUpdateLambda(dao, entity, connection);
  }
}
