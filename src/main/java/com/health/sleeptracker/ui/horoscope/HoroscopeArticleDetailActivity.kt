package com.health.sleeptracker.ui.horoscope

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityHoroscopeFaqDetailBinding
import com.health.sleeptracker.model.InfoDetailBean
import com.health.sleeptracker.network.entity.resp.Recommend
import com.health.sleeptracker.network.news.NewsApi
import com.health.sleeptracker.network.news.entity.NewsInfoReq
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.news.NewsDetailsActivity
import com.health.sleeptracker.utils.DisplayUtil
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads one recommended horoscope article: its cover and title (500), the text split into pages
 * (510), then other recommendations (530) that open in their own reader.
 */
class HoroscopeArticleDetailActivity : BaseActivity<BaseViewModel>() {
    lateinit var mViewBind: ActivityHoroscopeFaqDetailBinding

    val recommend: Recommend? by lazy { HoroscopeDetailInitializer(this, 1).invoke() as Recommend? }

    val detailAdapter: FaqDetailAdapter by lazy { HoroscopeDetailInitializer(this, 0).invoke() as FaqDetailAdapter }

    /** Ends the shared-element entry of the cover. */
    val transitionListener: Transition.TransitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {
            transition.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    override fun createContentView(): View {
        mViewBind = ActivityHoroscopeFaqDetailBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val current = recommend
        if (current == null) {
            finish()
            return
        }
        EventReport.reportEventToAll("Horoscope_Article_Show")
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        mViewBind.ivClose.setDebouncedClickListener { HoroscopeBackAction(this, 2).invoke(it) }
        mViewBind.rv.layoutManager = LinearLayoutManager(this)
        detailAdapter.setList(listOf(InfoDetailBean<Any>(500).apply {
            recommend = current
            title = current.title
        }))
        mViewBind.rv.post(HoroscopeTransitionRunnable(mViewBind, this))

        // The text is laid out in a hidden view as wide as a page row, then split into pages.
        val loading = ProgressBar(this)
        val measure = TextView(this).apply {
            visibility = View.INVISIBLE
            textSize = 16f
            text = current.content
        }
        mViewBind.rootView.addView(loading, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })
        // As for the transition above, the list's width is known only once it is laid out; a row
        // is that width less the side padding of the item decoration.
        mViewBind.rv.post {
            val rowWidth = mViewBind.rv.width - 2 * DisplayUtil.dpToPx(14f)
            mViewBind.rootView.addView(measure, ConstraintLayout.LayoutParams(rowWidth.coerceAtLeast(1), ConstraintLayout.LayoutParams.WRAP_CONTENT))
            measure.post {
                val pages = ArrayList<InfoDetailBean<Any>>()
                pages.addAll(detailAdapter.data)
                ArticleTextPaginator(this, loading, pages, measure).run()
                mViewBind.rootView.removeView(measure)
            }
        }
    }

    /** Trims [prefix] and [suffix] line breaks around a page. */
    fun trimText(text: String, prefix: String, suffix: String): String =
        text.removePrefix(prefix).removeSuffix(suffix).trim()

    /** Adds the other recommendations below the pages. */
    suspend fun initDataCompletion(activity: HoroscopeArticleDetailActivity) {
        val list = HoroscopeRepository.fetchRecommendList().orEmpty().filter { it.id != recommend?.id }
        if (list.isEmpty()) {
            return
        }
        withContext(Dispatchers.Main) {
            activity.detailAdapter.addData(InfoDetailBean<Any>(510).apply { title = getString(R.string.horoscope_more_reads) })
            list.forEach { item ->
                activity.detailAdapter.addData(InfoDetailBean<Any>(530).apply {
                    recommend = item
                    title = item.title
                })
            }
        }
    }

    /** A news recommendation: fetches the article and opens it in the news reader. */
    suspend fun openRecommend(item: Recommend, activity: HoroscopeArticleDetailActivity) {
        val result = NewsApi.instance.request { newsInfo(NewsInfoReq(item.id.toLong())) }
        val info = if (result.error == null) result.response?.data?.newsInfo else null
        if (info != null) {
            HoroscopeRepository.markAsRead(item)
            withContext(Dispatchers.Main) {
                NewsDetailsActivity.start(activity, info, NewsDetailsActivity.Companion.Source.NEWS)
            }
        }
    }

    /** Cover and title (500), a page of text (510 with text, or a header), recommendations (530). */
    class FaqDetailAdapter : BaseMultiItemQuickAdapter<InfoDetailBean<Any>, BaseViewHolder>() {
        /** Registers a row type from outside (addItemType is protected). */
        fun addType(type: Int, layoutResId: Int) = addItemType(type, layoutResId)

        override fun convert(holder: BaseViewHolder, item: InfoDetailBean<Any>) {
            when (item.itemType) {
                500 -> {
                    holder.setText(R.id.titleText, item.title)
                    Glide.with(holder.itemView).load(item.recommend?.imgUrl).into(holder.getView(R.id.imageView))
                }
                510 -> holder.setText(R.id.contentText, item.splitContent.ifEmpty { item.title })
                530 -> {
                    holder.setText(R.id.titleText, item.title)
                    Glide.with(holder.itemView).load(item.recommend?.imgUrl).into(holder.getView(R.id.imageView))
                }
            }
        }
    }

    companion object {
        fun start(context: Context, recommend: Recommend) {
            context.startActivity(Intent(context, HoroscopeArticleDetailActivity::class.java).putExtra("data", recommend))
        }
    }
}
