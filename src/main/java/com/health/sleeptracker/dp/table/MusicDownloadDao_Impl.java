/*
 * Stores and looks up MusicDownloadEntity rows, each pairing a musicId with a musicCategoryId
 * under an optional id. Writes go through one insert adapter built in the constructor, and its
 * INSERT OR REPLACE statement overwrites a row with a clashing key instead of failing. Reads run a
 * single-row SELECT keyed by both ids. The suspending interface methods hand their work to Room's
 * DBUtil on the shared RoomDatabase. The static methods take a SQLiteConnection the caller already
 * holds and run the same statements on it directly.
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

import kotlin.coroutines.Continuation;

public final class MusicDownloadDao_Impl implements MusicDownloadDao {
    private final RoomDatabase __db;
    /**
     * Created once per DAO and reused for every insert; the order of the bind calls must stay
     * aligned with the three placeholders and the column list in the query.
     */
    private final EntityInsertAdapter<MusicDownloadEntity> __insertAdapterOfMusicDownloadEntity;

    public MusicDownloadDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMusicDownloadEntity = new EntityInsertAdapter<MusicDownloadEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MusicDownloadEntity` (`id`,`musicId`,`musicCategoryId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement sqLiteStatement, @NonNull final MusicDownloadEntity musicDownloadEntity) {
                // A missing id is bound as SQL NULL, because passing a null Long to bindLong would
                // fail when it is unboxed.
                if (musicDownloadEntity.getId() == null) {
                    sqLiteStatement.bindNull(1);
                } else {
                    sqLiteStatement.bindLong(1, musicDownloadEntity.getId());
                }
                sqLiteStatement.bindLong(2, musicDownloadEntity.getMusicId());
                sqLiteStatement.bindLong(3, musicDownloadEntity.getMusicCategoryId());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts every entity on the given connection and returns the row ids in array order, so
     * entities[0] maps to the first id in the list.
     */
    public static List insertOrUpdateLambda(final MusicDownloadDao_Impl musicDownloadDao_Impl, final MusicDownloadEntity[] entities, final SQLiteConnection sqLiteConnection) {
        return musicDownloadDao_Impl.__insertAdapterOfMusicDownloadEntity.insertAndReturnIdsList(sqLiteConnection, entities);
    }

    public static MusicDownloadEntity queryDownloadDataLambda(final int musicId, final int musicCategoryId, final SQLiteConnection sqLiteConnection) {
        // With limit 1, if several rows share the same musicId and musicCategoryId pair, only the
        // first row SQLite yields is returned.
        final SQLiteStatement statement = sqLiteConnection.prepare("select * from MusicDownloadEntity WHERE musicId = ? AND musicCategoryId = ? limit 1");
        try {
            statement.bindLong(1, musicId);
            statement.bindLong(2, musicCategoryId);
            // Columns are found by name in the select * result, so the mapping does not depend on
            // column order; a missing column throws before any row is read.
            final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "musicId");
            final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "musicCategoryId");
            MusicDownloadEntity musicDownloadEntity;
            if (statement.step()) {
                // Both ids are read as longs and narrowed to int for the entity, so a stored value
                // outside int range would wrap.
                musicDownloadEntity = new MusicDownloadEntity(statement.isNull(columnIndexOrThrow) ? null : statement.getLong(columnIndexOrThrow), (int)statement.getLong(columnIndexOrThrow2), (int)statement.getLong(columnIndexOrThrow3));
            }
            else {
                // No matching row gives null instead of an exception.
                musicDownloadEntity = null;
            }
            return musicDownloadEntity;
        }
        finally {
            statement.close();
        }
    }

    @Override
    public Object insertOrUpdate(final MusicDownloadEntity[] entities, final Continuation<? super List<Long>> continuation) {
        // Runs as a write (read-only false) inside a transaction and suspends the caller;
        // DaoLambdaHost receives this DAO, the array and selector 15.
        return DBUtil.performSuspending(this.__db, false, true, new DaoLambdaHost(this, entities, 15), continuation);
    }

    @Override
    public Object queryDownloadData(final int musicId, final int musicCategoryId, final Continuation<? super MusicDownloadEntity> continuation) {
        // Read-only and outside a transaction; IntPairDaoAction carries both ids and selector 3.
        return DBUtil.performSuspending(this.__db, true, false, new IntPairDaoAction(musicId, musicCategoryId, 3), continuation);
    }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static List insertOrUpdateIds(final MusicDownloadDao_Impl dao,
      final MusicDownloadEntity[] list, final SQLiteConnection connection) {
    // Same work as insertOrUpdateLambda; the caller owns the connection and any transaction around
    // it.
    return insertOrUpdateLambda(dao, list, connection);
  }
}
