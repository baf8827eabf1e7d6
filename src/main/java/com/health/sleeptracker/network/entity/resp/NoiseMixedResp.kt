package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/** Reply of the white-noise mixes list. */
data class NoiseMixedResp(
    @SerializedName("list")
    val list: List<NoiseMixed>?
)
