package com.health.sleeptracker.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.callback.SimpleScrollStateCallback
import poly.ad.core.ADType
import poly.ad.core.NativeType

/**
 * Base of the app's multi-type lists. Besides the rows of its data it places native ads in the
 * rows of the ad types ([DataType.AD1], [DataType.ADBIG1], [AD_SEARCH] ...): once such a row is
 * on screen (attached, or visible when scrolling stops, see [bindRecyclerView]) the ad of its
 * placement is requested into the row's `adContainer`. The placement of a row is the first key a
 * subclass gives through one of the key hooks ([getItemKey], [keyOf], [getKey] ...); without one
 * it is the row's position. An ad row that gets no ad is hidden.
 *
 * Row clicks go to [onItemClickListener] or to the `onItemClick` lambda given to
 * [bindRecyclerView].
 */
abstract class BaseDataAdapter<T : MultiItemEntity, VH : BaseViewHolder> : BaseMultiItemQuickAdapter<T, VH>() {

    /** Row kinds shared by several lists, with the view type each is laid out as. */
    enum class DataType(val itemType: Int) {
        DATA(500),
        BOTTOM(520),
        MY_RECORD_SIZE(540),
        EMPTY(20005),
        AD1(10010),
        ADBIG1(10011)
    }

    /** Row click with the row's data (null for rows without one). */
    interface OnItemClickListener<T> {
        fun onClick(view: View?, position: Int, data: T?)
    }

    /** A row of a list that is handed over as plain data (e.g. to a ListAdapter). */
    interface DataItem : MultiItemEntity

    @get:JvmName("getDataItemClickListener")
    @set:JvmName("setDataItemClickListener")
    var onItemClickListener: OnItemClickListener<T>? = null

    private var onItemClick: ((T, Int, View) -> Unit)? = null

    /** Ads are requested when a row attaches (true) or only when scrolling stops (false). */
    var scrollAdEnabled: Boolean = true

    /** Request ads for visible rows even when the visibility change did not come from scrolling. */
    var forceAdShow: Boolean = false

    /** Whether ads are spread over the rows as they attach; the FAQ list places its own. */
    var isDistribution: Boolean
        get() = scrollAdEnabled
        set(value) { scrollAdEnabled = value }

    /** Shows this adapter's rows in [recyclerView] and places their ads ([bindRecyclerView]). */
    fun attachRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        bindRecyclerView(recyclerView)
    }

    /** [attachRecyclerView]. */
    fun attachToRecyclerView(recyclerView: RecyclerView) = bindRecyclerView(recyclerView)

    /** The row type of the data whose absence [setEmptyLayout]'s view stands for. */
    var emptyItemType: Int = DataType.EMPTY.itemType
        private set

    private var emptyLayoutRes: Int = 0

    /**
     * [layoutRes] is the list's empty view, shown while it holds no rows (of [itemType]); it is
     * inflated once the adapter is on its list.
     */
    fun setEmptyLayout(itemType: Int, layoutRes: Int) {
        emptyItemType = itemType
        emptyLayoutRes = layoutRes
        setEmptyView(layoutRes)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (emptyLayoutRes != 0 && emptyLayout == null) setEmptyView(emptyLayoutRes)
    }

    /** Row taps: the row's data (null when it is gone), its data position and the view. */
    fun setItemClick(click: (T?, Int, View) -> Unit) {
        onItemClick = { data, position, view -> click(data, position, view) }
    }

    /** Requests the ads of the ad rows again (the rows now on screen ask at once). */
    fun loadAds() {
        notifyAdChanged()
    }

    /** [loadAds]. */
    fun startLoad() = loadAds()

    /** True for the view type of a data row (not a header, footer, empty or ad row). */
    fun isDataViewType(viewType: Int): Boolean = viewType == DataType.DATA.itemType

    /** Whether this list places ads at all; read each time a row could get one. */
    val adEnabled: Boolean
        get() = isAdEnabled() && shouldShowAd() && checkAdAllowed

    private val requestedAds = HashSet<String>()

    init {
        addItemType(DataType.AD1.itemType, R.layout.layout_ad_item_search)
        addItemType(DataType.ADBIG1.itemType, R.layout.layout_ad_item_search)
        addItemType(AD_SEARCH, R.layout.layout_ad_item_search)
        addItemType(AD_LIST, R.layout.layout_ad_item_search)
        addItemType(AD_GRID, R.layout.layout_ad_item_search)
        addItemType(AD_DAILY, R.layout.layout_ad_item_search)
    }

    fun addItemType(type: DataType, layoutResId: Int) = addItemType(type.itemType, layoutResId)

    // ---- hooks for subclasses ------------------------------------------------------------------

    /** Binds a data row; called for every row that is not an ad row. */
    open fun bindItem(viewHolder: VH, data: T) {}

    open fun isAdEnabled(): Boolean = true

    open fun shouldShowAd(): Boolean = true

    open val checkAdAllowed: Boolean
        get() = true

    /** Whether the empty view is left out when the list is empty. */
    open fun shouldHideEmpty(): Boolean = false

    open fun getItemKey(item: T): String? = null

    open fun keyOf(entity: MultiItemEntity): String? = null

    open fun getKey(item: MultiItemEntity): String? = null

    open fun getEntityKey(item: T): String? = null

    open fun getCacheKey(entity: MultiItemEntity): String? = null

    open fun getAnalysisKey(entity: MultiItemEntity): String? = null

    open fun getAdPlacement(multiItemEntity: MultiItemEntity): String? = null

    open fun getStatName(item: MultiItemEntity): String? = null

    open fun getEventName(entity: MultiItemEntity): String? = null

    open fun getItemType(item: MultiItemEntity): String? = null

    open fun getItemTag(item: T): String? = null

    open fun getHeader(entity: MultiItemEntity): String? = null

    open fun buildTrackKey(item: T): String? = null

    /** The ad placement of [item] at [position]. */
    fun placementOf(item: T, position: Int): String =
        getItemKey(item) ?: keyOf(item) ?: getKey(item) ?: getEntityKey(item) ?: getCacheKey(item)
        ?: getAnalysisKey(item) ?: getAdPlacement(item) ?: getStatName(item) ?: getEventName(item)
        ?: getItemType(item) ?: getItemTag(item) ?: getHeader(item) ?: buildTrackKey(item)
        ?: "List_$position"

    fun isAdType(itemType: Int): Boolean =
        itemType == DataType.AD1.itemType || itemType == DataType.ADBIG1.itemType ||
            itemType == AD_SEARCH || itemType == AD_SEARCH_2 || itemType == AD_IN_TEXT || itemType == AD_TOP ||
            itemType == AD_LIST || itemType == AD_GRID || itemType == AD_DAILY

    // ---- binding -------------------------------------------------------------------------------

    override fun convert(holder: VH, item: T) {
        if (isAdType(item.itemType)) {
            holder.itemView.layoutParams?.let {
                if (it.height == 0) {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.itemView.layoutParams = it
                }
            }
            holder.itemView.visibility = View.VISIBLE
            return
        }
        bindItem(holder, item)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        super.onBindViewHolder(holder, position)
        val dataPosition = position - headerLayoutCount
        val item = data.getOrNull(dataPosition) ?: return
        if (!isAdType(item.itemType)) {
            holder.itemView.setOnClickListener { view ->
                val pos = holder.bindingAdapterPosition - headerLayoutCount
                val clicked = data.getOrNull(pos) ?: return@setOnClickListener
                onItemClickListener?.onClick(view, pos, clicked)
                onItemClick?.invoke(clicked, pos, view)
                getOnItemClickListener()?.onItemClick(this, view, pos)
            }
        }
    }

    /**
     * Attaches this adapter to [recyclerView] and starts placing ads: on attach of ad rows and,
     * through a scroll callback, for the rows visible when scrolling stops. [scrollCallback] gets
     * the first and last visible positions as they change.
     */
    fun bindRecyclerView(
        recyclerView: RecyclerView,
        scrollCallback: ((Int, Int) -> Unit)? = null,
        onItemClick: ((T, Int, View) -> Unit)? = null,
        listCallback: ((ArrayList<Int>) -> Unit)? = null
    ) {
        if (onItemClick != null) this.onItemClick = onItemClick
        recyclerView.adapter = this
        recyclerView.addOnChildAttachStateChangeListener(CheckADShowAttachListener(this, recyclerView))
        val callback = SimpleScrollStateCallback(
            recyclerView,
            CheckADShowVisibleItemsListener(listCallback, this, recyclerView, scrollCallback)
        )
        recyclerView.addOnScrollListener(callback.getScrollListener())
    }

    /** The native ad style of an ad row type (the big row gets Native2); null for other rows. */
    open fun getNativeType(itemType: Int): NativeType? = when {
        itemType == DataType.ADBIG1.itemType -> NativeType.Native2
        isAdType(itemType) -> NativeType.Native1
        else -> null
    }

    /** [bindRecyclerView] without callbacks. */
    fun setupRecyclerView(recyclerView: RecyclerView) = bindRecyclerView(recyclerView)

    /** View id of each row's cover image (CoverShimmerView); 0 when the rows have none. */
    val coverViewId: Int get() = coverId
    private var coverId: Int = 0

    fun setCoverViewId(id: Int) { coverId = id }

    /** View id inside an ad row that receives the native ad; 0 = R.id.adContainer. */
    val adContainerId: Int get() = adContainerRes
    private var adContainerRes: Int = 0

    fun setAdContainerId(id: Int) { adContainerRes = id }

    /** Drops the requested ads, so every ad row asks again when it is next shown. */
    fun notifyAdChanged() {
        requestedAds.clear()
        data.forEachIndexed { index, item ->
            if (isAdType(item.itemType)) notifyItemChanged(index + headerLayoutCount)
        }
    }

    /** Requests the ad of the row at adapter [position] once, if it is an ad row. */
    fun tryShowAd(position: Int, recyclerView: RecyclerView, userScrolling: Boolean) {
        if (position == RecyclerView.NO_POSITION) return
        val dataPosition = position - headerLayoutCount
        val item = data.getOrNull(dataPosition) ?: return
        if (!isAdType(item.itemType)) return
        val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: return
        @Suppress("UNCHECKED_CAST")
        holder as VH
        val placement = placementOf(item, dataPosition)
        if (!requestedAds.add(placement + "#" + dataPosition)) return
        val container = holder.getViewOrNull<ViewGroup>(if (adContainerId != 0) adContainerId else R.id.adContainer) ?: holder.itemView as? ViewGroup ?: return
        val type = getNativeType(item.itemType) ?: NativeType.Native1
        if (!AdControl.canShowAd(ADType.NATIVE, placement)) {
            hideAdRow(holder)
            return
        }
        container.visibility = View.VISIBLE // a row's ad_container waits gone until its ad is asked for
        AdControl.showNative(container, type, placement, { hideAdRow(holder) }, ShowAdCallBack(placement, holder, this))
    }

    private fun hideAdRow(holder: BaseViewHolder) {
        holder.itemView.layoutParams?.let {
            it.height = 0
            holder.itemView.layoutParams = it
        }
        holder.itemView.visibility = View.GONE
    }

    companion object {
        /** Ad row of the search-style lists (FAQ, articles). */
        const val AD_SEARCH = 10010 + 2
        const val AD_SEARCH_2 = 10010 + 3

        /** Ad row between the pages of an article's text. */
        const val AD_IN_TEXT = 10060

        /** Ad row above a detail page's recommendations. */
        const val AD_TOP = 10121

        /** Ad row among the cards of a content list (music, stories, noises, dreams, meditations). */
        const val AD_LIST = 10113

        /** Ad row of the breathing types list. */
        const val AD_GRID = 10110

        /** Ad row after the first article of the plan's daily tasks. */
        const val AD_DAILY = 10020
    }
}
