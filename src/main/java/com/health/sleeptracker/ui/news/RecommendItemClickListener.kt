package com.health.sleeptracker.ui.news

import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter

/**
 * A tap on a recommended article opens it in another details screen of the same kind as the
 * current one (NewsDetailsActivity, NewsDetailsActivity2 or NewsDetailsActivityCopy), with source
 * NEWS. Rows without news info are ignored.
 */
class RecommendItemClickListener internal constructor(private val activity: AppCompatActivity) :
    NewsRecommendAdapter.OnItemChildClickListener {
    override fun onItemChildClick(position: Int, bean: NewsData.NewsLocalBean) {
        val info = bean.info ?: return
        when (activity) {
            is NewsDetailsActivity2 ->
                NewsDetailsActivity2.start(activity, info, NewsDetailsActivity.Companion.Source.NEWS)

            is NewsDetailsActivityCopy ->
                NewsDetailsActivityCopy.start(activity, info, NewsDetailsActivity.Companion.Source.NEWS)

            else -> NewsDetailsActivity.start(activity, info, NewsDetailsActivity.Companion.Source.NEWS)
        }
    }
}
