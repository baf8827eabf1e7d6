/*
 * Fetches the details for a tapped recommendation. Only when the request has no error and returns
 * a newsInfo does it mark the recommendation read and open NewsDetailsActivity, and otherwise it
 * returns without doing anything.
 */
package com.health.sleeptracker.ui.horoscope

import com.health.sleeptracker.network.entity.resp.Recommend
import com.health.sleeptracker.network.news.NewsApi
import com.health.sleeptracker.network.news.entity.NewsInfoReq
import com.health.sleeptracker.ui.news.NewsDetailsActivity

suspend fun openRecommendNews(recommend: Recommend, activity: HoroscopeActivity) {
    val result = NewsApi.instance.request { newsInfo(NewsInfoReq(recommend.id)) }
    if (result.error == null) {
        val response = result.response
        if (response != null) {
            val newsInfo = response.data?.newsInfo
            if (newsInfo != null) {
                // Marked read only after a successful fetch, just before navigating.
                HoroscopeRepository.markAsRead(recommend)
                NewsDetailsActivity.start(activity, newsInfo, NewsDetailsActivity.Companion.Source.NEWS)
            }
        }
    }
}
