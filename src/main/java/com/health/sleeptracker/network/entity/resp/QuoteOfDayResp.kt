/*
 * Wraps a response whose info field holds the quote and may be null.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class QuoteOfDayResp (
    @SerializedName("info")
    var info: QuoteOfDay?
)
