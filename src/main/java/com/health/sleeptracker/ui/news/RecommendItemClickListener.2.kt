package com.health.sleeptracker.ui.news

import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter

private class RecommendItemClickListener(private val activity: NewsDetailsActivity2) :
    NewsRecommendAdapter.OnItemChildClickListener {
    override fun onItemChildClick(position: Int, data: NewsData.NewsLocalBean) {
        // Items without info are ignored; others open a new details screen tagged NEWS.
        data.info?.let {
            NewsDetailsActivity2.start(activity, it, NewsDetailsActivity2.Companion.Source.NEWS)
        }
    }
}
