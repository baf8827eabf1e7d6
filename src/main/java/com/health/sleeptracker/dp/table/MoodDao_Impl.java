/*
 * Stores and reads two kinds of records, mood tags and mood icons, in the SQLite tables
 * MoodTagEntity and MoodIconEntity through Room. Writes go through four adapters built once in the
 * constructor: two INSERT OR REPLACE adapters that bind every column, and two DELETE adapters that
 * bind only localId. Each suspending method hands a lambda to DBUtil.performSuspending, which runs
 * it on a database connection: read-only and without a transaction for queries, writable and
 * inside a transaction for inserts, deletes and clears. The map-valued columns (contentMap, plus
 * nameMap on icons) are stored as text and turned into and out of HashMap by one HasMapConverters
 * instance that every adapter and reader shares. The static methods repeat several clears and
 * queries on a connection the caller supplies; those that read rows take a MoodDao_Impl only to
 * reach that converter.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every interface method builds its SQL and bindings inside a lambda, so nothing touches the
 * database until performSuspending runs that lambda on a connection.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoodDao_Impl implements MoodDao {
  // Source of the connections that every instance method borrows through performSuspending; the
  // static methods never read it and work on the connection they are given.
  private final RoomDatabase __db;

  // Upserts tag rows; used only by insertOrUpdateTags.
  private final EntityInsertAdapter<MoodTagEntity> __insertAdapterOfMoodTagEntity;

  // Converts between HashMap and the stored text for contentMap and nameMap. Both insert adapters
  // and every reader call it; the static readers reach it through their dao argument because they
  // have no instance of their own.
  private final HasMapConverters __hasMapConverters = new HasMapConverters();

  // Deletes tag rows by localId alone; the other fields of the entity passed in play no part in
  // which row goes.
  private final EntityDeleteOrUpdateAdapter<MoodTagEntity> __deleteAdapterOfMoodTagEntity;

  // Upserts icon rows; used only by insertOrUpdateIcons.
  private final EntityInsertAdapter<MoodIconEntity> __insertAdapterOfMoodIconEntity;

  // Deletes icon rows by localId alone, in the same way as the tag delete adapter.
  private final EntityDeleteOrUpdateAdapter<MoodIconEntity> __deleteAdapterOfMoodIconEntity;

  public MoodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven MoodTagEntity fields in the order of the column list in createQuery.
    // Placeholder indices are 1-based, so index 1 is localId and index 7 is updateTime; adding a
    // column means shifting both this list and the SQL together.
    this.__insertAdapterOfMoodTagEntity = new EntityInsertAdapter<MoodTagEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MoodTagEntity entity) {
        // Checked before bindLong because unboxing a null Long would throw NullPointerException; a
        // null id is bound as SQL NULL instead.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        if (entity.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTag());
        }
        if (entity.getModifyTagName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getModifyTagName());
        }
        // The map is turned into text first and the null check is made on that text, so whenever
        // the converter returns null, contentMap is stored as SQL NULL.
        final String _tmp = __hasMapConverters.fromHashMap(entity.getContentMap());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        // These three are primitives, so there is no null branch; each value is bound as a long.
        statement.bindLong(5, entity.getFromServer());
        statement.bindLong(6, entity.isLocalDelete());
        statement.bindLong(7, entity.getUpdateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes this an upsert: if a row already holds the same primary or unique key,
        // SQLite deletes that row and inserts this one in its place.
        return "INSERT OR REPLACE INTO `MoodTagEntity` (`localId`,`tag`,`modifyTagName`,`contentMap`,`fromServer`,`isLocalDelete`,`updateTime`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfMoodTagEntity = new EntityDeleteOrUpdateAdapter<MoodTagEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MoodTagEntity entity) {
        // A null localId binds NULL, and `localId = NULL` is never true in SQL, so an entity
        // without an id deletes nothing and raises no error.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `MoodTagEntity` WHERE `localId` = ?";
      }
    };
    // Binds the nine MoodIconEntity fields at 1-based indices matching the column list in
    // createQuery. The two maps go to indices 3 and 4, and the colors to indices 6 and 7.
    this.__insertAdapterOfMoodIconEntity = new EntityInsertAdapter<MoodIconEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MoodIconEntity entity) {
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        if (entity.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTag());
        }
        // contentMap and nameMap pass through the same converter separately; either can be NULL
        // without affecting the other.
        final String _tmp = __hasMapConverters.fromHashMap(entity.getContentMap());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __hasMapConverters.fromHashMap(entity.getNameMap());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getIconUrl());
        }
        if (entity.getStartColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getStartColor());
        }
        if (entity.getEndColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getEndColor());
        }
        // fromServer and updateTime are primitives with no null branch. This table has no
        // isLocalDelete column, unlike the tag table.
        statement.bindLong(8, entity.getFromServer());
        statement.bindLong(9, entity.getUpdateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        // Same upsert rule as for tags: a clash on the table's key replaces the existing icon row.
        return "INSERT OR REPLACE INTO `MoodIconEntity` (`localId`,`tag`,`contentMap`,`nameMap`,`iconUrl`,`startColor`,`endColor`,`fromServer`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfMoodIconEntity = new EntityDeleteOrUpdateAdapter<MoodIconEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MoodIconEntity entity) {
        // As for tags, a null id binds NULL and matches no row.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `MoodIconEntity` WHERE `localId` = ?";
      }
    };
  }

  // Writes inside a transaction (read-only false, transaction true), so if any statement throws,
  // the whole batch rolls back. insertAndReturnIdsList returns one row id per entity, in array
  // order. The Object return follows the Kotlin suspend calling convention: it is either the
  // result or a suspension marker, and in the second case the value arrives later through
  // $completion.
  @Override
  public Object insertOrUpdateTags(final MoodTagEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMoodTagEntity.insertAndReturnIdsList(_connection, entity);
    }, $completion);
  }

  // handleMultiple runs the DELETE once for each entity inside one transaction. Its count of
  // affected rows is dropped and Unit is returned, so callers cannot tell whether any row matched.
  @Override
  public Object deleteTags(final MoodTagEntity[] entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfMoodTagEntity.handleMultiple(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same transaction and return rules as insertOrUpdateTags, applied to icon rows.
  @Override
  public Object insertOrUpdateIcons(final MoodIconEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMoodIconEntity.insertAndReturnIdsList(_connection, entity);
    }, $completion);
  }

  // Deletes each icon by its localId in one transaction and returns Unit, whatever the number of
  // rows removed.
  @Override
  public Object deleteIcons(final MoodIconEntity[] entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfMoodIconEntity.handleMultiple(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs read-only and outside a transaction (true, false). It returns the first row whose tag
  // equals the argument, or null when none does. With several rows sharing a tag, LIMIT 1 without
  // ORDER BY leaves SQLite to pick which row comes back.
  @Override
  public Object queryTagsByTag(final String tag, final Continuation<? super MoodTagEntity> $completion) {
    final String _sql = "SELECT * FROM MoodTagEntity WHERE tag = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null tag binds NULL, and `tag = NULL` matches nothing, so a null argument always
        // produces a null result rather than an error.
        if (tag == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tag);
        }
        // SELECT * gives no fixed column order, so each column is looked up by name once, before
        // stepping. A column missing from the table throws here instead of reading the wrong slot.
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfModifyTagName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifyTagName");
        final int _columnIndexOfContentMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentMap");
        final int _columnIndexOfFromServer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromServer");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final MoodTagEntity _result;
        // step() runs at most once; false means no row matched, and the method then returns null.
        if (_stmt.step()) {
          final Long _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId);
          }
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          final String _tmpModifyTagName;
          if (_stmt.isNull(_columnIndexOfModifyTagName)) {
            _tmpModifyTagName = null;
          } else {
            _tmpModifyTagName = _stmt.getText(_columnIndexOfModifyTagName);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContentMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContentMap);
          }
          // The raw text goes to the converter even when it is null; what a null or unparsable
          // string turns into is up to HasMapConverters.
          final HashMap<String, String> _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
          final int _tmpFromServer;
          // Stored integers are read as long and narrowed to int with a cast, so only values
          // within int range come back unchanged.
          _tmpFromServer = (int) (_stmt.getLong(_columnIndexOfFromServer));
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result = new MoodTagEntity(_tmpLocalId,_tmpTag,_tmpModifyTagName,_tmpContentMap,_tmpFromServer,_tmpIsLocalDelete,_tmpUpdateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Runs on every path, including exceptions thrown while binding, looking up columns or
        // converting, so no prepared statement is left open.
        _stmt.close();
      }
    }, $completion);
  }

  // Both conditions must hold. For example, if the row with localId 5 has isLocalDelete 1, a call
  // with (5, 0) returns null even though the row exists.
  @Override
  public Object queryTagsById(final long id, final int isLocalDelete,
      final Continuation<? super MoodTagEntity> $completion) {
    final String _sql = "SELECT * FROM MoodTagEntity WHERE localId = ? and isLocalDelete = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // The second placeholder in the SQL is isLocalDelete, so it binds at index 2 after the id
        // at index 1.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, isLocalDelete);
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfModifyTagName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifyTagName");
        final int _columnIndexOfContentMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentMap");
        final int _columnIndexOfFromServer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromServer");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final MoodTagEntity _result;
        if (_stmt.step()) {
          final Long _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId);
          }
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          final String _tmpModifyTagName;
          if (_stmt.isNull(_columnIndexOfModifyTagName)) {
            _tmpModifyTagName = null;
          } else {
            _tmpModifyTagName = _stmt.getText(_columnIndexOfModifyTagName);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContentMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContentMap);
          }
          final HashMap<String, String> _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
          final int _tmpFromServer;
          _tmpFromServer = (int) (_stmt.getLong(_columnIndexOfFromServer));
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result = new MoodTagEntity(_tmpLocalId,_tmpTag,_tmpModifyTagName,_tmpContentMap,_tmpFromServer,_tmpIsLocalDelete,_tmpUpdateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the first icon whose tag matches, or null. The null-tag and LIMIT 1 rules are the same
  // as in queryTagsByTag.
  @Override
  public Object queryIconByTag(final String tag, final Continuation<? super MoodIconEntity> $completion) {
    final String _sql = "SELECT * FROM MoodIconEntity WHERE tag = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (tag == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tag);
        }
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfContentMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentMap");
        final int _columnIndexOfNameMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nameMap");
        final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl");
        final int _columnIndexOfStartColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startColor");
        final int _columnIndexOfEndColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endColor");
        final int _columnIndexOfFromServer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromServer");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final MoodIconEntity _result;
        if (_stmt.step()) {
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            // Icon localId is read as an int and boxed as Integer, while tag localId is read as a
            // full Long. An icon id must fit in int range to round-trip through the insert and
            // this read.
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContentMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContentMap);
          }
          // Each map column is read as text and converted separately; a NULL in one has no effect
          // on the other.
          final HashMap<String, String> _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfNameMap)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfNameMap);
          }
          final HashMap<String, String> _tmpNameMap = __hasMapConverters.toHashMap(_tmp_1);
          final String _tmpIconUrl;
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
          }
          final String _tmpStartColor;
          if (_stmt.isNull(_columnIndexOfStartColor)) {
            _tmpStartColor = null;
          } else {
            _tmpStartColor = _stmt.getText(_columnIndexOfStartColor);
          }
          final String _tmpEndColor;
          if (_stmt.isNull(_columnIndexOfEndColor)) {
            _tmpEndColor = null;
          } else {
            _tmpEndColor = _stmt.getText(_columnIndexOfEndColor);
          }
          final int _tmpFromServer;
          _tmpFromServer = (int) (_stmt.getLong(_columnIndexOfFromServer));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result = new MoodIconEntity(_tmpLocalId,_tmpTag,_tmpContentMap,_tmpNameMap,_tmpIconUrl,_tmpStartColor,_tmpEndColor,_tmpFromServer,_tmpUpdateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every icon row, newest updateTime first. Rows with equal updateTime come out in
  // whatever order SQLite gives them, and an empty table yields an empty list, never null.
  @Override
  public Object queryIcons(final Continuation<? super List<MoodIconEntity>> $completion) {
    // The select list aliases each column in a fixed order, so the loop below reads by position: 0
    // is localId, 2 and 3 are the two maps, and 8 is updateTime. Reordering this list requires
    // changing those indices to match.
    final String _sql = "select `MoodIconEntity`.`localId` AS `localId`, `MoodIconEntity`.`tag` AS `tag`, `MoodIconEntity`.`contentMap` AS `contentMap`, `MoodIconEntity`.`nameMap` AS `nameMap`, `MoodIconEntity`.`iconUrl` AS `iconUrl`, `MoodIconEntity`.`startColor` AS `startColor`, `MoodIconEntity`.`endColor` AS `endColor`, `MoodIconEntity`.`fromServer` AS `fromServer`, `MoodIconEntity`.`updateTime` AS `updateTime` from MoodIconEntity  order by updateTime desc";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<MoodIconEntity> _result = new ArrayList<MoodIconEntity>();
        // Each step() that returns true exposes one row; the loop ends when the result set is
        // exhausted.
        while (_stmt.step()) {
          final MoodIconEntity _item;
          final Integer _tmpLocalId;
          if (_stmt.isNull(0)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(0));
          }
          final String _tmpTag;
          if (_stmt.isNull(1)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(1);
          }
          final String _tmp;
          if (_stmt.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(2);
          }
          final HashMap<String, String> _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(3)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(3);
          }
          final HashMap<String, String> _tmpNameMap = __hasMapConverters.toHashMap(_tmp_1);
          final String _tmpIconUrl;
          if (_stmt.isNull(4)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _stmt.getText(4);
          }
          final String _tmpStartColor;
          if (_stmt.isNull(5)) {
            _tmpStartColor = null;
          } else {
            _tmpStartColor = _stmt.getText(5);
          }
          final String _tmpEndColor;
          if (_stmt.isNull(6)) {
            _tmpEndColor = null;
          } else {
            _tmpEndColor = _stmt.getText(6);
          }
          final int _tmpFromServer;
          // Position 7 is fromServer, narrowed to int in the same way as in the single-row
          // readers.
          _tmpFromServer = (int) (_stmt.getLong(7));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(8);
          _item = new MoodIconEntity(_tmpLocalId,_tmpTag,_tmpContentMap,_tmpNameMap,_tmpIconUrl,_tmpStartColor,_tmpEndColor,_tmpFromServer,_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every tag row, including those with any isLocalDelete value, ordered by localId from
  // highest to lowest. For example, ids 3, 9 and 5 come back as 9, 5, 3.
  @Override
  public Object queryTags(final Continuation<? super List<MoodTagEntity>> $completion) {
    // Fixed aliased order: 0 localId, 1 tag, 2 modifyTagName, 3 contentMap, 4 fromServer, 5
    // isLocalDelete, 6 updateTime. The reads below depend on exactly these positions.
    final String _sql = "select `MoodTagEntity`.`localId` AS `localId`, `MoodTagEntity`.`tag` AS `tag`, `MoodTagEntity`.`modifyTagName` AS `modifyTagName`, `MoodTagEntity`.`contentMap` AS `contentMap`, `MoodTagEntity`.`fromServer` AS `fromServer`, `MoodTagEntity`.`isLocalDelete` AS `isLocalDelete`, `MoodTagEntity`.`updateTime` AS `updateTime` from MoodTagEntity order by localId desc";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<MoodTagEntity> _result = new ArrayList<MoodTagEntity>();
        while (_stmt.step()) {
          final MoodTagEntity _item;
          final Long _tmpLocalId;
          if (_stmt.isNull(0)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _stmt.getLong(0);
          }
          final String _tmpTag;
          if (_stmt.isNull(1)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(1);
          }
          final String _tmpModifyTagName;
          if (_stmt.isNull(2)) {
            _tmpModifyTagName = null;
          } else {
            _tmpModifyTagName = _stmt.getText(2);
          }
          final String _tmp;
          if (_stmt.isNull(3)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(3);
          }
          final HashMap<String, String> _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
          final int _tmpFromServer;
          _tmpFromServer = (int) (_stmt.getLong(4));
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(5));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(6);
          _item = new MoodTagEntity(_tmpLocalId,_tmpTag,_tmpModifyTagName,_tmpContentMap,_tmpFromServer,_tmpIsLocalDelete,_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns only the tags whose isLocalDelete equals the argument, newest updateTime first; no
  // match gives an empty list.
  @Override
  public Object queryTags2(final int isLocalDelete,
      final Continuation<? super List<MoodTagEntity>> $completion) {
    final String _sql = "select * from MoodTagEntity  WHERE isLocalDelete = ? order by updateTime desc";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isLocalDelete);
        // Because this query uses SELECT *, indices are resolved by name once and then reused for
        // every row in the loop.
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfModifyTagName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifyTagName");
        final int _columnIndexOfContentMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentMap");
        final int _columnIndexOfFromServer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromServer");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final List<MoodTagEntity> _result = new ArrayList<MoodTagEntity>();
        while (_stmt.step()) {
          final MoodTagEntity _item;
          final Long _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId);
          }
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          final String _tmpModifyTagName;
          if (_stmt.isNull(_columnIndexOfModifyTagName)) {
            _tmpModifyTagName = null;
          } else {
            _tmpModifyTagName = _stmt.getText(_columnIndexOfModifyTagName);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContentMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContentMap);
          }
          final HashMap<String, String> _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
          final int _tmpFromServer;
          _tmpFromServer = (int) (_stmt.getLong(_columnIndexOfFromServer));
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item = new MoodTagEntity(_tmpLocalId,_tmpTag,_tmpModifyTagName,_tmpContentMap,_tmpFromServer,_tmpIsLocalDelete,_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the tags whose localId is in ids and whose isLocalDelete equals the argument, as a
  // list; ids that match no row are simply absent from it.
  @Override
  public Object queryTagsByIds(final List<Integer> ids, final int isLocalDelete,
      final Continuation<? super List<MoodTagEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM MoodTagEntity WHERE localId IN (");
    // ids is read here, before the database is touched, so a null list throws at once and never
    // reaches performSuspending.
    final int _inputSize = ids.size();
    // Adds one comma-separated placeholder per id. For ids [3, 7], the SQL becomes `... localId IN
    // (?,?) and isLocalDelete = ?`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and isLocalDelete = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null element binds NULL, which no localId can equal, so that entry simply
          // contributes no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // isLocalDelete follows all the id placeholders. With two ids it binds at index 3, and
        // with an empty list it binds at index 1, where SQLite treats the empty IN list as
        // matching nothing.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, isLocalDelete);
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfModifyTagName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifyTagName");
        final int _columnIndexOfContentMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentMap");
        final int _columnIndexOfFromServer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromServer");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        // The SQL has no ORDER BY, so the rows come back in whatever order SQLite produces;
        // callers needing a fixed order must sort the list themselves.
        final List<MoodTagEntity> _result = new ArrayList<MoodTagEntity>();
        while (_stmt.step()) {
          final MoodTagEntity _item_1;
          final Long _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId);
          }
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          final String _tmpModifyTagName;
          if (_stmt.isNull(_columnIndexOfModifyTagName)) {
            _tmpModifyTagName = null;
          } else {
            _tmpModifyTagName = _stmt.getText(_columnIndexOfModifyTagName);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContentMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContentMap);
          }
          final HashMap<String, String> _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
          final int _tmpFromServer;
          _tmpFromServer = (int) (_stmt.getLong(_columnIndexOfFromServer));
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item_1 = new MoodTagEntity(_tmpLocalId,_tmpTag,_tmpModifyTagName,_tmpContentMap,_tmpFromServer,_tmpIsLocalDelete,_tmpUpdateTime);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // A single step() runs the DELETE with no WHERE clause, removing every icon row inside one
  // transaction; the statement returns no rows, so its result is ignored.
  @Override
  public Object clearIcons(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from MoodIconEntity";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every tag row, whatever its isLocalDelete value, in one transaction.
  @Override
  public Object clearTags(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from MoodTagEntity";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because HasMapConverters is constructed directly in this class rather
  // than supplied by the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the same DELETE as clearIcons, but on the caller's connection and without
  // performSuspending. Any transaction around it is the caller's to open and finish, and Unit is
  // returned as an Object.
  public static Object clearIconsOnConnection(final SQLiteConnection _connection) {
    final String _sql = "delete from MoodIconEntity";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.step();
    return Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }

  // Removes every tag row on the caller's connection. It opens no transaction of its own and
  // returns Unit.
  public static Object clearTagsOnConnection(final SQLiteConnection _connection) {
    final String _sql = "delete from MoodTagEntity";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.step();
    return Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }

  // Same SQL and positional reads as queryIcons, run directly on the given connection; the List is
  // returned typed as Object.
  public static Object queryIconsWith(final MoodDao_Impl dao, final SQLiteConnection _connection) {
    final String _sql = "select `MoodIconEntity`.`localId` AS `localId`, `MoodIconEntity`.`tag` AS `tag`, `MoodIconEntity`.`contentMap` AS `contentMap`, `MoodIconEntity`.`nameMap` AS `nameMap`, `MoodIconEntity`.`iconUrl` AS `iconUrl`, `MoodIconEntity`.`startColor` AS `startColor`, `MoodIconEntity`.`endColor` AS `endColor`, `MoodIconEntity`.`fromServer` AS `fromServer`, `MoodIconEntity`.`updateTime` AS `updateTime` from MoodIconEntity  order by updateTime desc";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final List<MoodIconEntity> _result = new ArrayList<MoodIconEntity>();
    while (_stmt.step()) {
      final MoodIconEntity _item;
      final Integer _tmpLocalId;
      if (_stmt.isNull(0)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = (int) (_stmt.getLong(0));
      }
      final String _tmpTag;
      if (_stmt.isNull(1)) {
        _tmpTag = null;
      } else {
        _tmpTag = _stmt.getText(1);
      }
      final String _tmp;
      if (_stmt.isNull(2)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(2);
      }
      // dao is dereferenced only when a row is read, so an empty table returns an empty list even
      // when dao is null.
      final HashMap<String, String> _tmpContentMap = dao.__hasMapConverters.toHashMap(_tmp);
      final String _tmp_1;
      if (_stmt.isNull(3)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(3);
      }
      final HashMap<String, String> _tmpNameMap = dao.__hasMapConverters.toHashMap(_tmp_1);
      final String _tmpIconUrl;
      if (_stmt.isNull(4)) {
        _tmpIconUrl = null;
      } else {
        _tmpIconUrl = _stmt.getText(4);
      }
      final String _tmpStartColor;
      if (_stmt.isNull(5)) {
        _tmpStartColor = null;
      } else {
        _tmpStartColor = _stmt.getText(5);
      }
      final String _tmpEndColor;
      if (_stmt.isNull(6)) {
        _tmpEndColor = null;
      } else {
        _tmpEndColor = _stmt.getText(6);
      }
      final int _tmpFromServer;
      _tmpFromServer = (int) (_stmt.getLong(7));
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(8);
      _item = new MoodIconEntity(_tmpLocalId,_tmpTag,_tmpContentMap,_tmpNameMap,_tmpIconUrl,_tmpStartColor,_tmpEndColor,_tmpFromServer,_tmpUpdateTime);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Same SQL and column positions as queryTags (localId descending), run on the caller's
  // connection, using dao only for map conversion.
  public static Object queryTagsWith(final MoodDao_Impl dao, final SQLiteConnection _connection) {
    final String _sql = "select `MoodTagEntity`.`localId` AS `localId`, `MoodTagEntity`.`tag` AS `tag`, `MoodTagEntity`.`modifyTagName` AS `modifyTagName`, `MoodTagEntity`.`contentMap` AS `contentMap`, `MoodTagEntity`.`fromServer` AS `fromServer`, `MoodTagEntity`.`isLocalDelete` AS `isLocalDelete`, `MoodTagEntity`.`updateTime` AS `updateTime` from MoodTagEntity order by localId desc";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final List<MoodTagEntity> _result = new ArrayList<MoodTagEntity>();
    while (_stmt.step()) {
      final MoodTagEntity _item;
      final Long _tmpLocalId;
      if (_stmt.isNull(0)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = _stmt.getLong(0);
      }
      final String _tmpTag;
      if (_stmt.isNull(1)) {
        _tmpTag = null;
      } else {
        _tmpTag = _stmt.getText(1);
      }
      final String _tmpModifyTagName;
      if (_stmt.isNull(2)) {
        _tmpModifyTagName = null;
      } else {
        _tmpModifyTagName = _stmt.getText(2);
      }
      final String _tmp;
      if (_stmt.isNull(3)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(3);
      }
      // Here too dao is used only for the contentMap conversion and only once a row exists.
      final HashMap<String, String> _tmpContentMap = dao.__hasMapConverters.toHashMap(_tmp);
      final int _tmpFromServer;
      _tmpFromServer = (int) (_stmt.getLong(4));
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(5));
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(6);
      _item = new MoodTagEntity(_tmpLocalId,_tmpTag,_tmpModifyTagName,_tmpContentMap,_tmpFromServer,_tmpIsLocalDelete,_tmpUpdateTime);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Same lookup as queryIconByTag on the caller's connection: the first match or null, with a null
  // tag matching nothing.
  public static Object queryIconByTagWith(final MoodDao_Impl dao, final String tag, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM MoodIconEntity WHERE tag = ? LIMIT 1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindText(_argIndex, tag);
    }
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
    final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
    final int _columnIndexOfContentMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentMap");
    final int _columnIndexOfNameMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nameMap");
    final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl");
    final int _columnIndexOfStartColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startColor");
    final int _columnIndexOfEndColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endColor");
    final int _columnIndexOfFromServer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromServer");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final MoodIconEntity _result;
    if (_stmt.step()) {
      final Integer _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
      }
      final String _tmpTag;
      if (_stmt.isNull(_columnIndexOfTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = _stmt.getText(_columnIndexOfTag);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfContentMap)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfContentMap);
      }
      // dao is reached only after step() finds a row, so a miss returns null without touching dao.
      final HashMap<String, String> _tmpContentMap = dao.__hasMapConverters.toHashMap(_tmp);
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfNameMap)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfNameMap);
      }
      final HashMap<String, String> _tmpNameMap = dao.__hasMapConverters.toHashMap(_tmp_1);
      final String _tmpIconUrl;
      if (_stmt.isNull(_columnIndexOfIconUrl)) {
        _tmpIconUrl = null;
      } else {
        _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
      }
      final String _tmpStartColor;
      if (_stmt.isNull(_columnIndexOfStartColor)) {
        _tmpStartColor = null;
      } else {
        _tmpStartColor = _stmt.getText(_columnIndexOfStartColor);
      }
      final String _tmpEndColor;
      if (_stmt.isNull(_columnIndexOfEndColor)) {
        _tmpEndColor = null;
      } else {
        _tmpEndColor = _stmt.getText(_columnIndexOfEndColor);
      }
      final int _tmpFromServer;
      _tmpFromServer = (int) (_stmt.getLong(_columnIndexOfFromServer));
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      _result = new MoodIconEntity(_tmpLocalId,_tmpTag,_tmpContentMap,_tmpNameMap,_tmpIconUrl,_tmpStartColor,_tmpEndColor,_tmpFromServer,_tmpUpdateTime);
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Same lookup as queryTagsByTag, on the given connection and outside any transaction of its own.
  public static Object queryTagByTagWith(final MoodDao_Impl dao, final String tag, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM MoodTagEntity WHERE tag = ? LIMIT 1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindText(_argIndex, tag);
    }
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
    final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
    final int _columnIndexOfModifyTagName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifyTagName");
    final int _columnIndexOfContentMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentMap");
    final int _columnIndexOfFromServer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromServer");
    final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final MoodTagEntity _result;
    if (_stmt.step()) {
      final Long _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId);
      }
      final String _tmpTag;
      if (_stmt.isNull(_columnIndexOfTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = _stmt.getText(_columnIndexOfTag);
      }
      final String _tmpModifyTagName;
      if (_stmt.isNull(_columnIndexOfModifyTagName)) {
        _tmpModifyTagName = null;
      } else {
        _tmpModifyTagName = _stmt.getText(_columnIndexOfModifyTagName);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfContentMap)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfContentMap);
      }
      final HashMap<String, String> _tmpContentMap = dao.__hasMapConverters.toHashMap(_tmp);
      final int _tmpFromServer;
      _tmpFromServer = (int) (_stmt.getLong(_columnIndexOfFromServer));
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      _result = new MoodTagEntity(_tmpLocalId,_tmpTag,_tmpModifyTagName,_tmpContentMap,_tmpFromServer,_tmpIsLocalDelete,_tmpUpdateTime);
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Same two-condition lookup as queryTagsById, on the given connection. id binds at index 1 and
  // isLocalDelete at index 2, and a mismatch on either gives null.
  public static Object queryTagByIdWith(final MoodDao_Impl dao, final long id, final int isLocalDelete, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM MoodTagEntity WHERE localId = ? and isLocalDelete = ? LIMIT 1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isLocalDelete);
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
    final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
    final int _columnIndexOfModifyTagName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifyTagName");
    final int _columnIndexOfContentMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentMap");
    final int _columnIndexOfFromServer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromServer");
    final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final MoodTagEntity _result;
    if (_stmt.step()) {
      final Long _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId);
      }
      final String _tmpTag;
      if (_stmt.isNull(_columnIndexOfTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = _stmt.getText(_columnIndexOfTag);
      }
      final String _tmpModifyTagName;
      if (_stmt.isNull(_columnIndexOfModifyTagName)) {
        _tmpModifyTagName = null;
      } else {
        _tmpModifyTagName = _stmt.getText(_columnIndexOfModifyTagName);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfContentMap)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfContentMap);
      }
      // The converter on dao is the one whose rules decide what a NULL contentMap becomes.
      final HashMap<String, String> _tmpContentMap = dao.__hasMapConverters.toHashMap(_tmp);
      final int _tmpFromServer;
      _tmpFromServer = (int) (_stmt.getLong(_columnIndexOfFromServer));
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      _result = new MoodTagEntity(_tmpLocalId,_tmpTag,_tmpModifyTagName,_tmpContentMap,_tmpFromServer,_tmpIsLocalDelete,_tmpUpdateTime);
    } else {
      _result = null;
    }
    return _result;
  } finally {
    // Closing in finally releases the statement even if conversion throws, and leaves the caller's
    // connection open for further use.
    _stmt.close();
  }
  }
}
