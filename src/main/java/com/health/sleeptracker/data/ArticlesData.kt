/*
 * Serves articles from a cache held in CacheControl and persisted with MMKV. It fetches from the
 * network when the cache is empty or was filled for a different system language, and refreshes in
 * the background once the cache is older than a day. loadAllArticles is the shared source:
 * loadArticlesList filters its result by type, and loadPushArticles picks one article for a
 * notification. Read ids and pushed ids are persisted lists, and each is cleared once it covers
 * every candidate so that selection can start over. Article details are fetched per id and are not
 * cached.
 */
package com.health.sleeptracker.data

import com.blankj.utilcode.util.LanguageUtils
import com.bumptech.glide.Glide
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.req.ArticlesDetailReq
import com.health.sleeptracker.network.entity.req.ArticlesReq
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.network.entity.resp.ArticlesDetailResponse
import com.health.sleeptracker.network.entity.resp.ArticlesResponse
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.ioScope
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

object ArticlesData {
    /**
     * Keeps only articles whose type is among the given values, so an empty array yields an empty
     * list.
     */
    suspend fun loadArticlesList(types: Array<Int>): ArrayList<Articles> {
        val all = loadAllArticles()
        return all.filterTo(ArrayList()) { it.type in types }
    }


    suspend fun loadArticlesDetails(articleId: Int): Articles? {
        val (response, exception) = NetApi.instance.get {
            getArticleDetail(ArticlesDetailReq(articleId))
        }
        // Returns null on any request error or when the response carries no data.
        return if (exception == null && response?.data != null) {
            response.data!!.articles
        } else {
            null
        }
    }

    /**
     * Returns null both when the request fails and when the list is absent, and callers treat null
     * as a reason to keep the old cache.
     */
    private suspend fun loadBaseServer(
        types: Array<Int>
    ): ArrayList<Articles>? = NetApi.instance.get {
        getArticleList(ArticlesReq(types))
    }.let { (response, throwable) ->
        if (throwable == null && response != null) response.data?.list else null
    }


    /**
     * Runs on ioScope, so the id may not be in readNewsIds right after this returns. Locking on
     * the object serialises concurrent saves, so two copy-and-add steps cannot drop an id.
     */
    fun saveId(articleId: Int) {
        ioScope.launch {
            synchronized(ArticlesData) {
                CacheControl.apply {
                    if (!readNewsIds.contains(articleId)) {
                        // Builds a new list and assigns it, rather than mutating the list that
                        // CacheControl currently holds.
                        val newList = ArrayList(readNewsIds).apply { add(articleId) }
                        readNewsIds = newList
                        MMKVUtils.putArray("KEY_READ_NEWS_IDS", newList, false)
                    }
                }
            }
        }
    }

    /**
     * Candidates are tried in order: unread and unpushed, then unread, then unpushed, and finally
     * any article after the pushed list is cleared. Each candidate needs a non-empty image URL.
     * For example, with articles 1, 2 and 3, where 1 is read and 2 and 3 are pushed, the first
     * filter is empty and the second gives [2, 3], so 2 is pushed.
     */
    suspend fun loadPushArticles(): Articles? {
        val result = loadAllArticles()

        var readIds = CacheControl.readNewsIds
        var sendIds = CacheControl.pushedArticleIds

        // 先过滤掉没阅读的，并且没发过通知的
        var filterList = result.filter { data ->
            (data.id !in readIds && data.id !in sendIds) && !data.imgUrl.isNullOrEmpty()
        }

        // 判断是否有没阅读的新闻，有的话，就只从没阅读的新闻中拿一条进行推送，记录下来已经发过了
        if (filterList.isEmpty()) {
            filterList = result.filter { data ->
                data.id !in readIds && !data.imgUrl.isNullOrEmpty()
            }
        }

        // 如果没阅读的都发光了，那就拿没发通知的，发出去
        if (filterList.isEmpty()) {
            filterList = result.filter { data ->
                data.id !in sendIds && !data.imgUrl.isNullOrEmpty()
            }
        }

        // 如果都发完成了，那就清空缓存的id，重新发
        if (filterList.isEmpty()) {
            sendIds = arrayListOf()
            CacheControl.pushedArticleIds = sendIds
            MMKVUtils.putArray("KEY_PUSHED_ARTICLES_IDS", sendIds, false)
            // 清空完之后，重新执行一遍逻辑
            filterList = result.filter { data ->
                data.id !in sendIds && !data.imgUrl.isNullOrEmpty()
            }
        }

        // Once the pushed list is cleared, the last filter only requires an image URL, so this is
        // reached only when no article has one.
        if (filterList.isEmpty()) {
            return null
        }

        // 只取第一条加载图片，图片加载失败时仍然推送这一条
        var pushArticle: Articles? = null
        // Only the first candidate is used. The Glide get call blocks until the bitmap loads or
        // fails, and on failure the article is still returned, only without a bitmap.
        filterList.forEach {
            try {
                if (pushArticle == null) {
                    pushArticle = it
                    logDebug("loadPushArticles img ${it.imgUrl} ${pushArticle?.id}")
                    val bmp = Glide.with(CTX.getAppContext())
                        .asBitmap()
                        .load(pushArticle?.imgUrl)
                        .submit(500, 500)
                        .get()
                    pushArticle?.imageBmp = SoftReference(bmp)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logDebug("loadPushArticles bmp ${e.message}")
            }
        }

        if (pushArticle == null) {
            return null
        }

        // Appends the chosen id to the stored pushed list and persists it, so later calls prefer
        // other articles.
        sendIds = ArrayList(CacheControl.pushedArticleIds).apply { add(pushArticle!!.id) }
        CacheControl.pushedArticleIds = sendIds
        MMKVUtils.putArray("KEY_PUSHED_ARTICLES_IDS", sendIds, false)

        return pushArticle
    }


    /**
     * Works on a copy of the cached list. The timestamp and language are saved even when the fetch
     * fails, so a failed fetch with an empty cache returns an empty list.
     */
    suspend fun loadAllArticles(): ArrayList<Articles> {
        val allData = arrayListOf<Articles>().apply { addAll(CacheControl.cachedArticles) }
        // Defaults to the current system language, so on first run only an empty cache triggers
        // the blocking fetch.
        val localLang = MMKVUtils.getStringWithDefault("ArticlesData_Request_Language", LanguageUtils.getSystemLanguage().language, true)

        if (allData.isEmpty() || localLang != LanguageUtils.getSystemLanguage().language) {
            logDebug("sys language ${LanguageUtils.getSystemLanguage().language}  $localLang")
            val types = ArticlesType.values().map { it.value }.toTypedArray()
            val artData = loadBaseServer(types)
            CacheControl.lastArticlesTime = System.currentTimeMillis()
            MMKVUtils.putLong(CacheControl.lastArticlesTime, "KEY_LAST_ARTICLES_TIME_0711", false)
            MMKVUtils.putString("ArticlesData_Request_Language", LanguageUtils.getSystemLanguage().language, true)

            artData?.let {
                allData.clear()
                allData.addAll(it) // 更新内存中的数据
                CacheControl.cachedArticles = arrayListOf<Articles>().apply { addAll(it) } // 更新内存中的数据
                MMKVUtils.putArray("KEY_CACHE_ARTICLES_0711", CacheControl.cachedArticles, true) // 保存结果到本地
            }
        } else if (System.currentTimeMillis() - CacheControl.lastArticlesTime > TimeUnit.DAYS.toMillis(1)) {
            ioScope.launch {
                // 缓存超过一天，后台刷新
                val types = ArticlesType.values().map { it.value }.toTypedArray()
                val response = loadBaseServer(types)
                CacheControl.lastArticlesTime = System.currentTimeMillis()
                MMKVUtils.putLong(CacheControl.lastArticlesTime, "KEY_LAST_ARTICLES_TIME_0711", false)

                response?.let {
                    CacheControl.cachedArticles = arrayListOf<Articles>().apply { addAll(it) } // 更新内存中的数据
                    MMKVUtils.putArray("KEY_CACHE_ARTICLES_0711", CacheControl.cachedArticles, true) // 保存结果到本地
                }
            }
        }
        // When every returned article is already read, or the list is empty, the read ids are
        // cleared so all articles count as unread again.
        val noReadList = allData.filter { it.id !in CacheControl.readNewsIds }

        val shouldResetReadIds = noReadList.isEmpty()
        if (shouldResetReadIds) {
            CacheControl.readNewsIds = arrayListOf()
            MMKVUtils.putArray("KEY_READ_NEWS_IDS", CacheControl.readNewsIds, false) // 清空本地数据
        }
        return allData
    }
    /**
     * Searches only the in-memory cache, with no network call, and returns null if the id is
     * absent.
     */
    fun findArticleById(recommendedArticles: Int): Articles? =
        CacheControl.cachedArticles.filter { it.id == recommendedArticles }.firstOrNull()
}
