/*
 * Feeds the details screen from its view model: two coroutines collect the article and
 * recommendation flows, and each value is applied only while the activity is at least started. A
 * non-empty recommendation list fills the adapter, while an empty one stretches the web area and
 * hides the recommendation headers.
 */
package com.health.sleeptracker.ui.news

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.withStarted
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.ext.getScreenHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeNews(activity: NewsDetailsActivity) {
    launch {
        activity.viewModel.newsInfo.collect {
            // withStarted suspends until the lifecycle reaches STARTED, so values that arrive in
            // the background wait instead of touching views.
            activity.lifecycle.withStarted {
                activity.showInfo(it)
            }
        }
    }
    launch {
        activity.viewModel.recommendList.collect {
            activity.lifecycle.withStarted {
                activity.showRecommendList(it)
            }
        }
    }
}

internal fun NewsDetailsActivity.showRecommendList(it: List<NewsData.NewsLocalBean>) {
    if (it.size > 0) {
        binding.tvNewsRecommendTitle.visibility = View.VISIBLE
        recommendAdapter.setData(it)
        // post runs refreshRecommend on a later pass, after the content layout has taken the new
        // data.
        binding.viewContentLayout.post {
            refreshRecommend()
        }
    } else {
        //filler the page
        val params = binding.webDetailLayout.root.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a screen height of 2000 px gives a height of 1900 px.
        params.height = (getScreenHeight() * 0.95).toInt()
        binding.webDetailLayout.root.layoutParams = params
        binding.repeatedHeader.visibility = View.GONE
        binding.tvNewsRecommendTitle.visibility = View.GONE
    }
}
