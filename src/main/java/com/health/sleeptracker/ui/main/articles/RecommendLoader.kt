/*
 * Builds the recommendation section of the article details list and hands it to contentAdapter on
 * the main dispatcher. It loads articles of every type and moves those matching the current
 * article's type to the front. Articles whose ids are in the read-news cache are dropped. The rest
 * are appended to data as view type 530 rows behind a 525 header, with native ad rows added when
 * AdControl allows. article must be non-null on entry.
 */
package com.health.sleeptracker.ui.main.articles

import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesData
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity.ArticlesDetailsMulti
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

suspend fun ArticleDetailsActivity.loadRecommend(data: ArrayList<ArticlesDetailsMulti>) {
    val newIds = ArrayList<Any?>()
    val type = ArticlesType.fromType(article!!.type)
    val ids = mutableListOf<Int>().apply { addAll(ArticlesType.values().map { it.value }) }

    val loaded = ArticlesData.loadArticlesList(ids.toTypedArray())
    CustomApp.flavor
    loaded?.also {
        // Matching articles move ahead of the rest in their existing order; nothing moves when the
        // type is ALL.
        if (type != ArticlesType.ALL) {
            val mine = mutableListOf<Articles>().apply {
                it.forEach {
                    if (it.type == type.value) add(it)
                }
            }
            it.removeAll(mine)
            it.addAll(0, mine)
        }
        newIds.addAll(it.filter { !CacheControl.readNewsIds.contains(it.id) })
        var adIndex = 0
        // The header and optional top ad depend on anything being loaded, even if every loaded
        // article was already read.
        if (!it.isEmpty()) {
            if (AdControl.canShowAd(ADType.NATIVE, "SciencePostDetail_Recommend_List_")) {
                data.add(ArticlesDetailsMulti(ArticleDetailsActivity.AD_TOP, adConfig = "SciencePostDetail_Recommend_List_1"))
                // adIndex numbers the ad config suffixes, so later ads start at _2 after a top ad.
                adIndex = 1
            }
            data.add(ArticlesDetailsMulti(525))
        }
        newIds.forEachIndexed { index, any ->
            (any as Articles).run {
                data.add(ArticlesDetailsMulti(530, data = this))
                // An ad follows every sixth article: with 13 unread articles, after indexes 5 and
                // 11, suffixed _2 and _3 when a top ad exists.
                if ((index + 1) % 6 == 0) {
                    if (AdControl.canShowAd(ADType.NATIVE, "SciencePostDetail_Recommend_List_")) {
                        adIndex++
                        logDebug("ArticlesMulti == $adIndex")
                        data.add(ArticlesDetailsMulti(ArticleDetailsActivity.AD_LIST,
                            adConfig = "SciencePostDetail_Recommend_List_$adIndex"))
                    }
                }
            }
        }
        // Lists too short for an in-list ad get one at the end
        if (newIds.size in 4..5) {
            // With 4 or 5 unread articles no in-list ad was placed, so this one takes the next
            // suffix, e.g. _2 after a top ad; 1 to 3 get none.
            if (AdControl.canShowAd(ADType.NATIVE, "SciencePostDetail_Recommend_List_")) {
                data.add(ArticlesDetailsMulti(ArticleDetailsActivity.AD_LIST,
                    adConfig = "SciencePostDetail_Recommend_List_${adIndex + 1}"))
            }
        }
        // The adapter is updated on the main thread, whatever dispatcher the caller runs on.
        withContext(Dispatchers.Main) {
            contentAdapter.setList(data)
        }
    }
}
