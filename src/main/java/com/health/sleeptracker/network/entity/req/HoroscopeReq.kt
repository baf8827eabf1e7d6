/*
 * Horoscope request naming a constellation, with type defaulting to 1.
 */
package com.health.sleeptracker.network.entity.req

data class HoroscopeReq(val type: Int = 1, val constellation: Int)
