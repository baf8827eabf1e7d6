/*
 * Three identifier strings whose property names are also the JSON keys, each defaulting to empty.
 */
package com.health.sleeptracker.network.entity.req

data class UpdateAfInfoReq(
    val advertising_id: String = "",
    val appsflyer_id: String = "",
    val firebase_id: String = ""
)
