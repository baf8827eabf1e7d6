/*
 * Maps SnoreLabelEntity objects to and from the SnoreLabelEntity table through a RoomDatabase. The
 * constructor builds two statement adapters that bind an entity's fields to positional parameters:
 * one inserts or replaces all eleven columns, and one deletes by id. Each suspending method hands
 * a block to DBUtil.performSuspending, which runs the block on a connection and resumes the
 * caller's continuation with its result. Reads look columns up by name, then loop over rows to
 * rebuild entities. The same mapping is written inline in querySnoreLabelEntities and again in
 * readSnoreLabelRows for the static entry points.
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

public final class SnoreLabelDao_Impl implements SnoreLabelDao {
  /**
   * Database whose connections run every block in this class; both adapters and all queries share
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert, so the placeholder positions in its SQL and the numbering in its bind
   * method must stay in step.
   */
  private final EntityInsertAdapter<SnoreLabelEntity> __insertAdapterOfSnoreLabelEntity;

  private final EntityDeleteOrUpdateAdapter<SnoreLabelEntity> __deleteAdapterOfSnoreLabelEntity;

  public SnoreLabelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSnoreLabelEntity = new EntityInsertAdapter<SnoreLabelEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 11 line up with the column list in order, so bind must use the same
        // numbering; a row that conflicts on a key replaces the existing row instead of failing.
        return "INSERT OR REPLACE INTO `SnoreLabelEntity` (`id`,`type`,`minSecond`,`maxSecond`,`aiTag`,`name`,`aiFlag`,`iconUrl`,`animationUrl`,`updateTime`,`lang`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SnoreLabelEntity entity) {
        // The id is boxed and may be null, so NULL is bound explicitly instead of unboxing, which
        // would throw a NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // type, minSecond, maxSecond, aiFlag and updateTime are primitives, so they are bound as
        // integers with no null check.
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getMinSecond());
        statement.bindLong(4, entity.getMaxSecond());
        // Each nullable text column binds NULL for a null value, so the row keeps the absence
        // instead of some placeholder text.
        if (entity.getAiTag() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAiTag());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getName());
        }
        statement.bindLong(7, entity.getAiFlag());
        if (entity.getIconUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getIconUrl());
        }
        if (entity.getAnimationUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAnimationUrl());
        }
        statement.bindLong(10, entity.getUpdateTime());
        if (entity.getLang() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getLang());
        }
      }
    };
    // Deletes match on id only; every other field of the passed entity is ignored.
    this.__deleteAdapterOfSnoreLabelEntity = new EntityDeleteOrUpdateAdapter<SnoreLabelEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `SnoreLabelEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SnoreLabelEntity entity) {
        // An entity with a null id binds NULL, and `id = NULL` is never true in SQL, so that
        // entity deletes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  /**
   * Removes every row of the table whatever its lang; the false/true arguments ask DBUtil for a
   * writable connection inside a transaction.
   */
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from SnoreLabelEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no result rows, so a single step runs it to completion; the finally
        // block closes the statement even if step throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Deletes each given entity by id within one transaction and discards handleMultiple's count of
   * affected rows; an empty array runs nothing.
   */
  @Override
  public Object delete(final SnoreLabelEntity[] snoreLabelEntity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfSnoreLabelEntity.handleMultiple(_connection, snoreLabelEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Inserts or replaces every entity in one transaction and resumes with their row ids in array
   * order, so two entities give a list of two ids.
   */
  @Override
  public Object insertSnoreLabelEntity(final SnoreLabelEntity[] snoreLabelEntity,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSnoreLabelEntity.insertAndReturnIdsList(_connection, snoreLabelEntity);
    }, $completion);
  }

  /**
   * Resumes with a new list of every label whose lang equals the argument, in the order SQLite
   * yields rows; no match gives an empty list, not null.
   */
  @Override
  public Object querySnoreLabelEntities(final String lang,
      final Continuation<? super List<SnoreLabelEntity>> $completion) {
    final String _sql = "select * from SnoreLabelEntity WHERE lang=?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null lang binds NULL, and `lang = NULL` matches no row, so a null argument returns an
        // empty list rather than the rows that have no lang.
        if (lang == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, lang);
        }
        // Each column is looked up by name once, before stepping, so a result missing any column
        // throws at once instead of partway through the loop.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfMinSecond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minSecond");
        final int _columnIndexOfMaxSecond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxSecond");
        final int _columnIndexOfAiTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aiTag");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAiFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aiFlag");
        final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl");
        final int _columnIndexOfAnimationUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationUrl");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfLang = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang");
        final List<SnoreLabelEntity> _result = new ArrayList<SnoreLabelEntity>();
        while (_stmt.step()) {
          final SnoreLabelEntity _item;
          final Integer _tmpId;
          // The id is read as a long and narrowed to int, which keeps only the low 32 bits; for
          // example, 4294967301 becomes 5.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final int _tmpMinSecond;
          _tmpMinSecond = (int) (_stmt.getLong(_columnIndexOfMinSecond));
          final int _tmpMaxSecond;
          _tmpMaxSecond = (int) (_stmt.getLong(_columnIndexOfMaxSecond));
          final String _tmpAiTag;
          if (_stmt.isNull(_columnIndexOfAiTag)) {
            _tmpAiTag = null;
          } else {
            _tmpAiTag = _stmt.getText(_columnIndexOfAiTag);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final int _tmpAiFlag;
          _tmpAiFlag = (int) (_stmt.getLong(_columnIndexOfAiFlag));
          final String _tmpIconUrl;
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
          }
          final String _tmpAnimationUrl;
          if (_stmt.isNull(_columnIndexOfAnimationUrl)) {
            _tmpAnimationUrl = null;
          } else {
            _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpLang;
          if (_stmt.isNull(_columnIndexOfLang)) {
            _tmpLang = null;
          } else {
            _tmpLang = _stmt.getText(_columnIndexOfLang);
          }
          // The constructor arguments follow the insert's column order, so the constructor, the
          // insert and this call must change together.
          _item = new SnoreLabelEntity(_tmpId,_tmpType,_tmpMinSecond,_tmpMaxSecond,_tmpAiTag,_tmpName,_tmpAiFlag,_tmpIconUrl,_tmpAnimationUrl,_tmpUpdateTime,_tmpLang);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * No type converters are needed, because every column binds directly as an integer or as text.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static List<SnoreLabelEntity> querySnoreLabelList(final String lang,
      final SQLiteConnection connection) {
    // Runs the same lang filter as querySnoreLabelEntities on a connection the caller supplies,
    // with readSnoreLabelRows turning the stepped statement into entities.
    return DaoStatements.query(connection, "select * from SnoreLabelEntity WHERE lang=?", SnoreLabelDao_Impl::readSnoreLabelRows, lang);
  }

  /**
   * Performs the same table-wide delete as clear on a caller-supplied connection, without the
   * suspending wrapper; it returns Unit so it can serve as a block that must yield a value.
   */
  public static Unit clearLabels(final SQLiteConnection connection) {
    DaoStatements.exec(connection, "delete from SnoreLabelEntity");
    return Unit.INSTANCE;
  }

  /** Maps every row of a SELECT * over SnoreLabelEntity, in table column order. */
  static List<SnoreLabelEntity> readSnoreLabelRows(final SQLiteStatement _stmt) {
    // Columns are picked by name rather than position, so the mapper accepts any column order in
    // the result, but it throws if a column is absent.
    final int _cId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _cType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
    final int _cMinSecond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minSecond");
    final int _cMaxSecond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxSecond");
    final int _cAiTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aiTag");
    final int _cName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
    final int _cAiFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aiFlag");
    final int _cIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl");
    final int _cAnimationUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationUrl");
    final int _cUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final int _cLang = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang");
    final List<SnoreLabelEntity> _result = new ArrayList<SnoreLabelEntity>();
    while (_stmt.step()) {
      // Nullable columns are checked with isNull before reading; the int-typed columns are read as
      // long and narrowed, while updateTime stays a long.
      _result.add(new SnoreLabelEntity(
          (_stmt.isNull(_cId) ? null : (Integer) (int) _stmt.getLong(_cId)),
          ((int) _stmt.getLong(_cType)),
          ((int) _stmt.getLong(_cMinSecond)),
          ((int) _stmt.getLong(_cMaxSecond)),
          (_stmt.isNull(_cAiTag) ? null : _stmt.getText(_cAiTag)),
          (_stmt.isNull(_cName) ? null : _stmt.getText(_cName)),
          ((int) _stmt.getLong(_cAiFlag)),
          (_stmt.isNull(_cIconUrl) ? null : _stmt.getText(_cIconUrl)),
          (_stmt.isNull(_cAnimationUrl) ? null : _stmt.getText(_cAnimationUrl)),
          (_stmt.getLong(_cUpdateTime)),
          (_stmt.isNull(_cLang) ? null : _stmt.getText(_cLang))));
    }
    // Yields an empty list, never null, when the statement has no rows.
    return _result;
  }
}
