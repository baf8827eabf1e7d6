/*
 * Runs one locate-then-weather cycle and tracks it in a shared state counter. startLocate returns
 * at once while a locate is running. Once a locate has succeeded, it only posts a refresh event.
 * Otherwise it sets state 1 and asks CityOrient to locate on the IO dispatcher. Every listener
 * outcome sets the state, then fetches weather on IO and posts a LocationRefreshTypeEvent through
 * the application-scope EventBusCore.
 */
package com.health.sleeptracker.ui.weather.location

import androidx.lifecycle.LifecycleCoroutineScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.event.LocationRefreshTypeEvent
import com.health.sleeptracker.ui.weather.model.City
import com.health.sleeptracker.ui.weather.repository.WeatherRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CityLocation {

    /**
     * LocatingState
     * 0 Not started
     * 1 Load location
     * 2 Location success
     * 3 Location error
     */
    var locateState = 0
    /**
     * The repository is built only on the first weather fetch. The `as` cast throws if
     * WeatherLocationFactory(0) returns some other type.
     */
    private val weatherRepository: WeatherRepository by lazy {
        WeatherLocationFactory(0).invoke() as WeatherRepository
    }

    /*
    * 未开始，加载当前位置，加载当前位置失败，然后结束
    * 加载当前位置，未加载完成，然后结束
    * 加载当前位置，加载完成后刷新。
    * */
    fun startLocate(owner: LifecycleCoroutineScope) {
        // State 1 means a request is in flight, so a second call starts nothing new. States 0 and
        // 3 both fall through and locate again.
        if (locateState == 1) return
        if (locateState == 2) {
            refreshEntity()
            return
        }
        locateState = 1
        owner.launch(Dispatchers.IO) {
            CityOrient.locate(CTX.appContext.applicationContext, listener = object : OnLocateListener {
                override fun onLocated(address: String, latitude: Double, longitude: Double) {
                    locateState = 2
                    owner.launch(Dispatchers.IO) {
                        getWeatherFromServer()
                    }
                }

                override suspend fun onChoose(oldCity: City, newCity: City) {
                    // An unchanged city is recorded as error state 3 and a different one as
                    // success 2. Either way the old city goes to saveUserChoose with false.
                    locateState = if (oldCity == newCity) 3 else 2
                    CityOrient.saveUserChoose(oldCity, false)
                    owner.launch(Dispatchers.IO) {
                        getWeatherFromServer()
                    }
                }

                override fun onError(code: Int, message: String) {
                    // Failure still fetches weather, so listeners get a refresh event even without
                    // a location.
                    locateState = 3
                    owner.launch(Dispatchers.IO) {
                        getWeatherFromServer()
                    }
                }

            })
        }
    }


    /**
     * Fetches forecasts with two new empty lists and posts the refresh event only after that call
     * returns.
     */
    private suspend fun getWeatherFromServer() {
        weatherRepository.getWeatherForcastFromNet(ArrayList(), ArrayList())
        refreshEntity()
    }


    private fun refreshEntity() {
        val event = LocationRefreshTypeEvent()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(event, LocationRefreshTypeEvent::class.java.name)
    }
}
