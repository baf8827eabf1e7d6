/*
 * Serves the story list from a cached repository and shapes it for different callers: a single
 * push pick, an ordering with shown and read stories last, a sorter-driven ordering, and page rows
 * with native ad slots. Every list path reads through storyCache.getList. The shown and read id
 * lists kept on that cache drive both the push choice and the ordering. getPushData marks its pick
 * as shown, and ReadStoryMarker appends opened ids, which later calls then move to the end.
 * Chapter lists come straight from the network, while single stories are looked up in the cache
 * only.
 */
package com.health.sleeptracker.business.story

import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import poly.ad.core.ADType
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.story.ui.StoryFragment
import app.action.ActionDispatcher
import android.text.TextUtils
import androidx.room.NoArgFunction
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.business.meditation.MeditationSorter
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.ui.healthtest.CacheRepository
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.pressure.network.entity.req.ChapterListReq
import app.provider.ServiceProvider

object StoryRepository {
    // Picks a story that was neither shown nor read; once all were shown, the shown list starts over.
    suspend fun getPushData(): StoryEntity? {
        val storyList = getStoryList(false, false, NoArgFunction(6))
        var target: StoryEntity? = null
        val arrayList = ArrayList<StoryEntity?>()
        for (storyEntity in storyList) {
            // A story qualifies only if its id string is in neither the shown list nor the read
            // list.
            if (storyCache.showedItems.indexOf(storyEntity.id.toString()) == -1 &&
                storyCache.readItems.indexOf(storyEntity.id.toString()) == -1) {
                arrayList.add(storyEntity)
            }
        }
        if (arrayList.isEmpty()) {
            storyCache.setShowedItems(ArrayList())
            arrayList.clear()
            // This second pass checks only the shown list, so read stories can be picked again
            // once the shown list is reset.
            for (storyEntity2 in storyList) {
                if (storyCache.showedItems.indexOf(storyEntity2.id.toString()) == -1) {
                    arrayList.add(storyEntity2)
                }
            }
        }
        if (arrayList.isNotEmpty()) {
            // The first qualifying story in getStoryList order wins.
            target = arrayList[0]
        }
        if (target != null) {
            storyCache.markShowed(target.id.toString())
        }
        return target
    }

    suspend fun getOriginStoryList(refresh: Boolean, loader: ActionDispatcher): ArrayList<StoryEntity> =
        ArrayList(storyCache.getList(loader, refresh))

    suspend fun getSortStoryList(
        refresh: Boolean,
        showNewFirst: Boolean = false,
        sortLimit: Int = 3,
        listener: ((List<StoryEntity>) -> Any?)? = null,
    ): ArrayList<StoryEntity> {
        val operation = MeditationSorter(showNewFirst, sortLimit, 1)
        val originList = getOriginStoryList(refresh, ActionDispatcher(listener, operation, 8))
        // An empty list is returned as it is, without running the sorter.
        if (originList.isEmpty()) {
            return originList
        }
        return operation.invoke(originList) as ArrayList<StoryEntity>
    }

    /**
     * The sorted stories of a story block. With [showLocalCacheFirst] the cached list is handed to
     * [onCached] before the network answers, and new stories come first.
     */
    suspend fun obtainStories(
        showLocalCacheFirst: Boolean,
        sortLimit: Int,
        onCached: ((List<StoryEntity>) -> Any?)? = null
    ): ArrayList<StoryEntity> = getSortStoryList(
        true, showLocalCacheFirst, sortLimit, if (showLocalCacheFirst) onCached else null
    )

    /**
     * The story page's rows: the sorted stories with a native ad row after the first and every
     * sixth story (while native ads may show). [onCached] gets the rows of the cached list first.
     */
    suspend fun getStories(
        showLocalCacheFirst: Boolean,
        page: Int,
        onCached: ((ArrayList<StoryFragment.ListData>) -> Unit)? = null
    ): ArrayList<StoryFragment.ListData> =
        toStoryRows(obtainStories(showLocalCacheFirst, 3) { onCached?.invoke(toStoryRows(it)) })

    private fun toStoryRows(stories: List<StoryEntity>): ArrayList<StoryFragment.ListData> {
        val rows = ArrayList<StoryFragment.ListData>()
        var nativeIndex = 0
        stories.forEachIndexed { i, story ->
            rows.add(StoryFragment.ListData(1, story, i))
            // i == 0 also satisfies i % 6 == 0, so with ads allowed, 13 stories give ad rows after
            // indices 0, 6 and 12, numbered 1, 2 and 3. The ad number counts only the ad rows
            // actually added.
            if ((i == 0 || i % 6 == 0) && AdControl.canShowAd(ADType.NATIVE, "Aids_Story_")) {
                rows.add(StoryFragment.ListData(BaseDataAdapter.AD_LIST, nativeADIndex = ++nativeIndex))
            }
        }
        return rows
    }

    // Unless sorting is disabled, stories already shown or read are moved to the end.
    suspend fun getStoryList(
        refresh: Boolean = false,
        disableSort: Boolean = false,
        listener: ((List<StoryEntity>) -> Any?)? = null,
    ): ArrayList<StoryEntity> {
        val originList: ArrayList<StoryEntity> = ArrayList(storyCache.getList(listener, refresh))
        if (disableSort) {
            return originList
        }
        // Collects every story whose id is in the shown list or the read list.
        val readList = ArrayList<StoryEntity>()
        for (storyEntity in originList) {
            if (storyCache.showedItems.indexOf(storyEntity.id.toString()) == -1 &&
                storyCache.readItems.indexOf(storyEntity.id.toString()) == -1) {
            } else {
                readList.add(storyEntity)
            }
        }
        if (readList.isNotEmpty()) {
            // Removing and re-appending keeps both groups in their original order: [A, B, C] with
            // B read becomes [A, C, B].
            originList.removeAll(readList)
            originList.addAll(readList)
        }
        return originList
    }

    /**
     * Loaded once, when the object is first used, under the key for the language that is current
     * at that moment.
     */
    var playedStoryList = getCachePlayedScoreList()

    private fun getCachePlayedScoreList(): ArrayList<String> {
        val key = "key_played_story_list" + LanguageUtils.currentLanguage()
        val arrayList = ArrayList<String>()
        try {
            // The stored count says how many entries exist under key+0, key+1 and so on. Each
            // entry is a JSON string decoded on its own.
            val cacheIndex = MMKVUtils.getInt(key+ "_array_index", false)
            for (i in 0 until cacheIndex) {
                val cacheJson = MMKVUtils.getString(key+i, false)
                // Empty entries are skipped, so the list can be shorter than the stored count.
                if (!TextUtils.isEmpty(cacheJson)) {
                    arrayList.add(GsonUtils.getGson().fromJson(cacheJson, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            // Any failure ends the loop, and the entries decoded so far are kept.
            e.printStackTrace()
        }
        return arrayList
    }

    val storyCache: CacheRepository<StoryEntity> = CacheRepository<StoryEntity>(
        "StoryCache_920", object : TypeToken<ArrayList<StoryEntity>>() {},
        ServiceProvider(25)
    )

    /** Stories the user opened; getStoryList moves them to the end. */
    class ReadStoryMarker(private val cache: CacheRepository<StoryEntity>) {
        fun put(storyId: String) {
            // An id that is already present is ignored; otherwise a copy with the id appended
            // replaces the read list.
            if (cache.readItems.indexOf(storyId) == -1) {
                cache.setReadItems(ArrayList(cache.readItems).apply { add(storyId) })
            }
        }
    }

    /**
     * Object properties initialise in declaration order, so this must stay below storyCache.
     */
    val recentStoryCache = ReadStoryMarker(storyCache)

    /** The id StoryDetailsActivity.start was last called with. */
    @Volatile
    var fetchStoryId: Int = -1

    /** The story StoryDetailsActivity shows: the cached story of [fetchStoryId]. */
    fun getFetchStoryData(): StoryEntity? = findStoryById(fetchStoryId)

    fun fetchChapterList(storyId: Int): ArrayList<ChapterEntity>? {
        // execute() blocks the calling thread until the response arrives, so this must not run on
        // the main thread.
        val baseResponse = NetApi.getApi().getChapterList(
            ChapterListReq(storyId)
        ).execute().body()
        // A missing body gives null, and so does a body without data or without a list.
        if (baseResponse == null) {
            return null
        }
        // Each chapter is stamped with storyId before the list is copied, so callers can tell
        // which story a chapter belongs to.
        baseResponse.data?.list?.forEach { it.storyId = storyId }
        return baseResponse.data?.list?.let { ArrayList<ChapterEntity>(it) }
    }

    fun findStoryById(id: Int?): StoryEntity? {
        // Only the cached list is searched, with no network request; the first story whose id
        // matches is returned.
        return storyCache.loadCacheList().firstOrNull { it.id == id }
    }
}
