/*
 * Shows a list of cached health news with native ad rows mixed in, and loads ads into those rows
 * only once they appear on screen. initData, member or companion, reads the cached news on an IO
 * coroutine and inserts ad placeholders. Back on the main thread it sets up the RecyclerView, its
 * spacing decoration and the adapter. The host's scrolling then drives showAd, which checks each
 * ad row's visibility and uses the row view's tag to start at most one load per appearance.
 * newsTag, set by initData, picks the native layout and prefixes every ad placement name.
 */
package com.health.sleeptracker.ui.news.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.data.NewsData.NewsItemType
import com.health.sleeptracker.data.NewsData.NewsLocalBean
import com.health.sleeptracker.data.NewsData.NewsType
import com.health.sleeptracker.databinding.LayoutNewsBinding
import com.health.sleeptracker.ui.glucose.HideChildViewAction
import com.health.sleeptracker.ui.news.NewsDetailsActivity
import com.health.sleeptracker.ui.news.adapter.NewsAdapter
import com.health.sleeptracker.ui.weather.WeatherParticularsAction
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NewsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once, so the header and list exist before
     * init and before initData.
     */
    val binding = LayoutNewsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by initData. The exact value "Weather_News_" switches both the ad item type and the
     * native layout to the light variant, and the value also prefixes each placement name.
     */
    private var newsTag = ""
    /**
     * Run by the primary header's debounced click. initData overwrites it with vMore, which may be
     * null, and then the click does nothing.
     */
    var clickMore: (() -> Any?)? = null

    init {
        binding.primaryText.setDebouncedClickListener {
            clickMore?.invoke()
        }
    }

    /**
     * Built on first use. The click listener gets this adapter and this view, so it reads source
     * at click time, after initData has set it.
     */
    private val newsAdapter by lazy {
        NewsAdapter().also {
            it.itemChildClickListener = NewsItemChildClickListener(it, context, this)
        }
    }
    private var hitView: View? = null
    /**
     * Handed to the details screen on each click; initData replaces this INFO default.
     */
    var source: NewsDetailsActivity.Companion.Source = NewsDetailsActivity.Companion.Source.INFO

    // Loads native ads into the ad rows that are visible within the hit rect of hitView.
    /**
     * Called on every scroll of the page's outer scroll view: rows that came into view inside it get
     * their ads (the view is the visibility reference, as in [showAd]).
     */
    fun bindScrollView(scrollView: androidx.core.widget.NestedScrollView) = showAd(scrollView)

    /**
     * Returns at once when the list has no visible part. Only rows the layout manager has
     * currently laid out are found by position; any other row gives a null view.
     */
    fun showAd(hitView: View) {
        this.hitView = hitView
        val visibleRect = Rect()
        hitView.getHitRect(visibleRect)
        if (!binding.newsList.getLocalVisibleRect(visibleRect)) return
        val manager = binding.newsList.layoutManager
        // Walks every item, not only the visible ones, so the work on each scroll grows with the
        // list length.
        newsAdapter.items.forEachIndexed { i, d ->
            val bean = d as NewsLocalBean
            // Only the three ad item types are handled; news rows are skipped.
            if (bean.type == NewsItemType.AD_Native9 || bean.type == NewsItemType.AD_Native1_Light || bean.type == NewsItemType.AD_Native9_1) {
                val view = manager?.findViewByPosition(i)
                if (view?.getLocalVisibleRect(visibleRect) == true) {
                    // The tag is true once a load has started for this row view and is reset to
                    // false when the row leaves view. A row that scrolls in, out and back in
                    // therefore loads twice, but never twice while it stays visible.
                    if (view.tag != true) {
                        val viewHolder = binding.newsList.findViewHolderForLayoutPosition(i)
                        val itemViewHold = viewHolder as BaseViewHolder
                        val mediaLayout = itemViewHold.getView<View>(R.id.mediaLayout)
                        // A visible mediaLayout means onShown has not yet hidden it for this
                        // holder, so a load may start even when no native ad is ready.
                        if (AdControl.isAdReady(ADType.NATIVE) || (mediaLayout?.isVisible == true)) {
                            view.tag = true
                            // Same test as in initData, so the native layout matches the item type
                            // chosen there.
                            val nativeType = newsTag == "Weather_News_"
                            val typeValue = if (nativeType) NativeType.Native1_Light else NativeType.Native9
                            // The placement is newsTag followed by adIndex; for example, a tag
                            // "News_" with adIndex 2 gives "News_2".
                            AdControl.showNative(
                                itemViewHold.getView(R.id.ad_frame), typ = typeValue, placement = "${newsTag}${bean.adIndex}",
                                baseLoadListener = HideChildViewAction(itemViewHold, 3), callBack = object :
                                    SimpleAdShowCallBack() {
                                    // On close the row's top and bottom padding is cleared and its
                                    // first child is made visible again.
                                    override fun onClose() {
                                        itemViewHold.itemView.setPadding(
                                            itemViewHold.itemView.paddingLeft,
                                            0,
                                            itemViewHold.itemView.paddingRight,
                                            0
                                        )
                                        (itemViewHold.itemView as ViewGroup).getChildAt(0).visibility =
                                            View.VISIBLE
                                    }

                                    override fun onShown(
                                        platform: Platform,
                                        placement: String,
                                        revenue: Double,
                                        adFormat: Boolean,
                                        adType: ADType?
                                    ) {
                                        // After an ad is shown, the row's own media layout is
                                        // hidden, so the mediaLayout check above no longer passes
                                        // for this holder.
                                        itemViewHold.getView<View>(R.id.mediaLayout).visibility = View.GONE
                                    }


                                })
                        }
                    }
                } else {
                    // Clearing the tag lets the next scroll that brings this row back start a new
                    // load; a null view is skipped by the safe call.
                    view?.tag = false
                }
            }
        }
    }

    /**
     * Fills the list from the cached health news, with native ads between items (see the companion
     * initData); [initHidden] shows the single-line header instead of the titled one.
     */
    fun initData(
        owner: LifecycleCoroutineScope,
        initHidden: Boolean = false,
        placeRes: Int = R.drawable.ic_loading,
        titleColor: Int = ContextCompat.getColor(context, R.color.primary),
        metaColor: Int = ContextCompat.getColor(context, R.color.newsMetaText),
        descColor: Int = ContextCompat.getColor(context, R.color.newsDescText),
        eventPrefix: String,
        seqIndex: Int = 3,
        source: NewsDetailsActivity.Companion.Source,
        vMore: (() -> Any?)? = null,
        adControl: Boolean = false,
    ) = Companion.initData(
        this, owner, initHidden, placeRes, titleColor, metaColor, descColor, eventPrefix, seqIndex,
        source, vMore, adControl
    )

    companion object {
        // The member initData forwards here, passing initHidden as single and eventPrefix as tag.
        // Header, callbacks and tag are set at once; loading and list building run on
        // Dispatchers.IO, and only view changes return to Main.
        fun initData(
            view: NewsView,
            owner: LifecycleCoroutineScope,
            single: Boolean,
            placeRes: Int = R.drawable.ic_loading,
            titleColor: Int = ContextCompat.getColor(view.context, R.color.primary),
            metaColor: Int = ContextCompat.getColor(view.context, R.color.newsMetaText),
            descColor: Int = ContextCompat.getColor(view.context, R.color.newsDescText),
            tag: String,
            seqIndex: Int = 3,
            source: NewsDetailsActivity.Companion.Source,
            vMore: (() -> Any?)? = null,
            adControl: Boolean = false,
        ) {
            val dp_18 = SizeUtils.dp2px(18f)
            val dp_12 = SizeUtils.dp2px(12f)
            view.clickMore = vMore
            view.source = source

            val newsView = view.binding
            newsView.secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            // The two headers are always set opposite: single shows the secondary one and hides
            // the primary one.
            newsView.secondaryText.isVisible = single
            newsView.primaryText.isVisible = !single
            view.newsTag = tag
            owner.launch(Dispatchers.IO) {
                val data = NewsData.loadLocalData(NewsType.Health, null)
                // With no cached data the whole view is hidden on the main thread, and the list is
                // left as it was.
                if (data == null) {
                    withContext(Dispatchers.Main) {
                        view.isVisible = false
                    }
                    return@launch
                }
                val list = mutableListOf<NewsLocalBean>()
                // Counts the ads actually inserted, so adIndex runs 1, 2, 3 in list order.
                var index = 0
                val nativeType = if (tag == "Weather_News_")
                    NewsItemType.AD_Native1_Light else NewsItemType.AD_Native9
                data.beans.forEachIndexed sf@{ i, b ->
                    list.add(b)
                    // With adControl an ad follows the first item and every index divisible by seqIndex,
                    // otherwise one follows every seqIndex-th item.
                    val position = if (adControl) i else i + 1
                    // Example with seqIndex 3 and six beans: without adControl, ads follow items 2
                    // and 5 (positions 3 and 6); with adControl they follow items 0 and 3. A
                    // seqIndex of 0 would make the modulo throw.
                    if ((adControl && i == 0) || position % seqIndex == 0) {
                        // A false skips only this slot, because return@sf ends the current
                        // iteration and not the loop. index is not advanced either, so later ads
                        // keep consecutive numbers.
                        if (!AdControl.canShowAd(ADType.NATIVE, tag)) {
                            return@sf
                        }
                        list.add(NewsLocalBean(nativeType, adIndex = ++index))
                    }
                }
                // Set before replaceItems, so the new rows bind with these colours and this
                // placeholder.
                view.newsAdapter.placeholderRes = placeRes
                view.newsAdapter.titleColor = titleColor
                view.newsAdapter.metaColor = metaColor
                view.newsAdapter.descColor = descColor
                withContext(Dispatchers.Main) {
                    (newsView.secondaryText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        rightMargin = dp_18
                        leftMargin = dp_18
                        newsView.secondaryText.layoutParams = this
                    }
                    newsView.primaryText.setPadding(dp_18, 0, dp_18, 0)
                    // A new LinearLayoutManager is set on every call.
                    newsView.newsList.layoutManager = LinearLayoutManager(view.context)
                    // Keeps repeat calls on the same view from stacking decorations, which would
                    // add the spacing again each time.
                    if (newsView.newsList.itemDecorationCount <= 0) {
                        newsView.newsList.addItemDecoration(view.SpaceItemDecoration(dp_18, dp_12))
                    }
                    newsView.newsList.adapter = view.newsAdapter
                    // No ads load here; they load on the next showAd call that finds their rows
                    // visible.
                    view.newsAdapter.replaceItems(list)
                }
            }
        }
    }

    /**
     * Inner, so it can read the enclosing view's newsAdapter to look up item types.
     */
    inner class SpaceItemDecoration(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * Holds only the last position asked about; each getItemOffsets call overwrites it first.
         */
        private var position = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            position = parent.getChildAdapterPosition(view)
            // Rows of viewTypeSpaced get no side inset; every other row gets horizontalSpacing on
            // both sides.
            if (newsAdapter.getItemViewType(position) != newsAdapter.viewTypeSpaced) {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }
            // Every row but the first gets verticalSpacing above it, so the gap appears only
            // between rows.
            if (position > 0) {
                outRect.top = verticalSpacing
            }
        }

    }
}
