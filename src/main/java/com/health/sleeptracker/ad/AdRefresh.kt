/*
 * Tracks banner ad places per activity and periodically closes them once remote-config durations
 * pass. addPlace records a place and starts a 10-second CountDownTimer that calls refreshAll every
 * 2 seconds. onFinish starts a new timer while places remain. refreshAll drops the timer when the
 * app is in the background, and onForeground starts it again after a 600 ms delay. places is a
 * Vector copied before each pass, so removing entries does not disturb the loop.
 */
package com.health.sleeptracker.ad

import android.os.CountDownTimer
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.poly.control.Polymerization
import java.util.Vector
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.model.Platform

object AdRefresh {

    /**
     * Null whenever no countdown is running; only updateTimer creates one.
     */
    var timer: ADTimeCount? = null

    val places = Vector<Place>()

    /**
     * condition returning true means the place is removed. Nothing is added when there is no top
     * activity.
     */
    fun addPlace(placeName: String, platform: Platform, condition: () -> Boolean) {
        val top = CtxActivityManger.getTopActivity() ?: return
        // A place is tied to the class name of the activity on top when it is added. It is only
        // refreshed while that activity is on top again; once its banner has left the window
        // (its screen is gone) it is dropped whatever is on top.
        places.add(Place(top::class.java.name, placeName, platform, System.currentTimeMillis(), condition))
        updateTimer()

    }

    private fun refreshAll() {
        val topActivity = CtxActivityManger.getTopActivity()
        if (!CtxActivityManger.isAppInForeground(true) || topActivity == null) {
            timer?.cancel()
            timer = null
            return
        }
        // Config values are in seconds; for example, 30 becomes 30000 ms.
        val refreshDuration = FirebaseHelper.getIntConfig("banner_refresh_duration") * 1000L
        val refreshDurationMeta = FirebaseHelper.getIntConfig("banner_meta_refresh_duration") * 1000L
        val refreshMax = FirebaseHelper.getIntConfig("banner_other_refresh_duration") * 1000L
        val now = System.currentTimeMillis()
        val topName = topActivity::class.java.name
        for (place in places.toMutableList()) {
            if (topName == place.activityName) {
                val duration = now - place.createTime
                // The price comparison runs only once a place is older than refreshMax; before
                // that refreshPlatform is null.
                val refreshPlatform = if (duration >= refreshMax) {
                    if (Polymerization.getPrice(ADType.NATIVE, "YOUR_NATIVE_PLACEMENT_ID") > Polymerization.getPrice(ADType.BANNER)) {
                        Polymerization.getPlatform(ADType.NATIVE, "YOUR_NATIVE_PLACEMENT_ID")
                    } else {
                        Polymerization.getPlatform(ADType.BANNER, null)
                    }
                } else {
                    null
                }
                // Example: with 30, 60 and 90 seconds, a 40-second-old Facebook place still has a
                // null refreshPlatform, so it waits only the 30-second refreshDuration.
                val duration2 = when (place.platform) {
                    Platform.Facebook, Platform.Admob -> {
                        if (place.platform == Platform.Facebook && refreshPlatform == Platform.Facebook) {
                            refreshDurationMeta
                        } else {
                            refreshDuration
                        }
                    }

                    else -> {
                        refreshMax
                    }
                }
                if (duration >= duration2) {
                    // condition, the report and the close run on the main thread.
                    MainScope().launch {
                        if (place.condition()) {
                            places.remove(place)
                        } else if (now - place.lastRefreshTime >= refreshDuration) {
                            EventReport.reportAdShouldShow(ADType.BANNER, place.placeName, false)
                            Polymerization.closeAd(ADType.BANNER, place.placeName)
                            place.lastRefreshTime = now
                        }
                    }

                }
            } else if (place.condition()) {
                places.remove(place)
            }
        }
    }

    /**
     * Keeps at most one timer and stops it when no places remain.
     */
    private fun updateTimer() {
        if (places.isEmpty()) {
            timer?.cancel()
            timer = null
            return
        }
        if (timer == null) {
            // Ten seconds at 2-second intervals gives about five refreshAll calls per cycle.
            timer = ADTimeCount(10000, 2000)
            timer!!.start()
        }
    }

    class ADTimeCount(futureTime: Long, intervalTime: Long) : CountDownTimer(futureTime, intervalTime) {
        //参数分别代表总时间，和计时时间间隔
        override fun onFinish() {
            timer?.cancel()
            timer = null
            if (places.isNotEmpty()) {
                updateTimer()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            refreshAll()
        }
    }


    class Place(
        val activityName: String,
        val placeName: String,
        val platform: Platform,
        val createTime: Long,
        val condition: () -> Boolean,
    ) {
        /**
         * 0 until the place is first closed.
         */
        var lastRefreshTime = 0L
    }

    /**
     * Refreshes after 600 ms but does not start a timer.
     */
    fun onResume() {
        MainScope().launch {
            delay(600)
            refreshAll()
        }
    }

    fun onForeground() {
        MainScope().launch {
            delay(600)
            refreshAll()
            updateTimer()
        }
    }

}
