/*
 * Serves noise singles and mixes from CacheRepository instances, records which items were played
 * (readItems) or saved (showedItems), and returns sorted lists. Single lists are filtered and
 * ordered by those marks. Mix lists are de-duplicated by component names and then sorted by
 * MeditationSorter. getPushData picks the first mix and the first single that are neither played
 * nor shown. When nothing is left, it clears the shown marks so the choice starts again.
 */
package com.health.sleeptracker.ui.sleep.noise

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.business.meditation.MeditationSorter
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.ui.healthtest.CacheRepository
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.pressure.PressureDispatchAction
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils

object NoiseRepository {

    /**
     * A single cache holds every mix; unlike categoryCache, its key does not include the language.
     */
    val mixCache = CacheRepository<NoiseMixed>(
        "NoiseMixesCache_528", object : TypeToken<ArrayList<NoiseMixed>>() {},
        PressureDispatchAction(23))

    fun getAllCache(categoryId: Int): CacheRepository<NoiseData> = getAllCache(categoryId.toLong())

    /**
     * Each call builds a new CacheRepository keyed by the category id, so category 3 gives
     * "NoiseAllCache_528_3" and is fetched by NoiseListFetcher(3).
     */
    fun getAllCache(categoryId: Long): CacheRepository<NoiseData> {
        return CacheRepository(
            "${"NoiseAllCache_528"}_$categoryId",
            object : TypeToken<ArrayList<NoiseData>>() {},
            NoiseListFetcher(categoryId)
        )
    }

    /**
     * The language is read once, when the object is first initialized, so the key stays the same
     * until the process restarts.
     */
    val categoryCache = CacheRepository<NoiseCategoryInfo>(
        "${"KeyNoiseCategory"}_${LanguageUtils.currentLanguage()}",
        object : TypeToken<ArrayList<NoiseCategoryInfo>>() {},
        PressureDispatchAction(24))


    /**
     * Read once at initialization under a language-specific key; the result is cast to
     * ArrayList<String>.
     */
    val singlePlayedIds: ArrayList<String> = MMKVUtils.getObject(
        "single_noise_played_list_${LanguageUtils.currentLanguage()}",
        object : TypeToken<ArrayList<String>>() {}, true, PressureDispatchAction(25)
    ) as ArrayList<String>

    val mixPlayedIds: ArrayList<String> = MMKVUtils.getObject(
        "mix_noise_played_list_${LanguageUtils.currentLanguage()}",
        object : TypeToken<ArrayList<String>>() {}, true, PressureDispatchAction(22)
    ) as ArrayList<String>

    /** Ids (as strings) of the single noises already played in the current language. */
    val noiseIds: ArrayList<String> get() = singlePlayedIds

    /**
     * Sets each mix's noiseIds to its component names joined by "_", mutating the input; for
     * example, "Rain" and "Fire" give "Rain_Fire", and a null name adds an empty part. Only the
     * first mix with a given key is kept, and component order matters, so "Fire_Rain" stays
     * distinct.
     */
    fun removeDuplicateMixes(list: List<NoiseMixed>): ArrayList<NoiseMixed> {

        for (noiseMixed in list) {
            noiseMixed.noiseIds = "${noiseMixed.list.joinToString("_") { it.name ?: "" }}"
        }

        val seen = HashSet<String>() // 用于存储已见过的值
        val result = ArrayList<NoiseMixed>() // 存放唯一的Mix

        for (noiseMixed in list) {
            if (seen.add(noiseMixed.noiseIds)) { // add返回true如果成功添加（即，该值之前不存在）
                result.add(noiseMixed) // 添加到结果列表
            }
        }

        return result
    }

    /**
     * Played singles are stored in readItems of the ALL-category cache; an id already there is a
     * no-op, and a copied list is passed to setReadItems.
     */
    fun markSingleNoisePlayed(noiseData: NoiseData) {
        val cache = getAllCache(NoiseCategory.ALL.id)
        if (cache.readItems.indexOf(noiseData.id.toString()) != -1) return
        val newValue = arrayListOf(*cache.readItems.toTypedArray())
        newValue.add(noiseData.id.toString())

        cache.setReadItems(newValue)
    }

    /**
     * The mix counterpart of markSingleNoisePlayed, working on mixCache.readItems.
     */
    fun markMixNoisePlayed(noiseMixed: NoiseMixed) {
        val cache = mixCache
        if (cache.readItems.indexOf(noiseMixed.id.toString()) != -1) return
        val newValue = arrayListOf(*cache.readItems.toTypedArray())
        newValue.add(noiseMixed.id.toString())

        cache.setReadItems(newValue)
    }

    /**
     * Saving records the id in showedItems of the ALL-category cache rather than in readItems.
     */
    fun markSingleNoiseSaved(noiseData: NoiseData) {
        val cache = getAllCache(NoiseCategory.ALL.id)
        if (cache.showedItems.indexOf(noiseData.id.toString()) != -1) return
        val newValue = arrayListOf(*cache.showedItems.toTypedArray())
        newValue.add(noiseData.id.toString())

        cache.setShowedItems(newValue)
    }

    /**
     * Unless needOrigin is set, items whose id is in showedItems or readItems move to the end in
     * their original relative order; for example, [A, B, C] with B played becomes [A, C, B].
     */
    suspend fun getAllNoiseList(
        forceRefresh: Boolean, needOrigin: Boolean = false,
        handle: ((List<NoiseData>) -> Any?)?
    ): ArrayList<NoiseData> {
        val cache = getAllCache(NoiseCategory.ALL.id)
        val list = ArrayList(cache.getList(
            handle,
            forceRefresh = forceRefresh
        ))

        if (needOrigin) return list

        val playedAndShowedList = ArrayList<NoiseData>()
        list.forEach {
            if (cache.showedItems.indexOf(it.id.toString()) != -1
                || cache.readItems.indexOf(it.id.toString()) != -1
            ) {
                playedAndShowedList.add(it)
            }
        }
        if (playedAndShowedList.isNotEmpty()) {
            // removeAll relies on NoiseData equality to find the moved items.
            list.removeAll(playedAndShowedList)
            list.addAll(playedAndShowedList)
        }
        return list
    }

    suspend fun getAllOriginNoiseList(
        categoryId: Long,
        /** Rows the page shows at first (NoiseViewModel passes 5); the whole cached list is returned. */
        pageSize: Int = 0,
        forceRefresh: Boolean,
        handle: ((List<NoiseData>) -> Any?)?
    ): ArrayList<NoiseData> {
        val cache = getAllCache(categoryId)
        val list =
            ArrayList(
                cache.getList(
                    handle,
                    forceRefresh = forceRefresh
                )
            )
        return list
    }

    /**
     * One sorter is built from needPlay, the cache and needOrigin; it is passed to UiActionHandler
     * along with handle and is then applied to the returned list.
     */
    suspend fun getAllSort(
        categoryId: Long = NoiseCategory.ALL.id.toLong(),
        forceRefresh: Boolean, needOrigin: Int, needPlay: Boolean,
        handle: ((List<NoiseData>) -> Any?)?
    ): ArrayList<NoiseData> {
        val cache = getAllCache(categoryId)
        val sorter = NoiseListMapper(needPlay, cache, needOrigin)
        val list = getAllOriginNoiseList(
            categoryId,
            forceRefresh = forceRefresh,
            handle = UiActionHandler(handle, sorter, 18)
        )

        // An empty list is returned unsorted.
        if (list.isEmpty()) return list
        return ArrayList(sorter(list) as List<NoiseData>)
    }

    /**
     * Singles of one category for a list that shows [type] leading items (see [getAllSort]);
     * [isFirst] puts new items first. The cached list goes to [onCache] before the fresh one is
     * returned.
     */
    suspend fun getNoiseList(
        categoryId: Long, type: Int, isFirst: Boolean,
        onCache: (List<NoiseData>) -> Unit
    ): List<NoiseData> =
        getAllSort(categoryId, forceRefresh = false, needOrigin = type, needPlay = isFirst) {
            // The cached list goes to onCache and is returned unchanged as the handler's result.
            onCache(it)
            it
        }

    /** Fetches the two covers of a noise into Glide's disk cache, so its tile shows at once. */
    fun preloadNoise(noise: NoiseData) {
        // Both cover URLs are downloaded in their original form (DiskCacheStrategy.DATA), not as
        // resized copies.
        listOf(noise.iconUrl, noise.iconUrl2).forEach { url ->
            Glide.with(CTX.appContext).downloadOnly().load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA).preload()
        }
    }

    suspend fun getMixedNoiseList(
        forceRefresh: Boolean,
        handle: ((List<NoiseMixed>) -> Any?)? = null
    ): ArrayList<NoiseMixed> {
        return ArrayList(mixCache.getList(handle, forceRefresh = forceRefresh))
    }

    /**
     * The sorter is passed to UiActionHandler for the handler path, while the returned list is
     * de-duplicated before sorting.
     */
    suspend fun getMixedSort(
        forceChange: Boolean = false, forceRefresh: Boolean = false, needOrigin: Int = 0,
        handle: ((List<NoiseMixed>) -> Any?)? = null
    ): ArrayList<NoiseMixed> {
        val sorter = MeditationSorter(forceChange, needOrigin, 3)
        val list = getMixedNoiseList(
            forceRefresh = forceRefresh,
            handle = UiActionHandler(handle, sorter, 19)
        )
        if (list.isEmpty()) return list
        val handledList = removeDuplicateMixes(list)
        return ArrayList(sorter(handledList) as List<NoiseMixed>)
    }

    /**
     * Returns the push candidates as a pair: a mix first, then a single.
     */
    suspend fun getPushData(): Pair<NoiseMixed?, NoiseData?> {
        val mixCache = mixCache
        // The loop body does nothing; the handler returns the list itself.
        val mixList = getMixedNoiseList(false) {
            it.forEach { noiseMixed ->
                // Premium mixes stay locked through lock() (pay status), nothing to set here.
            }
            it as MutableList
        }

        // Despite its name, this list collects mixes that are neither shown nor played.
        val mixPlayAndSavedList = ArrayList<NoiseMixed>()
        mixList.forEach {
            if (mixCache.showedItems.indexOf(it.id.toString()) == -1
                && mixCache.readItems.indexOf(it.id.toString()) == -1
            ) {
                mixPlayAndSavedList.add(it)
            }
        }
        val mixPush = mixPlayAndSavedList.firstOrNull()


        val singlePush: NoiseData?
        val singleCache = getAllCache(NoiseCategory.ALL.id)
        // needOrigin is false here, so played and shown singles are already at the end.
        val singleList = (getAllNoiseList(false) {
            it.forEach { noiseData ->
                // Premium noises stay locked through lock() (pay status), nothing to set here.
            }
            it as MutableList
        })

        val singlePlayAndSavedList = ArrayList<NoiseData>()
        singleList.forEach {
            if (singleCache.showedItems.indexOf(it.id.toString()) == -1
                && singleCache.readItems.indexOf(it.id.toString()) == -1
            ) {
                singlePlayAndSavedList.add(it)
            }
        }

        // If every single is shown or played, the shown marks are cleared and candidates are
        // filtered only by showedItems, so played singles can be picked again.
        singlePush = if (singlePlayAndSavedList.isEmpty()) {
            singleCache.setShowedItems(arrayListOf())
            singlePlayAndSavedList.clear()
            singleList.forEach {
                if (singleCache.showedItems.indexOf(it.id.toString()) == -1) {
                    singlePlayAndSavedList.add(it)
                }
            }
            singlePlayAndSavedList.firstOrNull()
        } else {
            singlePlayAndSavedList.firstOrNull()
        }

        // When neither push was found and no mix is left unplayed and unshown, the shown marks of
        // both caches are cleared and the first mix not in showedItems is picked; the single stays
        // null.
        if (mixPush == null && singlePush == null) {
            if (mixPlayAndSavedList.isEmpty()) {
                mixCache.setShowedItems(arrayListOf())
                singleCache.setShowedItems(arrayListOf())

                mixPlayAndSavedList.clear()
                mixList.forEach {
                    if (mixCache.showedItems.indexOf(it.id.toString()) == -1) {
                        mixPlayAndSavedList.add(it)
                    }
                }
            }

            return Pair(mixPlayAndSavedList.firstOrNull(), singlePush)
        }

        // The normal case: each value is the first candidate in cached order, or null if there is
        // none.
        return Pair(mixPush, singlePush)
    }
}
