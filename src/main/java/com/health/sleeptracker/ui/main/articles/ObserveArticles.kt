/*
 * Collects article results on the given scope and applies each one to the fragment's list only
 * while it is resumed.
 */
package com.health.sleeptracker.ui.main.articles

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@JvmSynthetic
internal fun observeArticles(fragment: CommonArticlesFragment, scope: CoroutineScope) {
    scope.launch {
        fragment.viewModel.articlesFloat
            .collect { result ->
                val updateBlock = {
                    fragment.binding?.refreshLayout?.apply {
                        isRefreshing = false
                    }
                    fragment.showList(result)
                }
                // withResumed suspends the collector until the lifecycle is resumed, so results
                // arriving in the background wait rather than touching views.
                fragment.lifecycle.withResumed {
                    updateBlock()
                }
            }
    }
}
