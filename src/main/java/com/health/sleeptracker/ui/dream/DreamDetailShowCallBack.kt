/*
 * Ad display callback for the dream detail screen that allows auto-close only while that activity
 * is alive and the app is in the foreground.
 */
package com.health.sleeptracker.ui.dream

import com.health.sleeptracker.lifecycle.CtxActivityManger
import poly.ad.callback.SimpleAdShowCallBack

class DreamDetailShowCallBack(val activity: DreamDetailActivity) : SimpleAdShowCallBack() {
    override fun isAutoClose(): Boolean {
        return !activity.isFinishing && !activity.isDestroyed && CtxActivityManger.isAppInForeground(true)
    }
}
