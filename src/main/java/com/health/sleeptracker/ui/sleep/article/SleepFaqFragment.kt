/*
 * Shows a swipe-refreshable list of articles or FAQ entries, with native ad rows mixed in, for the
 * list type given to the constructor. refresh loads rows from SleepArticlesRepository in the
 * lifecycle scope. When nothing comes back it shows an empty-state view; otherwise it builds
 * ListData rows, inserts ad rows according to adInterval and adFirst, and hands them to the
 * adapter on Main. The lazily created adapter is shared by initView, onResume, the item decoration
 * and showAd. A VIP change event triggers another refresh.
 */
package com.health.sleeptracker.ui.sleep.article

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentSleepFaqBinding
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.NetworkUtil
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.DisplayUtil
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

/**
 * 文章和 Faq 界面
 */
class SleepFaqFragment(
    private val adInterval: Int = 3,
    private val listType: Int = 1,
    private val keyPrefix: String = "",
    private val adFirst: Boolean = false,
    /** How deep FAQ pages may nest (SleepFaqActivity and HealthFragment pass 5). */
    private val faqNestedDepth: Int = 0
) : BaseFragment<BaseViewModel>(), ICheckAdShow {

    /**
     * Set in createContentView; every member that touches views relies on that having run first.
     */
    lateinit var viewBinding: FragmentSleepFaqBinding

    /**
     * -1 不限制
     */
    val limit = -1

    /**
     * Read only in initView, so a value set after the view is created has no effect.
     */
    var bottomPadding = 0

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        viewBinding = FragmentSleepFaqBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (listType == 2 && !hasReported) {
            hasReported = true
        }
        // Loads only when the adapter is empty, so returning to a filled list keeps its rows;
        // pull-to-refresh and VIP changes call refresh directly.
        if (getAdapter().itemCount == 0) {
            refresh()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val itemSpaceX = DisplayUtil.dp2px(16f)
        val itemSpaceY = DisplayUtil.dp2px(8f)

        viewBinding.swipeRefresh.setOnRefreshListener {
            refresh()
        }

        viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Rows for which isDataViewType returns false get 16dp side insets and 8dp
                // vertical insets; other rows get no inset here.
                val position = (parent.layoutManager as LinearLayoutManager).getPosition(view)
                val viewHolder =
                    viewBinding.recyclerView.findContainingViewHolder(view)
                if (viewHolder != null && !getAdapter().isDataViewType(viewHolder.itemViewType)) {
                    outRect.top = itemSpaceY
                    outRect.bottom = itemSpaceY
                    outRect.right = itemSpaceX
                    outRect.left = itemSpaceX
                }
                // The last row's bottom gap is 80dp, replacing the 8dp bottom inset set above.
                if (position == getAdapter().itemCount - 1) outRect.bottom = DisplayUtil.dp2px(80f)
            }
        })
        viewBinding.recyclerView.setPadding(0, 0, 0, bottomPadding)
        viewBinding.recyclerView.adapter = getAdapter()
    }

    override fun setAdVisible(show: Boolean) {
    }

    // FaqStepFunction step 0: the adapter, attached to the list, a row tap opening its article.
    private val adapterLazy = lazy {
        FaqStepFunction(this, 0).invoke() as RvAdapter
    }
    fun getAdapter() = adapterLazy.value

    private var hasReported = false

    fun refresh() {
        lifecycleScope.launch {
            viewBinding.noNetwork.root.visibility = View.GONE
            // Only the first value of the returned pair is used.
            val (oldList, _) = SleepArticlesRepository.getRecommendList(limit, listType)
            if (oldList.isEmpty()) {
                // The empty state runs in its own main-dispatcher coroutine and the outer one
                // returns at once. The no-data title and the tap-to-retry message are set only
                // when the network is available; otherwise only the empty-state root becomes
                // visible.
                lifecycleScope.launch(Dispatchers.Main) {
                    viewBinding.swipeRefresh.isRefreshing = false
                    viewBinding.noNetwork.root.visibility = View.VISIBLE
                    if (NetworkUtil.isNetworkAvailable(requireAppActivity())) {
                        viewBinding.noNetwork.actionText.visibility = View.GONE
                        viewBinding.noNetwork.titleText.text =
                            CtxActivityManger.getTopActivity()?.getString(R.string.title_no_data)
                        viewBinding.noNetwork.messageText.visibility = View.VISIBLE
                        viewBinding.noNetwork.messageText.setDebouncedClickListener {
                            viewBinding.noNetwork.root.visibility = View.GONE
                            refresh()
                        }
                    }
                }
                return@launch
            } else {
                // With limit -1 the whole list is used. Otherwise the end index is the smaller of
                // lastIndex and limit: 10 items with limit 5 keep indices 0 to 4, and 3 items with
                // limit 5 keep indices 0 to 1.
                val oldIt = if (limit == -1) oldList else oldList.subList(0, oldList.lastIndex.coerceAtMost(limit))
                // Ad rows are numbered from 1, and the number is stored as itemPosition, which
                // getItemKey appends to keyPrefix, so each ad row in one build gets a distinct
                // key.
                var adIndex = 1
                val finalArticleList =  mutableListOf<ListData>().apply {
                    oldIt.forEachIndexed { index, sleepArticles ->
                        add(ListData(ITEM_TYPE_ARTICLES, sleepArticles))

                        if (AdControl.canShowAd(ADType.NATIVE, keyPrefix)) {
                            if (!UserControl.isVip()) {
                                // With adInterval 3 and adFirst false, adRealIndex is index+1, so
                                // ads follow articles at indices 2, 5 and 8. With adFirst true, an
                                // ad follows index 0 and then indices 3 and 6.
                                val showFirst = adFirst && index == 0
                                if (showFirst && AdControl.canShowAd(ADType.NATIVE, keyPrefix)) {
                                    add(ListData(ITEM_TYPE_AD, itemPosition = adIndex))
                                    adIndex += 1
                                } else {
                                    val adRealIndex = if (adFirst) index else index + 1
                                    if (adRealIndex % adInterval == 0) {
                                        add(ListData(ITEM_TYPE_AD, itemPosition = adIndex))
                                        adIndex += 1
                                    }
                                }
                            }
                        }
                    }
                    if (!UserControl.isVip()) {
                        // A short list gets one trailing ad when its size is below adInterval and
                        // above adInterval/2; with adInterval 3, only a 2-item list qualifies.
                        if (AdControl.canShowAd(ADType.NATIVE, keyPrefix) && oldIt.size < adInterval && oldIt.size > adInterval / 2) {
                            add(ListData(ITEM_TYPE_AD, itemPosition = adIndex))
                            adIndex += 1
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    // setList replaces every row, so each refresh rebuilds the ad positions from
                    // scratch.
                    getAdapter().setList(finalArticleList)
                    viewBinding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    override fun getArticlesType(): ArticlesType {
        // listType 2 maps to Sleep, 3 to Animal, and 1 or any other value to Faq.
        return when (listType) {
            2 -> ArticlesType.Sleep
            3 -> ArticlesType.Animal
            else -> ArticlesType.Faq
        }
    }

    /**
     * Article rows set articles and ad rows set itemPosition; each row keeps the default (null or
     * -1) for the field it does not use.
     */
    class ListData(
        override val itemType: Int,
        val articles: SleepArticles? = null,
        val itemPosition: Int = -1,
    ) : MultiItemEntity

    /**
     * One layout is registered per row type; bindItem fills only article rows and returns early
     * when articles is null.
     */
    inner class RvAdapter : BaseDataAdapter<ListData, BaseViewHolder>() {
        init {
            addItemType(ITEM_TYPE_AD, R.layout.layout_ad_item_search)
            addItemType(ITEM_TYPE_ARTICLES, R.layout.item_sleep_faq)
        }

        override fun bindItem(
            viewHolder: BaseViewHolder,
            data: ListData,
        ) {
            when (data.itemType) {
                ITEM_TYPE_ARTICLES -> {
                    val articles = data.articles ?: return
                    viewHolder.getView<CoverShimmerView>(R.id.imageView)
                        .loadUrl(articles.imgUrl, null)

                    viewHolder.setText(R.id.tv_title, articles.title)
                    viewHolder.setText(R.id.tv_content, articles.content)
                }
            }
        }

        override fun getItemKey(data: ListData): String {
            // For example, keyPrefix "faq_" and itemPosition 2 give "faq_2"; every article row
            // gets keyPrefix followed by -1.
            return keyPrefix + data.itemPosition
        }
    }

    companion object {
        private const val ITEM_TYPE_AD = 10012
        private const val ITEM_TYPE_ARTICLES = 500
    }

    override fun hideAd() {
    }

    /**
     * Of the ad hooks, only showAd does anything: hideAd is empty and isAdHidden always returns
     * false.
     */
    override fun showAd() {
        getAdapter().notifyAdChanged()
    }

    override fun isAdHidden(): Boolean {
        return false
    }

    /**
     * The observer is registered with state RESUMED and Dispatchers.Main.immediate; each refresh
     * re-checks UserControl.isVip(), so ad rows are added or dropped as VIP status changes.
     */
    override fun initListeners() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .observeEvent(this, VipChangeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false) {
                refresh()
            }
    }

}
