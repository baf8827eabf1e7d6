/*
 * Passes the platform activity lifecycle to CtxActivityManger. Start and resume add to the visible
 * lists. Stop removes the activity from the visible list only. Destroy also removes it from
 * activityStack and createdActivities. Exceptions from the manager are swallowed on destroy, start
 * and resume, but not on stop.
 */
package com.health.sleeptracker.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.health.sleeptracker.utils.logDebug

class CtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logDebug("onActivityCreated : ${activity.localClassName}")
        CtxActivityManger.createdActivities.add(activity)
        CtxActivityManger.lastActiveTime = System.currentTimeMillis()
    }

    override fun onActivityDestroyed(activity: Activity) {
        logDebug("onActivityDestroyed : ${activity.localClassName}")
        try {
            CtxActivityManger.createdActivities.remove(activity)
            // true also removes the activity from activityStack.
            CtxActivityManger.removeActivity(activity, true)
        } catch (e: Exception) {
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        logDebug("onActivityStopped : ${activity.localClassName}")
        // false keeps the activity in activityStack, so hasActivity and finishActivity still find
        // it.
        CtxActivityManger.removeActivity(activity, false)
    }

    override fun onActivityStarted(activity: Activity) {
        logDebug("onActivityStarted : ${activity.localClassName}")
        CtxActivityManger.lastActiveTime = System.currentTimeMillis()
        try {
            CtxActivityManger.addActivity(activity)
        } catch (e: Exception) {
        }
    }

    override fun onActivityPaused(activity: Activity) {
        logDebug("onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        logDebug("onActivityResumed : ${activity.localClassName}")
        try {
            // Also called on start; a second add only moves the activity to the end, so no
            // duplicate entries appear.
            CtxActivityManger.addActivity(activity)
        } catch (e: Exception) {
        }
    }
}
