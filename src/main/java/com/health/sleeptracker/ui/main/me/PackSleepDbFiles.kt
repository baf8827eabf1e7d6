package com.health.sleeptracker.ui.main.me

import androidx.room.Room
import com.health.sleeptracker.CTX
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepDbSyncEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.SleepNewTagRecordEntity
import com.health.sleeptracker.dp.table.SleepSeeMobileEntity
import com.health.sleeptracker.dp.table.SleepSyncClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepSyncEntity
import com.health.sleeptracker.dp.table.SleepSyncUnDetectEntity
import com.health.sleeptracker.dp.table.SleepUnDetectEntity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.UniqueIdGenerator
import java.io.File

/** The sleep-side rows packed into day database files, to be stored as synced once those days are uploaded. */
class PackedSleepRows(
    val sleeps: List<SleepEntity>,
    val events: List<SleepClassifyEventEntity>,
    val unDetects: List<SleepUnDetectEntity>,
    val tags: List<SleepNewTagRecordEntity>,
    val seeMobiles: List<SleepSeeMobileEntity>,
) {
    /** Stores the packed rows as synced (syncStatus 0). */
    suspend fun markSynced() {
        val db = SQLDatabase.getInstance()
        sleeps.forEach { it.syncStatus = 0; db.sleepDao().update(it) }
        events.forEach { it.syncStatus = 0 }
        db.sleepDao().insertOrUpdateSleepClassifyEvent(*events.toTypedArray())
        unDetects.forEach { it.syncStatus = 0 }
        db.sleepDao().insertOrUpdateSleepUnDetectEntity(*unDetects.toTypedArray())
        tags.forEach { it.syncStatus = 0 }
        db.tagRecordDao().updateBatch(tags)
        seeMobiles.forEach { it.syncStatus = 0 }
        db.seeMobileDao().updateBatch(seeMobiles)
    }
}

/**
 * Packs every day that holds unsynced sleep-side rows (nights, their classify events, undetected
 * spans, tag records and phone-use spans) into that day's database file in
 * [SleepDbSyncEntity.getSleepSyncDir], named by the yyyy-MM-dd date of the nights' ends: a copy of
 * the whole day in the app's schema, the rows keyed by their sync cids (SleepSyncEntity and the
 * other sync tables, tags by syncReportId) as the download merges read them. Each day is queued as
 * a [SleepDbSyncEntity] of the next version for [uploadDbFiles].
 */
suspend fun packSleepDbFiles(): PackedSleepRows {
    val db = SQLDatabase.getInstance()
    val dao = db.sleepDao()
    val sleepIds = HashSet<Long>()
    dao.queryUnSyncSleepData().forEach { sleepIds.add(it.id) }
    dao.queryUnSyncClassifyData().forEach { sleepIds.add(it.sleepId) }
    dao.queryUnSyncUnDetectData().forEach { sleepIds.add(it.sleepId) }
    db.tagRecordDao().queryUnSyncData().forEach { sleepIds.add(it.reportId) }
    db.seeMobileDao().queryUnSyncData().forEach { sleepIds.add(it.sleepId) }
    val days = dao.querySleepDataByIds(sleepIds.toList()).filter { it.endTime != 0L }
        .map { DateUtils.getStartOfDay(it.endTime) }.toSortedSet()

    val sleeps = ArrayList<SleepEntity>()
    val events = ArrayList<SleepClassifyEventEntity>()
    val unDetects = ArrayList<SleepUnDetectEntity>()
    val tags = ArrayList<SleepNewTagRecordEntity>()
    val seeMobiles = ArrayList<SleepSeeMobileEntity>()
    for (dayStart in days) {
        val date = DateUtils.formatWithPattern(dayStart, "yyyy-MM-dd")
        val nights = dao.querySleepDataByDate(dayStart, DateUtils.getEndOfDay(dayStart))
        val file = File(SleepDbSyncEntity.getSleepSyncDir(), date)
        listOf(file, File(file.path + "-shm"), File(file.path + "-wal"), File(file.path + "-journal")).forEach { it.delete() }
        val dayDb = Room.databaseBuilder(CTX.appContext, SQLDatabase::class.java, date).build()
        try {
            for (night in nights) {
                if (night.syncCid == null) {
                    night.syncCid = UniqueIdGenerator.generateId()
                    dao.update(night)
                }
                val cid = night.syncCid!!
                dayDb.sleepSyncDao().insertOrUpdateSleepEntity(arrayOf(SleepSyncEntity(night.startTime, night.endTime,
                    night.isEmptyEvent, night.isLiked, night.isShort, night.addStatistics, night.delStatus, cid)))
                val nightEvents = dao.querySleepClassifyEvent(night.id)
                nightEvents.forEach { if (it.syncCid == null) it.syncCid = UniqueIdGenerator.generateId() }
                dao.insertOrUpdateSleepClassifyEvent(*nightEvents.toTypedArray())
                dayDb.sleepSyncDao().insertOrUpdateClassifyEventEntity(nightEvents.map {
                    SleepSyncClassifyEventEntity(it.confidence, it.light, it.timestamp, it.motion, it.syncCid!!, cid, it.delStatus)
                }.toTypedArray())
                val nightUnDetects = dao.querySleepUnDetectEntity(night.id)
                nightUnDetects.forEach { if (it.syncCid == null) it.syncCid = UniqueIdGenerator.generateId() }
                dao.insertOrUpdateSleepUnDetectEntity(*nightUnDetects.toTypedArray())
                dayDb.sleepSyncDao().insertOrUpdateUnDetectEntity(nightUnDetects.map {
                    SleepSyncUnDetectEntity(it.startTime, it.endTime, it.isUnDetect, cid, it.syncCid!!, it.delStatus)
                }.toTypedArray())
                val nightTags = db.tagRecordDao().queryRecordByReportId(night.id)
                nightTags.forEach { it.syncReportId = cid }
                dayDb.tagRecordDao().insertOrUpdateTags(*nightTags.toTypedArray())
                val nightSeeMobiles = db.seeMobileDao().queryBySleepId(night.id)
                nightSeeMobiles.forEach { it.syncSleepCid = cid }
                dayDb.seeMobileDao().insertOrUpdate(nightSeeMobiles.toTypedArray())
                sleeps.add(night); events.addAll(nightEvents); unDetects.addAll(nightUnDetects)
                tags.addAll(nightTags); seeMobiles.addAll(nightSeeMobiles)
            }
        } finally {
            dayDb.close()
        }
        val old = db.sleepDbSyncDao().queryByDate(date)
        db.sleepDbSyncDao().insertOrUpdate(SleepDbSyncEntity(old?.cid ?: UniqueIdGenerator.generateId(), old?.sid ?: 0,
            nights.minOf { it.startTime }, date, old?.dataUrl ?: "", 1, 1, (old?.version ?: 0) + 1))
    }
    return PackedSleepRows(sleeps, events, unDetects, tags, seeMobiles)
}
