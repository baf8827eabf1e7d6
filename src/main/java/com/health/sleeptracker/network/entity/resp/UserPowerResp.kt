/*
 * Gson wrapper that unpacks the user_power JSON object into a mutable UserPower field.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.network.entity.model.UserPower

data class UserPowerResp(
    @SerializedName("user_power")
    var userPower: UserPower
)
