package com.health.sleeptracker.ui.sleep.snore.activity

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.health.sleeptracker.model.SleepRecordPlayBean

// index 0: upload the selected items, 1: enable state from a Boolean, otherwise: go back
class SnoreFeedbackActionHandler(
    private val activity: SnoreFeedbackActivity,
    private val index: Int,
) : (Any?) -> Unit {
    /**
     * p1 is read only for index 1.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                activity.mViewBind.apply {
                    feedbackView.selectUploadItems
                        ?.let {
                            // A null or empty selection does nothing: no event, no loading
                            // indicator.
                            if (it.isNotEmpty()) {
                                EventReport.reportEventToAll("Report_Snoring_Feedback_Send")
                                // The loading indicator is shown on the calling thread before the
                                // upload moves to IO.
                                activity.showLoading(R.string.sleep_report_snore_feedback_uploading.getStringRes())

                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    syncSleepFile(cacheSelectResult = it, activity = activity)
                                }
                            }
                        }
                }
            }

            1 -> {
                activity.mViewBind.apply {
                    // This throws ClassCastException if p1 is not a Boolean.
                    messageText.isEnabled = p1 as Boolean
                }

            }

            else -> {
                activity.onBackPressed()
            }
        }
    }
}

/**
 * Sends the selected clips of one night as snore feedback through the activity's submit action
 * (report to the server, mark the rows uploaded, post ResetFeedbackEvent, close). Called off the
 * main thread; the UI part runs on Main.
 */
suspend fun syncSleepFile(cacheSelectResult: List<SleepRecordPlayBean>, activity: SnoreFeedbackActivity) {
    withContext(Dispatchers.Main) {
        activity.submitFeedback(cacheSelectResult)
    }
}
