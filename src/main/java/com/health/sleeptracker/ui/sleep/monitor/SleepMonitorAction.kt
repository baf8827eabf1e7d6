/*
 * Runs one of several sleep-monitor screen actions, picked by caseIndex, as a no-argument function
 * that other handlers can pass around or call later. Most cases act on the activity and return
 * Unit. Case 2 instead inflates the tip layout and returns its binding. Cases 3 and up also log a
 * tracking event before acting.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.databinding.LayoutSleepTipBinding
import com.health.sleeptracker.track.EventReport
import com.ui.basers.setDebouncedClickListener

class SleepMonitorAction(
    val activity: SleepMonitorActivity,
    val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        val sleepMonitorActivity = activity
        // Any caseIndex other than 0 to 4 falls to the else branch, so it ends the record the same
        // way as case 5.
        when (caseIndex) {
            0 -> SleepMonitorActivity.closeMonitor(sleepMonitorActivity)

            1 -> {
                // The refresh runnable is posted one second later on the root view, before the
                // dialog or running state is chosen, so it is queued on both paths.
                sleepMonitorActivity.binding.root.postDelayed(sleepMonitorActivity.refreshRunnable, 1000L)
                if (!SleepMonitorController.isMonitoring()) {
                    sleepMonitorActivity.showWakeupDialog(false)
                } else {
                    sleepMonitorActivity.onMonitorRunning()
                }
            }

            2 -> {
                EventReport.logEvent("RecordeSleep_Guide_Show")
                val binding = sleepMonitorActivity.binding
                // inflate() on inflatedStub inflates its layout, and both click listeners are
                // attached to the binding of that new view.
                val bind = LayoutSleepTipBinding.bind(binding.inflatedStub.inflate())
                bind.titleText.setDebouncedClickListener(SleepTipClickLambda(bind, sleepMonitorActivity, 0))
                val contentClickHandler = SleepTipClickLambda(bind, sleepMonitorActivity, 1)
                bind.contentText.setDebouncedClickListener(contentClickHandler)
                // This is the only case that returns a value other than Unit, so callers wanting
                // the tip binding must use caseIndex 2.
                return bind
            }

            3 -> {
                EventReport.logEvent("RecordeSleep_Continue_Click")
                sleepMonitorActivity.resumeRecord()
            }

            4 -> {
                EventReport.logEvent("RecordeSleep_Exit_Click")
                sleepMonitorActivity.exitRecord(false, false)
            }

            else -> {
                EventReport.logEvent("RecordeSleep_ShortSleep_Click")
                sleepMonitorActivity.exitRecord(false, true)
            }
        }
        return Unit
    }
}
