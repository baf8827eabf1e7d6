package com.health.sleeptracker.ui.weather

/**
 * Keys for values the weather screens persist in MMKV.
 */
object WeatherConstants {
    //当前定位城市信息
    const val KEY_CITY_LOCATION = "mm_key_gps_location_city"

    /** Position of the city chosen from the list, -1 for the located city. */
    const val KEY_CURRENT_SELECT_CITY = "mm_key_current_select_city"
}
