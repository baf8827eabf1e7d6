/*
 * While the touch circle is pressed, shows the second label and stops the activity's progress
 * runnable; on cancel, hides the first label and reposts the runnable after three seconds.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.view.View
import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding
import com.health.sleeptracker.ui.widget.TouchCircleView

class TouchPressListener(
    private val binding: ActivitySleepMonitorBinding,
    private val activity: SleepMonitorActivity
) : TouchCircleView.IPress {

    override fun onPress() {
        binding.labelTwo.visibility = View.VISIBLE
        binding.touchCircle.removeCallbacks(activity.progressRunnable)
    }

    override fun onCancel() {
        binding.labelOne.visibility = View.GONE
        binding.touchCircle.postDelayed(activity.progressRunnable, 3000L)
    }
}
