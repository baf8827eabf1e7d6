/*
 * Reacts to a tap on a news row: it marks the row read, redraws it, and opens its details screen
 * when the row carries article info.
 */
package com.health.sleeptracker.ui.news

import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.ui.news.adapter.NewsAdapter

class NewsChildClickListener(
    private val adapter: NewsAdapter,
    private val fragment: NewsFragment
) :
    NewsAdapter.OnItemChildClickListener {
    override fun onItemChildClick(position: Int, item: NewsData.NewsLocalBean) {
        item.isRead = true
        adapter.notifyItemChanged(position)
        // Rows with no newsInfo, such as ad slots, are still marked read but open nothing.
        val newsInfo = item.newsInfo ?: return
        NewsDetailsActivity.start(
            fragment.requireAppActivity(),
            newsInfo,
            NewsDetailsActivity.Companion.Source.INFO
        )
    }
}
