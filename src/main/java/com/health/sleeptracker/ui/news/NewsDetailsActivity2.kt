/*
 * Shows one article natively: initView parses the NewsInfo passed by start, fills the header and
 * text through showNewsInfo, picks a media section in showContent, and starts observing the view
 * model. The lazily built adapters and section bindings are shared by the helper callbacks, which
 * reach back into this activity. Scroll position, video visibility and voice playback are tracked
 * in fields here. The lifecycle callbacks pause the voice and web view, and release the player and
 * web view on destroy.
 */
package com.health.sleeptracker.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.databinding.ActivityNewsDetailsBinding
import com.health.sleeptracker.databinding.LayoutNewsDetailsImageBinding
import com.health.sleeptracker.databinding.LayoutNewsDetailsVideoBinding
import com.health.sleeptracker.databinding.LayoutNewsDetailsVoiceBinding
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.news.adapter.NewsContentAdapter
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.SimpleMediaPlayer
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The native reader for one article: a cover image, video or voice player on top, the text split
 * into lines with ads between them (see dealPageData), and recommended articles. Opened from its
 * own recommendations.
 */
class NewsDetailsActivity2 : BaseActivity<NewsViewModel>() {
    lateinit var binding: ActivityNewsDetailsBinding

    /**
     * Null until initView parses the extra; showNewsInfo replaces it with every article it
     * displays.
     */
    var newsInfo: NewsInfo? = null
    /**
     * Read-only alias of newsInfo for the helper classes.
     */
    val info: NewsInfo? get() = newsInfo

    /** Set once the voice panel was shown. */
    var voiceShown = false

    /** The video keeps playing only while it is on screen. */
    var shouldCheckVisibility = false

    /**
     * Null until a voice player is created elsewhere; refresh and onPause do nothing while it is
     * null.
     */
    var mediaPlayer: SimpleMediaPlayer? = null

    /**
     * Each section binding stays null until showContent creates it, and its null check keeps a
     * section from being built twice.
     */
    private var videoBinding: LayoutNewsDetailsVideoBinding? = null
    private var voiceBinding: LayoutNewsDetailsVoiceBinding? = null
    private var imageBinding: LayoutNewsDetailsImageBinding? = null
    /**
     * Starts at 0, so restoreScroll before any onScrollUpdate scrolls to the top.
     */
    private var savedScrollY = 0

    /**
     * Built on first access and cast from the factory result, so the factory must return this
     * adapter type or the cast throws.
     */
    val recommendAdapter: NewsRecommendAdapter by lazy { NewsDetailsSectionFactory(this, 0).invoke() as NewsRecommendAdapter }
    val contentAdapter: NewsContentAdapter by lazy { NewsDetailsSectionFactory(this, 1).invoke() as NewsContentAdapter }

    override fun createContentView(): View {
        binding = ActivityNewsDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The return after finish is needed because finish does not stop the rest of this method from
     * running on a null article.
     */
    override fun initView(savedInstanceState: Bundle?) {
        newsInfo = intent.getStringExtra(KEY_DATA)?.let { GsonUtils.fromJson(it, NewsInfo::class.java) }
        if (newsInfo == null) {
            finish()
            return
        }
        // The "From" value is the Source name written by start, or an empty string when the extra
        // is missing.
        EventReport.reportEvent(arrayOf(Pair("From", intent.getStringExtra(KEY_SOURCE) ?: "")), "News_Details_Show", false)
        binding.btnDetailBack.setDebouncedClickListener { NewsDetailsClickAction(this, 2).invoke(it) }
        binding.tvViewDetail.setDebouncedClickListener { NewsDetailsClickAction(this, 3).invoke(it) }
        binding.viewContentLayout.setOnScrollChangeListener(NewsRefreshScrollListener(this, 1))
        // Reading both lazy adapters here creates them during initView instead of at their first
        // later use.
        recommendAdapter
        contentAdapter
        // The non-null assertion holds because of the early return above.
        showNewsInfo(newsInfo!!)
        // Launched in lifecycleScope, so the observation is cancelled with the activity.
        lifecycleScope.launch { observeNewsDetails(this@NewsDetailsActivity2) }
        // Posting to the root defers the runnable until the queued layout work has run.
        binding.root.post(NewsActionRunnable(this, 1))
    }

    /**
     * Asks the view model for the full article and, separately, for the recommendations.
     */
    fun loadDetails() {
        viewModel.loadNewsInfo(newsInfo)
        NewsViewModel.loadRecommendData(viewModel)
    }

    /** Shows the media part that fits the article: video, voice, or its cover image. */
    fun showContent() {
        // At most one branch runs per call. A video article wins over voice, and the cover image
        // is used only when the article is neither.
        val current = newsInfo ?: return
        when {
            current.isVideo() && videoBinding == null -> {
                videoBinding = NewsDetailsSectionFactory(this, 2).invoke() as LayoutNewsDetailsVideoBinding
                shouldCheckVisibility = true
            }
            current.isVoice() && voiceBinding == null -> {
                voiceBinding = NewsDetailsSectionFactory(this, 3).invoke() as LayoutNewsDetailsVoiceBinding
            }
            current.isHasImage() && !current.isVideo() && !current.isVoice() && imageBinding == null -> {
                imageBinding = NewsDetailsSectionFactory(this, 4).invoke() as LayoutNewsDetailsImageBinding
            }
        }
    }

    /**
     * Writer falls back to author only when mediaName is null.
     */
    fun showNewsInfo(info: NewsInfo) {
        newsInfo = info
        binding.tvDetailTitle.text = info.title
        binding.tvDetailWriter.text = info.mediaName ?: info.author
        binding.tvParsedTime.text = DateFormatUtil.formatDateHourMinute(info.publishTime)
        binding.tvViewsCount.text = info.commentCount.toString()
        // Splits the body into lines, drops blank ones and trims the rest: "A\n\n  B \n" gives the
        // items "A" and "B" as TEXT entries.
        val paragraphs = (info.content ?: "").split("\n").filter { it.isNotBlank() }
        val contentRef = Ref.ObjectRef<List<NewsData.NewsContentMulti>?>()
        contentRef.element = paragraphs.map { NewsData.NewsContentMulti(NewsData.ContentItemType.TEXT, it.trim()) }
        // Posted to the content layout so dealPageData runs after the view has processed its
        // pending layout.
        binding.viewContentLayout.post { dealPageData(contentRef, this) }
    }

    /** Voice: pauses or resumes the reading. */
    fun refresh() {
        // Keeps player.playing and both play/pause icons in step with the real MediaPlayer state,
        // so the two always flip together.
        val player = mediaPlayer ?: return
        if (player.playing) {
            player.mediaPlayer.pause()
            player.playing = false
            voiceBinding?.icon?.setImageResource(R.drawable.icon_news_detail_voice_play)
            binding.voicePlayIcon.setImageResource(R.drawable.icon_news_detail_voice_play)
        } else {
            player.mediaPlayer.start()
            player.playing = true
            voiceBinding?.icon?.setImageResource(R.drawable.icon_news_detail_voice_pause)
            binding.voicePlayIcon.setImageResource(R.drawable.icon_news_detail_voice_pause)
        }
    }

    /** The playing video, for the scroll listener's on-screen check. */
    fun requireBinding(): LayoutNewsDetailsVideoBinding = videoBinding!!

    /**
     * Records the current scroll offset for a later restoreScroll.
     */
    fun onScrollUpdate() {
        savedScrollY = binding.viewContentLayout.scrollY
    }

    fun updateScrollState() {
        // The divider shows only while the content is scrolled away from the top.
        binding.view5.visibility = if (binding.viewContentLayout.scrollY > 0) View.VISIBLE else View.GONE
    }

    fun refreshLayout() {
        recommendAdapter.notifyDataSetChanged()
    }

    fun restoreScroll() {
        binding.viewContentLayout.scrollTo(0, savedScrollY)
    }

    override fun onResume() {
        super.onResume()
        videoBinding?.webView?.onResume()
    }

    /**
     * Leaving the screen pauses a playing reading through refresh, so icons stay correct. onResume
     * does not start it again.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.let {
            if (it.playing) {
                refresh()
            }
        }
        videoBinding?.webView?.onPause()
    }

    /**
     * The player and web view are released and their references cleared before super, so later
     * callbacks find null and skip them.
     */
    override fun onDestroy() {
        mediaPlayer?.mediaPlayer?.release()
        mediaPlayer = null
        videoBinding?.webView?.destroy()
        videoBinding = null
        super.onDestroy()
    }

    companion object {
        private const val KEY_DATA = "key_data"
        private const val KEY_SOURCE = "key_source"

        /**
         * The article travels as JSON and the source as its enum name; initView reverses both.
         */
        fun start(context: Context, info: NewsInfo, source: NewsDetailsActivity.Companion.Source) {
            context.startActivity(Intent(context, NewsDetailsActivity2::class.java).apply {
                putExtra(KEY_DATA, GsonUtils.toJson(info))
                putExtra(KEY_SOURCE, source.name)
            })
        }
    }
}
