/*
 * Loads health news on the IO dispatcher and publishes the results through three shared flows:
 * pages of list items, a single news detail, and a recommendation list. The list loader and the
 * recommendation loader share the cursor, itemCount and adIndex fields, so running both on one
 * model moves the same paging position and ad numbering. Both loaders place native-ad placeholder
 * beans between news items when AdControl allows it, numbering each bean from adIndex. The flows
 * are MutableSharedFlow with no replay, so an emission reaches only the collectors that are active
 * at that moment.
 */
package com.health.sleeptracker.ui.news

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.data.NewsData.NewsItemType
import com.health.sleeptracker.data.NewsData.NewsLocalBean
import com.health.sleeptracker.data.NewsData.NewsType
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.NewsEntity
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class NewsViewModel : BaseViewModel() {

    /**
     * loaded is false only when the fetch failed. hasContent is false on failure, on an empty
     * page, or when there is no next cursor. items is set only when hasContent stays true.
     */
    data class PageData(
        var loaded: Boolean = false,
        var hasContent: Boolean = false,
        var refresh: Boolean = false,
        var items: ArrayList<NewsLocalBean>? = null,
    ) {
        override fun toString(): String = ""
    }

    /**
     * Null requests the first page; after each list fetch it is replaced by the response's cursor.
     */
    var cursor: String? = null
    /**
     * Counts the news items placed since the last reset and drives the spacing of the ads across
     * pages.
     */
    var itemCount = 0
    /**
     * Pre-incremented before each ad bean is created, so the first ad after a reset gets 1.
     */
    var adIndex = 0
    var loading = false

    private val mutablePageData = MutableSharedFlow<PageData>()
    val pageData = mutablePageData.asSharedFlow()

    private val mutableNewsInfo = MutableSharedFlow<NewsInfo>()
    val newsInfo = mutableNewsInfo.asSharedFlow()

    private val mutableRecommendList = MutableSharedFlow<ArrayList<NewsLocalBean>>()
    val recommendList = mutableRecommendList.asSharedFlow()

    /**
     * Content that is missing, or whose length differs from contentTotalLength, counts as partial.
     * In that case the full detail is fetched and emitted uncached, and nothing is emitted if the
     * fetch fails. For example, 120 characters of a 4000-character article triggers a fetch.
     * Complete content is stored as JSON with the current time and then emitted.
     */
    fun loadNewsInfo(info: NewsInfo?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (info == null) return@launch
            val content = info.content
            if (content == null || content.length != info.contentTotalLength) {
                val fetchedInfo = NewsData.fetchNewsDetail(info.newsId)
                if (fetchedInfo != null) {
                    mutableNewsInfo.emit(fetchedInfo)
                }
                return@launch
            }
            SQLDatabase.getInstance().newsDao().insertOrUpdate(
                NewsEntity(info.newsId, GsonUtils.toJson(info), System.currentTimeMillis())
            )
            mutableNewsInfo.emit(info)
        }
    }

    /** Loads the first page (refresh) or the next one; keyword starts each native ad placement key. */
    fun loadData(refresh: Boolean, keyword: String) = loadData(this, refresh, keyword)

    companion object {

        fun loadData(model: NewsViewModel, refresh: Boolean, keyword: String) {
            // loading is set before the coroutine starts, so a second call made before the first
            // emits returns at once.
            if (model.loading) return
            model.loading = true

            model.viewModelScope.launch(Dispatchers.IO) {
                val source: NewsDetailsActivity.Companion.Source? = null
                if (refresh) {
                    model.cursor = null
                    model.itemCount = 0
                    model.adIndex = 0
                }
                val items: ArrayList<NewsLocalBean>
                val newsList = NewsData.fetchNewsList(NewsType.Health, model.cursor)
                val result = PageData()
                result.loaded = true
                result.hasContent = true
                result.refresh = refresh
                result.items = null
                // The cursor is overwritten even when the fetch fails, which leaves it null.
                model.cursor = newsList?.cursor
                if (newsList == null) {
                    result.loaded = false
                    result.hasContent = false
                } else {
                    items = ArrayList()
                    for (item in newsList.items) {
                        items.add(item)
                        val adType: NewsItemType = if (source == NewsDetailsActivity.Companion.Source.WEATHER) {
                            NewsItemType.AD_Native1_Light
                        } else {
                            NewsItemType.AD_Native9
                        }
                        // The ad check runs after each news item is added and before itemCount is
                        // incremented. After a refresh this gives news1, ad1, news2 to news7, ad2
                        // (at itemCount 6), news8 to news13, ad3 (at 12), and so on. Because
                        // itemCount is not reset between pages, the spacing carries on into the
                        // next page.
                        if (model.itemCount == 0 && AdControl.canShowAd(ADType.NATIVE, keyword)) {
                            items.add(NewsLocalBean(adType, null, false, ++model.adIndex))
                        }
                        // a native ad after every 6 news items
                        if (model.itemCount != 0 && model.itemCount % 6 == 0) {
                            if (AdControl.canShowAd(ADType.NATIVE, keyword)) {
                                items.add(NewsLocalBean(adType, null, false, ++model.adIndex))
                            }
                        }
                        model.itemCount++
                    }

                    result.loaded = true
                    // A page with no next cursor is reported as having no content, and its fetched
                    // items are dropped.
                    if (newsList.cursor == null || newsList.cursor.isEmpty() || items.isEmpty()) {
                        result.hasContent = false
                    } else {
                        result.items = items
                    }
                }
                model.mutablePageData.emit(result)
                // Cleared only after emit returns, and emit waits for the active collectors, so
                // the next load can start only after delivery.
                model.loading = false
            }
        }

        fun loadRecommendData(model: NewsViewModel) {
            val list = ArrayList<NewsLocalBean>()
            // up to 20 items, fetching at most 3 pages
            loadRecommendPage(model, list, 20, 1, 3)
        }

        // Each further page runs in a newly launched coroutine and keeps appending to the same
        // list.
        private fun loadRecommendPage(model: NewsViewModel, list: ArrayList<NewsLocalBean>, pageSize: Int, pageIndex: Int, retryTimes: Int) {
            model.viewModelScope.launch(Dispatchers.IO) {
                val newsList = NewsData.fetchNewsList(NewsType.Health, model.cursor)
                // Only the counters are reset on the first page, not the cursor, so
                // recommendations continue from wherever the list loader's cursor stands.
                if (pageIndex == 1) {
                    model.itemCount = 0
                    model.adIndex = 0
                }
                val newsItems = newsList?.items
                if (newsItems != null) {
                    for (item in newsItems) {
                        if (!item.isAd) {
                            if (model.itemCount == 0 && AdControl.canShowAd(ADType.NATIVE, "")) {
                                list.add(NewsLocalBean(NewsItemType.AD_Native1, null, false, ++model.adIndex))
                            }
                            list.add(item)
                            // Together with the leading ad, this gives ad1, n1 to n6, ad2, n7 to
                            // n12, ad3, and so on. With pageSize 20, the list stops after n17: 17
                            // news items plus 3 ads.
                            if ((model.itemCount + 1) % 6 == 0 && AdControl.canShowAd(ADType.NATIVE, "")) {
                                list.add(NewsLocalBean(NewsItemType.AD_Native1, null, false, ++model.adIndex))
                            }
                            // The size counts ads too, and the break skips the itemCount increment
                            // for the last item.
                            if (list.size >= pageSize) {
                                break
                            }
                            model.itemCount++
                        }
                    }
                }
                logDebug("recommendList======================${list.size}")
                // Another page is fetched only when the list is still short, fewer than retryTimes
                // pages have been read, and the cursor actually changed. With retryTimes 3, at
                // most pages 1 to 3 are read.
                if (list.size < pageSize && pageIndex < retryTimes && model.cursor != newsList?.cursor) {
                    model.cursor = newsList?.cursor
                    loadRecommendPage(model, list, pageSize, pageIndex + 1, retryTimes)
                } else {
                    model.cursor = newsList?.cursor
                    model.mutableRecommendList.emit(list)
                }
            }
        }
    }
}
