/*
 * Handles clicks on registered child views of the article list. It reports onDataLoaded on every
 * click. For article rows, it calls the host's onItemClick when a listener is set, and otherwise
 * opens ArticleDetailsActivity with the article and the view's source.
 */
package com.health.sleeptracker.ui.main.articles.widget

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity

class ArticlesViewItemChildClickListener(
    private val adapter: ArticlesView.ArticlesAdapter,
    private val view: ArticlesView,
    private val context: Context
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view2: View,
        position: Int
    ) {
        // Reads from the adapter passed to the constructor, not the callback parameter, and
        // indexes its data by adapter position.
        val item = this.adapter.data[position] as ArticlesView.ArticlesMulti
        val articles = item.articles

        view.onArticlesViewListener?.onDataLoaded()

        if (articles != null) {
            // onItemClick returns Unit, so the activity starts only when no listener is set.
            view.onItemClickListener?.onItemClick() ?: ArticleDetailsActivity.start(
                this.context,
                articles,
                view.source
            )
        }
    }
}
