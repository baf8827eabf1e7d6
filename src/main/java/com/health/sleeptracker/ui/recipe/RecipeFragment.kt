/*
 * Extends the ad library's show callback and overrides only its close and shown hooks, each of
 * which throws a NullPointerException whenever the library invokes it.
 */
package com.health.sleeptracker.ui.recipe

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.callback.SimpleScrollStateCallback
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentRecipeBinding
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.floatToTrimmedString
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.articles.ArticlesFragment
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * The ICheckAdShow hooks are routed to the local methods below; isAdHidden is fixed at false.
 */
class RecipeFragment : BaseFragment<RecipeViewModel>(), ICheckAdShow {

    override fun getArticlesType(): ArticlesType = ArticlesType.Recipe

    /**
     * Asks the scroll callback to report the currently visible rows again, so rows already on
     * screen are checked for ads without any scrolling.
     */
    override fun showAd() = checkAdShow()

    override fun hideAd() = resetAdShowState()

    override fun setAdVisible(flag: Boolean) = onVisibleChanged(flag)

    override fun isAdHidden(): Boolean = false

    var scrollCallback: SimpleScrollStateCallback? = null
    /**
     * Set in createContentView and nulled in onDestroyView, so code that can run after the view is
     * gone reads it through safe calls.
     */
    var binding: FragmentRecipeBinding? = null

    /**
     * Taken from the latest non-empty or appended page; it gates load-more and the extra bottom
     * margin in convert.
     */
    var hasMoreData = true

    /**
     * Item views whose tag was set to true when a native ad was requested for them.
     */
    val adViews: ArrayList<View?> = arrayListOf()

    /**
     * Built on first use; the cast throws ClassCastException if the initializer returns anything
     * other than a RecipeAdapter.
     */
    val adapter: RecipeAdapter by lazy {
        RecipeListInitializer(this, 1).invoke() as RecipeAdapter
    }

    companion object {
        fun newInstance(): RecipeFragment = RecipeFragment()
    }

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = FragmentRecipeBinding.inflate(inflater, viewGroup, false)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Drops references to item views of the destroyed hierarchy.
        adViews.clear()
    }

    fun resetAdShowState() {
        // 清除已展示广告的标记，以便重新展示
        for (view in adViews) {
            // With the tag cleared, the listener's tag == true check no longer skips this row, so
            // it can get an ad again.
            view?.tag = null
        }
        adViews.clear()
    }

    fun checkAdShow() {
        scrollCallback?.notifyVisibleItems(true)
    }

    fun needCheckAdShow(): Boolean = true

    fun onVisibleChanged(visible: Boolean) {
    }

    override fun observeData() {
        // The spinner is switched off again in applyPageData once the first page arrives.
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.loadData(true)
    }

    override fun initView(view: Bundle?) {
        binding?.apply {
            netErrorViewSetup(this)
            val colors = intArrayOf(ContextCompat.getColor(requireContext(), R.color.primary))
            swipeRefresh.setColorSchemeColors(*colors)
            swipeRefresh.setOnRefreshListener { viewModel.loadData(true) }
            val callback = object : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
                override fun onVisibleItemsChanged(visibleItems: ArrayList<Int>, scrollStop: Boolean) {
                    visibleItems.forEach {
                        // Skips the footer slot and anything past it: with 11 items and a footer,
                        // the last allowed position is 11 - 1 - 1 = 9.
                        if (it > adapter.itemCount - (if (adapter.hasFooterLayout()) 1 else 0) - 1) {
                            return@forEach
                        }
                        // 101 为 ArticlesType 伴生对象中定义的类型值
                        if (ArticlesFragment.currentType != 101) {
                            return@forEach
                        }
                        // Turns a layout position into a data index by removing the header slot,
                        // e.g. position 3 with a header reads item 2.
                        val position = it - (if (adapter.hasHeaderLayout()) 1 else 0)
                        if (position < 0) {
                            return@forEach
                        }
                        val multiItem = adapter.getItem(position)
                        // Only rows carrying a native type are ad rows; recipe rows stop here.
                        if (multiItem.nativeType == null) {
                            return@forEach
                        }
                        // Returns null for positions that are not laid out; the !is check below
                        // also rejects null.
                        val holder = binding?.recyclerView?.findViewHolderForLayoutPosition(it)
                        if (holder !is BaseViewHolder) {
                            return@forEach
                        }
                        // true means an ad was already requested for this row in an earlier pass.
                        if (holder.itemView.tag == true) {
                            return@forEach
                        }
                        if (binding == null) {
                            return@forEach
                        }
                        val ivAdPreview = holder.getView<View>(R.id.iv_ad_preview)
                        // Goes on only if a native ad is ready or the row's preview image is still
                        // showing.
                        if (!AdControl.isAdReady(ADType.NATIVE) && !(ivAdPreview != null && ivAdPreview.isVisible)) {
                            return@forEach
                        }
                        // Marked before the request, so the repeated passes fired while scrolling
                        // do not request a second ad for the same row.
                        holder.itemView.tag = true
                        adViews.add(holder.itemView)
                        val adFrameLayout = holder.getView<ViewGroup>(R.id.frame_ad_layout)
                        // Picks the NativeType whose ordinal equals the view type (ad rows use
                        // type 9, so ordinal 9); first() throws NoSuchElementException if no
                        // ordinal matches.
                        val type = NativeType.values().filter {
                            it.ordinal == holder.itemViewType
                        }.first()
                        // The placement name carries the item's position, e.g. position 4 gives
                        // "Information_Recipe_4"; the lambda hides the row's first child while the
                        // ad is in place.
                        AdControl.showNative(adFrameLayout, type, "Information_Recipe_${multiItem.position}", {
                            (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                        }, object : SimpleAdShowCallBack() {
                            // On close, the row's vertical padding is removed and its first child
                            // is made visible again.
                            override fun onClose() {
                                holder.itemView.setPadding(
                                    holder.itemView.paddingLeft,
                                    0,
                                    holder.itemView.paddingRight,
                                    0
                                )
                                (holder.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                            }

                            override fun onShown(
                                platform: Platform,
                                adId: String,
                                cpm: Double,
                                preLoad: Boolean,
                                type: ADType
                            ) {
                                // Once the ad is on screen, the preview image is no longer needed.
                                holder.getView<View>(R.id.iv_ad_preview).visibility = View.GONE
                            }
                        })
                    }

                    // 判断是否滑动到底部
                    if (!recyclerView.canScrollVertically(1) && hasMoreData) {
                        // 滑动到底部，执行加载更多操作
                        viewModel.loadData(false)
                    }
                }
            }
            // The callback reports nothing until its listener is attached to the RecyclerView; the
            // !! throws if no listener is returned.
            scrollCallback = SimpleScrollStateCallback(recyclerView, callback)
            recyclerView.addOnScrollListener(scrollCallback?.getScrollListener()!!)
        }
    }

    override fun createObserver() {
        lifecycleScope.launch {
            launch {
                viewModel.pages.collect { pageData ->
                    withStateAtLeast(Lifecycle.State.STARTED) {
                        applyPageData(pageData)
                    }
                }
            }
        }

        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore).observeEvent<VipChangeEvent>(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // A VIP change reloads from the first page, the same as a pull-to-refresh.
            viewModel.loadData(true)
        }
    }

    private fun applyPageData(data: RecipeViewModel.PageData) {
        val list = data.recipeLit
        // Only an empty refresh shows the empty layout; an empty appended page falls to the else
        // branch and just updates hasMoreData.
        if (data.isRefresh && list.isNullOrEmpty()) {
            binding?.emptyLayout?.visibility = View.VISIBLE
            binding?.swipeRefresh?.visibility = View.GONE
            // Disabled so the hidden list cannot start a pull-to-refresh.
            binding?.swipeRefresh?.isEnabled = false
            binding?.swipeRefresh?.isRefreshing = false
        } else {
            binding?.emptyLayout?.visibility = View.GONE
            binding?.swipeRefresh?.visibility = View.VISIBLE
            binding?.swipeRefresh?.isEnabled = true
            binding?.swipeRefresh?.isRefreshing = false
            hasMoreData = data.hasMoreData
            if (data.isRefresh) {
                if (list != null) {
                    // A refresh replaces all rows; a null list leaves the current rows in place.
                    adapter.setList(list)
                }
            } else if (list != null) {
                adapter.addData(list)
            }
        }
    }

    private fun netErrorViewSetup(binding: FragmentRecipeBinding) {
        binding.netErrorView.setOnButtonClickListener {
            viewModel.loadData(true)
        }
    }

    /**
     * Binds recipe rows; ad rows have no entity, so convert only sets their bottom margin.
     */
    inner class RecipeAdapter : BaseMultiItemQuickAdapter<RecipeViewModel.MultiItem, BaseViewHolder>() {

        override fun convert(holder: BaseViewHolder, item: RecipeViewModel.MultiItem) {

            // When no more data is coming, the last item gets a 100dp bottom margin, and so does
            // the second-to-last when its index is even. With 6 items, indices 4 and 5 both get
            // it, since (6 - 2) % 2 == 0; with 7 items only index 6 does. && binds tighter than
            // ||.
            val itemBottomExtend =
                if (!hasMoreData && holder.adapterPosition == itemCount - 1 || !hasMoreData && holder.adapterPosition == itemCount - 2 && (itemCount - 2) % 2 == 0) {
                    SizeUtils.dp2px(100.0F)
                } else {
                    0
                }

            // Set on every bind, including back to 0, because recycled holders keep the margin of
            // their earlier item.
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = itemBottomExtend
            }
            item.entity?.apply {
                Glide.with(holder.getView<View>(R.id.iv_article_icon).context).load(iconUrl)
                    .into(holder.getView<ImageView>(R.id.iv_article_icon))

                // Loads the same icon blurred as the background, with radius 25 and sampling 2.
                Glide.with(holder.getView<View>(R.id.iv_bg).context).load(iconUrl).transform(BlurTransformation(25, 2))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            glideException: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                        ): Boolean = false

                        override fun onResourceReady(
                            o: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            // The blurred image is dimmed to 10% opacity and the fade view is
                            // hidden; returning false lets Glide still set the drawable.
                            holder.getView<ImageView>(R.id.iv_bg).alpha = 0.1f
                            holder.setVisible(R.id.iv_bg_fade, false)
                            return false
                        }

                    })
                    .into(holder.getView<ImageView>(R.id.iv_bg))
                // Calories are rounded to one decimal place before being formatted.
                holder.setText(R.id.tv_cal, "${roundTo(calories, 1).floatToTrimmedString()} kcal")
                holder.setText(R.id.tv_recipe_name, name)

                // The widths depend on the item's measured width, which is only known once layout
                // has run. All three views are made SizeUtils.dp2px(10.0F) wider than the item.
                holder.itemView.doOnPreDraw {
                    holder.getView<View>(R.id.iv_article_icon).updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = holder.itemView.width + SizeUtils.dp2px(10.0F)
                    }
                    holder.getView<View>(R.id.iv_article_shadow).updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = holder.itemView.width + SizeUtils.dp2px(10.0F)
                    }
                    holder.getView<View>(R.id.iv_article_mask).updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = holder.itemView.width + SizeUtils.dp2px(10.0F)
                    }
                }
            }
        }

        /**
         * Type 100 is the recipe card and type 9 the native ad row; clicks on cl_recipe_item are
         * reported as child clicks.
         */
        init {
            addChildClickViewIds(R.id.cl_recipe_item)
            addItemType(100, R.layout.layout_adapter_recipe_item_view)
            // 原生广告条目
            addItemType(9, R.layout.layout_adapter_recipe_native_ad)
        }

    }

    /**
     * Splits the gap between two columns by adapter position: even positions are the left column
     * and odd ones the right. With space 20, a left item gets right 10 and a right item gets left
     * 10, which gives a 20px gap between columns and none at the outer edges.
     */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        private val spanCount = 2

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Gives -1 for a view that has no adapter position; -1 % 2 is -1, so it takes the
            // right-column branch, and -1 / 2 is 0, so it gets the first-row top offset.
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            // 判断当前项的位置是左列还是右列
            if (column == 0) {
                // 左列右侧留出一半间距
                outRect.right = space / 2
                outRect.left = 0
            } else {
                outRect.left = space / 2
                outRect.right = 0
            }

            // 添加上下间距
            if (position / spanCount == 0) {
                // 第一行额外增加顶部间距
                outRect.top = space + SizeUtils.dp2px(8.0F)
            } else {
                // Rows after the first get the plain space on top and no bottom offset, so each
                // row's top offset sets its gap from the row above.
                outRect.top = space
            }
            outRect.bottom = 0
        }
    }
}
