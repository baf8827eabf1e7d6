/*
 * Request body that carries a single non-null content string and no other fields.
 */
package com.health.sleeptracker.network.entity.req

data class TorviMexFeedbackReq(val content:String)
