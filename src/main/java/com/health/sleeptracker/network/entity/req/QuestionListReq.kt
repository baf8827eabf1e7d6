/*
 * Request body whose module id Gson serializes under the key module_id.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class QuestionListReq(
    @SerializedName("module_id")
    val moduleId: Int
)
