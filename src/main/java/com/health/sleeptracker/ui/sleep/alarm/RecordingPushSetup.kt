/*
 * Index 0 builds the record adapter, attaches it to recordList with a vertical linear layout and
 * returns it. Taps on its items dismiss the keyguard and then finish. Any other index relaunches
 * SplashActivity as a new task that clears the current one, finishes this activity and returns
 * Unit.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.health.sleeptracker.ui.splash.SplashActivity

class RecordingPushSetup(
    private val activity: SleepRecordingPushActivity,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                SleepRecordingPushActivity.RecordAdapter().apply {
                    setOnItemClickListener { _, _, _ -> activity.dismissKeyguardThenFinish() }
                    activity.mViewBind.recordList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    activity.mViewBind.recordList.adapter = this@apply
                }
            }
            else -> {
                val intent = Intent(activity, SplashActivity::class.java)
                intent.apply {
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    // All extras of the current intent are copied, so the splash screen receives
                    // the same push data.
                    putExtras(activity.intent)
                }
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
