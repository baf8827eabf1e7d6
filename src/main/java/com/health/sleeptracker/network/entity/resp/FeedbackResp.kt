/*
 * A reply holding a single result string mapped by Gson.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class FeedbackResp(
    @SerializedName("result")
    var result:String
) {
}
