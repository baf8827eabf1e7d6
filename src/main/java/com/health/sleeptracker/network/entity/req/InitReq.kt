/*
 * Init request body carrying a single type, serialized under the key type.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class InitReq(
    @SerializedName("type") val type: Int,
)
