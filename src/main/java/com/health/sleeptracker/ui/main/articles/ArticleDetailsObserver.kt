/*
 * Collects the view model's article details flow in this scope and, only while the activity is at
 * least started, stores each non-null article and binds it.
 */
package com.health.sleeptracker.ui.main.articles

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeArticles(activity: ArticleDetailsActivity) {
    with(activity) {
        launch {
            viewModel.detailsFlow.collect { data ->
                lifecycle.withStarted {
                    // Null emissions are skipped, so the last bound article stays shown.
                    data?.also {
                        article = it
                        it.bgColor?.length
                        bindArticle(it)
                    }
                }
            }
        }
    }
}
