/*
 * Loads the news item named by a pushed id, then passes the result to the UI handler on the main
 * thread.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.data.NewsPushData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.dealPushClickNews(get: String) {
    // toLong throws NumberFormatException for a non-numeric id such as "12a", so nothing is loaded
    // or shown.
    val newsId = get.toLong()
    val newsInfo = NewsPushData.getNewsInfo(newsId)
    withContext(Dispatchers.Main) {
        dealPushClickNewsUi(newsInfo)
    }
}
