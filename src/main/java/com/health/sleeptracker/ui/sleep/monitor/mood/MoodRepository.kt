/*
 * Keeps the local mood icon and mood tag tables in step with the server, and returns the list each
 * caller should show. Each loader reads its table through the DAO on the IO dispatcher and calls
 * the network with a blocking execute(). It fetches when the table is empty, when the last row is
 * more than a day old, or while a force-refresh flag in MMKV is set. Exceptions are printed and
 * swallowed, so a failed fetch returns what the table already held. The MMKV flags are cleared
 * only after CacheControl reports the matching ready or loaded flag, and each loader resets that
 * flag.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodIconEntity
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MoodRepository {

    /**
     * Icons load before tags; the returned lists are discarded, so this call only fills or
     * refreshes the two tables.
     */
    suspend fun launcherLoadMoods() {
        loadMoodIcons()
        loadMoodTags()
    }

    /**
     * onLoaded gets the cached list before a due refresh starts, so a caller can show it first; it
     * is not called on the empty-table path or when no refresh is due.
     */
    suspend fun loadMoodIcons(
        onLoaded: (suspend (List<MoodIconEntity>) -> Unit)? = null
    ): List<MoodIconEntity> = withContext(Dispatchers.IO) {
        val dao = SQLDatabase.getInstance().moodDao()
        // A null result is treated as empty, so the branch below fetches from the server.
        var tags = dao.queryIcons() ?: emptyList()
        val now = System.currentTimeMillis()
        if (tags.isEmpty()) {
            try {
                val data = NetApi.getApi().getMoodIcons()
                    .execute()
                    .body()?.data
                if (data?.list != null && data.list!!.isNotEmpty()) {
                    data.list!!.forEach {
                        it.updateTime = now
                        it.listLangConvToMap()
                        it.listNameConvToMap()
                    }
                    tags = data.list!!
                    dao.insertOrUpdateIcons(tags.toTypedArray())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Refresh when the cache is older than a day or a forced refresh is pending
            val isRequested = now - tags.last().updateTime > 86400000L
                    || MMKVUtils.getBoolean(
                        "key_force_refresh_mood_icon_label",
                        true,
                        true
                    )
            if (isRequested) {
                onLoaded?.invoke(tags)
                try {
                    val data =
                        NetApi.getApi().getMoodIcons().execute()
                            .body()?.data
                    // If the server list equals the cache element by element, only the timestamps
                    // are rewritten, which restarts the one-day window.
                    if (tags == data?.list) {
                        tags.forEach { it.updateTime = now }
                        dao.insertOrUpdateIcons(tags.toTypedArray())
                    } else if (data?.list != null && data.list!!.isNotEmpty()) {
                        // Cached icons whose tag is missing from the server list are deleted
                        // first, then the whole table is cleared and refilled from the server
                        // list.
                        val deletedIcons = tags.filter {
                            !data.list!!.any { local ->
                                local.tag == it.tag }
                        }
                        if (deletedIcons.isNotEmpty()) {
                            dao.deleteIcons(*deletedIcons.toTypedArray())
                        }
                        dao.clearIcons()
                        data.list!!.forEach {
                            it.updateTime = now
                            it.listLangConvToMap()
                            it.listNameConvToMap()
                        }
                        tags = data.list!!
                        dao.insertOrUpdateIcons(tags.toTypedArray())
                    } else {
                        // A null or empty server list empties the table, but the cached list
                        // already in tags is still returned.
                        dao.clearIcons()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Until CacheControl.sleepTagReady is set, the force flag stays true and every call
        // refetches.
        if (CacheControl.sleepTagReady) {
            CacheControl.sleepTagReady = false
            MMKVUtils.putBoolean(
                "key_force_refresh_mood_icon_label",
                false,
                true
            )
        }

        if (tags.isEmpty()) return@withContext tags
        // Drop entries with duplicate tags and rewrite the table
        val fixTags = tags.distinctBy { it.tag }
        // distinctBy keeps the first row for each tag; for example, five rows where two share a
        // tag give four rows, so the table is rebuilt.
        if (fixTags.size < tags.size) {
            dao.clearIcons()
            tags = fixTags
            dao.insertOrUpdateIcons(tags.toTypedArray())
        }

        return@withContext tags
    }

    /**
     * Both onLoaded and the return value contain only rows with isLocalDelete == 1.
     */
    suspend fun loadMoodTags(
        onLoaded: (suspend (List<MoodTagEntity>) -> Unit)? = null
    ): List<MoodTagEntity> = withContext(Dispatchers.IO) {
        val dao = SQLDatabase.getInstance().moodDao()
        var tags = dao.queryTags()
        val now = System.currentTimeMillis()
        if (tags.isNotEmpty()) {
            // Refresh when the cache is older than a day or a forced refresh is pending
            val isRequested = now - tags.last().updateTime > 86400000L
                    || MMKVUtils.getBoolean(
                        "key_force_refresh_mood_tag_label",
                        true,
                        true
                    )
            if (isRequested) {
                onLoaded?.invoke(tags.filter { it.isLocalDelete == 1 })
                try {
                    val data =
                        NetApi.getApi().getMoodTags().execute()
                            .body()?.data
                    if (data?.list.isNullOrEmpty()) {
                        dao.clearTags()
                    } else {
                        // Server entries whose tag matches a local row with isLocalDelete == 0 are
                        // dropped, so the loop below finds no match for that row and deletes it,
                        // and the second loop does not add it back.
                        val ignoreTag = tags.filter { it.isLocalDelete == 0 }.map { it.tag }
                        val serviceTags = if (ignoreTag.isNotEmpty()) {
                            data?.list!!
                                .filterNot { ignoreTag.contains(it.tag) }
                        } else {
                            data?.list!!
                        }
                        val deletedTags = arrayListOf<MoodTagEntity>()
                        val updatedTags = arrayListOf<MoodTagEntity>()
                        tags.forEach {
                            val server = serviceTags.find { local -> local.tag == it.tag }
                            if (server == null) {
                                deletedTags.add(it)
                            } else {
                                // Server fields are copied onto the local object, so its localId
                                // and isLocalDelete stay as they were.
                                it.apply {
                                    tag = server.tag
                                    content = server.content
                                    fromServer = server.fromServer
                                    updateTime = now
                                }.listLangConvToMap()
                                updatedTags.add(it)
                            }
                        }
                        // Server tags with no local row are stamped and added as new rows.
                        serviceTags.forEach {
                            val local = tags.find { server -> server.tag == it.tag }
                            if (local == null) {
                                it.updateTime = now
                                it.listLangConvToMap()
                                updatedTags.add(it)
                            }
                        }
                        if (deletedTags.isNotEmpty())
                            dao.deleteTags(*deletedTags.toTypedArray())
                        // The DAO returns one id per input row, in input order, and each id is
                        // written back as that row's localId.
                        dao.insertOrUpdateTags(updatedTags.toTypedArray()).forEachIndexed { i, id -> updatedTags[i].localId = id }
                        tags = updatedTags.filter { it.isLocalDelete == 1 }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            try {
                val data = NetApi.getApi().getMoodTags().execute().body()?.data
                if (data?.list != null && data.list!!.isNotEmpty()) {
                    data.list!!.forEach {
                        it.updateTime = now
                        it.listLangConvToMap()
                    }
                    tags = data.list!!
                    // Same id write-back as above, for a table that was empty.
                    dao.insertOrUpdateTags(tags.toTypedArray()).forEachIndexed { i, id -> tags[i].localId = id }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Works like the icon flag: the tag force-refresh stays on until
        // CacheControl.sleepTagsLoaded is seen.
        if (CacheControl.sleepTagsLoaded) {
            CacheControl.sleepTagsLoaded = false
            MMKVUtils.putBoolean(
                "key_force_refresh_mood_tag_label",
                false,
                true
            )
        }

        // On a first load, the isLocalDelete value parsed from the server decides which rows are
        // returned.
        return@withContext tags.filter { it.isLocalDelete == 1 }
    }
}
