/*
 * Works out the user's city and keeps the chosen city in MMKV key-value storage. locate wraps a
 * caller's OnLocateListener and runs startPositionUpdates. Without location permission, it asks
 * the NewsApi location endpoint for a city. With permission, it gets a GoogleLocator fix, and
 * startGeocoder names it with Android's Geocoder and the same endpoint. Results come back through
 * onChoose, onLocated or onError, which the wrapper may also post on the app-scoped event bus. The
 * companion getters read the City JSON saved under "mm_key_location_city" by saveCity and fall
 * back to OrientConst's default city when the stored names are empty.
 */
package com.health.sleeptracker.ui.weather.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.blankj.utilcode.util.GsonUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.googlelocator.GoogleLocator
import com.googlelocator.errors.ErrorCodes
import com.googlelocator.errors.PermissionUndefinedException
import com.googlelocator.permission.LocationPermission
import com.googlelocator.permission.PermissionManager
import com.health.sleeptracker.CTX
import com.health.sleeptracker.event.LocationChooseEvent
import com.health.sleeptracker.event.LocationEvent
import com.health.sleeptracker.network.news.NewsApi
import com.health.sleeptracker.network.news.entity.LocationReqInfo
import com.health.sleeptracker.ui.weather.model.City
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebug
import com.health.sleeptracker.utils.logDebugWithTag
import com.health.sleeptracker.utils.logErrorWithTag
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CityOrient {
    /**
     * Every locating failure in this class goes through here, so each error is logged before the
     * listener sees it.
     */
    private fun reportLocateError(listener: OnLocateListener, code: Int, msg: String) {
        logErrorWithTag("$TAG onGetCurrentLocationError code=$code, msg=$msg", TAG)
        listener.onError(code, msg)
    }

    /**
     * Built from the application context on first access, so one instance serves the whole
     * CityOrient.
     */
    private val locator: GoogleLocator by lazy {
        GoogleLocator(CTX.app)
    }

    private val locationRepository: LocationRepository by lazy {
        LocationRepository()
    }

    /**
     * Makes a blocking execute() call, so it must run off the main thread; both callers run it on
     * Dispatchers.IO. A missing body, data or city gives null, and any exception (network or
     * parsing) also gives null.
     */
    private suspend fun locationForService(): City? {
        var result: City? = null
        try {
            locationRepository
            val city = NewsApi.api.getLocation().execute().body()?.data?.city
            if (city != null) {
                // The server's ASCII city and admin names fill both the display-name and
                // ASCII-name slots. The other text slots stay empty.
                result = City(
                    "",
                    "",
                    city.lat,
                    city.lon,
                    city.name_ascii,
                    city.admin_name_ascii,
                    city.name_ascii,
                    city.admin_name_ascii,
                    ""
                )
            }
        } catch (e: Exception) {
            // a failed request leaves the result empty
        }
        return result
    }


    /**
     * 流水：[ 权限判断 -> 请求定位 ]
     */
    private fun startPositionUpdates(context: Context, listener: OnLocateListener) {


        logDebug("$TAG startPositionUpdates")
        locator
        // If the permission state can't be determined, the code treats it as denied, which sends
        // it down the server-lookup path.
        val permission = try {
            PermissionManager.checkPermissionStatus(context.applicationContext)
        }catch (e: PermissionUndefinedException){
            e.printStackTrace()
            LocationPermission.denied
        }
        // This depends on LocationPermission being ordered. Any level below whileInUse, such as
        // denied, skips the device fix and uses only the server city.
        if ( permission < LocationPermission.whileInUse) {
            CoroutineScope(Dispatchers.IO).launch {
                // listener.onChoose returns Unit, which is never null, so the elvis branch runs
                // only when locationForService returns null. That case is reported as code -1 with
                // an empty message. The server city is passed as both the chosen and the GPS city.
                locationForService()?.let{  location->
                    listener.onChoose(location, location)
                }?:let {
                    logDebugWithTag("$TAG startPositionUpdates >> CODE_ERROR_PERMISSION_NOT_GRANTED",
                        TAG
                    )
                    reportLocateError(listener, -1,"")
                }
            }
        } else {
                logDebugWithTag(
                    "$TAG startPositionUpdates 有定位权限",
                    TAG
                )
                // The success callback can deliver a null location. That counts as
                // errorWhileAcquiringPosition, and the enum's ordinal and name become the code and
                // message, as in the error callback.
                locator.getCurrentPosition(context, false, { location ->
                    if (location == null) {
                        reportLocateError(listener, ErrorCodes.errorWhileAcquiringPosition.ordinal, ErrorCodes.errorWhileAcquiringPosition.name)
                    } else {
                        startGeocoder(location, listener)
                    }
                }, { errorCode ->
                    reportLocateError(listener, errorCode.ordinal, errorCode.name)
                })
        }
    }
    /**
     * Saves the raw coordinates before any naming step, so a later failure still leaves the last
     * fix under the GPS lon/lat keys.
     */
    internal fun startGeocoder(location: Location,listener: OnLocateListener){
        CoroutineScope(Dispatchers.IO).launch {
            MMKVUtils.putDouble(location.longitude, "mm_key_gps_location_lon")
            MMKVUtils.putDouble(location.latitude, "mm_key_gps_location_lat")
            logDebugWithTag(
                " latitude=${location.latitude}",
                TAG
            )
            // Each async is awaited right after it starts, so the Geocoder lookup and the server
            // lookup run one after the other, not in parallel.
            val deferredLocationReq = async { // 使用 async 启动一个异步操作
                geocoder(location)
            }
            val locationInfo = deferredLocationReq.await() // 等待异步操作的结果
            val deferred = async(Dispatchers.IO) { // 启动一个异步操作
                locationForService()
            }
            val defferredCity = deferred.await() // 等待异步操作的结果
            // Decision table. If both lookups are null, the code reports -3. If the Geocoder
            // result exists, it wins and the server city goes along as the second city. If only
            // the server city exists, it is passed as both cities.
            if (locationInfo == null && defferredCity == null) {
                reportLocateError(listener, -3, "")
            } else if (locationInfo != null) {
                // An empty city name takes the admin name. For example, city "" with admin
                // "Bavaria" becomes city "Bavaria".
                if (locationInfo.city_name_ascii.isEmpty()) {
                    locationInfo.city_name_ascii = locationInfo.admin_name_ascii
                }
                // After that fallback, this is true only when both names were empty. The listener
                // then gets onLocated with an empty name and the raw coordinates, and locate's
                // wrapper clears the stored GPS city.
                if (locationInfo.city_name_ascii.isEmpty() && locationInfo.admin_name_ascii.isEmpty()) {
                    listener.onLocated(locationInfo.city_name_ascii,
                        location.longitude,
                        location.latitude)
                } else {
                    val city_name = locationInfo.city_name_ascii
                    val country = locationInfo.admin_name_ascii
                    val resultCity = City(
                        "",
                        locationInfo.iso,
                        locationInfo.lat!!,
                        locationInfo.lon!!,
                        city_name,
                        country,
                        city_name,
                        country,
                        ""
                    )
                    // The server city, when present, is reported as the GPS city. Without it, the
                    // Geocoder city fills both roles.
                    defferredCity?.let {
                        listener.onChoose(resultCity,it)
                    }?:let {
                        listener.onChoose(
                            resultCity,
                            resultCity
                        )
                    }
                }
            }else{
                defferredCity?.let {
                    listener.onChoose(it, it)
                }
            }
        }
    }

    /**
     * Geocoder.getFromLocation blocks, so it runs on IO. It asks for one English-locale address.
     * Null address fields become empty strings, and any exception is logged and gives null.
     */
    private suspend fun geocoder(location: Location): LocationReqInfo? =
        withContext(Dispatchers.IO) { // 在 IO 线程中执行异步操作
            var locationReqInfo: LocationReqInfo? = null
            try {
                val addresses = Geocoder(CTX.app, Locale.ENGLISH).getFromLocation(
                    location.latitude,
                    location.longitude,
                    1// 获取最大地址数量
                )
                if (!addresses.isNullOrEmpty()) {
                    addresses[0]?.let { address ->
                        val country = address.countryName ?: ""
                        val admin = address.adminArea ?: ""
                        val locality = address.locality ?: ""
                        val subLocality = address.subLocality?: ""
                        locationReqInfo= LocationReqInfo(location.latitude, location.longitude, country, admin, locality, subLocality)
                        logDebugWithTag(
                            " location.latitude=${location.latitude}  location.longitude=${location.longitude}",
                            TAG
                        )
                    }
                }else{
                    logDebugWithTag("$TAG Android Geocoder fail addresses.isNullOrEmpty",TAG)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logErrorWithTag("$TAG Android Geocoder err:${e}", TAG)
            }
            return@withContext locationReqInfo
        }

    companion object {
        const val TAG = "CityOrient"

        /**
         * Posts on the application-scoped EventBusCore, keyed by the event class name, so
         * subscribers to LocationEvent receive it.
         */
        fun sendLocationEvent(code: Int, msg: String) {
            val loactionEvent = LocationEvent(code, msg)
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(loactionEvent, LocationEvent::class.java.name)
        }


        /**
         * Returns false only when a stored city has the same city and state names and a non-zero
         * longitude. No stored city counts as a change. For example, stored "Austin"/"Texas" with
         * lng -97.7 and input "Austin"/"Texas" gives false, and the same names with lng 0.0 give
         * true.
         */
        suspend fun isLocationChange(cityName: String, stateName: String): Boolean {
            getCity()?.let { city ->
                if (city.cityName == cityName && city.stateName == stateName && city.lng != 0.0) {
                    return false
                }
                return true
            }
            return true
        }
        /**
         * Parses the City JSON saved by saveCity. A parse exception is printed and yields null.
         */
        suspend fun getCity(): City? = withContext(Dispatchers.IO) {
            try{
                MMKVUtils.getString("mm_key_location_city").let {
                    return@let GsonUtils.getGson().fromJson(it,City::class.java)
                }
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }

        /**
         * No stored city gives "". A stored city with an empty name gives the default city's name.
         */
        suspend fun getCityName(): String {
            val city = getCity()?: return ""
            if (city.cityName.isNotEmpty()) {
                return city.cityName
            }
            return OrientConst.getDefaultCity().cityName
        }
        /**
         * Joins city and state with a comma and no space, so "Austin" and "Texas" give
         * "Austin,Texas" and an empty state gives "Austin". An empty city name is replaced by the
         * default city and state, whatever the stored state is. No stored city gives "".
         */
        suspend fun getCurrentCityName(): String {
            getCity()?.let { city ->
                var cityName = city.cityName
                var state = city.stateName
                if (cityName.isNotEmpty()) {
                    if (state.isNotEmpty()) {
                        cityName = "$cityName,$state"
                    }
                } else {
                    OrientConst.getDefaultCity().let {
                        cityName = "${it.cityName},${it.stateName}"
                    }
                }
                logDebugWithTag("$TAG getCurrentCityName[$cityName]", TAG)
                return cityName
            }
            return ""
        }
        /**
         * Same joining as getCurrentCityName but with the ASCII fields. The empty-name fallback
         * still uses the default city's cityName and stateName fields.
         */
        suspend fun getCurrentCityNameASCII(): String {
            val city = getCity()?: return ""
            var cityName = city.cityNameAscii
            val state = city.stateNameAscii
            if (cityName.isNotEmpty()) {
                if (state.isNotEmpty()) {
                    cityName = "$cityName,$state"
                }
            } else {
                OrientConst.getDefaultCity().let {
                    cityName = "${it.cityName},${it.stateName}"
                }
            }
            logDebugWithTag("$TAG getCurrentCityName[$cityName]", TAG)
            return cityName
        }
        /**
         * Returns (city, state), with "" for a missing state. An empty city name gives the default
         * city's pair, and no stored city gives ("", "").
         */
        suspend fun getCurrentCityState(): Pair<String, String> {
            val city = getCity()?:return Pair("","")
            val cityName = city.cityName
            val state = city.stateName
            val pair = if (cityName.isNotEmpty()) {
                if (state.isNotEmpty()) {
                    Pair(cityName, state)
                } else {
                    Pair(cityName, "")
                }
            } else {
                OrientConst.getDefaultCity().let { Pair(it.cityName, it.stateName) }
            }
            logDebugWithTag("$TAG getCurrentCityState[$pair]", TAG)
            return pair
        }

        /**
         * Returns the stored city name when it is non-empty. Otherwise it returns the default
         * city's display name, and with no stored city it returns "".
         */
        suspend fun getCurrentCityDisplayName(): String {
            val city = getCity()?:return ""
            val cityDisplayName = city.cityName
            if (cityDisplayName.isNotEmpty()) {
                return cityDisplayName
            }
            OrientConst.getDefaultCity().let {
                return it.getDisplayCityName()
            }
        }

        /**
         * Returns (longitude, latitude), in that order. The default city's coordinates are used
         * only when both stored values are exactly 0.0. No stored city gives (0.0, 0.0).
         */
        suspend fun getCurrentLonLat(): Pair<Double, Double> {
            val city = getCity()?:return Pair(0.0,0.0)
            return if (city.lng != 0.0 || city.lat != 0.0) {
                Pair(city.lng, city.lat)
            } else {
                OrientConst.getDefaultCity().let {
                    Pair(it.lng, it.lat)
                }
            }
        }

        /**
         * Reads the flag that saveLocationCity writes from its fromLocal argument.
         */
        fun isManualLocation(): Boolean {
            return MMKVUtils.getBooleanOrDefault(
                "mm_key_location_use_manual",
                false
            )
        }

        /**
         * Becomes true once onOpenLocationModify(false) has run.
         */
        fun isBadgeHidden() = MMKVUtils.getBooleanOrDefault(
            "mm_key_location_open_modify_from_my",
            false
        )

        /**
         * No stored city gives false, and a named city gives true. With an empty name, the guide
         * is hidden after the local modify screen was opened, or once more than 86400 seconds (24
         * × 3600) have passed since the first-boot timestamp. The division by 1000 means that
         * timestamp is compared in seconds.
         */
        suspend fun isGuideHidden(): Boolean {
            val city = getCity()?: return false
            if (city.cityName.isEmpty()) {
                val isOpenModifyFromLocal = MMKVUtils.getBooleanOrDefault(
                    "mm_key_location_open_modify_from_local",
                    false
                )
                val timestamp = MMKVUtils.getInt("mm_key_boot_first_timestamp")
                return isOpenModifyFromLocal || System.currentTimeMillis() / 1000 - timestamp > 24 * 3600
            }
            return true
        }

        /**
         * true records an opening from the location side, which isGuideHidden checks. false
         * records an opening from the "my" side, which isBadgeHidden checks.
         */
        fun onOpenLocationModify(fromLocation: Boolean) {
            if (fromLocation) {
                MMKVUtils.putBoolean("mm_key_location_open_modify_from_local", true)
            } else {
                MMKVUtils.putBoolean("mm_key_location_open_modify_from_my", true)
            }
        }
        /**
         * Each call builds a new CityOrient. The wrapper stores results under
         * "mm_key_gps_location_city", a different key from the "mm_key_location_city" that getCity
         * reads. Callbacks may arrive on an IO coroutine or on the locator's callback thread.
         */
        fun locate(context: Context,isEventBus: Boolean = false, listener: OnLocateListener?=null) {
            CityOrient().startPositionUpdates(context,object : OnLocateListener {
                // The chosen city is saved before the event is posted and before the caller's
                // listener runs.
                override suspend fun onChoose(city: City, cityGPS: City) {
                    MMKVUtils.putObject(city, "mm_key_gps_location_city")
                    if (isEventBus){
                        val locationChooseEvent = LocationChooseEvent(city, cityGPS)
                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                            locationChooseEvent,
                            LocationChooseEvent::class.java.name
                        )
                    }
                    listener?.onChoose(city, cityGPS)

                }

                // With isEventBus, errors go out as a LocationEvent carrying the same code and
                // message.
                override fun onError(code: Int, msg: String) {
                    if (isEventBus){
                        sendLocationEvent(code, msg)
                    }
                    listener?.onError(code, msg)

                }

                // A fix without a usable name clears the stored GPS city. With isEventBus, it is
                // announced as LocationEvent code 0.
                override fun onLocated(cityName: String, lon: Double, lat: Double) {
                    MMKVUtils.putObject(null, "mm_key_gps_location_city")
                    if (isEventBus){
                        sendLocationEvent(0,"")
                    }
                    listener?.onLocated(cityName,lon, lat)
                }
            })
        }
        /**
         * Saves when isLocationChange reports a change. Otherwise it saves only when updateOpt is
         * true. For example, choosing the already stored "Austin"/"Texas" with a non-zero
         * longitude and updateOpt false leaves both the city and the manual flag untouched.
         */
        suspend fun saveUserChoose(
            city: City, fromLocal: Boolean,updateOpt: Boolean = false) {
            val cityNew = city.cityName
            val stateNew = city.stateName
            val isLocationChange = isLocationChange(cityNew,stateNew)
            logErrorWithTag("                    city.lat=${city.lat}", TAG)
            if (isLocationChange){
                saveLocationCity(fromLocal, city.cityName,
                    city.cityNameAscii, city.stateName, city.stateNameAscii, city.lng, city.lat)
                return
            }
            if (!updateOpt) {
                return
            }
            saveLocationCity(fromLocal, city.cityName,
                city.cityNameAscii, city.stateName, city.stateNameAscii, city.lng, city.lat)

        }

        /**
         * Sets the manual-location flag first, then merges the names and coordinates into the
         * stored city. Country, iso and timezone keep their stored values.
         */
        private suspend fun saveLocationCity(
            fromLocal: Boolean,
            cityName: String?,
            cityNameAscii: String?,
            stateName: String?,
            stateNameAscii: String?,
            longitude: Double,
            latitude: Double
        ) {
            MMKVUtils.putBoolean("mm_key_location_use_manual", fromLocal)
            saveCity(lng = longitude,
                lat = latitude,
                cityName = cityName,
                cityNameAscii = cityNameAscii,
                stateName = stateName,
                stateNameAscii = stateNameAscii)

        }

        /**
         * Merges into the stored city: only non-null arguments overwrite fields. A blank City with
         * 0.0 coordinates is the starting point when nothing is stored or parsing fails, and the
         * whole object is written back as JSON.
         */
        suspend fun saveCity(
            country: String? = null,
            iso: String? = null,
            lat: Double? = null,
            lng: Double? = null,
            cityName: String? = null,
            stateName: String? = null,
            cityNameAscii: String? = null,
            stateNameAscii: String? = null,
            timeZone: String? = null
        ) {
            withContext(Dispatchers.IO) {
                val city = getCity()?: City("", "", 0.0, 0.0,
                    "", "", "", "", "")
                country?.let { city.country = it }
                iso?.let { city.iso = it }
                lat?.let { city.lat = it }
                lng?.let { city.lng = it }
                cityName?.let { city.cityName = it }
                stateName?.let { city.stateName = it }
                stateNameAscii?.let {city.stateNameAscii = it}
                cityNameAscii?.let {city.cityNameAscii = it}
                timeZone?.let { city.timezone = it }
                MMKVUtils.putObject(city, "mm_key_location_city")
            }
        }
    }
}
