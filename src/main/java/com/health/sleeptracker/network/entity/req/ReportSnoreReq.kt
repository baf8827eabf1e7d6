/*
 * Batches several snore file entries into one request body under the key list.
 */
package com.health.sleeptracker.network.entity.req

data class ReportSnoreReq(
    val list: List<ReportSnoreInfo>,
)
