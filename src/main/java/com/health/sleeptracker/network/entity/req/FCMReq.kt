/*
 * Request body that wraps one non-null token string with no custom JSON key.
 */
package com.health.sleeptracker.network.entity.req

data class FCMReq(
     val token: String
)
