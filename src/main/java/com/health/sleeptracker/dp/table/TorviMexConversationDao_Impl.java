package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the AI doctor's conversation list, read from the message table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TorviMexConversationDao_Impl implements TorviMexConversationDao {
  private final RoomDatabase __db;

  private final MessageConverter __messageConverter = new MessageConverter();

  public TorviMexConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Static entry point used by the function objects handed to DBUtil.
  public static List<TorviMexMessageEntity> queryOnConnection(final TorviMexConversationDao_Impl dao,
      final SQLiteConnection _connection) {
    // The newest message of each conversation, newest conversation first.
    final String _sql = "SELECT * FROM TorviMexMessageEntity WHERE id IN (SELECT MAX(id) FROM TorviMexMessageEntity GROUP BY conversationId) ORDER BY createTime DESC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      return TorviMexMessageDao_Impl.readRows(_stmt, dao.__messageConverter);
    } finally {
      _stmt.close();
    }
  }

  @Override
  public Object queryConversations(
      final Continuation<? super List<TorviMexMessageEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      return queryOnConnection(this, _connection);
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
