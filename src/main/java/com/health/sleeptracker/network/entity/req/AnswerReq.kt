/*
 * Request body that carries one question string under the JSON key "question".
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class AnswerReq(

    @SerializedName("question")
    val question: String

)
