/*
 * Runs one of three actions chosen by functionIdx and returns its result. Index 0 builds and
 * configures the CommonArticlesFragment adapter and returns it, index 1 asks the view model to
 * reload the fragment's article type, and any other index hides the View held in a Ref.ObjectRef.
 * The last two return Unit.
 */
package com.health.sleeptracker.ui.main.articles

import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.utils.DisplayUtil
import kotlin.jvm.internal.Ref

class CommonArticlesFunction(private val functionObj: Any, private val functionIdx: Int): Function0<Any?> {
    override fun invoke(): Any? {
        return when (functionIdx) {
            0 -> {
                val fragment = functionObj as com.health.sleeptracker.ui.main.articles.CommonArticlesFragment
                fragment.ArticlesAdapter()
                    .apply {
                        // Keeps the header visible even while the empty view is shown.
                        headerWithEmptyEnable = true
                        val headerView = View(fragment.requireContext()).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                DisplayUtil.dpToPx(if (fragment.source == CommonArticlesFragment.Source.ARTICLE) 10f else 60f)
                            )
                        }
                        addHeaderView(headerView, -1, 1)
                        // Load-state binding and the item decoration below are skipped while the
                        // fragment has no binding.
                        fragment.binding?.let { bindLoadStateTo(it.recyclerView) }
                        // Index 0 routes clicks to the News branch of ArticlesListListener.
                        setOnItemChildClickListener(ArticlesListListener(this, 0))
                        val padding = DisplayUtil.dpToPx(16f)
                        val margin = DisplayUtil.dpToPx(8f)
                        fragment.binding?.recyclerView?.addItemDecoration(ArticlesItemDecoration(fragment, margin, padding))
                    }
            }
            1 -> {
                val fragment = functionObj as com.health.sleeptracker.ui.main.articles.CommonArticlesFragment
                (fragment.viewModel as ArticlesViewModel).loadData(fragment.articlesType)
                Unit
            }
            else -> {
                val headerView = functionObj as Ref.ObjectRef<View>
                headerView.element.visibility = View.GONE
                Unit
            }
        }
    }
}
