/*
 * Login request body; Gson writes each property under the snake_case key named in @SerializedName.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class ThirdLoginReq(
    @SerializedName("user_type")
    val type: Int,
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("access_token")
    val accessToken: String
)
