/*
 * The breathe_sound_list field is nullable, so callers must handle its absence.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class BreatheSoundResp(
    @SerializedName("breathe_sound_list")
    val breatheSoundList: List<BreatheSound>?
)
