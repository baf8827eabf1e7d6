/*
 * Launches two collectors in this scope, one for the view model's news info and one for its
 * recommendation list, and each applies an emission only while the activity is at least STARTED.
 */
package com.health.sleeptracker.ui.news

import android.view.View
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeNewsDetails(activity: NewsDetailsActivity2) {
    launch {
        activity.viewModel.newsInfo.collect {
            activity.lifecycle.withStarted {
                activity.showNewsInfo(it)
            }
        }
    }
    launch {
        activity.viewModel.recommendList.collect {
            activity.lifecycle.withStarted {
                if (it.size > 0) {
                    activity.binding.rvRecommendList.visibility = View.VISIBLE
                    activity.recommendAdapter.setData(it)
                    // Posted so that refreshLayout and restoreScroll run in a later message, after
                    // setData has returned.
                    activity.binding.viewContentLayout.post {
                        activity.refreshLayout()
                        activity.restoreScroll()
                    }
                }
            }
        }
    }
}
