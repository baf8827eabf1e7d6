/*
 * Runs after the temporary text view is laid out and finishes the detail list. It appends the
 * article body item, removes the temporary view and stops the spinner. It then shows the list and
 * asks the view model to load recommendations into the same list.
 */
package com.health.sleeptracker.ui.sleep.article

import android.view.View
import android.widget.TextView
import com.health.sleeptracker.model.InfoDetailBean

class RecommendLoadTask(
    val activity: SleepFaqDetailActivity,
    val tipView: View,
    val _data: ArrayList<InfoDetailBean<*>>,
    val tvTip: TextView,
) : Runnable {

    override fun run() {
        val data = _data
        if (activity.articles != null) {
            tvTip.lineCount
            // The body item is added only when an article is present, so a null article leaves
            // just the header item.
            data.add(InfoDetailBean(activity.articles!!, tvTip.text.toString()))
        }
        (activity.mViewBind.root as android.view.ViewGroup).removeView(tipView)
        activity.mViewBind.swipeRefreshLayout.isRefreshing = false
        (activity.adapter.value as SleepFaqDetailActivity.FaqDetailAdapter).setItems(data)

        val viewModel = (activity.viewModel as FaqDetailViewModel)
        // Falls back to type 1 and id 0 when there is no article. The same list instance is passed
        // so recommendations extend what is already shown.
        viewModel.loadRecommend(
            activity.articles?.type ?: 1,
            data,
            activity.articles?.id ?: 0,
            3
        )
    }
}
