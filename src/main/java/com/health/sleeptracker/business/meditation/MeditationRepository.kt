/*
 * Serves meditation course lists for two categories. Each category has its own CacheRepository,
 * whose fetcher makes the blocking network call for that category's type. getSortMeditationList
 * reads through the cache and uses a MeditationSorter as the cache's transform block. The showed
 * and played id lists are loaded from MMKV under keys suffixed with the current language, and the
 * sorter clears the showed list through setShowedMeditationList.
 */
package com.health.sleeptracker.business.meditation

import android.text.TextUtils
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.R
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.ui.healthtest.CacheRepository
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.pressure.network.entity.req.MeditationBarReq

/**
 * 冥想中心
 */
object MeditationRepository {

    /**
     * This list is read once, when the object is first used. A later language change does not
     * reload it, and only setShowedMeditationList replaces it.
     */
    @JvmField
    var showedMeditationList = loadStringArray("key_showed_meditation_list${LanguageUtils.currentLanguage()}")
    @JvmField
    var playedMeditationList = loadStringArray("key_played_meditation_list${LanguageUtils.currentLanguage()}")

    /**
     * Returns the live field, so changes the caller makes alter the repository's list.
     */
    fun getPlayedMeditationList(): ArrayList<String> = playedMeditationList

    @Keep
    enum class MeditationCategory(val type: Int, val strId: Int) {
        GUIDE_MEDITATION(2, R.string.pressure_string_11),
        SLEEP_MEDITATION(3, R.string.pressure_string_14);

        val title: String get() = Utils.getApp().resources.getString(strId)

        fun findIndex() = entries.indexOf(this)
    }

    /**
     * Each cache has its own storage key and a fetcher bound to its category's type: 2 for guide
     * and 3 for sleep.
     */
    private val guideCache =
        CacheRepository<MeditationEntity>("MeditationCache_Guide_920",
            object : com.google.gson.reflect.TypeToken<ArrayList<MeditationEntity>>() {},
            { fetchMeditationList(MeditationCategory.GUIDE_MEDITATION.type) })

    private val sleepCache =
        CacheRepository<MeditationEntity>("MeditationCache_Sleep_920",
            object : com.google.gson.reflect.TypeToken<ArrayList<MeditationEntity>>() {},
            { fetchMeditationList(MeditationCategory.SLEEP_MEDITATION.type) })

    fun findMeditationById(id: Int, category: MeditationCategory): MeditationEntity? {
        // Any category other than GUIDE_MEDITATION uses the sleep cache. Returns null when no
        // cached entry has the id.
        val list =
            if (category == MeditationCategory.GUIDE_MEDITATION) guideCache.loadCacheList() else sleepCache.loadCacheList()
        return list.find { it.id == id }
    }

    private val lastGuideNullLoadTime = MMKVUtils.getLong("LAST_GUIDE_NULL_TIME", false)
    private val lastSleepNullLoadTime = MMKVUtils.getLong("LAST_SLEEP_NULL_TIME", false)

    class MeditationMulti(itemType: Int?, val entity: MeditationEntity? = null, val spanSize: Int = 1) :
        MultiItemEntity {
        override val itemType = itemType ?: 1
    }

    /**
     * The courses of one category (its type). execute() blocks, so call this off the main thread.
     * Returns null when the body, data or list is missing.
     */
    fun fetchMeditationList(type: Int): ArrayList<MeditationEntity>? {
        val response = NetApi.getApi().getMeditationList(
            com.pressure.network.entity.req.MeditationReq(type)
        ).execute().body()
        return response?.data?.list?.let { ArrayList(it) }
    }

    /**
     * Follows the same pattern as fetchMeditationList: it blocks on execute() and yields null when
     * the body, data or list is missing.
     */
    fun fetchMeditationBar(id: Int): ArrayList<com.health.sleeptracker.network.entity.resp.MeditationBarEntity>? {
        val response = NetApi.getApi().getMeditationBar(MeditationBarReq(id)).execute().body()
        return response?.data?.list?.let { ArrayList(it) }
    }

    fun setShowedMeditationList(showedMeditationList: ArrayList<String>) {
        // Replaces the in-memory list first, then writes it under the same language-suffixed key
        // string that loadStringArray reads at start-up.
        this.showedMeditationList = showedMeditationList
        MMKVUtils.putArray("key_showed_meditation_list${LanguageUtils.currentLanguage()}", showedMeditationList, false)
    }

    /** 读取以 "_array_index" 记录长度、逐项存为 JSON 的字符串数组 */
    private fun loadStringArray(key: String): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            // Example: a stored count of 3 reads key+"0", key+"1" and key+"2". An empty entry is
            // skipped, so the result can be shorter than the count.
            val size = MMKVUtils.getInt("${key}_array_index", false)
            for (i in 0 until size) {
                val json = MMKVUtils.getString("$key$i", false)
                if (!TextUtils.isEmpty(json)) {
                    list.add(GsonUtils.getGson().fromJson(json, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            // Any failure ends the read, and the items gathered so far are returned.
            e.printStackTrace()
        }
        return list
    }


    suspend fun getMeditationList(
        category: MeditationCategory,
        enableNetwork: Boolean,
        block: ((List<MeditationEntity>) -> List<MeditationEntity>)?
    ): ArrayList<MeditationEntity> {
        // Returns a new ArrayList, so callers may change it without touching the list the cache
        // returned.
        val dataList = if (category == MeditationCategory.GUIDE_MEDITATION) guideCache.getList(block, enableNetwork)
        else sleepCache.getList(block, enableNetwork)
        return ArrayList(dataList)
    }


    /**
     * One page of a category for a list screen: the category's list (network allowed). The page
     * index and the source tag do not narrow it; the cache holds the whole category.
     */
    suspend fun getMeditationList(
        category: MeditationCategory,
        pageIndex: Int,
        source: String
    ): ArrayList<MeditationEntity> = getMeditationList(category, true, null)

    @Suppress("UNCHECKED_CAST")
    suspend fun getSortMeditationList(
        category: MeditationCategory,
        enableNetwork: Boolean,
        ignorePlayHistory: Boolean,
        showNewFirst: Boolean,
        sortLimit: Int,
        block: ((List<MeditationEntity>) -> List<MeditationEntity>)? = null
    ): ArrayList<MeditationEntity> {
        val sort = MeditationSorter(showNewFirst, sortLimit, 0)
        // The kind 0 sorter runs on the list given to the cache block, after the caller's block.
        // It runs again on the returned data when that data is not empty. ignorePlayHistory is the
        // value passed as the cache's network flag.
        val data = getMeditationList(category, ignorePlayHistory,
            { list -> sort(block?.invoke(list) ?: list) as List<MeditationEntity> })
        return if (data.isNotEmpty()) sort(data) as ArrayList<MeditationEntity> else data
    }

    suspend fun getSortMeditationListOrDefault(category: MeditationCategory, showNewFirst: Boolean = false): ArrayList<MeditationEntity> {
        // Uses a sample limit of 3 and passes false as ignorePlayHistory.
        return getSortMeditationList(category, true, false, showNewFirst, 3)
    }
}
