/*
 * Keeps per-source news entries (newsId, source, publishTime) in the NewsSourceEntity table. Three
 * adapters built in the constructor cover the write modes: replace on conflict, ignore on
 * conflict, and update of the row matched by newsId and source. The suspending methods run these
 * adapters, or inline SQL, through DBUtil.performSuspending. The static methods at the end run the
 * same writes on a connection the caller passes in.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsSourceDao_Impl implements NewsSourceDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<NewsSourceEntity> __insertAdapterOfNewsSourceEntity;

  // Binds the same way as the replace adapter, but OR IGNORE leaves an existing conflicting row
  // untouched and skips the new one without an error.
  private final EntityInsertAdapter<NewsSourceEntity> __insertOrIgnoreAdapterOfNewsSourceEntity;

  private final EntityDeleteOrUpdateAdapter<NewsSourceEntity> __updateAdapterOfNewsSourceEntity;

  public NewsSourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNewsSourceEntity = new EntityInsertAdapter<NewsSourceEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsSourceEntity` (`newsId`,`source`,`publishTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsSourceEntity entity) {
        statement.bindLong(1, entity.getNewsId());
        statement.bindLong(2, entity.getSource());
        statement.bindLong(3, entity.getPublishTime());
      }
    };
    this.__insertOrIgnoreAdapterOfNewsSourceEntity = new EntityInsertAdapter<NewsSourceEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `NewsSourceEntity` (`newsId`,`source`,`publishTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsSourceEntity entity) {
        statement.bindLong(1, entity.getNewsId());
        statement.bindLong(2, entity.getSource());
        statement.bindLong(3, entity.getPublishTime());
      }
    };
    // Positions 1 to 3 carry the new values and positions 4 to 5 locate the row. Because both sets
    // come from the same entity, newsId and source are written back unchanged and in effect only
    // publishTime changes. If no row matches, nothing changes.
    this.__updateAdapterOfNewsSourceEntity = new EntityDeleteOrUpdateAdapter<NewsSourceEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `NewsSourceEntity` SET `newsId` = ?,`source` = ?,`publishTime` = ? WHERE `newsId` = ? AND `source` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsSourceEntity entity) {
        statement.bindLong(1, entity.getNewsId());
        statement.bindLong(2, entity.getSource());
        statement.bindLong(3, entity.getPublishTime());
        statement.bindLong(4, entity.getNewsId());
        statement.bindLong(5, entity.getSource());
      }
    };
  }

  @Override
  @Nullable
  public Object insertOrUpdate(@NonNull final NewsSourceEntity[] items,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns one row ID per item in input order, with the whole batch run in one transaction.
      return __insertAdapterOfNewsSourceEntity.insertAndReturnIdsList(_connection, items);
    }, $completion);
  }

  @Override
  @Nullable
  public Object insert(@NonNull final NewsSourceEntity[] items,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Only Unit comes back, so callers cannot tell which items were skipped as conflicts.
      __insertOrIgnoreAdapterOfNewsSourceEntity.insert(_connection, items);
      return kotlin.Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object update(@NonNull final NewsSourceEntity item,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfNewsSourceEntity.handle(_connection, item);
      return kotlin.Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Object clearList(final int source, @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes every entry of one source; the number of rows removed is not reported.
      final String _sql = "delete from NewsSourceEntity where source=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, source);
        _stmt.step();
        return kotlin.Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object query(final long newsId, final int source,
      @NonNull final Continuation<? super NewsSourceEntity> $completion) {
    // The query has no LIMIT, but only the first row is read; the result is null when nothing
    // matches.
    final String _sql = "select * from NewsSourceEntity where newsId=? and source=?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newsId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, source);
        final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final NewsSourceEntity _result;
        if (_stmt.step()) {
          final long _tmpNewsId;
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
          final int _tmpSource;
          // source is written from an int, so narrowing the stored long back to int keeps its
          // value.
          _tmpSource = (int) (_stmt.getLong(_columnIndexOfSource));
          final long _tmpPublishTime;
          _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime);
          _result = new NewsSourceEntity(_tmpNewsId,_tmpSource,_tmpPublishTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static Unit callUpdate(final NewsSourceDao_Impl dao, final NewsSourceEntity entity,
      final SQLiteConnection connection) {
    // UPDATE OR ABORT matched on newsId and source; a constraint failure throws to the caller.
    dao.__updateAdapterOfNewsSourceEntity.handle(connection, entity);
    return Unit.INSTANCE;
  }

  // Same source-wide delete as clearList, run on the caller's connection.
  public static Object clearListOnConnection(final int source, final SQLiteConnection _connection) {

  final String _sql = "delete from NewsSourceEntity where source=?";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, source);
    _stmt.step();
    return kotlin.Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }

  // Ignore-on-conflict insert of the items on the caller's connection.
  public static Object callInsert(final NewsSourceDao_Impl dao, final NewsSourceEntity[] items, final SQLiteConnection _connection) {

  dao.__insertOrIgnoreAdapterOfNewsSourceEntity.insert(_connection, items);
  return kotlin.Unit.INSTANCE;
  }

  // Replace-on-conflict insert that returns the row-ID list, typed as Object.
  public static Object callInsertOrUpdate(final NewsSourceDao_Impl dao, final NewsSourceEntity[] items, final SQLiteConnection _connection) {

  return dao.__insertAdapterOfNewsSourceEntity.insertAndReturnIdsList(_connection, items);
  }
}
