/*
 * Shows saved weight history as one list that mixes BMI record rows with native ad rows, reloaded
 * from the view model on every resume. The adapter is created lazily on first use and attaches
 * itself to the list then, so binding must already be set by createContentView. As the list
 * scrolls, checkShowAdFromScroll walks the rows and requests a native ad for each ad row that
 * comes into view. It tags each such row so that no second request is made until the row leaves
 * view. Ad rows start collapsed when created and are changed later by the ad callbacks.
 */
package com.health.sleeptracker.ui.bmi

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityBmiHistoryBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class BMIHistoryListActivity : BaseActivity<BMIViewModel>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ActivityBmiHistoryBinding
    /**
     * The first access to adapter attaches it to the list and installs the child-click listener,
     * so it must not happen before binding is inflated.
     */
    val adapter by lazy {
        HistoryAdapter().apply {
            binding.bmi.adapter = this
            setOnItemChildClickListener(BMIHistoryItemClickListener(this, this@BMIHistoryListActivity))
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.toolbar)
        binding.toolbar.setDebouncedClickListener(BMIHistoryListHandler(this, 0))
        binding.titleText.setDebouncedClickListener(BMIHistoryListHandler(this, 1))
        binding.bmi.setOnScrollChangeListener(BMIScrollChangeListener(this,1)) // 注意： 使用的是 setOnScrollChangeListener
    }

    /**
     * This runs from the list's scroll listener, which passes the list view itself.
     */
    fun checkShowAdFromScroll(recyclerView: View) {
        val visibleRect = Rect()
        recyclerView.getHitRect(visibleRect)
        // getLocalVisibleRect replaces the hit rect with the list's own visible area and returns
        // false when no part of the list is on screen.
        if (!binding.bmi.getLocalVisibleRect(visibleRect)) {
            return
        }
        val layoutManager = binding.bmi.layoutManager
        // Each item's data index is used as its layout position for both lookups below.
        for ((index, item) in adapter.data.withIndex()) {
            // Items whose type is null are skipped, and so are rows with no attached view, such as
            // those scrolled off screen.
            item.type ?: continue
            val currentViewAdItem = layoutManager?.findViewByPosition(index) ?: continue
            if (currentViewAdItem.getLocalVisibleRect(visibleRect)) {
                // A true tag means this row has already been handled while it stayed visible.
                if (currentViewAdItem.tag == true) {
                    continue
                }
                // The cast relies on a bound holder existing at the same position as the view just
                // found.
                val itemHolder = binding.bmi.findViewHolderForLayoutPosition(index) as BaseViewHolder
                val clNoAd: View? = itemHolder.getView(R.id.cl_no_ad)
                // The code goes on only when a native ad is ready or the row's no-ad placeholder
                // is already visible. Otherwise the row stays untagged and is checked again on the
                // next scroll.
                if (!AdControl.isAdReady(ADType.NATIVE) && clNoAd?.visibility != View.VISIBLE) {
                } else {
                    currentViewAdItem.tag = true
                    // The 8dp top margin is applied only at the point an ad request is made.
                    val dp8Px = DisplayUtil.dpToPx(8f)
                    (itemHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = dp8Px
                        itemHolder.itemView.layoutParams = this
                    }
                    AdControl.showNative(
                        itemHolder.getView(R.id.fl_ad),
                        NativeType.values().filter { it.ordinal == itemHolder.itemViewType }.first(),
                        "BMI_History_${item.adPos}",
                        BMIDeferredAction(itemHolder, 3),
                        object : SimpleAdShowCallBack() {
                            // On close, the row's vertical padding goes from the 1px collapse to 0
                            // and its first child is shown again.
                            override fun onClose() {
                                itemHolder.itemView.setPadding(
                                    itemHolder.itemView.paddingLeft,
                                    0,
                                    itemHolder.itemView.paddingRight,
                                    0
                                )
                                (itemHolder.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                            }

                            override fun onShown(
                                platform: Platform?,
                                placement: String?,
                                revenue: Double,
                                isPaid: Boolean,
                                adType: ADType?
                            ) {
                                // After an ad is shown, the no-ad placeholder is hidden, so later
                                // scroll checks depend on ad readiness alone.
                                itemHolder.getView<View>(R.id.cl_no_ad).visibility = View.GONE
                            }
                        }
                    )
                }
            } else {
                // Clearing the tag when the row leaves view lets the row request an ad again when
                // it returns.
                currentViewAdItem.tag = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // All weight records are reloaded on each resume, and the results arrive through the
        // dataList observer registered below.
        viewModel.loadWeightAll()
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        viewModel.dataList.observe(this, BMIChangeObserver(3, BMIHistoryListHandler(this, 2)))
    }

    override fun createContentView(): View {
        binding = ActivityBmiHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    class HistoryAdapter : BaseMultiItemQuickAdapter<BMIViewModel.MultiItem, BaseViewHolder>() {
        init {
            addChildClickViewIds(2131429011, 2131429046)
            // History rows use type 100, native ad rows use the ordinal of their NativeType
            addItemType(100, R.layout.item_weight)
            addItemType(NativeType.Native1.ordinal, R.layout.layout_ad_native_big)
        }

        override fun convert(holder: BaseViewHolder, item: BMIViewModel.MultiItem) {
            // Ad rows carry no bean, so nothing is bound for them here.
            item.bean?.apply {
                val weightEntity = entity
                holder.setText(R.id.tv_weight, bmi.toString())
                holder.setText(R.id.tv_current_weight, CacheControl.formatWeight(weightEntity.weight))
                holder.setText(R.id.tv_date, DateFormatUtil.formatDateHourMinute(weightEntity.timestamp))
                holder.setBackgroundColor(R.id.item_bar, Color.parseColor(level.colorHex))
                holder.setText(R.id.tv_bmi_tag, level.labelRes)
                holder.setTextColor(R.id.tv_bmi_progress, Color.parseColor(level.colorHex))
                // With min 25.0 and max 29.9 the label reads "25.0-29.9". Low3 shows only "<=max"
                // and OverWeight3 only ">=min".
                when (level) {
                    BMIViewModel.BMILevel.Low3 -> {
                        holder.setText(R.id.tv_bmi_progress, "<=${level.maxValue}")
                    }

                    BMIViewModel.BMILevel.OverWeight3 -> {
                        holder.setText(R.id.tv_bmi_progress, ">=${level.minValue}")
                    }

                    else -> {
                        holder.setText(R.id.tv_bmi_progress, "${level.minValue}-${level.maxValue}")
                    }
                }
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            // Ad rows in a vertical list start collapsed until an ad is shown
            if (recyclerView.layoutManager !is GridLayoutManager && viewType != 100) {
                // Horizontal lists keep ad rows expanded. Vertical lists shrink them to 1px top
                // and bottom padding with the first child hidden until onClose restores them.
                if ((recyclerView.layoutManager as LinearLayoutManager).orientation != LinearLayoutManager.HORIZONTAL) {
                    holder.itemView.setPadding(
                        holder.itemView.paddingLeft,
                        1,
                        holder.itemView.paddingRight,
                        1
                    )
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                }
            }
            return holder
        }
    }
}
