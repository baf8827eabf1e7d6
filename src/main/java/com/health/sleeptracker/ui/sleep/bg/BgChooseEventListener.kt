/*
 * Routes one callback for the background chooser by kind. 0 treats the argument as a View tap and
 * goes back; any other kind expects a VipChangeEvent and, when it reports VIP, simulates a tap on
 * linearLayout.
 */
package com.health.sleeptracker.ui.sleep.bg

import android.view.View
import com.health.sleeptracker.event.VipChangeEvent

class BgChooseEventListener(
    private val activity: MonitorBgChooseActivity,
    internal val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                arg as View
                activity.onBackPressed()
            }
            else -> {
                arg as VipChangeEvent
                if (arg.isVip) {
                    activity.mViewBind.linearLayout.performClick()
                }
            }
        }
    }
}
