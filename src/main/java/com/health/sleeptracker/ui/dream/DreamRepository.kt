/*
 * Supplies dream lists and dream details to the dream screens, reading local storage first and
 * falling back to the network. The list is cached as one MMKV object per language and refreshed at
 * most once a day. Details are stored in the SQL database by dream id and language. Shown and read
 * dream ids are kept in memory, persisted per language through the setters, and used by
 * getRecommendDreamList to pick unread dreams.
 */
package com.health.sleeptracker.ui.dream

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.DreamEntity
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.DreamDetailReq
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.network.entity.resp.DreamDetail
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DreamRepository {
    private const val SAVE_DREAM_LIST_TIME = "key_save_dream_list_time"
    private const val KEY_READ_dream_LIST = "key_read_dream_list"
    private const val KEY_SHOWED_dream_LIST = "key_showed_dream_list"
    private const val KEY_READED_dream_LIST = "key_readed_dream_list"
    private const val CACHE_KEY = "Dream_Repository_CacheList_"

    /**
     * Loaded once when the object initialises; the key has no language suffix, so one timestamp
     * governs the list refresh for every language.
     */
    private var lastSyncTime: Long = MMKVUtils.getLong(SAVE_DREAM_LIST_TIME, false)
    /**
     * Filled from the KEY_READ_dream_LIST prefix at initialisation; getDreamList does not use this
     * field but declares a local of the same name.
     */
    val cacheList: ArrayList<Dream> = readShowedDreamList()
    @JvmField
    var showedDreamIds: ArrayList<String> = readShowedDreamIds()
    @JvmField
    var readedDreamIds: ArrayList<String> = readReadedDreamIds()

    /**
     * 读取已读的梦列表
     */
    private fun readShowedDreamList(): ArrayList<Dream> {
        var readArray = arrayListOf<Dream>()
        val p =
            "$KEY_READ_dream_LIST${LanguageUtils.currentLanguage()}"
        try {
            // Entries are expected as a count under p plus "_array_index" and one JSON value per
            // index under p plus that index, so a count of 3 reads keys p0, p1 and p2.
            val count = MMKVUtils.getInt(p + "_array_index", false)
            for (x in 0 until count) {
                val jsonString = MMKVUtils.getString(p + x, false)
                // Empty entries are skipped instead of being added as nulls.
                if (!TextUtils.isEmpty(jsonString)) {
                    readArray.add(
                        GsonUtils.getGson()
                            .fromJson(jsonString, object : TypeToken<Dream>() {}.type)
                    )
                }
            }
        } catch (e: Exception) {
            // Any read or parse failure ends the loop, and the entries parsed so far are still
            // returned.
            e.printStackTrace()
        }
        return readArray
    }

    /**
     * 读取已经展示过的梦的ID
     */
    private fun readShowedDreamIds(): ArrayList<String> {
        var readArray = arrayListOf<String>()
        val p =
            "$KEY_SHOWED_dream_LIST${LanguageUtils.currentLanguage()}"
        try {
            val count = MMKVUtils.getInt(p + "_array_index", false)
            for (x in 0 until count) {
                val jsonString = MMKVUtils.getString(p + x, false)
                if (!TextUtils.isEmpty(jsonString)) {
                    readArray.add(
                        GsonUtils.getGson()
                            .fromJson(jsonString, object : TypeToken<String>() {}.type)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return readArray
    }

    /**
     * 读取已经看过的梦的ID
     */
    private fun readReadedDreamIds(): ArrayList<String> {
        var readArray = arrayListOf<String>()
        val p =
            "$KEY_READED_dream_LIST${LanguageUtils.currentLanguage()}"
        try {
            val count = MMKVUtils.getInt(p + "_array_index", false)
            for (x in 0 until count) {
                val jsonString = MMKVUtils.getString(p + x, false)
                if (!TextUtils.isEmpty(jsonString)) {
                    readArray.add(
                        GsonUtils.getGson()
                            .fromJson(jsonString, object : TypeToken<String>() {}.type)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return readArray
    }

    /**
     * Keeps the given list itself as the field and persists it under the current language; later
     * edits to that list reach storage only on the next call.
     */
    fun setReadedDreamIds(readedDreamIds: ArrayList<String>) {
        DreamRepository.readedDreamIds = readedDreamIds
        MMKVUtils.putArray(
            KEY_READED_dream_LIST + LanguageUtils.currentLanguage(),
            readedDreamIds,
            false
        )
    }

    fun getShowedDreamIds(): ArrayList<String> = showedDreamIds

    fun setShowedDreamIds(showedDreamIds: ArrayList<String>) {
        DreamRepository.showedDreamIds = showedDreamIds
        MMKVUtils.putArray(
            KEY_SHOWED_dream_LIST + LanguageUtils.currentLanguage(),
            showedDreamIds,
            false
        )
    }

    suspend fun getDreamDetails(dreamId: Long): DreamDetail? {
        val sqlDatabase = (SQLDatabase.getInstance().dreamDao())
        val dreamEntity = sqlDatabase.queryDreamEntity(
            dreamId,
            LanguageUtils.currentLanguage()
        )

        //如果本地库中有这个数据，直接取出返回
        dreamEntity?.let {
            try {
                // A stored row that fails to parse is ignored, so the detail is fetched from the
                // network and inserted or updated again.
                val model =
                    GsonUtils.getGson().fromJson(dreamEntity.dreamDetail, DreamDetail::class.java)
                return model
            } catch (e: Exception) {
            }
        }

        //本地库中没有，从网络请求
        val dreamDetail = loadDreamDetailsFromNet(dreamId)

        // On a network failure nothing is stored, so the next call tries the network again.
        dreamDetail ?: return null

        //存入本地库
        SQLDatabase.getInstance().dreamDao().insertOrUpdate(
            DreamEntity(
                dreamId,
                GsonUtils.toJson(dreamDetail),
                System.currentTimeMillis(),
                LanguageUtils.currentLanguage()
            )
        )
        return dreamDetail
    }

    suspend fun getDreamList(): ArrayList<Dream> {
        val cacheList = MMKVUtils.getObject<ArrayList<Dream>>(
            CACHE_KEY + LanguageUtils.currentLanguage(),
            object : TypeToken<ArrayList<Dream>>() {},
            isCommon = true,
            default = { arrayListOf() })

        val copyList = arrayListOf<Dream>()
        // Callers get a fresh copy, so changes to the returned list never touch the cached object.
        copyList.addAll(cacheList)

        //本地已经有数据
        if (copyList.isNotEmpty()) {
            //如果已经超过一天了，重新拉取更新一下
            if (System.currentTimeMillis() - lastSyncTime > TimeUnit.DAYS.toMillis(1)) {
                // Cache older than one day, for example last synced 25 hours ago: the refresh is
                // awaited on the IO dispatcher, yet this call still returns the old copy and the
                // new list appears on the next call. A failed refresh leaves lastSyncTime
                // unchanged, so the next call retries.
                withContext(Dispatchers.IO) {
                    loadDreamListFromNet()?.let { list ->
                        lastSyncTime = System.currentTimeMillis()
                        MMKVUtils.putLong(lastSyncTime, SAVE_DREAM_LIST_TIME, false)
                        MMKVUtils.commitObject(
                            value = list,
                            key = "$CACHE_KEY${LanguageUtils.currentLanguage()}",
                            isCommon = true
                        )
                    }
                }
            }

            return copyList
        }

        //本地没有数据
        loadDreamListFromNet()?.let { list ->
            copyList.addAll(list)
            // Only a successful fetch sets the sync time and the cache; if the network fails, the
            // empty list is returned.
            lastSyncTime = System.currentTimeMillis()
            MMKVUtils.putLong(lastSyncTime, SAVE_DREAM_LIST_TIME, false)
            MMKVUtils.commitObject(
                value = list,
                key = "$CACHE_KEY${LanguageUtils.currentLanguage()}",
                isCommon = true
            )
        }

        return copyList
    }

    suspend fun getRecommendDreamList(dreamId: Long): ArrayList<Dream> {
        val allDreamList = getDreamList()

        //当前所有的dream里， 判断是不是全部阅读过。全部阅读过的话将已读保存的ID清除一下
        val hasUnReadDream = allDreamList.filter {
            // Keeps dreams other than the current one whose id, as a string, is not in
            // readedDreamIds.
            it.id != dreamId && !readedDreamIds.contains(it.id.toString())
        }

        //如果全部阅读过。全部阅读过的话将已读保存的ID清除一下
        if (hasUnReadDream.isEmpty()) {
            // Example: ids 1, 2 and 3 with dreamId 2 and read ids 1 and 3 leave nothing, so the
            // read ids are cleared and persisted as empty.
            setReadedDreamIds(arrayListOf())
        }

        val list = allDreamList.filter {
            // This second filter sees the replaced field, so after a reset it returns every dream
            // except the current one, in the example 1 and 3.
            it.id != dreamId && !readedDreamIds.contains(it.id.toString())
        }
        return ArrayList<Dream>().apply { addAll(list) }
    }

    private suspend fun loadDreamDetailsFromNet(dreamId: Long): DreamDetail? {
        val resp =
            NetApi.instance
                .request {
                    getDreamAnalysisDetail(
                        DreamDetailReq(
                            dreamId
                        )
                    )
                }

        // A detail is returned only when there is no error and both the response and its data are
        // non-null; every other case yields null.
        if (null == resp.error && null != resp.response) {
            resp.response?.data?.let {
                return it.dreamDetail
            }
        }
        return null
    }

    private suspend fun loadDreamListFromNet(): ArrayList<Dream>? {
        return NetApi.instance.request { getDreamAnalysisList() }
            .run {
                if (null == this.error && null != this.response) {
                    this.response?.data?.let {
                        // Because run and let are inline, this return exits loadDreamListFromNet
                        // itself, not just the lambda.
                        return it.list
                    }
                }
                return null
            }
    }

    /**
     * Row models for BaseRecyclerViewAdapterHelper multi-type adapters, where itemType selects the
     * view type of each row.
     */
    class DreamMulti(
        override val itemType: Int,
        val dream: Dream? = null,
        val spanCount: Int = 1
    ) :
        MultiItemEntity

    /**
     * Apart from itemType, every field has a default: text defaults to an empty string and all
     * other fields to null.
     */
    class DreamContentMulti(
        override val itemType: Int,
        val title: String? = null,
        val subtitle: String? = null,
        val content: String? = null,
        val text: String = "",
        val dream: Dream? = null,
        val imgUrl: String? = null,
        val adPositionKey: String? = null
    ) :
        MultiItemEntity
}
