/*
 * Request body with an Int type that defaults to 0 when the caller omits it.
 */
package com.health.sleeptracker.network.entity.req

data class TorviMexFaqReq(val type:Int = 0)
