/*
 * Shows a paged list of news items in which rows without info become native ad slots.
 * onContentReady requests the first page, and each result from viewModel.pages either replaces the
 * adapter data or is appended to it. Delete events clear the list and reload it. A scroll-state
 * callback runs on every change of visible rows: it fills unfilled ad rows and asks for the next
 * page once the list cannot scroll further down. hideAd and showAd let the host clear the filled
 * marks and re-enable that callback.
 */
package com.health.sleeptracker.ui.news

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.callback.SimpleScrollStateCallback
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.databinding.ActivityNewsReadBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NewsReadActivity : BaseActivity<NewsReadViewModel>(), ICheckAdShow {

    private lateinit var binding: ActivityNewsReadBinding
    /**
     * Root views of rows that already received an ad, kept so hideAd can clear their tag marks.
     */
    private val adItemViews = ArrayList<View>()
    /**
     * Set from the last successful page and checked before loading more, so no further page is
     * requested once it is false.
     */
    private var hasMore = true

    /**
     * A row click marks the item read and redraws only that row. It opens the details screen only
     * when the item has info, so clicks on ad rows (info == null) only mark them read.
     */
    private val newsAdapter: NewsRecommendAdapter by lazy {
        NewsRecommendAdapter().apply { onItemChildClickListener = object : NewsRecommendAdapter.OnItemChildClickListener {
            override fun onItemChildClick(position: Int, bean: NewsData.NewsLocalBean) {
                bean.isRead = true
                newsAdapter.notifyItemChanged(position)
                bean.info?.let { information ->
                    NewsDetailsActivity.start(this@NewsReadActivity, information, NewsDetailsActivity.Companion.Source.INFO)
                }
            }
        } }
    }

    /**
     * The true flag asks for the first page, which the pages collector treats as a refresh that
     * replaces the list.
     */
    override fun onContentReady() {
        viewModel.loadData(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.imgBack)
        binding.imgBack.setDebouncedClickListener {
            finish()
        }
        binding.imgPencil.setDebouncedClickListener {
            NewsReadDialogAction(this@NewsReadActivity, 1).invoke(it)
        }

        // The empty view doubles as a retry button that reloads from the first page.
        binding.rlEmpty.setButtonText(getString(R.string.retry))
        binding.rlEmpty.binding.actionView.visibility = View.VISIBLE

        binding.rlEmpty.binding.actionView.setDebouncedClickListener {
            viewModel.loadData(true)
        }

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.purple_main))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadData(true)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = newsAdapter



        // Receives the adapter positions currently on screen each time they change, whether or not
        // a scroll event caused the change.
        scrollCallback = SimpleScrollStateCallback(binding.recyclerView, object :
            SimpleScrollStateCallback.SimpleVisibleItemsListener() {
            override fun onVisibleItemsChanged(visibleItems: ArrayList<Int>, fromScrollEvent: Boolean) {
                visibleItems?.forEach { position ->
                    val isAdCount = position < newsAdapter.itemCount - 1
                    if (isAdCount) {
                        val item = newsAdapter.dataList[position] as NewsData.NewsLocalBean
                        // A missing info marks the row as an ad slot rather than an article.
                        if (item.info == null) {
                            val holder = binding.recyclerView.findViewHolderForLayoutPosition(position)
                            if (holder is BaseViewHolder) {
                                // The row's tag is true once an ad has been requested for it, so a
                                // row stays filled while it remains visible. Recycled views keep
                                // the tag until hideAd clears it.
                                val isVisibleTag = holder.itemView.tag
                                if (isVisibleTag != true) {
                                    val ad = holder.getView<View>(R.id.frameLayoutAdView2)
                                    // The slot is filled when a native ad is ready, or when
                                    // frameLayoutAdView2 is already visible in this row.
                                    if (AdControl.isAdReady(ADType.NATIVE)||(ad!=null && ad.visibility==View.VISIBLE)){
                                        holder.itemView.tag = true
                                        adItemViews.add(holder.itemView)

                                        val container = holder.getView<ViewGroup>(R.id.frameLayoutAdView)
                                        AdControl.showNative(
                                            container,
                                            NativeType.Native1,
                                            "News_Read_List_${item.id}",
                                            {
                                                // This lambda shows frameLayoutAdView2 and hides the
                                                // first child of the ad container. A null container
                                                // counts as zero children, so nothing is hidden in
                                                // that case.
                                                ad?.visibility = View.VISIBLE
                                                if (container?.getChildCount() ?: 0 > 0) {
                                                    container?.getChildAt(0)?.visibility = View.GONE
                                                }
                                            },
                                            object : SimpleAdShowCallBack() {
                                                // On close, the row's vertical padding is set to
                                                // zero and its first child is shown again.
                                                override fun onClose() {
                                                    holder.itemView.setPadding(
                                                        holder.itemView.paddingLeft,
                                                        0,
                                                        holder.itemView.paddingRight,
                                                        0
                                                    )
                                                    ((holder.itemView) as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                                                }

                                                override fun onShown(
                                                    platform: Platform?,
                                                    placementId: String?,
                                                    revenue: Double,
                                                    autoClose: Boolean,
                                                    adType: ADType?
                                                ) {
                                                    // Once the ad is shown, frameLayoutAdView2 is hidden
                                                    // again.
                                                    holder.getView<View>(R.id.frameLayoutAdView2).visibility = View.GONE
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // This is evaluated after every visibility change. When the bottom is reached and
                // the last page reported more, it requests a non-refresh page, which the collector
                // appends.
                if (!binding.recyclerView.canScrollVertically(1) && hasMore) {
                    viewModel.loadData(false)
                }
            }
        })
        // The callback only hears scroll events after its listener is attached here.
        scrollCallback?.newScrollCallback()?.let {
            binding.recyclerView.addOnScrollListener(it)
        }
    }

    override fun createContentView(): View {
        // binding is lateinit and read by initView and the collectors, so reading it before this
        // assignment would throw.
        binding = ActivityNewsReadBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun observeNetworkState() {
        lifecycleScope.launch {
            launch {
                viewModel.pages.collect {
                    // Results are applied only while the activity is at least STARTED; the
                    // collector suspends until then.
                    withStarted {
                        // The refresh spinner is stopped for every result, successful or not.
                        binding.refreshLayout.isRefreshing = false
                        if (it.success) {
                            hasMore = it.hasMore
                            val data = it.items
                            // The empty container is shown only when the page brought no items and
                            // the adapter holds none. A refresh that returns 0 items while the
                            // adapter still has data takes the other branch, and setData then
                            // replaces the list with the empty one.
                            if ((data?.size ?: 0) <= 0 && newsAdapter.dataList.size <= 0) {
                                binding.flAdNativeBannerContainer.visibility = View.VISIBLE
                                binding.refreshLayout.isEnabled = false
                                binding.refreshLayout.visibility = View.GONE
                            } else {
                                binding.refreshLayout.isEnabled = true
                                binding.refreshLayout.visibility = View.VISIBLE
                                // A refresh replaces the whole list, while a follow-up page is
                                // appended and the full list is redrawn.
                                if (it.refresh) {
                                    data?.let { data1 ->

                                        newsAdapter.setData(data1)
                                    }
                                } else {
                                    data?.let { data1 ->
                                        newsAdapter.dataList.addAll(data1)

                                        newsAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        } else if (newsAdapter.dataList.size <= 0) {
                            binding.flAdNativeBannerContainer.visibility = View.VISIBLE
                            binding.refreshLayout.isEnabled = false
                            binding.refreshLayout.visibility = View.GONE
                        }
                    }
                }
            }
            launch {
                viewModel.deleteEvents.collect {
                    withStarted {
                        // After a delete event, the list is emptied before the reload so the next
                        // page result starts from nothing.
                        newsAdapter.dataList.clear()
                        newsAdapter.notifyDataSetChanged()
                        viewModel.loadData(true)
                    }
                }
            }
        }
    }

    /**
     * Clearing the marks lets the next visible-rows pass request ads for those rows again.
     */
    override fun hideAd() {
        adItemViews.forEach {
            it.tag = null
        }
    }

    /**
     * Null until initView creates it, so showAd does nothing before that.
     */
    private var scrollCallback: SimpleScrollStateCallback? = null
    override fun showAd() {
        scrollCallback?.isEnabled = true
    }

    /**
     * These are fixed answers to the ICheckAdShow checks for this screen.
     */
    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun isAdHidden(): Boolean {
        return true
    }

    override fun getArticlesType(): ArticlesType? {
        return null
    }

    companion object {
        /**
         * Opens this screen with no extras; the first page is loaded once content is ready.
         */
        fun start(context: Context) {
            AppHelpers.startActivity(context, NewsReadActivity::class.java)
        }
    }


    override fun setAdVisible(visible: Boolean) {
    }

}
