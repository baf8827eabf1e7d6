/*
 * A process-wide registry of activities, fed by lifecycle callbacks. resumedActivities holds
 * activities that are started or resumed, and activityStack holds live ones in order of last
 * visibility. addActivity and removeActivity each check the filtered foreground state before and
 * after changing the lists. They notify foregroundCallbacks only when that state flips. The
 * collections are not synchronised; the lifecycle callbacks that feed them run on the main thread.
 */
package com.health.sleeptracker.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.logDebug
import java.util.LinkedList

@SuppressLint("StaticFieldLeak")
object CtxActivityManger {
    /**
     * The JVM names keep this getter from clashing with the static getTopActivity() function.
     */
    @get:JvmName("topActivityValue") @set:JvmName("setTopActivityValue")
    var topActivity: BaseActivity<*>? = null

    @JvmField
    val foregroundCallbacks = arrayListOf<ActivityCallback>()

    /**
     * The last element is always the most recently started or resumed activity.
     */
    @JvmField
    val resumedActivities = LinkedList<Activity>()

    /**
     * Entries leave this list only on destroy or through finishActivity.
     */
    @JvmField
    val activityStack = LinkedList<Activity>()

    //已停止或销毁的Activity ClassName
    @JvmField
    val stoppedActivityNames = LinkedList<String>()

    //当前创建的Activity
    @JvmField
    val createdActivities = arrayListOf<Activity>()

    //判断前台时忽略的Activity ClassName
    @JvmField
    val ignoredActivityNames = LinkedList<String>()

    /**
     * Set to now on each add and reset to 0 when the app leaves the foreground.
     */
    var lastActiveTime: Long = 0

    /**
     * 优先返回topActivity，否则返回最后一个前台Activity
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        // The local copy allows a smart cast of the mutable property.
        val topActivity = topActivity
        if (topActivity != null) {
            return topActivity
        }
        val list = resumedActivities
        if (list.isEmpty()) {
            // topActivity was already seen as null, so this returns null.
            return this.topActivity
        }
        return list.last
    }

    @JvmStatic
    fun finishActivity(activityClass: Class<*>) {
        // Matches the exact class, not subclasses. Returning right after remove stops the loop
        // before it can run over the changed list.
        activityStack.forEach {
            if (it.javaClass == activityClass) {
                activityStack.remove(it)
                it.finish()
                return
            }
        }
    }

    @JvmStatic
    fun hasActivity(activityName: String): Boolean {
        // Iterates over a copy, so changes made during the check don't affect it.
        return LinkedList(activityStack).any {
            it.javaClass.name == activityName
        }
    }

    /**
     * 是否应用处于前台
     */
    @JvmStatic
    fun isAppInForeground(filterIgnore: Boolean): Boolean {
        // Returns true if at least one resumed activity is left after the optional filter.
        // Example: resumed is [Splash] and Splash's class name is in ignoredActivityNames, so the
        // filter gives an empty list and the result is false.
        val list = resumedActivities
        logDebug("isForeground ${list.size}")
        if (filterIgnore) {
            list.filterTo(mutableListOf()) {
                ignoredActivityNames.indexOf(it.javaClass.name) == -1
            }
        } else {
            list
        }.also { list ->
            if (list.isEmpty()) {
                return false
            }
            return list.isNotEmpty()
        }
    }

    /**
     * 移除队列，从activity创建到关闭之间不可见状态
     */
    @JvmStatic
    fun removeActivity(removeActivity: Activity, removeFromStack: Boolean) {
        val wasInForeground = isAppInForeground(true)
        resumedActivities.remove(removeActivity)
        if (removeFromStack) {
            activityStack.remove(removeActivity)
        }
        // Grows by one name on every call, duplicates included.
        stoppedActivityNames.add(removeActivity.javaClass.name)
        // Fires only on a true-to-false change. Example: removing the last non-ignored activity.
        if (wasInForeground && !isAppInForeground(true)) {
            lastActiveTime = 0
            foregroundCallbacks.forEach {
                it.onForegroundChanged(removeActivity, false)
            }
        }
    }

    /**
     * 添加队列，从activity创建到显示作为前台队列
     */
    @JvmStatic
    fun addActivity(addActivity: Activity) {
        lastActiveTime = System.currentTimeMillis()
        val wasInForeground = isAppInForeground(true)
        val aList = resumedActivities
        // Re-adding moves the activity to the end: [A, B] plus A becomes [B, A].
        if (!aList.contains(addActivity)) {
            aList.add(addActivity)
        } else {
            //存在当前的activity,移动到最末尾
            if (aList.last != addActivity) {
                aList.remove(addActivity)
                aList.add(addActivity)
            }
        }
        val aStack = activityStack
        if (!aStack.contains(addActivity)) {
            aStack.add(addActivity)
        } else {
            //存在当前的activity,移动到最末尾
            if (aStack.last != addActivity) {
                aStack.remove(addActivity)
                aStack.add(addActivity)
            }
        }
        // Fires only when the state goes from background to foreground.
        if (!wasInForeground && isAppInForeground(true)) {
            foregroundCallbacks.forEach {
                it.onForegroundChanged(addActivity, true)
            }
        }
        logDebug("isForeground== ${aList.size}")
    }
}
