package com.health.sleeptracker.ui.main.me

import androidx.room.Room
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepDbSyncEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.SleepNewTagRecordEntity
import com.health.sleeptracker.dp.table.SleepSeeMobileEntity
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.dp.table.SleepSyncClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepSyncEntity
import com.health.sleeptracker.dp.table.SleepSyncSoundEntity
import com.health.sleeptracker.dp.table.SleepSyncSoundFileEntity
import com.health.sleeptracker.dp.table.SleepSyncSoundVolumeEntity
import com.health.sleeptracker.dp.table.SleepSyncUnDetectEntity
import com.health.sleeptracker.dp.table.SleepUnDetectEntity
import com.health.sleeptracker.network.UserControl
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
 * spans, tag records and phone-use spans), or a clip of [uploadedClips] (just given its cloud url),
 * into that day's database file in [SleepDbSyncEntity.getSleepSyncDir], named by the yyyy-MM-dd
 * date of the nights' ends: a copy of the whole day in the app's schema, the rows keyed by their
 * sync cids (SleepSyncEntity and the other sync tables, the nights' recordings with their clips'
 * cloud urls, tags by syncReportId) as [mergeSleepDbFile] reads them. Each day is queued as a
 * [SleepDbSyncEntity] of the next version for [uploadDbFiles].
 */
suspend fun packSleepDbFiles(uploadedClips: List<SleepSoundFileEntity> = emptyList()): PackedSleepRows {
    val db = SQLDatabase.getInstance()
    val dao = db.sleepDao()
    val soundDao = db.sleepSoundDao()
    val sleepIds = HashSet<Long>()
    if (uploadedClips.isNotEmpty()) soundDao.querySoundDataByIds(uploadedClips.map { it.soundId }.distinct())?.forEach { sleepIds.add(it.sleepId) }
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
        // A day file merged without its recordings (unpaid) is packed into as it came down, keeping them.
        if (!CacheControl.syncSkippedRecordings) listOf(file, File(file.path + "-shm"), File(file.path + "-wal"), File(file.path + "-journal")).forEach { it.delete() }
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
                packNightSounds(night.id, cid, dayDb)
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

/**
 * Puts the recordings of night [sleepId] (sync cid [nightCid]) into [dayDb]: its sound rows, their
 * listed clips with the clips' cloud urls and each clip's volumes. Rows still without a sync cid
 * are given one, stored here too.
 */
private suspend fun packNightSounds(sleepId: Long, nightCid: Long, dayDb: SQLDatabase) {
    val soundDao = SQLDatabase.getInstance().sleepSoundDao()
    val sounds = soundDao.querySleepSound(sleepId)
    if (sounds.isEmpty()) return
    val newSounds = sounds.filter { it.syncCid == null }.onEach { it.syncCid = UniqueIdGenerator.generateId() }
    if (newSounds.isNotEmpty()) soundDao.insertSleepSound(*newSounds.toTypedArray())
    val files = sounds.flatMap { sound -> soundDao.querySleepSoundFile(sound.id ?: 0L).onEach { it.syncSoundCid = sound.syncCid!! } }
    val newFiles = files.filter { it.syncCid == null }.onEach { it.syncCid = UniqueIdGenerator.generateId() }
    if (newFiles.isNotEmpty()) soundDao.insertSleepSoundFiles(newFiles)
    val volumes = files.flatMap { file -> soundDao.querySleepSoundVolume(file.id ?: 0L).onEach { it.syncFileCid = file.syncCid!! } }
    val newVolumes = volumes.filter { it.syncCid == null }.onEach { it.syncCid = UniqueIdGenerator.generateId() }
    if (newVolumes.isNotEmpty()) soundDao.insertSleepSoundVolume(*newVolumes.toTypedArray())
    val syncDao = dayDb.sleepSyncSoundDao()
    syncDao.insertOrUpdateSoundEntity(*sounds.map {
        SleepSyncSoundEntity(it.startTime, it.endTime, it.syncCid!!, nightCid, it.delStatus)
    }.toTypedArray())
    syncDao.insertOrUpdateSoundFileEntity(*files.map {
        SleepSyncSoundFileEntity(it.filePath, it.createTime, it.snoreScore, it.isUpload, it.originSnoreType, it.snoreType,
            it.isDetect, it.isCollect, it.isRead, it.syncCid!!, it.syncSoundCid, it.syncUploadUrl, it.delStatus)
    }.toTypedArray())
    syncDao.insertOrUpdateSoundVolumeEntity(*volumes.map {
        SleepSyncSoundVolumeEntity(it.volume, it.sleepIndex, it.time, it.syncCid!!, nightCid, it.syncFileCid, it.delStatus)
    }.toTypedArray())
}

/** Rows of one table read from a day database at a time. */
private const val MERGE_PAGE = 500

/**
 * Merges the downloaded day database [date] (as [packSleepDbFiles] writes it) into the app's
 * tables, page by page, through the merges that keep the newer row by time and never bring back
 * a row deleted here: the nights first, then what hangs on them (classify events, undetected
 * spans, a Premium user's recordings before their clips, clips before their volumes, tag records,
 * phone-use spans; an unpaid user's skipped recordings set [CacheControl.syncSkippedRecordings]).
 * Tags and phone-use spans are stored as synced: the file holds them as they were packed, before
 * their upload.
 */
suspend fun mergeSleepDbFile(date: String) {
    val db = SQLDatabase.getInstance()
    val sleepDao = db.sleepDao()
    val soundDao = db.sleepSoundDao()
    val dayDb = Room.databaseBuilder(CTX.appContext, SQLDatabase::class.java, date).build()
    try {
        val day = dayDb.sleepSyncDao()
        val daySounds = dayDb.sleepSyncSoundDao()
        mergePaged({ n, at -> day.getPagedSleepEntities(n, at) }) { sleepDao.insertOrUpdateSleepWithTimeCheck(it) }
        mergePaged({ n, at -> day.getPagedClassifyEventEntities(n, at) }) { sleepDao.insertOrUpdateClassifyWithTimeCheck(it) }
        mergePaged({ n, at -> day.getPagedUnDetectEntities(n, at) }) { sleepDao.insertOrUpdateUnDetectWithTimeCheck(it) }
        if (UserControl.isVip()) {
            mergePaged({ n, at -> daySounds.getPagedSoundEntities(n, at) }) { soundDao.insertOrUpdateSoundWithTimeCheck(it) }
            mergePaged({ n, at -> daySounds.getPagedSoundFileEntities(n, at) }) { soundDao.insertOrUpdateSoundFileWithTimeCheck(it) }
            mergePaged({ n, at -> daySounds.getPagedVolumeEntities(n, at) }) { soundDao.insertOrUpdateVolumeWithTimeCheck(it) }
        } else CacheControl.syncSkippedRecordings = true
        mergePaged({ n, at -> dayDb.tagRecordDao().getPagedEntities(n, at) }) { tags ->
            db.tagRecordDao().insertOrUpdateWithTimeCheck(tags.onEach { it.syncStatus = 0 })
        }
        mergePaged({ n, at -> dayDb.seeMobileDao().getPagedEntities(n, at) }) { spans ->
            db.seeMobileDao().insertOrUpdateWithTimeCheck(spans.onEach { it.syncStatus = 0 })
        }
    } finally {
        dayDb.close()
    }
}

/** Hands [merge] each page that [read] (page size, offset) gives, until a page comes short. */
private suspend fun <T> mergePaged(read: suspend (Int, Int) -> List<T>, merge: suspend (List<T>) -> Unit) {
    var offset = 0
    while (true) {
        val page = read(MERGE_PAGE, offset)
        if (page.isNotEmpty()) merge(page)
        if (page.size < MERGE_PAGE) return
        offset += page.size
    }
}
