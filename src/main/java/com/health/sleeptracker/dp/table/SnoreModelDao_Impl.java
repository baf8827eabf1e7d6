/*
 * Stores and reads the SnoreModelEntity table through a RoomDatabase, using one insert-or-replace
 * adapter built in the constructor. insertSnoreModelEntity and querySnoreModelEntity run on
 * connections supplied by DBUtil.performSuspending. The static methods take a connection directly,
 * and querySnoreModel maps its result with readSnoreModelRows through DaoStatements.first.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import java.util.ArrayList;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class SnoreModelDao_Impl implements SnoreModelDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SnoreModelEntity> __insertAdapterOfSnoreModelEntity;

  public SnoreModelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSnoreModelEntity = new EntityInsertAdapter<SnoreModelEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged (0 binds NULL, 7 binds
        // 7), so an entity built with id 0 is never written with a literal 0 key.
        return "INSERT OR REPLACE INTO `SnoreModelEntity` (`id`,`snoreModelUrl`,`updateTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SnoreModelEntity entity) {
        // The id is a primitive here and is bound with no null check; the mapping of 0 to NULL
        // happens in the SQL, not in this method.
        statement.bindLong(1, entity.getId());
        if (entity.getSnoreModelUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSnoreModelUrl());
        }
        statement.bindLong(3, entity.getUpdateTime());
      }
    };
  }

  @Override
  public Object insertSnoreModelEntity(final SnoreModelEntity snoreModelEntity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Resumes with the row id of the row that was inserted or that replaced a conflicting one.
      return __insertAdapterOfSnoreModelEntity.insertAndReturnId(_connection, snoreModelEntity);
    }, $completion);
  }

  @Override
  public Object querySnoreModelEntity(final Continuation<? super SnoreModelEntity> $completion) {
    final String _sql = "select `SnoreModelEntity`.`id` AS `id`, `SnoreModelEntity`.`snoreModelUrl` AS `snoreModelUrl`, `SnoreModelEntity`.`updateTime` AS `updateTime` from SnoreModelEntity limit 1";
    // Columns are read by position 0, 1 and 2 because the SELECT lists them in exactly that order;
    // reordering the select list means changing these indexes.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final SnoreModelEntity _result;
        // Only the first row is read, and an empty table gives null instead of throwing.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(0);
          final String _tmpSnoreModelUrl;
          if (_stmt.isNull(1)) {
            _tmpSnoreModelUrl = null;
          } else {
            _tmpSnoreModelUrl = _stmt.getText(1);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(2);
          _result = new SnoreModelEntity(_tmpId,_tmpSnoreModelUrl,_tmpUpdateTime);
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

  // Static entry points used by the function objects handed to DBUtil.
  public static Unit insertSnoreModel(final SnoreModelDao_Impl dao, final SnoreModelEntity entity,
      final SQLiteConnection connection) {
    // Uses insert rather than insertAndReturnId, so no row id reaches the caller; the dao argument
    // supplies the adapter because this method is static.
    dao.__insertAdapterOfSnoreModelEntity.insert(connection, entity);
    return Unit.INSTANCE;
  }

  public static SnoreModelEntity querySnoreModel(final SQLiteConnection connection) {
    return DaoStatements.first(connection, "select * from SnoreModelEntity limit 1", SnoreModelDao_Impl::readSnoreModelRows);
  }

  /** Maps every row of a SELECT * over SnoreModelEntity, in table column order. */
  static List<SnoreModelEntity> readSnoreModelRows(final SQLiteStatement _stmt) {
    // Each column index comes from its name, so a result without id, snoreModelUrl or updateTime
    // throws before any row is read.
    final int _cId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _cSnoreModelUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snoreModelUrl");
    final int _cUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final List<SnoreModelEntity> _result = new ArrayList<SnoreModelEntity>();
    while (_stmt.step()) {
      _result.add(new SnoreModelEntity(
          (_stmt.getLong(_cId)),
          (_stmt.isNull(_cSnoreModelUrl) ? null : _stmt.getText(_cSnoreModelUrl)),
          (_stmt.getLong(_cUpdateTime))));
    }
    // Yields an empty list when the table has no rows.
    return _result;
  }
}
