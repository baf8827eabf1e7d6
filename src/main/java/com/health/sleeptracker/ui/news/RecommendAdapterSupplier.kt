/*
 * When invoked, returns the recommendation adapter for a news detail screen, picking the screen by
 * kind and casting activity to it. For kinds 0 and 1 it creates a NewsRecommendAdapter, attaches
 * it with a vertical LinearLayoutManager to that screen's rvDetailList, and sends child clicks to
 * a RecommendItemClickListener. Any other kind is handed entirely to
 * NewsOriginalActivity.createRecommendAdapter.
 */
package com.health.sleeptracker.ui.news

import androidx.recyclerview.widget.LinearLayoutManager
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter

/**
 * As a () -> Any it serves as a no-argument factory, and callers must cast the returned adapter
 * themselves.
 */
class RecommendAdapterSupplier(private val activity: BaseActivity<*>, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val adapter = NewsRecommendAdapter()
                with(activity as NewsDetailsActivity) {
                    binding.rvDetailList.layoutManager = LinearLayoutManager(activity)
                    binding.rvDetailList.adapter = adapter
                    adapter.onItemChildClickListener = RecommendItemClickListener(activity)
                }
                return adapter
            }
            1 -> {
                val adapter = NewsRecommendAdapter()
                with(activity as NewsDetailsActivityCopy) {
                    binding.rvDetailList.layoutManager = LinearLayoutManager(activity)
                    binding.rvDetailList.adapter = adapter
                    adapter.onItemChildClickListener = RecommendItemClickListener(activity)
                }
                return adapter
            }
            else -> return NewsOriginalActivity.createRecommendAdapter(activity as NewsOriginalActivity)
        }
    }
}
