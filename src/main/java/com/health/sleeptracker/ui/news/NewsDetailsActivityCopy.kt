/*
 * Shows an article in a web view: initView parses the NewsInfo passed by start, reports the page,
 * wires the back and share buttons and the scroll listener, then fills the page through
 * showNewsInfo. The view model is observed in lifecycleScope and loadDetails requests the full
 * article and recommendations. Scrolling refreshes the lazily created recommendation list.
 */
package com.health.sleeptracker.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.databinding.ActivityNewsDetailsWebBinding
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * A second web-view reader for an article, opened from its own recommendations: title and body in
 * a web view, a link to the original, and recommended articles.
 */
class NewsDetailsActivityCopy : BaseActivity<NewsViewModel>() {
    lateinit var binding: ActivityNewsDetailsWebBinding

    /**
     * Null until initView parses the extra; replaced by every showNewsInfo call.
     */
    var newsInfo: NewsInfo? = null

    /**
     * Created on first access, and initView touches it to create it early. The supplier result
     * must be this adapter type or the cast throws.
     */
    val recommendAdapter: NewsRecommendAdapter by lazy { RecommendAdapterSupplier(this, 1).invoke() as NewsRecommendAdapter }

    override fun createContentView(): View {
        binding = ActivityNewsDetailsWebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        newsInfo = intent.getStringExtra(KEY_DATA)?.let { GsonUtils.fromJson(it, NewsInfo::class.java) }
        // Returning after finish keeps the rest of initView from running without an article.
        if (newsInfo == null) {
            finish()
            return
        }
        EventReport.reportEvent(arrayOf(Pair("From", intent.getStringExtra(KEY_SOURCE) ?: "")), "News_Details_Show", false)
        binding.btnDetailBack.setDebouncedClickListener { NewsDetailsCopyClickAction(this, 0).invoke(it) }
        binding.layoutShare.setDebouncedClickListener { NewsDetailsCopyClickAction(this, 1).invoke(it) }
        binding.viewContentLayout.setOnScrollChangeListener(NewsRefreshScrollListener(this, 2))
        recommendAdapter
        showNewsInfo(newsInfo!!)
        lifecycleScope.launch { observeNews(this@NewsDetailsActivityCopy) }
        // Posting defers the runnable until the root's pending layout work has run.
        binding.root.post(NewsActionRunnable(this, 3))
    }

    fun loadDetails() {
        viewModel.loadNewsInfo(newsInfo)
        NewsViewModel.loadRecommendData(viewModel)
    }

    /**
     * Also called with newer data, so every field is reset from the given info.
     */
    fun showNewsInfo(info: NewsInfo) {
        newsInfo = info
        binding.tvDetailTitle.text = info.title
        binding.webDetailLayout.titleText.text = info.title
        binding.webDetailLayout.contentText.text = info.mediaName
        // The article link serves as base URL, so relative links and images in the body resolve
        // against it. A null body loads an empty page.
        binding.webDetailLayout.webView.loadDataWithBaseURL(
            info.linkUrl, "<html><body>" + (info.content ?: "") + "</body></html>", "text/html", "utf-8", null
        )
    }

    /**
     * Runs on every scroll change and redraws the whole recommendation list each time.
     */
    fun onScrollUpdate() {
        updateRecommendLayout()
    }

    fun updateRecommendLayout() {
        recommendAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val KEY_DATA = "key_data"
        private const val KEY_SOURCE = "key_source"

        fun start(context: Context, info: NewsInfo, source: NewsDetailsActivity.Companion.Source) {
            context.startActivity(Intent(context, NewsDetailsActivityCopy::class.java).apply {
                putExtra(KEY_DATA, GsonUtils.toJson(info))
                putExtra(KEY_SOURCE, source.name)
            })
        }
    }
}
