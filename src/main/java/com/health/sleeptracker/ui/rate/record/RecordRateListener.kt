/*
 * One listener type serves two screens, and owner and target mean different things in each
 * callback. For item clicks, owner is the history adapter and target is RecordRateHistoryActivity.
 * For scroll changes, owner is RecordRateFragment and target is its FragmentRateRecordBinding.
 * Using a callback with the other screen's objects throws a ClassCastException.
 */
package com.health.sleeptracker.ui.rate.record

import android.view.View
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.databinding.FragmentRateRecordBinding
import com.health.sleeptracker.ui.rate.HeartRateActivity
import com.health.sleeptracker.ui.rate.HeartRateEditActivity
import com.health.sleeptracker.ui.rate.record.widget.MultiItem

class RecordRateListener(
    private val owner: Any,
    private val target: Any
) : NestedScrollView.OnScrollChangeListener, OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the adapter held in owner, not from the adapter argument.
        val item = (owner as RecordRateHistoryActivity.RecordRateAdapter).data[position] as MultiItem
        // Rows without barData do not react to clicks.
        val data = item.barData ?: return
        HeartRateEditActivity.startById(
            target as RecordRateHistoryActivity,
            data.cid,
            HeartRateActivity.Companion.Source.History
        )
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = owner as RecordRateFragment
        // Every scroll step rechecks which article ads are visible in the scroll view and then
        // calls checkShowNative.
        fragment.binding!!.articles.showVisibleAds((target as FragmentRateRecordBinding).scrollView)
        fragment.checkShowNative()
    }

}
