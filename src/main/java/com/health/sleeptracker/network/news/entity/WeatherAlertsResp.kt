/*
 * Alerts for a location id and version; the alerts list can be reassigned.
 */
package com.health.sleeptracker.network.news.entity

data class WeatherAlertsResp(
    val location_version: Int,
    val location_id: Int,
    var alerts: List<Alerts>
)
