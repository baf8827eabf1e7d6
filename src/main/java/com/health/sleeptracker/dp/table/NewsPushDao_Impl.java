/*
 * Stores news push records in the NewsPushEntity table through a RoomDatabase. The constructor
 * builds an INSERT OR REPLACE adapter and a delete adapter keyed on newsId. The instance methods
 * run those adapters, or inline SQL, inside DBUtil.performSuspending or performBlocking. Each read
 * maps rows back into NewsPushEntity with the same by-name column lookup, turning the stored 0/1
 * isPushed into a boolean and keeping a NULL newsContent as null. The static OnConnection and call
 * methods run the same statements on a SQLiteConnection the caller already holds. They open no
 * transaction of their own and close only the statement they prepare.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsPushDao_Impl implements NewsPushDao {
  // The database that every suspending and blocking call runs against; the adapters hold no
  // connection and are handed one on each call.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<NewsPushEntity> __insertAdapterOfNewsPushEntity;

  private final EntityDeleteOrUpdateAdapter<NewsPushEntity> __deleteAdapterOfNewsPushEntity;

  public NewsPushDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the five columns in the order of the query's column list, with isPushed written as 1
    // or 0. For example, a pushed item with no content binds (id, 1, type, NULL, time). OR REPLACE
    // means a row that conflicts on a unique or primary key is removed and the new one is written,
    // instead of the insert failing.
    this.__insertAdapterOfNewsPushEntity = new EntityInsertAdapter<NewsPushEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsPushEntity` (`newsId`,`isPushed`,`pushType`,`newsContent`,`updateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsPushEntity entity) {
        statement.bindLong(1, entity.getNewsId());
        final int _tmp = entity.isPushed() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getPushType());
        if (entity.getNewsContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNewsContent());
        }
        statement.bindLong(5, entity.getUpdateTime());
      }
    };
    // Rows are matched on newsId alone, so every other field of the passed entity is ignored.
    this.__deleteAdapterOfNewsPushEntity = new EntityDeleteOrUpdateAdapter<NewsPushEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `NewsPushEntity` WHERE `newsId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsPushEntity entity) {
        statement.bindLong(1, entity.getNewsId());
      }
    };
  }

  @Override
  @NonNull
  public Object insertOrUpdate(@NonNull final NewsPushEntity[] items,
      @NonNull final Continuation<? super Unit> $completion) {
    // The arguments false, true make this a write run in a transaction, so if one insert of the
    // batch throws, the whole batch is rolled back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfNewsPushEntity.insert(_connection, items);
      return kotlin.Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Object delete(@NonNull final NewsPushEntity[] entities,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the DELETE once per entity; an entity whose newsId matches no row
      // simply changes nothing.
      __deleteAdapterOfNewsPushEntity.handleMultiple(_connection, entities);
      return kotlin.Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Object deleteByTime(final long updateTime,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The comparison is strictly less-than: with updateTime 1000, a row at 999 is deleted and a
      // row at exactly 1000 is kept.
      final String _sql = "DELETE FROM NewsPushEntity WHERE updateTime<?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, updateTime);
        _stmt.step();
        // The continuation receives the change count SQLite reports right after step(), which is
        // the number of rows this DELETE removed.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns true only when a row with this newsId exists and its isPushed is 0; both a missing row
  // and a row with isPushed 1 give false. It runs blocking on the calling thread, read-only and
  // outside a transaction.
  @Override
  public boolean hasNewsPushedWithId(final long newsId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM NewsPushEntity WHERE newsId = ? AND isPushed =0)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newsId);
        final boolean _result;
        // EXISTS yields a single row holding 0 or 1, so the false branch only covers a statement
        // that returns no row.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Object queryNewsEntity(final int pushType,
      @NonNull final Continuation<? super List<NewsPushEntity>> $completion) {
    // Fetches up to 10 unpushed rows of the given pushType, newest updateTime first; no match
    // gives an empty list, not null.
    final String _sql = "select * from NewsPushEntity where isPushed =0 AND pushType =? order by updateTime desc limit 10";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pushType);
        // Column positions are looked up by name once before the loop, and a missing column throws
        // instead of a wrong field being read.
        final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
        final int _columnIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
        final int _columnIndexOfPushType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pushType");
        final int _columnIndexOfNewsContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsContent");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final List<NewsPushEntity> _result = new ArrayList<NewsPushEntity>();
        while (_stmt.step()) {
          final NewsPushEntity _item;
          final long _tmpNewsId;
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
          final boolean _tmpIsPushed;
          final int _tmp;
          // Any nonzero stored value reads as true, which matches the 1/0 written by the insert
          // adapter.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsPushed));
          _tmpIsPushed = _tmp != 0;
          final int _tmpPushType;
          _tmpPushType = (int) (_stmt.getLong(_columnIndexOfPushType));
          final String _tmpNewsContent;
          // A NULL newsContent stays null rather than becoming an empty string.
          if (_stmt.isNull(_columnIndexOfNewsContent)) {
            _tmpNewsContent = null;
          } else {
            _tmpNewsContent = _stmt.getText(_columnIndexOfNewsContent);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item = new NewsPushEntity(_tmpNewsId,_tmpIsPushed,_tmpPushType,_tmpNewsContent,_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object queryNewsEntity(final long newsId,
      @NonNull final Continuation<? super NewsPushEntity> $completion) {
    // Delivers the first row for this newsId, or null through the continuation when none exists.
    final String _sql = "select * from NewsPushEntity where newsId=? limit 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newsId);
        final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
        final int _columnIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
        final int _columnIndexOfPushType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pushType");
        final int _columnIndexOfNewsContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsContent");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final NewsPushEntity _result;
        if (_stmt.step()) {
          final long _tmpNewsId;
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
          final boolean _tmpIsPushed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsPushed));
          _tmpIsPushed = _tmp != 0;
          final int _tmpPushType;
          _tmpPushType = (int) (_stmt.getLong(_columnIndexOfPushType));
          final String _tmpNewsContent;
          if (_stmt.isNull(_columnIndexOfNewsContent)) {
            _tmpNewsContent = null;
          } else {
            _tmpNewsContent = _stmt.getText(_columnIndexOfNewsContent);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result = new NewsPushEntity(_tmpNewsId,_tmpIsPushed,_tmpPushType,_tmpNewsContent,_tmpUpdateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // No type converters are listed, since every column maps to a plain integer, boolean or text
  // field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Same query and row mapping as queryNewsEntity(int), but run directly on the caller's
  // connection with no transaction or thread switch of its own; the list comes back typed as
  // Object.
  public static Object queryByPushTypeOnConnection(final int pushType, final SQLiteConnection _connection) {
    final String _sql = "select * from NewsPushEntity where isPushed =0 AND pushType =? order by updateTime desc limit 10";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pushType);
    final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
    final int _columnIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
    final int _columnIndexOfPushType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pushType");
    final int _columnIndexOfNewsContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsContent");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final List<NewsPushEntity> _result = new ArrayList<NewsPushEntity>();
    while (_stmt.step()) {
      final NewsPushEntity _item;
      final long _tmpNewsId;
      _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
      final boolean _tmpIsPushed;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsPushed));
      _tmpIsPushed = _tmp != 0;
      final int _tmpPushType;
      _tmpPushType = (int) (_stmt.getLong(_columnIndexOfPushType));
      final String _tmpNewsContent;
      if (_stmt.isNull(_columnIndexOfNewsContent)) {
        _tmpNewsContent = null;
      } else {
        _tmpNewsContent = _stmt.getText(_columnIndexOfNewsContent);
      }
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      _item = new NewsPushEntity(_tmpNewsId,_tmpIsPushed,_tmpPushType,_tmpNewsContent,_tmpUpdateTime);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Same strict updateTime-below-cutoff delete as deleteByTime, returning the removed-row count
  // from the caller's connection.
  public static Object deleteByTimeOnConnection(final long updateTime, final SQLiteConnection _connection) {

  final String _sql = "DELETE FROM NewsPushEntity WHERE updateTime<?";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateTime);
    _stmt.step();
    return SQLiteConnectionUtil.getTotalChangedRows(_connection);
  } finally {
    _stmt.close();
  }
  }

  // Connection-level counterpart of queryNewsEntity(long); it returns null when no row matches.
  public static Object queryByIdOnConnection(final long newsId, final SQLiteConnection _connection) {
    final String _sql = "select * from NewsPushEntity where newsId=? limit 1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newsId);
    final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
    final int _columnIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
    final int _columnIndexOfPushType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pushType");
    final int _columnIndexOfNewsContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsContent");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final NewsPushEntity _result;
    if (_stmt.step()) {
      final long _tmpNewsId;
      _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
      final boolean _tmpIsPushed;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsPushed));
      _tmpIsPushed = _tmp != 0;
      final int _tmpPushType;
      _tmpPushType = (int) (_stmt.getLong(_columnIndexOfPushType));
      final String _tmpNewsContent;
      if (_stmt.isNull(_columnIndexOfNewsContent)) {
        _tmpNewsContent = null;
      } else {
        _tmpNewsContent = _stmt.getText(_columnIndexOfNewsContent);
      }
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      _result = new NewsPushEntity(_tmpNewsId,_tmpIsPushed,_tmpPushType,_tmpNewsContent,_tmpUpdateTime);
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Same isPushed = 0 existence check as hasNewsPushedWithId, with the result boxed as a Boolean.
  public static Object hasPushedOnConnection(final long newsId, final SQLiteConnection _connection) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM NewsPushEntity WHERE newsId = ? AND isPushed =0)";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newsId);
    final boolean _result;
    if (_stmt.step()) {
      final int _tmp;
      _tmp = (int) (_stmt.getLong(0));
      _result = _tmp != 0;
    } else {
      _result = false;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Being static and in the same class, it can reach the private adapter of the given dao
  // instance; whether this write sits inside a transaction is up to the caller.
  public static Object callInsertOrUpdate(final NewsPushDao_Impl dao, final NewsPushEntity[] items, final SQLiteConnection _connection) {

  dao.__insertAdapterOfNewsPushEntity.insert(_connection, items);
  return kotlin.Unit.INSTANCE;
  }

  // Runs the dao's newsId-keyed delete adapter on the given connection and returns Unit rather
  // than a count.
  public static Object callDelete(final NewsPushDao_Impl dao, final NewsPushEntity[] entities, final SQLiteConnection _connection) {

  dao.__deleteAdapterOfNewsPushEntity.handleMultiple(_connection, entities);
  return kotlin.Unit.INSTANCE;
  }
}
