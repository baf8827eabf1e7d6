/*
 * Horoscope payload read by Gson; text fields are nullable, and day_text maps to dayText.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class HoroscopeInfo(
    val content: String?,
    @SerializedName("day_text") val dayText: String?,
    val day: String?,
    val source: String?,
    val constellation: Int
)
