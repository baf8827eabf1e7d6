/*
 * Builds views and adapters for the daily plan fragment, one kind per case index, and returns the
 * created object. Index 0 inflates the header binding. Index 1 creates the horizontal date adapter
 * and attaches it to the header's list. Any other index creates the main vertical adapter, puts
 * the header root in as its first header and attaches it to the page list. The non-zero indexes
 * read fragment.headerBinding and fragment.binding, so both must be available when the factory
 * runs.
 */
package com.health.sleeptracker.business.plan.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.databinding.LayoutPlanDailyHeaderBinding
import com.ui.basers.setDebouncedClickListener

class PlanDailyViewFactory(
    private val fragment: PlanDailyFragment,
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> LayoutPlanDailyHeaderBinding.inflate(fragment.layoutInflater)
        1 -> PlanDailyFragment.DateInfoAdapter().apply {
            fragment.headerBinding.recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireAppActivity(), LinearLayoutManager.HORIZONTAL, false)
            // Adding the decoration only when none is present keeps repeated calls from stacking
            // extra spacing.
            if (fragment.headerBinding.recyclerView.itemDecorationCount <= 0) {
                fragment.headerBinding.recyclerView.addItemDecoration(fragment.DateInfoDecoration())
            }
            fragment.headerBinding.recyclerView.adapter = this
            // The header's second text and the date items both get click listeners tied to this
            // fragment.
            fragment.headerBinding.secondText.setDebouncedClickListener(PlanDailyAdapterHandler(this, fragment, 1))
            setOnItemClickListener(com.google.android.material.carousel.ItemClickDispatcher(fragment, 12))
        }
        else -> fragment.RvAdapter().apply {
            // A 30 dp blank footer view leaves space below the last item.
            val emptyView = View(fragment.requireAppActivity()).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(30f))
            }
            addFooterView(emptyView, -1, 1)
            val headerRoot = fragment.headerBinding.root
            val headerLayout = headerLayout
            // Replace the existing first header instead of adding another one
            if (headerLayout != null && headerLayout.childCount > 0) {
                headerLayout.removeViewAt(0)
                headerLayout.addView(headerRoot, 0)
            } else {
                // With no header layout yet, or an empty one, the header root is added as a new
                // header at index 0.
                addHeaderView(headerRoot, 0, 1)
            }
            if (fragment.binding.planRecyclerView.itemDecorationCount <= 0) {
                fragment.binding.planRecyclerView.addItemDecoration(fragment.SpaceItemDecoration())
            }
            fragment.binding.planRecyclerView.layoutManager =
                LinearLayoutManager(fragment.requireAppActivity(), LinearLayoutManager.VERTICAL, false)
            fragment.binding.planRecyclerView.adapter = this
            setupRecyclerView(fragment.binding.planRecyclerView)
            setOnItemChildClickListener(PlanDailyItemChildClickListener(this, fragment))
        }
    }
}
