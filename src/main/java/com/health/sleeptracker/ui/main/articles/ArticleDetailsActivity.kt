package com.health.sleeptracker.ui.main.articles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesData
import com.health.sleeptracker.databinding.ActivityArticleDetailsBinding
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.ui.basers.setDebouncedClickListener

/**
 * One science article: its head (cover and title), the text cut into pages with native ads between
 * them ([ArticleLinesLoader]), then other articles to read ([loadRecommend]). The text is laid out
 * once in the hidden [ActivityArticleDetailsBinding.textView], whose width matches a page row, and
 * cut by its lines: the first page holds [firstPageLines] lines, the following ones [pageSpacing].
 */
class ArticleDetailsActivity : BaseActivity<ArticlesViewModel>() {

    lateinit var binding: ActivityArticleDetailsBinding

    /** The article shown; set once its content is known. */
    var article: Articles? = null

    /** Where the page was opened from (reported with the show event). */
    val source: Companion.Source by lazy { ArticleDetailsInitializer(this, 0).invoke() as Companion.Source }

    val contentAdapter: ContentAdapter by lazy { ArticleDetailsInitializer(this, 1).invoke() as ContentAdapter }

    /** Lines of the first page and of each following page. */
    val firstPageLines: Int = FIRST_PAGE_LINES
    val pageSpacing: Int = PAGE_LINES

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ArticleActionHandler(this@ArticleDetailsActivity, 1).invoke(this)
        }
    }

    override fun createContentView(): View {
        binding = ActivityArticleDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val passed = intent.getStringExtra(KEY_DATA)?.let {
            try {
                GsonUtils.fromJson(it, Articles::class.java)
            } catch (e: Exception) {
                null
            }
        }
        if (passed == null) {
            ArticleDetailsInitializer(this, 2).invoke()
            return
        }
        EventReport.reportEvent(arrayOf(Pair("From", source.name)), "SciencePost_Detail_Show", false)
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding.backButton.setDebouncedClickListener { ArticleActionHandler(backCallback, 2).invoke(it) }
        contentAdapter
        lifecycleScope.observeArticles(this)
        if (passed.content.isBlank()) {
            // List entries may come without their text: the details are fetched first.
            viewModel.loadDDetailsData(passed.id)
        } else {
            article = passed
            bindArticle(passed)
        }
    }

    /** Shows [article]: the head row, then the pages once the measuring text view is laid out. */
    fun bindArticle(article: Articles) {
        ArticlesData.saveId(article.id)
        val content = article.content
        binding.textView.text = if (content.contains('<')) {
            HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            content
        }
        val contents = arrayListOf(ArticlesDetailsMulti(ITEM_HEAD, data = article))
        binding.textView.post(ArticleLinesLoader(this, contents, article))
    }

    /** Spacing of the rows: [itemSpace] on the sides, [lineSpace] above and below. */
    fun addItemDecoration(itemSpace: Int, lineSpace: Int) {
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(this, itemSpace, lineSpace))
    }

    /**
     * A row of the page: the head ([ITEM_HEAD]), a page of text ([ITEM_TEXT], [content]), the
     * "recommended" title (525), a recommended article (530, [data]) or an ad row (10060 inside
     * the text with [placement]; 10121 / 10013 in the recommendations with [adConfig]).
     */
    class ArticlesDetailsMulti(
        override val itemType: Int = ITEM_TEXT,
        val content: String? = null,
        val placement: String? = null,
        val adConfig: String? = null,
        val data: Articles? = null
    ) : MultiItemEntity {
        /** The article of a head or recommendation row. */
        @JvmField
        val articles: Articles? = data
    }

    class ContentAdapter : BaseDataAdapter<ArticlesDetailsMulti, BaseViewHolder>() {
        init {
            addItemType(ITEM_HEAD, R.layout.item_article_desc_head)
            addItemType(ITEM_TEXT, R.layout.item_science_detail_content)
            addItemType(525, R.layout.item_article_recommend_title)
            addItemType(530, R.layout.item_articles_recommend)
            addItemType(AD_TEXT, R.layout.layout_ad_item_search)
            addItemType(AD_TOP, R.layout.layout_ad_item_search)
            addItemType(ArticleDetailsActivity.AD_LIST, R.layout.layout_ad_item_search)
        }

        override fun bindItem(viewHolder: BaseViewHolder, data: ArticlesDetailsMulti) {
            when (data.itemType) {
                ITEM_HEAD -> data.articles?.let {
                    viewHolder.setText(R.id.tvName, it.title)
                    Glide.with(viewHolder.itemView).load(it.imgUrl)
                        .into(viewHolder.getView<ImageView>(R.id.ivCover))
                }
                ITEM_TEXT -> viewHolder.setText(R.id.tv_content, data.content ?: "")
                530 -> data.articles?.let {
                    viewHolder.setText(R.id.title_tv, it.title)
                    viewHolder.setText(R.id.desc_tv, it.quote)
                    viewHolder.getView<CoverShimmerView>(R.id.cover_iv).loadUrl(it.imgUrl)
                }
            }
        }

        override fun getAdPlacement(multiItemEntity: MultiItemEntity): String? =
            (multiItemEntity as? ArticlesDetailsMulti)?.let { it.placement ?: it.adConfig }
    }

    companion object {
        private const val KEY_DATA = "key_data"
        private const val KEY_SOURCE = "key_source"

        /** Head row: cover and title. */
        const val ITEM_HEAD = 510

        /** One page of the text. */
        const val ITEM_TEXT = 500

        /** Ad rows: between pages, above and inside the recommendations. */
        const val AD_TEXT = 10060
        const val AD_TOP = 10121
        const val AD_LIST = 10013

        const val FIRST_PAGE_LINES = 12
        const val PAGE_LINES = 20

        enum class Source { Home, Info, News, Push, Recommend, Result, SciencePostDetail, Tracker }

        fun start(context: Context, articles: Articles, source: Source) {
            context.startActivity(Intent(context, ArticleDetailsActivity::class.java).apply {
                putExtra(KEY_DATA, GsonUtils.toJson(articles))
                putExtra(KEY_SOURCE, source.ordinal)
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /** [start], for the deferred openers. */
        fun launchDetails(context: Context, articles: Articles, source: Source): Any {
            start(context, articles, source)
            return Unit
        }
    }
}
