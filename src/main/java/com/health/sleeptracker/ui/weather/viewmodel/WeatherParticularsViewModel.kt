/*
 * Loads weather for the details page on the IO dispatcher and publishes it through the LiveData
 * holders grouped in UiObserver. requestWeather makes the network call first and then reads the
 * cached current weather. requestLocalWeather reads the cache first and then loads the forecast
 * locally. Both report the outcome through postRequestResult and then post the two lists, putting
 * the current weather, when there is one, at the head of the forecast list. Every update uses
 * postValue, so values reach observers later on the main thread, and a value posted twice before
 * delivery keeps only the last.
 */
package com.health.sleeptracker.ui.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.weather.repository.WeatherRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherParticularsViewModel : BaseViewModel() {

    val repository by lazy { WeatherRepository }

    val uiObserver by lazy {
        UiObserver()
    }

    class UiObserver {
        val currentWeather = MutableLiveData<WeatherInfo>()
        val weatherList = MutableLiveData<ArrayList<WeatherInfo>>()
        val forecastList = MutableLiveData<ArrayList<WeatherInfo>>()

        /** A weather request started (the header card shows loading). */
        val uiRequestStartLiveData = MutableLiveData<Any?>()

        /** A weather request brought the current weather. */
        val uiRequestSuccessLiveData = MutableLiveData<RequestResult>()

        /** A weather request brought nothing. */
        val uiRequestErrorLiveData = MutableLiveData<Any?>()
    }

    /** The outcome of one request: the current weather it brought. */
    class RequestResult(private val data: WeatherInfo?) {
        fun getSuccessData(): WeatherInfo? = data
    }

    /** Tells the header card how the request ended. */
    private fun postRequestResult(weatherInfo: WeatherInfo?) {
        if (weatherInfo != null) {
            uiObserver.uiRequestSuccessLiveData.postValue(RequestResult(weatherInfo))
        } else {
            uiObserver.uiRequestErrorLiveData.postValue(null)
        }
    }

    fun requestWeather() {
        // This is queued before the coroutine starts, so observers get the start signal ahead of
        // any success or error from this call.
        uiObserver.uiRequestStartLiveData.postValue(null)
        viewModelScope.launch(Dispatchers.IO) {
            val weatherList = ArrayList<WeatherInfo>()
            val forecastList = ArrayList<WeatherInfo>()
            // The two empty lists are handed to the repository, and only what it adds is posted
            // below; a list left empty is not posted, so observers keep their previous list.
            repository.getWeatherForcastFromNet(weatherList, forecastList)
            val weatherInfo = repository.getCachedWeather()
            weatherInfo?.let { uiObserver.currentWeather.postValue(weatherInfo) }
            // A null cached weather reports an error even when the repository filled the lists.
            postRequestResult(weatherInfo)
            if (weatherList.isNotEmpty()) uiObserver.weatherList.postValue(weatherList)
            if (forecastList.isNotEmpty()) {
                // Inserting at index 0 shifts the forecast by one: three forecast entries become
                // four, with the cached current weather first.
                weatherInfo?.let { forecastList.add(0, it) }
                uiObserver.forecastList.postValue(forecastList)
            }
        }
    }

    fun requestLocalWeather() {
        viewModelScope.launch(Dispatchers.IO) {
            val weatherList = ArrayList<WeatherInfo>()
            val forecastList = ArrayList<WeatherInfo>()
            val weatherInfo = repository.getCachedWeather()
            weatherInfo?.let { uiObserver.currentWeather.postValue(weatherInfo) }
            // Here the outcome is reported before the local forecast is loaded, so success or
            // error depends only on the cache.
            postRequestResult(weatherInfo)
            repository.loadForecastFromLocal(weatherList, forecastList)
            if (weatherList.isNotEmpty()) uiObserver.weatherList.postValue(weatherList)
            if (forecastList.isNotEmpty()) {
                weatherInfo?.let { forecastList.add(0, it) }
                uiObserver.forecastList.postValue(forecastList)
            }
        }
    }
}
