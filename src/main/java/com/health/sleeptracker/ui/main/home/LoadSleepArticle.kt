/*
 * Requests recommended sleep articles and wraps each one as an article row. Then, on the main
 * thread, it replaces the given old rows in the home adapter with the new rows and appends one
 * trailing row. The request runs on the caller's dispatcher, while all adapter edits run on Main.
 */
package com.health.sleeptracker.ui.main.home

import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.ui.sleep.article.SleepArticlesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSleepArticle(oldItems: ArrayList<HomeFragment.DataItem>, fragment: HomeFragment) {
    val newItems = mutableListOf<HomeFragment.DataItem>()
    SleepArticlesRepository.getRecommendList(6, null).let {
        @Suppress("UNCHECKED_CAST")
        (it.first as List<SleepArticles>).forEach { article ->
            // 7 is the article row view type
            newItems.add(HomeFragment.DataItem(7, article = article))
        }
    }

    withContext(Dispatchers.Main) {
        // If no articles came back, the old rows stay, but the trailing row is still added.
        if (newItems.isNotEmpty()) {
            oldItems.forEach {
                fragment.getRvAdapter().let { it2 ->
                    val index = it2.data.indexOf(it)
                    if (index != -1 && index < it2.data.size) {
                        it2.data.removeAt(index)
                        // Adapter positions shift by one when a header sits above the data, e.g.
                        // data index 2 is position 3.
                        val i = if (it2.hasHeaderLayout()) 1 else 0
                        it2.notifyItemRemoved(index + i)
                        if (it2.data.size == 0) it2.notifyDataSetChanged()
                        it2.notifyItemRangeChanged(index + i, it2.data.size - (index + i))
                    }
                }
            }
            fragment.getRvAdapter().addData(newItems)
        }
        fragment.getRvAdapter().apply {
            // 12 is the trailing row appended after the articles
            data.add(HomeFragment.DataItem(12))
            notifyItemInserted(data.size + if (hasHeaderLayout()) 1 else 0)
            if (data.size == 1) notifyDataSetChanged()
        }
    }
}
