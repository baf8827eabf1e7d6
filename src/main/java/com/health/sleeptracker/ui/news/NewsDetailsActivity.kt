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
 * Reads one news article: its title and body in a web view (the full text is fetched when the
 * list copy was cut short, and the article is then kept in the read history), a link to the
 * original page, and recommended articles below.
 */
class NewsDetailsActivity : BaseActivity<NewsViewModel>() {
    lateinit var binding: ActivityNewsDetailsWebBinding

    var newsInfo: NewsInfo? = null

    val source: Source by lazy { Source.values()[intent.getIntExtra(KEY_SOURCE, 0)] }

    val recommendAdapter: NewsRecommendAdapter by lazy { RecommendAdapterSupplier(this, 0).invoke() as NewsRecommendAdapter }

    override fun createContentView(): View {
        binding = ActivityNewsDetailsWebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        newsInfo = intent.getStringExtra(KEY_DATA)?.let { GsonUtils.fromJson(it, NewsInfo::class.java) }
        if (newsInfo == null) {
            finish()
            return
        }
        EventReport.reportEvent(arrayOf(Pair("From", source.name)), "News_Details_Show", false)
        binding.btnDetailBack.setDebouncedClickListener { NewsDetailsCallback(this, 0).invoke(it) }
        binding.layoutShare.setDebouncedClickListener { NewsDetailsCallback(this, 1).invoke(it) }
        binding.webDetailLayout.webView.setProgressListener(NewsDetailsWebCallBack(this))
        binding.viewContentLayout.setOnScrollChangeListener(NewsRefreshScrollListener(this, 0))
        recommendAdapter
        showInfo(newsInfo!!)
        lifecycleScope.launch { observeNews(this@NewsDetailsActivity) }
        binding.root.post(NewsActionRunnable(this, 0))
    }

    /** Fetches the full text when needed and the recommended articles. */
    fun loadDetails() {
        viewModel.loadNewsInfo(newsInfo)
        NewsViewModel.loadRecommendData(viewModel)
    }

    fun showInfo(info: NewsInfo) {
        newsInfo = info
        binding.tvDetailTitle.text = info.title
        binding.webDetailLayout.titleText.text = info.title
        binding.webDetailLayout.contentText.text = info.mediaName
        binding.webDetailLayout.webView.loadDataWithBaseURL(
            info.linkUrl,
            "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>" +
                "<style>img{max-width:100%;height:auto}body{margin:0;padding:0 16px}</style></head><body>" +
                (info.content ?: "") + "</body></html>",
            "text/html",
            "utf-8",
            null
        )
    }

    /** Called while the page scrolls: shows the recommendation list once it comes into view. */
    fun onScrollUpdate() {
        refreshRecommend()
    }

    fun refreshRecommend() {
        recommendAdapter.notifyDataSetChanged()
    }

    fun getScreenHeight(): Int = resources.displayMetrics.heightPixels

    companion object {
        private const val KEY_DATA = "key_data"
        private const val KEY_SOURCE = "key_source"

        /** Where the article was opened from, reported with its events. */
        enum class Source { NEWS, INFO, PUSH, WEATHER }

        fun start(context: Context, info: NewsInfo, source: Source) {
            context.startActivity(Intent(context, NewsDetailsActivity::class.java).apply {
                putExtra(KEY_DATA, GsonUtils.toJson(info))
                putExtra(KEY_SOURCE, source.ordinal)
            })
        }
    }
}
