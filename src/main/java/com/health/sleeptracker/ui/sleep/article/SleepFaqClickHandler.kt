/*
 * Serves as list click, child click and refresh listener, with host and owner typed Any and cast
 * inside each callback. Item clicks expect the fragment's RvAdapter and SleepFaqFragment. Child
 * clicks expect FaqDetailAdapter and SleepFaqDetailActivity. Refresh expects the detail screen
 * binding and that activity. Any other pairing fails with ClassCastException when the callback
 * runs.
 */
package com.health.sleeptracker.ui.sleep.article

import android.graphics.Rect
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepFaqDetailBinding
import com.health.sleeptracker.network.entity.resp.SleepArticles

class SleepFaqClickHandler(val host: Any, val owner: Any) :
    OnItemClickListener,
    OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val faq = (host as SleepFaqFragment.RvAdapter).data[position].articles
        // Rows without an article do nothing.
        if (faq != null) {
            view.findViewById<View>(R.id.imageView)
            faq.id
            SleepFaqDetailActivity.start(
                (owner as SleepFaqFragment).requireAppActivity(),
                faq
            )
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (host as SleepFaqDetailActivity.FaqDetailAdapter).data[position]
        // Only recommendation cards (type 530) react, and only when they carry an article.
        if (item.type == 530) {
            val faq = item.info as SleepArticles?
            if (faq != null) {
                val bg = view.findViewById<View>(R.id.imageView)
                val originRect = Rect()
                // The image's visible rect is captured before the interstitial, so the action that
                // runs afterwards gets the on-screen bounds.
                bg.getLocalVisibleRect(originRect)

                // The recommendation type is checked before the item's article type at each level.
                // For example, recommend type 3 with info type 2 gives SleepArticles_Open, because
                // info type 2 is tested before recommend type 3.
                val tagType = (if (item.recommend?.type == 2) "SleepArticles_Open"
                else if ((item.info as SleepArticles?)?.type == 2) "SleepArticles_Open"
                else if (item.recommend?.type == 3) "Animals_SciencePost_Open"
                else if ((item.info as SleepArticles?)?.type == 3) "Animals_SciencePost_Open"
                else "Faq_Open")
                (owner as SleepFaqDetailActivity).showInterstitial(tagType, ArticleClickAction(originRect, bg, faq, owner))
            }
        }
    }

    override fun onRefresh() {
        val binding = host as ActivitySleepFaqDetailBinding

        // Jumps back to the top so the reloaded content is seen from its start.
        binding.recyclerView.scrollToPosition(0)
        owner as SleepFaqDetailActivity
        val articles = owner.articles!!
        // Only non-negative ids are reloaded. Otherwise the spinner is stopped at once. The
        // article itself must be non-null, or the line above throws.
        if (articles.id >= 0) {
            val viewModel = (owner.viewModel as FaqDetailViewModel)
            owner.articles?.let {
                viewModel.loadDetail(it)
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
