/*
 * Bridges a child click in the grid's adapter to the grid view's onArticlesViewListener. The
 * callback gets neither the position nor the row, and nothing happens while no listener is set.
 */
package com.health.sleeptracker.ui.main.articles.widget

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ArticlesGridViewItemChildListener(
    private val articlesAdapter: ArticlesGridView.ArticlesAdapter,
    private val gridView: ArticlesGridView,
    private val context: Context
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexing data throws if position lies outside the adapter's list.
        articlesAdapter.data[position]
        gridView.onArticlesViewListener?.onItemChildClick()
    }
}
