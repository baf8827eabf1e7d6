/*
 * Turns the frame analyzer's measurement events into changes to the heart rate screen's texts and
 * animations. Press and update events post their UI work to the main thread through the activity's
 * lifecycle scope. The end event stops the analyzer, opens the edit screen with the measured value
 * and closes this screen.
 */
package com.health.sleeptracker.ui.rate

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityHeartRateBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.min

class InitViewCallback(
    private val activity: HeartRateActivity,
    private val binding: ActivityHeartRateBinding
) : HeartRateViewCallback {


    override fun onRunningState() {

    }

    /**
     * True resets the measurement and shows the second-press prompt. False puts the display back
     * to "--" with the first-press prompt.
     */
    override fun onPressState(currentStep: Boolean) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (currentStep) {
                activity.resetMeasurement()
                binding.tvSummaryContent.text = activity.getString(R.string.hr_second_pressing)
            } else {
                activity.binding.run {
                    // A null tag means no timeout is armed yet, so it is armed here once.
                    if (tvAuthor.tag == null) {
                        activity.binding.root.removeCallbacks(activity.timeoutRunnable)
                        activity.binding.root.postDelayed(activity.timeoutRunnable, 10 * 1000L)
                        tvAuthor.tag = true
                    }
                    tvAuthor.text = activity.getString(R.string.sure_pressed)
                    firstAnimation.cancelAnimation()
                    textView.text = "--"
                    tvSummaryContent.text = activity.getString(R.string.hr_first_press)
                }
            }
        }
    }

    /**
     * The measurement is reset before each value is displayed.
     */
    override fun onUpdate(state: Int) {
        activity.resetMeasurement()
        activity.lifecycleScope.launch(Dispatchers.Main) {
            binding.textView.text = "$state"
        }
    }


    override fun onEnd(bpm: Int) {
        // The finished flag lets only the first end event take effect, so the edit screen opens
        // once.
        if(activity.finished.not()) {
            activity.finished = true
            activity.outputAnalyzer.setRunning(false, null)
            HeartRateEditActivity.startByValue(activity, bpm, activity.source)
            activity.finish()
        }
    }

    override fun showProgress(progress: Int) {
        if (progress == 0) return
        activity.binding.run {
            // Progress is capped at 100, so a value of 130 shows as 100%.
            tvAuthor.text = "${activity.getString(R.string.sure_pressed)}(${min(progress, 100)}%)"
            tvSummaryContent.text = activity.getString(R.string.hr_second_pressing)
            firstAnimation.run {
                isVisible = true
                if (!isAnimating) {
                    playAnimation()
                }
            }
            secondFrameLayout.isVisible = true
            secondAnimation.visibility = View.INVISIBLE
        }
    }

}
