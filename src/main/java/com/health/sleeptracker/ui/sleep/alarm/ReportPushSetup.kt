/*
 * Prepares the report push screen by index. Index 0 relaunches SplashActivity as a fresh task
 * carrying this intent's extras, then finishes. Index 1 attaches a record adapter to secondList
 * with a vertical linear layout. Any other index attaches the animal adapter to firstList as a
 * seven-column grid. The adapter branches return their adapter, with item clicks routed to
 * SleepReportPushItemClickListener: index 0 for records and index 1 for animals.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ui.splash.SplashActivity

class ReportPushSetup(
    private val activity: SleepReportPushActivity,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val intent = Intent(activity, SplashActivity::class.java)
                intent.apply {
                    // CLEAR_TASK together with NEW_TASK removes every activity in the current task
                    // before the splash screen starts.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtras(activity.intent)
                }
                activity.startActivity(intent)
                activity.finish()
            }
            1 -> {
                SleepReportPushActivity.RecordAdapter().apply {
                    setOnItemClickListener(SleepReportPushItemClickListener(
                        activity,
                        0
                    ))
                    activity.mViewBind.secondList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    activity.mViewBind.secondList.adapter = this@apply
                }
            }
            else -> {
                SleepReportPushActivity.RvAnimalAdapter().apply {
                    setOnItemClickListener(SleepReportPushItemClickListener(
                        activity,
                        1
                    ))
                    activity.mViewBind.firstList.layoutManager = GridLayoutManager(activity, 7)
                    // The decoration is added only when firstList has none, so repeated setup does
                    // not stack the spacing.
                    if (activity.mViewBind.firstList.itemDecorationCount <= 0) {
                        // The 3.5 dp spacing is converted to pixels and truncated. For example, at
                        // a density factor of 3 it gives 10.5, which becomes 10 px.
                        val middle = dpToPx(3.5f).toInt()
                        activity.mViewBind.firstList.addItemDecoration(
                            ItemSpacingDecoration(middle)
                        )
                    }
                    activity.mViewBind.firstList.adapter = this@apply
                }
            }
        }
    }
}
