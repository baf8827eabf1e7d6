/*
 * Sends the nightly weather-quote notification. execute runs the shared checks and skips when a
 * push under this ploy's id was already recorded today. It then fetches the forecast and current
 * weather and shows a WeatherNightPush on the main thread before calling schedule. onClick opens
 * the weather details screen. After the shared checks, every skip returns (false, false) and a
 * shown notification returns (true, true).
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.WeatherNightPush
import com.health.sleeptracker.ui.weather.WeatherParticularsActivity
import com.health.sleeptracker.ui.weather.repository.WeatherRepository
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 天气格言实现
class WeatherQuoteImpl : BaseImpl() {
    override val type2: PushType
        get() = PushType.SLEEP_WEATHER_QUOTE

    private val repository = WeatherRepository()

    override suspend fun execute(source: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val pair = executeCheck(source, time, ploy)
        if (!pair.first) {
            return pair
        }

        // now is taken before the network calls and is used both for the same-day comparison and
        // as the time passed to schedule.
        val now = System.currentTimeMillis()
        val sharePushTime = getLastPushTime(ploy.pushId)
        if (DateUtils.isSameDay(sharePushTime, now)) {
            return Pair(false, false)
        }

        val listWeatherInfo = ArrayList<WeatherInfo>()
        // If the current weather is null the method logs and returns (false, false); otherwise it
        // is inserted at index 0, ahead of whatever the forecast call put in listWeatherInfo.
        run {
            val list = ArrayList<WeatherInfo>()
            repository.getWeatherForcastFromNet(list, listWeatherInfo)
            repository.getCurWeatherFromNet()
        }?.let {
            listWeatherInfo.add(0, it)
        } ?: run {
            logDebugWithTag("weather null", "InPushControl")
            return Pair(false, false)
        }
        // Index 1 is read below, so the current-weather entry on its own is not enough.
        if (listWeatherInfo.size < 2) {
            return Pair(false, false)
        }

        withContext(Dispatchers.Main) {
            val push = WeatherNightPush(CTX.appContext, listWeatherInfo[1], listWeatherInfo)
            BaseNotification.show(push, type2, source, buildNotifyTag(false, true))
            schedule(ploy.pushId, now)
        }
        return Pair(true, true)
    }

    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        WeatherParticularsActivity.start(CtxActivityManger.topActivity, "Push")
        return true
    }
}
