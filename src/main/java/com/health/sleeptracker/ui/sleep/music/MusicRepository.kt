/*
 * Serves the sleep-sound lists for each category and language. It caches them in MMKV and
 * refreshes them from the network at most once a day. It also picks tracks for a push slot, a
 * home-top recommendation strip and a sorted category list, and downloads tracks in the
 * background. getList is the central path: getPushData, getRecommendData and getSort all call it,
 * and it also rebuilds the in-memory category map that findMusicById searches. Shown,
 * home-top-shown and played ids are held in memory and rewritten to MMKV on each change. Download
 * results are reported through downloadFlow after the downloaded state has been stored.
 */
package com.health.sleeptracker.ui.sleep.music

import android.graphics.Color
import android.text.TextUtils
import androidx.core.graphics.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MusicDownloadEntity
import com.health.sleeptracker.ext.pickBalancedSample
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.download.DownLoadManager
import com.health.sleeptracker.network.download.OnDownLoadListener
import com.health.sleeptracker.network.entity.req.SoundEffectReq
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.utils.FileExposedUtils
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.ioScope
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object MusicRepository {

    /**
     * Cleared and refilled by every getList call that gets past the empty-cache check, so it holds
     * only the categories in the most recently read cache. findMusicById returns null until such a
     * call has run.
     */
    private val musicByCategory = hashMapOf<Int, ArrayList<MusicData>>()

    /**
     * Created with no replay and no buffer, so an emit with no active collector is dropped, and a
     * collector that subscribes after an emit never sees that result.
     */
    private val mutableDownloadFlow = MutableSharedFlow<MusicDownloadResult>()
    val downloadFlow = mutableDownloadFlow.asSharedFlow()


    /**
     * Acts as the duplicate-download guard: downloadMusic only starts when add returns true, and
     * both download callbacks remove the id so the track can be retried.
     */
    val downloadingIds: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf<Int>())


    /**
     * Loaded once, when the object is first used: a count key, then one JSON-encoded Int per index
     * key. Empty values are skipped. An exception stops the loop but keeps the ids read so far.
     */
    var showedIds: ArrayList<Int> = arrayListOf<Int>().also { list ->
        try {
            val size = MMKVUtils.getInt("Key_MusicAssemblyView_Showed_List_array_index", isCommon = true)

            for (i in 0 until size) {
                val key = "Key_MusicAssemblyView_Showed_List$i"
                val value = MMKVUtils.getString(key, isCommon = true)
                if (!TextUtils.isEmpty(value)) {
                    list.add(
                        GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type), //泛型类型
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layout as showedIds under its own keys. Only getRecommendData reads or writes it.
     */
    private var homeTopShownIds: ArrayList<Int> = arrayListOf<Int>().also { list ->
        try {
            val size = MMKVUtils.getInt("Key_MusicAssemblyView_HomeTopShowed_List_array_index", isCommon = true)

            for (i in 0 until size) {
                val key = "Key_MusicAssemblyView_HomeTopShowed_List$i"
                val value = MMKVUtils.getString(key, isCommon = true)
                if (!TextUtils.isEmpty(value)) {
                    list.add(
                        GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type), //泛型类型
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same layout again. markPlayed only appends ids that are not already present, so a replayed
     * track keeps its old position, and lastOrNull is the last newly played id rather than the
     * last one played.
     */
    var playedIds: ArrayList<Int> = arrayListOf<Int>().also { list ->
        try {
            val size = MMKVUtils.getInt("Key_MusicAssemblyView_Played_List_array_index", isCommon = true)


            for (i in 0 until size) {
                val key = "Key_MusicAssemblyView_Played_List$i"
                val value = MMKVUtils.getString(key, isCommon = true)
                if (!TextUtils.isEmpty(value)) {
                    list.add(
                        GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type), //泛型类型
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //只给出缓存数据
    private fun getCacheList(category: MusicCategory?): ArrayList<MusicData> {
        // The key combines the category id (0 when category is null) with the current language, so
        // each pair has its own cache. A missing entry yields an empty list.
        return MMKVUtils.getObject<ArrayList<MusicData>>(
            "MusicAssemblyView_Repository_CacheList_" + (category?.id ?: 0) + "_" + LanguageUtils.currentLanguage(),
            object : TypeToken<ArrayList<MusicData>>() {},
            isCommon = true,
        ) { arrayListOf() }
    }


    //注意，此时候选列表里的downloaded已经完成初始化
    /** Another name callers use for [getList]. */
    suspend fun getList3(category: MusicCategory?): ArrayList<MusicData>? = getList(category)

    /** Another name callers use for [getList]. */
    suspend fun getMusicListByCategory(category: MusicCategory?): ArrayList<MusicData>? = getList(category)

    /**
     * Returns null when neither the network nor the cache yields items. Otherwise it returns the
     * requested category's items, or a merged fallback list.
     */
    suspend fun getList(category: MusicCategory?): ArrayList<MusicData>? {
        val cacheList = getCacheList(category)

        // Refetches when the cache is empty or at least 24 h have passed since the stored fetch
        // time. Example: fetched at 10:00, called the next day at 09:59, that is 23 h 59 min, so
        // the cache is used as is.
        if (cacheList.isEmpty() || ((System.currentTimeMillis() - MMKVUtils.getLong(
                "Key_MusicAssemblyView_last_cache_time_${category?.id ?: 0}_${LanguageUtils.currentLanguage()}",
                isCommon = true
            )) >= TimeUnit.DAYS.toMillis(1))
        ) {
            var requestFailed = false
            // Only IOException is caught here; any other exception from the call propagates to the
            // caller.
            val response = try {
                NetApi.getApi().getSoundEffectList(SoundEffectReq(category?.id ?: 0))
                    .execute().body()
            } catch (e: IOException) {
                e.printStackTrace()
                requestFailed = true
                null
            }
            val list = response?.data?.list

            // When the answer has no list, this returns null even if an older cached list exists,
            // and the cache time is not updated; a failed request falls back to the cache.
            if (list == null) {
                if (!requestFailed) return null
            } else {
                //记录缓存请求时间
                MMKVUtils.putLong(
                    System.currentTimeMillis(),
                    "Key_MusicAssemblyView_last_cache_time_${category?.id ?: 0}_${LanguageUtils.currentLanguage()}",
                    isCommon = true,
                )
                //添加缓存列表
                MMKVUtils.commitObject(
                    ArrayList(response!!.data!!.list!!),
                    "MusicAssemblyView_Repository_CacheList_" + (category?.id ?: 0) + "_" + LanguageUtils.currentLanguage(),
                    isCommon = true,
                )
            }
        }


        // The cache is re-read so that fresh data and the cache fallback both go through the same
        // path below. An empty result, for example a failed request with no earlier cache, gives
        // null.
        val cacheList2 = getCacheList(category)
        val hashMap = hashMapOf<Int, ArrayList<MusicData>>()
        if (cacheList2.isEmpty()) return null

        //1、放到生成列表中
        //2、初始化下载状态
        run {
            // Items are grouped by their own categoryId, not by the requested category.
            cacheList2.forEach { itt ->
                hashMap[itt.categoryId] = hashMap[itt.categoryId] ?: arrayListOf()
                hashMap[itt.categoryId]?.add(itt)


                //初始化下载状态
                if ((itt.categoryId == MusicCategory.ASMR.id) ||
                    (itt.categoryId == MusicCategory.SOOTHING.id) ||
                    (itt.categoryId == MusicCategory.CLASSICAL.id)
                ) {
                    // One DAO query per item. Only ASMR, SOOTHING and CLASSICAL items are
                    // refreshed; other items keep whatever isDownloaded value was stored in the
                    // cache.
                    itt.isDownloaded = isMusicDownload(itt)
                }
            }
        }

        this@MusicRepository.musicByCategory.clear()
        // putAll stores the same list instances that are returned below, so a caller that mutates
        // the returned list also changes what findMusicById sees.
        this@MusicRepository.musicByCategory.putAll(hashMap)


        //类型优先
        val list =
            (if (category != null) (hashMap[category.id]) else null) ?: arrayListOf()

        // Reached when category is null or has no items. The merge order is SOOTHING, ASMR, NOISE,
        // CLASSICAL; items of any other category are left out.
        if (list.size == 0) {
            val mergeList = arrayListOf<MusicData>()

            mergeList.addAll(hashMap[MusicCategory.SOOTHING.id] ?: arrayListOf())

            mergeList.addAll(hashMap[MusicCategory.ASMR.id] ?: arrayListOf())

            mergeList.addAll(hashMap[MusicCategory.NOISE.id] ?: arrayListOf())

            mergeList.addAll(hashMap[MusicCategory.CLASSICAL.id] ?: arrayListOf())

            return mergeList
        }

        //todo music 这里没有进行排序
        return list
    }


    suspend fun getPushData(): MusicData? {
        // Tries the category of the last newly played track first. The track is looked up only in
        // the category-0 cache.
        val maxPlayId = playedIds.lastOrNull()
        if (maxPlayId != null) {
            //查找最后一个音乐的类型
            val lastMusicCategory =
                getCacheList(category = null).firstOrNull { it.id == maxPlayId }
                    ?.let {
                        MusicCategory.values().firstOrNull { itt ->
                            it.categoryId == itt.id
                        }
                    }

            // If the played id or its category is not found, lastMusicCategory is null and this
            // already returns the merged list's first item. Any returned item is added to
            // showedIds.
            getList(category = lastMusicCategory)?.firstOrNull()?.let {
                markShowed(it.id)
                return it
            }
        }


        // Reached when there is no played id, or when the first lookup yields no item.
        getList(category = null)?.let {
            it.firstOrNull()?.let {
                markShowed(it.id)
            }

            return it.firstOrNull()
        }
        return null
    }


    /**
     * Returns up to count tracks that have not yet been marked on the home top strip. It returns
     * null when getList gives null or no tracks remain.
     */
    suspend fun getRecommendData(count: Int, asMarkedShown: Boolean): List<MusicData?>? {
        val maxPlayId = playedIds.lastOrNull()
        //查找最后一个音乐的类型
        val lastMusicCategory = getCacheList(category = null).firstOrNull { it.id == maxPlayId }
            ?.let { it ->
                MusicCategory.values().firstOrNull { itt ->
                    it.categoryId == itt.id
                }
            }


        // Example: 10 tracks, 8 already shown, count 3: only 2 are unseen, which is fewer than 3,
        // so the shown record is wiped and all 10 become candidates again.
        getList(category = null)?.let { list ->
            val list2 = arrayListOf<MusicData>()
            list.forEach {
                //这处筛掉出现过的id
                if (homeTopShownIds.indexOf(it.id) == -1) list2.add(it)
            }

            if (list2.size < count) {
                homeTopShownIds = arrayListOf()
                MMKVUtils.putArray("Key_MusicAssemblyView_HomeTopShowed_List",//数据Key
                    homeTopShownIds,//数据列表
                    isCommon = true,
                )
                logDebug("showedStatus reset 2")
            }


            //集合可能为空
            val list3 = arrayListOf<MusicData>()
            list.forEach {
                //筛掉出现过的id
                if (homeTopShownIds.indexOf(it.id) == -1) list3.add(it)
            }


            // After a reset, list3 is the whole list, so this is null only when getList returned
            // an empty merged list.
            if (list3.isEmpty()) return null

            val randomList = arrayListOf<MusicData>().apply {
                addAll(list3)
            }
            if (lastMusicCategory != null) {
                val list4 = arrayListOf<MusicData>()
                list3.forEach {
                    if (it.categoryId == lastMusicCategory.id) {
                        list4.add(it)
                    }
                }

                //进行替换
                if (!list4.isNullOrEmpty()) {
                    randomList.removeAll(list4)
                    randomList.addAll(0, list4)
                }
            }

            //随机count
            val result = randomList.shuffled().take(count)

            // Each new id triggers its own copy-and-persist step, so the stored array grows one
            // write at a time.
            if (asMarkedShown) {
                result.forEach { item ->
                    if (homeTopShownIds.indexOf(item.id) == -1) {
                        logDebug("showedStatus ${item.id}")
                        val list = arrayListOf<Int>()
                        list.addAll(homeTopShownIds)
                        list.add(item.id)
                        homeTopShownIds = list
                        MMKVUtils.putArray("Key_MusicAssemblyView_HomeTopShowed_List",//数据Key
                            list,//数据列表
                            isCommon = true,
                        )
                    }
                }
            }


            return result
        }


        return null
    }


    //注意，此时候选列表里的downloaded已经完成初始化
    suspend fun getSort(
        category: MusicCategory?,
        showCount: Int,
        showNewFirst: Boolean,
    ): ArrayList<MusicData> {
        // Null and empty results both give a new empty list.
        val list = getList(category)
        if (list?.size ?: 0 == 0) {
            return arrayListOf()
        }

        val newList = arrayListOf<MusicData>()


        // In this branch the whole list is returned, new items first, and showCount is not used.
        if (showNewFirst) {
            //新的放前面
            val newList2 = list?.filter {
                it.isShowNewAndLess48Hour
            }
            //旧的放后面
            val oldList = list?.filter {
                !it.isShowNewAndLess48Hour
            }

            //放两次，进行排序
            newList.addAll(newList2.orEmpty())
            newList.addAll(oldList.orEmpty())
        } else {
            val newList2 = list?.filter {
                it.isShowNewAndLess48Hour
            }
            val oldList = list?.filter {
                !it.isShowNewAndLess48Hour
            }

            //获取不在展示列表里的
            val oldList2 = list?.filter {
                // The ids checked here come from the whole list, new items included. showedIds
                // only decides the reset below and does not filter the items returned by getSort.
                showedIds.indexOf(it.id) == -1
            }


            //如果全部轮询完，那么清空展示记录
            if (oldList2 != null && oldList2.isEmpty()) {
                showedIds = arrayListOf()
                MMKVUtils.putArray(
                    "Key_MusicAssemblyView_Showed_List",
                    showedIds,
                    isCommon = true,
                )
            }


            //把新的加入进去
            newList.addAll(newList2.orEmpty())


            //然后再加入旧的，进行均匀筛选
            if (!oldList.isNullOrEmpty()) {
                // Sorted ascending, so the tracks with the fewest user downloads come first; ties
                // are ordered by categoryId. showCount is passed only for the older items, and all
                // new items are kept.
                val oldList3 =
                    oldList.sortedWith(compareBy<MusicData> { it.userDownloadCount }.thenBy { it.categoryId })
                val oldList4 = pickBalancedSample(showCount, oldList3)
                // Only MusicData elements of the sample are kept.
                newList.addAll(oldList4.filterIsInstance<MusicData>())
            }
        }

        return newList
    }


    /**
     * Copy-on-write: a new list replaces showedIds, so code still holding the old reference keeps
     * an unchanged list. A duplicate id is ignored and nothing is written.
     */
    fun markShowed(id: Int) {
        //不包含不进行存储
        if (showedIds.indexOf(id) == -1) {
            logDebug("showedStatus $id")
            val list = arrayListOf<Int>()
            list.addAll(showedIds)
            list.add(id)
            showedIds = list
            MMKVUtils.putArray("Key_MusicAssemblyView_Showed_List",//数据Key
                list,//数据列表
                isCommon = true,
            )
        }
    }


    /**
     * Same copy-on-write step for played ids. An id that is already present is not moved to the
     * end.
     */
    fun markPlayed(id: Int) {
        //不包含不进行存储
        if (playedIds.indexOf(id) == -1) {

            val list = arrayListOf<Int>()
            list.addAll(playedIds)
            list.add(id)
            playedIds = list

            MMKVUtils.putArray("Key_MusicAssemblyView_Played_List",//数据Key
                list,//数据列表
                isCommon = true,
            )
        }
    }


    /**
     * After track [id] was unlocked (its unlock time is saved): the lists showing it redraw its
     * lock badge.
     */
    fun updateData(id: Int) {
        // The id appears only in this log line; the event always carries 0, so every listener for
        // AdStatusRefresh reacts, whatever the track.
        logDebug("MusicRepository updateData $id")
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).postEvent(
            AdStatusRefresh(0),
            AdStatusRefresh::class.java.name
        )
    }

    fun findMusicById(
        musicId: Int,
    ): MusicData? {
        // Flattens every category on each call and searches linearly. If an id appears in several
        // categories, the match found first depends on HashMap iteration order.
        val musicData = musicByCategory.values.run {
            flatten()
        }.find {
            it.id == musicId
        }
        return musicData
    }


    private suspend fun isMusicDownload(musicData: MusicData): Boolean {
        // The lookup matches both the music id and the category id, so a record saved for the same
        // id under another category does not count.
        val musicDao = SQLDatabase.getInstance().musicDownloadDao()
        val downloadData =
            musicDao.queryDownloadData(musicId = musicData.id, musicCategoryId = musicData.categoryId)
        return downloadData != null
    }

    /**
     * Keeps only the hue and forces saturation to 0.3 and lightness to 0.5. Example: opaque pure
     * red gives roughly (166, 89, 89).
     */
    fun getColorPair(color: Int): Pair<Int, Int> {

        //color转hsl
        val outHsl = FloatArray(3)
        ColorUtils.colorToHSL(color, outHsl)

        //饱和度30 亮度50
        outHsl[1] = 30 / 100f
        outHsl[2] = 50 / 100f

        // HSLToColor returns an opaque color, so the input's alpha is dropped. The second color of
        // the pair is the same RGB with alpha 178 of 255, about 70 %.
        val pair1 = ColorUtils.HSLToColor(outHsl)
        val resultColor = pair1

        return Pair(
            resultColor,
            Color.argb(
                178,
                Color.red(resultColor),
                Color.green(resultColor),
                Color.blue(resultColor))
        )
    }


    /** Same as [downloadMusic]. */
    fun download(data: MusicData) = downloadMusic(data)

    //专辑下载
    fun downloadMusic(
        musicData: MusicData,
    ) {
        // Always true, so every successful download is also passed to saveAudioToMediaStore.
        val exposeToMediaStore = true
        ioScope.launch {
            // A second call for a track that is already downloading returns silently and emits
            // nothing.
            if (!downloadingIds.add(musicData.id)) return@launch

            DownLoadManager.download(
                musicData.downloadTag,
                musicData.url,
                BreatheSoundCacheUtil.getStorageDirPath("music_aids"),
                musicData.saveName,
                true,
                object : OnDownLoadListener {
                    override fun onDownLoadStart() {}

                    override fun onDownLoadError(url: String?, error: Throwable?) {
                        // The id is removed before the failure toast and emit, so a retry can
                        // start before collectors receive the result.
                        downloadingIds.remove(musicData.id)

                        ioScope.launch {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort(
                                    CtxActivityManger.getTopActivity()?.getString(R.string.string_download_failed)
                                )
                            }

                            // Emitted from a new ioScope coroutine, so the result reaches
                            // collectors asynchronously, after the callback has returned.
                            mutableDownloadFlow.emit(
                                MusicDownloadResult(
                                    data = musicData,
                                    success = false
                                )
                            )
                        }
                    }

                    override fun onDownLoadProgress(
                        progress: Int,
                        downLoadLength: Long,
                        contentLength: Long,
                    ) {
                    }

                    override fun onDownLoadSuccess(
                        size: Long,
                        localPath: String?,
                        localName: String?,
                    ) {
                        // Freed first, as in the error path, so a new download of the same track
                        // can start before the success is reported.
                        downloadingIds.remove(musicData.id)

                        ioScope.launch {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort(
                                    CtxActivityManger.getTopActivity()?.getString(R.string.string_download_completed)
                                )
                            }

                            // Runs before the emit, so a collector that queries the database on
                            // success finds the record.
                            saveMusicDownloadedStatus(musicData)


                            if (exposeToMediaStore) {
                                // Uses the track's saveFullPath, not the localPath reported by the
                                // callback.
                                FileExposedUtils.saveAudioToMediaStore(musicData.saveFullPath)
                            }

                            mutableDownloadFlow.emit(
                                MusicDownloadResult(
                                    data = musicData,
                                    success = true
                                )
                            )
                        }
                    }

                },
            )
        }
    }

    /**
     * Carries the same MusicData instance that was passed in; on success its isDownloaded is
     * already true.
     */
    class MusicDownloadResult(val data: MusicData, val success: Boolean)


    /**
     * If a row already exists, this returns early after setting the instance's downloaded flag.
     */
    private suspend fun saveMusicDownloadedStatus(musicData: MusicData) {
        /**
         * Set before the lookup, so the instance shows as downloaded even when a matching row
         * already exists.
         */
        musicData.isDownloaded = true
        if (isMusicDownload(musicData)) return
        val musicDao = SQLDatabase.getInstance().musicDownloadDao()
        val downloadEntity = MusicDownloadEntity(
            musicId = musicData.id,
            musicCategoryId = musicData.categoryId,
        )
        musicDao.insertOrUpdate(downloadEntity)
    }
}
