/*
 * Stores and loads mood records in the RecordMoodEntity SQLite table through Room's driver API,
 * turning each row into a RecordMoodEntity and back. Instance methods are suspend (or, once,
 * blocking) entry points that give DBUtil a lambda; DBUtil supplies a connection and, when asked,
 * a transaction. The static methods near the end run the same SQL on a connection the caller
 * already holds and borrow a DAO instance only for its insert adapter and its two converters.
 * Every read follows one order: prepare, bind parameters by 1-based position, resolve column
 * positions, step through rows, decode each column with null checks, and close the statement in
 * finally. The icon and tag columns are stored as text made by MoodIconConverter and
 * MoodTagsConverter and are parsed back by the same converters on read.
 */
package com.health.sleeptracker.dp.table;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.health.sleeptracker.network.entity.req.RecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so code added anywhere in
 * it will not surface those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordMoodDao_Impl implements RecordMoodDao {
  // Handed to DBUtil by every instance method so that DBUtil, not this class, chooses the
  // connection and handles transactions; the static helpers never touch it and use the connection
  // passed to them.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertOrUpdate and insertOrUpdateIds, so the
  // INSERT column list and the bind order are defined in a single place for both paths.
  private final EntityInsertAdapter<RecordMoodEntity> __insertAdapterOfRecordMoodEntity;

  // One converter instance serves every read and write on this DAO; readers call toBean on it and
  // the insert adapter calls fromBean.
  private final MoodIconConverter __moodIconConverter = new MoodIconConverter();

  // Counterpart for the tag column: fromBean turns the entity's tag list into text for binding,
  // and toBean turns stored text, or null, back into a List of MoodTagEntity.
  private final MoodTagsConverter __moodTagsConverter = new MoodTagsConverter();

  // Only stores the database and builds the adapter; no statement is prepared and no query runs
  // here, so creating the DAO does no database work.
  public RecordMoodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the two pieces Room needs for each insert: the SQL text from
    // createQuery and a bind step that copies one entity's fields into the twelve placeholders.
    this.__insertAdapterOfRecordMoodEntity = new EntityInsertAdapter<RecordMoodEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RecordMoodEntity entity) {
        // localId is nullable, so a missing value is written as SQL NULL rather than 0; what key
        // the row then receives depends on how the table declares that column.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        // uid and cid are primitive longs on the entity and are always bound as numbers, never
        // NULL, which is what lets the equality filters on uid and cid below match them.
        statement.bindLong(2, entity.getUid());
        statement.bindLong(3, entity.getCid());
        // sleepId is nullable; rows written with NULL here are the ones queryAllWithSleepId and
        // queryAllWithSleepIdList leave out through IS NOT NULL.
        if (entity.getSleepId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSleepId());
        }
        // The icon bean is turned into text first; a null from the converter becomes SQL NULL and
        // any other result is bound as text in position 5.
        final String _tmp = __moodIconConverter.fromBean(entity.getDbMoodIconBean());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        // The tag list goes through the same text-or-NULL step; readers pass the stored text, or
        // null for a NULL column, straight back into MoodTagsConverter.toBean.
        final String _tmp_1 = __moodTagsConverter.fromBean(entity.getDbMoodTagBeans());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        // recordContent is free text that may be absent; NULL is kept distinct from any string and
        // read back as null.
        if (entity.getRecordContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getRecordContent());
        }
        // recordId is nullable and bound as a number when present; readers restore null from SQL
        // NULL, so an unset id comes back as null, not 0.
        if (entity.getRecordId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getRecordId());
        }
        // recordTime and updateTime are primitive longs and always bound; recordTime is the column
        // that every ordered, ranged and counted query below sorts or filters on.
        statement.bindLong(9, entity.getRecordTime());
        statement.bindLong(10, entity.getUpdateTime());
        // Both flags are ints on the entity stored as integers; every filtering query compares
        // them with exact equality against the value it is given, so a row matches only the exact
        // flag number it was written with.
        statement.bindLong(11, entity.isLocalDelete());
        statement.bindLong(12, entity.isSynced());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 12 line up with the bind positions above in column order, so a new or
        // moved column must change both this list and bind together. OR REPLACE makes SQLite
        // delete a row that clashes on a primary or unique key and insert the new one, instead of
        // failing the statement.
        return "INSERT OR REPLACE INTO `RecordMoodEntity` (`localId`,`uid`,`cid`,`sleepId`,`dbMoodIconBean`,`dbMoodTagBeans`,`recordContent`,`recordId`,`recordTime`,`updateTime`,`isLocalDelete`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  // Writes the whole array as one batch; false asks DBUtil for a writable connection and true
  // wraps the batch in a transaction, so an exception part way rolls back the rows already written
  // by the same call. The list carries one row id per entity, in array order.
  @Override
  public Object insertOrUpdate(final RecordMoodEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // The lambda gets whatever connection DBUtil obtained; the Object returned by this method is,
    // as for any Kotlin suspend function called from Java, either the finished value or the
    // coroutine suspension marker.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfRecordMoodEntity.insertAndReturnIdsList(_connection, entities);
    }, $completion);
  }

  // Lists one user's rows that carry the given isLocalDelete value, newest recordTime first;
  // read-only, no transaction, and an empty list rather than null when nothing matches.
  @Override
  public Object queryAll(final long uid, final int isLocalDelete,
      final Continuation<? super List<RecordMoodEntity>> $completion) {
    // Rows with equal recordTime have no tie-breaker in this ORDER BY, so their relative order is
    // left to SQLite.
    final String _sql = "select * from RecordMoodEntity where uid=? AND isLocalDelete=? order by recordTime desc";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // A fresh statement is prepared on each call and closed in finally; nothing is cached
      // between calls.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding follows placeholder order in the SQL text and starts at 1, so uid goes to 1 and
        // isLocalDelete to 2.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, isLocalDelete);
        // SELECT * returns columns in table order, which this code does not rely on; each position
        // is looked up by name, and a column missing from the result throws before any row is
        // read.
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
        final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
        final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        // The list exists before stepping, which is why a query with no matches returns an empty
        // list instead of null.
        final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>();
        // step() moves to the next row and returns false after the last one, so each matching row
        // is turned into exactly one entity, in the order SQLite yields them.
        while (_stmt.step()) {
          final RecordMoodEntity _item;
          final Integer _tmpLocalId;
          // localId is the only key column read as a nullable Integer; a NULL stays null instead
          // of becoming 0.
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            // The stored 64-bit value is narrowed to int; for example a stored 2147483648 would
            // read back as -2147483648.
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final Long _tmpSleepId;
          if (_stmt.isNull(_columnIndexOfSleepId)) {
            _tmpSleepId = null;
          } else {
            _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
          }
          final MoodIconEntity _tmpDbMoodIconBean;
          // toBean receives null whenever the column is NULL; what it returns for that case is
          // decided by the converter, not by this method.
          _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
          }
          final List<MoodTagEntity> _tmpDbMoodTagBeans;
          // The tag list is rebuilt per row, so every returned entity gets its own list from the
          // converter.
          _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
          final String _tmpRecordContent;
          if (_stmt.isNull(_columnIndexOfRecordContent)) {
            _tmpRecordContent = null;
          } else {
            _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
          }
          final Long _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
          }
          final long _tmpRecordTime;
          _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final int _tmpIsLocalDelete;
          // Both flags are read as longs and narrowed to int to match the entity's int fields.
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final int _tmpIsSynced;
          _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          // Constructor arguments follow the table's column order; the same twelve-argument call
          // appears in every reader, so a new column has to be added to each of them.
          _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a name lookup or a converter throws
        // part way through the rows.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every row in the table, for all users and both flag values, with no ORDER BY, so
  // callers must not rely on the order of the list.
  @Override
  public Object queryAllBySync(final Continuation<? super List<RecordMoodEntity>> $completion) {
    // Columns are listed explicitly with aliases, so their positions are fixed by this text and
    // the indexes below can be constants instead of name lookups.
    final String _sql = "select `RecordMoodEntity`.`localId` AS `localId`, `RecordMoodEntity`.`uid` AS `uid`, `RecordMoodEntity`.`cid` AS `cid`, `RecordMoodEntity`.`sleepId` AS `sleepId`, `RecordMoodEntity`.`dbMoodIconBean` AS `dbMoodIconBean`, `RecordMoodEntity`.`dbMoodTagBeans` AS `dbMoodTagBeans`, `RecordMoodEntity`.`recordContent` AS `recordContent`, `RecordMoodEntity`.`recordId` AS `recordId`, `RecordMoodEntity`.`recordTime` AS `recordTime`, `RecordMoodEntity`.`updateTime` AS `updateTime`, `RecordMoodEntity`.`isLocalDelete` AS `isLocalDelete`, `RecordMoodEntity`.`isSynced` AS `isSynced` from RecordMoodEntity";
    // Read-only connection without a transaction, matching queryAll; the neighbouring
    // queryAllWithSleepId differs only in asking for a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // These constants must match the SELECT list position by position; reordering the SQL
        // alone would, for example, put uid into cid with no error, since both are read with
        // getLong.
        final int _columnIndexOfLocalId = 0;
        final int _columnIndexOfUid = 1;
        final int _columnIndexOfCid = 2;
        final int _columnIndexOfSleepId = 3;
        final int _columnIndexOfDbMoodIconBean = 4;
        final int _columnIndexOfDbMoodTagBeans = 5;
        final int _columnIndexOfRecordContent = 6;
        final int _columnIndexOfRecordId = 7;
        final int _columnIndexOfRecordTime = 8;
        final int _columnIndexOfUpdateTime = 9;
        final int _columnIndexOfIsLocalDelete = 10;
        final int _columnIndexOfIsSynced = 11;
        // Without any WHERE clause the list grows with the whole table, so its size is the table's
        // row count at the time of the read.
        final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>();
        while (_stmt.step()) {
          final RecordMoodEntity _item;
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final Long _tmpSleepId;
          if (_stmt.isNull(_columnIndexOfSleepId)) {
            _tmpSleepId = null;
          } else {
            _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
          }
          final MoodIconEntity _tmpDbMoodIconBean;
          _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
          }
          final List<MoodTagEntity> _tmpDbMoodTagBeans;
          _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
          final String _tmpRecordContent;
          if (_stmt.isNull(_columnIndexOfRecordContent)) {
            _tmpRecordContent = null;
          } else {
            _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
          }
          final Long _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
          }
          final long _tmpRecordTime;
          _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final int _tmpIsSynced;
          _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same decoding as queryAllBySync but limited to rows that carry a sleepId, still across every
  // user and every flag value.
  @Override
  public Object queryAllWithSleepId(final Continuation<? super List<RecordMoodEntity>> $completion) {
    // IS NOT NULL keeps only rows whose sleepId was bound as a number by the insert adapter.
    final String _sql = "SELECT `RecordMoodEntity`.`localId` AS `localId`, `RecordMoodEntity`.`uid` AS `uid`, `RecordMoodEntity`.`cid` AS `cid`, `RecordMoodEntity`.`sleepId` AS `sleepId`, `RecordMoodEntity`.`dbMoodIconBean` AS `dbMoodIconBean`, `RecordMoodEntity`.`dbMoodTagBeans` AS `dbMoodTagBeans`, `RecordMoodEntity`.`recordContent` AS `recordContent`, `RecordMoodEntity`.`recordId` AS `recordId`, `RecordMoodEntity`.`recordTime` AS `recordTime`, `RecordMoodEntity`.`updateTime` AS `updateTime`, `RecordMoodEntity`.`isLocalDelete` AS `isLocalDelete`, `RecordMoodEntity`.`isSynced` AS `isSynced` FROM RecordMoodEntity WHERE sleepId IS NOT NULL";
    // Read-only, but the third argument true asks DBUtil to run the read inside a transaction.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Fixed positions again follow the explicit column list in the SQL above, in the same
        // order as queryAllBySync.
        final int _columnIndexOfLocalId = 0;
        final int _columnIndexOfUid = 1;
        final int _columnIndexOfCid = 2;
        final int _columnIndexOfSleepId = 3;
        final int _columnIndexOfDbMoodIconBean = 4;
        final int _columnIndexOfDbMoodTagBeans = 5;
        final int _columnIndexOfRecordContent = 6;
        final int _columnIndexOfRecordId = 7;
        final int _columnIndexOfRecordTime = 8;
        final int _columnIndexOfUpdateTime = 9;
        final int _columnIndexOfIsLocalDelete = 10;
        final int _columnIndexOfIsSynced = 11;
        final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>();
        while (_stmt.step()) {
          final RecordMoodEntity _item;
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final Long _tmpSleepId;
          // The null check stays even though the WHERE clause excludes NULL sleepIds, so this
          // block reads exactly like the other readers.
          if (_stmt.isNull(_columnIndexOfSleepId)) {
            _tmpSleepId = null;
          } else {
            _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
          }
          final MoodIconEntity _tmpDbMoodIconBean;
          _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
          }
          final List<MoodTagEntity> _tmpDbMoodTagBeans;
          _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
          final String _tmpRecordContent;
          if (_stmt.isNull(_columnIndexOfRecordContent)) {
            _tmpRecordContent = null;
          } else {
            _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
          }
          final Long _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
          }
          final long _tmpRecordTime;
          _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final int _tmpIsSynced;
          _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns at most limit rows of one user with the given flag whose recordTime lies in the
  // half-open span from startTime up to but not including endTime, newest first.
  @Override
  public Object queryRangeRecordMood(final long uid, final long startTime, final long endTime,
      final int limit, final int isLocalDelete,
      final Continuation<? super List<RecordMoodEntity>> $completion) {
    // With startTime 100 and endTime 200 a row at 100 is included and a row at 200 is not, so
    // adjacent spans that share a boundary never return the same row. SQLite treats a negative
    // LIMIT as no limit and LIMIT 0 as no rows.
    final String _sql = "SELECT * FROM RecordMoodEntity WHERE uid=? AND recordTime >= ? AND recordTime < ? and isLocalDelete=? ORDER BY recordTime DESC LIMIT ?";
    // Read-only inside a transaction, like the other ranged and counting reads.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, isLocalDelete);
        // limit is the fourth method parameter but the fifth placeholder because LIMIT comes last
        // in the SQL; binding follows placeholder order, not parameter order.
        _argIndex = 5;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
        final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
        final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        // DESC with LIMIT keeps the newest rows of the span: with limit 2 and rows at 110, 150 and
        // 190, the list is 190 then 150.
        final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>();
        while (_stmt.step()) {
          final RecordMoodEntity _item;
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final Long _tmpSleepId;
          if (_stmt.isNull(_columnIndexOfSleepId)) {
            _tmpSleepId = null;
          } else {
            _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
          }
          final MoodIconEntity _tmpDbMoodIconBean;
          _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
          }
          final List<MoodTagEntity> _tmpDbMoodTagBeans;
          _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
          final String _tmpRecordContent;
          if (_stmt.isNull(_columnIndexOfRecordContent)) {
            _tmpRecordContent = null;
          } else {
            _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
          }
          final Long _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
          }
          final long _tmpRecordTime;
          _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final int _tmpIsSynced;
          _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Finds one row of the user linked to the given sleepId with the given flag value, or null when
  // none matches.
  @Override
  public Object queryRecordMoodBySleepId(final long uid, final long sleepId,
      final int isLocalDelete, final Continuation<? super RecordMoodEntity> $completion) {
    // LIMIT 1 without ORDER BY means that if several rows share a sleepId, which of them comes
    // back is not defined by the SQL.
    final String _sql = "SELECT * FROM RecordMoodEntity Where uid=? AND sleepId=? AND isLocalDelete=? LIMIT 1";
    // Read-only without a transaction, like the other single-row lookups.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, sleepId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, isLocalDelete);
        // Name lookups are needed because SELECT * fixes no column order in the SQL text.
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
        final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
        final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        // A single step decides the result: a row yields an entity and no row yields null, so
        // every caller has to handle null.
        final RecordMoodEntity _result;
        // Only the first row is read; with LIMIT 1 there is never a second.
        if (_stmt.step()) {
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final Long _tmpSleepId;
          if (_stmt.isNull(_columnIndexOfSleepId)) {
            _tmpSleepId = null;
          } else {
            _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
          }
          final MoodIconEntity _tmpDbMoodIconBean;
          _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
          }
          final List<MoodTagEntity> _tmpDbMoodTagBeans;
          _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
          final String _tmpRecordContent;
          if (_stmt.isNull(_columnIndexOfRecordContent)) {
            _tmpRecordContent = null;
          } else {
            _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
          }
          final Long _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
          }
          final long _tmpRecordTime;
          _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final int _tmpIsSynced;
          _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks a row up by uid and cid alone; with no isLocalDelete condition, rows marked as locally
  // deleted are found too.
  @Override
  public Object queryRecordMoodByCid(final long uid, final long cid,
      final Continuation<? super RecordMoodEntity> $completion) {
    // LIMIT 1 returns one row even if several share the same uid and cid pair.
    final String _sql = "SELECT * FROM RecordMoodEntity Where uid=? AND cid=? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // uid and cid are both longs bound with bindLong, uid first.
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, cid);
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
        final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
        final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        final RecordMoodEntity _result;
        if (_stmt.step()) {
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final Long _tmpSleepId;
          if (_stmt.isNull(_columnIndexOfSleepId)) {
            _tmpSleepId = null;
          } else {
            _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
          }
          final MoodIconEntity _tmpDbMoodIconBean;
          _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
          }
          final List<MoodTagEntity> _tmpDbMoodTagBeans;
          _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
          final String _tmpRecordContent;
          if (_stmt.isNull(_columnIndexOfRecordContent)) {
            _tmpRecordContent = null;
          } else {
            _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
          }
          final Long _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
          }
          final long _tmpRecordTime;
          _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final int _tmpIsSynced;
          _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
        } else {
          // No match gives null here as well, never an empty entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Finds a user's row by localId and flag; localId arrives as an int, matching how every reader
  // narrows that column to int.
  @Override
  public Object queryRecordMoodById(final long uid, final int localId, final int isLocalDelete,
      final Continuation<? super RecordMoodEntity> $completion) {
    // The extra space before AND does not change the SQL.
    final String _sql = "SELECT * FROM RecordMoodEntity Where uid=? AND localId=?  AND isLocalDelete=? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        // The int localId is widened to long by bindLong, so a value of 5 is compared as 5 against
        // the stored integer.
        _stmt.bindLong(_argIndex, localId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, isLocalDelete);
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
        final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
        final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        final RecordMoodEntity _result;
        if (_stmt.step()) {
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final Long _tmpSleepId;
          if (_stmt.isNull(_columnIndexOfSleepId)) {
            _tmpSleepId = null;
          } else {
            _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
          }
          final MoodIconEntity _tmpDbMoodIconBean;
          _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
          }
          final List<MoodTagEntity> _tmpDbMoodTagBeans;
          _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
          final String _tmpRecordContent;
          if (_stmt.isNull(_columnIndexOfRecordContent)) {
            _tmpRecordContent = null;
          } else {
            _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
          }
          final Long _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
          }
          final long _tmpRecordTime;
          _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final int _tmpIsSynced;
          _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the user's row with the greatest recordTime for the given flag, or null when the user
  // has no such rows.
  @Override
  public Object queryLatest(final long uid, final int isLocalDelete,
      final Continuation<? super RecordMoodEntity> $completion) {
    // ORDER BY recordTime DESC with LIMIT 1 picks the newest row; when two rows tie on the newest
    // recordTime, SQLite chooses between them.
    final String _sql = "SELECT * FROM RecordMoodEntity where uid=? AND isLocalDelete=? order by recordTime desc LIMIT 1";
    // Single-row reads here run read-only without a transaction, unlike the counts below.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, isLocalDelete);
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
        final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
        final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        final RecordMoodEntity _result;
        if (_stmt.step()) {
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final Long _tmpSleepId;
          if (_stmt.isNull(_columnIndexOfSleepId)) {
            _tmpSleepId = null;
          } else {
            _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
          }
          final MoodIconEntity _tmpDbMoodIconBean;
          _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
          }
          final List<MoodTagEntity> _tmpDbMoodTagBeans;
          _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
          final String _tmpRecordContent;
          if (_stmt.isNull(_columnIndexOfRecordContent)) {
            _tmpRecordContent = null;
          } else {
            _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
          }
          final Long _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
          }
          final long _tmpRecordTime;
          _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final int _tmpIsSynced;
          _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Counts the user's rows strictly later than recordTime. With rows at 10, 20 and 30 and
  // recordTime 20, this gives 1 and hasPrevCount gives 1, so a row at exactly recordTime falls in
  // neither count.
  @Override
  public Object hasNextCount(final long uid, final long recordTime, final int isLocalDelete,
      final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields one row in SQLite, so column 0 holds the count, 0 when nothing
    // matches.
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=? AND recordTime > ? AND isLocalDelete=?";
    // Read-only inside a transaction, as for every suspending count here.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        // recordTime is the second placeholder, between uid and the flag, in the same order as the
        // method parameters.
        _stmt.bindLong(_argIndex, recordTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, isLocalDelete);
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The count is narrowed from long to int; it can only exceed the int range if the
            // table holds more than 2147483647 matching rows.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Mirror of hasNextCount with recordTime < ?; bind order and connection flags are identical,
  // only the comparison differs.
  @Override
  public Object hasPrevCount(final long uid, final long recordTime, final int isLocalDelete,
      final Continuation<? super Integer> $completion) {
    // Strict < means a row at exactly recordTime is left out here too, matching hasNextCount.
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=? AND recordTime < ? AND isLocalDelete=?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, isLocalDelete);
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Counts every row of a user with the given flag value, through the same single-row COUNT(*)
  // read as the two neighbour counts.
  @Override
  public Object loadCountAll(final long uid, final int isLocalDelete,
      final Continuation<? super Integer> $completion) {
    // No time condition here, so for one user and flag this count equals the size of the list
    // queryAll would return at the same moment.
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity where uid=? AND isLocalDelete=?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, isLocalDelete);
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns up to limit rows of a user whose isSynced equals the given value, inside a read-only
  // transaction.
  @Override
  public Object queryAllRecordByUnUpload(final int isSynced, final long uid, final int limit,
      final Continuation<? super List<RecordMoodEntity>> $completion) {
    // There is neither an isLocalDelete condition nor an ORDER BY, so locally deleted rows are
    // included and which rows fill the limit is not fixed by the SQL.
    final String _sql = "select * from RecordMoodEntity where isSynced = ? and uid=? limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // isSynced is placeholder 1 ahead of uid, matching its position in both the SQL and the
        // method signature.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isSynced);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 3;
        // limit is bound last; as in the ranged query, a negative value means no limit in SQLite.
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
        final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
        final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
        final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>();
        while (_stmt.step()) {
          final RecordMoodEntity _item;
          final Integer _tmpLocalId;
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final Long _tmpSleepId;
          if (_stmt.isNull(_columnIndexOfSleepId)) {
            _tmpSleepId = null;
          } else {
            _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
          }
          final MoodIconEntity _tmpDbMoodIconBean;
          _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
          }
          final List<MoodTagEntity> _tmpDbMoodTagBeans;
          _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
          final String _tmpRecordContent;
          if (_stmt.isNull(_columnIndexOfRecordContent)) {
            _tmpRecordContent = null;
          } else {
            _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
          }
          final Long _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
          }
          final long _tmpRecordTime;
          _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final int _tmpIsLocalDelete;
          _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
          final int _tmpIsSynced;
          _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking, not suspending: performBlocking makes the calling thread wait for the result and
  // returns a primitive int. It counts rows with isSynced 0 across every uid, not only one user.
  @Override
  public int countUnSynced() {
    // The 0 is part of the SQL text rather than a bound parameter, so only that exact flag value
    // is counted.
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity WHERE isSynced = 0";
    // Read-only without a transaction; this is the only instance method here whose caller waits on
    // its own thread.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          // A missing row maps to 0, so the int result never needs a null case.
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The body lives in the interface's default implementation held in RecordMoodDao.DefaultImpls;
  // this override only forwards the entity, passing this DAO as the receiver.
  @Override
  public Object convOutData(final RecordMoodEntity entity,
      final Continuation<? super Unit> $completion) {
    // Changing what this call does means changing RecordMoodDao.DefaultImpls, not this class.
    return RecordMoodDao.DefaultImpls.convOutData(this, entity, $completion);
  }

  // Forwards uid and the continuation unchanged to the default body in RecordMoodDao.DefaultImpls,
  // with this DAO as the receiver.
  @Override
  public Object queryAllData(final long uid,
      final Continuation<? super List<RecordMoodEntity>> $completion) {
    return RecordMoodDao.DefaultImpls.queryAllData(this, uid, $completion);
  }

  // Forwards to the default body, whose result is a Pair of a RecordInfo list and an entity list;
  // the three arguments pass through in the order they arrive.
  @Override
  public Object queryAllRecordByUnUploadConv2SynData(final int isSynced, final long uid,
      final int limit,
      final Continuation<? super Pair<? extends List<RecordInfo>, ? extends List<RecordMoodEntity>>> $completion) {
    return RecordMoodDao.DefaultImpls.queryAllRecordByUnUploadConv2SynData(this, isSynced, uid, limit, $completion);
  }

  // Forwards uid to the default body; unlike queryLatest it takes no flag argument, so that body
  // decides which flag value applies.
  @Override
  public Object queryLatestData(final long uid,
      final Continuation<? super RecordMoodEntity> $completion) {
    return RecordMoodDao.DefaultImpls.queryLatestData(this, uid, $completion);
  }

  // Range variant without a flag argument; startTime, endTime and limit are passed through in the
  // same order to the default body.
  @Override
  public Object queryRangeRecordMoodData(final long uid, final long startTime, final long endTime,
      final int limit, final Continuation<? super List<RecordMoodEntity>> $completion) {
    return RecordMoodDao.DefaultImpls.queryRangeRecordMoodData(this, uid, startTime, endTime, limit, $completion);
  }

  // Forwards the int localId unchanged; the default body receives this DAO as the receiver.
  @Override
  public Object queryRecordMoodByIdData(final long uid, final int localId,
      final Continuation<? super RecordMoodEntity> $completion) {
    return RecordMoodDao.DefaultImpls.queryRecordMoodByIdData(this, uid, localId, $completion);
  }

  // Forwards uid and sleepId in order; no isLocalDelete argument is taken here, so the flag value
  // is left to the default body.
  @Override
  public Object queryRecordMoodBySleepIdData(final long uid, final long sleepId,
      final Continuation<? super RecordMoodEntity> $completion) {
    return RecordMoodDao.DefaultImpls.queryRecordMoodBySleepIdData(this, uid, sleepId, $completion);
  }

  // Empty because both converters are created directly as fields of this class rather than
  // supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Static entry points for app/action/ActionDispatcher: one DAO write on the
  // connection the caller already holds.
  public static List<Long> insertOrUpdateIds(final RecordMoodDao_Impl dao,
      final RecordMoodEntity[] list, final SQLiteConnection connection) {
    // Runs the shared insert adapter on the caller's connection; this method opens no transaction
    // of its own, so whether the array is written atomically depends on the state of that
    // connection.
    return dao.__insertAdapterOfRecordMoodEntity.insertAndReturnIdsList(connection, list);
  }

  // Same SQL as countUnSynced, but on the caller's connection and returned as a boxed Integer
  // typed as Object; it needs no dao because a count uses no converter.
  public static Object countUnSyncedOnConnection(final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity WHERE isSynced = 0";

  // The connection belongs to the caller: this method neither opens nor closes it and only closes
  // the statement it prepared.
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final int _result;
    if (_stmt.step()) {
      _result = (int) (_stmt.getLong(0));
    } else {
      // As in countUnSynced, a missing row counts as 0.
      _result = 0;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound copy of queryAllWithSleepId: same SQL and fixed positions, but no transaction
  // is started here and the converters come from the dao argument.
  public static Object queryAllWithSleepIdList(final RecordMoodDao_Impl dao, final SQLiteConnection _connection) {
    final String _sql = "SELECT `RecordMoodEntity`.`localId` AS `localId`, `RecordMoodEntity`.`uid` AS `uid`, `RecordMoodEntity`.`cid` AS `cid`, `RecordMoodEntity`.`sleepId` AS `sleepId`, `RecordMoodEntity`.`dbMoodIconBean` AS `dbMoodIconBean`, `RecordMoodEntity`.`dbMoodTagBeans` AS `dbMoodTagBeans`, `RecordMoodEntity`.`recordContent` AS `recordContent`, `RecordMoodEntity`.`recordId` AS `recordId`, `RecordMoodEntity`.`recordTime` AS `recordTime`, `RecordMoodEntity`.`updateTime` AS `updateTime`, `RecordMoodEntity`.`isLocalDelete` AS `isLocalDelete`, `RecordMoodEntity`.`isSynced` AS `isSynced` FROM RecordMoodEntity WHERE sleepId IS NOT NULL";

  // Preparing on the caller's connection lets this read see that connection's uncommitted writes,
  // such as rows inserted through insertOrUpdateIds just before.
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final int _columnIndexOfLocalId = 0;
    final int _columnIndexOfUid = 1;
    final int _columnIndexOfCid = 2;
    final int _columnIndexOfSleepId = 3;
    final int _columnIndexOfDbMoodIconBean = 4;
    final int _columnIndexOfDbMoodTagBeans = 5;
    final int _columnIndexOfRecordContent = 6;
    final int _columnIndexOfRecordId = 7;
    final int _columnIndexOfRecordTime = 8;
    final int _columnIndexOfUpdateTime = 9;
    final int _columnIndexOfIsLocalDelete = 10;
    final int _columnIndexOfIsSynced = 11;
    // The list is returned as a plain Object, so callers must cast it back to a List of
    // RecordMoodEntity.
    final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>();
    while (_stmt.step()) {
      final RecordMoodEntity _item;
      final Integer _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
      }
      final long _tmpUid;
      _tmpUid = _stmt.getLong(_columnIndexOfUid);
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final Long _tmpSleepId;
      if (_stmt.isNull(_columnIndexOfSleepId)) {
        _tmpSleepId = null;
      } else {
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
      }
      final MoodIconEntity _tmpDbMoodIconBean;
      // dao is used only for the two converters, so with no matching rows a null dao is never
      // touched, while the first matching row makes it throw NullPointerException.
      _tmpDbMoodIconBean = dao.__moodIconConverter.toBean(_tmp);
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
      }
      final List<MoodTagEntity> _tmpDbMoodTagBeans;
      _tmpDbMoodTagBeans = dao.__moodTagsConverter.toBean(_tmp_1);
      final String _tmpRecordContent;
      if (_stmt.isNull(_columnIndexOfRecordContent)) {
        _tmpRecordContent = null;
      } else {
        _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
      }
      final Long _tmpRecordId;
      if (_stmt.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
      }
      final long _tmpRecordTime;
      _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
      final int _tmpIsSynced;
      _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
      _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound copy of queryAllBySync, returning every row of every user, in no fixed order,
  // as a List typed as Object.
  public static Object queryAllBySyncList(final RecordMoodDao_Impl dao, final SQLiteConnection _connection) {
    final String _sql = "select `RecordMoodEntity`.`localId` AS `localId`, `RecordMoodEntity`.`uid` AS `uid`, `RecordMoodEntity`.`cid` AS `cid`, `RecordMoodEntity`.`sleepId` AS `sleepId`, `RecordMoodEntity`.`dbMoodIconBean` AS `dbMoodIconBean`, `RecordMoodEntity`.`dbMoodTagBeans` AS `dbMoodTagBeans`, `RecordMoodEntity`.`recordContent` AS `recordContent`, `RecordMoodEntity`.`recordId` AS `recordId`, `RecordMoodEntity`.`recordTime` AS `recordTime`, `RecordMoodEntity`.`updateTime` AS `updateTime`, `RecordMoodEntity`.`isLocalDelete` AS `isLocalDelete`, `RecordMoodEntity`.`isSynced` AS `isSynced` from RecordMoodEntity";

  // No parameters are bound because the SQL has no placeholders.
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    final int _columnIndexOfLocalId = 0;
    final int _columnIndexOfUid = 1;
    final int _columnIndexOfCid = 2;
    final int _columnIndexOfSleepId = 3;
    final int _columnIndexOfDbMoodIconBean = 4;
    final int _columnIndexOfDbMoodTagBeans = 5;
    final int _columnIndexOfRecordContent = 6;
    final int _columnIndexOfRecordId = 7;
    final int _columnIndexOfRecordTime = 8;
    final int _columnIndexOfUpdateTime = 9;
    final int _columnIndexOfIsLocalDelete = 10;
    final int _columnIndexOfIsSynced = 11;
    final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>();
    while (_stmt.step()) {
      final RecordMoodEntity _item;
      final Integer _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
      }
      final long _tmpUid;
      _tmpUid = _stmt.getLong(_columnIndexOfUid);
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final Long _tmpSleepId;
      if (_stmt.isNull(_columnIndexOfSleepId)) {
        _tmpSleepId = null;
      } else {
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
      }
      final MoodIconEntity _tmpDbMoodIconBean;
      // Same converter rule as the other static readers: the dao argument is needed only once a
      // row is decoded.
      _tmpDbMoodIconBean = dao.__moodIconConverter.toBean(_tmp);
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
      }
      final List<MoodTagEntity> _tmpDbMoodTagBeans;
      _tmpDbMoodTagBeans = dao.__moodTagsConverter.toBean(_tmp_1);
      final String _tmpRecordContent;
      if (_stmt.isNull(_columnIndexOfRecordContent)) {
        _tmpRecordContent = null;
      } else {
        _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
      }
      final Long _tmpRecordId;
      if (_stmt.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
      }
      final long _tmpRecordTime;
      _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
      final int _tmpIsSynced;
      _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
      _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound version of queryRecordMoodByCid: null when no row matches, and it likewise
  // ignores isLocalDelete.
  public static Object queryRecordByCid(final RecordMoodDao_Impl dao, final long uid, final long cid, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM RecordMoodEntity Where uid=? AND cid=? LIMIT 1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 2;
    // uid and cid are bound in that order, placeholders 1 and 2.
    _stmt.bindLong(_argIndex, cid);
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
    final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
    final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
    final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
    final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
    final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
    final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
    final RecordMoodEntity _result;
    if (_stmt.step()) {
      final Integer _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
      }
      final long _tmpUid;
      _tmpUid = _stmt.getLong(_columnIndexOfUid);
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final Long _tmpSleepId;
      if (_stmt.isNull(_columnIndexOfSleepId)) {
        _tmpSleepId = null;
      } else {
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
      }
      final MoodIconEntity _tmpDbMoodIconBean;
      _tmpDbMoodIconBean = dao.__moodIconConverter.toBean(_tmp);
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
      }
      final List<MoodTagEntity> _tmpDbMoodTagBeans;
      _tmpDbMoodTagBeans = dao.__moodTagsConverter.toBean(_tmp_1);
      final String _tmpRecordContent;
      if (_stmt.isNull(_columnIndexOfRecordContent)) {
        _tmpRecordContent = null;
      } else {
        _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
      }
      final Long _tmpRecordId;
      if (_stmt.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
      }
      final long _tmpRecordTime;
      _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
      final int _tmpIsSynced;
      _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
      _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
    } else {
      // No match gives null, typed as Object, so a cast on the caller's side has to allow null.
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound queryAll: one user's rows for the given flag, newest recordTime first, and an
  // empty list when none match.
  public static Object queryAllRecords(final RecordMoodDao_Impl dao, final long uid, final int isLocalDelete, final SQLiteConnection _connection) {
    final String _sql = "select * from RecordMoodEntity where uid=? AND isLocalDelete=? order by recordTime desc";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    // Same bind order as queryAll: uid first, then the flag.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isLocalDelete);
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
    final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
    final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
    final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
    final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
    final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
    final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
    final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>();
    while (_stmt.step()) {
      final RecordMoodEntity _item;
      final Integer _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
      }
      final long _tmpUid;
      _tmpUid = _stmt.getLong(_columnIndexOfUid);
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final Long _tmpSleepId;
      if (_stmt.isNull(_columnIndexOfSleepId)) {
        _tmpSleepId = null;
      } else {
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
      }
      final MoodIconEntity _tmpDbMoodIconBean;
      _tmpDbMoodIconBean = dao.__moodIconConverter.toBean(_tmp);
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
      }
      final List<MoodTagEntity> _tmpDbMoodTagBeans;
      _tmpDbMoodTagBeans = dao.__moodTagsConverter.toBean(_tmp_1);
      final String _tmpRecordContent;
      if (_stmt.isNull(_columnIndexOfRecordContent)) {
        _tmpRecordContent = null;
      } else {
        _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
      }
      final Long _tmpRecordId;
      if (_stmt.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
      }
      final long _tmpRecordTime;
      _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
      final int _tmpIsSynced;
      _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
      _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound queryLatest: the newest row for the user and flag, or null.
  public static Object queryLatestRecord(final RecordMoodDao_Impl dao, final long uid, final int isLocalDelete, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM RecordMoodEntity where uid=? AND isLocalDelete=? order by recordTime desc LIMIT 1";

  // The same tie rule applies as in queryLatest: equal newest recordTime values leave the choice
  // to SQLite.
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isLocalDelete);
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
    final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
    final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
    final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
    final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
    final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
    final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
    final RecordMoodEntity _result;
    if (_stmt.step()) {
      final Integer _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
      }
      final long _tmpUid;
      _tmpUid = _stmt.getLong(_columnIndexOfUid);
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final Long _tmpSleepId;
      if (_stmt.isNull(_columnIndexOfSleepId)) {
        _tmpSleepId = null;
      } else {
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
      }
      final MoodIconEntity _tmpDbMoodIconBean;
      _tmpDbMoodIconBean = dao.__moodIconConverter.toBean(_tmp);
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
      }
      final List<MoodTagEntity> _tmpDbMoodTagBeans;
      _tmpDbMoodTagBeans = dao.__moodTagsConverter.toBean(_tmp_1);
      final String _tmpRecordContent;
      if (_stmt.isNull(_columnIndexOfRecordContent)) {
        _tmpRecordContent = null;
      } else {
        _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
      }
      final Long _tmpRecordId;
      if (_stmt.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
      }
      final long _tmpRecordTime;
      _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
      final int _tmpIsSynced;
      _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
      _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound hasNextCount; it takes no dao because a count uses no converter, and strict >
  // keeps a row at exactly recordTime out of the count.
  public static Object countHasNext(final long uid, final long recordTime, final int isLocalDelete, final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=? AND recordTime > ? AND isLocalDelete=?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recordTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, isLocalDelete);
    final Integer _result;
    // COUNT(*) yields one row, so the result is the count itself, 0 when nothing matches.
    if (_stmt.step()) {
      final Integer _tmp;
      if (_stmt.isNull(0)) {
        _tmp = null;
      } else {
        _tmp = (int) (_stmt.getLong(0));
      }
      _result = _tmp;
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound hasPrevCount; strict < mirrors countHasNext so the two never both count a row
  // at exactly recordTime.
  public static Object countHasPrev(final long uid, final long recordTime, final int isLocalDelete, final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=? AND recordTime < ? AND isLocalDelete=?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recordTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, isLocalDelete);
    final Integer _result;
    if (_stmt.step()) {
      final Integer _tmp;
      if (_stmt.isNull(0)) {
        _tmp = null;
      } else {
        _tmp = (int) (_stmt.getLong(0));
      }
      _result = _tmp;
    } else {
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound queryRecordMoodById with the same SQL; queryRecordById below forwards to it
  // after reordering arguments.
  public static Object queryRecordMoodByIdOnConnection(final RecordMoodDao_Impl dao, final long uid, final int localId, final int isLocalDelete, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM RecordMoodEntity Where uid=? AND localId=?  AND isLocalDelete=? LIMIT 1";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 2;
    // localId is an int, widened by bindLong before comparison with the stored integer.
    _stmt.bindLong(_argIndex, localId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, isLocalDelete);
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
    final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
    final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
    final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
    final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
    final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
    final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
    final RecordMoodEntity _result;
    if (_stmt.step()) {
      final Integer _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
      }
      final long _tmpUid;
      _tmpUid = _stmt.getLong(_columnIndexOfUid);
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final Long _tmpSleepId;
      if (_stmt.isNull(_columnIndexOfSleepId)) {
        _tmpSleepId = null;
      } else {
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
      }
      final MoodIconEntity _tmpDbMoodIconBean;
      _tmpDbMoodIconBean = dao.__moodIconConverter.toBean(_tmp);
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
      }
      final List<MoodTagEntity> _tmpDbMoodTagBeans;
      _tmpDbMoodTagBeans = dao.__moodTagsConverter.toBean(_tmp_1);
      final String _tmpRecordContent;
      if (_stmt.isNull(_columnIndexOfRecordContent)) {
        _tmpRecordContent = null;
      } else {
        _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
      }
      final Long _tmpRecordId;
      if (_stmt.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
      }
      final long _tmpRecordTime;
      _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
      final int _tmpIsSynced;
      _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
      _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
    } else {
      // No match gives null rather than an empty entity.
      _result = null;
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Connection-bound queryAllRecordByUnUpload: same SQL, so it also includes locally deleted rows
  // and leaves the choice of rows within the limit to SQLite.
  public static Object queryUnUploadOnConnection(final RecordMoodDao_Impl dao, final int isSynced, final long uid, final int limit, final SQLiteConnection _connection) {
    final String _sql = "select * from RecordMoodEntity where isSynced = ? and uid=? limit ?";

  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    int _argIndex = 1;
    // isSynced, uid and limit bind in SQL order, which here is also the parameter order after dao.
    _stmt.bindLong(_argIndex, isSynced);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, limit);
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
    final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
    final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
    final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
    final int _columnIndexOfDbMoodIconBean = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodIconBean");
    final int _columnIndexOfDbMoodTagBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbMoodTagBeans");
    final int _columnIndexOfRecordContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordContent");
    final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
    final int _columnIndexOfRecordTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordTime");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
    final int _columnIndexOfIsLocalDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocalDelete");
    final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
    final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>();
    while (_stmt.step()) {
      final RecordMoodEntity _item;
      final Integer _tmpLocalId;
      if (_stmt.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
      }
      final long _tmpUid;
      _tmpUid = _stmt.getLong(_columnIndexOfUid);
      final long _tmpCid;
      _tmpCid = _stmt.getLong(_columnIndexOfCid);
      final Long _tmpSleepId;
      if (_stmt.isNull(_columnIndexOfSleepId)) {
        _tmpSleepId = null;
      } else {
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
      }
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfDbMoodIconBean)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfDbMoodIconBean);
      }
      final MoodIconEntity _tmpDbMoodIconBean;
      _tmpDbMoodIconBean = dao.__moodIconConverter.toBean(_tmp);
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfDbMoodTagBeans)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfDbMoodTagBeans);
      }
      final List<MoodTagEntity> _tmpDbMoodTagBeans;
      _tmpDbMoodTagBeans = dao.__moodTagsConverter.toBean(_tmp_1);
      final String _tmpRecordContent;
      if (_stmt.isNull(_columnIndexOfRecordContent)) {
        _tmpRecordContent = null;
      } else {
        _tmpRecordContent = _stmt.getText(_columnIndexOfRecordContent);
      }
      final Long _tmpRecordId;
      if (_stmt.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId);
      }
      final long _tmpRecordTime;
      _tmpRecordTime = _stmt.getLong(_columnIndexOfRecordTime);
      final long _tmpUpdateTime;
      _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
      final int _tmpIsLocalDelete;
      _tmpIsLocalDelete = (int) (_stmt.getLong(_columnIndexOfIsLocalDelete));
      final int _tmpIsSynced;
      _tmpIsSynced = (int) (_stmt.getLong(_columnIndexOfIsSynced));
      _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
      _result.add(_item);
    }
    return _result;
  } finally {
    _stmt.close();
  }
  }

  // Argument orders of RecordMoodTransactionFunction.
  public static Object queryRecordById(final int localId, final int isLocalDelete, final long uid,
      final SQLiteConnection _connection, final RecordMoodDao_Impl dao) {
    // Reorders into (dao, uid, localId, isLocalDelete, connection): queryRecordById(5, 0, 42L,
    // conn, dao) looks up uid 42, localId 5 with isLocalDelete 0.
    return queryRecordMoodByIdOnConnection(dao, uid, localId, isLocalDelete, _connection);
  }

  // Takes limit before uid, the reverse of the order queryUnUploadOnConnection uses.
  public static Object queryUnUploadRecords(final int isSynced, final int limit, final long uid,
      final SQLiteConnection _connection, final RecordMoodDao_Impl dao) {
    // queryUnUploadRecords(0, 50, 7L, conn, dao) asks for up to 50 rows of uid 7 with isSynced 0.
    // Because an int converts to long implicitly, a call with limit and uid swapped still compiles
    // and queries the wrong user.
    return queryUnUploadOnConnection(dao, isSynced, uid, limit, _connection);
  }
}
