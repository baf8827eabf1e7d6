/*
 * Wraps a nullable HoroscopeInfo, left null when the JSON lacks info.
 */
package com.health.sleeptracker.network.entity.req

data class HoroscopeDataResp(
    var info: HoroscopeInfo?
)
