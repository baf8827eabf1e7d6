/*
 * Reads and merges rows of three Room tables: SleepSoundEntity rows keyed by sleepId,
 * SleepSoundFileEntity rows linked to them by soundId, and SleepSoundVolumeEntity rows linked to
 * files by soundFileId and to sleep records by sleepId. The sleep-id readers first take the id of
 * the first sound row for that sleepId, then read its file rows filtered to delStatus=1 and,
 * unless an AllSnore variant is chosen, delSnore=1. Some readers also attach volume rows to each
 * file and sort the files by the time span those rows cover. Three merge methods take synced
 * records, drop cids whose local row has delStatus 2, insert unknown cids only when their parent
 * row is found locally, and overwrite known rows only when the incoming time is newer.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.sleeptracker.dp.SQLDatabase

@Dao
interface SleepSoundDao {

    /**
     * Returns every sound row for the sleep id. The helpers below use only the first row's id, so
     * any further rows with the same sleepId are not read by them.
     */
    @Query("select * from SleepSoundEntity where sleepId =:sleepId")
    @Transaction
    suspend fun querySleepSound(sleepId: Long): List<SleepSoundEntity>


    /**
     * Returns null when the sleep id has no sound row, which callers can tell apart from an empty
     * list (a sound row with no matching files). Both branches keep isDetect true; isDesc only
     * switches to newest-id-first order.
     */
    @Transaction
    suspend fun querySleepSoundFileWithSleepId(sleepId: Long, isDesc: Boolean = false): List<SleepSoundFileEntity>? {
        val soundId = querySleepSound(sleepId).firstOrNull()?.id ?: return null
        return if (isDesc) {
            querySleepSoundFileDesc(soundId)
        } else {
            querySleepSoundFile(soundId)
        }
    }

    /**
     * Takes the file with the highest id among detected, non-deleted files of the first sound row
     * (limit 1). The answer then depends only on fileExistLocal for that row, so older files are
     * not checked even if the newest one is missing.
     */
    @Transaction
    suspend fun hasSleepSound(sleepId: Long): Boolean {
        val soundId = querySleepSound(sleepId).firstOrNull()?.id ?: return false
        val fileItem = querySleepSoundFileDesc(soundId, true, 1).firstOrNull() ?: return false
        return fileItem.fileExistLocal()
    }

    /**
     * Applies no ORDER BY, so rows come back in whatever order SQLite returns them. Use
     * querySleepSoundFileDesc when newest-first order matters.
     */
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND isDetect =:isDetect AND delStatus=1 AND delSnore=1")
    @Transaction
    suspend fun querySleepSoundFile(soundId: Long, isDetect: Boolean = true): List<SleepSoundFileEntity>

    /**
     * Returns every file row with no delStatus, delSnore or isDetect filter, highest id first.
     */
    @Query("select * from SleepSoundFileEntity order by id desc")
    @Transaction
    suspend fun querySleepSoundFileAll(): List<SleepSoundFileEntity>


    /**
     * Filters by snoreType across all sound rows rather than one soundId.
     */
    @Query("select * from SleepSoundFileEntity where snoreType =:soundType AND isDetect =:isDetect AND delStatus=1 AND delSnore=1")
    @Transaction
    suspend fun querySleepSoundFileWithType2(soundType: Int = 1, isDetect: Boolean = true): List<SleepSoundFileEntity>


    /**
     * Used by the sleep-id readers for the ascending case when deleted snores must be excluded
     * (delSnore=1).
     */
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect AND delStatus=1 AND delSnore=1")
    @Transaction
    suspend fun querySleepSoundFileWithSoundId(soundId: Long, soundType: Int = 1, isDetect: Boolean = true): List<SleepSoundFileEntity>

    /**
     * Same as querySleepSoundFileWithSoundId but without the delSnore condition, so rows with any
     * delSnore value are returned as long as delStatus=1.
     */
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect AND delStatus=1")
    @Transaction
    suspend fun querySleepSoundFileWithSoundIdAllSnore(soundId: Long, soundType: Int = 1, isDetect: Boolean = true): List<SleepSoundFileEntity>


    /**
     * snoreAll is honoured only when soundType is 1. For example, soundType 2 with snoreAll true
     * still goes to the delSnore=1 queries. isDesc picks id-descending order, and null means the
     * sleep id has no sound row.
     */
    @Transaction
    suspend fun querySleepSoundFileWithSoundType(
        sleepId: Long,
        soundType: Int = 1,
        isDesc: Boolean = false,
        snoreAll: Boolean = false
    ): List<SleepSoundFileEntity>? {
        val soundId = querySleepSound(sleepId).firstOrNull()?.id ?: return null
        return if (isDesc) {
            if (snoreAll && soundType == 1) {
                querySleepSoundFileWithTypeDescAllSnore(soundId, soundType)
            } else {
                querySleepSoundFileWithTypeDesc(soundId, soundType)
            }
        } else {
            if (snoreAll && soundType == 1) {
                querySleepSoundFileWithSoundIdAllSnore(soundId, soundType)
            } else {
                querySleepSoundFileWithSoundId(soundId, soundType)
            }
        }
    }

    /**
     * Follows the same branching as querySleepSoundFileWithSoundType: first sound row, then one of
     * four queries chosen by isDesc and by snoreAll when soundType is 1.
     */
    @Transaction
    suspend fun querySleepSoundFileWithSoundTypeList(
        sleepId: Long,
        soundType: Int = 1,
        isDesc: Boolean = false,
        snoreAll: Boolean = false
    ): List<SleepSoundFileEntity>? {
        val soundId = querySleepSound(sleepId).firstOrNull()?.id ?: return null
        return if (isDesc) {
            if (snoreAll && soundType == 1) {
                querySleepSoundFileWithTypeDescAllSnore(soundId, soundType)
            } else {
                querySleepSoundFileWithTypeDesc(soundId, soundType)
            }
        } else {
            if (snoreAll && soundType == 1) {
                querySleepSoundFileWithSoundIdAllSnore(soundId, soundType)
            } else {
                querySleepSoundFileWithSoundId(soundId, soundType)
            }
        }
    }

    /**
     * Descending counterpart of querySleepSoundFileWithSoundId, newest id first.
     */
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect AND delStatus=1 AND delSnore=1 order by id desc")
    suspend fun querySleepSoundFileWithTypeDesc(soundId: Long, soundType: Int = 1, isDetect: Boolean = true): List<SleepSoundFileEntity>

    /**
     * Descending counterpart of querySleepSoundFileWithSoundIdAllSnore, with no delSnore filter.
     */
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect AND delStatus=1 order by id desc")
    suspend fun querySleepSoundFileWithTypeDescAllSnore(soundId: Long, soundType: Int = 1, isDetect: Boolean = true): List<SleepSoundFileEntity>


    /**
     * Room expands the list into one bound parameter per element. An empty soundTypeList gives an
     * IN () that matches nothing.
     */
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType in (:soundTypeList) AND isDetect =:isDetect AND delStatus=1 AND delSnore=1 order by id desc")
    suspend fun querySleepSoundFileWithTypeListDesc(soundId: Long, soundTypeList: List<Int>, isDetect: Boolean = true): List<SleepSoundFileEntity>

    /**
     * The id-descending order from the query is replaced by queryFileTime's span sort. Because
     * Kotlin's sortedWith is stable, files with equal spans keep their newest-first order. An
     * empty result becomes null.
     */
    @Transaction
    suspend fun querySleepSoundFileDescAndTime(soundId: Long, isDetect: Boolean = true, limit: Int = Int.MAX_VALUE): List<SleepSoundFileEntity>? {
        return queryFileTime(querySleepSoundFileDesc(soundId, isDetect, limit))
    }

    /**
     * limit defaults to Int.MAX_VALUE, which returns all matching rows. hasSleepSound passes 1 to
     * get only the newest.
     */
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND isDetect =:isDetect AND delStatus=1 AND delSnore=1 order by id desc limit :limit")
    @Transaction
    suspend fun querySleepSoundFileDesc(soundId: Long, isDetect: Boolean = true, limit: Int = Int.MAX_VALUE): List<SleepSoundFileEntity>

    /**
     * Files start in snoreScore-descending order and are then sorted by volume time span. Ties in
     * span keep their score order.
     */
    @Transaction
    suspend fun querySleepSoundFileAndTime(soundId: Long, soundType: Int): List<SleepSoundFileEntity>? {
        val sleepFileItems = querySleepSoundFileBySnoreScore(soundId, soundType, true)
        return queryFileTime(sleepFileItems)
    }

    /**
     * Returns null rather than an empty list when given null or no items. Each file with a
     * non-null id gets its delStatus=1 volume rows attached in place, so the passed-in entities
     * are changed as well as returned.
     */
    suspend fun queryFileTime(sleepFileItems: List<SleepSoundFileEntity>?): List<SleepSoundFileEntity>? {
        if (sleepFileItems.isNullOrEmpty()) {
            return null
        }
        sleepFileItems.forEach {
            it.id?.let { id ->
                val volumeItems = querySleepSoundVolume(id)
                it.soundVolumeEntity = volumeItems
            }
        }

        // diffTime is the last volume row's time minus the first's, taken in the order
        // querySleepSoundVolume returns them, or -1 when there are none. The comparator computes
        // and stores diffTime on both elements before comparing them in reverse, so the result is
        // longest span first. For example, spans 300, none and 1200 sort to 1200, 300, -1.
        return sleepFileItems.sortedWith { o1, o2 ->
            o2.apply {
                val volumeItems = this.soundVolumeEntity
                diffTime = if (volumeItems.isNullOrEmpty()) {
                    -1L
                } else {
                    val startTime = volumeItems.firstOrNull()?.time ?: 0L
                    val endTime = volumeItems.lastOrNull()?.time ?: 0L
                    endTime - startTime
                }
            }.diffTime!!.compareTo(o1.apply {
                val volumeItems = this.soundVolumeEntity
                diffTime = if (volumeItems.isNullOrEmpty()) {
                    -1L
                } else {
                    val startTime = volumeItems.firstOrNull()?.time ?: 0L
                    val endTime = volumeItems.lastOrNull()?.time ?: 0L
                    endTime - startTime
                }
            }.diffTime!!)
        }
    }

    /**
     * Orders by snoreScore highest first, which is the starting order that
     * querySleepSoundFileAndTime keeps for equal spans.
     */
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect AND delStatus=1 AND delSnore=1 order by snoreScore desc")
    @Transaction
    suspend fun querySleepSoundFileBySnoreScore(soundId: Long, soundType: Int, isDetect: Boolean = true): List<SleepSoundFileEntity>

    /**
     * Non-suspend, so it runs on the calling thread. When several rows share the path, limit 1
     * returns just one of them.
     */
    @Query("select * from SleepSoundFileEntity where filePath =:filePath limit 1")
    fun querySleepSoundFileByPath(filePath: String): SleepSoundFileEntity?

    suspend fun querySleepSoundFileByPathAndTime(filePath: String): SleepSoundFileEntity? {
        // A row without an id looks up volumes under soundFileId 0. diffTime uses the same rule as
        // queryFileTime: last time minus first time, or -1 with no volume rows. For example,
        // volume times 100, 250 and 400 give a diffTime of 300.
        val sleepFileItem = querySleepSoundFileByPath(filePath) ?: return null
        val soundFileId = sleepFileItem.id ?: 0L
        sleepFileItem.soundVolumeEntity = querySleepSoundVolume(soundFileId)
        sleepFileItem.diffTime = if (sleepFileItem.soundVolumeEntity.isNullOrEmpty()) {
            -1L
        } else {
            val startTime = sleepFileItem.soundVolumeEntity?.firstOrNull()?.time ?: 0L
            val endTime = sleepFileItem.soundVolumeEntity?.lastOrNull()?.time ?: 0L
            endTime - startTime
        }
        return sleepFileItem
    }


    /**
     * Returns only volume rows with delStatus=1 and applies no ORDER BY, so "first" and "last" in
     * the span calculations mean first and last as returned.
     */
    @Query("select * from SleepSoundVolumeEntity where soundFileId =:soundFileId AND delStatus=1 limit :limit")
    @Transaction
    suspend fun querySleepSoundVolume(soundFileId: Long, limit: Int = Int.MAX_VALUE): List<SleepSoundVolumeEntity>


    /**
     * Unlike querySleepSoundVolume, this applies no delStatus filter, so rows of every status are
     * returned for the given file ids.
     */
    @Query("select * from SleepSoundVolumeEntity where soundFileId in (:soundFileIds)")
    @Transaction
    suspend fun querySleepSoundVolumes(soundFileIds: List<Long>): List<SleepSoundVolumeEntity>

    /**
     * REPLACE deletes a conflicting row and writes the new one. The returned list holds one row id
     * per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSleepSoundVolume(vararg data: SleepSoundVolumeEntity): List<Long>

    /**
     * Returns all volume rows with delStatus=1 for the sleep id, with no defined order.
     */
    @Query("select * from SleepSoundVolumeEntity where sleepId =:sleepId AND delStatus=1")
    @Transaction
    suspend fun querySleepSoundVolumeBySleepId(sleepId: Long): List<SleepSoundVolumeEntity>

    /**
     * Every matching row has the same sleepId, so the ORDER BY does not choose among them, and the
     * result is one of the matching rows or null.
     */
    @Query("select * from SleepSoundVolumeEntity where sleepId =:sleepId AND delStatus=1 order by sleepId DESC limit 1")
    @Transaction
    suspend fun querySleepSoundVolumeBySleepId2(sleepId: Long): SleepSoundVolumeEntity?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSleepSoundFile(vararg data: SleepSoundFileEntity): List<Long>


    /**
     * List form of insertSleepSoundFile with the same REPLACE behaviour.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSleepSoundFiles(files: List<SleepSoundFileEntity>): List<Long>

    /**
     * Removes the file row only. Its volume rows stay until deleteSleepVolumeEntity is called with
     * that file id.
     */
    @Query("delete from SleepSoundFileEntity where id =:id")
    @Transaction
    suspend fun deleteSleepFileEntityWithId(id: Long)

    /**
     * Removes every file row of the sound; this query touches only SleepSoundFileEntity.
     */
    @Query("delete from SleepSoundFileEntity where soundId =:soundId")
    @Transaction
    suspend fun deleteSleepFileEntity(soundId: Long)

    /**
     * Removes volume rows of the file regardless of their delStatus.
     */
    @Query("delete from SleepSoundVolumeEntity where soundFileId =:soundFileId")
    @Transaction
    suspend fun deleteSleepVolumeEntity(soundFileId: Long)

    /**
     * Removes sound rows for the sleep id; this query touches only SleepSoundEntity.
     */
    @Query("delete from SleepSoundEntity where sleepId =:sleepId")
    @Transaction
    suspend fun deleteSleepEntity(sleepId: Long)

    /**
     * Room expands ids into one bound parameter each, so very long lists are better passed through
     * a chunked caller like the batch helpers below.
     */
    @Query("select * from SleepSoundEntity WHERE id in (:ids)")
    @Transaction
    suspend fun querySoundDataByIds(ids: List<Long>): List<SleepSoundEntity>?

    @Query("select * from SleepSoundEntity WHERE syncCid in (:syncList)")
    @Transaction
    suspend fun querySoundDataBySyncCidList(syncList: List<Long>): List<SleepSoundEntity>

    /**
     * 按 900 条分批查询 SleepSoundEntity
     */
    suspend fun querySoundDataBySyncCidListBatch(syncList: List<Long>, batchSize: Int = 900): List<SleepSoundEntity> {
        // chunked on an empty list gives no chunks, so no query runs and the result is empty.
        // batchSize must be positive or chunked throws. Results are appended chunk by chunk and
        // are not de-duplicated.
        val result = mutableListOf<SleepSoundEntity>()
        syncList.chunked(batchSize).forEach { chunk ->
            val chunkResult = querySoundDataBySyncCidList(chunk)
            result.addAll(chunkResult)
        }
        return result
    }

    /**
     * Single-query form used by querySoundFileDataByIdsBatch for each chunk.
     */
    @Query("select * from SleepSoundFileEntity WHERE id in (:ids)")
    @Transaction
    suspend fun querySoundFileDataByIds(ids: List<Long>): List<SleepSoundFileEntity>

    /**
     * 按 900 条分批查询 SleepSoundFileEntity
     */
    suspend fun querySoundFileDataByIdsBatch(ids: List<Long>, batchSize: Int = 900): List<SleepSoundFileEntity> {
        // With 2000 ids and the default size, three queries run with 900, 900 and 200 ids, and
        // their rows are concatenated in chunk order.
        val result = mutableListOf<SleepSoundFileEntity>()
        ids.chunked(batchSize).forEach { chunk ->
            val chunkResult = querySoundFileDataByIds(chunk)
            result.addAll(chunkResult)
        }
        return result
    }

    /**
     * Single-query form used per chunk by querySoundFileDataBySyncCidListBatch. It has no
     * delStatus filter, so the merge methods also see rows with delStatus 2.
     */
    @Query("select * from SleepSoundFileEntity WHERE syncCid in (:syncList)")
    @Transaction
    suspend fun querySoundFileDataBySyncCidList(syncList: List<Long>): List<SleepSoundFileEntity>

    /**
     * 按 900 条分批查询 SleepSoundFileEntity
     */
    suspend fun querySoundFileDataBySyncCidListBatch(syncList: List<Long>, batchSize: Int = 900): List<SleepSoundFileEntity> {
        // Same chunk-and-concatenate loop as the other batch helpers; an empty list returns an
        // empty result without querying.
        val result = mutableListOf<SleepSoundFileEntity>()
        syncList.chunked(batchSize).forEach { chunk ->
            val chunkResult = querySoundFileDataBySyncCidList(chunk)
            result.addAll(chunkResult)
        }
        return result
    }

    /**
     * It has no delStatus filter, so insertOrUpdateVolumeWithTimeCheck can find rows with
     * delStatus 2 and block those cids.
     */
    @Query("select * from SleepSoundVolumeEntity WHERE syncCid in (:syncList)")
    @Transaction
    suspend fun querySoundVolumeDataBySyncCidList(syncList: List<Long>): List<SleepSoundVolumeEntity>

    /**
     * Each incoming cid either matches a local row or not. A local row with delStatus 2 blocks the
     * cid entirely. A missing cid is inserted if its sleep record exists. A present cid is
     * overwritten only when the incoming endTime (or startTime if null) is later than the local
     * one. For example, local 1000 against incoming 1500 updates, but incoming 1000 is ignored.
     */
    @Transaction
    suspend fun insertOrUpdateSoundWithTimeCheck(entities: List<SleepSyncSoundEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        val syncCidList = entities.map { it.cid }
        val existingItems = querySoundDataBySyncCidListBatch(syncCidList)
        val deletedSyncCids = existingItems.filter { it.delStatus == 2 }.map { it.syncCid }
        val filteredEntities = if (deletedSyncCids.isNotEmpty()) {
            entities.filter { it.cid !in deletedSyncCids }
        } else {
            entities
        }
        // Local rows with a null syncCid are keyed under 0. If two live rows share a syncCid,
        // associateBy keeps the last one's time.
        val existingSyncCountMap = existingItems.filter { it.delStatus != 2 }.associateBy({ it.syncCid ?: 0L }, { it.endTime ?: it.startTime })

        val needInsert = filteredEntities.filter { !existingSyncCountMap.containsKey(it.cid) }
        // The map lookup cannot be null here because containsKey was checked just before it.
        val needUpdate = filteredEntities.filter { existingSyncCountMap.containsKey(it.cid) && existingSyncCountMap[it.cid]!! < (it.endTime ?: it.startTime) }

        val insertList = mutableListOf<SleepSoundEntity>()
        if (needInsert.isNotEmpty()) {
            // Parent sleep records are looked up for every incoming entity, not only those to
            // insert. Entities whose syncSleepCid matches no local sleep record are skipped
            // without error.
            val syncSleepIdList = entities.map { it.syncSleepCid }
            val sleepRecordItems = SQLDatabase.instance.sleepDao().querySleepBySyncCidList(syncSleepIdList)
            needInsert.forEach {
                val sleepRecordItem = sleepRecordItems.find { sleep -> sleep.syncCid == it.syncSleepCid }
                if (sleepRecordItem != null) {
                    insertList.add(
                        SleepSoundEntity(
                            startTime = it.startTime,
                            endTime = it.endTime,
                            sleepId = sleepRecordItem.id,
                            syncCid = it.cid,
                            syncStatus = 1,
                            delStatus = it.delStatus,
                            syncProcessStatus = 0
                        )
                    )
                }
            }
        }
        // New rows get syncStatus 1, which queryUnSyncSoundData and countSoundUnSynced select.
        // This call runs even when insertList is empty.
        insertSleepSound(*insertList.toTypedArray())

        val updateList = ArrayList<SleepSoundEntity>()
        needUpdate.forEach { syncItem ->
            val localItem = existingItems.find { it.syncCid == syncItem.cid }
            if (localItem != null) {
                // The fetched local row is changed in place and written back through REPLACE, so
                // its id and sleepId stay the same. syncStatus 0 keeps it out of the unsynced
                // queries.
                localItem.apply {
                    startTime = syncItem.startTime
                    endTime = syncItem.endTime
                    delStatus = syncItem.delStatus
                    syncStatus = 0
                    syncProcessStatus = 1
                }
                updateList.add(localItem)
            }
        }

        if (updateList.isNotEmpty()) {
            insertSleepSound(*updateList.toTypedArray())
        }

        // The result lists the cids of overwritten rows, with null cids as 0. minus removes only
        // those that equal a newly built insert row, and inserted cids are not returned.
        val allProcessed = updateList
        val uploadList = allProcessed.minus(insertList)
        return uploadList.map { it.syncCid ?: 0L }
    }

    /**
     * Same merge as insertOrUpdateSoundWithTimeCheck, but freshness is judged on createTime and
     * the parent is the sound row matched by syncSoundCid.
     */
    @Transaction
    suspend fun insertOrUpdateSoundFileWithTimeCheck(entities: List<SleepSyncSoundFileEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        val syncCidList = entities.map { it.cid }
        val existingItems = querySoundFileDataBySyncCidListBatch(syncCidList)
        val deletedSyncCids = existingItems.filter { it.delStatus == 2 }.map { it.syncCid }
        val filteredEntities = if (deletedSyncCids.isNotEmpty()) {
            entities.filter { it.cid !in deletedSyncCids }
        } else {
            entities
        }
        // A local file row whose createTime is older than the incoming one is updated. Equal or
        // newer local rows are left alone.
        val existingSyncCountMap = existingItems.filter { it.delStatus != 2 }.associateBy({ it.syncCid ?: 0L }, { it.createTime })

        val needInsert = filteredEntities.filter { !existingSyncCountMap.containsKey(it.cid) }
        val needUpdate = filteredEntities.filter { existingSyncCountMap.containsKey(it.cid) && existingSyncCountMap[it.cid]!! < it.createTime }


        val insertList = mutableListOf<SleepSoundFileEntity>()
        if (needInsert.isNotEmpty()) {
            // Parents are looked up through the chunked sync-cid query. A sound row with a null id
            // is stored as soundId 0, and a file whose sound is not found locally is not inserted.
            val syncSoundIdList = entities.map { it.syncSoundCid }
            val soundItems = querySoundDataBySyncCidListBatch(syncSoundIdList)
            needInsert.forEach {
                val soundItem = soundItems.find { sound -> sound.syncCid == it.syncSoundCid }
                if (soundItem != null) {
                    insertList.add(
                        SleepSoundFileEntity(
                            filePath = it.filePath,
                            createTime = it.createTime,
                            soundId = soundItem.id ?: 0L,
                            snoreScore = it.snoreScore,
                            isUpload = it.isUpload,
                            originSnoreType = it.originSnoreType,
                            snoreType = it.snoreType,
                            isDetect = it.isDetect,
                            isCollect = it.isCollect,
                            isRead = it.isRead,
                            syncCid = it.cid,
                            syncSoundCid = soundItem.syncCid ?: 0L,
                            syncUploadUrl = it.syncUploadUrl,
                            syncStatus = 1,
                            syncProcessStatus = 0,
                            delStatus = it.delStatus
                        )
                    )
                }
            }
        }
        // Inserted files get syncStatus 1, so queryUnSyncSoundFileData and countSoundFileUnSynced
        // pick them up when isDetect is true.
        insertSleepSoundFile(*insertList.toTypedArray())

        val updateList = ArrayList<SleepSoundFileEntity>()
        needUpdate.forEach { syncItem ->
            val localItem = existingItems.find { it.syncCid == syncItem.cid }
            if (localItem != null) {
                // Overwrites the synced fields of the existing row but keeps its id, soundId and
                // syncSoundCid.
                localItem.apply {
                    filePath = syncItem.filePath
                    createTime = syncItem.createTime
                    snoreScore = syncItem.snoreScore
                    isUpload = syncItem.isUpload
                    originSnoreType = syncItem.originSnoreType
                    snoreType = syncItem.snoreType
                    isDetect = syncItem.isDetect
                    isCollect = syncItem.isCollect
                    isRead = syncItem.isRead
                    syncUploadUrl = syncItem.syncUploadUrl
                    delStatus = syncItem.delStatus
                    syncStatus = 0
                    syncProcessStatus = 1
                }
                updateList.add(localItem)
            }
        }

        if (updateList.isNotEmpty()) {
            insertSleepSoundFile(*updateList.toTypedArray())
        }

        // Returns the cids of updated file rows (null as 0). Newly inserted files are not in the
        // list.
        val allProcessed = updateList
        val uploadList = allProcessed.minus(insertList)
        return uploadList.map { it.syncCid ?: 0L }
    }

    /**
     * Same merge rules again for volume rows, compared on time. Like the other two merges, the
     * existing-row lookup runs in chunks of 900 cids.
     */
    @Transaction
    suspend fun insertOrUpdateVolumeWithTimeCheck(entities: List<SleepSyncSoundVolumeEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        val syncCidList = entities.map { it.cid }
        // The cids are queried in chunks of 900 here as well, with the results flattened into one
        // list.
        val existingItems = syncCidList.chunked(900).flatMap { querySoundVolumeDataBySyncCidList(it) }
        val deletedSyncCids = existingItems.filter { it.delStatus == 2 }.map { it.syncCid }
        val filteredEntities = if (deletedSyncCids.isNotEmpty()) {
            entities.filter { it.cid !in deletedSyncCids }
        } else {
            entities
        }
        // The map value is each live local row's time. An incoming row is updated only when its
        // time is strictly later.
        val existingSyncCountMap = existingItems.filter { it.delStatus != 2 }.associateBy({ it.syncCid ?: 0L }, { it.time })

        val needInsert = filteredEntities.filter { !existingSyncCountMap.containsKey(it.cid) }
        val needUpdate = filteredEntities.filter { existingSyncCountMap.containsKey(it.cid) && existingSyncCountMap[it.cid]!! < it.time }


        val insertList = ArrayList<SleepSoundVolumeEntity>()
        if (needInsert.isNotEmpty()) {
            // entities is non-empty here, so both distinct lists have at least one element and
            // first() cannot throw.
            val syncSoundIdList = entities.map { it.syncSleepCid }.distinct()
            val syncFileIdList = entities.map { it.syncFileCid }.distinct()

            // Lookups and inserts are skipped only when all entities share one file cid and the
            // first distinct sleep cid is 0. For example, every row having file cid 42 and sleep
            // cid 0 yields no inserts, while two different file cids always run the lookups.
            if (syncFileIdList.size != 1 || syncSoundIdList.first() != 0L) {
                // Parent sleep records come from the sleep DAO in one unchunked query, while file
                // rows come through the chunked helper.
                val soundItems = SQLDatabase.instance.sleepDao().querySleepBySyncCidList(syncSoundIdList)
                val fileItems = querySoundFileDataBySyncCidListBatch(syncFileIdList)
                needInsert.forEach {
                    val soundItem = soundItems.find { sound ->
                        sound.syncCid == it.syncSleepCid
                    }
                    val fileItem = fileItems.find { file ->
                        file.syncCid == it.syncFileCid
                    }
                    // A volume row is inserted only when both its sleep record and its file row
                    // exist locally. Otherwise it is dropped silently.
                    if (soundItem != null && fileItem != null) {
                        insertList.add(
                            SleepSoundVolumeEntity(
                                soundFileId = fileItem.id,
                                sleepId = soundItem.id,
                                volume = it.volume,
                                sleepIndex = it.sleepIndex,
                                time = it.time,
                                syncCid = it.cid,
                                syncStatus = 1,
                                delStatus = it.delStatus,
                                syncProcessStatus = 0
                            )
                        )
                    }
                }
            }
        }
        // Inserted volumes get syncStatus 1, which queryUnSyncSoundVolumeData and
        // countSoundVolumeUnSynced select.
        insertSleepSoundVolume(*insertList.toTypedArray())

        val updateList = ArrayList<SleepSoundVolumeEntity>()
        needUpdate.forEach { syncItem ->
            val localItem = existingItems.find { it.syncCid == syncItem.cid }
            if (localItem != null) {
                // Keeps the row's soundFileId and sleepId and overwrites only the measured fields
                // and delStatus.
                localItem.apply {
                    volume = syncItem.volume
                    sleepIndex = syncItem.sleepIndex
                    time = syncItem.time
                    delStatus = syncItem.delStatus
                    syncStatus = 0
                    syncProcessStatus = 1
                }
                updateList.add(localItem)
            }
        }

        if (updateList.isNotEmpty()) {
            insertSleepSoundVolume(*updateList.toTypedArray())
        }

        // As in the other merges, only cids of updated rows are returned (null as 0), and inserted
        // rows are not included.
        val allProcessed = updateList
        val uploadList = allProcessed.minus(insertList)
        return uploadList.map { it.syncCid ?: 0L }
    }

    // 数据同步查询
    @Query("select * from SleepSoundEntity  where syncStatus>0 And endTime IS NOT NULL order by endTime desc limit :limit")
    @Transaction
    suspend fun queryUnSyncSoundData(limit: Int = Int.MAX_VALUE): List<SleepSoundEntity>


    /**
     * Only detected files (isDetect=1) with syncStatus above 0 are returned, newest createTime
     * first.
     */
    @Query("select * from SleepSoundFileEntity  where syncStatus>0 And isDetect=1 order by createTime desc limit :limit")
    @Transaction
    suspend fun queryUnSyncSoundFileData(limit: Int = Int.MAX_VALUE): List<SleepSoundFileEntity>


    /**
     * Volume rows with any positive syncStatus, latest time first, with no delStatus filter.
     */
    @Query("select * from SleepSoundVolumeEntity  where syncStatus>0 order by time desc limit :limit")
    @Transaction
    suspend fun queryUnSyncSoundVolumeData(limit: Int = Int.MAX_VALUE): List<SleepSoundVolumeEntity>


    /**
     * Both bounds are inclusive and compared against endTime, so rows with a null endTime never
     * match.
     */
    @Query("select * from SleepSoundEntity  where endTime >= :startTime AND endTime <= :endTime ")
    @Transaction
    suspend fun querySoundDataByDate(startTime: Long, endTime: Long): List<SleepSoundEntity>


    /**
     * Inclusive createTime range limited to detected files, with no delStatus filter.
     */
    @Query("select * from SleepSoundFileEntity  where createTime >= :startTime And isDetect=1 AND createTime <= :endTime ")
    @Transaction
    suspend fun querySoundFileDataByDate(startTime: Long, endTime: Long): List<SleepSoundFileEntity>


    /**
     * Same range as querySoundFileDataByDate, further limited to rows that have a syncUploadUrl.
     */
    @Query("select * from SleepSoundFileEntity where createTime >= :startTime AND createTime <= :endTime And isDetect=1 And syncUploadUrl IS NOT NULL")
    @Transaction
    suspend fun querySoundFileDataByDateAndUploaded(startTime: Long, endTime: Long): List<SleepSoundFileEntity>

    /**
     * Inclusive range on the volume row's time, with no delStatus filter.
     */
    @Query("select * from SleepSoundVolumeEntity  where time >= :startTime AND time <= :endTime ")
    @Transaction
    suspend fun querySoundVolumeDataByDate(startTime: Long, endTime: Long): List<SleepSoundVolumeEntity>?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSleepSound(vararg data: SleepSoundEntity): List<Long>?

    @Query("SELECT snoreType, COUNT(*) as count FROM SleepSoundFileEntity WHERE snoreType IN (:soundTypeList) AND isCollect = :isCollect AND isDetect = :isDetect AND delStatus = 1 AND delSnore = 1 GROUP BY snoreType")
    suspend fun querySnoreTypeCountList(soundTypeList: List<Int>, isCollect: Boolean, isDetect: Boolean = true): List<SnoreTypeCount>?

    @Query("SELECT snoreType, COUNT(*) as count FROM SleepSoundFileEntity WHERE snoreType IN (:soundTypeList)  AND isDetect = :isDetect AND delStatus = 1 AND delSnore = 1 GROUP BY snoreType")
    suspend fun querySnoreTypeCountList(soundTypeList: List<Int>, isDetect: Boolean = true): List<SnoreTypeCount>?


    @Query("select * from SleepSoundEntity where startTime >= :from and startTime <= :to")
    @Transaction
    suspend fun querySleepSoundWithDuration(from: Long, to: Long): List<SleepSoundEntity>

    /**
     * Counts only syncStatus exactly 1, whereas queryUnSyncSoundData accepts any positive value.
     * It is non-suspend, so it runs on the caller's thread.
     */
    @Query("SELECT COUNT(*) FROM SleepSoundEntity WHERE syncStatus = 1 AND endTime IS NOT NULL")
    fun countSoundUnSynced(): Int

    /**
     * Same syncStatus = 1 rule as countSoundUnSynced, applied to detected files only.
     */
    @Query("SELECT COUNT(*) FROM SleepSoundFileEntity WHERE syncStatus = 1 And isDetect=1")
    fun countSoundFileUnSynced(): Int

    /**
     * Counts volume rows with syncStatus 1 regardless of delStatus.
     */
    @Query("SELECT COUNT(*) FROM SleepSoundVolumeEntity WHERE syncStatus = 1")
    fun countSoundVolumeUnSynced(): Int

    /**
     * Runs the same delete as deleteSleepFileEntityWithId: one file row by id, with its volume
     * rows left in place.
     */
    @Query("delete from SleepSoundFileEntity where id =:id")
    @Transaction
    suspend fun deleteSleepFileEntityById(id: Long)
}
