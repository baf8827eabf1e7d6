/*
 * Sets up the dream detail list on the activity's RecyclerView when invoked with index 0 and
 * returns the adapter; any other index finishes the activity instead. DreamDetailObserver hands an
 * index-1 instance to showInterstitial, so that instance is the one that ends the screen, while
 * index 0 wires the layout manager, adapter, footer, item decoration and click routing in that
 * order.
 */
package com.health.sleeptracker.ui.dream

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.utils.DisplayUtil

/**
 * The return type is Any because branch 0 yields the adapter and the other branch yields the Unit
 * from finish().
 */
class DreamDetailInitAction(
    private val activity: DreamDetailActivity,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // item view types and their layouts
                val adapter = DreamDetailActivity.DetailAdapter().apply {
                    addType(510, 2131624663)
                    addType(500, 2131624662)
                    addType(530, 2131624741)
                }
                val linearLayoutManager = LinearLayoutManager(activity)
                activity.mViewBind.recyclerView.layoutManager = linearLayoutManager
                activity.mViewBind.recyclerView.adapter = adapter
                // A blank view 130 dp tall that serves as the footer, leaving empty space after
                // the last item.
                val footerView = android.view.View(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DisplayUtil.dpToPx(130f)
                    )
                }
                // replace an existing footer, otherwise add a new one
                val footerLayout = adapter.footerLayout
                if (footerLayout == null || footerLayout.childCount <= 0) {
                    adapter.addFooterView(footerView, 0, 1)
                } else {
                    // Only the first footer child is swapped, so any other children of the footer
                    // layout stay in place.
                    footerLayout.removeViewAt(0)
                    footerLayout.addView(footerView, 0)
                }
                // dpToPx returns an Int here, so halving truncates: a result of 43 px gives a
                // spacing of 21.
                val space = DisplayUtil.dpToPx(14f) / 2
                val horizontalSpace = DisplayUtil.dpToPx(16f)
                activity.mViewBind.recyclerView.addItemDecoration(DreamDetailItemDecoration(activity, horizontalSpace, space))
                adapter.bindRecyclerView(activity.mViewBind.recyclerView)
                adapter.setOnItemClickListener(CallbackRouter(adapter, activity, 1))
                adapter
            }
            else -> {
                activity.finish()
            }
        }
    }
}
