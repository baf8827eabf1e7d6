/*
 * Holds a quote's text and its day, read from JSON.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

class QuoteOfDay (
    @SerializedName("content")
    var content: String,
    @SerializedName("day")
    var day: String,
    var lastRequestTime: Long? = 0,
    var requestCount: Int = 0
)
