/*
 * Request body with one Int id and no SerializedName, so Gson's naming policy picks its key.
 */
package com.health.sleeptracker.network.entity.req

data class ArticlesDetailReq(
    val id: Int
)
