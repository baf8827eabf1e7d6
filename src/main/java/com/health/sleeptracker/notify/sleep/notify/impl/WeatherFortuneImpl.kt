/*
 * Sends at most one weather notification per calendar day. After the base check in
 * BaseImpl.execute passes, it skips the push when the last push happened today or the current
 * weather cannot be fetched. Otherwise it loads the forecast, shows a WeatherAMPush on the main
 * dispatcher and passes the start time to schedule. A tap opens WeatherParticularsActivity with
 * the "Push" source.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.WeatherAMPush
import com.health.sleeptracker.ui.weather.WeatherParticularsActivity
import com.health.sleeptracker.ui.weather.repository.WeatherRepository
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherFortuneImpl : BaseImpl() {
    private val repository: WeatherRepository = WeatherRepository()

    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        WeatherParticularsActivity.start(
            CtxActivityManger.getTopActivity(),
            "Push"
        )

        return true
    }

    override suspend fun execute(pushSource: PushSource, now: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val (ret, counted) = super.execute(pushSource, now, ploy) as Pair<Boolean, Boolean>
        if (!ret) return Pair(false, counted)

        val start = System.currentTimeMillis()
        val lastPushTime = getLastPushTime(ploy.pushId)

        // Skips the push when the last push falls on today's date.
        if (DateUtils.isSameDay(lastPushTime, start)) {
            return Pair(false, false)
        }

        // The push is abandoned when the current-weather request returns null. The forecast call
        // then fills the two lists, and only the daily list reaches the notification.
        val realTimeBean = repository.getCurWeatherFromNet() ?: return Pair(false, false)
        val weatherDailyBeans = ArrayList<WeatherInfo>()
        val weatherIndexBeans = ArrayList<WeatherInfo>()
        repository.getWeatherForcastFromNet(weatherIndexBeans, weatherDailyBeans)

        withContext(Dispatchers.Main) {
            val weatherPoetryPush =
                WeatherAMPush(CTX.appContext, realTimeBean, weatherDailyBeans)

            weatherPoetryPush.show(
                type2,
                pushSource,
                buildNotifyTag(false, true)
            )
        }

        // The start time taken before the network calls is passed to schedule, and both flags in
        // the result are true.
        schedule(ploy.pushId, start)
        return Pair(true, true)
    }

    override val type2: PushType
        get() = PushType.SLEEP_WEATHER_FORTUNE
}
