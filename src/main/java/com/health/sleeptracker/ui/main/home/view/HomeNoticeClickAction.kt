/*
 * Dispatches a notice-area callback by action code: 0 opens notification settings for a
 * HomeNoticeGuideView target, and any other code forwards p1 to a HomeWhiteNoiseActivityCallback
 * target.
 */
package com.health.sleeptracker.ui.main.home.view

import android.app.Activity
import com.health.sleeptracker.notify.NotificationUtils

class HomeNoticeClickAction(val target: Any, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                HomeNoticeGuideView.Companion.noticeIndex
                val view = target as HomeNoticeGuideView
                NotificationUtils.openNotificationSettings(view.context as Activity, HomeViewUpdater(view, 2))
            }

            else -> {
                (target as HomeWhiteNoiseActivityCallback).invoke(p1 as List<*>)
            }

        }
    }
}
