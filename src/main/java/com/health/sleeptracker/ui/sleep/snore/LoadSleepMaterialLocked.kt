/*
 * Loads the sleep material list while holding a shared mutex, so concurrent loads never interleave
 * database writes. It serves the database cache while it is under a day old and fetches from the
 * server when the cache is empty or stale. Stored rows get their list position, one load timestamp
 * and the current language.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.utils.LanguageUtils
import kotlinx.coroutines.sync.withLock

internal suspend fun loadSleepMaterialLocked(
    block: (suspend (List<SleepMaterialEntity>?) -> Unit)?
): List<SleepMaterialEntity> = SleepConfigRepository.sleepFileMutex.withLock {
    val db = SQLDatabase.getInstance().sleepMaterialDao
    // One timestamp is taken per load, so every row written in this call shares the same
    // createTime.
    val nowTime = System.currentTimeMillis()

    suspend fun updateCache(list: List<SleepMaterialEntity>) {
        list.forEachIndexed { index, material ->
            material.sequence = index
            material.createTime = nowTime
            material.lang = LanguageUtils.currentLanguage()
        }
        db.insertEntity(*list.toTypedArray())
    }

    suspend fun fetchFromServer(): List<SleepMaterialEntity>? {
        val (resp, err) = NetApi.request {
            it.getVideoBackgroundList()
        }
        if (err != null || resp == null || !resp.isCodeOk) return null
        return resp.data?.list
    }

    val cached = db.queryAll()
    if (cached.isEmpty()) {
        val remote = fetchFromServer()
        // If the fetch fails while the cache is empty, the empty cache is returned.
        if (remote.isNullOrEmpty()) return cached
        db.clear()
        updateCache(remote)
        return remote
    }

    // The local cache is refreshed from the server once it is older than one day
    val oneDayMs = 86_400_000L
    val createTime = cached.firstOrNull()?.createTime ?: 0L
    // For example, a cache written 90,000,000 ms ago exceeds 86,400,000 and goes on to refresh.
    if (nowTime - createTime <= oneDayMs) return cached

    // The caller receives the stale list before the network fetch starts.
    block?.invoke(cached)

    val remote = fetchFromServer()
    if (remote.isNullOrEmpty()) return cached

    // Equal lists are still rewritten, which renews createTime and restarts the one-day window.
    if (cached == remote) {
        updateCache(cached)
        return cached
    } else if (!remote.isNullOrEmpty()) {
        db.clear()
        updateCache(remote)
        return remote
    } else {
        db.clear()
        return cached
    }
}
