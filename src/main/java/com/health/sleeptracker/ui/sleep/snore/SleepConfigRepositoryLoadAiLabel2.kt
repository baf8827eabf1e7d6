/*
 * Returns the snore AI labels, using the local database as a cache and reconciling it with the
 * server's list when it is empty, stale or a refresh is forced. The whole run holds the download
 * mutex shared through SleepConfigRepository, so it never overlaps other work that takes that
 * lock. When a refresh is due, the optional block first receives the cached labels, then the
 * server list replaces the table, and lottie files and sleep sound records tied to dropped or
 * changed labels are cleaned up. Finally the repository's label map is rebuilt if needed and the
 * force flag is cleared.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.network.NetApi
import kotlinx.coroutines.sync.withLock

/**
 * Loads the AI snore labels from the local database and refreshes them from the server
 * when the cache is empty, older than a day or a refresh is forced.
 */
internal class SleepConfigRepositoryLoadAiLabel2(
    val block: (suspend (List<SnoreLabelEntity>) -> Unit)?
) {

    suspend fun load(): List<SnoreLabelEntity>? {
        return SleepConfigRepository.getDownloadMutex().withLock {
            val database = SQLDatabase.getInstance()
            val snoreLabelDao = database.snoreLabelDao()

            var updated = false
            var datas: List<SnoreLabelEntity>? = snoreLabelDao.querySnoreLabelEntities()

            val currTime = System.currentTimeMillis()
            if (datas.isNullOrEmpty()) {
                try {
                    // execute() is a blocking call inside the lock; a null body or empty list
                    // leaves datas as the empty or null local result and writes nothing.
                    val end = NetApi.getApi().getAppAiLabel().execute().body()
                    val list = end?.data?.list
                    if (!list.isNullOrEmpty()) {
                        snoreLabelDao.clear()
                        list.forEach { it.updateTime = currTime }
                        datas = list
                        snoreLabelDao.insertSnoreLabelEntity(list.toTypedArray())
                        updated = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (
                currTime - datas.first().updateTime > 24 * 60 * 60 * 1000
                || CacheControl.isForceRefreshSnoreLabel()
            ) {
                // Staleness uses only the first entity's updateTime: one stamped 25 hours ago
                // gives 90,000,000 ms, above 86,400,000, so a refresh runs; block sees the cached
                // list before the network call.
                if (block != null) {
                    block.invoke(datas)
                }

                try {
                    val end = NetApi.getApi().getAppAiLabel().execute().body()
                    val remote = end?.data?.list
                    // List equality compares element by element, so an unchanged server list only
                    // refreshes timestamps and leaves updated false; a null remote skips both
                    // branches.
                    if (datas == remote) {
                        datas.forEach { it.updateTime = currTime }
                        snoreLabelDao.insertSnoreLabelEntity(datas.toTypedArray())
                    } else if (remote != null) {
                        updated = true
                        // An empty server list empties the table and makes the result an empty
                        // list.
                        if (remote.isEmpty()) {
                            //清空
                            snoreLabelDao.clear()
                            datas = remote
                        } else {
                            // Local labels whose type is no longer delivered by the server
                            val removed = ArrayList<SnoreLabelEntity>()
                            // A local label counts as removed when no server entity has the same
                            // type.
                            for (entity in datas) {
                                if (remote.firstOrNull { entity.type == it.type } == null) {
                                    removed.add(entity)
                                }
                            }
                            if (removed.isNotEmpty()) {
                                for (entity in removed) {
                                    if (entity.snoreLottieFileExist()) {
                                        entity.getSnoreLottieFile().delete()
                                    }
                                    // Sound files recorded under a removed type are moved to type
                                    // 4; labels already of type 4 are skipped.
                                    if (entity.type != 4) {
                                        val sounds = database.sleepSoundDao()
                                            .querySleepSoundFileWithType2(entity.type)
                                        if (!sounds.isNullOrEmpty()) {
                                            sounds.forEach { it.snoreType = 4 }
                                            database.sleepSoundDao()
                                                .insertSleepSoundFile(*sounds.toTypedArray())
                                        }
                                    }
                                }
                                snoreLabelDao.delete(removed.toTypedArray())
                            }

                            // Local labels whose animation changed: their cached lottie file is outdated
                            val changed = ArrayList<SnoreLabelEntity>()
                            // A null animationUrl counts as "", so a local "a.json" against a
                            // remote null still marks the local file as changed, provided it
                            // exists.
                            for (entity in remote) {
                                entity.updateTime = currTime
                                val old = datas.firstOrNull { local ->
                                    entity.type == local.type
                                            && (entity.animationUrl ?: "") != (local.animationUrl ?: "")
                                            && !local.animationUrl.isNullOrEmpty()
                                            && local.snoreLottieFileExist()
                                }
                                if (old != null) {
                                    changed.add(old)
                                }
                            }
                            for (entity in changed) {
                                entity.getSnoreLottieFile().delete()
                            }
                            // All old rows go before the server rows are inserted, so the table
                            // ends up holding exactly the server list with fresh timestamps.
                            snoreLabelDao.delete(datas.toTypedArray())

                            datas = remote
                            snoreLabelDao.insertSnoreLabelEntity(remote.toTypedArray())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Equivalent to updated || !isLabelMapReady(): the map is rebuilt after a change or
            // when it was never built.
            if (!(!updated && SleepConfigRepository.isLabelMapReady())) {
                SleepConfigRepository.initAiLabelMap(datas)
            }
            // The force flag is cleared even when the fetch failed.
            CacheControl.clearForceRefreshSnoreLabel()
            // Can be null if the query returned null and the fetch brought nothing.
            datas
        }
    }
}
