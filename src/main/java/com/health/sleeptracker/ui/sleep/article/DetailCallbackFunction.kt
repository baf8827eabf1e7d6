/*
 * Handles results for the FAQ detail screen, with the branch chosen by the step fixed at
 * construction. Step 0 puts a ready item list into the adapter, and step 1 handles leaving the
 * screen, showing a back interstitial only if no open interstitial was counted. Step 2 shows the
 * no-network state. Any other step treats the value as the article text. It measures that text in
 * a temporary view and posts a RecommendLoadTask to finish building the list.
 */
package com.health.sleeptracker.ui.sleep.article

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.model.InfoDetailBean

class DetailCallbackFunction(
    val activity: SleepFaqDetailActivity,
    val step: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?): Unit {
        when (step) {
            0 -> {
                (activity.adapter.value as SleepFaqDetailActivity.FaqDetailAdapter).setItems(
                    it as ArrayList<InfoDetailBean<*>>
                )
            }

            // The back interstitial is shown only if all three open counters are zero. If any open
            // ad has already been counted, the screen closes directly through back.
            1 -> {
                // Step 2 of DetailActionFunction closes the activity. FaqStepFunction step 3 runs
                // it once the interstitial finishes.
                val back = DetailActionFunction(activity, 2)
                if (AdControl.getShowCount("SleepArticles_Open") == 0 && AdControl.getShowCount("Faq_Open") == 0 && AdControl.getShowCount("Animals_SciencePost_Open") == 0) {
                    // The back tag follows the article type: 2 gives SleepArticles_Back, 3 gives
                    // Animals_SciencePost_Back, and any other type gives Faq_Back. The article
                    // must be non-null here.
                    activity.showInterstitial(if (activity.articles!!.type == 2) {
                        "SleepArticles_Back"
                    } else {
                        if (activity.articles!!.type == 3) {
                            "Animals_SciencePost_Back"
                        } else {
                            "Faq_Back"
                        }
                    }, FaqStepFunction(back, 3))
                } else {
                    back()
                }
            }

            2 -> {
                // Stops the refresh spinner so a failed load does not leave it running.
                activity.mViewBind.swipeRefreshLayout?.isRefreshing = false
                activity.mViewBind.noNetworkBinding?.root?.visibility = View.VISIBLE

            }

            else -> {
                activity.mViewBind.noNetworkBinding.root.visibility = View.GONE
                // The list starts with the article itself as a type 510 item. RecommendLoadTask
                // appends the body item and recommendations after it.
                val items = ArrayList<InfoDetailBean<*>>()
                items.add(
                    InfoDetailBean(
                        activity.articles!!,
                        510
                    )
                )
                // The detail layout is added to the root so the text gets laid out with real
                // width. The posted task then reads it and removes the view.
                val tipView = LayoutInflater.from(activity)
                    .inflate(R.layout.tracker_item_faq_detail, null)
                val tvTip =
                    tipView.findViewById<TextView>(R.id.tvTip)
                tvTip.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_80_null
                    )
                )
                (activity.mViewBind.root as android.view.ViewGroup).addView(tipView)
                tvTip.text = it as String
                // Posting runs the task after the pending layout pass, when the text has been
                // measured.
                tvTip.post(
                    RecommendLoadTask(
                        activity,
                        tipView,
                        items,
                        tvTip
                    )
                )
            }
        }
    }
}
