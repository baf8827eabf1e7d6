package com.health.sleeptracker.ui.weather

/**
 * Keys for values the weather screens persist in MMKV.
 */
object WeatherConstants {
    //当前定位城市信息
    const val KEY_CITY_LOCATION = "mm_key_gps_location_city"
}
