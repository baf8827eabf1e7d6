/*
 * Gson model of an auth reply: the User, its UserPower and a token, read from snake_case JSON
 * keys.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.network.entity.model.User
import com.health.sleeptracker.network.entity.model.UserPower

data class AuthResp(
    @SerializedName("user")
    var user: User,
    @SerializedName("user_power")
    var userPower: UserPower,
    @SerializedName("token")
    var token: String
)
