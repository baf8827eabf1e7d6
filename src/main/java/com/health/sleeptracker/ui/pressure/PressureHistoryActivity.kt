/*
 * Shows a paged, date-ranged list of blood pressure history records, with native ads placed in
 * some rows. onResume asks the view model for the first page, and scrolling to the bottom asks for
 * further pages. createObserver gathers three flows from the view model: the first page replaces
 * the list or shows the empty state, later pages are appended, and the third flow decides whether
 * more pages may be requested. checkShowAdFromScroll fills ad rows once they become visible, and
 * it uses each row view's tag so an ad is not requested twice while the row stays on screen.
 */
package com.health.sleeptracker.ui.pressure

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityPressureHistoryBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.glucose.HideChildViewAction
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.glucose.ScrollAdCheckListener
import com.health.sleeptracker.ui.pressure.viewmodel.PressureHistoryViewModel
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class PressureHistoryActivity : BaseActivity<PressureHistoryViewModel>() {
    lateinit var binding: ActivityPressureHistoryBinding
    /**
     * When true, the next onResume moves the range back to the default seven-day window before
     * reloading.
     */
    var needsDateReset = false
    /**
     * Reset to true on every onResume; after that only emptyEventFlow changes it, and it gates the
     * load-more request in the scroll listener.
     */
    var canLoadMore = true

    companion object {
        fun start(context: Context, from: String) {
            val intent = Intent(context, PressureHistoryActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    /**
     * The default start is the day start for the current time minus TimeUnit.DAYS.toMillis(7),
     * which is 604,800,000 ms, paired with the end of the current day.
     */
    var startDate = DateUtils.getDayStart(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(7)
    var endDate = DateUtils.getDayEnd(System.currentTimeMillis())
    private val adapter by lazy {
        // The cast throws ClassCastException if the object returned by HomeSetupAction for this
        // activity and 3 is not a PressureHistoryAdapter.
        val adapter = HomeSetupAction(this, 3).invoke() as PressureHistoryAdapter
        adapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.footerLayout)
        setDebouncedClickListener(
            binding.imageView,
            PressureHistoryClickListener.BackClickListener(this)
        )
        val from = intent.getStringExtra("from") ?: ""
        EventReport.reportEvent("BP_HistroryPage_Show", "From" to from)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) returning false means the list cannot scroll further
                // down, so a settled scroll at the bottom triggers a non-first-page load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                        1
                    )
                ) {
                    if (canLoadMore) {
                        viewModel.loadData(false, startDate, endDate)
                    }
                }
            }
        })

        // The label joins both range ends formatted as yyyy.MM.dd with a hyphen between them.
        val s = "${DateUtils.formatTimestamp(startDate, "yyyy.MM.dd")}-${
            DateUtils.formatTimestamp(endDate, "yyyy.MM.dd")
        }"
        binding.thinTextView.text = s
        setDebouncedClickListener(
            binding.bodyLayout, PressureHistoryClickListener.DateChoiceClickListener(
                this
            )
        )
        setDebouncedClickListener(
            binding.headerLayout,
            PressureHistoryClickListener.DateChoiceClickListener(
                this
            )
        )
        binding.recyclerView.setOnScrollChangeListener(ScrollAdCheckListener(this, 2))
    }

    /**
     * Continues only if the target's hit rectangle has a locally visible part inside the recycler
     * view. Then, for each adapter item that has a nativeType, it checks whether its laid-out view
     * is visible. The same rect object is reused, and each getLocalVisibleRect call overwrites it.
     */
    fun checkShowAdFromScroll(target: View) {
        var rect = Rect()
        target.getHitRect(rect)
        if (binding.recyclerView.getLocalVisibleRect(rect)) {
            val layoutManager = binding.recyclerView.layoutManager
            adapter.data.forEachIndexed { index, item ->
                if (item.nativeType == null) return@forEachIndexed
                val view = layoutManager?.findViewByPosition(index)
                // 当前item是否显示在屏幕中
                if (view != null && view.getLocalVisibleRect(rect)) {
                    // A tag of true means this row's ad was already handled while visible; the
                    // else branch clears it when the row leaves the screen, so the ad can be shown
                    // again when it returns.
                    if (view.tag == true) return@forEachIndexed
                    val holder =
                        binding.recyclerView.findViewHolderForLayoutPosition(index) as BaseViewHolder
                    val pbView: View? = holder.getView(R.id.lottie_miao)
                    // Proceeds if a native ad is ready, or if the row's loading animation is still
                    // showing.
                    if (AdControl.isAdReady(ADType.NATIVE) || pbView?.visibility == View.VISIBLE) {
                        view.tag = true
                        val topMargin = DisplayUtil.dpToPx(8f)
                        holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            this.topMargin = topMargin
                        }
                        val adLayout = holder.getView<ViewGroup>(R.id.ad_layout)
                        // The native layout type is the NativeType whose ordinal equals the
                        // holder's view type; first() throws NoSuchElementException if none
                        // matches. The placement name carries the item's position.
                        AdControl.showNative(
                            viewGroup = adLayout,
                            type = NativeType.values()
                                .filter { it.ordinal == holder.itemViewType }.first(),
                            placement = "BP_HistoryRecord_${item.position}",
                            action = HideChildViewAction(
                                holder, 1
                            ),
                            callBack = object : SimpleAdShowCallBack() {
                                override fun onClose() {
                                    // On close, the padding is cleared and the row's first child
                                    // is shown again, so the row returns to its normal content.
                                    holder.itemView.updatePadding(top = 0, bottom = 0)
                                    (holder.itemView as ViewGroup).getChildAt(0).isVisible = true
                                }

                                override fun onShown(
                                    placementPlatform: Platform?,
                                    placement: String?,
                                    adValue: Double,
                                    isPreloaded: Boolean,
                                    adType: ADType?,
                                ) {
                                    // The loading animation is hidden once the ad has been
                                    // displayed.
                                    holder.getView<View>(R.id.lottie_miao).isVisible = false
                                }
                            }
                        )
                    }
                } else {
                    view?.tag = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        canLoadMore = true
        if (needsDateReset) {
            startDate = DateUtils.getDayStart(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(7)
            endDate = DateUtils.getDayEnd(System.currentTimeMillis())
            needsDateReset = false
        }
        // Passing true requests the first page, which replaces the whole list through
        // firstPageEventFlow.
        viewModel.loadData(true, startDate, endDate)
    }

    override fun createObserver() {
        super.createObserver()
        lifecycleScope.launch {
            launch {
                viewModel.firstPageEventFlow.collect {
                    // withStarted holds each UI update until the activity is at least STARTED, so
                    // views are never touched while the activity is stopped.
                    lifecycle.withStarted {
                        // A null or empty first page hides the list, shows the empty-state frame,
                        // and reports the no-data event.
                        if (it != null && it.isNotEmpty()) {
                            binding.frameLayout.isVisible = false
                            binding.recyclerView.isVisible = true
                            adapter.setList(it)
                        } else {
                            EventReport.reportEventToAll("BP_HistroryPage_NoData_Show")
                            binding.frameLayout.isVisible = true
                            binding.recyclerView.isVisible = false
                        }
                    }
                }
            }

            launch {
                viewModel.morePagesEventFlow.collect {
                    lifecycle.withStarted {
                        // Later pages are appended after the existing rows, never replacing them.
                        adapter.addData(it)
                    }
                }
            }

            launch {
                viewModel.emptyEventFlow.collect {
                    lifecycle.withStarted {
                        // Each emitted value becomes the new canLoadMore, so a false value stops
                        // further scroll-triggered loads until the next onResume.
                        canLoadMore = it
                    }
                }
            }
        }
    }

    override fun createContentView(): View {
        // binding is lateinit and initView reads it, so this inflation has to happen before
        // initView runs.
        binding = ActivityPressureHistoryBinding.inflate(layoutInflater)
        return binding.rootLayout
    }
}
