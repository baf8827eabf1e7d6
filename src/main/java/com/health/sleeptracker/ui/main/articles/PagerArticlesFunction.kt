/*
 * Builds the PagerArticlesFragment adapter for index 0, or reloads the fragment's article type
 * through its view model for any other index and returns Unit.
 */
package com.health.sleeptracker.ui.main.articles

import com.health.sleeptracker.ui.adapter.BaseDataAdapter
class PagerArticlesFunction(private val fragment: PagerArticlesFragment, private val functionIdx: Int): Function0<Any?> {
    override fun invoke(): Any? {
        return when (functionIdx) {
            0 -> fragment.ArticlesAdapter()
                .apply {
                    // Clicks on the registered child view reach the listener set below.
                    addChildClickViewIds(2131431225)
                    // 500 is the item type of data rows
                    addItemType(BaseDataAdapter.DataType.DATA, 2131624636)
                    // Index 2 falls into the non-zero branch of ArticlesListListener, which opens
                    // details with Source.Home.
                    setOnItemChildClickListener(ArticlesListListener(this, 2))
                    fragment.binding?.let { bindRecyclerView(it.recyclerView) }
                }
            else -> {
                (fragment.viewModel as ArticlesViewModel).loadData(fragment.articlesType)
                Unit
            }
        }
    }
}
