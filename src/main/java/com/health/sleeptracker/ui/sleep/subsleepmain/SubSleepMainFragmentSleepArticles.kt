/*
 * Fetches recommended sleep articles with arguments 6 and null and wraps each one in a DataItem
 * with the fixed values 6, null and 2. It then replaces the fragment adapter's data.
 */
package com.health.sleeptracker.ui.sleep.subsleepmain

import com.health.sleeptracker.ui.sleep.article.SleepArticlesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubSleepMainFragment.loadSleepArticle() {
    val items = arrayListOf<SubSleepMainFragment.DataItem>()
    val pair = SleepArticlesRepository.getRecommendList(6, null);
    pair.first.forEach {
        items.add(
            SubSleepMainFragment.DataItem(
                6,
                null,
                it,
                2
            )
        )
    }
    // The adapter is updated on the main thread, whichever dispatcher the caller used for the
    // fetch.
    withContext(Dispatchers.Main) {
        adapter.setData(items)
    }
}
