/*
 * Keeps MusicListenEntity rows holding a time, a date string, a listen duration and an id. Writes
 * use INSERT OR REPLACE, so a row with the same key is overwritten. The constructor builds one
 * insert adapter, and queryByDateLambda maps the first row for a date back to an entity.
 * Suspending interface methods go through DBUtil: single reads and writes use performSuspending,
 * and inertOrUpdateByDate uses performInTransactionSuspending so that its steps commit or roll
 * back together. Static methods that take a SQLiteConnection let a caller who already holds a
 * connection run the same steps.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import action.DaoLambdaHost;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MusicListenDao_Impl implements MusicListenDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor; the bind order time, date, listenDur, id must match the
     * column list in its query.
     */
    private final EntityInsertAdapter<MusicListenEntity> __insertAdapterOfMusicListenEntity;

    public MusicListenDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMusicListenEntity = new EntityInsertAdapter<MusicListenEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MusicListenEntity` (`time`,`date`,`listenDur`,`id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement sqLiteStatement, @NonNull final MusicListenEntity musicListenEntity) {
                sqLiteStatement.bindLong(1, musicListenEntity.getTime());
                // A null date is stored as SQL NULL instead of being passed to bindText.
                if (musicListenEntity.getDate() == null) {
                    sqLiteStatement.bindNull(2);
                } else {
                    sqLiteStatement.bindText(2, musicListenEntity.getDate());
                }
                sqLiteStatement.bindLong(3, musicListenEntity.getListenDur());
                sqLiteStatement.bindLong(4, musicListenEntity.getId());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public static MusicListenEntity queryByDateLambda(final String date, final SQLiteConnection sqLiteConnection) {
        // With limit 1, only the first matching row is returned when several rows share a date.
        final SQLiteStatement statement = sqLiteConnection.prepare("SELECT * FROM MusicListenEntity where date =? limit 1");
        try {
            // A null date binds NULL, and since date = NULL is never true in SQL, the query then
            // finds no row and the method returns null.
            if (date == null) {
                statement.bindNull(1);
            }
            else {
                statement.bindText(1, date);
            }
            // Column positions are resolved by name from the select * result; if any of the four
            // columns is absent, this throws before stepping.
            final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "listenDur");
            final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            MusicListenEntity musicListenEntity;
            if (statement.step()) {
                // The date is read as null when the stored value is NULL; the other three columns
                // are read as longs.
                musicListenEntity = new MusicListenEntity(statement.getLong(columnIndexOrThrow), statement.isNull(columnIndexOrThrow2) ? null : statement.getText(columnIndexOrThrow2), statement.getLong(columnIndexOrThrow3), statement.getLong(columnIndexOrThrow4));
            }
            else {
                musicListenEntity = null;
            }
            return musicListenEntity;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Calls the interface's default inertOrUpdateByDate body on this DAO and returns whatever that
     * suspending body yields, either a result or the coroutine suspension marker.
     */
    public static Object inertOrUpdateByDateLambda(final MusicListenDao_Impl musicListenDao_Impl, final long time, final long listenDur, final Continuation continuation) {
        return MusicListenDao.DefaultImpls.inertOrUpdateByDate(musicListenDao_Impl, time, listenDur, continuation);
    }

    /**
     * Writes one entity on the given connection and returns Unit to match the Kotlin suspend
     * signature of insertOrUpdate.
     */
    public static Unit insertOrUpdateLambda(final MusicListenDao_Impl musicListenDao_Impl, final MusicListenEntity musicListenEntity, final SQLiteConnection sqLiteConnection) {
        musicListenDao_Impl.__insertAdapterOfMusicListenEntity.insert(sqLiteConnection, musicListenEntity);
        return Unit.INSTANCE;
    }

    @Override
    public Object inertOrUpdateByDate(final long time, final long listenDur, final Continuation<? super Unit> continuation) {
        // Whatever the transactional body does commits or rolls back as one unit;
        // MusicRecordFunction receives this DAO, both values and selector 0.
        return DBUtil.performInTransactionSuspending(this.__db, new MusicRecordFunction(this, time, listenDur, 0), continuation);
    }

    @Override
    public Object insertOrUpdate(final MusicListenEntity musicListenEntity, final Continuation<? super Unit> continuation) {
        // A write inside a transaction; DaoLambdaHost gets this DAO, the entity and selector 16.
        return DBUtil.performSuspending(this.__db, false, true, new DaoLambdaHost(this, musicListenEntity, 16), continuation);
    }

    @Override
    public Object queryByDate(final String date, final Continuation<? super MusicListenEntity> continuation) {
        // Read-only and outside a transaction; StringArgFunction carries the date and selector 2.
        return DBUtil.performSuspending(this.__db, true, false, (kotlin.jvm.functions.Function1) new androidx.room.support.StringArgFunction(date, 2), continuation);
    }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static Unit runInsertOrUpdate(final MusicListenDao_Impl dao,
      final MusicListenEntity entity, final SQLiteConnection connection) {
    return insertOrUpdateLambda(dao, entity, connection);
  }

  public static MusicListenEntity queryByDateEntity(final String date, final SQLiteConnection connection) {
    // Thin wrapper over queryByDateLambda for a connection the caller holds; returns null when no
    // row matches.
    return queryByDateLambda(date, connection);
  }

  /** The @Transaction default body of inertOrUpdateByDate (MusicRecordFunction kind 0). */
  public static Object runInertOrUpdateByDate(final MusicListenDao_Impl dao, final long playTime,
      final long listenTime, final Continuation continuation) {
    // Calling this directly skips performInTransactionSuspending, so any transaction must already
    // be open on the caller's side.
    return MusicListenDao.DefaultImpls.inertOrUpdateByDate(dao, playTime, listenTime, continuation);
  }
}
