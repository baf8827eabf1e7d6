/*
 * Routes events and clicks for the glucose record screen through one function object whose type
 * code, fixed at construction, picks the handler. Codes 0 and 3 take a date-format or account
 * change and refresh the fragment's records with the same arguments, 1 opens the add screen, 2
 * updates the VIP-dependent placeholder and articles, 4 and 5 open the history screen, and any
 * other code opens notification settings. Each branch casts its argument to the type it expects,
 * so a wrong payload for a code throws ClassCastException.
 */
package com.health.sleeptracker.ui.glucose.record

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity
import com.health.sleeptracker.ui.glucose.GlucoseHistoryActivity
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView

class RecordGlucoseAction(private val host: RecordGlucoseFragment, private val type: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(type) {
            0 -> {
                val event = p1 as DateFormatChangeEvent
                host.viewModel.refreshRecords(1000, 8, true)
            }
            1 -> {
                val it = p1 as View
                GlucoseAddActivity.start(
                    host.requireActivity(),
                    GlucoseAddActivity.Companion.DealType.ADD,
                    GlucoseAddActivity.Companion.FromType.TRAKER
                )
            }
            2 -> {
                val event = p1 as VipChangeEvent
                // Acts only on a real VIP change: the placeholder is hidden for VIP users and
                // shown otherwise, and the articles list is reloaded.
                if (event.isVipChanged) {
                    host.binding?.placeholderBinding?.rootLayout?.visibility =
                        if (UserControl.isVip()) View.GONE else View.VISIBLE

                    // Needs a live binding here, since !! throws if the fragment's binding is
                    // null.
                    ArticlesView.initData(
                        host.binding!!.articlesView,
                        host.lifecycleScope,
                        ArticlesType.Sugar,
                        false,
                        "Recommend_Track_",
                        ArticleDetailsActivity.Companion.Source.Result
                    )
                }
            }
            3 -> {
                val change = p1 as AccountChange
                host.viewModel.refreshRecords(1000, 8, true)
            }
            4 -> {
                val it = p1 as View
                // Does nothing when the fragment is detached and has no context.
                host.context?.let {
                    GlucoseHistoryActivity.start(it)
                }
            }
            5 -> {
                val it = p1 as View
                host.context?.let {
                    GlucoseHistoryActivity.start(it)
                }
            }
            else -> {
                val it = p1 as View
                // Passes a RecordGlucoseSetup with code 0, which shows or hides the notice guide
                // by the current notification state and logs an event.
                NotificationUtils.openNotificationSettings(host.requireActivity(), RecordGlucoseSetup(host, 0))
            }
        }

    }
}
