package com.health.sleeptracker.ui.news

import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter

// RecommendAdapter 的 onItemChildClick 回调
class RecommendItemClickListener(private val activity: NewsDetailsActivityCopy) : NewsRecommendAdapter.OnItemChildClickListener {
    override fun onItemChildClick(position: Int, bean: NewsData.NewsLocalBean) {
        // Items without newsInfo are ignored; otherwise another details screen opens with source
        // NEWS.
        bean.newsInfo?.let { info ->
            NewsDetailsActivityCopy.start(activity, info, NewsDetailsActivityCopy.Companion.Source.NEWS)
        }
    }
}
