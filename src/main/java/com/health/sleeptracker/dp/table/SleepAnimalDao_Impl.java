/*
 * Stores, removes and reads SleepAnimalEntity rows in a Room database through SQLite connections.
 * The constructor builds two adapters that the methods reuse: one writes all fourteen columns with
 * INSERT OR REPLACE, and the other deletes rows by localId. Each suspending method hands a block
 * to DBUtil.performSuspending, which runs the block on a connection inside a transaction and
 * resumes the caller's continuation with the block's result. Clear, delete and insert run
 * writable, while the language query runs read-only. The static ...WithConnection methods take a
 * connection the caller already holds and reuse the same SQL and adapters. The static query hands
 * readSleepAnimalRows to DaoStatements.query in place of the inline row loop.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;
import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SleepAnimalDao_Impl implements SleepAnimalDao {
  private final RoomDatabase __db;

  // Built once in the constructor and shared by insertSleepAnimalEntity and insertWithConnection,
  // so the column list and the bind order stay in one place.
  private final EntityInsertAdapter<SleepAnimalEntity> __insertAdapterOfSleepAnimalEntity;

  // Shared by delete and deleteWithConnection. It only ever binds localId, so the other fields of
  // a passed entity play no part in which row goes.
  private final EntityDeleteOrUpdateAdapter<SleepAnimalEntity> __deleteAdapterOfSleepAnimalEntity;

  public SleepAnimalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepAnimalEntity = new EntityInsertAdapter<SleepAnimalEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepAnimalEntity entity) {
        // localId is nullable, so a null value is bound as SQL NULL instead of being unboxed,
        // which would throw.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        // id is a primitive and is always bound, so an entity that never set it writes 0.
        statement.bindLong(2, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getIconUrl1() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getIconUrl1());
        }
        if (entity.getIconUrl2() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getIconUrl2());
        }
        if (entity.getCoverUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCoverUrl());
        }
        // The four sleep values are primitives and go in unchecked, so none of these columns ever
        // gets NULL from this adapter.
        statement.bindLong(7, entity.getSleepBeginDuration());
        statement.bindLong(8, entity.getSleepEndDuration());
        statement.bindLong(9, entity.getSleepBeginTime());
        statement.bindLong(10, entity.getSleepEndTime());
        if (entity.getArticleDesc() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getArticleDesc());
        }
        // articleId is a nullable Long, unlike id, so it takes the same null check as the text
        // fields.
        if (entity.getArticleId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getArticleId());
        }
        statement.bindLong(13, entity.getUpdateTime());
        if (entity.getLang() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getLang());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // The placeholders map by position to the bind indices 1 to 14 above, so adding a column
        // means changing both lists in step. With OR REPLACE, a row that conflicts on a key is
        // removed and the new one is written in its place.
        return "INSERT OR REPLACE INTO `SleepAnimalEntity` (`localId`,`id`,`name`,`iconUrl1`,`iconUrl2`,`coverUrl`,`sleepBeginDuration`,`sleepEndDuration`,`sleepBeginTime`,`sleepEndTime`,`articleDesc`,`articleId`,`updateTime`,`lang`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfSleepAnimalEntity = new EntityDeleteOrUpdateAdapter<SleepAnimalEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepAnimalEntity entity) {
        // A null localId binds NULL, and in SQL the test localId = NULL is never true, so such an
        // entity deletes nothing.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `SleepAnimalEntity` WHERE `localId` = ?";
      }
    };
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    // The arguments false, true ask for a writable connection inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // There is no WHERE clause, so rows of every lang are removed, not just the current
      // language.
      final String _sql = "delete from SleepAnimalEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; it returns no rows, so the step's result is ignored.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when step throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final SleepAnimalEntity[] sleepAnimalEntities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds and runs its DELETE once per array element; an empty array issues no
      // statement at all.
      __deleteAdapterOfSleepAnimalEntity.handleMultiple(_connection, sleepAnimalEntities);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertSleepAnimalEntity(final SleepAnimalEntity[] sleepAnimalEntities,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns one row id per entity, in the order of the array.
      return __insertAdapterOfSleepAnimalEntity.insertAndReturnIdsList(_connection, sleepAnimalEntities);
    }, $completion);
  }

  @Override
  public Object querySleepAnimalEntities(final String lang,
      final Continuation<? super List<SleepAnimalEntity>> $completion) {
    final String _sql = "select * from SleepAnimalEntity WHERE lang=?";
    // The arguments true, true ask for a read-only connection, still inside a transaction.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null lang binds NULL, and lang = NULL matches no row, so the result is an empty list
        // and never null.
        if (lang == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, lang);
        }
        // Column positions are looked up by name once, before the loop. A missing column throws
        // here rather than reading the wrong data, and the order of the table's columns does not
        // matter.
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIconUrl1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl1");
        final int _columnIndexOfIconUrl2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl2");
        final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _columnIndexOfSleepBeginDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepBeginDuration");
        final int _columnIndexOfSleepEndDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepEndDuration");
        final int _columnIndexOfSleepBeginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepBeginTime");
        final int _columnIndexOfSleepEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepEndTime");
        final int _columnIndexOfArticleDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "articleDesc");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "articleId");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfLang = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang");
        final List<SleepAnimalEntity> _result = new ArrayList<SleepAnimalEntity>();
        // step returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          final SleepAnimalEntity _item;
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            // The narrowing cast keeps only the low 32 bits, so a stored value of 4294967297 would
            // read back as 1.
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpIconUrl1;
          if (_stmt.isNull(_columnIndexOfIconUrl1)) {
            _tmpIconUrl1 = null;
          } else {
            _tmpIconUrl1 = _stmt.getText(_columnIndexOfIconUrl1);
          }
          final String _tmpIconUrl2;
          if (_stmt.isNull(_columnIndexOfIconUrl2)) {
            _tmpIconUrl2 = null;
          } else {
            _tmpIconUrl2 = _stmt.getText(_columnIndexOfIconUrl2);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
          }
          final int _tmpSleepBeginDuration;
          _tmpSleepBeginDuration = (int) (_stmt.getLong(_columnIndexOfSleepBeginDuration));
          final int _tmpSleepEndDuration;
          _tmpSleepEndDuration = (int) (_stmt.getLong(_columnIndexOfSleepEndDuration));
          final int _tmpSleepBeginTime;
          _tmpSleepBeginTime = (int) (_stmt.getLong(_columnIndexOfSleepBeginTime));
          final int _tmpSleepEndTime;
          _tmpSleepEndTime = (int) (_stmt.getLong(_columnIndexOfSleepEndTime));
          final String _tmpArticleDesc;
          if (_stmt.isNull(_columnIndexOfArticleDesc)) {
            _tmpArticleDesc = null;
          } else {
            _tmpArticleDesc = _stmt.getText(_columnIndexOfArticleDesc);
          }
          final Long _tmpArticleId;
          if (_stmt.isNull(_columnIndexOfArticleId)) {
            _tmpArticleId = null;
          } else {
            // articleId is read as a full long, with no narrowing, unlike id and the sleep values.
            _tmpArticleId = _stmt.getLong(_columnIndexOfArticleId);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpLang;
          if (_stmt.isNull(_columnIndexOfLang)) {
            _tmpLang = null;
          } else {
            _tmpLang = _stmt.getText(_columnIndexOfLang);
          }
          // The arguments must follow the order of the SleepAnimalEntity constructor; same-typed
          // neighbours such as the two icon URLs would not fail to compile if they were swapped.
          _item = new SleepAnimalEntity(_tmpLocalId,_tmpId,_tmpName,_tmpIconUrl1,_tmpIconUrl2,_tmpCoverUrl,_tmpSleepBeginDuration,_tmpSleepEndDuration,_tmpSleepBeginTime,_tmpSleepEndTime,_tmpArticleDesc,_tmpArticleId,_tmpUpdateTime,_tmpLang);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty, so no converter classes are declared for this DAO.
    return Collections.emptyList();
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static List<SleepAnimalEntity> querySleepAnimalEntitiesWithConnection(final String lang,
      final SQLiteConnection connection) {
    // Uses the same SQL as querySleepAnimalEntities and passes lang as the value for its single
    // placeholder.
    return DaoStatements.query(connection, "select * from SleepAnimalEntity WHERE lang=?", SleepAnimalDao_Impl::readSleepAnimalRows, lang);
  }

  public static Unit clearWithConnection(final SQLiteConnection connection) {
    // Removes every row on the supplied connection, whatever its lang.
    DaoStatements.exec(connection, "delete from SleepAnimalEntity");
    return Unit.INSTANCE;
  }

  public static Unit deleteWithConnection(final SleepAnimalDao_Impl dao,
      final SleepAnimalEntity[] entities, final SQLiteConnection connection) {
    // Needs a DAO instance because the adapter is an instance field; being in the same class, this
    // static method may read the private field.
    dao.__deleteAdapterOfSleepAnimalEntity.handleMultiple(connection, entities);
    return Unit.INSTANCE;
  }

  public static List<Long> insertWithConnection(final SleepAnimalDao_Impl dao,
      final SleepAnimalEntity[] entities, final SQLiteConnection connection) {
    // Shares the adapter with insertSleepAnimalEntity, so both return the same row-id list for the
    // same input.
    return dao.__insertAdapterOfSleepAnimalEntity.insertAndReturnIdsList(connection, entities);
  }

  /** Maps every row of a SELECT * over SleepAnimalEntity, in table column order. */
  static List<SleepAnimalEntity> readSleepAnimalRows(final SQLiteStatement _stmt) {
    // As in querySleepAnimalEntities, indexes are resolved by name before stepping, so any
    // statement selecting these columns can be passed.
    final int _cLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
    final int _cId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _cName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
    final int _cIconUrl1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl1");
    final int _cIconUrl2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl2");
    final int _cCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
    final int _cSleepBeginDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepBeginDuration");
    final int _cSleepEndDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepEndDuration");
    final int _cSleepBeginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepBeginTime");
    final int _cSleepEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepEndTime");
    final int _cArticleDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "articleDesc");
    final int _cArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "articleId");
    final int _cUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final int _cLang = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang");
    final List<SleepAnimalEntity> _result = new ArrayList<SleepAnimalEntity>();
    while (_stmt.step()) {
      // The boxing casts let nullable columns become null rather than 0, while primitive fields
      // take the raw value, narrowed to int where the field is an int.
      _result.add(new SleepAnimalEntity(
          (_stmt.isNull(_cLocalId) ? null : (Integer) (int) _stmt.getLong(_cLocalId)),
          ((int) _stmt.getLong(_cId)),
          (_stmt.isNull(_cName) ? null : _stmt.getText(_cName)),
          (_stmt.isNull(_cIconUrl1) ? null : _stmt.getText(_cIconUrl1)),
          (_stmt.isNull(_cIconUrl2) ? null : _stmt.getText(_cIconUrl2)),
          (_stmt.isNull(_cCoverUrl) ? null : _stmt.getText(_cCoverUrl)),
          ((int) _stmt.getLong(_cSleepBeginDuration)),
          ((int) _stmt.getLong(_cSleepEndDuration)),
          ((int) _stmt.getLong(_cSleepBeginTime)),
          ((int) _stmt.getLong(_cSleepEndTime)),
          (_stmt.isNull(_cArticleDesc) ? null : _stmt.getText(_cArticleDesc)),
          (_stmt.isNull(_cArticleId) ? null : (Long) _stmt.getLong(_cArticleId)),
          (_stmt.getLong(_cUpdateTime)),
          (_stmt.isNull(_cLang) ? null : _stmt.getText(_cLang))));
    }
    // The caller owns the statement; this method steps it to the end but does not close it.
    return _result;
  }
}
