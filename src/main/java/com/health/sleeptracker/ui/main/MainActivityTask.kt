/*
 * Runs one of several MainActivity callbacks picked by an integer code, returning Unit, null or a
 * view binding depending on the branch. Codes 0, 6, 7 and the fallback clear bottomDialog first,
 * then act on tutorial, sleep-interruption or sleep-monitor state. The invoke(what) operator lets
 * one instance run any other code against the same activity.
 */
package com.health.sleeptracker.ui.main

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.LayoutMusicPlayControlSingleViewGroupBinding
import com.health.sleeptracker.event.RefreshHomeSleepGuide
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity
import com.health.sleeptracker.utils.DeviceUtils
import com.health.sleeptracker.utils.MMKVUtils

/** Callbacks of [MainActivity], chosen by [what]. */
class MainActivityTask(private val activity: MainActivity, private val what: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (what) {
            0 -> {
                activity.apply {
                    bottomDialog = null
                    SleepTutorialAbortActivity.start(activity, "Home")
                    // launchWhenResumed runs the block only while the activity is at least
                    // resumed, so the status check waits until the activity is back in front if
                    // the tutorial screen covers it.
                    activity.lifecycleScope.launchWhenResumed {
                        checkSleepingStatus(false)
                    }
                }
                Unit
            }
            1 -> {
                activity.apply {
                    // NavigationItemListener reads dragIntercept: once it is true, each tab
                    // selection shows the guide view when that view is an IBottomView.
                    dragIntercept = true
                    CustomApp.flavor
                }
                null
            }
            2 -> {
                activity.apply {
                    // The visibility guard means a repeated call does nothing, so the flags are
                    // cleared and RefreshHomeSleepGuide is posted once while the bar is shown.
                    if (binding.bottomBar.isVisible) {
                        CacheControl.fcmToken
                        // The guide flag is cleared both in CacheControl and in MMKV storage.
                        CacheControl.sleepHomeGuideShow = false
                        MMKVUtils.putBoolean(
                            "key_sleep_home_guide_show", false, false
                        )
                        binding.bottomBar.isVisible = false
                        activity.stopGuideAnimation()
                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                            .postEvent(RefreshHomeSleepGuide(), RefreshHomeSleepGuide::class.java.name)
                    }
                }
                Unit
            }
            3 -> {
                // The only branch returning a binding. ViewStub.inflate replaces the stub in its
                // parent, so a second call with the same stub throws IllegalStateException.
                LayoutMusicPlayControlSingleViewGroupBinding.bind(activity.binding.viewStub.inflate())
            }
            4 -> {
                // Selected by SHOW_GUIDE_CHECK.
                DeviceUtils.checkDevice(activity)
                Unit
            }
            5 -> {
                activity.checkAchieveDialog()
                Unit
            }
            6 -> {
                activity.apply {
                    bottomDialog = null
                    // Both interrupt flags and the in-memory and stored interrupt times are reset
                    // before checkSleepingStatus, so the check sees no pending interruption.
                    MMKVUtils.putBoolean("KEY_IS_SLEEP_SEGMENT_INTERRUPT", false, true)
                    MMKVUtils.putBoolean(
                        "KEY_IS_SLEEP_SEGMENT_INTERRUPT_OVER_30_PERCENT", false, true
                    )
                    SleepMonitorController.setInterruptTime(0L)
                    MMKVUtils.putLong(
                        0L, "KEY_SLEEP_SEGMENT_INTERRUPT_TIME", true
                    )
                    checkSleepingStatus(false)
                }
                Unit
            }
            7 -> {
                activity.apply {
                    bottomDialog = null
                    SleepMonitorActivity.start(
                        activity,
                        SleepMonitorActivity.OpenFrom.ReStart
                    )
                }
                Unit
            }
            else -> {
                // Any code outside 0 to 7 lands here, for example 8 or -1. The segment
                // subscription is removed, the record ended and the timer cancelled only if one
                // exists, then MainAction is told that sleep stopped.
                activity.apply {
                    bottomDialog = null
                    SleepMonitorController.removeSleepSegmentUpdateSubscribe()
                    SleepMonitorController.endSleepRecord(false)
                    SleepMonitorController.timer?.cancel()
                    CustomApp.flavor.prepareData()
                    MainAction.onSleepStopped()
                }
                Unit
            }
        }
    }

    /** Runs the callback [what] of the same activity. */
    operator fun invoke(what: Int): Any? = MainActivityTask(activity, what).invoke()

    companion object {
        /** The device check after the rating dialogs. */
        const val SHOW_GUIDE_CHECK = 4
    }
}
