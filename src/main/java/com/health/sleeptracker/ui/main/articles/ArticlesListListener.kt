/*
 * Serves both as an item-child-click listener and a pull-to-refresh listener, and casts
 * functionObj differently per callback. For clicks, index 0 expects the CommonArticlesFragment
 * adapter and opens details with Source.News, while any other index expects the
 * PagerArticlesFragment adapter and uses Source.Home. onRefresh ignores the index and needs
 * functionObj to be a CommonArticlesFragment. A mismatched object throws ClassCastException.
 */
package com.health.sleeptracker.ui.main.articles

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView

class ArticlesListListener(private val functionObj: Any, private val functionIdx: Int) : OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(functionIdx) {
            0 -> {
                val listener = functionObj as CommonArticlesFragment.ArticlesAdapter
                (listener.data[position] as ArticlesView.ArticlesMulti).articles?.let {
                    // Nothing opens while the adapter has no context.
                    listener.context?.let { it1 ->
                        ArticleDetailsActivity.start(
                            it1, it, ArticleDetailsActivity.Companion.Source.News
                        )
                    }
                }
            }
            else -> {
                val listener = functionObj as PagerArticlesFragment.ArticlesAdapter
                (listener.data[position] as ArticlesView.ArticlesMulti).articles?.let {
                    ArticleDetailsActivity.start(listener.context, it, ArticleDetailsActivity.Companion.Source.Home)
                }
            }
        }
    }

    override fun onRefresh() {
        val fragment = functionObj as CommonArticlesFragment
        (fragment.viewModel as ArticlesViewModel).loadData(fragment.articlesType)
    }
}
