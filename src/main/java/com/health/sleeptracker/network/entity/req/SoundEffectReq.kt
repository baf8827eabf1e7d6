/*
 * Request body whose snake_case property name category_id is used as the JSON key.
 */
package com.health.sleeptracker.network.entity.req

data class SoundEffectReq(
    val category_id: Int,
)
