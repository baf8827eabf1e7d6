/*
 * Handles a click on the answer screen according to the mode fixed at construction. Mode 0 submits
 * the typed question, mode 1 closes the screen, mode 2 moves from the first page to the ask page,
 * and any other mode moves from the answer page back to the ask page. For a submitted question, a
 * fetch starts on a background coroutine while the wait step runs either at once for members or
 * after a rewarded ad, through its callback. Each page switch sets currentPage, fades the old page
 * out with a hide runnable at its end and fades the ask page in, all over delayMillis.
 */
package com.health.sleeptracker.business.answer.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements a function type so one instance can be handed to a click listener, with the mode
 * choosing the action.
 */
class AnswerClickHandler(private val activity: AnswerActivity,
                         private val mode: Int) : (Any?) -> Any {
    /**
     * The data argument is ignored, and the result is always Unit.
     */
    override operator fun invoke(data: Any?): Any {
        when (mode) {
            0 -> {
                EventReport.report("Book_Ask_Ask_Click")
                activity.apply {
                    val query: String? = mViewBind.answerTwoBinding.inputText.text?.toString()
                    // A null or empty question only shows a toast, so neither the fetch nor the ad
                    // nor the wait step starts.
                    if (query == null || query.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.answer_no_ask))
                    } else {
                        // The fetch is launched before the ad or wait step, so it runs off the
                        // main thread while the ad is showing.
                        lifecycleScope.launch(Dispatchers.Default) {
                            DealTwoGoFetch(activity, query).run()
                        }
                        // Members skip the rewarded ad.
                        if (UserControl.isVip()) {
                            // This uses lifecycleScope's default dispatcher, not
                            // Dispatchers.Default like the fetch.
                            lifecycleScope.launch {
                                DealTwoGoWait(activity, query).run()
                            }
                        } else {
                            // Non-members go through the rewarded ad, and the callback receives
                            // the same query.
                            AdControl.showReward(activity, "Answer_See", DealTwoGoAdCallback(activity, query))
                        }
                    }
                }
            }

            1 -> {
                // The close event is named for the page showing: 1 reports the home event, 2 the
                // ask event, and any other value the answer event.
                when (activity.currentPage) {
                    1 -> EventReport.report("Book_Home_Close_Click")
                    2 -> EventReport.report("Book_Ask_Close_Click")
                    else -> EventReport.report("Book_Answer_Close_Click")
                }
                // When skipBackAd is set, the screen finishes at once. Otherwise BackAdCallback
                // decides what happens after the interstitial.
                if (!activity.skipBackAd) {
                    AdControl.showInterstitial(activity, "AofbookBack", BackAdCallback(activity))
                } else {
                    activity.finish()
                }
            }

            2 -> {
                EventReport.report("Book_Home_Ask_Click")
                activity.apply {

                    mViewBind.apply {
                        // The page index changes before the fade starts, so a close click during
                        // the animation already reports the ask event.
                        currentPage = 2
                        // Inside mViewBind.apply, this is the binding, handed to
                        // HideAnswerViewRunnable with 1 once the fade out ends.
                        answerOneBinding.root.animate()
                            .setDuration(delayMillis)
                            .alpha(0f).withEndAction(HideAnswerViewRunnable(this, 1))
                        answerTwoBinding.apply {
                            // The input is cleared every time the ask page is shown.
                            inputText.setText("")
                            if (UserControl.isVip()) {
                                iconImage.visibility = View.GONE
                                submitText.visibility = View.GONE
                            } else {
                                iconImage.visibility = View.VISIBLE
                                submitText.visibility = View.VISIBLE
                            }
                            root.apply {
                                // Alpha is reset to 0 before the view becomes visible, so it fades
                                // in instead of appearing at full opacity.
                                alpha = 0f
                                visibility = View.VISIBLE
                                animate().setDuration(delayMillis).alpha(1f)
                            }
                        }
                    }
                }
                EventReport.report("Book_Ask_Show")
            }

            else -> {
                EventReport.report("Book_Answer_AskAgain_Click")
                activity.apply {

                    // currentPage is set to the ask page before the fade starts.
                    currentPage = 2
                    mViewBind.apply {
                        // This is the same switch as mode 2, but the third page fades out and the
                        // runnable gets 2.
                        answerThreeBinding.root.animate()
                            .setDuration(delayMillis)
                            .alpha(0f).withEndAction(HideAnswerViewRunnable(this, 2))
                        answerTwoBinding.apply {
                            inputText.setText("")
                            if (UserControl.isVip()) {
                                iconImage.visibility = View.GONE
                                submitText.visibility = View.GONE
                            } else {
                                iconImage.visibility = View.VISIBLE
                                submitText.visibility = View.VISIBLE
                            }
                            root.apply {
                                alpha = 0f
                                visibility = View.VISIBLE
                                animate().setDuration(delayMillis).alpha(1f)
                            }
                        }
                    }
                }
            }
        }
        // Unit satisfies the declared Any return type.
        return Unit
    }
}
