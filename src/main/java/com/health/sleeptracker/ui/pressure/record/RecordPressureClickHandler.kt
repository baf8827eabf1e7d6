/*
 * Runs one fragment action, chosen by the index given at construction, each time it is invoked
 * with one argument, using the fragment as receiver. Indices 1, 2 and 4 reload the view model data
 * with the same arguments, and 5 and 6 open the pressure history. Index 0 opens the add screen and
 * 3 reacts to a VIP change. Any other index asks for notification permission, with a deferred
 * action that refreshes the notification guide.
 */
package com.health.sleeptracker.ui.pressure.record

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.PressureHistoryActivity

class RecordPressureClickHandler(
    private val fragment: RecordPressureFragment,
    private val index: Int,
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        with(fragment) {
            when (index) {
                0 -> PressureAddActivity.start(
                    requireActivity(),
                    PressureAddActivity.Companion.DealType.ADD,
                    PressureAddActivity.Companion.FromType.TRAKER
                )
                1 -> viewModel.loadData(1000, 8, true)
                2 -> viewModel.loadData(1000, 8, true)
                3 -> {
                    // Index 3 needs a VipChangeEvent argument, and any other type throws
                    // ClassCastException here.
                    val event = p as VipChangeEvent
                    if (event.isVipChanged) {
                        // The ad placeholder is shown only to users who are not VIP, and the
                        // pressure articles are loaded again after the change.
                        binding?.nativeAdPlaceholder?.root?.visibility =
                            if (!UserControl.isVip()) View.VISIBLE else View.GONE
                        binding!!.articles.initData(
                            lifecycleScope,
                            ArticlesType.Pressure,
                            false,
                            "Recommend_Track_",
                            ArticleDetailsActivity.Companion.Source.Result
                        )
                    }
                }
                4 -> viewModel.loadData(1000, 8, true)
                5 -> context?.let { PressureHistoryActivity.start(it, "Tracker") }
                6 -> context?.let { PressureHistoryActivity.start(it, "Tracker") }
                else -> NotificationUtils.requestNotificationPermission(
                    requireActivity(),
                    RecordPressureDeferredAction(fragment, 1)
                )
            }
        }
    }
}
