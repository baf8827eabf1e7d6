/*
 * Serves both the scroll-change and the pull-to-refresh callbacks for several news screens,
 * picking the screen from the integer kind given at construction and casting target to that
 * screen's type, so a target that does not match its kind throws ClassCastException. A refresh
 * reloads the first page through NewsViewModel: kind 3 passes the fragment's listPrefix as the
 * keyword, and every other kind uses the read activity's model. On scroll, kind 1 also fades an
 * avatar for voice content and pauses or resumes a web view for video content, while the other
 * kinds only forward to onScrollUpdate.
 */
package com.health.sleeptracker.ui.news

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class NewsRefreshScrollListener(private val target: Any, private val kind: Int) : NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            3 -> {
                with(target as NewsFragment) {
                    // Passing true makes the loader clear the cursor and the item and ad counters
                    // before fetching.
                    NewsViewModel.loadData(viewModel, true, listPrefix)
                }
            }
            else -> {
                with(target as NewsReadActivity) {
                    viewModel.loadData(true)
                }
            }

        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            0 -> {
                (target as NewsDetailsActivity).onScrollUpdate()
            }
            1 -> {
                with(target as NewsDetailsActivity2) {
                    when {
                        // The exact alpha check means the fade-in starts only once. For example,
                        // scrollY 600 with alpha 0 starts a 300 ms fade to 1, and later events
                        // past 500 skip this branch because alpha is no longer 0.
                        info != null && info!!.isVoice() && scrollY > 500 && binding.avatarImageView.alpha == 0f -> {
                            binding.avatarImageView.visibility = View.VISIBLE
                            binding.avatarImageView.alpha = 0f
                            binding.avatarImageView.animate().setDuration(300).alpha(1f)
                            onScrollUpdate()
                            updateScrollState()
                            // Returns early because the two shared calls below have just run, so
                            // they run once per event.
                            return
                        }
                        // Fades out only after a fade-in has fully finished at alpha 1, so neither
                        // branch fires while an animation is midway.
                        info != null && info!!.isVoice() && scrollY <= 500 && binding.avatarImageView.alpha == 1f -> {
                            binding.avatarImageView.alpha = 1f
                            binding.avatarImageView.animate().setDuration(300).alpha(0f)
                        }
                        // The video check applies only to info that is not voice, and only while
                        // shouldCheckVisibility is set.
                        !(info != null && info!!.isVoice()) && info != null && info!!.isVideo() && shouldCheckVisibility -> {
                            val scrollRect = Rect()
                            binding.viewContentLayout.getDrawingRect(scrollRect)
                            val webviewRect = Rect()
                            requireBinding().root.getGlobalVisibleRect(webviewRect)
                            // The web view is resumed while the two rectangles overlap and paused
                            // otherwise.
                            if (Rect.intersects(scrollRect, webviewRect)) {
                                requireBinding().webView.onResume()
                            } else {
                                requireBinding().webView.onPause()
                            }
                        }
                    }
                    onScrollUpdate()
                    updateScrollState()
                }
            }
            else -> {
                with(target as NewsDetailsActivityCopy) {
                    onScrollUpdate()
                }
            }
        }
    }
}
