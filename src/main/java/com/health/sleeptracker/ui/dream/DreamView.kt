/*
 * Shows a two-column grid of dream cards: it loads a dream list off the main thread, orders and
 * trims it by source, and may mix in native ad rows. setData is the entry point. It stores its
 * arguments on the view, builds the adapter, grid layout and spacing once, shows four placeholder
 * rows, and then swaps in the loaded rows on the main thread. The companion refreshData replays
 * setData with the stored source, position, click listener and request block, and the
 * RefreshHomeAudioEvent observer calls it. On Home, attached cards are recorded as shown in
 * DreamRepository, and a refresh clears those records, along with read ids, once every dream
 * counts as seen.
 */
package com.health.sleeptracker.ui.dream

import com.health.sleeptracker.track.EventReport
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.LayoutDreamBinding
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.ext.pickBalancedSample
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.dream.DreamDetailActivity.Source
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.widget.BoldTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

class DreamView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init with this view as parent and attached, so the title, subtitle and
     * recyclerView all live inside this ConstraintLayout.
     */
    val binding: LayoutDreamBinding
    /**
     * Null until the first setData call creates it. Later calls reuse it and only replace its
     * rows.
     */
    var adapter: DreamAdapter? = null

    /** Replaces the default tap handling (open the interpretation) when set. */
    private var itemClickListener: BaseDataAdapter.OnItemClickListener<Dream>? = null

    /** Told the page position once rows (and so ad slots) are shown. */
    private var requestBlock: ((Int) -> Unit)? = null
    /**
     * Set by every setData call. The event observer, the spacing decoration and the tap handler
     * all read it, so they see the latest source. The adapter's own source stays at the value from
     * the first call.
     */
    lateinit var source: Source
    var iAdCheck: IAdCheck? = null
    var onScroll: ((Int, Int) -> Unit)? = null
    /**
     * The last position passed to setData. It is replayed by refreshData and caps how many dreams
     * are shown.
     */
    var position: Int = 0
        private set

    init {
        // The event is observed only when the view sits directly in an AppCompatActivity, tied to
        // that activity's lifecycle from CREATED on. Each RefreshHomeAudioEvent reloads the list
        // through refreshData using the stored source and position.
        if (context is AppCompatActivity) {
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                context,
                RefreshHomeAudioEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: RefreshHomeAudioEvent -> refreshData(this, context.lifecycleScope, source, position) }
        }
        binding = LayoutDreamBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * Inner class, so shouldShowAd can read the view's current iAdCheck. Row type 500 is a dream
     * card and row type 20005 is the placeholder that setData shows while loading.
     */
    inner class DreamAdapter(
        private val source: Source
    ) : BaseDataAdapter<DreamRepository.DreamMulti, BaseViewHolder>() {

        init {
            setCoverViewId(R.id.coverImageView)
            addItemType(500, R.layout.item_data_audio)
            addItemType(20005, R.layout.item_recommmend_my)
        }

        /**
         * Appends the row's spanCount to a fixed prefix. For example, spanCount 2 gives
         * "Aids_DreamAnalysis_2".
         */
        override fun getAnalysisKey(entity: MultiItemEntity): String {
            entity as DreamRepository.DreamMulti
            return "Aids_DreamAnalysis_${entity.spanCount}"
        }

        override fun shouldShowAd(): Boolean {
            // Defers to iAdCheck when one was passed to setData. With no iAdCheck, including every
            // refreshData call, ads are allowed.
            return iAdCheck?.isAdAvailable(2130773180) ?: true
        }

        /** Redraws the rows once there are rows to redraw. */
        fun notifyDataSetChangedWithCheck() {
            // Skips the redraw for an empty list.
            if (data.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }

        /**
         * Only type-500 cards get custom binding here. Placeholder rows keep whatever the base
         * convert does.
         */
        override fun convert(holder: BaseViewHolder, multi: DreamRepository.DreamMulti) {
            super.convert(holder, multi)
            if (multi.itemType == 500) {
                // Forces full cell width with no side margins, because the grid's item decoration
                // supplies all horizontal spacing.
                val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
                holder.itemView.layoutParams = layoutParams

                val titleText1 = holder.getView<TextView>(R.id.titleText1)
                val titleText2 = holder.getView<BoldTextView>(R.id.titleText2)
                // Home cards use the bold title and show maskInfo. Every other source uses the
                // plain title and hides the mask.
                if (source == Source.Home) {
                    titleText2.setVisibility(View.VISIBLE)
                    titleText1.setVisibility(View.GONE)
                } else {
                    titleText2.setVisibility(View.GONE)
                    titleText1.setVisibility(View.VISIBLE)
                }
                holder.getView<View>(R.id.maskInfo).setVisibility(if (source == Source.Home) View.VISIBLE else View.GONE)
                // A card with no dream stops here, after its title and mask visibility have been
                // set, so it keeps its old image and text.
                val dream = multi.dream ?: return
                val coverShimmerView = holder.getView<CoverShimmerView>(R.id.coverImageView)
                coverShimmerView.loadUrl(dream.imgUrl, null)
                holder.setText(R.id.titleText1, dream.title)
                holder.setText(R.id.titleText2, dream.title)
                holder.setVisible(R.id.newTag, dream.isShowNew())

                // A lock type of SKIP hides the lock icon. Any other type shows its icon, plus a
                // background when the type has one.
                if (dream.lock() == LockType.SKIP) {
                    holder.setVisible(R.id.ivLock, false)
                } else {
                    holder.setVisible(R.id.ivLock, true)
                    holder.setImageResource(R.id.ivLock, dream.lock().resId)
                    dream.lock().background?.also { res ->
                        holder.setBackgroundResource(R.id.ivLock, res.toInt())
                    }
                }
            }
        }
    }

    /** Reloads the list for [source] at [position] (see the companion refreshData). */
    fun refreshData(lifecycleScope: LifecycleCoroutineScope, source: Source, position: Int) =
        refreshData(this, lifecycleScope, source, position)

    companion object {

        private const val ZERO = 0

        // Replays setData as a refresh with title and subtitle shown, no footer, no iAdCheck,
        // callback or onScroll. It keeps the view's stored click listener and request block. The
        // footer flag only matters on the first setData call, when the adapter is built.
        fun refreshData(
            dreamView: DreamView,
            lifecycleScope: LifecycleCoroutineScope,
            source: Source,
            position: Int,
        ) {
            dreamView.setData(
                lifecycleScope = lifecycleScope,
                source = source,
                refresh = true,
                position = position,
                showTitle = true,
                showSubtitle = true,
                showFooter = false,
                iAdCheck = null,
                callback = null,
                null,
                onItemClickListener = dreamView.itemClickListener,
                requestBlock = dreamView.requestBlock
            )
        }

        // Counts a dream as seen when its id string is in either the shown or the read list. An
        // empty dreamList has nothing unseen, so it returns true.
        fun allDreamsSeen(dreamView: DreamView, dreamList: ArrayList<Dream>): Boolean {
            val shownIds = DreamRepository.showedDreamIds
            val readedIds = DreamRepository.readedDreamIds
            val unSeenList = dreamList.filter { !shownIds.contains(it.id.toString()) && !readedIds.contains(it.id.toString()) }
            return unSeenList.isEmpty()
        }
    }

    fun setData(
        lifecycleScope: LifecycleCoroutineScope, source: Source, refresh: Boolean, position: Int,
        showTitle: Boolean,
        showSubtitle: Boolean,
        showFooter: Boolean,
        iAdCheck: IAdCheck?,
        callback: ((Boolean) -> Unit)? = null,
        onScroll: ((Int, Int) -> Unit)? = null,
        onItemClickListener: BaseDataAdapter.OnItemClickListener<Dream>? = null,
        requestBlock: ((Int) -> Unit)? = null
    ) {
        // Storing these lets refreshData and the event observer repeat the same load later with
        // the same click handling and request callback.
        this.itemClickListener = onItemClickListener
        this.requestBlock = requestBlock
        this.iAdCheck = iAdCheck
        this.source = source
        this.position = position
        this.onScroll = onScroll
        // The adapter, click routing, attach listener, layout and decoration are set up only on
        // the first call. This keeps listeners and decorations from stacking on repeated
        // refreshes.
        if (adapter == null) {
            val dreamAdapter = DreamAdapter(source)
            // With no itemClickListener set, a tap opens DreamDetailActivity with the row's dream,
            // the view's current source and the tapped position.
            dreamAdapter.bindRecyclerView(binding.recyclerView, onItemClick = { data, position, view ->
                itemClickListener?.onClick(view, position, data.dream)
                    ?: DreamDetailActivity.goto(context, data.dream, this@DreamView.source, position)
            })
            binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // This `source` is the first call's argument captured by the listener.
                    // Shown-id tracking therefore runs only if the view was first set up for Home.
                    if (source == Source.Home) {
                        val itemPosition = binding.recyclerView.getChildAdapterPosition(view)
                        val dream: DreamRepository.DreamMulti? = adapter?.data?.getOrNull(itemPosition)

                        if (dream != null && dream.itemType == 500) {
                            val id = dream.dream?.id.toString()
                            // Works on a copy, appends the id only if it is absent, and assigns
                            // the copy back, so each id is recorded once.
                            val showedIds = ArrayList(DreamRepository.showedDreamIds)
                            if (showedIds.indexOf(id) == -1) {
                                showedIds.add(id)
                            }
                            DreamRepository.showedDreamIds = showedIds
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                }
            })
            // Layout setup runs only when the RecyclerView has no layout manager yet. It zeroes
            // the list's top margin and padding so the decoration alone controls spacing.
            if (binding.recyclerView.layoutManager == null) {
                val layoutParams = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = ZERO
                binding.recyclerView.layoutParams = layoutParams
                binding.recyclerView.setPadding(ZERO, ZERO, ZERO, ZERO)
                binding.recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                if (binding.recyclerView.itemDecorationCount <= 0) {
                    val sideMargin = DisplayUtil.dpToPx(16f)
                    val itemMargin = DisplayUtil.dpToPx(8f)
                    val halfItemMargin = itemMargin / 2
                    // Offsets depend on adapter-position parity, and the left and right values
                    // swap when AppHelpers.layoutDirection returns 1. Home uses 16dp outer and 4dp inner (half of 8dp),
                    // giving an 8dp column gap and an 8dp top. Aids and HomeSleep use 12dp outer
                    // and 4dp inner, with 12dp top on positions 0 and 1 and 18dp below them. Other
                    // sources get no offsets.
                    binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                        ) {
                            // Starts from zero offsets so sources without a branch below get no
                            // spacing. Worked example, Home in left-to-right layout: position 4 is
                            // even and gets left 16dp, right 4dp, top 8dp, while position 5 gets
                            // left 4dp, right 16dp. The two inner 4dp offsets add up to an 8dp gap
                            // between columns.
                            outRect.setEmpty()
                            val itemPosition = parent.getChildAdapterPosition(view)
                            val itemCount = parent.adapter?.itemCount ?: 0
                            if (this@DreamView.source == Source.Home) {
                                if (itemPosition % 2 == ZERO) {
                                    if (AppHelpers.layoutDirection(CTX.instance) == 1) {
                                        outRect.right = sideMargin
                                        outRect.left = halfItemMargin
                                    } else {
                                        outRect.right = halfItemMargin
                                        outRect.left = sideMargin
                                    }
                                } else if (itemPosition % 2 == 1) {
                                    if (AppHelpers.layoutDirection(CTX.instance) == 1) {
                                        outRect.right = halfItemMargin
                                        outRect.left = sideMargin
                                    } else {
                                        outRect.right = sideMargin
                                        outRect.left = halfItemMargin
                                    }
                                }
                                outRect.top = itemMargin
                            } else if (this@DreamView.source == Source.Aids || this@DreamView.source == Source.HomeSleep) {
                                if (itemPosition % 2 == ZERO) {
                                    if (AppHelpers.layoutDirection(CTX.instance) == 1) {
                                        outRect.right = DisplayUtil.dpToPx(12f)
                                        outRect.left = DisplayUtil.dpToPx(4f)
                                    } else {
                                        outRect.right = DisplayUtil.dpToPx(4f)
                                        outRect.left = DisplayUtil.dpToPx(12f)
                                    }
                                } else if (itemPosition % 2 == 1) {
                                    if (AppHelpers.layoutDirection(CTX.instance) == 1) {
                                        outRect.right = DisplayUtil.dpToPx(4f)
                                        outRect.left = DisplayUtil.dpToPx(12f)
                                    } else {
                                        outRect.right = DisplayUtil.dpToPx(12f)
                                        outRect.left = DisplayUtil.dpToPx(4f)
                                    }
                                }
                                if (itemPosition == 0 || itemPosition == 1) {
                                    outRect.top = DisplayUtil.dpToPx(12f)
                                } else {
                                    outRect.top = DisplayUtil.dpToPx(18f)
                                }
                            }
                        }
                    })
                }
                // A blank 150dp-high view is added as the footer, giving empty space below the
                // last card.
                if (showFooter) {
                    val view = View(context)
                    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(150f))
                    dreamAdapter.addFooterView(view, -1, 1)
                }
                binding.recyclerView.adapter = dreamAdapter
            }
            adapter = dreamAdapter
        }
        binding.subtitleView.setVisibility(if (showSubtitle) View.VISIBLE else View.GONE)
        binding.titleView.let {
            if (showTitle) {
                it.setVisibility(View.VISIBLE)
                // The title tap reports CLICK_ALL tagged with the current source name. The
                // debounced listener is set again on each setData call where showTitle is true.
                it.setDebouncedClickListener { click -> printLastDailyEvent(NightDreamTrackConstants.Action.CLICK_ALL) }
            } else {
                it.setVisibility(View.GONE)
            }
        }
        logDebug("dream====refresh====2")
        // Four placeholder rows appear at once and are replaced only if the load produces rows. If
        // it produces none, they stay.
        adapter?.let { adapter ->
            val newData = arrayListOf<DreamRepository.DreamMulti>().apply {
                repeat(4) {
                    add(DreamRepository.DreamMulti(20005))
                }
            }
            adapter.setList(newData)
        }
        // Loading and list building run on the IO dispatcher. Only the final adapter update
        // switches to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val dreams = DreamRepository.getDreamList()
            val isShowFirst = if (source == Source.Home) MMKVUtils.getBoolean("key_first_home_dream", true)
            else if (source == Source.Aids) MMKVUtils.getBoolean("key_first_home_dream", true)
            else if (source == Source.HomeSleep) MMKVUtils.getBoolean("key_first_home_dream", true)
            else false
            // Size handed to pickBalancedSample for older dreams during a refresh: 2 on Home, 3
            // for every other source.
            val sampleSize = when {
                source == Source.Home -> 2

                source == Source.Aids -> 3

                source == Source.HomeSleep -> 3

                else -> 3
            }
            if (isShowFirst) {
                MMKVUtils.putBoolean("key_first_home_dream", false, false)
            }
            val result = mutableListOf<Dream>()
            // The first-time list is every dream that passes isShowNewAndLess48Hour, followed by
            // all the rest, with no sampling.
            if (isShowFirst) {
                val listNew = dreams?.filter { it.isShowNewAndLess48Hour() }
                val listOld = dreams?.filter { !it.isShowNewAndLess48Hour() }
                listNew?.also {
                    if (listNew.isNotEmpty()) {
                        result.addAll(listNew)
                    }
                }
                listOld?.also {
                    if (listOld.isNotEmpty()) {
                        result.addAll(listOld)
                    }
                }
            }
            val dreamSample = when {
                refresh -> {
                    // Reset in two steps. If no dream is unseen, shown ids are cleared. If all
                    // dreams still count as seen, they must all be in the read list, so read ids
                    // are cleared too. Example: three dreams, all read, gives both lists emptied.
                    if (allDreamsSeen(this@DreamView, dreamList = dreams!!)) {
                        DreamRepository.showedDreamIds = arrayListOf()
                        if (allDreamsSeen(this@DreamView, dreamList = dreams)) {
                            DreamRepository.readedDreamIds = arrayListOf()
                        }
                    }
                    val showedIds = DreamRepository.showedDreamIds
                    val readedIds = DreamRepository.readedDreamIds
                    val listNew = dreams.filter { it.isShowNewAndLess48Hour() }
                    val listOld = dreams.filter { !it.isShowNewAndLess48Hour() }

                    // A refreshed sample keeps all new dreams first, then adds older dreams taken
                    // from pickBalancedSample. Before sampling, the older dreams are sorted with
                    // unseen ones ahead of shown or read ones and then by id, and only Dream
                    // results are kept.
                    arrayListOf<Dream>().apply {
                        if (listNew.isNotEmpty()) {
                            addAll(listNew)
                        }
                        if (listOld.isNotEmpty()) {
                            // already seen dreams go last, then pick a sample of the rest
                            val filteredOld =
                                pickBalancedSample(
                                    sampleSize,
                                    listOld.sortedWith(
                                        compareBy(
                                            { it.id.toString() in showedIds || it.id.toString() in readedIds }, { it.id })
                                    )
                                ).filterIsInstance<Dream>()
                            addAll(filteredOld)
                        }
                    }
                }

                else -> {
                    // Without refresh, the whole loaded list is used in its loaded order.
                    ArrayList(dreams)
                }
            }
            // A position above zero caps the count. For example, position 4 with ten dreams shows
            // only the first four. Position zero shows the whole chosen list.
            val sourceList = if (position > 0) {
                if (isShowFirst) {
                    result.take(position)
                } else {
                    dreamSample.take(position)
                }
            } else {
                if (isShowFirst) {
                    result
                } else {
                    dreamSample
                }
            }
            val newData = arrayListOf<DreamRepository.DreamMulti>()
            var adIndex = 0
            // Ads are inserted only for Health at position zero when AdControl allows the native
            // ad. An ad row follows index 0 and every later index divisible by 6. For 13 dreams,
            // that puts ads after indices 0, 6 and 12, numbered 1, 2 and 3.
            sourceList.forEachIndexed { index, dream ->
                newData.add(DreamRepository.DreamMulti(500, dream))
                if (source == Source.Health && position == ZERO) {
                    if (AdControl.canShowAd(ADType.NATIVE, "Aids_DreamAnalysis_")) {
                        if (index == 0) {
                            newData.add(DreamRepository.DreamMulti(BaseDataAdapter.AD_LIST, null, ++adIndex))
                        } else {
                            if (index % 6 == ZERO) {
                                newData.add(DreamRepository.DreamMulti(BaseDataAdapter.AD_LIST, null, ++adIndex))
                            }
                        }
                    }
                }
            }
            // A non-empty result makes the view visible, replaces the rows, reports true to
            // callback and passes position to requestBlock. An empty result only reports false.
            withContext(Dispatchers.Main) {
                if (newData.size > 0) {
                    visibility = View.VISIBLE
                    if (newData.isNotEmpty()) {
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                    adapter?.setList(newData)
                    callback?.invoke(true)
                    requestBlock?.invoke(position)
                } else {
                    callback?.invoke(false)
                }
            }
        }
    }

    /** Reports a tap on the dream card (see NightDreamTrackConstants). */
    private fun printLastDailyEvent(action: NightDreamTrackConstants.Action) {
        // Sends the action's event with one "From" pair set to the current source name.
        EventReport.reportEvent(arrayOf(Pair("From", source.name)), action.event, false)
    }
}
