/*
 * Shows a pull-to-refresh, paged news list and places native ads into the rows that carry no
 * article. A lazily built NewsAdapter feeds the RecyclerView. NewsViewModel.loadData is called on
 * open, on refresh, on retry and when the list reaches its bottom, and createObserver applies each
 * emitted page by replacing, prepending or appending items. A scroll callback reports the visible
 * positions. Its handler fills ad rows, tracks them in visibleAdViews, asks for the next page and
 * fades a back-to-top button. hideAd and showAd clear and refill those ad rows.
 */
package com.health.sleeptracker.ui.news

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.callback.SimpleScrollStateCallback
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.databinding.FragmentNewsBinding
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.articles.ArticlesFragment
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.health.sleeptracker.ui.news.adapter.NewsAdapter
import com.health.sleeptracker.utils.AlphaAnimatorListener
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * listPrefix is both the ViewModel list key and the prefix of every ad placement name built here.
 */
class NewsFragment(val listPrefix: String = "News_List_") : BaseFragment<NewsViewModel>(),
    ICheckAdShow {

    companion object {
        fun newInstance(listPrefix: String = "News_List_"): NewsFragment {
            return NewsFragment(listPrefix)
        }

        /**
         * Fades textView in over 500 ms and hides it 3000 ms later. The hide Runnable is created
         * once and reused, so the removeCallbacks call in onDestroy cancels the same instance that
         * was posted.
         */
        private fun fadeInContent(fragment: NewsFragment) {
            fragment.binding?.textView?.let {
                val animator = ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply {
                    duration = 500
                    addListener(AlphaAnimatorListener(null))
                }
                animator.start()
                it.isVisible = true
                if (fragment.hideRunnable == null) {
                    fragment.hideRunnable = Runnable { fragment.binding?.textView?.isVisible = false }
                }
                it.postDelayed(fragment.hideRunnable, 3000)
            }
        }

    }

    override fun isAdHidden(): Boolean = true

    override fun getArticlesType(): ArticlesType = ArticlesType.News

    override fun setAdVisible(visible: Boolean) {
        // Reloads when the app language differs from the one recorded at the last page emission,
        // or whenever visible is true.
        if (currentLanguage != LanguageUtils.getAppContextLanguage().language || visible) {
            observeData()
        }
    }

    var binding: FragmentNewsBinding? = null
        private set
    private var hasMore = true
    /**
     * Keyed by layout position, this holds the row views that were given an ad. Visibility updates
     * use it to clear tags, and hideAd uses it to reset those rows.
     */
    private val visibleAdViews = mutableMapOf<Int, View>()
    /**
     * Set on every page emission and compared in setAdVisible to detect a language switch.
     */
    private var currentLanguage = ""
    private val newsAdapter by lazy {
        NewsAdapter().apply {
            itemChildClickListener = NewsChildClickListener(this, this@NewsFragment)
        }
    }
    /**
     * Kept so that showAd can ask for the visible rows to be reported again.
     */
    private var scrollCallback: SimpleScrollStateCallback? = null
    /**
     * Last visible position from the latest scroll report. An empty report leaves it unchanged.
     */
    var lastVisibleIndex = 0
        private set
    /**
     * Applied as the list's bottom padding in initView, so it must be set before the view is built
     * to take effect.
     */
    var paddingBottom = 0
    private var hideRunnable: Runnable? = null

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        FragmentNewsBinding.inflate(inflater, parent, false).let {
            binding = it
            return it.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.textView?.removeCallbacks(hideRunnable)
    }

    /**
     * Shows the spinner and requests data with refresh set to true.
     */
    override fun observeData() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.loadData(true, listPrefix)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.netErrorView?.setOnButtonClickListener { observeData() }
        binding?.imageView?.setDebouncedClickListener {
            binding?.recyclerView?.scrollToPosition(0)
        }
        binding?.swipeRefreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.teal_700)
        )
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadData(
                true,
                listPrefix
            )
        }
        binding?.recyclerView?.setPadding(0, 0, 0, this.paddingBottom)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // Adds the spacing decoration only when none exists, so rebuilding the view does not stack
        // offsets.
        if ((binding?.recyclerView?.itemDecorationCount ?: 0) <= 0) {
            binding?.recyclerView?.addItemDecoration(SpaceItemDecoration())
        }
        binding?.recyclerView?.adapter = newsAdapter
        binding?.recyclerView?.let { recyclerView ->
            val callback = SimpleScrollStateCallback(
                recyclerView,
                object : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
                    override fun onVisibleItemsChanged(
                        visibleItems: ArrayList<Int>,
                        isScrolling: Boolean
                    ) {
                        // A row that scrolled out of view loses its tag, so it can get an ad again
                        // when it comes back.
                        visibleAdViews.forEach { (index, view) ->
                            if (index !in visibleItems) {
                                view.tag = null
                            }
                        }
                        val listPrefix = listPrefix
                        for (i in visibleItems) {
                            logDebug("=NewsFragment checkShowAd 1=")
                            // The last adapter position is never checked for an ad.
                            if (i >= (newsAdapter.itemCount - 1)) {
                                continue
                            }
                            val currentType = ArticlesFragment.currentType
                            if (currentType == 102) {
                                logDebug("=NewsFragment checkShowAd 2=")
                                val item = newsAdapter.items[i]
                                // Rows with newsInfo are articles. Only rows without it are
                                // treated as ad slots.
                                if (item.newsInfo != null) {
                                    continue
                                }
                                val holder = binding?.recyclerView?.findViewHolderForLayoutPosition(i)
                                if (holder is BaseViewHolder) {
                                    // A tag of true marks a row that already holds or is loading
                                    // an ad.
                                    if (holder.itemView.tag == true) {
                                        continue
                                    }
                                    if (binding == null) {
                                        continue
                                    }
                                    val loadingLayout = holder.getView<View>(R.id.loadingLayout)
                                    val adIsNotReady = !AdControl.isAdReady(ADType.NATIVE)
                                    // Goes on when a native ad is ready, or when the row still
                                    // shows its loading placeholder even if no ad is ready yet.
                                    if (adIsNotReady && (loadingLayout?.visibility != View.VISIBLE)) {
                                        continue
                                    }
                                    holder.itemView.tag = true
                                    visibleAdViews[i] = holder.itemView
                                    // AD_Native1 maps to Native1 and AD_Native9 to Native9. Any
                                    // other type falls back to Native9_1.
                                    val nativeType = when (newsAdapter.items[i].itemType) {
                                        NewsData.NewsItemType.AD_Native1 -> NativeType.Native1
                                        NewsData.NewsItemType.AD_Native9 -> NativeType.Native9
                                        else -> NativeType.Native9_1
                                    }
                                    // The placement name joins the prefix and the row's adIndex,
                                    // for example "News_List_" and 3 give "News_List_3". The
                                    // lambda passed here detaches adParent from its parent view.
                                    AdControl.showNative(
                                        holder.getView<ViewGroup>(R.id.adParent),
                                        nativeType,
                                        "${listPrefix}${item.adIndex}",
                                        {
                                            holder.getView<View>(R.id.adParent).let { adParent ->
                                                (adParent.parent as? ViewGroup)?.removeView(adParent)
                                            }
                                        },
                                        object : SimpleAdShowCallBack() {
                                            // When the ad is closed, the row's top and bottom
                                            // padding is set to 0 and its first child is shown
                                            // again.
                                            override fun onClose() {
                                                holder.itemView.setPadding(
                                                    holder.itemView.paddingLeft, 0,
                                                    holder.itemView.paddingRight, 0
                                                )
                                                (holder.itemView as ViewGroup).getChildAt(0).visibility =
                                                    View.VISIBLE
                                            }

                                            override fun onShown(
                                                platform: Platform,
                                                placementId: String,
                                                revenue: Double,
                                                isFirst: Boolean,
                                                adType: ADType
                                            ) {
                                                // The loading placeholder is hidden once the ad
                                                // reports it was shown.
                                                holder.getView<View>(R.id.loadingLayout).isVisible =
                                                    false
                                            }
                                        }
                                    )
                                }
                            }
                        }
                        lastVisibleIndex = visibleItems.lastOrNull() ?: lastVisibleIndex
                        // Loads the next page (refresh false) once the list cannot scroll further
                        // down and the last page reported more content.
                        if (!recyclerView.canScrollVertically(1) && hasMore) {
                            viewModel.loadData(false, listPrefix)
                        }
                        val visibleItem = binding?.imageView ?: return
                        // Counts as near the top when the first visible position is 3 or less. For
                        // example, first position 2 fades the button out, and first position 5
                        // with alpha 0 fades it back in. The alpha checks start a fade only from a
                        // fully opaque or fully clear state.
                        val isVisible = visibleItems.isNotEmpty() && (visibleItems.first() <= 3)
                        if (isVisible) {
                            if (visibleItem.alpha == 1.0f) {
                                visibleItem.animate().alpha(0f).setDuration(500)
                                    .withEndAction {
                                        // After fading out, the button is also removed from
                                        // layout.
                                        visibleItem.isGone = true
                                    }.start()
                            }
                        } else if (visibleItems.isNotEmpty() && visibleItem.alpha == 0f) {
                            binding?.imageView?.isVisible = true
                            // Clears any listener left on the view's animator before it fades back
                            // in.
                            visibleItem.animate().setListener(null)
                            visibleItem.animate().alpha(1f).setDuration(500).start()
                        }
                    }
                })
            scrollCallback = callback
            recyclerView.addOnScrollListener(callback.getScrollListener())
        }
    }

    override fun createObserver() {
        lifecycleScope.launch {
            launch {
                // Records the language on every page, then waits until the fragment is at least
                // STARTED before touching views.
                viewModel.pageData.collect { pageData ->
                    currentLanguage = LanguageUtils.getAppContextLanguage().language
                    withStarted {
                        // The empty or error frame is hidden first and shown again only when there
                        // is nothing to display.
                        binding?.contentFrame?.isGone = true
                        if (pageData.loaded) {
                            hasMore = pageData.hasContent
                            val newsList = pageData.items
                            // The list stays visible if this page has items or if earlier items
                            // are already shown, so an empty later page does not blank the screen.
                            if (((newsList?.size ?: 0) > 0) || (newsAdapter.items.size > 0)) {
                                binding?.swipeRefreshLayout?.isEnabled = true
                                binding?.swipeRefreshLayout?.isVisible = true
                                // A refresh page replaces all items. A null list leaves the
                                // current ones in place.
                                if (pageData.refresh) {
                                    newsList?.let {
                                        newsAdapter.replaceItems(it)
                                    }
                                } else {
                                    // A non-refresh page that arrives while the spinner is showing
                                    // is put at the top. The scroll to position 0 is posted so it
                                    // runs after the insert is laid out.
                                    if (newsList != null && binding?.swipeRefreshLayout?.isRefreshing == true) {
                                        newsAdapter.items.addAll(0, newsList)
                                        newsAdapter.notifyItemRangeInserted(0, newsList.size)
                                        binding?.root?.post {
                                            binding?.recyclerView?.scrollToPosition(0)
                                        }
                                    } else if (newsList != null) {
                                        val items = newsAdapter.items
                                        // The old size is read before addAll so the inserted range
                                        // starts at the old end. For example, 20 shown items plus
                                        // 10 new ones notify an insert at 20 with a count of 10.
                                        val size = items.size
                                        items.addAll(newsList)
                                        newsAdapter.notifyItemRangeInserted(size, newsList.size)
                                    }
                                }
                            } else {
                                binding?.contentFrame?.isVisible = true
                                binding?.swipeRefreshLayout?.isEnabled = false
                                binding?.swipeRefreshLayout?.isVisible = false
                            }
                            // When the source reports no more content, the fading textView is
                            // shown.
                            if (!hasMore) {
                                fadeInContent(this@NewsFragment)
                            }
                        } else if (newsAdapter.items.size <= 0) {
                            binding?.contentFrame?.isVisible = true
                            binding?.swipeRefreshLayout?.isEnabled = false
                            binding?.swipeRefreshLayout?.isVisible = false
                        }
                        // The spinner is stopped after every emission, whatever its outcome.
                        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
                            binding?.swipeRefreshLayout?.isRefreshing = false
                        }
                    }
                }
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: VipChangeEvent ->
            if (!event.isVip) {
                // Losing VIP status rebinds every row. The event is handled only while the
                // fragment is RESUMED, on the immediate main dispatcher.
                newsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun hideAd() {
        // For each tracked ad row, the loading placeholder is shown again, the ad views are
        // removed, and the tag is cleared so the row can be filled later.
        visibleAdViews.forEach {
            val itemView = it.value
            itemView.findViewById<View>(R.id.loadingLayout)?.isGone = false
            itemView.findViewById<ViewGroup>(R.id.adParent)?.removeAllViewsInLayout()
            itemView.tag = null
        }
    }

    override fun showAd() {
        // Pairs with hideAd. Rows cleared there have a null tag and may be filled again on the
        // next visibility report.
        scrollCallback?.notifyVisibleItems(true)
    }

    /**
     * Every row gets a top offset of SizeUtils.dp2px(12f). Rows of viewTypeSpaced get no side inset;
     * all others get SizeUtils.dp2px(18f) on the left and right.
     */
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Holds the adapter position of the row measured most recently.
         */
        private var lastPosition = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Reads the adapter position of the row being measured and picks its side inset from
            // its view type.
            lastPosition = parent.getChildAdapterPosition(view)
            if (newsAdapter.getItemViewType(lastPosition) != newsAdapter.viewTypeSpaced) {
                outRect.left = SizeUtils.dp2px(18f)
                outRect.right = SizeUtils.dp2px(18f)
            }
            outRect.top = SizeUtils.dp2px(12f)
        }
    }
}
