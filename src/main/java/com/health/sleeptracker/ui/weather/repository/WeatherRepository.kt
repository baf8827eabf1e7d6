/*
 * Fetches current weather and forecasts from NewsApi for the city and coordinates CityOrient
 * reports, and caches them in MMKV under fixed keys. Companion functions forward to one lazily
 * created shared instance, so static callers and instances share the same cache. Each path stores
 * the server's time zone offset under one key and passes it to setInfo on every entry it returns,
 * including entries read back from cache. The forecast call fills the caller's lists from cache
 * first, so on a network or data failure they keep the cached entries.
 */
package com.health.sleeptracker.ui.weather.repository

import android.content.Context
import android.text.TextUtils
import com.health.sleeptracker.ui.weather.model.City
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.network.news.NewsApi
import com.health.sleeptracker.network.news.entity.WeatherCurrentReq
import com.health.sleeptracker.network.news.entity.WeatherDetailReq
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.ui.weather.location.CityOrient
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.health.sleeptracker.utils.logErrorWithTag
import kotlin.math.min

class WeatherRepository {
    /**
     * Static entry points; each one forwards to the shared instance.
     */
    companion object {
        const val TAG = "WeatherRepository"

        /** The repository the static callers share. */
        private val shared by lazy { WeatherRepository() }

        fun getCachedWeather(): WeatherInfo? = shared.getCachedWeather()

        suspend fun getCurWeatherFromNet(): WeatherInfo? = shared.getCurWeatherFromNet()

        suspend fun getWeatherForcastFromNet(todayList: ArrayList<WeatherInfo>, nextList: ArrayList<WeatherInfo>) =
            shared.getWeatherForcastFromNet(todayList, nextList)

        /** The cached hourly (today) and daily (next days) forecast. */
        fun loadForecastFromLocal(todayList: ArrayList<WeatherInfo>, nextList: ArrayList<WeatherInfo>) =
            shared.getWeatherForcastFromLocal(todayList, nextList)

        /** Stores the city the user picked; [isCurrent] marks the located city. */
        suspend fun saveCurrentCity(context: Context, city: City, isCurrent: Boolean) {
            CityOrient.saveUserChoose(city, isCurrent)
        }
    }

    suspend fun getCurWeatherFromNet(): WeatherInfo? {
        val city = CityOrient.getCurrentCityNameASCII()
        val pair = CityOrient.getCurrentLonLat()
        // The request takes the coordinate pair's second component before its first.
        val req = WeatherCurrentReq(city, pair.second, pair.first)
        val (result, error) = NewsApi.instance.request {
            weatherCurrent(req)
        }
        if (error != null || result == null) {
            logDebugWithTag("weatherPush getCurWeatherFromNet Fail $error", TAG)
            return null
        }
        val data = result.data
        val current = data?.current
        if (data == null || current == null) {
            logDebugWithTag("weatherPush getCurWeatherFromNet data is null", TAG)
            return null
        }
        logDebugWithTag("weatherPush getCurWeatherFromNet Suc $data", TAG)
        // 时区设置
        MMKVUtils.putInt(data.timezone, "mm_key_weather_current_timezone_offset")
        current.setInfo(data.timezone)
        return current
    }

    suspend fun getWeatherForcastFromNet(
        todayList: ArrayList<WeatherInfo>,
        nextList: ArrayList<WeatherInfo>
    ) {
        // 获取本地存储的数据
        getWeatherForcastFromLocal(todayList, nextList)

        val city = CityOrient.getCurrentCityNameASCII()
        val pair = CityOrient.getCurrentLonLat()
        logErrorWithTag("$city ${pair.second} ${pair.first}", TAG)
        val req = WeatherDetailReq(city, pair.second, pair.first)
        val (result, error) = NewsApi.instance.request {
            weatherDetail(req)
        }
        if (error != null || result == null) {
            logErrorWithTag("getWeatherForcastFromNet Fail $error", TAG)
            return
        }
        // A missing detail ends the call with the cached entries in place and the stored offset
        // unchanged.
        val data = result.data?.detail ?: return
        logDebugWithTag("getWeatherForcastFromNet Suc $data", TAG)
        // 同步时区
        MMKVUtils.putInt(data.timezone, "mm_key_weather_current_timezone_offset")

        // Read before the new current weather is saved, so the previous cached value is what gets
        // copied under the last key.
        val lastWeather = getCachedWeather()

        data.current?.run {
            MMKVUtils.putObject(this, "mm_key_cache_weather_current")
        }

        lastWeather?.run {
            MMKVUtils.putObject(this, "mm_key_cache_weather_last")
        }

        data.todayList?.takeIf { it.isNotEmpty() }?.run {
            todayList.clear()
            // Keeps at most 8 hourly entries: 24 returned gives 8, and 3 returned gives 3. An
            // empty or null list leaves the cached entries in the caller's list.
            val size = min(8, this.size)
            if (size > 0) {
                todayList.addAll(this.subList(0, size))
                MMKVUtils.putArray("mm_key_cache_weather_today", todayList)
            }
        }

        // Keeps at most 5 daily entries; a non-null but empty list still clears the caller's list
        // without rewriting the cache.
        data.nextList?.run {
            nextList.clear()
            val size = min(5, this.size)
            if (size > 0) {
                nextList.addAll(this.subList(0, size))
                logDebugWithTag("getWeatherForcastFromNet Suc Local news weather nextList = $nextList", TAG)
                MMKVUtils.putArray("mm_key_cache_weather_next", nextList)
            }
        }

        // Applies the new offset to whichever entries remain, whether fresh or cached.
        todayList.forEach {
            it.setInfo(data.timezone)
        }

        nextList.forEach {
            it?.setInfo(data.timezone)
        }
    }

    /**
     * Appends to the lists without clearing them, so entries already present stay ahead of the
     * cached ones.
     */
    fun getWeatherForcastFromLocal(
        todayList: ArrayList<WeatherInfo>,
        nextList: ArrayList<WeatherInfo>
    ) {
        val localTodayList = ArrayList<WeatherInfo>()
        try {
            // Each list is stored as a count under the base key plus _array_index, and as one JSON
            // string per index under the base key plus i. For example, a count of 2 reads
            // mm_key_cache_weather_today0 and mm_key_cache_weather_today1.
            val todayArrayCount = MMKVUtils.getInt("mm_key_cache_weather_today_array_index")
            for (i in 0 until todayArrayCount) {
                val json = MMKVUtils.getString("mm_key_cache_weather_today" + i)
                if (!TextUtils.isEmpty(json)) {
                    localTodayList.add(
                        GsonUtils.getGson().fromJson<WeatherInfo>(
                            json,
                            object : TypeToken<WeatherInfo>() {}.type
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If parsing throws partway, the entries parsed before the failure are still appended, and
        // the daily list is read independently.
        todayList.addAll(localTodayList)

        val localNextList = ArrayList<WeatherInfo>()
        try {
            val nextArrayCount = MMKVUtils.getInt("mm_key_cache_weather_next" + "_" + "array_index")
            for (i in 0 until nextArrayCount) {
                val json = MMKVUtils.getString("mm_key_cache_weather_next" + i)
                if (!TextUtils.isEmpty(json)) {
                    localNextList.add(
                        GsonUtils.getGson().fromJson<WeatherInfo>(
                            json,
                            object : TypeToken<WeatherInfo>() {}.type
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        nextList.addAll(localNextList)

        // Every loaded entry gets the last stored offset, whichever call stored it.
        val timezoneOffset = MMKVUtils.getInt("mm_key_weather_current_timezone_offset")
        todayList.forEach {
            it.setInfo(timezoneOffset)
        }
        nextList.forEach {
            it.setInfo(timezoneOffset)
        }
    }

    /**
     * A parse failure gives null, and runCatching turns any other exception, including one from
     * setInfo, into null too.
     */
    fun getCachedWeather(): WeatherInfo? = runCatching {
        val cachedWeather = try {
            GsonUtils.getGson().fromJson(MMKVUtils.getString(
                "mm_key_cache_weather_current"
            ), WeatherInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        cachedWeather?.setInfo(MMKVUtils.getInt("mm_key_weather_current_timezone_offset"))
        cachedWeather
    }.getOrNull()
}
