/*
 * Gson model of one breathe sound; duration and type carry no SerializedName, so their JSON keys
 * match the property names.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class BreatheSound(
    @SerializedName("sound_effect_url")
    val soundEffectUrl: String,
    val duration: Int,
    val type: Int,
)
