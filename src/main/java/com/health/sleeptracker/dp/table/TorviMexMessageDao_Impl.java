/*
 * Persists AI doctor chat messages through Room's connection API. Each public method passes
 * DBUtil.performSuspending a block whose work sits in a static method that takes the supplied
 * connection. Inserts and deletes run on a writable connection inside a transaction, and the
 * message query runs read-only without one. The insert adapter built in the constructor binds all
 * six columns. readRows is visible to the package, so the conversation DAO also uses it to map its
 * rows.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for AI doctor messages. content is stored as JSON text through
 * MessageConverter, which rebuilds the MessageContent subclass on read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TorviMexMessageDao_Impl implements TorviMexMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TorviMexMessageEntity> __insertAdapterOfTorviMexMessageEntity;

  private final MessageConverter __messageConverter = new MessageConverter();

  public TorviMexMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTorviMexMessageEntity = new EntityInsertAdapter<TorviMexMessageEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TorviMexMessageEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getConversationId());
        // A null JSON result is stored as SQL NULL rather than as text.
        final String _tmp = __messageConverter.toJson(entity.getContent());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        // The boolean is kept as 1 or 0, and readRows treats any non-zero value as true.
        statement.bindLong(4, entity.isSend() ? 1L : 0L);
        statement.bindLong(5, entity.getStatus());
        statement.bindLong(6, entity.getCreateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        // id is AUTOINCREMENT: 0 lets SQLite choose the next id.
        return "INSERT OR REPLACE INTO `TorviMexMessageEntity` (`id`,`conversationId`,`content`,`isSend`,`status`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static List<Long> invokeInsertOrUpdate(final TorviMexMessageDao_Impl dao,
      final TorviMexMessageEntity[] entities, final SQLiteConnection connection) {
    // Returns one row id per array element, in the same order. With REPLACE, an element whose id
    // is already stored keeps that id, and an element with id 0 gets the id SQLite assigned.
    return dao.__insertAdapterOfTorviMexMessageEntity.insertAndReturnIdsList(connection, entities);
  }

  public static List<TorviMexMessageEntity> invokeQueryMessage(final TorviMexMessageDao_Impl dao,
      final int conversationId, final int limit, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM TorviMexMessageEntity WHERE conversationId=? ORDER BY createTime DESC LIMIT ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.bindLong(1, conversationId);
      // limit is bound as a number. SQLite treats a negative LIMIT as no limit, so every message
      // of the conversation comes back.
      _stmt.bindLong(2, limit);
      return readRows(_stmt, dao.__messageConverter);
    } finally {
      _stmt.close();
    }
  }

  /** Deletes one conversation's messages and returns how many were removed. */
  public static Integer invokeDeleteByConversationId(final int conversationId, final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM TorviMexMessageEntity WHERE conversationId=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.bindLong(1, conversationId);
      _stmt.step();
      // The count comes from the connection's changes counter, which reflects the DELETE just run.
      // It must therefore follow the step before any other statement runs on this connection. An
      // unknown conversationId gives 0.
      return SQLiteConnectionUtil.getTotalChangedRows(_connection);
    } finally {
      _stmt.close();
    }
  }

  /** Maps every row of a SELECT * over TorviMexMessageEntity. */
  static List<TorviMexMessageEntity> readRows(final SQLiteStatement _stmt,
      final MessageConverter converter) {
    // Columns are found by name once per statement, so any SELECT * over this table can be mapped,
    // including the per-conversation latest-row query.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfConversationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationId");
    final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
    final int _columnIndexOfIsSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSend");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
    final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
    final List<TorviMexMessageEntity> _result = new ArrayList<TorviMexMessageEntity>();
    while (_stmt.step()) {
      // The column is checked with isNull first, so a missing content reaches converter.toEntity
      // as null instead of being read as text.
      final String _tmp = _stmt.isNull(_columnIndexOfContent) ? null : _stmt.getText(_columnIndexOfContent);
      // id, conversationId and status are stored as 64-bit integers and narrowed to int here;
      // createTime stays a long.
      _result.add(new TorviMexMessageEntity((int) (_stmt.getLong(_columnIndexOfId)),
          (int) (_stmt.getLong(_columnIndexOfConversationId)), converter.toEntity(_tmp),
          _stmt.getLong(_columnIndexOfIsSend) != 0, (int) (_stmt.getLong(_columnIndexOfStatus)),
          _stmt.getLong(_columnIndexOfCreateTime)));
    }
    return _result;
  }

  @Override
  public Object insertOrUpdate(final TorviMexMessageEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    // false and true request a writable connection inside a transaction, so an exception part-way
    // through the array rolls back every message written so far.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return invokeInsertOrUpdate(this, entity, _connection);
    }, $completion);
  }

  @Override
  public Object queryMessage(final int conversationId, final int limit,
      final Continuation<? super List<TorviMexMessageEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      return invokeQueryMessage(this, conversationId, limit, _connection);
    }, $completion);
  }

  @Override
  public Object deleteByConversationId(final int conversationId,
      final Continuation<? super Integer> $completion) {
    // Runs the delete on a writable connection inside a transaction; the result is the number of
    // rows removed.
    return DBUtil.performSuspending(__db, false, true, new androidx.room.support.IntArgFunction(conversationId, 3), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
