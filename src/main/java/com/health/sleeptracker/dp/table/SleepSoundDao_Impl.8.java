package com.health.sleeptracker.dp.table;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * This is the Room DAO implementation. Every method runs against __db through DBUtil. Methods
 * returning Object are Kotlin suspend functions: the return value is either the result or the
 * coroutine-suspended marker, and the final value is delivered through the Continuation.
 */
@SuppressWarnings("unchecked")
public final class SleepSoundDao_Impl implements SleepSoundDao {
  private final RoomDatabase __db;

  @Nullable
  @Override
  public Object hasSleepSound(final long sleepId, @NonNull final Continuation<? super Boolean> $completion) {
    // This runs in a transaction because the block gets this DAO and can chain several of its
    // calls. Those calls then see one consistent database state and commit or roll back together.
    return DBUtil.performInTransactionSuspending(__db, new SleepSoundIdAction(this, sleepId), $completion);
  }

  @Nullable
  @Override
  public Object insertOrUpdateSoundFileWithTimeCheck(@NonNull final List<SleepSyncSoundFileEntity> list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    // The list and this DAO go into one transaction, so the whole list is written or none of it
    // is.
    return DBUtil.performInTransactionSuspending(__db, new SleepSoundListLambda(this, list, 3), arg1);
  }

  @Nullable
  @Override
  public Object insertOrUpdateSoundWithTimeCheck(@NonNull final List<SleepSyncSoundEntity> list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    return DBUtil.performInTransactionSuspending(__db, new SleepSoundListLambda(this, list, 1), arg1);
  }

  @Nullable
  @Override
  public Object insertOrUpdateVolumeWithTimeCheck(@NonNull final List<SleepSyncSoundVolumeEntity> list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    return DBUtil.performInTransactionSuspending(__db, new SleepSoundListLambda(this, list, 0), arg1);
  }

  @Nullable
  @Override
  public Object insertSleepSound(@NonNull final SleepSoundEntity[] list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    // Calling getClass() on a null array throws NullPointerException right here, before any
    // database work is scheduled.
    list.getClass();
    // The flags are isReadOnly=false and inTransaction=true, so the insert runs on a writable
    // connection inside a transaction.
    return DBUtil.performSuspending(__db,false,true, new DaoDispatchLambda(this, list, 8), arg1);
  }

  @Nullable
  @Override
  public Object insertSleepSoundFile(@NonNull final SleepSoundFileEntity[] list,
      @NonNull final Continuation<? super List<Long>> $completion) {
    list.getClass();
    // Same as insertSleepSound: the array is null-checked first, then written in a writable
    // transaction.
    return DBUtil.performSuspending(__db,false,true, new DaoDispatchLambda(this, list, 6), $completion);
  }

  @Nullable
  @Override
  public Object insertSleepSoundFiles(@NonNull final List<SleepSoundFileEntity> list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    list.getClass();
    // This writes the whole list as one writable transaction, with the same rule as the array
    // inserts.
    return DBUtil.performSuspending(__db,false,true, new SleepSoundListLambda(this, list, 2), arg1);
  }

  @Nullable
  @Override
  public Object insertSleepSoundVolume(@NonNull final SleepSoundVolumeEntity[] list,
      @NonNull final Continuation<? super List<Long>> arg1) {
    list.getClass();
    // Same pattern as the other array inserts: null-check, then a writable transaction.
    return DBUtil.performSuspending(__db,false,true, new DaoDispatchLambda(this, list, 7), arg1);
  }

  @Nullable
  @Override
  public Object queryFileTime(@NonNull final List<SleepSoundFileEntity> list,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> arg1) {
    // The body lives in the Kotlin interface's DefaultImpls. Passing this lets that default logic
    // call back into the Room-generated queries of this class.
    return SleepSoundDao.DefaultImpls.queryFileTime(this, list, arg1);
  }

  @Nullable
  @Override
  public Object querySleepSound(final long sleepId,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // The flags are isReadOnly=true and inTransaction=true, so the read is done inside a
    // transaction.
    return DBUtil.performSuspending(__db,true,true,new LongArgDaoCallback(sleepId,11), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFile(final long sleepId, final boolean delSnore,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new SleepFlagCallback(sleepId,delSnore,1), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileAll(
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new DaoEventDispatcher(17), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileAndTime(final long sleepId, final int delSnore,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // The transactional wrapper keeps the helper's reads consistent with each other.
    return DBUtil.performInTransactionSuspending(__db,new TransactionFunction(this,delSnore,2,sleepId), $completion);
  }

  @Nullable
  @Override
  public SleepSoundFileEntity querySleepSoundFileByPath(@NonNull final String uri) {
    // This runs synchronously and blocks the caller until the read finishes. It returns null when
    // no row matches.
    return (SleepSoundFileEntity) DBUtil.performBlocking(__db,true,false, new androidx.room.support.f(uri,8));
  }

  @Nullable
  @Override
  public Object querySleepSoundFileByPathAndTime(@NonNull final String uri,
      @NonNull final Continuation<? super SleepSoundFileEntity> arg1) {
    return SleepSoundDao.DefaultImpls.querySleepSoundFileByPathAndTime(this, uri, arg1);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileBySnoreScore(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new SleepSoundDaoLambda(delSnore,0,sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileDesc(final long sleepId, final boolean delSnore,
      final int delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new SleepSoundDaoLambda(sleepId, delSnore, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileDescAndTime(final long sleepId, final boolean delSnore,
      final int delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // This is wrapped in a transaction because the helper may run more than one statement, and
    // those statements must see the same snapshot.
    return DBUtil.performInTransactionSuspending(__db,
        _continuation -> runQuerySleepSoundFileDescAndTime(sleepId, delSnore, delStatus, _continuation),
        $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSleepId(final long sleepId, final boolean delSnore,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // A transaction groups the helper's statements for this sleepId.
    return DBUtil.performInTransactionSuspending(__db,
        _continuation -> runQuerySleepSoundFileWithSleepId(sleepId, delSnore, _continuation), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSoundId(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new SleepSoundDaoLambda(delSnore,2,sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSoundIdAllSnore(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new SleepSoundDaoLambda(delSnore, 4, sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSoundType(final long sleepId, final int snoreType,
      final boolean isDel, final boolean delStatus,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // The same lambda type serves the next method as well; only the trailing int differs.
    return DBUtil.performInTransactionSuspending(__db,new SleepSoundFlagsLambda(this, sleepId, snoreType, isDel, delStatus, 1), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithSoundTypeList(final long sleepId, final int snoreType,
      final boolean isDel, final boolean delStatus,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performInTransactionSuspending(__db,new SleepSoundFlagsLambda(this, sleepId, snoreType, isDel, delStatus, 0), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithType2(final int delSnore, final boolean delStatus,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true, new com.health.sleeptracker.business.meditation.IntFlagQueryLambda(delSnore, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithTypeDesc(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // isReadOnly=true and inTransaction=false.
    return DBUtil.performSuspending(__db,true,false,new SleepSoundDaoLambda(delSnore, 5, sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithTypeDescAllSnore(final long sleepId, final int delSnore,
      final boolean delStatus, @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // This is read-only and runs outside a transaction.
    return DBUtil.performSuspending(__db,true,false,new SleepSoundDaoLambda(delSnore, 3, sleepId, delStatus), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundFileWithTypeListDesc(final long soundId,
      @NonNull final List<Integer> snoreTypes, final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // The SQL is rebuilt on every call because the number of IN placeholders follows
    // snoreTypes.size(). Placeholders appear in the order soundId, one per snore type, then
    // isDetect, so binding must use index 1, then 2..n+1, then n+2. For example, three types put
    // isDetect at index 5. Rows must also have delStatus=1 and delSnore=1, and come back highest
    // id first.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from SleepSoundFileEntity where soundId =? AND snoreType in (");
    final int _inputSize = snoreTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND isDetect =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND delStatus=1 AND delSnore=1 order by id desc");
    final String _sql = _stringBuilder.toString();
    // The false flag runs this read without a surrounding transaction, unlike most reads in this
    // class. The two TypeDesc queries above do the same.
    return DBUtil.performSuspending(__db,true,false,connection ->
        runQuerySleepSoundFileWithTypeListDesc(_sql, soundId,
      snoreTypes, _inputSize, isDetect, connection), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundVolume(final long sleepId, final int snoreType,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new LongIntDaoAction(snoreType,6, sleepId), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundVolumeBySleepId(final long sleepId,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new LongArgDaoCallback(sleepId,9), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundVolumeBySleepId2(final long sleepId,
      @NonNull final Continuation<? super SleepSoundVolumeEntity> $completion) {
    return DBUtil.performSuspending(__db,true,true,new LongArgDaoCallback(sleepId,7), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundVolumes(@NonNull final List<Long> soundFileIds,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // One "?" is appended per id, so three ids give "in (?,?,?)". An empty list gives "in ()",
    // which SQLite accepts and which matches no rows.
    _stringBuilder.append("select * from SleepSoundVolumeEntity where soundFileId in (");
    final int _inputSize = soundFileIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The ids list itself is passed along with the SQL, so the values bound must stay in step with
    // the placeholder count computed above.
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(18,_sql,soundFileIds), $completion);
  }

  @Nullable
  @Override
  public Object querySleepSoundWithDuration(final long start, final long end,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(start,end,12), $completion);
  }

  @Nullable
  @Override
  public Object querySoundDataByDate(final long start, final long end,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(start,end,13), $completion);
  }

  @Nullable
  @Override
  public Object querySoundDataByIds(@NonNull final List<Long> ids,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // This builds "in (?,...?)" with one placeholder per id; an empty list selects nothing.
    _stringBuilder.append("select * from SleepSoundEntity WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(20,_sql,ids), $completion);
  }

  @Nullable
  @Override
  public Object querySoundDataBySyncCidList(@NonNull final List<Long> syncCids,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // This builds one placeholder per sync cid.
    _stringBuilder.append("select * from SleepSoundEntity WHERE syncCid in (");
    final int _inputSize = syncCids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(17,_sql,syncCids), $completion);
  }

  @Nullable
  @Override
  public Object querySoundDataBySyncCidListBatch(@NonNull final List<Long> list, final int i,
      @NonNull final Continuation<? super List<SleepSoundEntity>> arg2) {
    // The work is delegated to the interface default, which receives the list and i unchanged.
    return SleepSoundDao.DefaultImpls.querySoundDataBySyncCidListBatch(this, list, i, arg2);
  }

  @Nullable
  @Override
  public Object querySoundFileDataByDate(final long start, final long end,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(start,end,10), $completion);
  }

  @Nullable
  @Override
  public Object querySoundFileDataByDateAndUploaded(final long start, final long end,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(start,end,11), $completion);
  }

  @Nullable
  @Override
  public Object querySoundFileDataByIds(@NonNull final List<Long> ids,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The placeholder count equals ids.size(), so the SQL text differs for each list length.
    _stringBuilder.append("select * from SleepSoundFileEntity WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(21,_sql,ids), $completion);
  }

  @Nullable
  @Override
  public Object querySoundFileDataByIdsBatch(@NonNull final List<Long> list, final int i,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> arg2) {
    return SleepSoundDao.DefaultImpls.querySoundFileDataByIdsBatch(this, list, i, arg2);
  }

  @Nullable
  @Override
  public Object querySoundFileDataBySyncCidList(@NonNull final List<Long> syncCids,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The placeholder count follows syncCids.size().
    _stringBuilder.append("select * from SleepSoundFileEntity WHERE syncCid in (");
    final int _inputSize = syncCids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(19,_sql,syncCids), $completion);
  }

  @Nullable
  @Override
  public Object querySoundFileDataBySyncCidListBatch(@NonNull final List<Long> list, final int i,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> arg2) {
    return SleepSoundDao.DefaultImpls.querySoundFileDataBySyncCidListBatch(this, list, i, arg2);
  }

  @Nullable
  @Override
  public Object querySoundVolumeDataByDate(final long lastModified, final long end,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true,new LongPairDaoAction(lastModified,end,9), $completion);
  }

  @Nullable
  @Override
  public Object querySoundVolumeDataBySyncCidList(@NonNull final List<Long> syncCids,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The placeholder count follows syncCids.size(); an empty list yields no rows.
    _stringBuilder.append("select * from SleepSoundVolumeEntity WHERE syncCid in (");
    final int _inputSize = syncCids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db,true,true,new StringListDaoAction(22,_sql,syncCids), $completion);
  }

  @Nullable
  @Override
  public Object queryUnSyncSoundData(final int i,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // This is a read-only query inside a transaction; i is passed through unchanged.
    return DBUtil.performSuspending(__db,true,true,new androidx.room.support.b_2(i,19), $completion);
  }

  @Nullable
  @Override
  public Object queryUnSyncSoundFileData(final int i,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true, new androidx.room.support.b_2(i, 20), $completion);
  }

  @Nullable
  @Override
  public Object queryUnSyncSoundVolumeData(final int i,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    return DBUtil.performSuspending(__db,true,true, new androidx.room.support.b_2(i, 18), $completion);
  }
}
