package com.health.sleeptracker.network.news.entity

/**
 * Module-internal location record whose coordinates default to null and whose names default to
 * empty; only city_name_ascii can be reassigned.
 */
internal data class LocationReqInfo(
    val lat: Double? = null,
    val lon: Double? = null,
    val iso: String = "",
    val admin_name_ascii: String = "",
    var city_name_ascii: String = "",
    val sub_city_name_ascii: String = "",
)
