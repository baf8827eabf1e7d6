package com.health.sleeptracker.network.entity.resp

import com.health.sleeptracker.dp.table.SnoreLabelEntity

/**
 * 标签列表
 */
data class AppAiLabelResp(
    val list: List<SnoreLabelEntity>?
)
