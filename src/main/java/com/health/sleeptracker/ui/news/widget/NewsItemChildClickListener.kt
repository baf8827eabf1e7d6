/*
 * Handles a tap on a child view of a news row: marks the item read, has the adapter redraw that
 * row, then opens the details screen with the item's info and the view's source.
 */
package com.health.sleeptracker.ui.news.widget

import android.content.Context
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.ui.news.NewsDetailsActivity
import com.health.sleeptracker.ui.news.adapter.NewsAdapter

class NewsItemChildClickListener(
    private val familyAdapter: NewsAdapter,
    private val context: Context,
    private val newsView: NewsView
) : NewsAdapter.OnItemChildClickListener {
    override fun onItemChildClick(position: Int, bean: NewsData.NewsLocalBean) {
        bean.isRead = true
        familyAdapter.notifyItemChanged(position)
        // When info is null the row is still marked read and redrawn, but no screen opens.
        bean.info?.let {
            NewsDetailsActivity.start(context, it, newsView.source)
        }
    }
}
