/*
 * Request body with one Long sequence field and no custom JSON key.
 */
package com.health.sleeptracker.network.entity.req

data class DownDataReq(
    val sequence: Long
)
