/*
 * Launches two coroutines in the receiver scope that collect newsInfo and recommendList
 * concurrently, each feeding its own collector on the same activity.
 */
package com.health.sleeptracker.ui.news

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// NewsDetails 订阅
internal fun CoroutineScope.observeNews(activity: NewsDetailsActivityCopy) {
    launch { (activity.viewModel as NewsViewModel).newsInfo.collect(NewsInfoCollector(activity)) }
    launch { (activity.viewModel as NewsViewModel).recommendList.collect(RecommendListCollector(activity)) }
}
