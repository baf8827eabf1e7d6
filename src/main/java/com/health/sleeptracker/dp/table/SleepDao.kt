/*
 * Room data access for sleep sessions (SleepEntity) and their classify events and undetected
 * intervals, plus default methods that add logic on top of the generated queries.
 * setUnDetectStartEvent and setUnDetectEndEvent open and close undetected intervals for the
 * session held in CacheControl.sleepCurEntityId. deleteOrUpdateSleepEntity ends a session: it
 * either deletes a session with no content, or stores its end time and then writes score, duration
 * and red-dot state and posts bus events. The three WithTimeCheck methods merge records arriving
 * with sync cids into local rows. Classify and undetected rows link to a session through
 * syncSleepCid, so the sessions must be merged first or those rows are dropped.
 * loadAllLongSleepData and its 7-day grouping build one longest night per day.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.location.SleepClassifyEvent
import com.health.sleeptracker.business.achieve.AchieveRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.RedDotEvent
import com.health.sleeptracker.event.SleepReportTipShowEvent
import com.health.sleeptracker.event.SleepShortComplete
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebug
import kotlin.math.max

/**
 * Room generates the implementation; the non-abstract suspend functions below are default methods
 * that call the generated queries on the same DAO.
 */
@Dao
interface SleepDao {

    /**
     * Counts sessions that are neither empty events nor short; loadCountAll below drops the
     * isShort filter, so short sessions are counted there too.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0")
    suspend fun loadCount(): Int

    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0")
    suspend fun loadCountAll(): Int

    /**
     * Counts non-short sessions that end strictly after time; a result above 0 means a later
     * session exists.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE endTime > :time AND isShort == 0")
    suspend fun hasNextCount(time: Long): Int

    /**
     * Counts non-short sessions that start strictly before time, the backward counterpart of
     * hasNextCount.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE startTime < :time AND isShort == 0")
    suspend fun hasPrevCount(time: Long): Int

    /**
     * 获取所有记录，包含isEmptyEvent = true
     */
    @Transaction
    @Query("select * from SleepEntity order by startTime desc")
    suspend fun queryAllContainShort(): List<SleepEntity>

    /**
     * The default 0 returns only non-short sessions, with the newest start first; pass 1 to get
     * only short ones.
     */
    @Transaction
    @Query("select * from SleepEntity WHERE isShort == :isShort order by startTime desc")
    suspend fun queryAll(isShort: Int = 0): List<SleepEntity>


    /**
     * Returns null when no row has this id, and deleteOrUpdateSleepEntity relies on that through
     * its ?.also block.
     */
    @Transaction
    @Query("select * from SleepEntity where id =:id ")
    suspend fun query(id: Long): SleepEntity?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSleepEntity(vararg entitys: SleepEntity): List<Long>

    /**
     * 插入或批量更新
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSleepClassifyEvent(vararg entitys: SleepClassifyEventEntity): List<Long>

    /**
     * REPLACE overwrites a row whose key already exists; the returned row ids follow the order of
     * the arguments.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSleepUnDetectEntity(vararg entitys: SleepUnDetectEntity): List<Long>


    /**
     * Returns every classify event of every session, in no particular order.
     */
    @Transaction
    @Query("select * from SleepClassifyEventEntity")
    suspend fun queryAllSleepClassifyEvent(): List<SleepClassifyEventEntity>


    /**
     * Events of one session; the session score and the longest-sleep search both rely on this list
     * being non-empty.
     */
    @Query("select * from SleepClassifyEventEntity where sleepId =:sleepId")
    suspend fun querySleepClassifyEvent(sleepId: Long): List<SleepClassifyEventEntity>

    /**
     * 查询未同步数据
     */
    @Transaction
    @Query("select * from SleepClassifyEventEntity  where syncStatus>0 order by timestamp desc limit :limit")
    suspend fun queryUnSyncClassifyData(limit: Int = Int.MAX_VALUE): List<SleepClassifyEventEntity>

    /**
     * 查询未同步数据
     */
    @Transaction
    @Query("select * from SleepEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit :limit")
    suspend fun queryUnSyncSleepData(limit: Int = Int.MAX_VALUE): List<SleepEntity>


    /**
     * 查询未同步数据
     */
    @Transaction
    @Query("select * from SleepUnDetectEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit :limit")
    suspend fun queryUnSyncUnDetectData(limit: Int = Int.MAX_VALUE): List<SleepUnDetectEntity>


    /**
     * Both bounds are inclusive, on the event timestamp.
     */
    @Transaction
    @Query("select * from SleepClassifyEventEntity  where timestamp >= :startTime AND timestamp <= :endTime ")
    suspend fun queryClassifyDataByDate(startTime: Long, endTime: Long): List<SleepClassifyEventEntity>


    /**
     * The bound is inclusive and there is no isShort or isEmptyEvent filter, so every kind of
     * session qualifies.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :time")
    suspend fun querySleepDataByEndTime(time: Long): List<SleepEntity>

    /**
     * The whole list becomes one IN clause; callers with many ids go through
     * querySleepDataByIdsBatch.
     */
    @Transaction
    @Query("select * from SleepEntity WHERE id in (:ids)")
    suspend fun querySleepDataByIds(ids: List<Long>): List<SleepEntity>

    suspend fun querySleepDataByIdsBatch(
        ids: List<Long>,
        batchSize: Int = 900
    ): List<SleepEntity> {
        val result = mutableListOf<SleepEntity>()
        for (batch in ids.chunked(batchSize)) {
            result += querySleepDataByIds(batch)
        }
        return result
    }

    /**
     * The window is half-open on startTime, [startTime, endTime), and results come newest start
     * first.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE startTime >= :startTime AND startTime < :endTime  ORDER BY startTime DESC")
    suspend fun querySleepDataByStartTime(startTime: Long, endTime: Long): List<SleepEntity>


    /**
     * The window is half-open on endTime. loadAllLongSleepData passes isShort 0 and Int.MAX_VALUE
     * explicitly to get every non-short session ending that day.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime AND isShort == :isShort ORDER BY endTime DESC LIMIT :limitCount")
    suspend fun queryLatestSleepDataByEndTime(startTime: Long, endTime: Long, isShort: Int = 1, limitCount: Int = 0): List<SleepEntity>

    /**
     * There is no LIMIT, and Room hands back the first row, which is the latest-ending session in
     * the window; short and empty sessions are included.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime ORDER BY endTime DESC")
    suspend fun queryLatestSleepDataByEndTimeAll(startTime: Long, endTime: Long): SleepEntity?

    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime AND isShort == 1 ORDER BY endTime DESC LIMIT :limitCount")
    suspend fun queryLatestSleepDataByEndTimeShort(startTime: Long, endTime: Long, limitCount: Int = 1): List<SleepEntity>

    /**
     * The query has no isShort filter, so short sessions are included despite the name; the
     * default limit of 1 yields only the latest-ending session.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime ORDER BY endTime DESC LIMIT :limitCount")
    suspend fun queryLatestSleepDataByEndTimeWithoutShort(startTime: Long, endTime: Long, limitCount: Int = 1): List<SleepEntity>

    /**
     * Non-empty, non-short sessions with the newest start first; loadAllLongSleepData passes
     * Int.MAX_VALUE to read them all.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0 ORDER BY startTime DESC LIMIT :limit")
    suspend fun queryReport(limit: Int = 1): List<SleepEntity>

    /**
     * Matches the row by its primary key; nothing is written if no such row exists.
     */
    @Transaction
    @Update
    suspend fun update(entity: SleepEntity)

    /**
     * Ordered by id descending, so firstOrNull in the callers picks the most recently inserted
     * interval.
     */
    @Transaction
    @Query("select * from SleepUnDetectEntity where sleepId =:sleepId order by id desc")
    suspend fun querySleepUnDetectEntity(sleepId: Long): List<SleepUnDetectEntity>

    /**
     * Finds an interval containing time, with the start inclusive and the end exclusive; if
     * several match, only one is returned.
     */
    @Transaction
    @Query("SELECT * FROM SleepUnDetectEntity WHERE startTime <= :time AND endTime > :time")
    suspend fun querySleepUnDetectEntityWithTime(time: Long): SleepUnDetectEntity?


    @Transaction
    suspend fun setUnDetectEndEvent() {
        // Closes the latest interval of the current session. The interval must have started at or
        // after 0 and before now, and must not yet be flagged isUnDetect. It is then flagged and
        // its endTime is set to now.
        try {
            // A value of -1 makes the method return without reading or writing.
            val curSleepId = CacheControl.sleepCurEntityId
            if (curSleepId == -1L) {
                return
            }
            val list = querySleepUnDetectEntity(curSleepId)
            val last = list.firstOrNull()
            val curTime = System.currentTimeMillis()
            // If the latest interval is already flagged, nothing changes, so calling this twice
            // does not move the end time.
            if (last != null && last.startTime >= 0L && !last.isUnDetect && last.startTime < curTime
            ) {
                last.isUnDetect = true
                last.endTime = curTime
                // The id is read again after the suspending query; if it has become -1 in the
                // meantime, the change stays in memory only.
                if (CacheControl.sleepCurEntityId != -1L) {
                    insertOrUpdateSleepUnDetectEntity(last)
                }
            }
        } catch (ex: Exception) {
            // Exceptions are printed and swallowed, so the caller returns normally either way.
            ex.printStackTrace()
        }
    }

    /**
     * If the latest interval is still unflagged, its startTime moves to now instead of adding a
     * row. For example, a row started at 1000 with now at 5000 becomes a row started at 5000. If
     * no row exists or the latest one is flagged, a new row is inserted with the session id and
     * startTime now.
     */
    @Transaction
    suspend fun setUnDetectStartEvent() {
        try {
            val curSleepId = CacheControl.sleepCurEntityId
            if (curSleepId == -1L) {
                return
            }
            val curTime = System.currentTimeMillis()
            val list = querySleepUnDetectEntity(curSleepId)
            val last = list.firstOrNull()
            if (last != null && last.startTime >= 0L && !last.isUnDetect && last.startTime < curTime) {
                last.startTime = curTime
                if (CacheControl.sleepCurEntityId != -1L) {
                    insertOrUpdateSleepUnDetectEntity(last)
                }
            } else {
                // Re-reads the current id, shadowing the one read at the top, so a change made
                // during the query is respected.
                val curSleepId = CacheControl.sleepCurEntityId
                if (curSleepId != -1L) {
                    insertOrUpdateSleepUnDetectEntity(
                        SleepUnDetectEntity(
                            sleepId = curSleepId,
                            startTime = curTime
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @Transaction
    @Query("select * from SleepUnDetectEntity where sleepId =:sleepId and isUnDetect =:isUnDetect")
    suspend fun querySleepUnDetect(sleepId: Long, isUnDetect: Boolean = true): List<SleepUnDetectEntity>


    /**
     * Ends session deleteSleepEntityId. A negative id does nothing. With neither isUpdate nor
     * isShort, the session and every row tied to it are deleted, with no other effect. Otherwise
     * the session's content decides what happens: no sound, no events and not short also means
     * deletion. Any other case stores endTime and isEmptyEvent, writes duration and tip flags, and
     * either marks the session short or computes a score and raises the report red dot.
     */
    @Transaction
    suspend fun deleteOrUpdateSleepEntity(
        deleteSleepEntityId: Long,
        endTime: Long,
        isUpdate: Boolean,
        isShort: Boolean
    ) {
        if (deleteSleepEntityId < 0) {
            return
        }
        // This deletion runs outside the try below, so an exception here reaches the caller.
        if (!isUpdate && !isShort) {
            deleteSleepEntity(deleteSleepEntityId)
            deleteSleepClassifyEventEntity(deleteSleepEntityId)
            deleteSleepUnDetectEntity(deleteSleepEntityId)
            //删除手机真实睡眠数据
            SQLDatabase.getInstance().sleepSeeMobileDao().delete(deleteSleepEntityId)
            return
        }
        try {
            // The second value says whether classify events exist and the third whether
            // sleepSoundDao reports sound for the session.
            val (_, classifyEvent, sound) = combineEventOrSound(deleteSleepEntityId)
            if (!sound && !classifyEvent && !isShort) {
                deleteSleepEntity(deleteSleepEntityId)
                deleteSleepClassifyEventEntity(deleteSleepEntityId)
                deleteSleepUnDetectEntity(deleteSleepEntityId)
                SQLDatabase.getInstance().sleepSeeMobileDao().delete(deleteSleepEntityId)
                return
            }

            //判断分类数据和声音
            var sleepDuration = 0L
            var entity: SleepEntity? = null
            // If no row has this id, entity stays null and sleepDuration stays 0; the tip flag and
            // the duration of 0 are still written below.
            query(deleteSleepEntityId)?.also {
                it.endTime = endTime
                // A session with no classify events is flagged as an empty event, even when it has
                // sound.
                it.isEmptyEvent = !classifyEvent
                entity = it
                // A negative span is clamped, so start 10000 and end 9000 gives 0 rather than
                // -1000.
                sleepDuration = max(0L, endTime - it.startTime)
                if (isUpdate) {
                    update(it)

                    // Sound together with events reports RecordingSleep. Sound alone first records
                    // one SleepClassifyEvent through SleepMonitorController and then reports
                    // OnlyRecording. No sound reports OnlySleep, which is reached only when events
                    // exist or isShort is set.
                    val isReporting = if (sound && !it.isEmptyEvent) {
                        "RecordingSleep"
                    } else if (sound) {
                        SleepMonitorController.recordSleepClassifyEvents(
                            listOf(
                                SleepClassifyEvent(0, 0, 0, 0, 0, 0, 0, false, 0)
                            ),
                            false
                        )
                        "OnlyRecording"
                    } else {
                        "OnlySleep"
                    }
                    // Receives the stored start time and the new end time of the session.
                    AchieveRepository.checkSleepTimeForUpload2Server(it.startTime, endTime)

                    EventReport.reportEvent(arrayOf("from" to isReporting), "Sleep_End_Report", false)
                }
            }
            //标记睡眠报告tip显示
            MMKVUtils.putBoolean("sleep_report_tip_show", true, false)
            //记录睡眠时长
            MMKVUtils.putLong(sleepDuration, "sleep_last_sleep_duration", false)
            // The short path persists the in-memory changes made above through update, including
            // endTime and isEmptyEvent, because update was skipped when isUpdate is false. It then
            // returns before any score or red-dot work. With both isUpdate and isShort true, this
            // branch is not taken and isShort stays as it was.
            if (!isUpdate && isShort) {
                entity?.also {
                    it.isShort = true
                    update(it)
                    logDebug("=SleepShortComplete=1")
                    (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                        .postEvent(SleepShortComplete(), SleepShortComplete::class.java.name)
                }
                return
            }
            // The session's classify events, whose confidence values make up the score.
            val unDetectEventList = querySleepClassifyEvent(deleteSleepEntityId)
            //获取睡眠评分
            var score = 0
            // The score is the mean confidence, truncated. For example, 80, 90 and 75 sum to 245,
            // and 245 / 3 = 81.67 becomes 81. An empty list divides 0f by 0, giving NaN, which
            // toInt turns into 0.
            unDetectEventList.forEach { score += it.confidence }
            score = (score * 1.0f / unDetectEventList.size).toInt()
            MMKVUtils.putInt(score, "sleep_last_sleep_score", false)
            //标记睡眠报告红点
            CacheControl.sleepNoReadReportPushId = deleteSleepEntityId
            CacheControl.sleepReportRed = true
            MMKVUtils.putBoolean("key_sleep_report_red", true, false)
            (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                .postEvent(RedDotEvent(), RedDotEvent::class.java.name)
            (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                .postEvent(SleepReportTipShowEvent(true), SleepReportTipShowEvent::class.java.name)
        } catch (ex: java.lang.Exception) {
            // Failures after the first deletion branch are only printed; writes made before the
            // failure stay in place.
            ex.printStackTrace()
        }
    }

    /**
     * These three counts match syncStatus = 1 exactly, while the queryUnSync queries above take
     * any syncStatus above 0.
     */
    @Query("SELECT COUNT(*) FROM SleepClassifyEventEntity WHERE syncStatus = 1")
    fun countClassifyEventUnSynced(): Int

    @Query("SELECT COUNT(*) FROM SleepEntity WHERE syncStatus = 1  And endTime != 0")
    fun countSleepUnSynced(): Int

    @Query("SELECT COUNT(*) FROM SleepUnDetectEntity WHERE syncStatus = 1 And endTime != 0")
    fun countUnDetectUnSynced(): Int

    /**
     * combineEventOrSound calls this count to decide whether a session has classify events.
     */
    @Query("select count(*) from SleepClassifyEventEntity where sleepId =:sleepId")
    @Transaction
    suspend fun countByClassify(sleepId: Long): Int

    /**
     * Deletes only the session row; deleteOrUpdateSleepEntity pairs it with the two sleepId
     * deletes below.
     */
    @Query("delete from SleepEntity where id =:id")
    @Transaction
    suspend fun deleteSleepEntity(id: Long)

    @Query("delete from SleepClassifyEventEntity where sleepId =:sleepId")
    @Transaction
    suspend fun deleteSleepClassifyEventEntity(sleepId: Long)

    @Query("delete from SleepUnDetectEntity where sleepId =:sleepId")
    @Transaction
    suspend fun deleteSleepUnDetectEntity(sleepId: Long)

    /**
     * Deletes each given entity by its primary key.
     */
    @Delete
    @Transaction
    suspend fun delete(entity: Array<SleepEntity>)

    /**
     * The endTime window is inclusive at both ends, and only rows with a positive duration count;
     * short sessions are included here but excluded in querySleepActData.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE endTime >= :startTime AND endTime <= :endTime AND endTime > startTime")
    suspend fun countSleepActData(startTime: Long, endTime: Long): Int

    @Transaction
    @Query("select * from SleepEntity  where endTime >= :startTime AND endTime <= :endTime AND endTime > startTime And isShort = 0")
    suspend fun querySleepActData(startTime: Long, endTime: Long): List<SleepEntity>

    /**
     * Same inclusive endTime window, without the duration or isShort filters.
     */
    @Transaction
    @Query("select * from SleepEntity  where endTime >= :startTime AND endTime <= :endTime ")
    suspend fun querySleepDataByDate(startTime: Long, endTime: Long): List<SleepEntity>

    /**
     * Undetected intervals whose endTime falls inside the inclusive window.
     */
    @Transaction
    @Query("select * from SleepUnDetectEntity where endTime >= :startTime AND endTime <= :endTime ")
    suspend fun queryUnDetectDataByDate(startTime: Long, endTime: Long): List<SleepUnDetectEntity>


    /**
     * 根据同步cid列表查询记录
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE syncCid IN (:syncCidList)")
    suspend fun querySleepBySyncCidList(syncCidList: List<Long>): List<SleepEntity>

    /**
     * 根据同步cid列表查询记录
     */
    @Transaction
    @Query("SELECT * FROM SleepClassifyEventEntity WHERE syncCid IN (:syncCidList)")
    suspend fun queryClassifyBySyncCidList(syncCidList: List<Long>): List<SleepClassifyEventEntity>

    /**
     * 根据同步cid列表查询记录
     */
    @Transaction
    @Query("SELECT * FROM SleepUnDetectEntity WHERE syncCid IN (:syncCidList)")
    suspend fun queryUnDetectByCidList(syncCidList: List<Long>): List<SleepUnDetectEntity>


    /**
     * 校验时间并插入或更新睡眠记录
     * @param sleepList 需要插入或更新的睡眠记录列表
     * @return 插入或更新后的同步cid列表
     */
    @Transaction
    suspend fun insertOrUpdateSleepWithTimeCheck(sleepList: List<SleepSyncEntity>): List<Long> {
        // An empty input returns at once, without running any query.
        if (sleepList.isEmpty()) return emptyList()
        // Collects the incoming cids in input order; duplicates are kept.
        val cidList = sleepList.fold(mutableListOf<Long>()) { list, item ->
            list.add(item.cid); list
        }
        // Local sessions already carrying one of the incoming cids.
        val mappedList = querySleepBySyncCidList(cidList)
        // An incoming record whose cid matches a local row with delStatus 2 is discarded, so it
        // neither updates nor re-creates that row.
        val includeList = mappedList.filter { it.delStatus == 2 }
        // For example, say local cid 5 has endTime 100 and cid 6 has delStatus 2, and the incoming
        // cids are 5 with endTime 200, 6 and 7. Then 6 is dropped, 7 is inserted, and 5 is updated
        // because 100 < 200. Had incoming cid 5 carried endTime 100 or less, it would be neither
        // written nor returned. A local row with a null syncCid enters the map under key 0.
        val conformList = if (includeList.isNotEmpty()) {
            sleepList.filter { !includeList.map { it.syncCid }.contains(it.cid) }
        } else {
            sleepList
        }
        //cid对应时间
        val cidEndTimeMap = mappedList.filter { it.delStatus != 2 }
            .associate { (it.syncCid ?: 0L) to it.endTime }
        //新增数据，同步上来的数据不存在
        val insertList = conformList.filter { !cidEndTimeMap.containsKey(it.cid) }
        //更新数据，已存在，且同步上来的数据时间大于本地数据
        val updateList = conformList.filter { cidEndTimeMap.containsKey(it.cid) && (cidEndTimeMap[it.cid]!! < it.endTime) }

        // 插入新记录
        val insertEntities = insertList.map {
            // New rows take the incoming fields and cid, with syncStatus 0 and syncProcessStatus
            // 1.
            SleepEntity(
                startTime = it.startTime,
                endTime = it.endTime,
                isEmptyEvent = it.isEmptyEvent,
                isLiked = it.isLiked,
                isShort = it.isShort,
                addStatistics = it.addStatistics,
                delStatus = it.delStatus,
                syncStatus = 0,
                syncCid = it.cid,
                syncProcessStatus = 1
            )
        }.toTypedArray()
        // Runs even when insertEntities is empty, passing no rows.
        insertOrUpdateSleepEntity(*insertEntities)

        // 更新已有记录
        val updateEntities = updateList.mapNotNull { itNew ->
            mappedList.find { it.syncCid == itNew.cid }?.apply {
                // Mutates the row from mappedList in place, so fields not assigned here, such as
                // id, keep their local values before the REPLACE write.
                startTime = itNew.startTime
                endTime = itNew.endTime
                isEmptyEvent = itNew.isEmptyEvent
                isLiked = itNew.isLiked
                isShort = itNew.isShort
                addStatistics = itNew.addStatistics
                delStatus = itNew.delStatus
                syncStatus = 0
                syncProcessStatus = 1
            }
        }.toTypedArray()
        // The updated rows are written only when there are any.
        if (updateEntities.isNotEmpty()) {
            insertOrUpdateSleepEntity(*updateEntities)
        }

        // 返回插入和更新的cid列表
        return ((insertEntities + updateEntities).fold(mutableListOf<Long>()) { list, item ->
            list.add(item.syncCid ?: 0L); list
        })
    }

    /**
     * 校验时间并插入或更新睡眠分类事件记录
     * @param classifyList 需要插入或更新的睡眠分类事件记录列表
     * @return 插入或更新后的同步cid列表
     */
    @Transaction
    suspend fun insertOrUpdateClassifyWithTimeCheck(classifyList: List<SleepSyncClassifyEventEntity>): List<Long> {
        if (classifyList.isEmpty()) return emptyList()
        val cidList = classifyList.fold(mutableListOf<Long>()) { list, item ->
            list.add(item.cid); list
        }
        val mappedList = queryClassifyBySyncCidList(cidList)
        val includeList = mappedList.filter { it.delStatus == 2 }
        val conformList = if (includeList.isNotEmpty()) {
            classifyList.filter { !includeList.map { it.syncCid }.contains(it.cid) }
        } else {
            classifyList
        }
        //cid对应时间
        val cidEndTimeMap = mappedList.filter { it.delStatus != 2 }
            .associate { (it.syncCid ?: 0L) to it.timestamp }
        //新增数据，同步上来的数据不存在
        val insertList = conformList.filter { !cidEndTimeMap.containsKey(it.cid) }
        //更新数据，已存在，且同步上来的数据时间大于本地数据
        val updateList = conformList.filter { cidEndTimeMap.containsKey(it.cid) && (cidEndTimeMap[it.cid]!! < it.timestamp) }

        // 插入新记录
        var insertEntities = emptyArray<SleepClassifyEventEntity>()
        // New events need their parent session locally: each one is matched by syncSleepCid
        // against local SleepEntity syncCid. The lookup list is built from every incoming event,
        // not only those being inserted.
        if (insertList.isNotEmpty()) {
            val sleepCidList = classifyList.map { it.syncSleepCid }
            val sleepMappedList = querySleepBySyncCidList(sleepCidList)

            // mapNotNull drops an event whose parent session is not stored locally, so that event
            // is neither inserted nor included in the returned cids.
            insertEntities = insertList.mapNotNull { itNew ->
                sleepMappedList.find { it.syncCid == itNew.syncSleepCid }?.let {
                    // sleepId is the local id of the matched session, which links the event to
                    // that session.
                    SleepClassifyEventEntity(
                        sleepId = it.id,
                        confidence = itNew.confidence,
                        light = itNew.light,
                        timestamp = itNew.timestamp,
                        motion = itNew.motion,
                        delStatus = itNew.delStatus,
                        syncStatus = 0,
                        syncCid = itNew.cid,
                        syncProcessStatus = 1
                    )
                }
            }.toTypedArray()
            insertOrUpdateSleepClassifyEvent(*insertEntities)
        }

        // 更新已有记录
        val updateEntities = updateList.mapNotNull { itNew ->
            mappedList.find { it.syncCid == itNew.cid }?.apply {
                // Updates leave sleepId unchanged; only the measured fields, delete state and sync
                // state are overwritten.
                confidence = itNew.confidence
                light = itNew.light
                timestamp = itNew.timestamp
                motion = itNew.motion
                delStatus = itNew.delStatus
                syncStatus = 0
                syncProcessStatus = 1
            }
        }.toTypedArray()
        if (updateEntities.isNotEmpty()) {
            insertOrUpdateSleepClassifyEvent(*updateEntities)
        }

        // Only rows that were actually written are returned, with a null syncCid appearing as 0.
        return ((insertEntities + updateEntities).fold(mutableListOf<Long>()) { list, item ->
            list.add(item.syncCid ?: 0); list
        })

    }

    /**
     * 校验时间并插入或更新 未检测到手机睡眠 记录
     * @param unDetectList 需要插入或更新的 未检测到手机睡眠 记录列表
     * @return 同步cid列表
     */
    @Transaction
    suspend fun insertOrUpdateUnDetectWithTimeCheck(unDetectList: List<SleepSyncUnDetectEntity>): List<Long> {
        if (unDetectList.isEmpty()) return emptyList()
        val cidList = unDetectList.fold(mutableListOf<Long>()) { list, item ->
            list.add(item.cid); list
        }
        val mappedList = queryUnDetectByCidList(cidList)
        val includeList = mappedList.filter { it.delStatus == 2 }
        val conformList = if (includeList.isNotEmpty()) {
            unDetectList.filter { !includeList.map { it.syncCid }.contains(it.cid) }
        } else {
            unDetectList
        }
        //cid对应时间
        val cidEndTimeMap = mappedList.filter { it.delStatus != 2 }
            .associate { (it.syncCid ?: 0L) to it.endTime }
        //新增数据，同步上来的数据不存在
        val insertList = conformList.filter { !cidEndTimeMap.containsKey(it.cid) }
        //更新数据，已存在，且同步上来的数据时间大于本地数据
        val updateList = conformList.filter { cidEndTimeMap.containsKey(it.cid) && (cidEndTimeMap[it.cid]!! < it.endTime) }

        // 插入新记录
        var insertEntities = emptyArray<SleepUnDetectEntity>()
        if (insertList.isNotEmpty()) {
            // Looks up the parent sessions for all incoming intervals, so the sessions must
            // already have been merged.
            val sleepCidList = unDetectList.map { it.syncSleepCid }
            val sleepMappedList = querySleepBySyncCidList(sleepCidList)

            // Intervals whose session cannot be found are skipped by mapNotNull and do not appear
            // in the result.
            insertEntities = insertList.mapNotNull { itNew ->
                sleepMappedList.find { it.syncCid == itNew.syncSleepCid }?.let {
                    SleepUnDetectEntity(
                        sleepId = it.id,
                        startTime = itNew.startTime,
                        endTime = itNew.endTime,
                        isUnDetect = itNew.isUnDetect,
                        delStatus = itNew.delStatus,
                        syncStatus = 0,
                        syncCid = itNew.cid,
                        syncProcessStatus = 1
                    )
                }
            }.toTypedArray()
            insertOrUpdateSleepUnDetectEntity(*insertEntities)
        }

        // 更新已有记录
        val updateEntities = updateList.mapNotNull { itNew ->
            mappedList.find { it.syncCid == itNew.cid }?.apply {
                // Overwrites the time span and flags in place, keeping the row's local id and
                // sleepId.
                startTime = itNew.startTime
                endTime = itNew.endTime
                isUnDetect = itNew.isUnDetect
                delStatus = itNew.delStatus
                syncStatus = 0
                syncProcessStatus = 1
            }
        }.toTypedArray()
        if (updateEntities.isNotEmpty()) {
            insertOrUpdateSleepUnDetectEntity(*updateEntities)
        }

        // 返回插入和更新的cid列表
        return ((insertEntities + updateEntities).fold(mutableListOf<Long>()) { list, item ->
            list.add(item.syncCid ?: 0); list
        })
    }



    /**
     * Passes the entities straight to insertOrUpdateSleepEntity; its body applies no limit.
     */
    @Transaction
    suspend fun insetSleepEntityWithLimit(vararg entitys: SleepEntity): List<Long> {
        return insertOrUpdateSleepEntity(*entitys)
    }


    /**
     * Returns, in order: whether the session has sound or events, whether it has classify events,
     * and whether it has sound.
     */
    suspend fun combineEventOrSound(id: Long): Triple<Boolean, Boolean, Boolean> {
        val sleepClassifyEvent = SQLDatabase.getInstance().sleepSoundDao()
            .hasSleepSound(id)
        val countClassifyEvent = countByClassify(id) > 0
        return Triple(sleepClassifyEvent || countClassifyEvent, countClassifyEvent, sleepClassifyEvent)
    }

    /**
     * True only when the session has sound but no classify events.
     */
    suspend fun onlyHasSound(id: Long): Boolean {
        val (_, second, third) = combineEventOrSound(id)
        return (!second && third)
    }


    /**
     * Returns null when no non-empty, non-short session exists. Otherwise the result holds at most
     * one session per calendar day of endTime. Days that have no session with classify events are
     * dropped.
     */
    suspend fun loadAllLongSleepData(): List<SleepEntity>? {
        // 一次性读取所有 report 记录
        val reports = SQLDatabase.getInstance().sleepDao().queryReport(Int.MAX_VALUE)
        if (reports.isEmpty()) return null

        // 为每条记录生成日期文本
        reports.forEach {
            // dateText is set on the loaded objects themselves and serves only as the per-day key
            // for distinctBy.
            it.dateText = DateUtils.formatWithPattern(it.endTime, "yyyy-MM-dd")
        }

        // 按日期去重，保留每天第一条
        val uniqueReports = reports
            .distinctBy { it.dateText }

        // Each remaining report supplies one day, and every non-short session ending within that
        // day is scanned.
        val result = uniqueReports.mapNotNull { report ->
            // 以 report.endTime 所在日期为准
            val startOfDay = DateUtils.getStartOfDay(report.endTime)
            val endOfDay = DateUtils.getEndOfDay(report.endTime)
            val sleepList = SQLDatabase.getInstance().sleepDao()
                .queryLatestSleepDataByEndTime(startOfDay, endOfDay, 0, Int.MAX_VALUE)

            // Only strictly longer durations win, so on equal durations the session ending latest,
            // which comes first in the query order, is kept. For example, a day with 7h with
            // events, 8h without events and 2h with events yields the 7h session.
            var maxDuration = 0L
            var maxId = 0L
            // 查找时间最长且有分类事件的记录
            sleepList.filter { sleep ->
                val events = SQLDatabase.getInstance().sleepDao().querySleepClassifyEvent(sleep.id)
                if (events.isNotEmpty()) {
                    val duration = sleep.endTime - sleep.startTime
                    if (duration > maxDuration) {
                        maxDuration = duration
                        maxId = sleep.id
                    }
                }
                events.isNotEmpty()
            }.firstOrNull {
                it.id == maxId
            }
        }
        // The reports come newest first; the 7-day windows are counted from the oldest night on.
        return result.reversed()
    }

    /**
     * Splits the oldest-first nights into consecutive groups of 7, with a shorter last group; for
     * example, 16 nights give groups of 7, 7 and 2. Returns null when loadAllLongSleepData does.
     */
    suspend fun loadAllLongSleepDataBy7DayGroup(): List<List<SleepEntity>>? = loadAllLongSleepData()?.let {
        val groupList = it.toList()
        val chunkedList = mutableListOf<List<SleepEntity>>()
        for (i in groupList.indices step 7) {
            val end = (i + 7).coerceAtMost(groupList.size)
            // Each group is a subList view of the copied list groupList, not of the loaded result.
            chunkedList.add(groupList.subList(i, end))
        }
        return@let chunkedList
    }

}
