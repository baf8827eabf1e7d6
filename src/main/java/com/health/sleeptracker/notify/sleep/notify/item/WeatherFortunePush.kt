/*
 * Declares a notification type whose only constructor is protected and takes no arguments, passing
 * null to BaseNotification. It reports no target activity and returns an empty extras bundle.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.notify.item.BaseNotification

class WeatherFortunePush protected constructor() : BaseNotification(null) {

    override fun getTargetActivity(): Class<*>? = null

    override fun buildExtras(): Bundle = Bundle()

    override fun buildBigView(): RemoteViews {
        throw NullPointerException()
    }

    override fun buildCompatView(): RemoteViews {
        throw NullPointerException()
    }

    override fun buildHeadsUpView(): RemoteViews {
        throw NullPointerException()
    }

    override fun buildCollapsedView(): RemoteViews {
        throw NullPointerException()
    }
}
