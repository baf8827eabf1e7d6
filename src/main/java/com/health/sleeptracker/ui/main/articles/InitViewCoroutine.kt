/*
 * Wires the articles screen's views: the network error retry button, the pull-to-refresh colour
 * and listener, and the bottom padding that keeps list content clear of the fragment's
 * bottomPadding area.
 */
package com.health.sleeptracker.ui.main.articles

import androidx.core.content.ContextCompat
import com.health.sleeptracker.R

@JvmSynthetic
internal fun initViewCoroutine(fragment: CommonArticlesFragment) {
    fragment.binding?.apply {
        // Retry moves the view model through Empty and then Loading before reloading, so the error
        // view is cleared and a loading state shows first.
        netErrorView?.setOnButtonClickListener {
            fragment.viewModel.onEvent(ArticlesEvent.Empty)
            fragment.viewModel.onEvent(ArticlesEvent.Loading)
            fragment.doOnPageCreated()
        }

        // Posting repeats the padding reset after the container's pending layout, in case layout
        // overrode the immediate reset below.
        container?.post {
            fragment.binding?.apply {
                // 重置 RecyclerView padding 值
                recyclerView.setPadding(0, 0, 0, fragment.bottomPadding)
            }
        }

        // 配置 SwipeRefreshLayout
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.side03
            )
        )
        // Pull-to-refresh reloads directly, without the Empty/Loading events that retry sends.
        refreshLayout.setOnRefreshListener {
            fragment.doOnPageCreated()
        }
        // 重置 RecyclerView padding 值
        recyclerView.setPadding(0, 0, 0, fragment.bottomPadding)
    }
}
