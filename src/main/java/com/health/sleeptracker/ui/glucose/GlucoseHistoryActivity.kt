/*
 * Shows a scrollable history of glucose records for a date range, paged in through a view model,
 * with interstitial ads on frame taps and native ads inside list rows. Loading is driven from
 * onResume and from reaching the list bottom; three flows from the view model fill the adapter,
 * switch to the empty view, or stop paging. The list-frame tap sets needsReset, so the next
 * onResume widens the range before reloading. Scroll changes fill native ad rows once they come
 * into view, and the row's view tag records whether a slot is already filled.
 */
package com.health.sleeptracker.ui.glucose

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionFunction0
import com.applovin.impl.AppHelpers
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityGlucoseHistoryBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.glucose.viewmodel.GlucoseHistoryViewModel
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import java.util.concurrent.TimeUnit

class GlucoseHistoryActivity : BaseActivity<GlucoseHistoryViewModel>() {
    lateinit var binding: ActivityGlucoseHistoryBinding
    /**
     * Default range starts at the day start seven days back and ends at today's day end, so eight
     * calendar days including today.
     */
    var startTime = DateUtils.getDayStart(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(7)
    var endTime = DateUtils.getDayEnd(System.currentTimeMillis())

    private val adapter: GlucoseHistoryAdapter by lazy { ActionFunction0(this, 25).invoke() as GlucoseHistoryAdapter }

    /**
     * Set just before the list-frame interstitial shows; onResume reads it to widen the range,
     * then clears it.
     */
    var needsReset = false
    /**
     * Paging guard: reset to true on every resume and overwritten by emptySignalFlow values.
     */
    var canLoadMore = true

    /** When the screen was opened; list-frame taps in the first second are ignored. */
    private val enterTime = System.currentTimeMillis()

    /** Set once the list-frame interstitial has been shown. */
    var clickAd = false
    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.titleView)
        EventReport.reportEventToAll("BS_HistoryPage_Show")

        binding.backIcon.setDebouncedClickListener { finish() }

        binding.recordRecycler.layoutManager = LinearLayoutManager(this)
        binding.recordRecycler.adapter = adapter

        binding.recordRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Asks for the next page only when scrolling has stopped and the list cannot
                // scroll further down; the false argument marks it as not the first page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && canLoadMore) {
                    viewModel.loadData(false, startTime, endTime)
                }
            }
        })
        binding.titleText.text = "${DateUtils.formatTimestamp(startTime, "yyyy.MM.dd")}-${DateUtils.formatTimestamp(endTime, "yyyy.MM.dd")}"

        binding.historyView.setDebouncedClickListener {
            // Taps within 1000 ms of opening are dropped, for example a tap 600 ms after entry
            // does nothing.
            if ((System.currentTimeMillis() - enterTime) > 1000) {
                EventReport.reportEventToAll("BS_HistoryPage_ListFrame_Click")
                if (AdControl.isAdReady(poly.ad.core.ADType.INTERSTITIAL)) {
                    // Set before showing so the return to this screen, which runs onResume,
                    // reloads with the wider range.
                    needsReset = true
                    AdControl.show(this,"BS_HistoryPageFrameClick") {
                        clickAd = true
                    }
                }
            }
        }

        // Shows the same interstitial placement but leaves needsReset alone, so the range does not
        // change afterwards.
        binding.emptyView.setDebouncedClickListener {
            EventReport.reportEventToAll("BS_HistoryPage_HeaderFrame_Click")
            if (AdControl.isAdReady(poly.ad.core.ADType.INTERSTITIAL)) {
                AdControl.show(this,"BS_HistoryPageFrameClick")
            }
        }
        binding.recordRecycler.setOnScrollChangeListener { recyclerView, scrollX, scrollY, oldScrollX, oldScrollY ->
            checkShowAdFromScroll(recyclerView)
        }
    }

    // Fills each visible native ad slot once; slots scrolled out of view are marked for refilling
    fun checkShowAdFromScroll(view: View) {
        // The recycler's hit rect is overwritten by getLocalVisibleRect; the result only tells
        // whether any part of the list is on screen, and the same rect is reused for each row.
        val rect = Rect()
        view.getHitRect(rect)
        if (binding.recordRecycler.getLocalVisibleRect(rect)) {
            val layoutManager = binding.recordRecycler.layoutManager
            adapter.data.forEachIndexed { index, item ->
                if (item.nativeType != null) {
                    val viewByPosition = layoutManager?.findViewByPosition(index)
                    if (viewByPosition != null && viewByPosition.getLocalVisibleRect(rect)) {
                        // A tag of true means this slot was already filled while visible, so it is
                        // not filled again until it leaves view.
                        if (viewByPosition.tag != true) {
                            val viewHolder = binding.recordRecycler.findViewHolderForLayoutPosition(index) as BaseViewHolder
                            viewHolder.let {
                                val fallBackAdView = it.getView<View>(R.id.fill_ad)
                                // Filling needs a ready native ad or a visible fallback view in
                                // the row; otherwise the slot is retried on the next scroll.
                                if (AdControl.isAdReady(ADType.NATIVE) || fallBackAdView?.isVisible == true) {
                                    viewByPosition.tag = true
                                    // Ad rows get an 8 dp top margin, converted to pixels before
                                    // being set.
                                    val marginTop = DisplayUtil.dpToPx(8f)
                                    it.itemView.apply {
                                        val layoutParams: ViewGroup.MarginLayoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
                                        layoutParams.topMargin = marginTop.toInt()
                                        this.layoutParams = layoutParams
                                    }
                                    val adContainer = it.getView<ViewGroup>(R.id.ad_container)
                                    // The native type is the one whose ordinal equals the row's
                                    // view type, so row view types must match NativeType ordinals
                                    // or first() throws.
                                    AdControl.showNative(
                                        adContainer, NativeType.values().filter { type -> type.ordinal == it.itemViewType }.first(), "BS_HistoryRecord_${item.position}", {
                                            // Assigning the same params back makes the row request
                                            // a new layout.
                                            val layoutParams: RecyclerView.LayoutParams = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
                                            viewHolder.itemView.layoutParams = layoutParams
                                        }, object : SimpleAdShowCallBack() {
                                            override fun onClose() {
                                                // On close the row's vertical padding is zeroed and
                                                // its first child shown again.
                                                it.itemView.setPadding(it.itemView.paddingLeft,0, it.itemView.paddingRight, 0)
                                                val viewGroup = it.itemView as ViewGroup
                                                val childAt = viewGroup.getChildAt(0)
                                                childAt.visibility = View.VISIBLE
                                            }

                                            override fun onShown(
                                                platform: Platform?,
                                                unitId: String?,
                                                value: Double,
                                                flag: Boolean,
                                                adType: ADType?
                                            ) {
                                                it.getView<View>(R.id.fill_ad).visibility = View.GONE
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    } else {
                        // A row out of view, or an off-screen position, is marked for refilling
                        // when it comes back.
                        viewByPosition?.tag = false
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        canLoadMore = true
        if (needsReset) {
            // After the list-frame ad the range becomes the day start 29 days back through today,
            // so 30 days.
            startTime = DateUtils.getDayStart(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(29)
            endTime = DateUtils.getDayEnd(System.currentTimeMillis())
            needsReset = false
        }
        // Every resume reloads from the first page, replacing the list.
        viewModel.loadData(true, startTime, endTime)
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // Each flow gets its own child coroutine, since collect suspends and would block later
        // collectors.
        lifecycleScope.launch {
            launch {
                viewModel.firstPageSignalFlow.collect {
                    // Waits until the activity is at least started before touching views.
                    withStarted {
                        // Null or empty first pages show the no-data frame and hide the list.
                        if (it.isNullOrEmpty()) {
                            EventReport.reportEventToAll("BS_HistoryPage_NoData_Show")
                            binding.contentFrame.visibility = View.VISIBLE
                            binding.recordRecycler.visibility = View.GONE
                        } else {
                            binding.contentFrame.visibility = View.GONE
                            binding.recordRecycler.visibility = View.VISIBLE
                            adapter.setList(it)
                        }
                    }
                }
            }
            launch {
                viewModel.nextPageSignalFlow.collect {
                    withStarted {
                        // Later pages are appended to the rows already shown.
                        adapter.addData(it)
                    }
                }
            }
            launch {
                viewModel.emptySignalFlow.collect {
                    withStarted {
                        // The emitted value becomes the paging flag directly.
                        canLoadMore = it
                    }
                }
            }
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun createContentView(): View {
        // binding is assigned only here, so this must run before initView and the collectors use
        // it.
        binding = ActivityGlucoseHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * Opens this screen from any context.
         */
        fun start(context: Context) {
            AppHelpers.startActivity(context, GlucoseHistoryActivity::class.java)
        }
    }

}
