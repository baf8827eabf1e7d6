/*
 * Sets up, reads from or closes the FAQ detail screen, depending on the step fixed at
 * construction. Step 0 builds the detail adapter, registers its three item layouts, adds spacing
 * and a blank footer, and attaches it to the activity's RecyclerView with a child-click handler.
 * Step 1 returns the article passed in the launching intent. Any other step closes the activity.
 * The caller chooses the step and casts the returned adapter, article (possibly null) or Unit
 * itself.
 */
package com.health.sleeptracker.ui.sleep.article

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.utils.DisplayUtil

class DetailActionFunction(
    val activity: SleepFaqDetailActivity,
    val step: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (step) {
            0 -> {
                // Only views registered with addChildClickViewIds trigger the child-click
                // listener, so taps on openText reach SleepFaqClickHandler.onItemChildClick.
                return SleepFaqDetailActivity.FaqDetailAdapter().also { adapter ->
                    adapter.addChildClickViewIds(R.id.openText)
                    // Item type numbers must match the types of the InfoDetailBean items later
                    // passed to setItems. 530 is the only type whose child clicks open another
                    // article.
                    adapter.registerType(500, R.layout.tracker_item_faq_detail)
                    adapter.registerType(510, R.layout.tracker_item_common_tip)
                    adapter.registerType(530, R.layout.tracker_item_common_tip_2)
                    activity.mViewBind.recyclerView.adapter = adapter
                    val spaceHorizontal = DisplayUtil.dpToPx(14f)
                    // Vertical spacing is half the horizontal one. With 14dp at 3x density, that
                    // is 42px left and right and 21px top and bottom, so neighbouring items end up
                    // 14dp apart.
                    val spaceVertical = spaceHorizontal/2
                    activity.mViewBind.recyclerView.addItemDecoration(
                        object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                // Rect's set operator assigns left, top and right inside the
                                // brackets and bottom from the right-hand side.
                                outRect[spaceHorizontal, spaceVertical, spaceHorizontal] = spaceVertical
                            }
                        })
                    // An empty 50dp footer keeps the last item clear of the screen's bottom edge.
                    adapter.addFooterView(View(activity).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DisplayUtil.dpToPx(50f)
                        )
                    }, -1, 1)

                    adapter.attachRecyclerView(activity.mViewBind.recyclerView)
                    // The handler receives the adapter as host and the activity as owner, which is
                    // the pairing onItemChildClick casts to.
                    adapter.setOnItemChildClickListener(SleepFaqClickHandler(adapter, activity))
                }
            }

            1 -> {
                return activity.intent.getParcelableExtra<SleepArticles>("data")
            }

            else -> {
                // The shared-element exit animation is used only when the entry used a transition.
                if (SleepFaqDetailActivity.useTransition) {
                    activity.finishAfterTransition()
                } else {
                    activity.finish()
                }
                return Unit
            }
        }
    }
}
