/*
 * Routes every callback of SleepAnimalActivity through one invoke whose branch is fixed by the
 * constructor's mode. Mode 0 takes a SleepEvent and reloads the screen through setup() once sleep
 * has ended. Modes 1 to 6 take a clicked View and open or leave a screen, most after reporting an
 * event, and any other mode takes a Boolean and opens the animal's article. The handler keeps no
 * state and reads the activity's sleepAnimalEntity at call time.
 */
package com.health.sleeptracker.business.animal.activity

import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.event.SleepEvent
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity
import com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import kotlinx.coroutines.launch

/**
 * Event and click callbacks of [SleepAnimalActivity]; [mode] selects which one this instance handles.
 */
class SleepAnimalClickHandler(val activity: SleepAnimalActivity, val mode: Int) : (Any) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, so a mismatched argument throws
     * ClassCastException; modes 0 to 6 return Unit and every other mode returns false.
     */
    override fun invoke(p1: Any): Any? {
        when (mode) {
            0 -> {
                val sleepEvent = p1 as SleepEvent
                // setup() runs in a coroutine on the activity's lifecycleScope, so it is cancelled
                // if the activity is destroyed; events with isSleeping true do nothing.
                if (!sleepEvent.isSleeping) activity.lifecycleScope.launch { activity.setup() }
            }

            // Modes 1 and 2 open the same full list and differ only in the reported event name.
            1 -> {
                (p1 as View)
                EventReport.reportEventToAll("SleepAnimals_NoData_ViewAll_Click")
                SleepAnimalAllActivity.start(activity)
            }

            2 -> {
                (p1 as View)
                EventReport.reportEventToAll("SleepAnimals_Unlocked_ViewAll_Click")
                SleepAnimalAllActivity.start(activity)
            }

            3 -> {
                (p1 as View)
                activity.onBackPressed()
            }

            4 -> {
                (p1 as View)
                SleepAnimalHistoryActivity.start(activity)
            }

            5 -> {
                (p1 as View)
                EventReport.reportEventToAll("SleepAnimals_NoData_Sleep_Click")
                // The monitor opens only on Android 10 (API level Q) or later with Google Play
                // services reporting SUCCESS; other devices get the under-development screen with
                // its message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(CTX.appContext) == ConnectionResult.SUCCESS
                ) {
                    SleepMonitorActivity.handleStart(activity, SleepMonitorActivity.OpenFrom.SleepAnimals_NoData)
                } else {
                    DevelopingActivity.start(activity, activity.getString(R.string.wake_touch_under_developing))
                }
            }

            6 -> {
                (p1 as View)
                // A real size of 7 means the animal is fully unlocked
                if (activity.sleepAnimalEntity?.realSize == 7) {
                    EventReport.reportEventToAll("SleepAnimals_Unlocked_View_Click")
                    activity.sleepAnimalEntity?.let {
                        // A missing description or cover becomes an empty string and a missing
                        // articleId becomes 0; toInt narrows the Long, so 42L gives 42 while
                        // values past the Int range wrap.
                        SleepFaqDetailActivity.start(
                            activity, SleepArticles(
                                it.articleDesc ?: "",
                                (it.articleId ?: 0L).toInt(),
                                it.coverUrl ?: "",
                                -1,
                                "", 3, 0
                            )
                        )
                    }
                } else {
                    EventReport.reportEventToAll("SleepAnimals_Unlocking_ViewAll_Click")
                    SleepAnimalAllActivity.start(activity)
                }
            }

            else -> {
                // True reports the more-click event first; false opens the same article without
                // reporting.
                if (p1 as Boolean) {
                    EventReport.reportEventToAll("SleepAnimals_Unlocked_More_Click")
                }
                // Without an entity or an articleId nothing opens, yet false is still returned.
                activity.sleepAnimalEntity?.articleId?.let {
                    SleepFaqDetailActivity.start(
                        activity, SleepArticles(
                            activity.sleepAnimalEntity!!.articleDesc ?: "",
                            it.toInt(),
                            activity.sleepAnimalEntity!!.coverUrl ?: "",
                            -1,
                            "", 3, 0
                        )
                    )
                }
                return false
            }
        }
        return Unit
    }
}
