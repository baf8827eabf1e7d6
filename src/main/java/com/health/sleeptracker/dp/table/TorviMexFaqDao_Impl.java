/*
 * Implements the FAQ cache on Room's connection API. Each public method wraps its work in
 * DBUtil.performSuspending, and the static methods hold the SQL run on the connection that DBUtil
 * passes in. Writes go through one insert adapter built in the constructor, which binds id and
 * content into an INSERT OR REPLACE statement. Reads map every row of the whole table into a new
 * TorviMexFaqEntity, in whatever order SQLite returns them.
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorviMexFaqDao_Impl implements TorviMexFaqDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TorviMexFaqEntity> __insertAdapterOfTorviMexFaqEntity;

  public TorviMexFaqDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTorviMexFaqEntity = new EntityInsertAdapter<TorviMexFaqEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TorviMexFaqEntity entity) {
        // Position 1 is id and position 2 is content, matching the column list in createQuery. The
        // Int id is widened to a long here and narrowed back with an int cast on read.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getContent());
      }

      @Override
      @NonNull
      public String createQuery() {
        // A question with an id already cached is replaced by the server's copy.
        return "INSERT OR REPLACE INTO `TorviMexFaqEntity` (`id`,`content`) VALUES (?,?)";
      }
    };
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static Unit invokeInsertOrUpdate(final TorviMexFaqDao_Impl dao,
      final List<TorviMexFaqEntity> list, final SQLiteConnection connection) {
    // Runs the INSERT OR REPLACE once for each element of the list on this connection, so a later
    // element with a repeated id overwrites the earlier one.
    dao.__insertAdapterOfTorviMexFaqEntity.insert(connection, list);
    return Unit.INSTANCE;
  }

  public static List<TorviMexFaqEntity> invokeQueryAllFaq$lambda$2(
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM TorviMexFaqEntity";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Column positions are looked up by name once, before stepping, so the mapping does not
      // depend on the table's column order.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final List<TorviMexFaqEntity> _result = new ArrayList<TorviMexFaqEntity>();
      while (_stmt.step()) {
        _result.add(new TorviMexFaqEntity((int) (_stmt.getLong(_columnIndexOfId)), _stmt.getText(_columnIndexOfContent)));
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when a column lookup or a step throws.
      _stmt.close();
    }
  }

  @Override
  public Object queryAllFaq(final Continuation<? super List<TorviMexFaqEntity>> $completion) {
    // The two flags ask for a read-only connection outside a transaction.
    return DBUtil.performSuspending(__db, true, false, new androidx.room.NoArgFunction(10), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<TorviMexFaqEntity> list,
      final Continuation<? super Unit> $completion) {
    // One write transaction for the whole list.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return invokeInsertOrUpdate(this, list, _connection);
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
