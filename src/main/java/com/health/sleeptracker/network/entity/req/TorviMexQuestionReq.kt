/*
 * Sends the ask text under "ask_content", plus an optional context and a type that defaults to 0.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class TorviMexQuestionReq(@SerializedName("ask_content") val askContent:String,
val context:String?,val type:Int = 0)
