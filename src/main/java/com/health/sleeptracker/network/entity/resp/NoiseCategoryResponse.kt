/*
 * Gson maps the server's "list" array of noise categories into a mutable list.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class NoiseCategoryResponse(
    @SerializedName("list") var list: ArrayList<NoiseCategoryInfo>
)
