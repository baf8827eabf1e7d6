/*
 * Response carrying the app configuration from app_conf as an optional SnoreModelEntity.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.dp.table.SnoreModelEntity

data class AppConfigResp(
    @SerializedName("app_conf")
    val appConf: SnoreModelEntity?,
)
