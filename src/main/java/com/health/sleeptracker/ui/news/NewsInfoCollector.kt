/*
 * Hands each emitted NewsInfo to the activity's showNewsInfo, first suspending until the
 * activity's lifecycle is at least STARTED.
 */
package com.health.sleeptracker.ui.news

import androidx.lifecycle.withStarted
import com.health.sleeptracker.network.news.entity.NewsInfo
import kotlinx.coroutines.flow.FlowCollector

// NewsViewModel 的 newsInfo Flow 收集器
internal class NewsInfoCollector(private val activity: NewsDetailsActivityCopy) : FlowCollector<NewsInfo> {
    override suspend fun emit(value: NewsInfo) {
        activity.lifecycle.withStarted {
            activity.showNewsInfo(value)
        }
    }
}
