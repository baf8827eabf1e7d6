/*
 * Writes and reads SleepNewTagEntity rows for Room: each public DAO method hands a block to
 * DBUtil, which runs it on a SQLiteConnection, and the block either calls a static entry point or
 * runs SQL directly. Writes go through three adapters built once in the constructor, all sharing
 * bindEntity and the COLUMNS order, so their bind positions agree with the columns readRows maps.
 * Reads funnel through readRows, which prepares, binds with bindArgs, maps each row and closes the
 * statement. contentMap passes through HasMapConverters both ways, so whatever fromHashMap writes
 * is what toHashMap later parses.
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
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for SleepNewTagEntity. contentMap is stored as JSON text through
 * HasMapConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepNewTagDao_Impl implements SleepNewTagDao {
  // Handed to every DBUtil call; it provides the connections and the transactions the blocks run
  // in.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter: a row that clashes on a key or unique column is removed and the new
  // one written in its place.
  private final EntityInsertAdapter<SleepNewTagEntity> __insertAdapterOfSleepNewTagEntity;

  // Used only by bindEntity for writes; readRows makes its own instance per call.
  private final HasMapConverters __hasMapConverters = new HasMapConverters();

  private final EntityInsertAdapter<SleepNewTagEntity> __insertAdapterOfSleepNewTagEntity_1;

  // UPDATE OR ABORT: a constraint clash throws, and since updateEntity and updateBatch run it
  // inside a transaction, the whole batch rolls back.
  private final EntityDeleteOrUpdateAdapter<SleepNewTagEntity> __updateAdapterOfSleepNewTagEntity;

  // Shared tail of both insert statements; its column order must match the bind indexes in
  // bindEntity and the SET order of the update query, or values land in the wrong columns.
  private static final String COLUMNS = "(`id`,`tag`,`content`,`contentMap`,`iconUrl`,`fromServer`,`isDelete`,`updateTime`,`date`,`cid`,`oldDbId`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

  public SleepNewTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepNewTagEntity = new EntityInsertAdapter<SleepNewTagEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepNewTagEntity entity) {
        bindEntity(statement, entity);
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepNewTagEntity` " + COLUMNS;
      }
    };
    // insertBatch keeps existing rows: a cid already present is skipped.
    this.__insertAdapterOfSleepNewTagEntity_1 = new EntityInsertAdapter<SleepNewTagEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepNewTagEntity entity) {
        bindEntity(statement, entity);
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SleepNewTagEntity` " + COLUMNS;
      }
    };
    this.__updateAdapterOfSleepNewTagEntity = new EntityDeleteOrUpdateAdapter<SleepNewTagEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepNewTagEntity entity) {
        bindEntity(statement, entity);
        // Position 14 is the WHERE cid placeholder after the 13 SET values, so the row is found by
        // its stored cid while SET rewrites cid to that same value.
        statement.bindLong(14, entity.getCid());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `SleepNewTagEntity` SET `id` = ?,`tag` = ?,`content` = ?,`contentMap` = ?,`iconUrl` = ?,`fromServer` = ?,`isDelete` = ?,`updateTime` = ?,`date` = ?,`cid` = ?,`oldDbId` = ?,`delStatus` = ?,`syncStatus` = ? WHERE `cid` = ?";
      }
    };
  }

  /** Binds the 13 columns in table order, 1-based. */
  private void bindEntity(final SQLiteStatement statement, final SleepNewTagEntity entity) {
    statement.bindLong(1, entity.getId());
    bindText(statement, 2, entity.getTag());
    bindText(statement, 3, entity.getContent());
    // contentMap is turned into text here; readRows parses it back with toHashMap.
    bindText(statement, 4, __hasMapConverters.fromHashMap(entity.getContentMap()));
    bindText(statement, 5, entity.getIconUrl());
    statement.bindLong(6, entity.getFromServer());
    statement.bindLong(7, entity.isDelete());
    statement.bindLong(8, entity.getUpdateTime());
    statement.bindText(9, entity.getDate());
    statement.bindLong(10, entity.getCid());
    statement.bindLong(11, entity.getOldDbId());
    statement.bindLong(12, entity.getDelStatus());
    statement.bindLong(13, entity.getSyncStatus());
  }

  // Nullable text goes in as SQL NULL rather than being passed to bindText.
  private static void bindText(final SQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  // Static entry points used by the function objects handed to DBUtil.
  public static List<Long> insertOrUpdateTags(final SleepNewTagDao_Impl dao,
      final SleepNewTagEntity[] entities, final SQLiteConnection connection) {
    // Returns one row id per entity in array order, taken from the REPLACE adapter.
    return dao.__insertAdapterOfSleepNewTagEntity.insertAndReturnIdsList(connection, entities);
  }

  public static Unit insertOrUpdateTag(final SleepNewTagDao_Impl dao,
      final SleepNewTagEntity entity, final SQLiteConnection connection) {
    dao.__insertAdapterOfSleepNewTagEntity.insert(connection, entity);
    return Unit.INSTANCE;
  }

  public static List<Long> insertListLambda(final SleepNewTagDao_Impl dao,
      final List<SleepNewTagEntity> tags, final SQLiteConnection connection) {
    // Uses the IGNORE adapter: for a row skipped by a conflict Room reports -1 in the returned id
    // list, so new rows can be told from kept ones.
    return dao.__insertAdapterOfSleepNewTagEntity_1.insertAndReturnIdsList(connection, tags);
  }

  public static Unit deleteListLambda(final SleepNewTagDao_Impl dao, final List<Long> cidList,
      final SQLiteConnection connection) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM SleepNewTagEntity WHERE cid IN (");
    // One placeholder per cid; an empty list yields IN (), which SQLite accepts and which matches
    // no row, so nothing is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, cidList.size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = connection.prepare(_stringBuilder.toString());
    try {
      int _argIndex = 1;
      for (Long _item : cidList) {
        // A null entry binds NULL, which never equals any cid under IN, so it deletes nothing but
        // still takes a placeholder slot.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  public static Object replaceAllLambda(final SleepNewTagDao_Impl dao,
      final List<SleepNewTagEntity> tags, final Continuation<? super List<Long>> continuation) {
    return SleepNewTagDao.DefaultImpls.insertOrUpdateWithTimeCheck(dao, tags, continuation);
  }

  public static List<SleepNewTagEntity> runQueryAll(final SQLiteConnection connection) {
    // Newest first by updateTime; rows with equal updateTime come back in no defined order.
    return readRows("select * from SleepNewTagEntity  order by updateTime desc", connection);
  }

  public static SleepNewTagEntity queryByIdLambda(final SleepNewTagDao_Impl dao, final int id,
      final SQLiteConnection connection) {
    // The int id is widened to long so bindArgs binds it as an integer; only rows with fromServer
    // = 1 match, and firstOrNull keeps the first of several.
    return firstOrNull(readRows("select * from SleepNewTagEntity where id = ? and fromServer = 1", connection, (long) id));
  }

  /** Removes the tags with this id. */
  public static Unit deleteByIdLambda(final SleepNewTagDao_Impl dao, final int id,
      final SQLiteConnection connection) {
    // The Integer id falls into the Number branch of bindArgs and is bound with bindLong.
    runWrite("DELETE FROM SleepNewTagEntity WHERE id = ?", connection, id);
    return Unit.INSTANCE;
  }

  /** Marks the tags with this id deleted (delStatus 2), as insertOrUpdateDeleteStatus does. */
  public static Unit updateByIdLambda(final SleepNewTagDao_Impl dao, final int id,
      final SQLiteConnection connection) {
    // The rows stay in place and only delStatus changes, so they still appear in queries that do
    // not filter on delStatus, such as runQueryAll.
    runWrite("UPDATE SleepNewTagEntity SET delStatus = 2 WHERE id = ?", connection, id);
    return Unit.INSTANCE;
  }

  public static SleepNewTagEntity queryByKeyBlock(final SleepNewTagDao_Impl dao, final long oldDbId,
      final SQLiteConnection connection) {
    // With several rows sharing this oldDbId only the first returned is kept; no match gives null.
    return firstOrNull(readRows("select * from SleepNewTagEntity WHERE oldDbId = ?", connection, oldDbId));
  }

  /** Deletes the one tag with this cid. */
  public static Unit deleteByKeyBlock(final SleepNewTagDao_Impl dao, final long cid,
      final SQLiteConnection connection) {
    runWrite("DELETE FROM SleepNewTagEntity WHERE cid = ?", connection, cid);
    return Unit.INSTANCE;
  }

  public static List<SleepNewTagEntity> queryByIdWith(final SleepNewTagDao_Impl dao, final long id,
      final int delStatus, final SQLiteConnection connection) {
    // delStatus is widened to long before binding; for example id 7 with delStatus 2 returns every
    // row with id 7 marked 2.
    return readRows("select * from SleepNewTagEntity where id = ? and delStatus = ?", connection, id, (long) delStatus);
  }

  public static List<SleepNewTagEntity> queryByTag(final SleepNewTagDao_Impl dao, final String date,
      final SQLiteConnection connection) {
    // date is bound as text, so the match is an exact string comparison against the stored date.
    return readRows("select * from SleepNewTagEntity  where date=?", connection, date);
  }

  public static List<SleepNewTagEntity> invokeQueryNextTagInsertTime(final SleepNewTagDao_Impl dao,
      final int pageSize, final int offset, final SQLiteConnection connection) {
    // Oldest first; pageSize 20 with offset 40 skips 40 rows and returns rows 41 to 60, or fewer
    // on the last page.
    return readRows("SELECT * FROM SleepNewTagEntity ORDER BY updateTime ASC LIMIT ? OFFSET ?", connection, (long) pageSize, (long) offset);
  }

  @Override
  public Object insertOrUpdateTags(final SleepNewTagEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    // false marks the block as a write and true runs it inside a transaction, so a failure on any
    // entity rolls back the whole array.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return insertOrUpdateTags(this, entity, _connection);
    }, $completion);
  }

  @Override
  public Object getPagedEntities(final int pageSize, final int offset,
      final Continuation<? super List<SleepNewTagEntity>> $completion) {
    // A read-only connection inside a transaction, so the page comes from one consistent snapshot.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      return invokeQueryNextTagInsertTime(this, pageSize, offset, _connection);
    }, $completion);
  }

  @Override
  public Object insertBatch(final List<SleepNewTagEntity> tags,
      final Continuation<? super List<Long>> $completion) {
    // The same callback class serves three methods, told apart by the trailing int: 0 here, 1 in
    // deleteByCidList, 2 in insertOrUpdateWithTimeCheck.
    return DBUtil.performSuspending(__db, false, true, new SleepNewTagListCallback(this, tags, 0), $completion);
  }

  @Override
  public Object updateEntity(final SleepNewTagEntity tag, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Matches on the entity's cid; when no row has that cid nothing changes and no error is
      // raised.
      __updateAdapterOfSleepNewTagEntity.handle(_connection, tag);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateBatch(final List<SleepNewTagEntity> tags,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The count of rows changed.
      return __updateAdapterOfSleepNewTagEntity.handleMultiple(_connection, tags);
    }, $completion);
  }

  @Override
  public Object queryTagById(final long id,
      final Continuation<? super SleepNewTagEntity> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // Same filter as queryByIdLambda, but the id already arrives as a long, so no widening is
      // needed.
      return firstOrNull(readRows("select * from SleepNewTagEntity where id = ? and fromServer = 1", _connection, id));
    }, $completion);
  }

  @Override
  public Object queryTagByLocalId(final long id, final int delStatus,
      final Continuation<? super List<SleepNewTagEntity>> $completion) {
    // The constructor takes delStatus before id, with the kind code 1 between them.
    return DBUtil.performSuspending(__db, true, true, new TransactionFunction(this, delStatus, 1, id), $completion);
  }

  @Override
  public Object queryTags(final int limit,
      final Continuation<? super List<SleepNewTagEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // The limit is bound as a long; a negative limit means no limit in SQLite.
      return readRows("select * from SleepNewTagEntity  order by updateTime desc limit ?", _connection, (long) limit);
    }, $completion);
  }

  @Override
  public Object queryTagsByFromServer(final int limit,
      final Continuation<? super List<SleepNewTagEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      return readRows("select * from SleepNewTagEntity  where fromServer = 1 order by updateTime desc limit ?", _connection, (long) limit);
    }, $completion);
  }

  @Override
  public Object queryByDate(final String date,
      final Continuation<? super List<SleepNewTagEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      return queryByTag(this, date, _connection);
    }, $completion);
  }

  @Override
  public Object queryUnSyncData(final int limit,
      final Continuation<? super List<SleepNewTagEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // Takes every syncStatus above zero, while countUnSynced counts only syncStatus = 1; a row
      // with syncStatus 2 appears here but is not counted there.
      return readRows("select * from SleepNewTagEntity  where syncStatus>0 order by updateTime desc limit ?", _connection, (long) limit);
    }, $completion);
  }

  @Override
  public Object queryByIdList(final List<Long> idList,
      final Continuation<? super List<SleepNewTagEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // toArray spreads the ids into separate varargs so each fills one placeholder; an empty list
      // yields IN () and an empty result.
      return readRows(inList("SELECT * FROM SleepNewTagEntity WHERE id IN (", idList.size()), _connection, idList.toArray());
    }, $completion);
  }

  @Override
  public Object queryByOldId(final long oldDbId,
      final Continuation<? super SleepNewTagEntity> $completion) {
    return DBUtil.performSuspending(__db, true, true, new SleepNewTagQueryFunction(this, oldDbId, 0), $completion);
  }

  @Override
  public Object deleteByCidList(final List<Long> cidList, final Continuation<? super Unit> $completion) {
    // Kind 1 of the shared list callback, run as a write in a transaction so the delete applies as
    // one step.
    return DBUtil.performSuspending(__db, false, true, new SleepNewTagListCallback(this, cidList, 1), $completion);
  }

  @Override
  public Object queryByCidList(final List<Long> cidList,
      final Continuation<? super List<SleepNewTagEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // Same IN-list building as queryByIdList, here matched against cid.
      return readRows(inList("SELECT * FROM SleepNewTagEntity WHERE cid IN (", cidList.size()), _connection, cidList.toArray());
    }, $completion);
  }

  @Override
  public int countUnSynced() {
    // Blocks the calling thread until the count is read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM SleepNewTagEntity WHERE syncStatus = 1");
      try {
        // COUNT(*) always yields one row; the 0 fallback only covers a statement that yields none.
        return _stmt.step() ? (int) (_stmt.getLong(0)) : 0;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object insertOrUpdateDeleteStatus(final List<SleepNewTagEntity> tags,
      final Continuation<? super List<Long>> $completion) {
    // Calls the interface default body directly, without the DBUtil transaction wrapper that
    // insertOrUpdateWithTimeCheck adds.
    return SleepNewTagDao.DefaultImpls.insertOrUpdateDeleteStatus(SleepNewTagDao_Impl.this, tags, $completion);
  }

  @Override
  public Object insertOrUpdateWithTimeCheck(final List<SleepNewTagEntity> tags,
      final Continuation<? super List<Long>> $completion) {
    // The default body runs inside one transaction, so its reads and writes commit together.
    return DBUtil.performInTransactionSuspending(__db, new SleepNewTagListCallback(this, tags, 2), $completion);
  }

  // For size 3 this builds head plus "?,?,?)"; the closing parenthesis is added here, so head must
  // end with the opening one.
  private static String inList(final String head, final int size) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(head);
    StringUtil.appendPlaceholders(_stringBuilder, size);
    _stringBuilder.append(")");
    return _stringBuilder.toString();
  }

  // Binds positionally from 1: null as NULL, any Number through longValue so fractions are
  // dropped, and everything else as its toString text.
  private static void bindArgs(final SQLiteStatement _stmt, final Object... args) {
    int _argIndex = 1;
    for (Object arg : args) {
      if (arg == null) {
        _stmt.bindNull(_argIndex);
      } else if (arg instanceof Number) {
        _stmt.bindLong(_argIndex, ((Number) arg).longValue());
      } else {
        _stmt.bindText(_argIndex, arg.toString());
      }
      _argIndex++;
    }
  }

  private static void runWrite(final String _sql, final SQLiteConnection _connection,
      final Object... args) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      bindArgs(_stmt, args);
      _stmt.step();
    } finally {
      _stmt.close();
    }
  }

  // Returns null for an empty result, otherwise the first row in the query's order.
  private static SleepNewTagEntity firstOrNull(final List<SleepNewTagEntity> rows) {
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** Runs a SELECT * with the given arguments and maps every row. */
  private static List<SleepNewTagEntity> readRows(final String _sql, final SQLiteConnection _connection,
      final Object... args) {
    // A fresh converter per call instead of the instance field, because this method is static.
    final HasMapConverters _converters = new HasMapConverters();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      bindArgs(_stmt, args);
      // Column positions are looked up by name once per query; a result missing any of these
      // columns throws, so the SQL must select all of them.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
      final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _columnIndexOfContentMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentMap");
      final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl");
      final int _columnIndexOfFromServer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromServer");
      final int _columnIndexOfIsDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDelete");
      final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
      final int _columnIndexOfOldDbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "oldDbId");
      final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
      final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
      final List<SleepNewTagEntity> _result = new ArrayList<SleepNewTagEntity>();
      // Each step advances one row; nullable text columns are checked with isNull first, and the
      // map text is handed to toHashMap even when null.
      while (_stmt.step()) {
        final String _tmpTag = _stmt.isNull(_columnIndexOfTag) ? null : _stmt.getText(_columnIndexOfTag);
        final String _tmpContent = _stmt.isNull(_columnIndexOfContent) ? null : _stmt.getText(_columnIndexOfContent);
        final String _tmpMapText = _stmt.isNull(_columnIndexOfContentMap) ? null : _stmt.getText(_columnIndexOfContentMap);
        final HashMap<String, String> _tmpContentMap = _converters.toHashMap(_tmpMapText);
        final String _tmpIconUrl = _stmt.isNull(_columnIndexOfIconUrl) ? null : _stmt.getText(_columnIndexOfIconUrl);
        // Integer columns are read as long and narrowed with casts for the int fields.
        _result.add(new SleepNewTagEntity(_stmt.getLong(_columnIndexOfId), _tmpTag, _tmpContent, _tmpContentMap,
            _tmpIconUrl, (int) (_stmt.getLong(_columnIndexOfFromServer)), (int) (_stmt.getLong(_columnIndexOfIsDelete)),
            _stmt.getLong(_columnIndexOfUpdateTime), _stmt.getText(_columnIndexOfDate), _stmt.getLong(_columnIndexOfCid),
            _stmt.getLong(_columnIndexOfOldDbId), (int) (_stmt.getLong(_columnIndexOfDelStatus)),
            (int) (_stmt.getLong(_columnIndexOfSyncStatus))));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because HasMapConverters is created directly here rather than supplied as a Room type
    // converter.
    return Collections.emptyList();
  }
}
