package com.health.sleeptracker.data

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.R
import com.health.sleeptracker.network.news.NewsApi
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.network.news.entity.NewsInfoList
import com.health.sleeptracker.network.news.entity.NewsInfoListResp
import com.health.sleeptracker.network.news.entity.NewsInfoReq
import com.health.sleeptracker.network.news.entity.NewsInfoResp
import com.health.sleeptracker.network.news.entity.RecommendNewsReq
import com.health.sleeptracker.utils.MMKVUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The news feed: pages of recommended health (or hot) news from the News API, one article's full
 * text, and the last fetched page kept as a local fallback. Lists are made of [NewsLocalBean] rows
 * (a news item or a native-ad slot).
 */
object NewsData {
    /** type is the News API's list type; health news is top category 13. */
    enum class NewsType(val type: Int, val topCategoryId: Int?) {
        Health(1, 13),
        Hot(2, null)
    }

    /** Row kinds of the news lists (items and native-ad slots). */
    enum class NewsItemType {
        DATA, NEWS_PLAIN, NEWS_ALT, DIVIDER, EMPTY,
        AD_Native, AD_Native1, AD_Native1_Light, AD_Native9, AD_Native9_1;

        val isAd: Boolean get() = name.startsWith("AD_")
    }

    /** One row of a news list; ad rows carry the ad's running number in [adIndex]. */
    class NewsLocalBean(
        val type: NewsItemType,
        val info: NewsInfo? = null,
        val isStored: Boolean = false,
        val adIndex: Int = 0
    ) {
        var isRead: Boolean = false

        val isAd: Boolean get() = type.isAd
        val newsInfo: NewsInfo? get() = info
        val itemType: NewsItemType get() = type
        /** Row key for ad placements: the ad slot's index (ad rows carry no article). */
        val id: Int get() = adIndex
    }

    /** Row kinds of an article's body; value is the adapter's view type. */
    enum class ContentItemType(val value: Int) {
        TEXT(0), IMAGE(1), AD(2)
    }

    /** One piece of an article's body: a text line, an image url, or an ad slot for [placement]. */
    class NewsContentMulti(
        val type: ContentItemType,
        val content: String,
        val placement: String = ""
    ) : MultiItemEntity {
        override val itemType: Int get() = type.value
    }

    /** One page of a list; [cursor] asks for the next page (null or empty when there is none). */
    class NewsPage(val cursor: String?, val items: List<NewsLocalBean>) {
        val token: String get() = cursor ?: ""
        val list: List<NewsInfo> get() = items.mapNotNull { it.info }
    }

    /** The cached list shown while offline. */
    class LocalData(val beans: List<NewsLocalBean>)

    /** Icons shown by text-only news rows, cycled by position. */
    val placeholderIcons: Map<Int, Int> = mapOf(
        0 to R.drawable.ic_news_placeholder_1,
        1 to R.drawable.ic_news_placeholder_2,
        2 to R.drawable.ic_news_placeholder_3
    )

    private fun cacheKey(type: NewsType) = "key_news_local_list_${type.name}"

    private fun toPage(resp: NewsInfoListResp): NewsPage =
        NewsPage(resp.token, resp.list.orEmpty().map { NewsLocalBean(NewsItemType.DATA, it) })

    /** One page of recommended news after [cursor] (null = first page); null on failure. */
    suspend fun fetchNewsList(type: NewsType, cursor: String?): NewsPage? {
        val resp = loadNewsList(cursor, type) ?: return null
        if (cursor.isNullOrEmpty() && !resp.list.isNullOrEmpty()) {
            MMKVUtils.putString(cacheKey(type), GsonUtils.toJson(resp.list), false)
        }
        return toPage(resp)
    }

    /** One page of hot news for pushes. */
    suspend fun fetchHotNewsList(cursor: String?): NewsPage? =
        loadPushList(cursor)?.let { toPage(it) }

    /** One article with its full text; null on failure. */
    suspend fun fetchNewsInfo(newsId: Long): NewsInfoResp? = loadNewsInfo(newsId)

    suspend fun fetchNewsDetail(newsId: Long): NewsInfo? = fetchNewsInfo(newsId)?.newsInfo

    /** The first page, from the network or else the last cached one; null when neither exists. */
    suspend fun loadLocalData(type: NewsType, cursor: String?): LocalData? {
        val page = fetchNewsList(type, cursor)
        if (page != null && page.items.isNotEmpty()) {
            return LocalData(page.items)
        }
        val json = MMKVUtils.getString(cacheKey(type), false)
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            val list: List<NewsInfo> = GsonUtils.getGson().fromJson(json, object : TypeToken<List<NewsInfo>>() {}.type)
            LocalData(list.map { NewsLocalBean(NewsItemType.DATA, it) })
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun loadNewsList(keyword: String?, type: NewsType?): NewsInfoListResp? {
        val newsType = type ?: NewsType.Health
        val result = NewsApi.instance.request {
            recommendNews(RecommendNewsReq(keyword, newsType.type, newsType.topCategoryId))
        }
        return if (result.error == null) result.response?.data else null
    }

    private suspend fun loadPushList(pushKey: String?): NewsInfoListResp? {
        val result = NewsApi.instance.request { newsForPush(NewsInfoList(2, pushKey)) }
        return if (result.error == null) result.response?.data else null
    }

    private suspend fun loadNewsInfo(newsId: Long): NewsInfoResp? {
        val result = NewsApi.instance.request { newsInfo(NewsInfoReq(newsId)) }
        return if (result.error == null) result.response?.data else null
    }

    // Entry points with an explicit continuation (the form the compiled state machines in this
    // package call); each runs the suspend function above.

    fun getNewsInfo(newsId: Long, completion: Continuation<Any?>): Any? =
        suspend { fetchNewsDetail(newsId) as Any? }.startCoroutineUninterceptedOrReturn(completion)

    fun getNewsList(keyword: String?, type: NewsType?, completion: Continuation<Any?>): Any? =
        suspend { fetchNewsList(type ?: NewsType.Health, keyword) as Any? }.startCoroutineUninterceptedOrReturn(completion)

    fun requestNewsInfo(newsId: Long, completion: Continuation<Any?>): Any? =
        suspend { loadNewsInfo(newsId) as Any? }.startCoroutineUninterceptedOrReturn(completion)

    fun requestNewsList(keyword: String?, type: NewsType?, completion: Continuation<Any?>): Any? =
        suspend { loadNewsList(keyword, type) as Any? }.startCoroutineUninterceptedOrReturn(completion)

    fun requestNewsPushList(pushKey: String?, completion: Continuation<Any?>): Any? =
        suspend { loadPushList(pushKey) as Any? }.startCoroutineUninterceptedOrReturn(completion)
}
