/*
 * Stores and reads SleepMaterialEntity rows, keeping the soundList field in a single text column
 * by way of a SleepMaterialConverter instance. An adapter built in the constructor writes thirteen
 * columns with INSERT OR REPLACE and runs the sound list through the converter's toJson first.
 * Reading passes the stored text to the converter's toList. The suspending methods give their
 * blocks to DBUtil.performSuspending inside a transaction: clear and insert run writable, and
 * queryAll runs read-only. queryAll delegates to the static queryAllWithConnection, which needs
 * the DAO instance only to reach the converter.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;
import androidx.annotation.NonNull;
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
public final class SleepMaterialDao_Impl implements SleepMaterialDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SleepMaterialEntity> __insertAdapterOfSleepMaterialEntity;

  // One converter instance is shared by insert binding and row reading, so text written by toJson
  // is read back by toList of the same object.
  private final SleepMaterialConverter __sleepMaterialConverter = new SleepMaterialConverter();

  public SleepMaterialDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepMaterialEntity = new EntityInsertAdapter<SleepMaterialEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepMaterialEntity entity) {
        // id is always bound. With OR REPLACE, inserting an existing id replaces that row, and the
        // list gets the new row's id.
        statement.bindLong(1, entity.getId());
        if (entity.getVideoUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getVideoUrl());
        }
        if (entity.getCoverUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCoverUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        statement.bindLong(5, entity.getPayStatus());
        statement.bindLong(6, entity.getDefaultFlag());
        statement.bindLong(7, entity.getUploadTime());
        statement.bindLong(8, entity.getMusicType());
        statement.bindLong(9, entity.getMusicId());
        // The converter's result can be null, and that case is bound as SQL NULL instead of being
        // passed to bindText.
        final String _tmp = __sleepMaterialConverter.toJson(entity.getSoundList());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        if (entity.getLang() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getLang());
        }
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getSequence());
      }

      @Override
      @NonNull
      public String createQuery() {
        // The placeholders follow the bind indices 1 to 13 above, so a change to the columns must
        // touch both.
        return "INSERT OR REPLACE INTO `SleepMaterialEntity` (`id`,`videoUrl`,`coverUrl`,`name`,`payStatus`,`defaultFlag`,`uploadTime`,`musicType`,`musicId`,`soundList`,`lang`,`createTime`,`sequence`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    // This is a writable transaction. The DELETE that follows has no WHERE clause, so every
    // language's rows go.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from SleepMaterialEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertEntity(final SleepMaterialEntity[] sleepMaterialEntity,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns one row id per array element, in array order.
      return __insertAdapterOfSleepMaterialEntity.insertAndReturnIdsList(_connection, sleepMaterialEntity);
    }, $completion);
  }

  @Override
  public Object queryAll(final String lang,
      final Continuation<? super List<SleepMaterialEntity>> $completion) {
    // The lambda passes this so the static reader can use the instance's converter.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> queryAllWithConnection(this, lang, _connection), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public static List<SleepMaterialEntity> queryAllWithConnection(final SleepMaterialDao_Impl dao,
      final String lang, final SQLiteConnection _connection) {
    // Rows come back sorted by sequence ascending; rows with equal sequence have no guaranteed
    // order between them.
    final String _sql = "select * from SleepMaterialEntity WHERE lang=? order by sequence asc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null lang binds NULL, which no row matches, so the result is an empty list.
      if (lang == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, lang);
      }
      // Indexes are looked up by column name once, and a missing column throws before any row is
      // read.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoUrl");
      final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _columnIndexOfPayStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payStatus");
      final int _columnIndexOfDefaultFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "defaultFlag");
      final int _columnIndexOfUploadTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadTime");
      final int _columnIndexOfMusicType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "musicType");
      final int _columnIndexOfMusicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "musicId");
      final int _columnIndexOfSoundList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soundList");
      final int _columnIndexOfLang = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
      final List<SleepMaterialEntity> _result = new ArrayList<SleepMaterialEntity>();
      // The list is filled in cursor order, which keeps the ORDER BY sorting; no rows gives an
      // empty list.
      while (_stmt.step()) {
        final SleepMaterialEntity _item;
        final int _tmpId;
        // The int fields are narrowed from the stored long, keeping only the low 32 bits.
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpVideoUrl;
        if (_stmt.isNull(_columnIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
        }
        final String _tmpCoverUrl;
        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
        }
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final int _tmpPayStatus;
        _tmpPayStatus = (int) (_stmt.getLong(_columnIndexOfPayStatus));
        final int _tmpDefaultFlag;
        _tmpDefaultFlag = (int) (_stmt.getLong(_columnIndexOfDefaultFlag));
        final long _tmpUploadTime;
        // uploadTime and createTime keep the full long value.
        _tmpUploadTime = _stmt.getLong(_columnIndexOfUploadTime);
        final int _tmpMusicType;
        _tmpMusicType = (int) (_stmt.getLong(_columnIndexOfMusicType));
        final int _tmpMusicId;
        _tmpMusicId = (int) (_stmt.getLong(_columnIndexOfMusicId));
        final String _tmp;
        // A NULL soundList column reaches toList as null, and that method decides what the entity
        // gets.
        if (_stmt.isNull(_columnIndexOfSoundList)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfSoundList);
        }
        final List<SleepSoundItem> _tmpSoundList;
        _tmpSoundList = dao.__sleepMaterialConverter.toList(_tmp);
        final String _tmpLang;
        if (_stmt.isNull(_columnIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _stmt.getText(_columnIndexOfLang);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final int _tmpSequence;
        _tmpSequence = (int) (_stmt.getLong(_columnIndexOfSequence));
        // The arguments must match the SleepMaterialEntity constructor's order; several adjacent
        // int and String parameters would still compile if swapped.
        _item = new SleepMaterialEntity(_tmpId,_tmpVideoUrl,_tmpCoverUrl,_tmpName,_tmpPayStatus,_tmpDefaultFlag,_tmpUploadTime,_tmpMusicType,_tmpMusicId,_tmpSoundList,_tmpLang,_tmpCreateTime,_tmpSequence);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the statement even when a conversion or a column lookup throws.
      _stmt.close();
    }
  }

  public static List<Long> insertEntityWithConnection(final SleepMaterialDao_Impl dao,
      final SleepMaterialEntity[] list, final SQLiteConnection _connection) {
    // Uses the same adapter as insertEntity, on a connection the caller supplies.
    return dao.__insertAdapterOfSleepMaterialEntity.insertAndReturnIdsList(_connection, list);
  }

  // Runs the same DELETE as clear, removing all rows on the given connection, and returns
  // Unit.INSTANCE typed as Object.
  public static Object clearWithConnection(final SQLiteConnection _connection) {

  final String _sql = "delete from SleepMaterialEntity";
  final SQLiteStatement _stmt = _connection.prepare(_sql);
  try {
    _stmt.step();
    return Unit.INSTANCE;
  } finally {
    _stmt.close();
  }
  }
}
