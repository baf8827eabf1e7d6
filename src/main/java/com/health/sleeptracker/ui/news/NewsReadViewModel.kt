/*
 * Pages stored news out of the local database, turns each row's JSON back into a NewsInfo and
 * mixes in native ad rows, then publishes each page through a shared flow. It can also clear the
 * stored news. loadData keeps paging state across calls in pageIndex, itemCount and adCount, and a
 * refresh resets all three. The loading flag drops calls that arrive while a page is still in
 * progress. Ad slots depend on the running itemCount, so they carry on across page boundaries
 * instead of restarting on each page.
 */
package com.health.sleeptracker.ui.news

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class NewsReadViewModel : BaseViewModel() {
    /**
     * success turns false only when the query returns null, and hasMore turns false on a failed or
     * empty page, in which case items stays null.
     */
    data class PageData(
        var success: Boolean = false,
        var hasMore: Boolean = false,
        var refresh: Boolean = false,
        var items: ArrayList<NewsData.NewsLocalBean>? = null
    )

    private var loading = false
    private var itemCount = 0
    /**
     * Numbers ad rows from 1 across pages, giving each ad row its own adIndex.
     */
    private var adCount = 0

    /**
     * With no replay, a page that is emitted while nothing is collecting is lost.
     */
    private val pageFlow = MutableSharedFlow<PageData>()
    val pages = pageFlow.asSharedFlow()
    val pageSize = 12
    var pageIndex = 1

    private val deleteFlow = MutableSharedFlow<Boolean>()
    val deleteEvents = deleteFlow.asSharedFlow()

    fun loadData(refresh: Boolean) {
        if (loading) {
            return
        }
        // Set before launching, so a second call made before this coroutine finishes returns at
        // once.
        loading = true
        viewModelScope.launch(Dispatchers.IO) {
            if (refresh) {
                pageIndex = 1
                itemCount = 0
                adCount = 0
            }
            val newsDao = SQLDatabase.getInstance().newsDao()
            // The offset is (pageIndex - 1) * pageSize, so pageIndex 3 with a size of 12 skips 24
            // rows and asks for rows 25 to 36.
            val newsList = newsDao.queryNewsByPage(pageSize, (pageIndex - 1) * pageSize)
            val pageNext = pageIndex + 1
            // pageIndex moves on before the result is checked, so a failed or empty query still
            // advances the offset.
            pageIndex = pageNext
            val pageData = PageData().apply {
                success = true
                hasMore = true
                this.refresh = refresh
                items = null
            }
            if (newsList == null) {
                pageData.success = false
                pageData.hasMore = false
            } else {
                val list = arrayListOf<NewsData.NewsLocalBean>()
                newsList.forEach { entity ->
                    list.add(
                        NewsData.NewsLocalBean(
                            NewsData.NewsItemType.DATA,
                            GsonUtils.getGson().fromJson(entity.newsContent, NewsInfo::class.java),
                            isStored = true
                        )
                    )
                    // a native ad after every third news item
                    if ((itemCount + 1) % 3 == 0) {
                        // itemCount is counted across pages: if it is 2 on entry, the first item
                        // of the page is the third overall and gets the ad slot. When canShowAd
                        // refuses, that slot is skipped and is not tried again.
                        if (AdControl.canShowAd(ADType.NATIVE, "News_Read_List_")) {
                            list.add(
                                NewsData.NewsLocalBean(
                                    NewsData.NewsItemType.AD_Native1,
                                    adIndex = ++adCount
                                )
                            )
                        }
                    }
                    // Incremented after the check, so the check above tests the 1-based position
                    // of the current item.
                    itemCount++
                }
                // short pages still get one native ad
                if (list.isNotEmpty() && list.size < 3 && AdControl.canShowAd(ADType.NATIVE, "News_Read_List_")) {
                    // list.size counts ad rows too, so a page of one or two items gets one more
                    // ad, numbered after any ad already placed in it.
                    adCount++
                    list.add(
                        NewsData.NewsLocalBean(
                            NewsData.NewsItemType.AD_Native1,
                            adIndex = adCount
                        )
                    )
                }
                if (list.isEmpty()) {
                    // An empty page still has success true, but it reports that there is nothing
                    // more to load.
                    pageData.hasMore = false
                } else {
                    pageData.items = list
                }
            }
            pageFlow.emit(pageData)
            // Cleared only after the emit returns, so a new load can start only after the current
            // page has been handed to the flow.
            loading = false
        }
    }

    fun delete() {
        viewModelScope.launch {
            val newsDao = SQLDatabase.getInstance().newsDao()
            newsDao.deleteAll()
            // Emits true only after deleteAll has returned, so observers learn about the cleared
            // table after it is cleared.
            deleteFlow.emit(true)
        }
    }
}
