/*
 * Stores and reads ArticlesContentEntity rows for Room. The constructor builds an insert adapter
 * that binds the four entity fields to an INSERT OR REPLACE statement. The suspending interface
 * methods hand a function object to DBUtil.performSuspending, which later calls back into the
 * static run methods with a live SQLiteConnection. Those static entry points forward to private
 * helpers that prepare a statement, step through the rows and close it in a finally block. Reads
 * rebuild entities column by column, and writes return the new row ids.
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
public final class ArticlesContentDao_Impl implements ArticlesContentDao {
  // The Room database whose connections every DBUtil call in this class runs on.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; bind must fill placeholders in the
  // same order as the column list in createQuery.
  private final EntityInsertAdapter<ArticlesContentEntity> __insertAdapterOfArticlesContentEntity;

  public ArticlesContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArticlesContentEntity = new EntityInsertAdapter<ArticlesContentEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ArticlesContentEntity entity) {
        // Placeholders are 1-based, so id goes to 1 and updateTime to 4; content is the only field
        // checked for null, and a null content is stored as SQL NULL instead of being passed to
        // bindText.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContent());
        }
        statement.bindLong(4, entity.getUpdateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that breaks a key or uniqueness constraint is deleted and
        // replaced by the new one instead of failing the insert.
        return "INSERT OR REPLACE INTO `ArticlesContentEntity` (`id`,`type`,`content`,`updateTime`) VALUES (?,?,?,?)";
      }
    };
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static List runQueryAll(final SQLiteConnection _connection) {
    return readArticleRows(_connection);
  }

  public static ArticlesContentEntity runQuery(final int id, final SQLiteConnection _connection) {
    return readArticleRow(id, _connection);
  }

  public static List runInsertOrUpdate(final ArticlesContentDao_Impl dao,
      final ArticlesContentEntity[] list, final SQLiteConnection connection) {
    return dao.insertArticleRows(list, connection);
  }

  @Override
  public Object insertOrUpdate(final ArticlesContentEntity[] list,
      final Continuation<? super List<Long>> continuation) {
    // Runs as a write (read-only flag false) inside a transaction; the returned object is the list
    // of row ids from insertArticleRows, or the coroutine suspension marker while the work is
    // pending.
    return DBUtil.performSuspending(__db, false, true, new LambdaBridges.ArrayInsertCallable(this, list, 11), continuation);
  }

  @Override
  public Object query(final int id, final Continuation<? super ArticlesContentEntity> uContinuation) {
    // Read-only and transactional; the function object carries the id so the lookup can run later
    // on whatever connection DBUtil supplies.
    return DBUtil.performSuspending(__db, true, true, new androidx.room.support.IntArgFunction(id, 4), uContinuation);
  }

  @Override
  public Object queryAll(final Continuation<? super List<ArticlesContentEntity>> uContinuation) {
    return DBUtil.performSuspending(__db, true, true, new androidx.room.NoArgFunction(11), uContinuation);
  }

  private List insertArticleRows(
      final ArticlesContentEntity[] list, final SQLiteConnection connection) {
    // Returns one row id per array element, in array order.
    return __insertAdapterOfArticlesContentEntity.insertAndReturnIdsList(connection, list);
  }

  private static ArticlesContentEntity readArticleRow(final int id,
                                                              final SQLiteConnection _connection) {
      // Because select * gives no fixed column order, the indices below are looked up by name, and
      // getColumnIndexOrThrow throws if a column is missing.
      final String _sql = "select * from ArticlesContentEntity where id=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      ArticlesContentEntity _result;
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        // Only the first matching row is read; when no row has this id the method returns null
        // instead of throwing.
        if (_stmt.step()) {
          final int _tmpId;
          // getLong values are narrowed to int, which keeps only the low 32 bits, so stored values
          // outside the int range come back changed; the same holds for type and updateTime.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final int _tmpUpdateTime;
          _tmpUpdateTime = (int) (_stmt.getLong(_columnIndexOfUpdateTime));
          _result = new ArticlesContentEntity(_tmpId,_tmpType,_tmpContent,_tmpUpdateTime);
        } else {
          _result = null;
        }
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close();
      }
      return _result;
  }

  private static List readArticleRows(
      final SQLiteConnection _connection) {
      // Each column is named and aliased explicitly, so positions 0 to 3 below are fixed and no
      // name lookup is needed.
      final String _sql = "select `ArticlesContentEntity`.`id` AS `id`, `ArticlesContentEntity`.`type` AS `type`, `ArticlesContentEntity`.`content` AS `content`, `ArticlesContentEntity`.`updateTime` AS `updateTime` from ArticlesContentEntity ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfType = 1;
        final int _cursorIndexOfContent = 2;
        final int _cursorIndexOfUpdateTime = 3;
        final List<ArticlesContentEntity> _result = new ArrayList<ArticlesContentEntity>();
        // Each step yields one row; an empty table gives an empty list, never null.
        while (_stmt.step()) {
          final ArticlesContentEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
          final String _tmpContent;
          if (_stmt.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_cursorIndexOfContent);
          }
          final int _tmpUpdateTime;
          _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
          _item = new ArticlesContentEntity(_tmpId,_tmpType,_tmpContent,_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list tells Room this DAO needs no type converters.
    return Collections.emptyList();
  }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static List insertOrUpdateArticles(final ArticlesContentDao_Impl dao,
      final ArticlesContentEntity[] list, final SQLiteConnection connection) {
    // Skips DBUtil entirely, so no transaction is opened here; the write runs in whatever
    // transaction state the caller's connection already has.
    return dao.insertArticleRows(list, connection);
  }
}
