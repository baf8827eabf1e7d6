package com.health.sleeptracker.network.entity.resp

/**
 * 我的音乐的混音列表
 */
data class MyMusicNoise(
    /**
     * 混音名称
     */
    var name: String,
    /**
     * 混音列表
     */
    var list: List<Int>,
    /**
     * 唯一标识
     */
    val uniqueKey: Long
)
