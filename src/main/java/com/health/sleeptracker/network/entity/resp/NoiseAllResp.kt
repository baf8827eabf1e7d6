/*
 * Response holding the full noise list, which may be null.
 */
package com.health.sleeptracker.network.entity.resp

data class NoiseAllResp(
    /**
     * 噪音列表
     */
    val list: List<NoiseData>?,
)
