/*
 * Wraps the achieve_list array, which stays null when the JSON omits it.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class AchieveListResp(
    @SerializedName("achieve_list")
    val achieveList:List<AchieveListEntity>?
)
