/*
 * Loads an article's detail and its recommendation list over the network and publishes the results
 * through LiveData for the screen to observe. loadDetail writes the fetched title back into the
 * passed SleepArticles, then posts the content to detail or a failure code to errorCode.
 * loadRecommend fetches the category's article list and drops ids already stored in
 * SleepArticlesRepository.readedAndPushed. It appends a header, article rows and native-ad rows to
 * the caller's list, then posts that list. setRead adds to that same stored set, so articles
 * marked read drop out of later recommendation lists.
 */
package com.health.sleeptracker.ui.sleep.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.android.coroutinehttp.lib.ApiException
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.model.InfoDetailBean
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.SleepArticleListReq
import com.health.sleeptracker.network.entity.req.SleepArticleReq
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class FaqDetailViewModel : BaseViewModel() {

    /**
     * Holds ApiException's code for API failures, or -1 for any other exception.
     */
    val errorCode = MutableLiveData<Int>()
    val detail = MutableLiveData<String>()
    val recommendList = MutableLiveData<ArrayList<InfoDetailBean<*>>>()

    fun loadDetail(sleepArticles: SleepArticles) {
        viewModelScope.launch {
            val result = NetApi.request { getGuideDetail(SleepArticleReq(sleepArticles.id)) }
            if (result.exception == null) {
                result.data?.let {
                    // The caller's SleepArticles is changed in place; a missing guide yields an
                    // empty title and empty content rather than null.
                    sleepArticles.title = it.guide?.title ?: ""
                    detail.value = it.guide?.content ?: ""
                }
            }
            result.exception?.let {
                errorCode.value = if (it is ApiException) {
                    it.code
                } else {
                    -1
                }
            }
        }
    }

    /**
     * The given list is appended to, never cleared, and that same instance is posted to
     * recommendList; a failed request or null data posts nothing.
     */
    fun loadRecommend(
        guideCategoryType: Int,
        list: ArrayList<InfoDetailBean<*>>,
        currentGuideId: Int,
        adInterval: Int,
    ) {
        viewModelScope.launch {
            val result = NetApi.request { getGuideList(SleepArticleListReq(guideCategoryType)) }
            if (result.exception == null) {
                result.data?.let { resp ->
                    val readedAndPushed = SleepArticlesRepository.readedAndPushed
                    var unRead = resp.list?.filter { article ->
                        !readedAndPushed.contains(article.id.toString())
                    }
                    // Category 3 with nothing left unread: reset the history, keeping only the current article
                    if (guideCategoryType == 3 && (unRead == null || unRead.isEmpty())) {
                        // Collecting the ids into a separate list before removing avoids changing
                        // readedAndPushed while iterating it; afterwards only currentGuideId
                        // remains, so the second filter returns every article except the current
                        // one.
                        readedAndPushed.filter {
                            it != currentGuideId.toString()
                        }.forEach {
                            readedAndPushed.remove(it)
                        }
                        readedAndPushed.add(currentGuideId.toString())
                        SleepArticlesRepository.setReadedAndPushed(readedAndPushed)
                        unRead = resp.list?.filter { article ->
                            !readedAndPushed.contains(article.id.toString())
                        }
                    }
                    unRead?.let { unReadList ->
                        if (unReadList.isNotEmpty()) {
                            // The header (an optional ad row of type 10121, then a 525 row) is
                            // added only when at least one unread article exists.
                            with(CustomApp.flavor) {
                                val showName: String = when (guideCategoryType) {
                                    1 -> "FaqPostDetail_Recommend"
                                    3 -> "Animals_SciencePostDetail_Recommend"
                                    else -> "SleepArticlesDetail_Recommend"
                                }
                                if (AdControl.canShowAd(ADType.NATIVE, showName)) {
                                    list.add(InfoDetailBean<Any>(showName, 10121))
                                }
                                list.add(InfoDetailBean<Any>(525))
                            }
                        }
                        // This prefix gets a running number per inserted list ad, starting at 1.
                        val recommendListShowName: String = when (guideCategoryType) {
                            1 -> "FaqPostDetail_Recommend_List_"
                            3 -> "Animals_SciencePostDetail_Recommend_List_"
                            else -> "SleepArticlesDetail_Recommend_List_"
                        }
                        var index = 1
                        unReadList.forEachIndexed { i, it ->
                            list.add(InfoDetailBean<Any>(it, 530))
                            // adInterval must be non-zero, or the modulo throws. Example with
                            // adInterval 6 and 13 unread articles: ads go after items 6 and 12,
                            // named with suffixes 1 and 2.
                            if (AdControl.canShowAd(
                                    ADType.NATIVE,
                                    recommendListShowName
                                ) && (i + 1) % adInterval == 0
                            ) {
                                list.add(InfoDetailBean<Any>("$recommendListShowName${index}", 10013))
                                index++
                            }
                        }
                        // Lists too short for the interval may still get one trailing ad: with
                        // adInterval 6, integer division gives 3, so 4 or 5 unread articles get
                        // one ad, while 1 to 3 get none.
                        if (AdControl.canShowAd(ADType.NATIVE, recommendListShowName)
                            && unReadList.size < adInterval
                            && unReadList.size > adInterval / 2
                        ) {
                            list.add(InfoDetailBean<Any>("$recommendListShowName${index}", 10013))
                        }
                    }
                    // Posted even when nothing was unread, so the screen still receives whatever
                    // rows the caller had already put in the list.
                    recommendList.value = list
                }
            }
        }
    }

    /**
     * Ids are stored as strings; an id already present is skipped, so the set is saved only when
     * it changes.
     */
    fun setRead(article: SleepArticles) {
        viewModelScope.launch {
            val readedAndPushed = SleepArticlesRepository.readedAndPushed
            if (!readedAndPushed.contains(article.id.toString())) {
                readedAndPushed.add(article.id.toString())
                SleepArticlesRepository.setReadedAndPushed(readedAndPushed)
            }
        }
    }
}
