/*
 * One badge record with a type, a value and a create_time timestamp.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class AchieveListEntity(
    val type: Int,
    val value:Int,
    @SerializedName("create_time")
    val createTime:Long,
)
