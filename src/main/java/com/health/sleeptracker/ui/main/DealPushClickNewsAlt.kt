/*
 * Accepts a missing id, loads the news item for it, and hands the result to the alternate UI
 * handler on the main thread.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.data.NewsPushData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.dealPushClickNewsAlt(get: String?) {
    // A null id becomes 0L and is still looked up, while a non-numeric id still throws
    // NumberFormatException.
    val newsId = get?.toLong() ?: 0L
    val newsInfo = NewsPushData.getNewsInfo(newsId)
    withContext(Dispatchers.Main) {
        dealPushClickNewsUiAlt(newsInfo)
    }
}
