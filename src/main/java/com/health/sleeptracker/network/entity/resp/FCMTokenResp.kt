/*
 * A reply whose only field is the user_id string, mapped to user.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class FCMTokenResp(
    @SerializedName("user_id")
    var user: String
) {

}
