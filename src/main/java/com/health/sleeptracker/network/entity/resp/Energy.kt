/*
 * An energy amount as a float value paired with its unit string.
 */
package com.health.sleeptracker.network.entity.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Energy(@SerializedName("value") var value: Float, @SerializedName("unit") var unit: String)
