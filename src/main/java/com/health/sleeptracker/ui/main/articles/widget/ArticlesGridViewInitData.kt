/*
 * Suspending extension that collects the type code of every ArticlesType value into an array and
 * passes it to ArticlesData.loadArticlesList in a single request.
 */
package com.health.sleeptracker.ui.main.articles.widget

import com.health.sleeptracker.data.ArticlesData
import com.health.sleeptracker.data.ArticlesType

suspend fun ArticlesGridView.initData() {
    // Request the articles of every type
    val types = ArrayList<Int>()
    types.addAll(ArticlesType.values().map { it.type })
    val articles = ArticlesData.loadArticlesList(types.toTypedArray())
    if (articles != null) {
        throw NullPointerException()
    }
}
