/*
 * Returns the sleep tags to show, using the local database as a one-day cache over the server
 * list. A call either answers from stored rows or, when forced, empty or stale, fetches the server
 * tags, merges them into the database by id and then re-reads the table. Callers always get only
 * rows whose delStatus is 1.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.UniqueIdGenerator
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SleepTagRepository {

    private const val KEY_UPDATE_SLEEP_TAG_TIME = "key_update_sleep_tag_time"

    /**
     * Serializes whole load calls, so two callers cannot fetch and merge at the same time.
     */
    private val loadMutex = Mutex()

    suspend fun loadSleepTag(forceRefresh: Boolean): List<SleepNewTagEntity> {
        loadMutex.withLock {
            val sqlTags = SQLDatabase.getInstance().sleepNewTagDao().queryTags()
           // Local tags are used as long as they were refreshed from the server within the last day
           if (!forceRefresh  &&
                sqlTags != null &&
                sqlTags.isNotEmpty() &&
                System.currentTimeMillis() - MMKVUtils.getLongWithDefault(0L, KEY_UPDATE_SLEEP_TAG_TIME, true) <= 24 * 60 * 60 * 1000L
            ) {
               return sqlTags.filter { it.delStatus == 1 }
            }
            // Falls back to the rows already read if the request or the merge throws.
            var entityList: List<SleepNewTagEntity>? = sqlTags
            try {
                val call = NetApi.api.getSleepTags()
                val response = call.execute()
                val data = response.body()
                val listEntity = data?.data?.list
                if (!listEntity.isNullOrEmpty()) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The refresh time is saved only when the server returns a non-empty list, so
                    // an empty reply leaves the cache stale and the next call fetches again.
                    if (CacheControl.lastSleepTagUpdateTime != currentTimeMillis) {
                        CacheControl.lastSleepTagUpdateTime = currentTimeMillis
                        MMKVUtils.putLong(
                            currentTimeMillis, KEY_UPDATE_SLEEP_TAG_TIME,
                            true
                        )
                    }
                    for (sleepTagEntity in listEntity) {
                        sleepTagEntity.updateTime = System.currentTimeMillis()
                        sleepTagEntity.date =
                            DateUtils.formatTimestamp(sleepTagEntity.updateTime, "yyyy-MM-dd")
                        // Every server tag gets a fresh cid and is marked live, unsynced and from
                        // the server before it is stored.
                        sleepTagEntity.cid = UniqueIdGenerator.generateId()
                        sleepTagEntity.delStatus = 1
                        sleepTagEntity.syncStatus = 0
                        sleepTagEntity.fromServer = 1
                        sleepTagEntity.listLangConvToMap()
                        // A row with the same id keeps its own cid and flags; only its time and
                        // content fields take the server values.
                        val existentEntityLocal =
                            SQLDatabase.getInstance().sleepNewTagDao().queryTagById(sleepTagEntity.id)
                        if (null == existentEntityLocal) {
                            SQLDatabase.getInstance().sleepNewTagDao()
                                .insertOrUpdateTags(arrayOf(sleepTagEntity))
                        } else {
                            existentEntityLocal.updateTime = sleepTagEntity.updateTime
                            existentEntityLocal.contentMap = sleepTagEntity.contentMap
                            existentEntityLocal.content = sleepTagEntity.content
                            SQLDatabase.getInstance().sleepNewTagDao().updateEntity(existentEntityLocal)
                        }
                    }
                }
                // Re-reading the table returns local-only rows along with the merged server rows.
                entityList = SQLDatabase.getInstance().sleepNewTagDao().queryTags()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // orEmpty turns a null query result into an empty list before filtering.
            return  entityList.orEmpty().filter{it.delStatus == 1}
        }
    }
}
