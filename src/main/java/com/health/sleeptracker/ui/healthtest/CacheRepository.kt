/*
 * Caches a fetched list per key and per app language in MMKV as JSON, together with its fetch
 * time, and keeps two persisted id lists (showed and read) beside it. The constructor loads both
 * id lists. getList (or load) reads the cached list, decides from its age and the force flag
 * whether to call the factory, and returns a copy. refreshData writes the new list and its
 * timestamp, after which the ui callback gets the reloaded cache. Every storage key includes the
 * current language, so each language has its own cache.
 */
package com.health.sleeptracker.ui.healthtest

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.ioScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CacheRepository<T>(
        val cacheKey: String,
        private val type: TypeToken<*>,
        private val lazyFactory: () -> Any?
) {
    /**
     * Replaced rather than mutated by the setters; init loads the persisted copy for the current
     * language.
     */
    var showedItems: ArrayList<String> = arrayListOf()
        private set
    var readItems: ArrayList<String> = arrayListOf()
        private set

    private val stackData = arrayListOf<Any>()

    var loaded = false

    /** Ids already shown from this cache (the showed list). */
    val cachedIds: ArrayList<String> get() = showedItems

    /** Callbacks waiting for a load that is already running; each gets the loaded list. */
    val waitingCallbacks: MutableList<(Any?) -> Unit> = mutableListOf()

    /** The list loader given at construction (null on failure). */
    val loader: () -> Any? get() = lazyFactory

    init {
        // The id count is stored under the _array_index suffix and each id under the key plus its
        // index. Blank entries are skipped, and an exception keeps the ids read before it.
        val key = "${cacheKey}_Repository_Showed_${LanguageUtils.currentLanguage()}"
        val mList = arrayListOf<String>()
        try {
            val len = MMKVUtils.getInt("${key}_array_index", true)
            for (i in 0 until len) {
                val jsonString = MMKVUtils.getString("$key$i", true)
                if (!TextUtils.isEmpty(jsonString)) {
                    val item = GsonUtils.getGson().fromJson<String>(jsonString,
                            object : TypeToken<String>() {}.type)
                    mList.add(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showedItems = mList

        // Uses the same layout as the showed list, under the Read key base.
        val readKey = "${cacheKey}_Repository_Read_${LanguageUtils.currentLanguage()}"
        val readList = arrayListOf<String>()
        try {
            val len = MMKVUtils.getInt("${readKey}_array_index", true)
            for (i in 0 until len) {
                val jsonString = MMKVUtils.getString("$readKey$i", true)
                if (!TextUtils.isEmpty(jsonString)) {
                    val item = GsonUtils.getGson().fromJson<String>(jsonString,
                            object : TypeToken<String>() {}.type)
                    readList.add(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        readItems = readList
    }

    fun loadCacheList(): ArrayList<T> {
        val jsonKey =
                "${cacheKey}_Repository_CacheList_${LanguageUtils.currentLanguage()}"
        var cacheList: ArrayList<T>
        try {
            val jsonString = MMKVUtils.getMMKV(true).decodeString(jsonKey, "")
            // A missing or blank string gives an empty list, and any parse failure also falls back
            // to an empty list instead of throwing.
            cacheList = if (jsonString.isNullOrBlank()) {
                arrayListOf()
            } else {
                GsonUtils.getGson().fromJson(jsonString, type.type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cacheList = arrayListOf()
        }
        return cacheList
    }

    fun getCacheTime(): Long {
        val cacheTimeKey =
                "${cacheKey}_Repository_CacheList_Time_${LanguageUtils.currentLanguage()}"
        return MMKVUtils.getLong(cacheTimeKey, true)
    }


    /**
     * Fetches the list (lazyFactory returns it, or null on failure) and stores it with the time
     * it was fetched; a failed fetch keeps the old cache.
     */
    @Suppress("UNCHECKED_CAST")
    private fun refreshData() {
        // A result that is not a List is treated like null, so neither the stored list nor its
        // time is overwritten.
        val fresh = lazyFactory() as? List<T> ?: return
        MMKVUtils.getMMKV(true).encode(
            "${cacheKey}_Repository_CacheList_${LanguageUtils.currentLanguage()}",
            GsonUtils.toJson(fresh)
        )
        MMKVUtils.getMMKV(true).encode(
            "${cacheKey}_Repository_CacheList_Time_${LanguageUtils.currentLanguage()}",
            System.currentTimeMillis()
        )
    }

    fun load(ui: ((List<T>) -> Any?)?, forceRefresh: Boolean = false): ArrayList<T> = getList(ui, forceRefresh)

    fun getList(ui: ((List<T>) -> Any?)?, forceRefresh: Boolean = false): ArrayList<T> {
        logDebugWithTag("$cacheKey 请求", "CacheRepository")
        val refresh: () -> Unit = {
            refreshData()
            ui?.invoke(loadCacheList())
        }

        var cacheList = loadCacheList()
        // Taken when the cache is older than 24 hours or forceRefresh is set. For example, at 30
        // hours old with 5 cached items, the refresh runs in ioScope and the 5 old items are
        // returned. With nothing cached, the fetch runs on the calling thread.
        if (!((System.currentTimeMillis() - getCacheTime() <= TimeUnit.HOURS.toMillis(24)) && !forceRefresh)
        ) {
            // Stale or forced: refresh in the background when cached data can be shown meanwhile
            if (cacheList.isNotEmpty()) {
                // Here the ui callback runs from the ioScope coroutine rather than inline, usually
                // after getList has returned.
                ioScope.launch {
                    refresh()
                }
            } else {
                refresh()
            }
        } else if (cacheList.isEmpty()) {
            // Within 24 hours, an empty cache is fetched again only once it is more than 6 hours
            // old. At 3 hours it returns empty with no fetch; at 10 hours it fetches
            // synchronously.
            if (System.currentTimeMillis() - getCacheTime() > TimeUnit.HOURS.toMillis(6)) {
                refresh()
            }
        }
        // Reads storage again so that a synchronous refresh above is included in the result.
        cacheList = loadCacheList()
        return ArrayList(cacheList)
    }

    /**
     * Replaces the in-memory list and persists it under the same Read key base that init reads
     * from.
     */
    fun setReadItems(items: ArrayList<String>) {
        readItems = items
        val key = "${cacheKey}_Repository_Read_${LanguageUtils.currentLanguage()}"
        MMKVUtils.putArray(key, items, true)
    }

    fun setShowedItems(items: ArrayList<String>) {
        showedItems = items
        val key = "${cacheKey}_Repository_Showed_${LanguageUtils.currentLanguage()}"
        MMKVUtils.putArray(key, items, true)
    }

    fun markShowed(id: String) {
        // Duplicate ids are ignored. The id is added to a copy, so any list handed out earlier
        // through showedItems or cachedIds stays unchanged.
        if (showedItems.indexOf(id) == -1) {
            val tempList = ArrayList(showedItems)
            tempList.add(id)
            setShowedItems(tempList)
            logDebugWithTag("showed $id", "CacheRepository")
        }
    }
}
