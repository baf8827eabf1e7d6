/*
 * Each non-empty recommendation list is applied once the activity is at least STARTED: it makes
 * the detail list visible, loads the adapter and queues a layout update.
 */
package com.health.sleeptracker.ui.news

import android.view.View
import androidx.lifecycle.withStarted
import com.health.sleeptracker.data.NewsData
import kotlinx.coroutines.flow.FlowCollector

// NewsViewModel 的 recommendList Flow 收集器
internal class RecommendListCollector(private val activity: NewsDetailsActivityCopy) : FlowCollector<List<NewsData.NewsLocalBean>> {
    override suspend fun emit(value: List<NewsData.NewsLocalBean>) {
        activity.lifecycle.withStarted {
            // An empty list changes nothing, so any earlier recommendations stay on screen.
            if (value.size > 0) {
                activity.binding.rvDetailList.visibility = View.VISIBLE
                activity.recommendAdapter.setData(value)
                // 等待列表布局完成后再更新
                activity.binding.viewContentLayout.post { activity.updateRecommendLayout() }
            }
        }
    }
}
