/*
 * Holds the user's subscription state parsed by Gson. isVip and lifeTimeFlag are Int flags, and
 * only itemId is declared nullable.
 */
package com.health.sleeptracker.network.entity.model

import com.google.gson.annotations.SerializedName

data class UserPower(
    @SerializedName("subscription_status")
    val status: Int,
    @SerializedName("is_vip")
    val isVip: Int,
    @SerializedName("vip_expire_time")
    val expireTime: Long,
    @SerializedName("vip_left_second")
    val leftSecond: Long,
    @SerializedName("life_time_flag")
    val lifeTimeFlag: Int,
    @SerializedName("item_id")
    val itemId: String?,
)
