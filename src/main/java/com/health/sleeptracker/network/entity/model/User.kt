/*
 * Holds a user record parsed by Gson, which maps renamed JSON keys such as user_id and reg_time
 * onto their Kotlin properties.
 */
package com.health.sleeptracker.network.entity.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("user_id")
    val id: Long,
    @SerializedName("account_type")
    val accountType: Int,
    @SerializedName("user_type")
    val userType: Int,
    @SerializedName("reg_time")
    val joinTime: Long,
    @SerializedName("last_time")
    val lastTime: Long,
    @SerializedName("is_new_user")
    val isNewUser: Int,
    @SerializedName("head_url")
    val avatar: String?,
)
