package com.health.sleeptracker.ui.news

import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter

class RecommendItemClickListener internal constructor(private val activity: NewsDetailsActivity) :
    NewsRecommendAdapter.OnItemChildClickListener {
    override fun onItemChildClick(position: Int, bean: NewsData.NewsLocalBean) {
        // Items without newsInfo are ignored; others open another details screen with source NEWS.
        bean.newsInfo?.let { NewsDetailsActivity.start(activity, it,
            NewsDetailsActivity.Companion.Source.NEWS) }
    }
}
